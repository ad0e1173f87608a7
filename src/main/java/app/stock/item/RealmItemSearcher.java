/*
 * Finds inventory products in a per-user Realm database, either by resolving one scanned code to a
 * single typed item or by running a free-text search that returns a list. searchByScanCode tries
 * up to seven lookups in a fixed order: barcode table, item code, alternate lookup, brand name
 * mapped to a serial, serial sku, pack barcode and numeric id. Each lookup is enabled by one bit
 * of a flag mask, and each after the first runs only while no product has been found. The outcome
 * goes to a ResultHandler, or to a disambiguation dialog when a barcode matches several rows.
 * loadItems builds one compound Realm query from the text and the current filters. Both searches
 * read the filter state set through the ItemSession setters, and dispose closes the Realm and
 * every repository, after which queries on the closed Realm throw.
 */
package app.stock.item;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.TimingLogger;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.session.Session;
import app.cache.model.Contact;
import app.cache.session.Account;
import com.obtevia.xilnex.minventory.R;
import app.item.SimpleDatedEntry;
import app.item.StringIds;
import app.inventory.model.BarcodeEntry;
import app.inventory.model.Brand;
import app.inventory.model.ItemDao;
import app.inventory.model.ItemRecord;
import app.inventory.model.ItemRecordStore;
import app.inventory.model.ItemRepository;
import app.inventory.model.ItemStore;
import app.inventory.model.ItemSummary;
import app.inventory.model.ItemVariant;
import app.inventory.model.ItemVariantRepository;
import app.inventory.model.ProductPrice;
import app.inventory.model.StockBatch;
import app.inventory.model.StockRepository;
import app.ui.lookup.BarcodeLookupAdapter;

import app.common.LogTags;

import com.obtevia.widget.ErrorRetryView;
import com.obtevia.xilnex.module.item.internal.RealmItemProvider;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import static io.realm.Case.INSENSITIVE;

public class RealmItemSearcher implements ItemSession {

    private final static String TAG = LogTags.tag("RealmItemSearcher");

    /**
     * Each repository is opened for the same user as the Realm in the constructor and closed in
     * dispose.
     */
    private final ItemDao itemRepository;
    private final ItemRecordStore packRepository;
    private final ItemVariantRepository batchRepository;
    private final ItemRepository barcodeRepository;
    private final StockRepository stockRepository;
    private final ItemStore serialRepository;
    /**
     * Shared by both searches and handed to the disambiguation adapter; Realm objects read from it
     * stay valid only until dispose closes it.
     */
    private final Realm realm;

    /**
     * Filter switches: excludeDisabled is set through setRefreshing, includePostpack through
     * setBusy and prepackOnly through setCompact. prepackOnly affects only loadItems.
     */
    private boolean excludeDisabled = false;
    private boolean includePostpack = true;
    private boolean prepackOnly = false;
    private boolean disposed;
    /**
     * Set through setListener and read back through getListener. When it is null, no outlet
     * condition is added to any query and the adjustment check in searchByScanCode is skipped.
     */
    private Contact outlet;
    /**
     * Set through setFilter and read only by loadItems; null or empty means no vendor condition.
     */
    private String vendorCode;

    public RealmItemSearcher(Account user) {
        realm = RealmItemProvider.getRealm(user);
        itemRepository = new ItemDao(user);
        packRepository = new ItemRecordStore(user);
        batchRepository = new ItemVariantRepository(user);
        barcodeRepository = new ItemRepository(user);
        stockRepository = new StockRepository(user);
        serialRepository = new ItemStore(user);
    }

