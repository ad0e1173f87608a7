/*
 * Tapping the button opens a dialog, built once and reused, in which the user types a cell unit
 * name. Apply trims and checks the name, then searchStorage asks the remote cell API for cells
 * with that unit in the current account's contact outlet. The first cell found becomes an
 * ItemRecord, the dialog closes, and setStorageAndNotify stores it, updates the button text and
 * tells the change listener. An empty result or a request error keeps the dialog open with a
 * message. Every request is tagged with this view, so a new search, a dialog close or a detach
 * cancels whatever is still in flight.
 */
package com.obtevia.xilnex.module.item.widget;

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

import com.android.volley.Response;
import com.android.volley.VolleyError;
import net.rentarex.ApiRequestQueue;
import app.api.v2.CellApi;
import app.stock.model.Cell;
import app.session.result.SdkException;
import app.cache.model.Contact;
import app.cache.session.SessionManager;
import net.rentarex.RequestHelper;
import app.item.DrawableIds;
import com.obtevia.xilnex.minventory.R;
import app.item.ItemRecord;
import app.item.Item;
import app.item.StringIds;

import java.util.List;

/**
 * Item picker that looks up a cell by unit name through the remote cell API for the current
 * account's outlet, and shows the result as the button text.
 */
public class RemoteCellInputView extends StorageInputView {

  private final CellApi storageClient = new CellApi();
  private Item storage;
  /**
   * External click listener; the internal listener calls it before opening the dialog.
   */
  private android.view.View.OnClickListener clickListener;
  private OnStorageChangeListener changeListener;
  private String emptyDisplayText;
  private AlertDialog dialog;
  private InputType inputType = InputType.STORAGE_NAME;
  private TextView errorView;
  private ContentLoadingProgressBar loadingIndicator;
  private EditText nameInput;
  private LinearLayout vContentContainer;

  public RemoteCellInputView( Context context, AttributeSet attrs ) {
    super( context, attrs );
    setupView();
  }

  /**
   * Cancels by tag: fetchCells receives this view as its tag, so only this view's requests are
   * affected.
   */
  private void cancelPendingRequests() {
    ApiRequestQueue queue = ApiRequestQueue.getInstanceFromContext( getContext() );
    queue.asSelf();
    queue.cancelAll( RemoteCellInputView.this );
  }

  private void onStorageFound(ItemRecord storage)
  {
    // The dismiss listener then runs cancelPendingRequests, which finds nothing left from this
    // lookup, since its reply has arrived.
    dialog.dismiss();
    // notify is true because the user picked this cell.
    setStorageAndNotify(storage,true);
  }

