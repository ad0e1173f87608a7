/*
 * A dialog lets the user confirm or enter the serial number, batch number with expiry date,
 * storage item and quantity for an item, then hands the result back. newInstance packs a
 * ResolverConfig and the optional starting values into the argument Bundle. onCreate rebuilds the
 * item from those arguments, onCreateDialog inflates the layout, hides the sections that the
 * config or item type turn off and fills in the editors, and onStart wires the positive button. On
 * click the entered values are collected, checked by an optional PreResolveCheck and passed to the
 * ResolveCallback as a WeightedItemDetails. The config, the item and the four EditorState fields
 * are set in that order and shared by every later step.
 */
package app.itemresolver;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.cache.session.Account;
import app.cache.session.SessionManager;
import app.util.DateUtils.DatePicker;
import app.common.LogTags;
import app.item.Address;
import app.item.AddressValidator;
import app.item.BaseItem;
import app.item.BaseItemParcel;
import app.item.DatedEntry;
import com.obtevia.xilnex.minventory.R;
import app.item.Item;
import app.item.ItemDetails;
import app.item.ItemLabels;
import app.item.ItemRecord;
import app.item.ItemValidator;
import app.item.ItemValidator2;
import app.item.RecordValidator;
import app.item.SimpleAddress;
import app.item.SimpleDatedEntry;
import app.item.SimpleItem;
import app.item.SimpleItemLabels;
import app.item.StockType;
import app.item.StringIds;
import app.item.Weighted;
import app.item.WeightedItemDetails;

