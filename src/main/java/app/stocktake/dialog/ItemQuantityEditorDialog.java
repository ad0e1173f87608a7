/*
 * Shows a stock-take dialog for adding, editing or removing one counted item entry, or for
 * entering quantities for every variant of a matrix item at once. The factory methods put a
 * Configuration and either an item id or an existing entry's details into the fragment arguments.
 * onCreate turns these into currentItem and opens the data stores. onCreateDialog hides the
 * sections that do not apply, and only then does bindItem fill them; onStart wires the Apply
 * button. Results go to the ResultListener, which the host must set before onCreate runs, and the
 * stores are closed again in onDismiss.
 */
package app.stocktake.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cache.session.Account;
import app.cache.session.SessionManager;
import app.item.Address;
import app.item.AddressValidator;
import app.item.AddressedItem;
import app.item.BaseItem;
import app.item.BaseItemParcel;
import app.item.DatedEntry;
import app.item.Item;
import app.item.ItemDetails;
import app.item.ItemLabels;
import app.item.ItemValidator;
import app.item.ItemValidator2;
import app.item.RecordValidator;
import app.item.SimpleAddress;
import app.item.SimpleDatedEntry;
import app.item.SimpleItem;
import app.item.SimpleItemLabels;
import app.item.StockType;
import app.item.Weighted;
import app.item.WeightedItemDetails;
import app.inventory.model.ItemDao;
import app.inventory.model.ItemRecord;
import app.inventory.model.ItemRecordStore;
import app.inventory.model.ItemSummary;
import app.inventory.model.LocationPrice;
import app.inventory.model.LocationPriceDao;
import app.inventory.model.ProductPrice;
import app.inventory.model.StockRepository;
import app.stock.item.MatrixItem;
import app.stock.item.MatrixVariantItem;
import app.stock.item.RealmItemSearcher;
import com.obtevia.xilnex.minventory.R;
import app.stocktake.adapter.MatrixItemAdapter;
import app.util.DateUtils;
import app.common.DialogHelper;
import app.common.LogTags;
import app.core.util.NumberFormatter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obtevia.design.widget.QuantitySelectorView;
import com.obtevia.xilnex.module.item.widget.StorageInputView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * The form lives in an AlertDialog built by onCreateDialog, so every widget field below stays null
 * until that method has run.
 */
@SuppressWarnings({"unused"})
public class ItemQuantityEditorDialog extends DialogFragment implements View.OnClickListener {

    // Used only for the log entry written when onCreate finds no result listener.
    private static final String TAG = LogTags.tag("ItemQuantityEditorDialog");

    // Widget references are looked up from the inflated layout in onCreateDialog. The fill methods
    // check the visibility of the containers among them, so each container's visibility must be
    // settled before bindItem is called.
    private Chip stockTypeChip;
    private TextInputEditText itemNameInput;
    private TextInputEditText itemCodeInput;
    private TextInputEditText alternateLookupInput;
    private LinearLayout secondaryInfoContainer;
    private TextInputEditText currentOnHandInput;
    private TextInputEditText salesPriceInput;
    private TextInputEditText uomInput;
    private TextInputEditText costInput;
    private LinearLayout storageInfoContainer;
    // Points at one of three storage views, chosen by Configuration.storageMode. It stays null
    // when storage is disabled, so each read of it is guarded either by
    // configuration.storageEnabled or by the hidden storage container.
    private StorageInputView storageInputView;
    private LinearLayout batchInfoContainer;
    private TextInputEditText batchNoInput;
    private TextInputEditText batchExpiryInput;
    private LinearLayout serialInfoContainer;
    private TextInputEditText serialNoInput;
    private TextInputEditText altSerialNoInput;
    private LinearLayout matrixInfoContainer;
    private TextInputEditText matrixBarcodeInput;
    private TextInputEditText matrixXInput;
    private TextInputEditText matrixYInput;
    // Visible only in variant-list mode, that is, when matrixItems is non-null. The Apply handler
    // tests its visibility to choose between the multi-variant save path and the single-entry save
    // path.
    private LinearLayout matrixGroupSelectionView;
    private MaterialButton matrixFilterButton;
    // Lists matrixItems through matrixItemAdapter; it is configured only in variant-list mode.
    private RecyclerView recyclerView;
    private LinearLayout quantitySelectorContainer;
    private QuantitySelectorView quantitySelector;

    // Callback
    private ResultListener resultListener;
    // Consulted only on the variant-list save path. Returning false leaves the dialog open and
    // sends nothing to the listener.
    private StorageValidator storageValidator;
    // Consulted only on the single-entry save path, with the same key, serial, batch, storage and
    // quantity that would be sent to the listener. Returning false keeps the dialog open.
    private SaveValidator saveValidator;

    // Arguments
    private BaseItem currentItem;
    // Null when a new entry is being added. A non-null key makes Apply call onItemUpdated instead
    // of onItemAdded, locks the batch, serial and matrix fields, and keeps the Delete button
    // visible.
    private String itemKey;
    // Non-null only when the dialog was opened by id for a MatrixItem. Its presence switches
    // onCreateDialog into variant-list mode, with one quantity row per variant.
    private List<AddressedItem> matrixItems;
    // Starting date for the expiry picker. onCreate seeds it from the entry's batch date, or from
    // today when there is none, so showExpiryPicker never receives null.
    private Date expiryDate;

    // Configuration
    private Configuration configuration;

    // Misc
    private DialogInterface.OnDismissListener onDismissListener;
    // Data sources are built from the current session in onCreate and released in onDismiss, so
    // they are valid only between those two callbacks.
    private RealmItemSearcher itemSearcher;
    private ItemDao itemDao;
    private StockRepository stockRepository;
    private ItemRecordStore itemRecordStore;
    private LocationPriceDao locationPriceDao;
    // Distinct X and Y values gathered from matrixItems when the filter button is pressed. They
    // are kept across presses, and the contains checks stop repeats.
    private List<String> filterXValues = new ArrayList<>();
    private List<String> filterYValues = new ArrayList<>();
    // Created only in variant-list mode. The filter listener and the variant-list Apply path both
    // depend on it being set.
    private MatrixItemAdapter matrixItemAdapter;