  private void searchStorage( InputType type, final String query ) {
    // Cancelling first means a reply from an earlier Apply cannot land after this search and
    // overwrite its result.
    cancelPendingRequests();

    errorView.setText( null );
    errorView.setVisibility( View.GONE );
    loadingIndicator.setVisibility( View.VISIBLE );

    // INVISIBLE rather than GONE keeps the content's space, so the dialog does not shrink while
    // loading; Apply stays disabled until a result or an error arrives.
    vContentContainer.setVisibility( View.INVISIBLE );
    dialog.getButton( DialogInterface.BUTTON_POSITIVE ).setEnabled( false );
    
      // The outlet filter is the name of the current account's contact, and the unit is the
      // trimmed query.
      Contact contactId = SessionManager.getInstance().getCurrentAccount().getContact();
      CellApi.CellQuery.CellQueryBuilder builder= new CellApi.CellQuery.CellQueryBuilder(false);
      builder.outlet(contactId.getName());
      builder.unit(query.trim());
      storageClient.fetchCells( builder.build(), new Response.Listener<List<Cell>>() {
        @Override
        public void onResponse(List<Cell> storages) {
          // An empty list shows a not-found message that includes the searched name, and the
          // dialog stays open.
          if (storages.size() == 0) {
            showError( new SdkException( getContext().getString( StringIds.com_obtevia_xilnex_module_item_storageNotFound, query ) ) );
            return;
          }
          // Only the first match is used. Dimensions are copied only when the cell has them;
          // otherwise null is passed.
          Cell firstCell = storages.get(0);
          ItemRecord item = new ItemRecord(firstCell.getCellId(), firstCell.getUnit(),
              new Contact(firstCell.getOutlet().getId(),firstCell.getOutlet().getName()),firstCell.getDimension()!=null?
              new ItemRecord.Dimensions(firstCell.getDimension().getLength(),firstCell.getDimension().getWidth(),firstCell.getDimension().getHeight()):null,
              firstCell.isPickable(),firstCell.isAllowNegativeStock());
          onStorageFound(item);
        }
      }, new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
          showError( error );
        }
      }, RemoteCellInputView.this );
  }

  private void setupView() {
    setEmptyDisplayText( StringIds.com_obtevia_xilnex_module_item_storageNotSet );
    setIconResource( DrawableIds.ic_stock_location_black_24dp );
    /* override default click listener */
    super.setOnClickListener( new android.view.View.OnClickListener() {
      @Override
      public void onClick( android.view.View v ) {
        if ( clickListener != null ) clickListener.onClick( v );

        showDialog();
      }
    } );
  }

  private void showDialog() {
    // The dialog and its views are created on the first tap and reused; later taps only reset them
    // in onShow.
    if ( dialog == null ) {
      android.view.View view =
          LayoutInflater.from( getContext() )
              .inflate( R.layout.dialog_storage_view_input, null, false );
      vContentContainer = view.findViewById( R.id.vContentContainer );
      nameInput = view.findViewById( R.id.vStorageName );
      errorView = view.findViewById( R.id.vErrorHint );
      loadingIndicator = view.findViewById( R.id.vLoadingIcon );

      AlertDialog.Builder builder = new AlertDialog.Builder( getContext() );
      builder.setTitle( StringIds.com_obtevia_xilnex_module_item_editStorage);
      builder.setView( view );
      // No listener here: onShow replaces the button's click handling, so a tap starts a lookup
      // instead of closing the dialog.
      builder.setPositiveButton( StringIds.general_apply, null );
      builder.setNegativeButton(
          StringIds.general_cancel,
          new DialogInterface.OnClickListener() {
            @Override
            public void onClick( DialogInterface dialog, int which ) {
              RemoteCellInputView.this.dialog.cancel();
            }
          } );
      builder.setNeutralButton(
          StringIds.general_clear,
          new DialogInterface.OnClickListener() {
            @Override
            public void onClick( DialogInterface dialog, int which ) {
              // Clear removes the storage and notifies the listener without making any request.
              setStorageAndNotify( null, true );
              RemoteCellInputView.this.dialog.dismiss();
            }
          } );
      builder.setCancelable( true );
      // Runs on every close (cancel, clear or success), cancelling any request still pending.
      builder.setOnDismissListener(
          new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss( DialogInterface dialog ) {
              cancelPendingRequests();
            }
          } );
      dialog = builder.create();

      nameInput.setOnKeyListener(
          new View.OnKeyListener() {
            @Override
            public boolean onKey( View v, int keyCode, KeyEvent event ) {
              // The Enter key and the keyboard Done action both act as an Apply tap; returning
              // true consumes the event, so no newline is inserted.
              if ( event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER ) {
                dialog.getButton( DialogInterface.BUTTON_POSITIVE ).performClick();
                return true;
              }
              return false;
            }
          } );
      nameInput.setOnEditorActionListener(
          new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction( TextView v, int actionId, KeyEvent event ) {
              if ( actionId == EditorInfo.IME_ACTION_DONE ) {
                dialog.getButton( DialogInterface.BUTTON_POSITIVE ).performClick();
                return true;
              }
              return false;
            }
          } );
    }
    // Set on every showDialog call, so each opening resets the form: it is prefilled with the
    // current title, the text is selected, the error and spinner are cleared, and all buttons are
    // enabled.
    dialog.setOnShowListener(
        new DialogInterface.OnShowListener() {
          @Override
          public void onShow( DialogInterface dialog ) {
            vContentContainer.setVisibility( View.VISIBLE );
            /* prefill with the current storage title */
            nameInput.setText(
                getStorage() != null ? getStorage().getTitle() : null );
            nameInput.selectAll();
            errorView.setText( null );
            errorView.setVisibility( View.GONE );
            loadingIndicator.hide();

            Button confirmButton = RemoteCellInputView.this.dialog.getButton( DialogInterface.BUTTON_POSITIVE );
            confirmButton.setEnabled( true );
            // Replacing the button's click listener after show is what keeps the dialog open
            // during the lookup.
            confirmButton.setOnClickListener(
                new View.OnClickListener() {
                  @Override
                  public void onClick( View v ) {
                    submitStorageName();
                  }
                } );
            RemoteCellInputView.this.dialog.getButton( DialogInterface.BUTTON_NEGATIVE ).setEnabled( true );
            RemoteCellInputView.this.dialog.getButton( DialogInterface.BUTTON_NEUTRAL ).setEnabled( true );
          }
        } );
    dialog.show();
  }

  private void showError( Throwable t ) {
    vContentContainer.setVisibility( View.VISIBLE );
    loadingIndicator.hide();

    dialog.getButton( DialogInterface.BUTTON_POSITIVE ).setEnabled( true );
    nameInput.requestFocus();

    // Volley errors get their message through RequestHelper; other errors, such as the not-found
    // SdkException, show their own message.
    errorView.setText( t instanceof VolleyError ? RequestHelper.getErrorMessage( (VolleyError) t ) : t.getMessage() );
    errorView.setVisibility( View.VISIBLE );
  }

  private void submitStorageName() {
    String storageName = nameInput.getText().toString().trim();
    // A name that is empty after trimming, such as "   ", shows the required-name message and
    // sends no request.
    if (storageName.length() == 0)
    {
      errorView.setText( StringIds.com_obtevia_xilnex_module_item_storageNameRequired );
      errorView.setVisibility( View.VISIBLE );
      return;
    }
    searchStorage(inputType,storageName);
  }

  private void updateDisplayText() {
    if ( storage == null ) {
      setText( emptyDisplayText );
      return;
    }
    setText( storage.getTitle() );
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Refreshes the text on attach, so a storage set earlier is shown.
    updateDisplayText();
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Cancels lookups still running when the view leaves the window.
    cancelPendingRequests();
  }

  @Override
  public void setEmptyDisplayText( int textEmpty ) {
    setEmptyDisplayText( getContext().getString( textEmpty ) );
  }

  @Override
  public void setEmptyDisplayText( String textEmpty ) {
    emptyDisplayText = textEmpty;
  }

  @Override
  public String getEmptyDisplayText() {
    return null;
  }

  @Override
  public void setOnChangeListener( OnStorageChangeListener listener ) {
    changeListener = listener;
  }

  @Override
  public void setOnClickListener( View.OnClickListener listener ) {
    clickListener = listener;
  }

  @Override
  public void setStorage( Item storage ) {
    setStorageAndNotify( storage, false );
  }

  public void setStorageAndNotify( Item storage, boolean notify ) {
    // Does nothing when both are null or the new value equals the current one, so neither the text
    // nor the listener changes; for example, clearing an already empty picker has no effect.
    if ( this.storage == null && storage == null ) return;
    if ( this.storage != null && this.storage.equals( storage ) ) return;
    this.storage = storage;
    updateDisplayText();
    // setStorage passes false, so only the dialog actions reach the listener.
    if ( notify && changeListener != null ) changeListener.onStorageChanged( storage );
  }

  @Override
  public Item getStorage() {
    return storage;
  }

  public static enum InputType {
    STORAGE_NAME
  }
}
