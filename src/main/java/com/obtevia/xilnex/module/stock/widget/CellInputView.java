/*
 * Shows the chosen stock cell as text on the view and lets the user change it through a dialog.
 * Tapping the view builds the dialog once, resets it every time it shows and wires the Apply
 * button to submit. Submit trims the typed name and looks it up in the local cell cache for the
 * current account's contact. A match becomes an ItemRecord passed to updateStorage, which stores
 * it, refreshes the text and notifies the change listener. A miss leaves the dialog open with an
 * error. Requests queued under this view are cancelled before each lookup, when the dialog is
 * dismissed and when the view leaves the window.
 */
package com.obtevia.xilnex.module.stock.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.ContentLoadingProgressBar;

import app.cache.model.Contact;
import app.session.result.SdkException;
import app.cache.session.SessionManager;
import com.android.volley.VolleyError;
import net.rentarex.RequestHelper;
import app.item.Item;
import app.item.ItemRecord;
import app.resource.Drawables;
import com.obtevia.xilnex.minventory.R;
import app.resource.StringResources;
import app.stock.cell.CellStore;
import app.stock.cell.StockCell;
import net.rentarex.ApiRequestQueue;

import com.obtevia.xilnex.module.item.widget.StorageInputView;

public class CellInputView
    extends StorageInputView
{
  /**
   * Never reassigned, so submit always passes STORAGE_NAME to lookupStorage.
   */
  private InputField inputField = InputField.STORAGE_NAME;
  /**
   * Text that updateText shows while no storage is set; initView fills it from a string resource.
   */
  private String emptyDisplayText;
  /**
   * Told of changes only when updateStorage runs with callNotify true, so setStorage never reaches
   * it.
   */
  private OnStorageChangeListener changeListener;
  /**
   * External click listener, kept here because setOnClickListener is overridden; the handler from
   * initView calls it before opening the dialog.
   */
  private OnClickListener clickListener;
  /**
   * Currently selected storage; null means not set.
   */
  private Item storage;

  /**
   * Built on the first showEditDialog call and reused afterwards, so this and the view fields
   * below stay null until the view is first tapped.
   */
  private AlertDialog dialog;
  private LinearLayout contentContainer;
  private EditText nameEdit;
  private TextView errorHint;
  private ContentLoadingProgressBar loadingIcon;

  public enum InputField
  {
    STORAGE_NAME
  }

  public CellInputView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    initView();
  }

  /**
   * Builds the dialog and binds its views on first use only; the show listener is set again on
   * every call and resets the form from the current storage each time the dialog appears.
   */
  private void showEditDialog() {
    if (dialog == null) {
      // Inflate xml view
      View view = LayoutInflater.from(getContext()).inflate(R.layout.com_obtevia_xilnex_module_stock_dialog_shelf_input_view, null, false);
      contentContainer = (LinearLayout) view.findViewById(R.id.vContentContainer);
      nameEdit = (EditText) view.findViewById(R.id.vStorageName);
      errorHint = (TextView) view.findViewById(R.id.vErrorHint);
      loadingIcon = (ContentLoadingProgressBar) view.findViewById(R.id.vLoadingIcon);

      // Define dialog
      AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
      builder.setTitle(StringResources.com_obtevia_xilnex_module_stock_editCell);
      builder.setView(view);
      // The listener is null here because onShow puts its own click listener on the button, which
      // replaces the default close-on-click so an error can stay visible in the open dialog.
      builder.setPositiveButton(StringResources.general_apply, null);
      builder.setNegativeButton(StringResources.general_cancel, new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which)
        {
          CellInputView.this.dialog.cancel();
        }
      });
      builder.setNeutralButton(StringResources.general_clear, new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which)
        {
          // Clear sets storage to null and notifies the listener, then closes the dialog.
          updateStorage(null, true);
          CellInputView.this.dialog.dismiss();
        }
      });

      builder.setCancelable(true);
      // Every close, whether by cancel, clear or a successful lookup, cancels requests still
      // queued under this view.
      builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialogInterface)
        {
          unregister();
        }
      });   // Unregister outstanding requests.
      dialog = builder.create();

      // Bind Listeners
      nameEdit.setOnKeyListener(new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event)
        {
          // If the event is a key-down event on the "enter" button
          if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
            // Perform action on key press
            CellInputView.this.dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // Only the Enter key-down submits; the matching key-up falls through as false.
            return true;
          }
          return false;
        }
      });
      nameEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
        {
          // The keyboard's Done action submits the same way as the Apply button.
          if (actionId == EditorInfo.IME_ACTION_DONE) {
            CellInputView.this.dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            return true;
          }

          return false;
        }
      });
    }

    dialog.setOnShowListener(new DialogInterface.OnShowListener() {
      @Override
      public void onShow(DialogInterface dialogInterface)
      {
        CellInputView.this.contentContainer.setVisibility(View.VISIBLE);
        // Prefills the current title and selects it so typing replaces it.
        CellInputView.this.nameEdit.setText(getStorage() == null ? null : getStorage().getTitle());
        CellInputView.this.nameEdit.selectAll();
        CellInputView.this.errorHint.setText(null);
        CellInputView.this.errorHint.setVisibility(View.GONE);
        CellInputView.this.loadingIcon.hide();

        // Buttons can only be fetched once the dialog is shown, so they are wired here rather than
        // in the builder.
        Button button = CellInputView.this.dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        // Needed because a successful lookup closes the dialog with Apply still disabled, so the
        // next show would otherwise open with a dead button.
        button.setEnabled(true);
        button.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v)
          {
            submit();
          }
        });

        // Re-enable neutral and negative buttons
        CellInputView.this.dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setEnabled(true);
        CellInputView.this.dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setEnabled(true);
      }
    });

    // Show Dialog
    dialog.show();
  }

  /**
   * Shows the storage title, or the empty text when storage is null.
   */
  private void updateText()
  {
    if (storage == null) {
      setText(emptyDisplayText);
    }
    else {
      setText(storage.getTitle());
    }
  }

  /**
   * The dialog switches to its loading state, but the cell is then read directly from the local
   * CellStore by contact id and trimmed query, and the result is handled within the same call.
   */
  private void lookupStorage(InputField inputField, String query)
  {
    // ensure not already in progress
    unregister();

    // show 'in progress' for lookup
    errorHint.setText(null);
    errorHint.setVisibility(View.GONE);
    loadingIcon.setVisibility(View.VISIBLE);
    contentContainer.setVisibility(View.INVISIBLE);
    // Stays disabled until showError re-enables it or the dialog is shown again.
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);

    // Lookup cell via local cache
    Contact contact = SessionManager.getInstance().getCurrentAccount().getContact();
    StockCell cell = new CellStore(SessionManager.getInstance().getCurrentAccount()).findCell(contact.getId(), query.trim());

    if (cell == null) {
      showError(new SdkException(getContext().getString(StringResources.com_obtevia_xilnex_module_item_storageNotFound, query)));
    }
    else {
      // Dimensions take cost, weight and price in that order and are built only when all three are
      // non-null; otherwise the record carries null dimensions.
      finishEdit(new ItemRecord(
              cell.getRowId(), cell.getUnit(), contact,
              (cell.getUnitCost() == null || cell.getUnitPrice() == null || cell.getUnitWeight() == null) ? null : new ItemRecord.Dimensions(
                  cell.getUnitCost(),
                  cell.getUnitWeight(),
                  cell.getUnitPrice()
              ), cell.isActive(), cell.isDeleted())
      );
    }
  }

  /**
   * Cancels every request in the shared queue that is tagged with this view.
   */
  private void unregister()
  {
    ApiRequestQueue queue = ApiRequestQueue.getInstanceFromContext(getContext());
    queue.asSelf();
    queue.cancelAll(this);    // drop any outstanding request related to this view.
  }

  /**
   * The internal click handler goes through super because this class's own setOnClickListener only
   * stores the external listener.
   */
  private void initView() {
    setEmptyDisplayText(StringResources.com_obtevia_xilnex_module_item_storageNotSet);
    setIconResource(Drawables.ic_stock_location_black_24dp);
    super.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v)
      {
        if (clickListener != null) {
          clickListener.onClick(v);
        }

        showEditDialog();
      }
    });
  }

  /**
   * Returns the dialog from its loading state to editable and shows the message; a VolleyError is
   * turned into text by RequestHelper, and any other error uses its own message.
   */
  private void showError(Throwable throwable)
  {
    contentContainer.setVisibility(View.VISIBLE);
    loadingIcon.hide();
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(true);

    nameEdit.requestFocus();
    errorHint.setText(throwable instanceof VolleyError ? RequestHelper.getErrorMessage((VolleyError) throwable) : throwable.getMessage());
    errorHint.setVisibility(View.VISIBLE);
  }

  /**
   * Closes the dialog, then stores the record and notifies the change listener.
   */
  private void finishEdit(ItemRecord storage)
  {
    dialog.dismiss();
    updateStorage(storage, true);
  }

  /**
   * Blank input shows the required-name error and keeps the dialog open; otherwise the trimmed
   * name goes to lookupStorage.
   */
  private void submit()
  {
    String nameText = nameEdit.getText().toString().trim();
    if (nameText.length() == 0) {
      errorHint.setText(StringResources.com_obtevia_xilnex_module_item_storageNameRequired);
      errorHint.setVisibility(View.VISIBLE);
    }
    else {
      lookupStorage(inputField, nameText);
    }
  }

  @Override
  public Item getStorage()
  {
    return storage;
  }

  @Override
  protected void onAttachedToWindow()
  {
    super.onAttachedToWindow();
    // Refreshes on attach so a storage or empty text set earlier is shown.
    updateText();
  }

  @Override
  protected void onDetachedFromWindow()
  {
    super.onDetachedFromWindow();
    // Cancels queued requests so none is left running for a detached view.
    unregister();
  }

  @Override
  public void setEmptyDisplayText(int resId)
  {
    setEmptyDisplayText(getContext().getString(resId));
  }

  @Override
  public void setEmptyDisplayText(String text)
  {
    this.emptyDisplayText = text;
  }

  @Override
  public String getEmptyDisplayText()
  {
    return null;
  }

  @Override
  public void setOnChangeListener(OnStorageChangeListener listener)
  {
    this.changeListener = listener;
  }

  /**
   * Stores the listener instead of installing it; the handler from initView runs it and then opens
   * the dialog.
   */
  @Override
  public void setOnClickListener(OnClickListener clickListener)
  {
    this.clickListener = clickListener;
  }

  @Override
  public void setStorage(Item storage)
  {
    // Sets storage without notifying the change listener.
    updateStorage(storage, false);
  }

  /**
   * Returns early when both values are null or when the current storage equals the new one.
   * Otherwise it stores the new value, refreshes the text, and notifies only if callNotify is true
   * and a listener is set. For example, current A with input null replaces A and shows the empty
   * text, and current null with input B stores B.
   */
  public void updateStorage(Item inputStorage, boolean callNotify)
  {
    if (this.storage == null && inputStorage == null) {
      return;
    }

    // Equivalent to returning when the current storage is non-null and equals the input under
    // Item.equals.
    if (!(this.storage == null || !this.storage.equals(inputStorage))) {
      return;
    }

    this.storage = inputStorage;
    updateText();   // update view display with new storage (or 'not set' label).
    if (callNotify && this.changeListener != null) {
      this.changeListener.onStorageChanged(inputStorage);
    }
  }
}