    // Shows the batch number and formatted expiry, or clears both for a null batch. It returns
    // early when the batch section is hidden, so a non-batch item never writes into these fields.
    private void fillBatchInfo(DatedEntry batch) {
        if (batchInfoContainer.getVisibility() == View.GONE) return;

        if (batch != null) {
            batchNoInput.setText(batch.getLabel());
            batchExpiryInput.setText(DateUtils.formatDate(batch.getDate2()));
        } else {
            batchNoInput.setText(null);
            batchExpiryInput.setText(null);
        }
    }

    // Maps the address's first line to the barcode field, its city to the X field and its zip to
    // the Y field. A null address clears all three.
    private void fillMatrixInfo(Address address) {
        if (matrixInfoContainer.getVisibility() == View.GONE) return;

        if (address != null) {
            matrixBarcodeInput.setText(address.getLine1());
            matrixXInput.setText(address.getCity());
            matrixYInput.setText(address.getZip());
        } else {
            matrixBarcodeInput.setText(null);
            matrixXInput.setText(null);
            matrixYInput.setText(null);
        }
    }

    // Zero means no quantity was given, so 1 is shown instead. For example, a new entry opened by
    // id passes 0 and shows 1, while an existing entry with weight 2.5 shows 2.5. In variant-list
    // mode the container is hidden and nothing is set.
    private void fillQuantity(double value) {
        if (quantitySelectorContainer.getVisibility() == View.GONE) return;

        quantitySelector.setCurrentValue(value == 0 ? 1d : value);
    }

    // Puts the serial's name in the serial number field and its code in the alternate serial
    // field, or clears both for null.
    private void fillSerialInfo(ItemLabels serial) {
        if (serialInfoContainer.getVisibility() == View.GONE) return;

        if (serial != null) {
            serialNoInput.setText(serial.getName());
            altSerialNoInput.setText(serial.getCode());
        } else {
            serialNoInput.setText(null);
            altSerialNoInput.setText(null);
        }
    }

    // Skipped when storage is disabled, because storageInputView is then unassigned. Otherwise the
    // storage, or null to clear it, goes to whichever storage view the mode selected.
    private void fillStorageInfo(Item storage) {
        if (storageInfoContainer.getVisibility() == View.GONE) return;

        if (storage != null) {
            storageInputView.setStorage(storage);
        } else {
            storageInputView.setStorage(null);
        }
    }

    // Wraps each variant in an ItemDetails, passing the variant as both the item and the address,
    // so the adapter can read barcode, city and zip from each row. The list is also stored in
    // matrixItems, which is what turns on variant-list mode later.
    private List<AddressedItem> loadMatrixItems(BaseItem item) {
        MatrixItem matrix = (MatrixItem) item;
        matrixItems = new ArrayList<>();

        for (MatrixVariantItem variant : matrix.getVariants()) {
            matrixItems.add(new ItemDetails(variant, null, variant, null, null));
        }

        return matrixItems;
    }

    // Builds a dialog for adding an entry by item id. onCreate follows the id path because
    // args.im.id is present, and an invalid storage is left out of the arguments, so the entry
    // then has no storage.
    public static ItemQuantityEditorDialog newInstance(Configuration config,
                                                       Long itemUid, Item storage) {

        ItemQuantityEditorDialog dialog = new ItemQuantityEditorDialog();

        Bundle args = new Bundle();
        args.putParcelable("args.cfg", config);
        args.putLong("args.im.id", itemUid);

        if (ItemValidator.isValid(storage)) {
            args.putParcelable("args.se", new SimpleItem(storage.getId2(),
                    storage.getTitle(), storage.getCode2()));
        }

        dialog.setArguments(args);
        return dialog;
    }

    // Builds a dialog for an existing entry, or for a new one when the key is null. No args.im.id
    // is written, so getLong falls back to -1 and onCreate rebuilds the entry from the parcelled
    // parts written below.
    public static ItemQuantityEditorDialog newInstanceForItem(Configuration config,
                                                              @Nullable String key,
                                                              WeightedItemDetails itemDetails,
                                                              Double cost) {
        ItemQuantityEditorDialog dialog = new ItemQuantityEditorDialog();

        Bundle args = new Bundle();
        args.putParcelable("args.cfg", config);
        args.putString("args.im.uid", key);
        args.putParcelable("args.im", new BaseItemParcel(itemDetails));

        // Details which are part of a WeightedItemDetail
        if (AddressValidator.isValid(itemDetails)) {
            args.putParcelable("args.mx", new SimpleAddress(itemDetails.getLine1(),
                    itemDetails.getCity(), itemDetails.getZip()));
        }
        if (ItemValidator2.hasName(itemDetails)) {
            args.putParcelable("args.sl", new SimpleItemLabels(itemDetails.getName(),
                    itemDetails.getCode()));
        }
        if (RecordValidator.isValid(itemDetails)) {
            args.putParcelable("args.bh", new SimpleDatedEntry(itemDetails.getLabel(),
                    itemDetails.getDate2(), itemDetails.getTag()));
        }
        if (ItemValidator.isValid(itemDetails)) {
            args.putParcelable("args.se", new SimpleItem(itemDetails.getId2(),
                    itemDetails.getTitle(), itemDetails.getCode2()));
        }

        // The quantity is stored only for Weighted details. Otherwise onCreate reads the default
        // 0, which fillQuantity displays as 1.
        if (itemDetails instanceof Weighted) {
            args.putDouble("args.qty", itemDetails.getWeight());
        }

        // The cost is optional. When it is present, bindItem shows it instead of the cost looked
        // up from the price tables.
        if (cost != null) {
            args.putDouble("args.it.ct", cost);
        }

        dialog.setArguments(args);
        return dialog;
    }