import com.obtevia.design.widget.QuantitySelectorView;
import com.obtevia.xilnex.module.item.widget.ItemInfoView;
import com.obtevia.xilnex.module.item.widget.RemoteCellInputView;
import com.obtevia.xilnex.module.item.widget.StorageInputView;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class ExplicitItemResolverDialog extends DialogFragment {

    private static final String logTag = LogTags.tag("ExplicitItemResolverDialog");

    /**
     * Receives the result from the positive button's click handler in onStart. It is set through
     * setResolveCallback and is not stored in the arguments.
     */
    private ResolveCallback resolveCallback;
    /**
     * Optional gate consulted on every positive click before resolveCallback; when it is null the
     * values go straight to the callback.
     */
    private PreResolveCheck preResolveCheck;
    /**
     * Called from onDismiss after the DialogFragment's own dismiss handling.
     */
    private DialogInterface.OnDismissListener dismissListener;

    /**
     * Read from "args.cfg" in onCreate and still null if onCreate returned early because no
     * callback was attached; onCreateDialog checks for that case.
     */
    private ResolverConfig config;
    /**
     * Built in onCreate as a WeightedItemDetails when "args.qty" is present and as an ItemDetails
     * otherwise. It is also the item wrapped in the result.
     */
    private BaseItem item;

    /**
     * Every section starts ENABLED. onCreateDialog moves a section to DISABLED when the config or
     * item type turns it off, which makes its apply and expand methods return at once. An expander
     * moves ENABLED to ENABLED_EXPENDED.
     */
    private EditorState storageState = EditorState.ENABLED, batchState = EditorState.ENABLED,
            serialState = EditorState.ENABLED, quantityState = EditorState.ENABLED;

    private ItemInfoView itemInfoView;
    private TableLayout trackingValuesContainer;
    private TextView errorMessageView, batchExpiryView;
    private Button editBatchExpiryButton;
    private LinearLayout storageContainer, batchContainer, serialContainer,
            quantityContainer, customViewContainer,
            storageSectionContainer, storageSummaryContainer, storageEditContainer,
            batchSectionContainer, batchSummaryContainer, batchEditContainer,
            serialSectionContainer, serialSummaryContainer, serialEditContainer,
            quantitySummaryContainer, quantityEditContainer;
    private RemoteCellInputView storageInput;
    private EditText batchNumberInput, serialNumberInput, alternateSerialInput;
    private TextView serialSectionLabel, batchSectionLabel, storageSummaryView,
            serialSummaryView, batchSummaryView, quantityOverline, quantitySummaryView;
    private QuantitySelectorView quantitySelector;
    private DatePicker expiryPicker;
    private ImageView storageErrorIcon, batchErrorIcon, serialErrorIcon, quantityErrorIcon,
            storageExpandIcon, batchExpandIcon, serialExpandIcon, quantityExpandIcon;
    private View customView;

    /**
     * Keyed by view id. onCreateDialog looks up the storage view's id here; an entry found there
     * replaces the storage input's value and is then removed, so it is applied once.
     */
    private final SparseArray<Object> savedViewState = new SparseArray<>();

    /**
     * requireNonNull throws NullPointerException when no account is current; the click handler
     * calls this only when it builds a batch, to stamp it with the contact id.
     */
    protected final Account getSessionSettings() {
        return Objects.requireNonNull(SessionManager.getInstance().getCurrentAccount());
    }

    /**
     * Null until onCreateDialog gets a non-null view from createCustomView.
     */
    public View getCustomView() {
        return customView;
    }

    /**
     * Each optional value is copied into a simple parcelable type only when its validator accepts
     * it. A rejected or null value leaves its key out of the Bundle, so getParcelable returns null
     * for it later. For example, a matrix that fails AddressValidator.isValid leaves "args.mx"
     * absent, and onCreate then passes null for it.
     */
    static ExplicitItemResolverDialog newInstance(
            ResolverConfig config,
            final BaseItem item,
            final Address matrix,
            final ItemLabels serial,
            final DatedEntry batchHolder,
            final Item storage,
            final Weighted quantity
    ) {
        Bundle args = new Bundle();
        args.putParcelable("args.cfg", config);
        args.putParcelable("args.im", new BaseItemParcel(item));

        if (AddressValidator.isValid(matrix)) {
            args.putParcelable("args.mx", new SimpleAddress(matrix.getLine1(), matrix.getCity(), matrix.getZip()));
        }
        if (ItemValidator2.hasName(serial)) {
            args.putParcelable("args.sl", new SimpleItemLabels(serial.getName(), serial.getCode()));
        }
        if (RecordValidator.isValid(batchHolder)) {
            args.putParcelable("args.bh", new SimpleDatedEntry(batchHolder.getLabel(), batchHolder.getDate2(), batchHolder.getTag()));
        }
        if (ItemValidator.isValid(storage)) {
            args.putParcelable("args.se", new SimpleItem(storage.getId2(), storage.getTitle(), storage.getCode2()));
        }
        // The quantity is stored only when given. The key's presence is what selects
        // WeightedItemDetails in onCreate.
        if (quantity != null) {
            args.putDouble("args.qty", quantity.getWeight());
        }

        ExplicitItemResolverDialog fragment = new ExplicitItemResolverDialog();
        // The values live in the arguments rather than in fields, so they are still there when the
        // fragment is recreated and onCreate reads them again.
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs the same click handler as a user tap, including the pre-resolve check and dismiss().
     * getDialog() must be non-null (requireNonNull throws otherwise), and onStart must already
     * have replaced the button's listener for the real handler to run.
     */
    public void submitDialog() {
        ((AlertDialog) Objects
                .requireNonNull(getDialog()))
                .getButton(AlertDialog.BUTTON_POSITIVE)
                .performClick();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The callback is a plain field, so it is lost when the fragment is recreated. It has to
        // be attached again before this runs, or the dialog reports it and calls dismiss().
        if (resolveCallback == null) {
            Log.e(logTag, "Resolve callback is required. To survive configuration changes, best to attach the callback in [Activity|Fragment]#onAttachFragment(fragment) callback by calling #setCallback(...)");
            Toast.makeText(getContext(), "Callback not attached", Toast.LENGTH_SHORT).show();
            dismiss();
            return;
        }

        // Arguments are missing only when the fragment was not created through newInstance.
        if (getArguments() == null) {
            throw new IllegalStateException();
        }

        if ((config = getArguments().getParcelable("args.cfg")) == null) {
            throw new IllegalStateException("Configuration not found");
        }

        // Written by newInstance as a BaseItemParcel; a null result means the Bundle was not built
        // by newInstance.
        final BaseItem baseItem = getArguments().getParcelable("args.im");

        if (baseItem == null) {
            throw new IllegalStateException("Unable to extract item info");
        }

        // Optional keys that newInstance left out come back as null and are passed to the details
        // constructor as null.
        if (getArguments().containsKey("args.qty")) {
            this.item = new WeightedItemDetails(
                    baseItem,
                    getArguments().getParcelable("args.sl"),
                    getArguments().getParcelable("args.mx"),
                    getArguments().getParcelable("args.bh"),
                    getArguments().getParcelable("args.se"),
                    getArguments().getDouble("args.qty")
            );
        } else {
            this.item = new ItemDetails(
                    baseItem,
                    getArguments().getParcelable("args.sl"),
                    getArguments().getParcelable("args.mx"),
                    getArguments().getParcelable("args.bh"),
                    getArguments().getParcelable("args.se")
            );
        }

        // A MATRIX item must carry a valid address, passed in under "args.mx". Otherwise the user
        // is told and dismiss() is called, which stops the dialog from being used with an incomplete
        // matrix.
        if (this.item.getItemType() == StockType.MATRIX) {
            if (this.item instanceof Address && !AddressValidator.isValid((Address) this.item)) {
                Toast.makeText(getContext(), "resolver: Implicit 'Matrix' item not supported", Toast.LENGTH_SHORT).show();
                dismiss();
            }
        }
    }

    /**
     * Subclass hook, called from onCreateDialog with the item type. A non-null view is given full
     * width and added to customViewContainer; null hides that container.
     */
    protected View createCustomView(@NonNull StockType itemType) {
        return null;
    }

    /**
     * Subclass hook. It receives the view created by createCustomView (null when there was none),
     * and whatever it returns is passed to onResolve as extras.
     */
    protected Bundle createResultExtras(@Nullable View customView) {
        return null;
    }

    public void setStorageValidator(StorageValidator validator) {

    }

    public void setSerialValidator(SerialValidator validator) {

    }

    public void setBatchValidator(BatchValidator validator) {

    }

    public void setDialogValidator(DialogValidator validator) {

    }

    public void setResolveCallback(final ResolveCallback resolveCallback) {
        this.resolveCallback = resolveCallback;
    }

    /**
     * Null or empty text hides the message view; any other text shows it. It uses
     * errorMessageView, so it may only be called after onCreateDialog. A PreResolveCheck can call
     * it through its dialog parameter before returning false.
     */
    public void setErrorMessage(final String message) {
        errorMessageView.setText(message);
        errorMessageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }

    public void setPreResolveCheck(PreResolveCheck preResolveCheck) {
        this.preResolveCheck = preResolveCheck;
    }

    public void setOnDismissListener(@Nullable DialogInterface.OnDismissListener listener) {
        dismissListener = listener;
    }

    /**
     * Does nothing for a DISABLED section. Otherwise it sets the storage (null clears it) and
     * expands the editor in both branches, and it hides the error icon only when a storage was
     * given.
     */
    private void applyStorage(final Item storage) {
        if (storageState == EditorState.DISABLED) {
            return;
        }

        if (storage != null) {
            storageInput.setStorage(storage);
            expandStorageEditor();

            storageErrorIcon.setVisibility(View.GONE);
        } else {
            storageInput.setStorage(null);
            expandStorageEditor();
        }
    }

    /**
     * Puts the label's name in the main serial input and its code in the alternate input; null
     * clears both. The editor is expanded in both branches.
     */
    private void applySerial(final ItemLabels serial) {
        if (serialState == EditorState.DISABLED) {
            return;
        }
        if (serial != null) {
            serialNumberInput.setText(serial.getName());
            alternateSerialInput.setText(serial.getCode());

            serialErrorIcon.setVisibility(View.GONE);
            expandSerialEditor();
        } else {
            serialNumberInput.setText(null);
            alternateSerialInput.setText(null);

            expandSerialEditor();
        }
    }

    /**
     * Fills the batch number from the label and the expiry picker from getDate2; null clears both.
     * The error icon is hidden only when a batch was given.
     */
    private void applyBatch(final DatedEntry batch) {
        if (batchState == EditorState.DISABLED) {
            return;
        }
        if (batch != null) {
            batchNumberInput.setText(batch.getLabel());
            expiryPicker.setDate(batch.getDate2());

            batchErrorIcon.setVisibility(View.GONE);
            expandBatchEditor();
        } else {
            batchNumberInput.setText(null);
            expiryPicker.setDate(null);
            expandBatchEditor();
        }
    }

    /**
     * The value comes from getDouble("args.qty"), which returns 0.0 when the key is absent. A
     * dialog created without a quantity therefore sets the selector to 0.
     */
    private void applyQuantity(final double value) {
        if (quantityState == EditorState.DISABLED) {
            return;
        }

        quantitySelector.setCurrentValue(value);
        quantityErrorIcon.setVisibility(View.GONE);
        expandQuantityEditor();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A null config means onCreate returned before reading the arguments, so this returns a
        // bare dialog with only an apply button. The rest of this method needs config and item and
        // is skipped.
        if (config == null) {
            return new AlertDialog.Builder(requireContext()).setPositiveButton(StringIds.general_apply, null).create();
        }
        // Inflated with no parent because the AlertDialog built at the end hosts it through
        // setView.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_explicit_item_resolver, null, false);

        itemInfoView = view.findViewById(R.id.item_resolver_vItemView);
        trackingValuesContainer = view.findViewById(R.id.item_resolver_vTrackingValuesContainer);
        errorMessageView = view.findViewById(R.id.item_resolver_vErrorMessage);

        storageContainer = view.findViewById(R.id.item_resolver_vStorageContainer);
        storageSectionContainer = view.findViewById(R.id.item_resolver_vStorageSectionContainer);

        storageErrorIcon = view.findViewById(R.id.item_resolver_vStorageErrorIcon);
        storageExpandIcon = view.findViewById(R.id.item_resolver_vStorageExpandIcon);

        storageSummaryContainer = view.findViewById(R.id.item_resolver_vStorageSummaryContainer);
        storageSummaryView = view.findViewById(R.id.item_resolver_vStorageSummary);

        storageEditContainer = view.findViewById(R.id.item_resolver_vStorageEditContainer);
        storageInput = view.findViewById(R.id.item_resolver_vStorageView);

        batchContainer = view.findViewById(R.id.item_resolver_vBatchContainer);
        batchSectionContainer = view.findViewById(R.id.item_resolver_vBatchSectionContainer);

        batchSectionLabel = view.findViewById(R.id.item_resolver_vBatchSectionLabel);
        batchErrorIcon = view.findViewById(R.id.item_resolver_vBatchErrorIcon);
        batchExpandIcon = view.findViewById(R.id.item_resolver_vBatchExpandIcon);

        batchSummaryContainer = view.findViewById(R.id.item_resolver_vBatchSummaryContainer);
        batchSummaryView = view.findViewById(R.id.item_resolver_vBatchSummary);

        batchEditContainer = view.findViewById(R.id.item_resolver_vBatchEditContainer);
        batchNumberInput = view.findViewById(R.id.item_resolver_vBatchNumber);

        LinearLayout batchExpiryWrapper = view.findViewById(R.id.item_resolver_vBatchExpiryWrapper);
        batchExpiryView = view.findViewById(R.id.item_resolver_vBatchExpiry);
        editBatchExpiryButton = view.findViewById(R.id.item_resolver_vEditBatchExpiry);

        serialContainer = view.findViewById(R.id.item_resolver_vSerialContainer);
        serialSectionContainer = view.findViewById(R.id.item_resolver_vSerialSectionContainer);

        serialSectionLabel = view.findViewById(R.id.item_resolver_vSerialSectionLabel);
        serialErrorIcon = view.findViewById(R.id.item_resolver_vSerialErrorIcon);
        serialExpandIcon = view.findViewById(R.id.item_resolver_vSerialExpandIcon);

        serialSummaryContainer = view.findViewById(R.id.item_resolver_vSerialSummaryContainer);
        serialSummaryView = view.findViewById(R.id.item_resolver_vSerialSummary);

        serialEditContainer = view.findViewById(R.id.item_resolver_vSerialEditContainer);
        serialNumberInput = view.findViewById(R.id.item_resolver_vSerialNumber);

        alternateSerialInput = view.findViewById(R.id.item_resolver_vAlternateSerialNumber);

        quantityContainer = view.findViewById(R.id.item_resolver_vQuantityContainer);
        quantityErrorIcon = view.findViewById(R.id.item_resolver_vQuantityErrorIcon);
        quantityExpandIcon = view.findViewById(R.id.item_resolver_vQuantityExpandIcon);
        quantitySummaryContainer = view.findViewById(R.id.item_resolver_vQuantitySummaryContainer);
        quantitySummaryView = view.findViewById(R.id.item_resolver_vQuantitySummary);
        quantityEditContainer = view.findViewById(R.id.item_resolver_vQuantityEditContainer);
        quantitySelector = view.findViewById(R.id.item_resolver_vQuantitySelector);
        quantityOverline = view.findViewById(R.id.item_resolver_vQuantityOverline);

        customViewContainer = view.findViewById(R.id.vCustomView);

        storageExpandIcon.setVisibility(View.GONE);
        batchExpandIcon.setVisibility(View.GONE);
        serialExpandIcon.setVisibility(View.GONE);
        quantityExpandIcon.setVisibility(View.GONE);

        itemInfoView.setItem(item);
        itemInfoView.setBatchIdentifierVisible(false);
        // The secondary identifier is shown for every item type except SERIAL.
        itemInfoView.setSecondaryIdentifierVisible(item.getItemType() != StockType.SERIAL);

        // This is the starting value. On first creation applyQuantity may overwrite it with the
        // argument value, or leave it if the quantity section is disabled.
        quantitySelector.setCurrentValue(item instanceof WeightedItemDetails ? ((WeightedItemDetails) item).getWeight() : 0);

        // Each entry becomes one table row: the key on the left and the value right-aligned, both
        // with weight 1. A config read back from a Parcel holds its entries in a HashMap, so the
        // row order then need not match the caller's map.
        if (config.trackingValues.size() > 0) {
            trackingValuesContainer.setVisibility(View.VISIBLE);
            for (Map.Entry<String, String> entry : config.trackingValues.entrySet()) {
                TableRow row = new TableRow(requireContext());
                row.setLayoutParams(new TableRow.LayoutParams());

                TextView keyView = new TextView(requireContext());
                keyView.setLayoutParams(new TableRow.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT, 1));
                keyView.setText(entry.getKey());
                row.addView(keyView, 0);

                TextView valueView = new TextView(requireContext());
                valueView.setLayoutParams(new TableRow.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT, 1));
                valueView.setGravity(Gravity.END);
                valueView.setText(entry.getValue());
                row.addView(valueView, 1);

                trackingValuesContainer.addView(row);
            }
        } else {
            trackingValuesContainer.setVisibility(View.GONE);
        }

        // The picker links the expiry text view to its edit button. It must exist before
        // focusInvalidField and applyBatch run below, because both read or set its date.
        expiryPicker = new DatePicker(batchExpiryView, editBatchExpiryButton);

        // Batch needs both the config flag and a batch item, and serial needs both the config flag
        // and a SERIAL item type. Storage and quantity depend only on the config. A hidden section
        // is also marked DISABLED so later apply and expand calls skip it.
        if (!config.batchEnabled || !item.isBatch()) {
            batchState = EditorState.DISABLED;
            batchContainer.setVisibility(View.GONE);
        }
        if (!config.serialEnabled || item.getItemType() != StockType.SERIAL) {
            serialState = EditorState.DISABLED;
            serialContainer.setVisibility(View.GONE);
        }
        if (!config.storageEnabled) {
            storageState = EditorState.DISABLED;
            storageContainer.setVisibility(View.GONE);
        }
        // The builder turns quantity off by default. When it is on, each optional limit is applied
        // only when it is non-null, so an unset limit keeps the selector's own default.
        if (!config.quantityEnabled) {
            quantityState = EditorState.DISABLED;
            quantityContainer.setVisibility(View.GONE);
        } else {
            quantitySelector.setEnabled(config.quantityEditable);
            quantitySelector.setFloatEnabled(config.floatEnabled);
            if (config.maxFractionDigits != null) {
                quantitySelector.setMaximumFractionDigits(config.maxFractionDigits);
            }
            if (config.stepSize != null) {
                quantitySelector.setStepSize(config.stepSize);
            }
            if (config.minValue != null) {
                quantitySelector.setMinValue(config.minValue);
            }
            if (config.maxValue != null) {
                quantitySelector.setMaxValue(config.maxValue);
            }
            if (config.quantityOverline != null) {
                quantityOverline.setText(config.quantityOverline);
            }
        }

        // The custom view is added inside the dialog's layout, so it is part of the content set
        // through setView.
        if (createCustomView(item.getItemType()) != null) {
            (customView = createCustomView(item.getItemType())).setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            customViewContainer.addView(customView);
        } else {
            customViewContainer.setVisibility(View.GONE);
        }

        // Picking a storage clears its error icon and moves focus to the next empty field.
        // Clearing the storage, which delivers null, changes nothing.
        storageInput.setOnChangeListener(new StorageInputView.OnStorageChangeListener() {
            @Override
            public void onStorageChanged(@Nullable Item storage) {
                if (storage != null) {
                    storageErrorIcon.setVisibility(View.GONE);
                    focusInvalidField();
                }
            }
        });

        // On Enter key-up, a blank batch number returns false so the key goes on to normal
        // handling. Any other text moves focus onward and consumes the key.
        batchNumberInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((event.getAction() == KeyEvent.ACTION_UP) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    if (batchNumberInput.getText().toString().trim().length() == 0) {
                        return false;
                    }
                    focusInvalidField();
                    return true;
                }
                return false;
            }
        });

        // The keyboard's Done action follows the same rule as the Enter key above.
        batchNumberInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (batchNumberInput.getText().toString().trim().length() == 0) {
                        return false;
                    }
                    focusInvalidField();
                    return true;
                }
                return false;
            }
        });

        // Any change to the expiry text runs focusInvalidField again, so focus moves on once a
        // date has been set.
        batchExpiryView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                focusInvalidField();
            }
        });

        // Same Enter rule as the batch number: a blank serial passes the key on, and non-blank
        // text moves focus and consumes it.
        serialNumberInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((event.getAction() == KeyEvent.ACTION_UP) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    if (serialNumberInput.getText().toString().trim().length() == 0)
                        return false;
                    focusInvalidField();
                    return true;
                }
                return false;
            }
        });

        serialNumberInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (serialNumberInput.getText().toString().trim().length() == 0) {
                        return false;
                    }
                    focusInvalidField();
                    return true;
                }
                return false;
            }
        });

        // Unlike the other inputs, a blank alternate serial consumes Enter and keeps focus on
        // itself instead of passing the key on.
        alternateSerialInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((event.getAction() == KeyEvent.ACTION_UP) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    if (alternateSerialInput.getText().toString().trim().length() == 0) {
                        alternateSerialInput.requestFocus();
                        return true;
                    }
                    focusInvalidField();
                    return true;
                }
                return false;
            }
        });

        // For Done, a blank alternate serial returns false, as the other inputs do.
        alternateSerialInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (alternateSerialInput.getText().toString().trim().length() == 0) {
                        return false;
                    }
                    focusInvalidField();
                    return true;
                }
                return false;
            }
        });

        // This runs before the arguments are applied, so on first creation every input is still
        // empty. The first visible section's blank field takes focus; for example, the batch
        // number when the batch section is shown.
        focusInvalidField();

        // Only on first creation are the inputs filled from the arguments. On recreation the
        // editors are only expanded and the inputs are not refilled from the arguments.
        if (savedInstanceState == null) {
            applySerial(getArguments().getParcelable("args.sl"));
            applyBatch(getArguments().getParcelable("args.bh"));
            applyStorage(getArguments().getParcelable("args.se"));

            applyQuantity(getArguments().getDouble("args.qty"));
        } else {
            expandSerialEditor();
            expandBatchEditor();
            expandStorageEditor();
            expandQuantityEditor();
        }

        if (savedViewState.indexOfKey(R.id.item_resolver_vStorageView) >= 0) {
            storageInput.setStorage((ItemRecord) savedViewState.get(R.id.item_resolver_vStorageView));
            savedViewState.remove(R.id.item_resolver_vStorageView);
        }

        // The dialog's body is the inflated view, which holds every section, the tracking table
        // and any custom view.
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setView(view);
        // This empty listener is only a placeholder so the button exists; onStart() installs the real
        // click handler.
        builder.setPositiveButton(StringIds.general_apply, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
            }
        });
        // A null listener leaves the Cancel button with AlertDialog's default behaviour of
        // dismissing the dialog.
        builder.setNegativeButton(StringIds.general_cancel, null);
        return builder.create();
    }

    /**
     * The listener is replaced on the button itself after the dialog is shown. This bypasses
     * AlertDialog's automatic dismiss, so the dialog closes only through the dismiss() call in
     * this handler.
     */
    @Override
    public void onStart() {
        super.onStart();

        ((AlertDialog) Objects
                .requireNonNull(getDialog()))
                .getButton(AlertDialog.BUTTON_POSITIVE)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        // With no callback attached, the click skips resolving and goes straight
                        // to dismiss().
                        if (resolveCallback != null) {
                            // A serial is built only when the main number is non-blank after
                            // trimming, and the alternate may be an empty string. For example, "
                            // S12 " and "" give SimpleItemLabels("S12", ""), while "" for the main
                            // number gives null.
                            String serialNumber = serialNumberInput.getText().toString().trim();
                            String alternateSerialNumber = alternateSerialInput.getText().toString().trim();
                            final SimpleItemLabels serial = !serialNumber.isEmpty() ? new SimpleItemLabels(serialNumber, alternateSerialNumber) : null;

                            // A batch needs both a non-blank number and an expiry date. For
                            // example, "B7" with no date gives null. Only when both are present is
                            // the current account's contact id read, which throws if no account is
                            // current.
                            String batchNumber = batchNumberInput.getText().toString().trim();
                            Date expiry = expiryPicker.getDate();
                            final SimpleDatedEntry batch = !batchNumber.isEmpty() && expiry != null ? new SimpleDatedEntry(batchNumber, expiry, getSessionSettings().getContact().getId()) : null;

                            if (preResolveCheck != null) {
                                // Returning here leaves the dialog open, so the check can show an
                                // error and let the user correct the input. Passing the check
                                // falls through to the callback and then to dismiss().
                                if (!preResolveCheck.validatePreResolve(ExplicitItemResolverDialog.this, item, item instanceof Address ? (Address) item : null, serial, batch, storageInput.getStorage(), quantitySelector.getCurrentValue())) {
                                    return;
                                }
                            }

                            // The result is a WeightedItemDetails wrapping the original item. Its
                            // weight is the selector's current value, so with quantity disabled it
                            // is whatever onCreateDialog set: the passed weight or 0.
                            resolveCallback.onResolve(
                                    new WeightedItemDetails(
                                            item,
                                            serial,
                                            item instanceof Address ? (Address) item : null,
                                            batch,
                                            storageInput.getStorage(),
                                            quantitySelector.getCurrentValue()
                                    ),
                                    createResultExtras(customView)
                            );
                        }
                        dismiss();
                    }
                });
    }


    /**
     * Returns at once for a DISABLED or already expanded section. When the section is not editable
     * it shows a toast and leaves the state ENABLED, so every later call shows the toast again.
     * Otherwise it swaps the summary for the edit container.
     */
    protected void expandStorageEditor() {
        if (storageState == EditorState.DISABLED || storageState == EditorState.ENABLED_EXPENDED) {
            return;
        }
        if (!config.storageEditable) {
            Toast.makeText(getContext(), "Not editable", Toast.LENGTH_SHORT).show();
            return;
        }

        storageSummaryContainer.setVisibility(View.GONE);
        storageEditContainer.setVisibility(View.VISIBLE);
        storageState = EditorState.ENABLED_EXPENDED;
    }

    /**
     * Follows the same state rules as expandStorageEditor, using config.serialEditable.
     */
    protected void expandSerialEditor() {
        if (serialState == EditorState.DISABLED || serialState == EditorState.ENABLED_EXPENDED) {
            return;
        }
        if (!config.serialEditable) {
            Toast.makeText(getContext(), "Not editable", Toast.LENGTH_SHORT).show();
            return;
        }


        serialSummaryContainer.setVisibility(View.GONE);
        serialEditContainer.setVisibility(View.VISIBLE);
        serialState = EditorState.ENABLED_EXPENDED;
    }

    /**
     * Follows the same state rules as expandStorageEditor, using config.batchEditable.
     */
    protected void expandBatchEditor() {
        if (batchState == EditorState.DISABLED || batchState == EditorState.ENABLED_EXPENDED) {
            return;
        }
        if (!config.batchEditable) {
            Toast.makeText(getContext(), "Not editable", Toast.LENGTH_SHORT).show();
            return;
        }


        batchSummaryContainer.setVisibility(View.GONE);
        batchEditContainer.setVisibility(View.VISIBLE);
        batchState = EditorState.ENABLED_EXPENDED;
    }

    protected void expandQuantityEditor() {
        if (quantityState == EditorState.DISABLED || quantityState == EditorState.ENABLED_EXPENDED) {
            return;
        }

        if (!config.quantityEditable) {
            Toast.makeText(getContext(), "Not editable", Toast.LENGTH_SHORT).show();
        }

        quantitySummaryContainer.setVisibility(View.GONE);
        quantityEditContainer.setVisibility(View.VISIBLE);
        quantityState = EditorState.ENABLED_EXPENDED;
    }

    /**
     * Checks fields in a fixed order (batch number, batch expiry, serial, alternate serial, then
     * quantity) and stops at the first empty one. A missing expiry is handled by clicking the edit
     * button, which opens the date picker. For example, batch "B7" with no date opens the picker
     * and never reaches the serial checks. Storage is not checked.
     */
    private void focusInvalidField() {
        if (config.batchEnabled && batchContainer.getVisibility() == View.VISIBLE) {
            if (batchNumberInput.getText().toString().trim().length() == 0) {
                batchNumberInput.requestFocus();
                return;
            }

            if (expiryPicker.getDate() == null) {
                editBatchExpiryButton.performClick();
                return;
            }
        }
        if (config.serialEnabled && serialContainer.getVisibility() == View.VISIBLE) {
            if (serialNumberInput.getText().toString().trim().length() == 0) {
                serialNumberInput.requestFocus();
                return;
            }

            // The alternate serial counts only while its input is visible, so a hidden input never
            // takes focus.
            if (alternateSerialInput.getVisibility() == View.VISIBLE && alternateSerialInput.getText().toString().trim().length() == 0) {
                alternateSerialInput.requestFocus();
                return;
            }
        }

        // Quantity gets focus only after every earlier visible field is filled.
        if (config.quantityEnabled && quantityContainer.getVisibility() == View.VISIBLE) {
            quantitySelector.requestFocus();
        }
    }

    /**
     * The outside listener runs after the DialogFragment's own dismiss handling, for every kind of
     * dismissal.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    /**
     * Returns whether a storage is acceptable for the item; DefaultStorageValidator shows the
     * intended null-tolerant contract.
     */
    public interface StorageValidator {
        boolean validateStorage(@NonNull ExplicitItemResolverDialog resolver, @NonNull BaseItem item, @Nullable Item storage);
    }

    /**
     * Returns whether a serial label is acceptable; the serial may be null.
     */
    public interface SerialValidator {
        boolean validateSerial(@NonNull ExplicitItemResolverDialog resolver, @NonNull BaseItem item, @Nullable ItemLabels serial);
    }

    public interface BatchValidator {
        boolean validateBatch(@NonNull ExplicitItemResolverDialog resolver, @NonNull BaseItem item, @Nullable DatedEntry batch);
    }

    /**
     * Receives the quantity value as a double.
     */
    public interface QuantityValidator {
        boolean validateQuantity(@NonNull ExplicitItemResolverDialog dialog, double weight);
    }

    public interface DialogValidator {
        boolean validateDialog(@NonNull ExplicitItemResolverDialog resolver);
    }

    /**
     * Receives the resolved values and the extras from createResultExtras, which the base class
     * returns as null.
     */
    public interface ResolveCallback {
        void onResolve(@NonNull WeightedItemDetails info, @Nullable Bundle extras);
    }

    /**
     * Returning false keeps the dialog open. matrix is non-null only for items that implement
     * Address. serial and batch are null when their required fields are blank.
     */
    public interface PreResolveCheck {
        /**
         * The weight is the selector's current value, and storage is whatever the storage input
         * holds at click time.
         */
        boolean validatePreResolve(
                @NonNull ExplicitItemResolverDialog dialog,
                @NonNull BaseItem item,
                @Nullable Address matrix,
                @Nullable ItemLabels serial,
                @Nullable DatedEntry batch,
                @Nullable Item storage,
                double weight);
    }

    /**
     * Accepts a storage only when ItemValidator.isValid does; newInstance uses the same test to
     * decide whether to keep "args.se".
     */
    public static class DefaultStorageValidator implements StorageValidator {
        @Override
        public boolean validateStorage(@NonNull ExplicitItemResolverDialog resolver, @NonNull BaseItem item, @Nullable Item storage) {
            return ItemValidator.isValid(storage);
        }
    }

    /**
     * Accepts a serial only when it has a name, the same test newInstance uses to keep "args.sl".
     */
    public static class DefaultSerialValidator implements SerialValidator {
        @Override
        public boolean validateSerial(@NonNull ExplicitItemResolverDialog resolver, @NonNull BaseItem item, @Nullable ItemLabels serial) {
            return ItemValidator2.hasName(serial);
        }
    }

    /**
     * An immutable set of section flags, quantity limits and tracking rows. It is Parcelable so it
     * can travel in the fragment arguments and survive recreation.
     */
    public static class ResolverConfig implements Parcelable {

        private final boolean storageEnabled, storageEditable;
        private final boolean batchEnabled, batchEditable;
        private final boolean serialEnabled, serialEditable;
        private final boolean quantityEnabled, quantityEditable;
        private final boolean floatEnabled;
        private final Integer maxFractionDigits;
        private final Double stepSize;
        private final Double minValue, maxValue;
        private final String quantityOverline;
        /**
         * Never null when built through the builder or read from a Parcel, which onCreateDialog
         * and writeToParcel both rely on when calling size().
         */
        private final Map<String, String> trackingValues;

        private ResolverConfig(boolean storageEnabled, boolean storageEditable, boolean batchEnabled, boolean batchEditable, boolean serialEnabled, boolean serialEditable, boolean quantityEnabled, boolean quantityEditable, boolean floatEnabled, Integer maxFractionDigits, Double stepSize, Double minValue, Double maxValue, String quantityOverline, Map<String, String> trackingValues) {
            this.storageEnabled = storageEnabled;
            this.storageEditable = storageEditable;
            this.batchEnabled = batchEnabled;
            this.batchEditable = batchEditable;
            this.serialEnabled = serialEnabled;
            this.serialEditable = serialEditable;
            this.quantityEnabled = quantityEnabled;
            this.quantityEditable = quantityEditable;
            this.floatEnabled = floatEnabled;
            this.maxFractionDigits = maxFractionDigits;
            this.stepSize = stepSize;
            this.minValue = minValue;
            this.maxValue = maxValue;
            this.quantityOverline = quantityOverline;
            this.trackingValues = trackingValues;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Booleans are written as single bytes, 1 or 0. The write order must match the read
            // order in ResolverConfig(Parcel) exactly, or every later field is read from the wrong
            // place.
            dest.writeByte(this.storageEnabled ? (byte) 1 : (byte) 0);
            dest.writeByte(this.storageEditable ? (byte) 1 : (byte) 0);
            dest.writeByte(this.batchEnabled ? (byte) 1 : (byte) 0);
            dest.writeByte(this.batchEditable ? (byte) 1 : (byte) 0);
            dest.writeByte(this.serialEnabled ? (byte) 1 : (byte) 0);
            dest.writeByte(this.serialEditable ? (byte) 1 : (byte) 0);
            dest.writeByte(this.quantityEnabled ? (byte) 1 : (byte) 0);
            dest.writeByte(this.quantityEditable ? (byte) 1 : (byte) 0);
            dest.writeByte(this.floatEnabled ? (byte) 1 : (byte) 0);
            // nullable values are written with writeValue so that null survives parceling
            dest.writeValue(this.maxFractionDigits);
            dest.writeValue(this.stepSize);
            dest.writeValue(this.minValue);
            dest.writeValue(this.maxValue);
            dest.writeString(this.quantityOverline);
            // The map is written as a count followed by alternating keys and values. For example,
            // {"Lot": "7"} writes 1, "Lot", "7".
            dest.writeInt(this.trackingValues.size());
            for (Map.Entry<String, String> entry : this.trackingValues.entrySet()) {
                dest.writeString(entry.getKey());
                dest.writeString(entry.getValue());
            }
        }

        /**
         * Reads the fields in exactly the order writeToParcel wrote them; any non-zero byte reads
         * as true.
         */
        protected ResolverConfig(Parcel in) {
            this.storageEnabled = in.readByte() != 0;
            this.storageEditable = in.readByte() != 0;
            this.batchEnabled = in.readByte() != 0;
            this.batchEditable = in.readByte() != 0;
            this.serialEnabled = in.readByte() != 0;
            this.serialEditable = in.readByte() != 0;
            this.quantityEnabled = in.readByte() != 0;
            this.quantityEditable = in.readByte() != 0;
            this.floatEnabled = in.readByte() != 0;
            this.maxFractionDigits = (Integer) in.readValue(Integer.class.getClassLoader());
            this.stepSize = (Double) in.readValue(Double.class.getClassLoader());
            this.minValue = (Double) in.readValue(Double.class.getClassLoader());
            this.maxValue = (Double) in.readValue(Double.class.getClassLoader());
            this.quantityOverline = in.readString();
            int mapSize = in.readInt();
            // A HashMap sized to the count written, which is why the row order after parceling
            // follows HashMap iteration.
            this.trackingValues = new HashMap(mapSize);
            for (int i = 0; i < mapSize; i++) {
                this.trackingValues.put(in.readString(), in.readString());
            }
        }

        /**
         * Bundle.getParcelable uses this creator to rebuild the config in onCreate.
         */
        public static final Creator<ResolverConfig> CREATOR = new Creator<ResolverConfig>() {
            @Override
            public ResolverConfig createFromParcel(Parcel source) {
                return new ResolverConfig(source);
            }

            @Override
            public ResolverConfig[] newArray(int size) {
                return new ResolverConfig[size];
            }
        };

        /**
         * Only storage, tracking values, quantity editability and the quantity maximum can be
         * changed; every other field keeps the default set in the constructor.
         */
        public static class ResolverConfigBuilder {
            private boolean storageEnabled, storageEditable;
            private boolean batchEnabled, batchEditable;
            private boolean serialEnabled, serialEditable;
            private boolean quantityEnabled, quantityEditable, floatEnabled;
            private Map<String, String> trackingValues;
            private Integer maxFractionDigits;
            private Double stepSize;
            private Double minValue, maxValue;
            private String quantityOverline;

            /**
             * All sections start enabled and editable, except that quantity starts disabled.
             * Fractional quantities are allowed, and null limits leave the selector's own defaults
             * in place.
             */
            public ResolverConfigBuilder() {
                this.storageEnabled = true;
                this.storageEditable = true;
                this.batchEnabled = true;
                this.batchEditable = true;
                this.serialEnabled = true;
                this.serialEditable = true;
                this.quantityEnabled = false;
                this.quantityEditable = true;
                this.floatEnabled = true;
                this.maxFractionDigits = null;
                this.stepSize = null;
                this.minValue = null;
                this.maxValue = null;
                this.quantityOverline = null;
            }

            public ResolverConfigBuilder setStorageEnabled(boolean storageEnabled) {
                this.storageEnabled = storageEnabled;
                return this;
            }

            public ResolverConfigBuilder setTrackingValues(Map<String, String> trackingValues) {
                this.trackingValues = trackingValues;
                return this;
            }

            public ResolverConfigBuilder setQuantityEditable(boolean quantityEditable) {
                this.quantityEditable = quantityEditable;
                return this;
            }

            public ResolverConfigBuilder setQuantityMaxValue(Double value) {
                this.maxValue = value;
                return this;
            }

            /**
             * A null tracking map becomes an empty HashMap. A non-null map is stored by reference,
             * so changes the caller makes to it show through this config until it is parceled.
             */
            public ResolverConfig build() {
                return new ResolverConfig(
                        this.storageEnabled,
                        this.storageEditable,
                        this.batchEnabled,
                        this.batchEditable,
                        this.serialEnabled,
                        this.serialEditable,
                        this.quantityEnabled,
                        this.quantityEditable,
                        this.floatEnabled,
                        this.maxFractionDigits,
                        this.stepSize,
                        this.minValue,
                        this.maxValue,
                        this.quantityOverline,
                        this.trackingValues == null ? new HashMap<String, String>() : this.trackingValues);
            }
        }
    }

    /**
     * DISABLED hides a section and makes its apply and expand methods no-ops. ENABLED means the
     * section is shown but its edit container has not yet been switched on. ENABLED_EXPENDED means
     * an expander has shown the edit container.
     */
    private enum EditorState {
        DISABLED,
        ENABLED,
        ENABLED_EXPENDED,
        ENABLED_COLLAPSED
    }
}
