/*
 * Shows a shelf name on the view and lets the user type a new one in a dialog. Tapping the view
 * opens a dialog that is built once; its Apply button calls submit. Submit rejects a blank name;
 * otherwise it closes the dialog and wraps the trimmed name and the current contact's id in a
 * SimpleItem. updateStorage keeps that item unless its title matches the current one ignoring
 * case, refreshes the text and notifies the change listener. No lookup is made, so the loading
 * icon is only ever hidden.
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
import app.cache.session.SessionManager;
import app.item.Item;
import app.item.SimpleItem;
import app.resource.Drawables;
import com.obtevia.xilnex.minventory.R;
import app.resource.StringResources;

import com.obtevia.xilnex.module.item.widget.StorageInputView;

public class ShelfInputView extends StorageInputView {
    /**
     * Label shown while no shelf is set; getEmptyDisplayText returns it as well.
     */
    private String emptyDisplayText;
    /**
     * Told of changes only when updateStorage runs with callNotify true.
     */
    private OnStorageChangeListener changeListener;
    /**
     * External listener, run before the dialog opens; kept here because setOnClickListener only
     * stores it.
     */
    private OnClickListener clickListener;
    /**
     * Current shelf, null when not set.
     */
    private Item storage;

    /**
     * Created on the first showEditDialog call and reused, so the view fields below are only set
     * after the first tap.
     */
    private AlertDialog dialog;
    private LinearLayout contentContainer;
    private EditText nameEdit;
    private TextView errorHint;
    private ContentLoadingProgressBar loadingIcon;

    public ShelfInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * The real click handler goes through super so that the overridden setOnClickListener cannot
     * replace it.
     */
    private void initView() {
        setEmptyDisplayText(StringResources.com_obtevia_xilnex_module_item_storageNotSet);
        setIconResource(Drawables.ic_stock_location_black_24dp);
        super.setOnClickListener(new OnClickListener()
        {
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
     * Validates and applies the typed name without checking it against any store.
     */
    private void submit()
    {
        String nameText = nameEdit.getText().toString().trim();
        if (nameText.length() == 0) {
            errorHint.setText(StringResources.com_obtevia_xilnex_module_item_storageNameRequired);
            errorHint.setVisibility(View.VISIBLE);
            // The dialog stays open with the error shown.
            return;
        }

        // The dialog is dismissed before the new item is built and before the change listener
        // runs.
        dialog.dismiss();

        // Create record from user input
        Contact contact = SessionManager.getInstance().getCurrentAccount().getContact();
        // Wraps the trimmed name and the contact id in a new item and hands it on with
        // notification.
        Item shelf = new SimpleItem(-1,nameText,contact.getId());
        updateStorage(shelf, true);
    }

    /**
     * Builds the dialog and binds its views once; the show listener is replaced on each call and
     * resets the form from the current shelf every time the dialog appears.
     */
    private void showEditDialog()
    {
        if (dialog == null) {
            // Inflate xml view
            View view = LayoutInflater.from(getContext()).inflate(R.layout.com_obtevia_xilnex_module_stock_dialog_shelf_input_view, null, false);
            contentContainer = (LinearLayout) view.findViewById(R.id.vContentContainer);
            nameEdit = (EditText) view.findViewById(R.id.vStorageName);
            errorHint = (TextView) view.findViewById(R.id.vErrorHint);
            loadingIcon = (ContentLoadingProgressBar) view.findViewById(R.id.vLoadingIcon);

            // Define dialog
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle(StringResources.com_obtevia_xilnex_module_stock_editShelf);
            builder.setView(view);
            // The listener is null here because onShow sets the button's own click listener, which
            // keeps the dialog open on a blank name instead of letting it close by default.
            builder.setPositiveButton(StringResources.general_apply, null);
            builder.setNegativeButton(StringResources.general_cancel, new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    ShelfInputView.this.dialog.cancel();
                }
            });
            builder.setNeutralButton(StringResources.general_clear, new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    // Clear sets the shelf to null and notifies the listener before closing.
                    updateStorage(null, true);
                    ShelfInputView.this.dialog.dismiss();
                }
            });

            // Cancelling, such as with back, closes the dialog without touching the stored shelf.
            builder.setCancelable(true);
            dialog = builder.create();

            // Bind Listeners
            nameEdit.setOnKeyListener(new View.OnKeyListener()
            {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event)
                {
                    // If the event is a key-down event on the "enter" button
                    if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                        // Perform action on key press
                        ShelfInputView.this.dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                        // Only the Enter key-down submits; the key-up returns false.
                        return true;
                    }
                    return false;
                }
            });
            nameEdit.setOnEditorActionListener(new TextView.OnEditorActionListener()
            {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
                {
                    // The keyboard Done action submits like Apply.
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        ShelfInputView.this.dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                        return true;
                    }

                    return false;
                }
            });
        }

        dialog.setOnShowListener(new DialogInterface.OnShowListener()
        {
            @Override
            public void onShow(DialogInterface dialogInterface)
            {
                ShelfInputView.this.contentContainer.setVisibility(View.VISIBLE);
                // Prefills and selects the current title so typing overwrites it.
                ShelfInputView.this.nameEdit.setText(getStorage() == null ? null : getStorage().getTitle());
                ShelfInputView.this.nameEdit.selectAll();
                ShelfInputView.this.errorHint.setText(null);
                ShelfInputView.this.errorHint.setVisibility(View.GONE);
                // Always hidden, since this view has no loading phase.
                ShelfInputView.this.loadingIcon.hide();

                // Buttons can only be fetched after the dialog is shown, so they are wired inside
                // onShow.
                Button button = ShelfInputView.this.dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                button.setEnabled(true);
                button.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        submit();
                    }
                });

                // Re-enable neutral and negative buttons
                ShelfInputView.this.dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setEnabled(true);
                ShelfInputView.this.dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setEnabled(true);
            }
        });

        // Show Dialog
        dialog.show();
    }

    /**
     * Shows the shelf title or, when none is set, the empty text.
     */
    private void updateText()
    {
        if (storage == null) {
            setText(emptyDisplayText);
        } else {
            setText(storage.getTitle());
        }
    }

    @Override
    public String getEmptyDisplayText()
    {
        return emptyDisplayText;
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
        // Refreshes on attach so values set before attaching appear.
        updateText();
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
    public void setOnChangeListener(OnStorageChangeListener listener)
    {
        this.changeListener = listener;
    }

    @Override
    public void setOnClickListener(OnClickListener clickListener)
    {
        // Only stored; the handler from initView calls it before opening the dialog.
        this.clickListener = clickListener;
    }

    @Override
    public void setStorage(Item storage)
    {
        // Applies the shelf without notifying the change listener.
        updateStorage(storage, false);
    }

    /**
     * Returns early when both are null or when the titles match ignoring case, so retyping "A1" as
     * "a1" changes nothing and notifies no one. A current title of null never matches, so any
     * input replaces it. Otherwise the input is stored, the text refreshed, and the listener
     * notified only if callNotify is true and one is set.
     */
    public void updateStorage(Item inputStorage, boolean callNotify)
    {
        if (this.storage == null && inputStorage == null) {
            return;
        }

        // Both items and the current title must be non-null before the titles are compared.
        if (this.storage != null && inputStorage != null && this.storage.getTitle() != null && this.storage.getTitle().equalsIgnoreCase(inputStorage.getTitle())) {
            return;
        }

        this.storage = inputStorage;
        updateText();   // update view display with new storage (or 'not set' label).
        if (callNotify && this.changeListener != null) {
            this.changeListener.onStorageChanged(inputStorage);
        }
    }
}