    // The filter dialog is shown as a child fragment, so its listener is attached here each time
    // the child is attached, including after recreation. Applying the filter narrows the adapter
    // to the chosen X and Y values.
    @Override
    public void onAttachFragment(@NonNull Fragment childFragment) {
        super.onAttachFragment(childFragment);
        if (childFragment instanceof MatrixFilterDialog) {
            ((MatrixFilterDialog)childFragment).setListener(new MatrixFilterDialog.MatrixFilterListener() {
                @Override
                public void onApply(List<String> focusedCities, List<String> focusedZipCodes) {
                    matrixItemAdapter.filterItems(focusedCities, focusedZipCodes);
                }
            });
        }
    }

    // Throws NullPointerException when no account is current. The price, stock and batch lookups
    // below go through this method to get the outlet from the account's contact id.
    protected final Account getStockTakeSession() {
        return Objects.requireNonNull(SessionManager.getInstance().getCurrentAccount());
    }

    // Opens the date picker preset to the year, month and day of expiryDate. A positive click
    // stores the chosen date and writes it, formatted, into the expiry field, where the Apply
    // handler parses it back.
    private void showExpiryPicker() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(expiryDate);

        MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();
        builder.setSelection(DateUtils.DateConverter.toMillis(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
        ));
        MaterialDatePicker<Long> picker = builder.build();
        picker.show(getChildFragmentManager(), picker.toString());