    /**
     * value is trimmed before any lookup. A null value is reported as handleText(null) without
     * touching the database. A non-null uiContext is what allows the multi-match dialog; without
     * it the first barcode match is used.
     */
    private void searchByScanCode(@Nullable final String value,
                                  final int flags,
                                  @NonNull final ResultHandler resultHandler,
                                  @Nullable Context uiContext) {

        if (value == null) {
            resultHandler.handleText(null);
            return;
        }

        // no flags means every lookup (all seven bits)
        int defaultFlags = flags != 0 ? flags : 127;

        final String query = value.trim();

        // TimingLogger writes only when VERBOSE logging is enabled for TAG, so the timing split
        // costs nothing otherwise.
        TimingLogger logger = new TimingLogger(TAG, "searchByScanCode");
        // Secondary matches collected alongside the product: serial comes from steps 8 and 16,
        // pack from steps 1 and 32, and batch only from step 1. Later they feed createItem or
        // setCatalog.
        ItemVariant serial = null; ItemRecord pack = null; StockBatch batch = null;
        ProductPrice item = null;

        // The body runs exactly once. Because every step after the first checks item == null, the
        // first step that finds a product wins.
        do {

            // 1: barcode table
            if (hasFlag(defaultFlags, 1)) {
                // Every barcode row for the code is returned. The row count decides between a
                // single match, a dialog, or a toast paired with the first match.
                final List<BarcodeEntry> results = barcodeRepository.findByBarcode(query);
                // With two or more matches and a UI context, the choice is handed to a dialog and
                // this method returns without calling the handler. The dialog's adapter reports
                // the pick instead.
                if (results.size() > 1 && uiContext != null) {
                    createDisambiguationDialog(uiContext, query, resultHandler).show();
                    return;
                }
                if (results.size() == 1) {
                    // A single row names the product by its category id. Its optional fields then
                    // select a pack by supplier id, a batch by name when there is no sku, or a
                    // pack whose barcode is the sku.
                    final BarcodeEntry result = results.get(0);
                    item = itemRepository.findById(result.getCategoryId());
                    if (item != null) {
                        if (result.getSupplierId() != null) {
                            // The pack row must belong to this product (remoteId) and to the
                            // supplier id (localId). When an outlet is set, its code must also
                            // match the outlet id, ignoring case.
                            RealmQuery<ItemRecord> recordsRealmQuery = realm.where(ItemRecord.class)
                                    .equalTo("remoteId", result.getCategoryId())
                                    .equalTo("localId", result.getSupplierId());
                            if (getListener() != null) {
                                recordsRealmQuery = recordsRealmQuery.equalTo("code", getListener().getId(), INSENSITIVE);
                            }
                            pack = recordsRealmQuery.findFirst();
                        } else if (TextUtils.isEmpty(result.getSku())) {
                            // An empty name leaves batch null, so the plain product is used.
                            if (!TextUtils.isEmpty(result.getName())) {
                                // batchNo is compared ignoring case, while the outlet id must
                                // match exactly.
                                RealmQuery<StockBatch> batchRealmQuery = realm.where(StockBatch.class)
                                        .equalTo("itemId", result.getCategoryId())
                                        .equalTo("batchNo", result.getName(), INSENSITIVE);
                                if (getListener() != null) {
                                    batchRealmQuery = batchRealmQuery.equalTo("outletId", getListener().getId());
                                }
                                batch = batchRealmQuery.findFirst();
                            }

                        } else {
                            // The row's sku is taken as the barcode of one of this product's
                            // packs.
                            RealmQuery<ItemRecord> recordsRealmQuery = realm.where(ItemRecord.class)
                                    .equalTo("remoteId", result.getCategoryId())
                                    .equalTo("barcode", result.getSku(), INSENSITIVE);
                            if (getListener() != null) {
                                recordsRealmQuery = recordsRealmQuery.equalTo("code", getListener().getId(), INSENSITIVE);
                            }
                            pack = recordsRealmQuery.findFirst();
                        }
                    }
                }
                // Reached only when uiContext is null, because the dialog path has already
                // returned. The first row's product is kept, and a long toast built from the
                // session context names its id.
                if (results.size() > 1) {
                    final BarcodeEntry result = results.get(0);
                    item = itemRepository.findById(result.getCategoryId());

                    final Context ctx = Session.getContext();
                    Toast.makeText(
                            ctx,
                            ctx.getString(
                                    StringIds.com_obtevia_xilnex_module_item_multipleBarcodeItemConflict,
                                    Long.toString(result.getCategoryId())
                            ),
                            Toast.LENGTH_LONG
                    ).show();
                }
            }

            // 2: item code
            if (hasFlag(defaultFlags, 2) && item == null) {
                // Exact case-insensitive match on itemCode. It can drop disabled products and
                // Postpack stock types; findFirst keeps the first row Realm returns.
                RealmQuery<ProductPrice> productRealmQuery = realm.where(ProductPrice.class).equalTo("itemCode", query, INSENSITIVE);
                if (excludeDisabled) productRealmQuery = productRealmQuery.equalTo("disable", false);
                if (!includePostpack) {
                    productRealmQuery = productRealmQuery.notEqualTo("stockType", "Postpack", INSENSITIVE);
                }
                item = productRealmQuery.findFirst();
            }

            // 4: alternate lookup code
            if (hasFlag(defaultFlags, 4) && item == null) {
                // Same filters as the item code step, applied to alternateLookup instead.
                RealmQuery<ProductPrice> productRealmQuery = realm.where(ProductPrice.class).equalTo("alternateLookup", query, INSENSITIVE);
                if (excludeDisabled) productRealmQuery = productRealmQuery.equalTo("disable", false);
                if (!includePostpack)
                        productRealmQuery = productRealmQuery.notEqualTo("stockType", "Postpack", INSENSITIVE);
                item = productRealmQuery.findFirst();
            }

            // 8: alternate unique id mapped to a serial
            if (hasFlag(defaultFlags, 8) && item == null) {
                // The scanned text is matched to a Brand name, then the serial whose sku equals
                // that brand's code is found. For example, scanning a brand named "A1" with code
                // "S9" selects the variant with sku "S9".
                final Brand brand = realm.where(Brand.class)
                        .equalTo("name", query, INSENSITIVE)
                        .findFirst();
                serial = brand == null ? null : realm.where(ItemVariant.class)
                        .equalTo("sku", brand.getCode(), INSENSITIVE).findFirst();
                if (serial != null) {
                    item = itemRepository.findById(serial.getItemId());
                }
                // A serial whose product cannot be loaded is dropped, so it is never paired with a
                // product found by a later step.
                if (item == null) {
                    serial = null;
                }
            }

            // 16: serial unique id
            if (hasFlag(defaultFlags, 16) && item == null) {
                // Here the scanned text itself must equal a variant sku, ignoring case.
                serial = realm.where(ItemVariant.class)
                        .equalTo("sku", query, INSENSITIVE).findFirst();
                if (serial != null) {
                    item = itemRepository.findById(serial.getItemId());
                }
                if (item == null) {
                    serial = null;
                }
            }

            // 32: pack barcode
            if (hasFlag(defaultFlags, 32) && item == null) {
                // The product comes from the pack's remoteId. A pack whose product is missing is
                // cleared below, just like a serial.
                final RealmQuery<ItemRecord> recordsRealmQuery = realm.where(ItemRecord.class)
                        .equalTo("barcode", query, INSENSITIVE);
                if (getListener() != null) {
                    // RealmQuery adds each condition to the same query object, so the returned
                    // reference need not be kept here.
                    recordsRealmQuery.equalTo("code", getListener().getId());
                }
                pack = recordsRealmQuery.findFirst();
                if (pack != null) {
                    item = itemRepository.findById(pack.getRemoteId());
                }
                if (item == null) {
                    pack = null;
                }
            }

            // 64: numeric item id
            if (hasFlag(defaultFlags, 64) && item == null) {
                // Text that does not parse, or a number of zero or below, skips this step. For
                // example, "00042" parses to 42 and is looked up by id.
                long id = -1;
                try {
                    id = Long.parseLong(query);
                } catch (NumberFormatException ignore) {
                }
                if (id > 0)
                    item = itemRepository.findById(id);
            }

        } while (false);

        logger.addSplit("search completed");
        logger.dumpToLog();

        // A product with no adjustment rows is reported as plain text instead of an item.
        if (item != null && item.getAdjustments().size() < 1) {
            resultHandler.handleText(query);
            return;
        }

        // With an outlet set, the product is kept only if an adjustment names that outlet
        // (ignoring case) or names none. For example, adjustments only for "B2" with outlet "B1"
        // end in handleText.
        if (item != null && item.getAdjustments().size() > 0 && outlet != null) {
            boolean contactLocked = false;
            for (ItemSummary itemSummary : item.getAdjustments()) {
                if (outlet.getId().equalsIgnoreCase(itemSummary.fetchName()) ||
                        TextUtils.isEmpty(itemSummary.fetchName())) contactLocked = true;
            }
            if (!contactLocked) {
                resultHandler.handleText(query);
                return;
            }
        }

        // createItem receives whatever serial, pack and scanned text were found. A null return,
        // including when no product was found, is reported as text.
        final BaseItem result = (BaseItem) ItemResultUtil.createItem(this, item, serial, pack, query);

        if (result == null) {
            resultHandler.handleText(query);
            return;
        }

        if (excludeDisabled && result.getStockRecord().isEnabled()) {
            resultHandler.handleText(query);
            return;
        }

        // With Postpack excluded, a result whose stock record getEmail equals "Postpack", ignoring
        // case, is reported as text.
        if (!includePostpack && result.getStockRecord().getEmail().equalsIgnoreCase("Postpack")) {
            resultHandler.handleText(query);
            return;
        }

        // A batch from the barcode step is attached as a dated catalog entry holding batch number,
        // expiry date and outlet id.
        if (batch != null) {
            result.setCatalog(new SimpleDatedEntry(
                    batch.getBatchNo(),
                    batch.getExpiryDate(),
                    batch.getOutletId()
            ));
        }

        ItemResultUtil.deliverResult(result, resultHandler);
    }