        picker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener<Long>() {
            @Override
            public void onPositiveButtonClick(Long selection) {
                Date activeDate = DateUtils.DateConverter.toDate(selection);
                expiryDate = activeDate;
                batchExpiryInput.setText(DateUtils.formatDate(activeDate));
            }
        });
    }

    // Fills the read-only header and price fields, then hands each optional part of the item to
    // its fill method. It is called once from onCreateDialog, after the sections have been hidden
    // or shown.
    private void bindItem(BaseItem item) {
        // Each stock type gets its own chip colour and label, and any type not listed here falls
        // to the unknown style.
        switch (item.getItemType()) {
            case BUNDLE:
                stockTypeChip.setChipBackgroundColorResource(R.color.com_obtevia_xilnex_module_item_color_stockType_bundle);
                stockTypeChip.setText(requireContext().getString(R.string.com_obtevia_xilnex_module_item_stockType_bundle));
                break;

            case MATRIX:
                stockTypeChip.setChipBackgroundColorResource(R.color.com_obtevia_xilnex_module_item_color_stockType_matrix);
                stockTypeChip.setText(requireContext().getString(R.string.com_obtevia_xilnex_module_item_stockType_matrix));
                break;

            case NORMAL:
                stockTypeChip.setChipBackgroundColorResource(R.color.com_obtevia_xilnex_module_item_color_stockType_normal);
                stockTypeChip.setText(requireContext().getString(R.string.com_obtevia_xilnex_module_item_stockType_normal));
                break;

            case PREPACK:
                stockTypeChip.setChipBackgroundColorResource(R.color.com_obtevia_xilnex_module_item_color_stockType_prepack);
                stockTypeChip.setText(requireContext().getString(R.string.com_obtevia_xilnex_module_item_stockType_prepack));
                break;

            case POSTPACK:
                stockTypeChip.setChipBackgroundColorResource(R.color.com_obtevia_xilnex_module_item_color_stockType_postpack);
                stockTypeChip.setText(requireContext().getString(R.string.com_obtevia_xilnex_module_item_stockType_postpack));
                break;

            case SERIAL:
                stockTypeChip.setChipBackgroundColorResource(R.color.com_obtevia_xilnex_module_item_color_stockType_serial);
                stockTypeChip.setText(requireContext().getString(R.string.com_obtevia_xilnex_module_item_stockType_serial));
                break;

            case SERVICE:
                stockTypeChip.setChipBackgroundColorResource(R.color.com_obtevia_xilnex_module_item_color_stockType_service);
                stockTypeChip.setText(requireContext().getString(R.string.com_obtevia_xilnex_module_item_stockType_service));
                break;

            case VOUCHER:
                stockTypeChip.setChipBackgroundColorResource(R.color.com_obtevia_xilnex_module_item_color_stockType_voucher);
                stockTypeChip.setText(requireContext().getString(R.string.com_obtevia_xilnex_module_item_stockType_voucher));
                break;

            case WEIGHTED:
                stockTypeChip.setChipBackgroundColorResource(R.color.com_obtevia_xilnex_module_item_color_stockType_weighted);
                stockTypeChip.setText(requireContext().getString(R.string.com_obtevia_xilnex_module_item_stockType_weighted));
                break;

            case RECIPE:
                stockTypeChip.setChipBackgroundColorResource(R.color.com_obtevia_xilnex_module_item_color_stockType_recipe);
                stockTypeChip.setText(requireContext().getString(R.string.com_obtevia_xilnex_module_item_stockType_recipe));
                break;

            default:
                stockTypeChip.setChipBackgroundColorResource(R.color.com_obtevia_xilnex_module_item_color_stockType_unknown);
                stockTypeChip.setText(requireContext().getString(R.string.com_obtevia_xilnex_module_item_stockType_unknown));
                break;
        }

        // Full name, short name and note fill the name, code and alternate lookup fields.
        itemNameInput.setText(item.getFullName());
        itemCodeInput.setText(item.getShortName());
        alternateLookupInput.setText(item.getNote());

        // Prices and on-hand stock are looked up only for a single item. This excludes a
        // MatrixItem opened in variant-list mode, where the secondary info section is hidden
        // anyway.
        if (!(item instanceof MatrixItem) && matrixItems == null) {
            ProductPrice productPrice = itemDao.findById(item.getItemId());
            LocationPrice locationPrice = locationPriceDao.findByItemAndOutlet(item.getItemId(), getStockTakeSession().getContact().getId());
            ItemSummary record = stockRepository.findByItemAndOutlet(item.getItemId(), getStockTakeSession().getContact().getId(), false, true);

            // When no stock summary exists for this outlet, the on-hand field stays empty. A
            // missing decimals setting means 0 fraction digits here and in the price fields below.
            if (record != null)
                currentOnHandInput.setText(NumberFormatter.format(record.getOnHandQuantity(), configuration.quantityDecimals == null ? 0 : configuration.quantityDecimals));

            // An outlet-specific price takes precedence. For example, a location price found for
            // this outlet supplies both the sales price and the cost, while the product price is
            // used only when no location price exists.
            double defaultPrice = locationPrice != null ? locationPrice.getDefaultPriceValue() : productPrice.getDefaultPrice();
            salesPriceInput.setText(NumberFormatter.format(defaultPrice, configuration.priceDecimals == null ? 0 : configuration.priceDecimals));

            uomInput.setText(productPrice.getComment());

            double customCost = locationPrice != null ? locationPrice.getCustomCostValue() : productPrice.getCustomCost();
            costInput.setText(NumberFormatter.format(customCost, configuration.priceDecimals == null ? 0 : configuration.priceDecimals));

            // For a single matrix variant that has a barcode, the values from the record found by
            // barcode and outlet replace the sales price and cost written above.
            if (item.getItemType() == StockType.MATRIX) {
                if (item instanceof AddressedItem && ((AddressedItem) item).getLine1() != null) {
                    ItemRecord remoteStockRecord = itemRecordStore.findByBarcodeAndOutlet(((AddressedItem) item).getLine1(), getStockTakeSession().getContact().getId());
                    salesPriceInput.setText(NumberFormatter.format(remoteStockRecord.getWeight(), configuration.priceDecimals == null ? 0 : configuration.priceDecimals));
                    costInput.setText(NumberFormatter.format(remoteStockRecord.getCost(), configuration.priceDecimals == null ? 0 : configuration.priceDecimals));
                }
            }
        }

        // The cost passed for an existing entry replaces the stored cost.
        if (getArguments() != null && getArguments().containsKey("args.it.ct")) {
            costInput.setText(NumberFormatter.format(getArguments().getDouble("args.it.ct"), configuration.priceDecimals == null ? 0 : configuration.priceDecimals));
        }

        // Each part is passed on only when its validator accepts it; otherwise null clears the
        // section. The casts require the bound item to implement DatedEntry, Address, ItemLabels
        // and Item, or a ClassCastException is thrown.
        fillBatchInfo(RecordValidator.isValid((DatedEntry) item) ? (DatedEntry) item : null);
        fillMatrixInfo(AddressValidator.isValid((Address) item) ? (Address) item : null);
        fillSerialInfo(ItemValidator2.hasName((ItemLabels) item) ? (ItemLabels) item : null);
        fillStorageInfo(ItemValidator.isValid((Item) item) ? (Item) item : null);
        fillQuantity(item instanceof Weighted ? ((Weighted) item).getWeight() : 0);
    }

    // Rebuilds the working entry from the arguments, so it runs again with the same arguments
    // after recreation. It must finish before onCreateDialog, which reads currentItem and
    // configuration.
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both factory methods set arguments, so a dialog created any other way fails here.
        if (getArguments() == null) {
            throw new IllegalStateException();
        }

        configuration = getArguments().getParcelable("args.cfg");
        if (configuration == null) {
            throw new IllegalStateException("Configuration not found");
        }

        // The same account backs the searcher and all four stores.
        Account session = SessionManager.getInstance().getCurrentAccount();

        // The searcher is tied to the account's contact, and refreshing is switched on before it
        // is used for the id lookup below.
        itemSearcher = new RealmItemSearcher(session);
        itemSearcher.setListener(session.getContact());
        itemSearcher.setRefreshing(true);

        itemDao = new ItemDao(session);
        stockRepository = new StockRepository(session);
        itemRecordStore = new ItemRecordStore(session);
        locationPriceDao = new LocationPriceDao(session);

        // Look up the item by its ID
        if (getArguments().getLong("args.im.id", -1) != -1) {
            // The id path: the item is fetched fresh from the searcher rather than taken from the
            // arguments.
            BaseItem item = itemSearcher.getItemById(getArguments().getLong("args.im.id"));

            // A MatrixItem fills matrixItems, which later hides the single-quantity controls and
            // shows one row per variant.
            if (item instanceof MatrixItem) {
                // Special handling for Matrix items
                loadMatrixItems(item);
            }

            // The item itself supplies its serial, matrix and batch parts when it implements those
            // types; the storage comes from args.se and is null when newInstance left it out.
            currentItem = new ItemDetails(item,
                    item instanceof ItemLabels ? (ItemLabels) item : null, // Serial
                    item instanceof Address ? (Address) item : null, // Matrix
                    item instanceof DatedEntry ? (DatedEntry) item : null, // Batch
                    getArguments().getParcelable("args.se")); // Storage
        }
        // To Edit the existing item, pass in the details as arguments
        else {
            // The edit path: itemKey may still be null here, which marks a new entry built from
            // details.
            itemKey = getArguments().getString("args.im.uid");

            BaseItem item = getArguments().getParcelable("args.im");
            if (item == null) {
                throw new IllegalStateException("Unable to extract item info");
            }

            // Parts missing from the arguments come back as null, and a missing quantity comes
            // back as 0.
            currentItem = new WeightedItemDetails(
                    item, // Item details
                    getArguments().getParcelable("args.sl"), // Serial
                    getArguments().getParcelable("args.mx"), // Matrix
                    getArguments().getParcelable("args.bh"), // Batch
                    getArguments().getParcelable("args.se"), getArguments().getDouble("args.qty")
            );
        }

        // Falls back to today so the expiry picker always has a date to open on.
        expiryDate = ((DatedEntry) currentItem).getDate2() == null ? new Date() : ((DatedEntry) currentItem).getDate2();

        // The listener is not parcelled. After the fragment is recreated it is null until the host
        // sets it again, so this check runs after the arguments are read and the dialog closes.
        if (resultListener == null) {
            Log.e(TAG, "Callback is required. To survive configuration changes, best " +
                    "to attach the callback in [Activity|Fragment]#onAttachFragment(fragment) callback by calling #setCallback(...)");
            Toast.makeText(requireContext(), "Callback not attached", Toast.LENGTH_SHORT).show();
            dismiss();
            return;
        }
    }

    // Clicks Apply from code, so the same validation and listener calls run as for a tap. It
    // requires the dialog to exist.
    public void confirm() {
        ((AlertDialog) requireDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    // Must be called before onCreate, for example when the child fragment is attached; otherwise
    // onCreate shows a toast and dismisses.
    public void setResultListener(ResultListener callback) {
        this.resultListener = callback;
    }

    public void setBatchValidator(BatchValidator validator) {

    }

    public void setSaveValidator(SaveValidator validator) {
        this.saveValidator = validator;
    }

    // Called from onDismiss, before the stores are closed.
    public void setOnDismissListener(DialogInterface.OnDismissListener callback) {
        this.onDismissListener = callback;
    }

    // Used only when Apply is pressed in variant-list mode.
    public void setStorageValidator(StorageValidator validator) {
        this.storageValidator = validator;
    }

    public void setSerialValidator(SerialValidator validator) {

    }

    // Button handlers are set here because the AlertDialog's buttons exist only once the dialog
    // has been shown.
    @Override
    public void onStart() {
        super.onStart();

        // Delete means nothing for an entry that has not been saved, so the neutral button is
        // hidden for new entries.
        if (itemKey == null) {
            ((AlertDialog) requireDialog()).getButton(AlertDialog.BUTTON_NEUTRAL).setVisibility(View.GONE);
        }

        ((AlertDialog) requireDialog()).getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            // This listener replaces the button's own handler, so the AlertDialog no longer closes
            // by itself on Apply. Each failed check below returns with the dialog still open, and
            // only the dismiss calls close it.
            @SuppressWarnings("ConstantConditions")
            @Override
            public void onClick(View v) {
                // Without a listener the values are thrown away, and the dialog simply closes at
                // the end.
                if (resultListener != null) {

                    // Variant-list mode: storage is checked once, and then one entry is built per
                    // row of the adapter.
                    if (matrixGroupSelectionView.getVisibility() == View.VISIBLE) {
                        if (storageValidator != null) {
                            if (!storageValidator.isValid(
                                    ItemQuantityEditorDialog.this,
                                    currentItem,
                                    configuration.storageEnabled ? storageInputView.getStorage() : null)) {
                                return;
                            }
                        }

                        // Filled in the adapter's map order. A row whose quantity is over the
                        // limit abandons the whole list, so nothing is reported.
                        List<WeightedItemDetails> collections = new ArrayList<>();

                        for (Map.Entry<AddressedItem, Double> entry : matrixItemAdapter.getQuantities().entrySet()) {
                            collections.add(new WeightedItemDetails(
                                    entry.getKey(),
                                    null,
                                    entry.getKey(),
                                    null,
                                    configuration.storageEnabled ? storageInputView.getStorage() : null,
                                    entry.getValue()));

                            // For example, with a maximum of 10 and rows of 4 and 12, the 12
                            // triggers the limit message, and no entries are sent, not even the 4.
                            if (configuration.maxQuantity != null && entry.getValue() > configuration.maxQuantity) {
                                DialogHelper.createDialog(
                                        requireContext(),
                                        null,
                                        getString(R.string.com_obtevia_xilnex_module_stockTake_qtyExceedLimit, NumberFormatter.format(configuration.maxQuantity, configuration.quantityDecimals == null ? 0 : configuration.quantityDecimals)),
                                        true,
                                        getString(R.string.general_dismiss),
                                        null).show();
                                collections.clear();
                                return;
                            }
                        }

                        // All variant quantities go out in one call, and no cost is sent on this
                        // path.
                        resultListener.onItemsSelected(collections);
                        dismiss();
                        return;
                    }

                    // A serial is built only when a serial number was typed; the alternate code
                    // may be empty.
                    String serialNo = serialNoInput.getText().toString().trim();
                    String serialAltCode = altSerialNoInput.getText().toString().trim();
                    ItemLabels serial = !serialNo.isEmpty() ?
                            new SimpleItemLabels(serialNo, serialAltCode) : null;

                    // Create enrichments
                    String batchNo = batchNoInput.getText().toString().trim();
                    // An expiry that cannot be parsed is ignored and leaves expiry null.
                    Date expiry = null;
                    if (batchExpiryInput.getText() != null) {
                        try {
                            expiry = DateUtils.parseDate(batchExpiryInput.getText().toString());
                        } catch (ParseException ignore) {
                        }
                    }

                    // A batch needs both a batch number and a parsed expiry. Either one missing
                    // drops the batch, and the account's contact id is stored with it.
                    DatedEntry batch = !batchNo.isEmpty() && expiry != null ?
                            new SimpleDatedEntry(batchNo, expiry, getStockTakeSession().getContact().getId()) : null;

                    // An empty or non-numeric cost, such as "abc", gives 0 rather than an error.
                    double cost = 0;
                    if (costInput.getText() != null) {
                        try {
                            cost = Double.parseDouble(costInput.getText().toString().trim());
                        } catch (NumberFormatException ignore) {
                        }
                    }

                    // The quantity limit is checked before the save validator, so the validator
                    // never sees a quantity over the limit.
                    if (configuration.maxQuantity != null && quantitySelector.getCurrentValue() > configuration.maxQuantity) {
                        DialogHelper.createDialog(
                                requireContext(),
                                null,
                                getString(R.string.com_obtevia_xilnex_module_stockTake_qtyExceedLimit, NumberFormatter.format(configuration.maxQuantity, configuration.quantityDecimals == null ? 0 : configuration.quantityDecimals)),
                                true,
                                getString(R.string.general_dismiss),
                                null).show();
                        return;
                    }

                    // Sees exactly the values that will be sent, so it can refuse duplicates or
                    // conflicts while the user can still correct them.
                    if (saveValidator != null) {
                        if (!saveValidator.isValid(
                                itemKey,
                                ItemQuantityEditorDialog.this,
                                currentItem,
                                currentItem instanceof Address ? (Address) currentItem : null,
                                serial,
                                batch,
                                configuration.storageEnabled ? storageInputView.getStorage() : null,
                                quantitySelector.getCurrentValue())) {
                            return;
                        }
                    }

                    // The matrix part is taken from the current item, not from the read-only X and
                    // Y fields, so those fields never change what is saved.
                    WeightedItemDetails weightedItem = new WeightedItemDetails(
                            currentItem, // Item details
                            serial, // Serial
                            currentItem instanceof Address ? (Address) currentItem : null, // Matrix
                            batch, // Batch
                            configuration.storageEnabled ? storageInputView.getStorage() : null,
                            quantitySelector.getCurrentValue()
                    );

                    // A key means the entry already exists and is replaced; without one a new
                    // entry is reported. The cost is passed in both cases, 0 when the field was
                    // empty.
                    if (itemKey != null) {
                        resultListener.onItemUpdated(itemKey, weightedItem, cost);
                    } else {
                        resultListener.onItemAdded(weightedItem, cost);
                    }
                }

                // Reached after a successful save, or when no listener is set.
                dismiss();
            }
        });

    }

    // Builds the form and decides which sections are shown from currentItem, itemKey, matrixItems
    // and configuration; the values are filled only at the end through bindItem.
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Inflated without a parent because the AlertDialog supplies the container through
        // setView.
        View content = LayoutInflater.from(requireContext()).inflate(R.layout.com_obtevia_xilnex_module_stocktake_dialog_item_quantity_editor, null, false);
        stockTypeChip = content.findViewById(R.id.vStockType);
        itemNameInput = content.findViewById(R.id.vItemName);
        itemCodeInput = content.findViewById(R.id.vItemCode);
        alternateLookupInput = content.findViewById(R.id.vAlternateLookup);
        secondaryInfoContainer = content.findViewById(R.id.vSecondaryInfoContainer);
        currentOnHandInput = content.findViewById(R.id.vCurrentOnHand);
        salesPriceInput = content.findViewById(R.id.vSalesPrice);
        uomInput = content.findViewById(R.id.vUom);
        TextInputLayout costLayout = content.findViewById(R.id.vCostLayout);
        costInput = content.findViewById(R.id.vCost);
        storageInfoContainer = content.findViewById(R.id.vStorageInfoContainer);
        batchInfoContainer = content.findViewById(R.id.vBatchInfoContainer);
        batchNoInput = content.findViewById(R.id.vBatchNo);
        batchExpiryInput = content.findViewById(R.id.vBatchExpiry);
        serialInfoContainer = content.findViewById(R.id.vSerialInfoContainer);
        serialNoInput = content.findViewById(R.id.vSerialNo);
        altSerialNoInput = content.findViewById(R.id.vAltSerialNo);
        matrixInfoContainer = content.findViewById(R.id.vMatrixInfoContainer);
        matrixBarcodeInput = content.findViewById(R.id.vMatrixBarcode);
        matrixXInput = content.findViewById(R.id.vMatrixX);
        matrixYInput = content.findViewById(R.id.vMatrixY);
        matrixGroupSelectionView = content.findViewById(R.id.vMatrixGroupSelectionView);
        matrixFilterButton = content.findViewById(R.id.vBtnMatrixFilter);
        recyclerView = content.findViewById(R.id.vRecyclerView);
        quantitySelectorContainer = content.findViewById(R.id.vQuantitySelectorContainer);
        quantitySelector = content.findViewById(R.id.vQuantitySelector);

        // Populate config as per arguments data
        if (!currentItem.isBatch()) {
            // A hidden section makes fillBatchInfo return early.
            batchInfoContainer.setVisibility(View.GONE);
        } else {
            batchExpiryInput.setOnClickListener(this);

            // For an existing entry the batch number is locked, but the expiry can still be
            // picked.
            if (itemKey != null) {
                batchNoInput.setEnabled(false);
            } else {
                batchExpiryInput.setOnClickListener(this);
            }
        }

        // The serial section appears only for SERIAL items and is read-only when an existing entry
        // is edited.
        if (currentItem.getItemType() != StockType.SERIAL) {
            serialInfoContainer.setVisibility(View.GONE);
        } else if (itemKey != null) {
            serialNoInput.setEnabled(false);
            altSerialNoInput.setEnabled(false);
        }

        // Modes 0, 1 and 2 each pick one storage view and hide the other two; the choice decides
        // what storageInputView refers to.
        if (!configuration.storageEnabled) {
            storageInfoContainer.setVisibility(View.GONE);
        } else {
            switch (configuration.storageMode) {
                case 0: {
                    storageInputView = content.findViewById(R.id.vCellInputView);

                    content.findViewById(R.id.vRemoteCellInputView).setVisibility(View.GONE);
                    content.findViewById(R.id.vShelfInputView).setVisibility(View.GONE);
                    break;
                }

                case 1: {
                    storageInputView = content.findViewById(R.id.vShelfInputView);

                    content.findViewById(R.id.vCellInputView).setVisibility(View.GONE);
                    content.findViewById(R.id.vRemoteCellInputView).setVisibility(View.GONE);
                    break;
                }

                case 2: {
                    storageInputView = content.findViewById(R.id.vRemoteCellInputView);

                    content.findViewById(R.id.vCellInputView).setVisibility(View.GONE);
                    content.findViewById(R.id.vShelfInputView).setVisibility(View.GONE);
                    break;
                }
            }
        }

        // INVISIBLE hides the cost field but keeps its space in the layout.
        if (!configuration.costEnabled) {
            costLayout.setVisibility(View.INVISIBLE);
        } else {
            costLayout.setVisibility(View.VISIBLE);
        }

        // The matrix fields appear only when editing a single matrix-type entry, not in
        // variant-list mode, and they are locked for an existing entry.
        if (currentItem.getItemType() == StockType.MATRIX && matrixItems == null) {
            if (itemKey != null) {
                matrixBarcodeInput.setEnabled(false);
                matrixXInput.setEnabled(false);
                matrixYInput.setEnabled(false);
            }

        } else {
            matrixInfoContainer.setVisibility(View.GONE);
        }

        // Variant-list mode hides the single quantity selector and the price and stock section.
        // With the selector hidden, fillQuantity does nothing and the quantity options below are
        // skipped.
        if (matrixItems == null) {
            matrixGroupSelectionView.setVisibility(View.GONE);
        } else {
            quantitySelectorContainer.setVisibility(View.GONE);
            secondaryInfoContainer.setVisibility(View.GONE);

            matrixFilterButton.setOnClickListener(this);
            matrixItemAdapter = new MatrixItemAdapter(matrixItems);
            // Passes the same limit the Apply handler checks, so the adapter knows it too.
            if (configuration.maxQuantity != null) {
                matrixItemAdapter.setMaxQuantity(configuration.maxQuantity);
            }

            recyclerView.setAdapter(matrixItemAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
            recyclerView.addItemDecoration(new DividerItemDecoration(requireContext(), LinearLayout.VERTICAL));
        }

        // Configure Quantity view
        if (quantitySelectorContainer.getVisibility() == View.VISIBLE) {
            // Options left unset in the configuration keep the selector's own defaults.
            quantitySelector.setEnabled(configuration.quantityEnabled);
            quantitySelector.setFloatEnabled(configuration.floatEnabled);

            if (configuration.quantityDecimals != null) {
                quantitySelector.setMaximumFractionDigits(configuration.quantityDecimals);
            }

            if (configuration.stepSize != null) {
                quantitySelector.setStepSize(configuration.stepSize);
            }

            if (configuration.minValue != null) {
                quantitySelector.setMinValue(configuration.minValue);
            }
        }

        // Must come after the visibility decisions above, because each fill method skips hidden
        // sections.
        bindItem(currentItem);

        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setView(content);
        // No listener is given here, because onStart installs one that can keep the dialog open.
        builder.setPositiveButton(R.string.general_apply, null);
        builder.setNegativeButton(R.string.general_cancel, null);
        // The key is passed as is. The button is hidden in onStart when the key is null, and the
        // dialog closes after this handler.
        builder.setNeutralButton(R.string.general_delete, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (resultListener != null) {
                    resultListener.onItemRemoved(itemKey);
                }
            }
        });

        return builder.create();
    }
    // Shared handler for the expiry field and the matrix filter button, told apart by view id.
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.vBatchExpiry) {
            showExpiryPicker();

        } else if (v.getId() == R.id.vBtnMatrixFilter) {

            // Collects each distinct city and zip across the variants. For example, cities A, A, B
            // give the list [A, B]; repeat presses add nothing new.
            for (AddressedItem item : matrixItems) {
                if (!filterXValues.contains(item.getCity())) {
                    filterXValues.add(item.getCity());
                }

                if (!filterYValues.contains(item.getZip())) {
                    filterYValues.add(item.getZip());
                }
            }

            // Copies are passed, so the filter dialog cannot change these lists.
            MatrixFilterDialog.newInstance(new ArrayList<>(filterXValues), new ArrayList<>(filterYValues)).show(getChildFragmentManager(), null);
        }
    }

    // Runs for every way the dialog closes, including the dismiss in onCreate when no listener is
    // set.
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }

        // Releases the sources opened in onCreate; a dismissed instance should not be shown again.
        itemSearcher.dispose();
        itemDao.close();
        stockRepository.close();
        locationPriceDao.close();
        itemRecordStore.close();
    }

    // Immutable set of options, parcelled into the arguments so it survives recreation. It is
    // built only through the Builder or read back from a Parcel.
    public static class Configuration implements Parcelable {

        /**
         * Required by Parcelable; it rebuilds instances through the Parcel constructor.
         */
        public static final Creator<Configuration> CREATOR = new Creator<Configuration>() {
            @Override
            public Configuration createFromParcel(Parcel in) {
                return new Configuration(in);
            }

            @Override
            public Configuration[] newArray(int size) {
                return new Configuration[size];
            }
        };

        /**
         * Decides whether the storage section and storageMode are used. When it is false,
         * storageInputView stays unassigned and storage is sent as null.
         */
        private final boolean storageEnabled;
        private final boolean costEnabled;
        private final int storageMode;
        private final boolean batchEnabled;
        private final boolean serialEnabled;
        private final boolean quantityEnabled;

        private final boolean floatEnabled; // Whether to allow float quantity
        private final Integer priceDecimals;
        private final Integer quantityDecimals;

        private final Double stepSize;
        private final Double minValue;
        /**
         * Null means no upper limit. When it is set, both save paths reject quantities above it
         * and show the formatted limit.
         */
        private final Double maxQuantity;

        /**
         * Private, so outside code must go through the Builder.
         */
        private Configuration(boolean storageEnabled,
                              boolean costEnabled,
                              int storageMode, boolean batchEnabled,
                              boolean serialEnabled,
                              boolean quantityEnabled,
                              boolean floatEnabled,
                              Integer priceDecimals,
                              Integer quantityDecimals,
                              Double stepSize,
                              Double minValue,
                              Double maxQuantity) {
            this.storageEnabled = storageEnabled;
            this.costEnabled = costEnabled;
            this.storageMode = storageMode;
            this.batchEnabled = batchEnabled;
            this.serialEnabled = serialEnabled;
            this.quantityEnabled = quantityEnabled;
            this.floatEnabled = floatEnabled;
            this.priceDecimals = priceDecimals;
            this.quantityDecimals = quantityDecimals;
            this.stepSize = stepSize;
            this.minValue = minValue;
            this.maxQuantity = maxQuantity;
        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them; changing one side
         * without the other scrambles the values.
         */
        protected Configuration(Parcel in) {
            storageEnabled = in.readByte() != 0;
            costEnabled = in.readByte() != 0;
            storageMode = in.readInt();
            batchEnabled = in.readByte() != 0;
            serialEnabled = in.readByte() != 0;
            quantityEnabled = in.readByte() != 0;
            floatEnabled = in.readByte() != 0;
            // readValue returns the boxed value, or null when null was written, so an unset option
            // stays unset after the round trip.
            priceDecimals = (Integer) in.readValue(Integer.class.getClassLoader());
            quantityDecimals = (Integer) in.readValue(Integer.class.getClassLoader());
            stepSize = (Double) in.readValue(Double.class.getClassLoader());
            minValue = (Double) in.readValue(Double.class.getClassLoader());
            maxQuantity = (Double) in.readValue(Double.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Booleans go out as single bytes of 1 or 0, and the constructor turns any non-zero
            // byte back into true.
            dest.writeByte((byte)(storageEnabled ? 1 : 0));
            dest.writeByte((byte)(costEnabled ? 1 : 0));
            dest.writeInt(storageMode);
            dest.writeByte((byte)(batchEnabled ? 1 : 0));
            dest.writeByte((byte)(serialEnabled ? 1 : 0));
            dest.writeByte((byte)(quantityEnabled ? 1 : 0));
            dest.writeByte((byte)(floatEnabled ? 1 : 0));
            // writeValue is used because these options may be null.
            dest.writeValue(priceDecimals);
            dest.writeValue(quantityDecimals);
            dest.writeValue(stepSize);
            dest.writeValue(minValue);
            dest.writeValue(maxQuantity);
        }

        /**
         * Fluent builder; each setter returns the same Builder so calls can be chained before
         * build.
         */
        public static class Builder {

            /**
             * Defaults turn on storage, cost, batch, quantity editing and fractional quantities,
             * with storage mode 0. Options without a setter always keep these values.
             */
            private boolean storageEnabled = true;
            private boolean costEnabled = true;
            private int storageMode;
            private boolean batchEnabled = true;
            private boolean serialEnabled = false;
            private boolean quantityEnabled = true;
            private boolean floatEnabled = true;
            private Integer priceDecimals = null;
            private Integer quantityDecimals = null;

            private Double stepSize = null;
            private Double minValue = null;
            private Double maxQuantity = null;

            /**
             * Copies the current builder values into a new Configuration, so later setter calls do
             * not change one already built.
             */
            public Configuration build() {
                return new Configuration(
                        storageEnabled,
                        costEnabled,
                        storageMode,
                        batchEnabled,
                        serialEnabled,
                        quantityEnabled,
                        floatEnabled,
                        priceDecimals,
                        quantityDecimals,
                        stepSize,
                        minValue,
                        maxQuantity);
            }

            public Builder setCostEnabled(boolean costEnabled) {
                this.costEnabled = costEnabled;
                return this;
            }

            public Builder setStorageEnabled(boolean storageEnabled) {
                this.storageEnabled = storageEnabled;
                return this;
            }

            public Builder setPriceDecimals(Integer value) {
                this.priceDecimals = value;
                return this;
            }

            public Builder setQuantityDecimals(Integer value) {
                this.quantityDecimals = value;
                return this;
            }

            public Builder setMaxQuantity(Double value) {
                this.maxQuantity = value;
                return this;
            }

            // 0 = cell input, 1 = shelf input, 2 = remote cell input
            public Builder setStorageMode(int value) {
                this.storageMode = value;
                return this;
            }
        }
    }

    // Receives the dialog, the current item and the selected storage, which is null when storage
    // is disabled; false keeps the dialog open.
    @FunctionalInterface
    public interface StorageValidator {
        boolean isValid(ItemQuantityEditorDialog dialog, BaseItem item, Item storage);
    }

    @FunctionalInterface
    public interface SerialValidator {
        boolean isValid(ItemQuantityEditorDialog dialog, BaseItem item, ItemLabels labels);
    }

    @FunctionalInterface
    public interface BatchValidator {
        boolean isValid(ItemQuantityEditorDialog dialog, BaseItem item, DatedEntry batch);
    }

    // Receives every value of the single-entry result before it is sent; the key is null for a new
    // entry.
    @FunctionalInterface
    public interface SaveValidator {
        boolean isValid(String key, ItemQuantityEditorDialog dialog, BaseItem details,
                        Address matrixInfo, ItemLabels serialInfo, DatedEntry batchInfo,
                        Item storage, double quantity);
    }

    // Implemented by the host to receive what the dialog produces; exactly one method is called
    // per Apply or Delete.
    public interface ResultListener {
        /**
         * Variant-list mode: one entry per variant row, with storage attached when enabled.
         */
        void onItemsSelected(List<WeightedItemDetails> collections);
        /**
         * Single-entry mode with no key; the cost is the parsed cost field, or 0.
         */
        void onItemAdded(WeightedItemDetails info, @Nullable Double costPerUnit);
        /**
         * Single-entry mode for an existing key, with the edited entry replacing the old one.
         */
        void onItemUpdated(String key, WeightedItemDetails details, @Nullable Double costPerUnit);
        /**
         * Called from the Delete button, which is shown only when a key exists.
         */
        void onItemRemoved(String key);
    }
}