    /**
     * Sets includePostpack; false makes both searches drop items whose stock type is Postpack.
     */
    @Override
    public void setBusy(boolean busy) {
        includePostpack = busy;
    }

    /**
     * Sets excludeDisabled. This adds disable == false to the scan lookups and the active-stock
     * groups in loadItems.
     */
    @Override
    public void setRefreshing(boolean excludePrepack) {
        excludeDisabled = excludePrepack;
    }

    @Override
    public void setListener(Contact outlet) {
        this.outlet = outlet;
    }

    @Override
    public Contact getListener() {
        return this.outlet;
    }

    /**
     * disposed is set before closing. The Realm closes first, which invalidates any Realm objects
     * already handed out from it.
     */
    @Override
    public void dispose() {
        disposed = true;
        realm.close();
        itemRepository.close();
        packRepository.close();
        batchRepository.close();
        barcodeRepository.close();
        stockRepository.close();
        serialRepository.close();
    }

    /**
     * vendorCode is read on each loadItems call, so a change applies from the next search.
     */
    @Override
    public void setFilter(String vendorId) {
        vendorCode = vendorId;
    }

    /**
     * queryText must be non-null, since it is trimmed immediately. maxRows of 0 means no limit.
     */
    @Override
    public List<Item> loadItems(String queryText, boolean compressWildcard, int maxRows) {

        final String query = queryText.trim();
        TimingLogger logger = new TimingLogger(TAG, "searchItemByQuery");

        // A numeric query also matches by id. Text that does not parse leaves itemId at 0, so no
        // id condition is added.
        long itemId = 0l;
        try {
            itemId = Long.parseLong(query);
        } catch (NumberFormatException e) {
            // ignore exception when parse failed
        }

        // Replace spaces with asterisk wildcards
        String asteriskQuery = compressWildcard ? query.replace(' ', '*') : query;


        // Conditions added outside a group are combined with AND, so each filter block below
        // narrows the text match.
        final RealmQuery<ProductPrice> productRealmQuery = realm.where(ProductPrice.class);

        // The text matches the id, an itemName holding the words in order with anything between
        // them, or a substring of itemCode or alternateLookup. For example, "red shirt" with
        // compressWildcard becomes "*red*shirt*".
        productRealmQuery.beginGroup(); //start
        if (itemId > 0) {
            productRealmQuery.equalTo("id", itemId);
        }
        productRealmQuery.or(); // OR
        productRealmQuery.like("itemName", "*" + asteriskQuery + "*", INSENSITIVE);
        productRealmQuery.or(); // OR
        productRealmQuery.contains("itemCode", query, INSENSITIVE);
        productRealmQuery.or(); // OR
        productRealmQuery.contains("alternateLookup", query, INSENSITIVE);
        productRealmQuery.endGroup(); //end

        // A positive numeric vendor code matches either the product's vendorCode or a discount
        // linked to that id. Any other code matches vendorCode alone, and a code that fails to
        // parse is also logged.
        if (!TextUtils.isEmpty(vendorCode)) {
            long vnId = 0;
            try {
                vnId = Long.parseLong(vendorCode);
            } catch (Exception e) {
                Log.e(TAG, "search: convert long failed");
            }
            if (vnId > 0) {
                productRealmQuery.beginGroup().equalTo("vendorCode", vendorCode).or();
                productRealmQuery.equalTo("discounts.linkedId", vnId);
                productRealmQuery.endGroup();
            } else {
                productRealmQuery.equalTo("vendorCode", vendorCode);
            }
        }

        // Branch-assortment items must have an active stock row at this outlet. Other items need
        // an active stock row that is at this outlet or has no outlet. Each beginGroup() is matched by one
        // endGroup(), so the three closing calls end all three groups.
        if (excludeDisabled && outlet!=null) {
            productRealmQuery.beginGroup();
            productRealmQuery.beginGroup();
            productRealmQuery.equalTo("disable", false);
            productRealmQuery.equalTo("isBranchAssortment", true);
            productRealmQuery.equalTo("stocks.reviewNeeded", true);
            productRealmQuery.equalTo("stocks.name", outlet.getId());
            productRealmQuery.endGroup();
            productRealmQuery.or();
            productRealmQuery.beginGroup();
            productRealmQuery.equalTo("disable", false);
            productRealmQuery.equalTo("isBranchAssortment", false);
            productRealmQuery.equalTo("stocks.reviewNeeded", true);
            productRealmQuery.beginGroup();
            productRealmQuery.equalTo("stocks.name", outlet.getId());
            productRealmQuery.or();
            productRealmQuery.isEmpty("stocks.name");
            productRealmQuery.endGroup();
            productRealmQuery.endGroup();
            productRealmQuery.endGroup();
        } else if (excludeDisabled) {
            // Without an outlet, only enabled non-branch-assortment items are kept, and they need
            // an outlet-less stock row with reviewNeeded set.
            productRealmQuery.beginGroup();
            productRealmQuery.equalTo("disable", false);
            productRealmQuery.equalTo("isBranchAssortment", false);
            productRealmQuery.isEmpty("stocks.name");
            productRealmQuery.equalTo("stocks.reviewNeeded", true);
            productRealmQuery.endGroup();
        } else if (outlet!=null) {
            // Applies the same branch-assortment rule as the first block, without the disable and
            // reviewNeeded conditions.
            productRealmQuery.beginGroup();
            productRealmQuery.beginGroup();
            productRealmQuery.equalTo("isBranchAssortment", true);
            productRealmQuery.equalTo("stocks.name", outlet.getId());
            productRealmQuery.endGroup();
            productRealmQuery.or();
            productRealmQuery.beginGroup();
            productRealmQuery.equalTo("isBranchAssortment", false);
            productRealmQuery.beginGroup();
            productRealmQuery.equalTo("stocks.name", outlet.getId());
            productRealmQuery.or();
            productRealmQuery.isEmpty("stocks.name");
            productRealmQuery.endGroup();
            productRealmQuery.endGroup();
            productRealmQuery.endGroup();
        }

        // The Postpack exclusion and the Prepack-only switch can both apply, each as its own ANDed
        // group.
        if (!includePostpack) {
            productRealmQuery.beginGroup();
            productRealmQuery.notEqualTo("stockType", "Postpack", INSENSITIVE);
            productRealmQuery.endGroup();
        }
        if (prepackOnly) {
            productRealmQuery.beginGroup();
            productRealmQuery.equalTo("stockType", "Prepack", INSENSITIVE);
            productRealmQuery.endGroup();
        }
        
        // findAll runs the whole compound query once; rows are then read by index below.
        final RealmResults<ProductPrice> result = productRealmQuery.findAll();

        logger.addSplit(String.format("'%s' returns '%s' result(s)", query, result.size()));

        final List<Item> items = new ArrayList<>();

        // A maxRows of 0 means all results. For example, maxRows 20 with 57 hits builds 20 items,
        // while maxRows 100 with 57 hits builds 57.
        final int count = maxRows == 0 ? result.size() : Math.min(maxRows, result.size());

        for (int i = 0; i < count; i++) {
            // Rows for which createItem returns null are skipped. The list can therefore be
            // shorter than count, though the log line still reports count.
            final Item item = ItemResultUtil.createItem(this, result.get(i), null, null, null);
            if (item != null) items.add(item);
        }

        logger.addSplit("created " + count + " ItemResult(s)");
        logger.dumpToLog();

        return items;
    }

    @Override
    public void setCompact(boolean compact) {
        prepackOnly = compact;
    }

    /**
     * The scanning entry point, with all seven lookups enabled.
     */
    @Override
    public void openSession(Context context, String barcode, ResultHandler handler) {
        searchWithFlags(context, barcode, 127, handler);
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }

    /**
     * Builds the dialog but does not show it; the caller shows it. The adapter is given this
     * searcher, its Realm and the scanned barcode to list the matches.
     */
    AppCompatDialog createDisambiguationDialog(Context createWithContext, String barcode, final ItemSession.ResultHandler resultHandler) {

        final View lookupDisambiguationView = LayoutInflater
                .from(createWithContext)
                .inflate(R.layout.dialog_item_barcode_lookup_disambiguation, null);

        final AlertDialog.Builder builder = new AlertDialog.Builder(createWithContext);
        builder.setTitle(StringIds.com_obtevia_xilnex_module_item_selectItem);
        builder.setView(lookupDisambiguationView);
        // Cancel has no listener, so cancelling, pressing back or tapping outside closes the
        // dialog without any handler call.
        builder.setNegativeButton(StringIds.general_cancel, null);
        builder.setCancelable(true);
        final AlertDialog dialog = builder.create();

        final RecyclerView disambiguation = lookupDisambiguationView.findViewById(R.id.vRecyclerView);
        final BarcodeLookupAdapter adapter = new BarcodeLookupAdapter(this, realm, barcode);

        // Each callback forwards the chosen result to the caller's handler and then dismisses the
        // dialog, so any pick closes it.
        adapter.setListener(new ItemSession.ResultHandler() {
            @Override
            public void handleBundle(BundleItem item) {
                resultHandler.handleBundle(item);
                dialog.dismiss();
            }

            @Override
            public void handleText(String query) {
                resultHandler.handleText(query);
                dialog.dismiss();
            }

            @Override
            public void handleMatrix(MatrixItem item) {
                resultHandler.handleMatrix(item);
                dialog.dismiss();
            }

            @Override
            public void handleMatrixVariant(MatrixVariantItem item) {
                resultHandler.handleMatrixVariant(item);
                dialog.dismiss();
            }

            @Override
            public void handleNormal(NormalItem item) {
                resultHandler.handleNormal(item);
                dialog.dismiss();
            }

            @Override
            public void handlePostpack(PostpackItem item) {
                resultHandler.handlePostpack(item);
                dialog.dismiss();
            }

            @Override
            public void handlePrepack(PrepackItem item) {
                resultHandler.handlePrepack(item);
                dialog.dismiss();
            }

            @Override
            public void handleRecipe(RecipeItem item) {
                resultHandler.handleRecipe(item);
                dialog.dismiss();
            }

            @Override
            public void handleSerial(SerialItem item) {
                resultHandler.handleSerial(item);
                dialog.dismiss();
            }

            @Override
            public void handleOther(Item query) {
                resultHandler.handleOther(query);
                dialog.dismiss();
            }
        });

        disambiguation.addItemDecoration(
                new DividerItemDecoration(
                        createWithContext,
                        DividerItemDecoration.VERTICAL
                )
        );

        disambiguation.setLayoutManager(new LinearLayoutManager(createWithContext));
        disambiguation.setHasFixedSize(true);
        disambiguation.setAdapter(adapter);

        final ErrorRetryView vErrorRetryView = lookupDisambiguationView.findViewById(R.id.vErrorRetryView);

        // An empty adapter hides the list and shows a no-items message in its place.
        if (adapter.getItemCount() == 0) {
            disambiguation.setVisibility(View.GONE);
            vErrorRetryView.setErrorDescription(createWithContext.getString(
                    StringIds.com_obtevia_xilnex_module_item_noItemsFound
            ));
            vErrorRetryView.show();
        } else {
            disambiguation.setVisibility(View.VISIBLE);
            vErrorRetryView.setErrorDescription(null);
            vErrorRetryView.hide();
        }

        return dialog;
    }

    /**
     * Ids of zero or below return null without querying.
     */
    public Item getItemById(final long id) {
        if (id <= 0) return null;
        final ProductPrice item = itemRepository.findById(id);
        return ItemResultUtil.createItem(this, item, null, null, null);
    }

    /**
     * flags selects lookups by bit: 1 barcode, 2 item code, 4 alternate lookup, 8 brand-to-serial,
     * 16 serial sku, 32 pack barcode and 64 numeric id. A value of 0 enables all of them.
     */
    public void searchWithFlags(Context context, String barcode, int flags, ResultHandler resultHandler) {
        searchByScanCode(barcode, flags,
                resultHandler, context);
    }

    /**
     * True when every bit of checkFlag is set in mainFlags. For example, mainFlags 6 with
     * checkFlag 4 gives 6|4 = 6, so true, while checkFlag 1 gives 7, so false.
     */
    private boolean hasFlag(final int mainFlags, final int checkFlag) {
        return (mainFlags | checkFlag) == mainFlags;
    }
}
