/*
 * Keeps one transfer item check session in memory and edits its list of item lines, then posts it
 * to a remote service and reports the outcome through a view. The session lives in the
 * transferNote field, which nearly every method reads. It is loaded by openTransferNote, replaced
 * by setTransferNote, or created on first use by getOrCreateTransferNote with a random UUID. Every
 * change to the item list runs between beginTransaction and commitTransaction on the DAO's Realm,
 * so the list stays managed storage rather than a plain collection. postTransfer maps the session
 * to a TransferRequest, sends it under a tag built from this instance, and turns the reply into a
 * success or error message for the view.
 */
package app.search;

import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import net.rentarex.ApiRequestQueue;
import net.rentarex.VolleyConfig;
import app.api.v2.TransferItemCheckingService;
import app.stock.model.DocumentRefs;
import app.stock.model.TransferRequest;
import lib.base.context.AppContext;
import app.cache.session.Account;
import app.cache.session.SessionManager;
import app.cache.model.Contact;
import app.inventory.model.ItemDao;
import app.inventory.model.LocationPrice;
import app.inventory.model.LocationPriceDao;
import app.inventory.model.ProductPrice;
import app.inventory.model.StockRepository;
import app.item.StockType;
import app.item.WeightedItemDetails;
import app.menu.mapper.MapperStub;
import app.menu.mapper.OrderMapper;
import app.resources4.StringResourceIds;
import app.stock.error.SearchException;
import app.session.result.Result;
import app.transfercheck.data.TransferItemCheckDao;
import app.transfercheck.data.TransferItemCheckItem;
import app.transfercheck.data.TransferItemCheckSession;
import c.f.f.c.l.k.transfer.presenter.MessageCallback;
import c.f.f.c.l.k.transfer.presenter.TransferDetailPresenter;

import java.util.Date;
import java.util.List;
import java.util.UUID;

public class TransferItemCheckPresenter {
    /**
     * Service that postTransfer sends the mapped session to.
     */
    private final TransferItemCheckingService repository;
    /**
     * Not final because cancelPendingRequests sets it to null. After that call, openTransferNote
     * and postTransfer must not be used, since both call the view straight away.
     */
    private TransferDetailPresenter view;
    /**
     * DAO whose Realm opens and commits every transaction in this class. It also looks up sessions
     * by reference and items by uid.
     */
    private final TransferItemCheckDao database;
    /**
     * Current session shared by every method. It is null until a session is created, loaded or
     * set, and getOrCreateTransferNote fills it lazily.
     */
    private TransferItemCheckSession transferNote;

    /**
     * Stores the service, DAO and view. No session exists yet, so the first call to
     * getOrCreateTransferNote creates one.
     */
    public TransferItemCheckPresenter(TransferItemCheckingService repository, TransferItemCheckDao database, MapperStub orderMapper, TransferDetailPresenter view) {
        this.repository = repository;
        this.database = database;
        this.view = view;
    }

    /**
     * Builds a new session keyed by a random UUID string and makes it the current one, replacing
     * any earlier reference.
     */
    private TransferItemCheckSession createTransferNote() {
        transferNote = new TransferItemCheckSession(UUID.randomUUID().toString());
        return transferNote;
    }
    /**
     * May return null until a session is created, loaded or set.
     */
    private TransferItemCheckSession getTransferNote() {
        return transferNote;
    }

    /**
     * Shows the loading text, then fetches the stored session for orderRefId and makes it the
     * current one. It then hands that same session to the view's onDeleted and onDisplayed
     * callbacks, in that order.
     */
    private void loadTransferNote(String orderRefId) {
        view.onUpdated(AppContext.get().getString(StringResourceIds.general_loading));
        TransferItemCheckSession transferNote = database.findSession(orderRefId);
        // The field is set before the view callbacks run, so a view that calls back into
        // getCurrentSession sees the loaded session rather than an older one.
        setTransferNote(transferNote);
        view.onDeleted(transferNote);
        view.onDisplayed(transferNote);
    }


    /**
     * Replaces the item whose uid matches item's uid, ignoring case, or appends item when none
     * matches. Items with an empty uid never match, so each one is appended as a new entry. With
     * no current session, one is created first.
     */
    public Result addOrUpdateItem(TransferItemCheckItem item) {
        String name = getOrCreateTransferNote().getUidLabel();
        // Getting the list through getOrCreateTransferNote means that with no session, a fresh
        // empty one is created and the loop finds no match.
        List<TransferItemCheckItem> items = getOrCreateTransferNote().getItems();
        // Linear scan in list order: the first line whose uid matches wins and any later
        // duplicates are left alone.
        for (int i = 0; i < items.size(); i++) {
            if (
                    !TextUtils.isEmpty(items.get(i).getUid())
                            && !TextUtils.isEmpty(item.getUid()) &&
                            items.get(i).getUid().equalsIgnoreCase(item.getUid())) {
                // The list is Realm-managed, so every change must happen between beginTransaction
                // and the commit call commitTransaction() on the same Realm.
                getDatabase().getRealm().beginTransaction();
                // set keeps the line at index i, so replacing an item keeps the list order.
                getOrCreateTransferNote().getItems().set(i, item);
                getDatabase().getRealm().commitTransaction();
                return Result.success();
            }
        }
        // Append path: the item goes into the session list and is also saved through the DAO in
        // the same transaction, so both changes land in one commit.
        getDatabase().getRealm().beginTransaction();
        getOrCreateTransferNote().getItems().add(item);
        database.saveItem(item);
        getDatabase().getRealm().commitTransaction();
        return Result.success();
    }

    /**
     * Adds a scanned item to the session, either by merging into an existing line or by building a
     * new one. The key depends on the stock type: NORMAL, PREPACK, POSTPACK and RECIPE match on
     * shortName, SERIAL on name, and MATRIX on line1. When the key is empty, nothing is added but
     * success is still returned. Only lines with a positive quantity can absorb a merge, and for
     * batch items the label must also match. forceAdd skips merging for shortName and MATRIX
     * items, but SERIAL items still reject duplicates.
     */
    public Result addItem(WeightedItemDetails itemDetails, double quantity, Double price,  boolean forceAdd) {
        // These four types share one path keyed by shortName.
        if (StockType.NORMAL == itemDetails.getItemType()
                || (StockType.PREPACK == itemDetails.getItemType())
                || (StockType.POSTPACK == itemDetails.getItemType())
                || (StockType.RECIPE == itemDetails.getItemType())) {
            // With an empty shortName the whole block is skipped and the method falls through to
            // return success without changing the list.
            if (!TextUtils.isEmpty(itemDetails.getShortName())) {
                boolean anyExistingShortName = false;
                Double newQty = null;
                // forceAdd leaves anyExistingShortName false, so a new line is always built even
                // when a matching one exists.
                if (!forceAdd) {
                    for (int i = 0; i < getOrCreateTransferNote().getItems().size(); i++) {
                        // The shortName comparison ignores case, so "ABC" and "abc" count as the
                        // same item.
                        if (getOrCreateTransferNote().getItems().get(i).getShortName() != null
                                && !TextUtils.isEmpty(getOrCreateTransferNote().getItems().get(i).getShortName())
                                && !TextUtils.isEmpty(itemDetails.getShortName())
                                && getOrCreateTransferNote().getItems().get(i).getShortName().equalsIgnoreCase(itemDetails.getShortName())) {
                            // For non-batch items shortName alone identifies the line. Batch items
                            // go to the else branch, which also needs an equal label.
                            if (!itemDetails.isBatch()) {
                                // Lines with zero or negative quantity are passed over and the
                                // scan continues. If no positive line matches, a new line is added
                                // further down.
                                if (getOrCreateTransferNote().getItems().get(i).getQuantity() > 0) {
                                    anyExistingShortName = true;
                                    Double curQty = getOrCreateTransferNote().getItems().get(i).getQuantity();
                                    if (curQty != null) {
                                        // Worked example: an existing line of 2.5 plus an incoming
                                        // quantity of 1 gives 3.5 on that line.
                                        newQty = curQty + quantity;
                                    } else {
                                        newQty = quantity;
                                    }
                                    getDatabase().getRealm().beginTransaction();
                                    getOrCreateTransferNote().getItems().get(i).setQuantity(newQty);
                                    // The stored row is looked up by the list line's uid so its
                                    // quantity can be written back in the same transaction.
                                    TransferItemCheckItem storedItem = getDatabase().findItem(getOrCreateTransferNote().getItems().get(i).getUid());
                                    // The in-memory line always takes newQty. The row found by uid
                                    // is only updated when the added quantity is positive,
                                    // although it is written back through insertOrUpdate() either way.
                                    if (quantity > 0) {
                                        storedItem.setQuantity(newQty);
                                    }
                                    getDatabase().getRealm().insertOrUpdate(storedItem);
                                    getDatabase().getRealm().commitTransaction();
                                    // Only the first matching positive line is updated, and break
                                    // stops the scan.
                                    break;
                                }
                            } else {
                                // For batch items a line merges only when both labels are
                                // non-empty and equal ignoring case. Same shortName with a
                                // different label ends in a new line.
                                if (!TextUtils.isEmpty(getOrCreateTransferNote().getItems().get(i).getLabel())
                                        &&
                                        !TextUtils.isEmpty(itemDetails.getLabel())
                                        && getOrCreateTransferNote().getItems().get(i).getLabel() != null
                                        && getOrCreateTransferNote().getItems().get(i).getLabel().equalsIgnoreCase(itemDetails.getLabel())
                                ) {
                                    if (getOrCreateTransferNote().getItems().get(i).getQuantity() > 0) {
                                        anyExistingShortName = true;
                                        Double curQty = getOrCreateTransferNote().getItems().get(i).getQuantity();
                                        if (curQty != null) {
                                            newQty = curQty + quantity;
                                        } else {
                                            newQty = quantity;
                                        }
                                        getDatabase().getRealm().beginTransaction();
                                        getOrCreateTransferNote().getItems().get(i).setQuantity(newQty);
                                        TransferItemCheckItem storedItem = getDatabase().findItem(getOrCreateTransferNote().getItems().get(i).getUid());
                                        if (quantity > 0) {
                                            storedItem.setQuantity(newQty);
                                        }
                                        getDatabase().getRealm().insertOrUpdate(storedItem);
                                        getDatabase().getRealm().commitTransaction();
                                        break;
                                    }
                                }
                            }


                        }
                    }
                }
                // Reached when no line was merged: with forceAdd, with no match, or when every
                // match had no positive quantity.
                if (anyExistingShortName == false) {
                    // Three account-scoped lookups are opened per call and closed only after the
                    // commit below.
                    Account selectedAccount = SessionManager.getInstance().getCurrentAccount();
                    StockRepository stockRepository = new StockRepository(selectedAccount);
                    ItemDao itemDao = new ItemDao(selectedAccount);
                    LocationPriceDao locationPriceDao = new LocationPriceDao(selectedAccount);
                    // The product record may be null. Then every product-derived field below is
                    // null and promoted is false.
                    ProductPrice item = itemDao.findById(itemDetails.getItemId());
                    // The location price is looked up for this item at the current account
                    // contact's id.
                    LocationPrice locationPrice = locationPriceDao.findByItemAndOutlet(itemDetails.getItemId(), selectedAccount.getContact().getId());
                    // The transaction is opened before the builder runs. The new item is added to
                    // the managed list inside it and committed by commitTransaction() below.
                    getDatabase().getRealm().beginTransaction();
                    // Each new line gets a fresh random UUID, so it never shares a uid with an
                    // existing line for addOrUpdateItem or removeItem to confuse.
                    TransferItemCheckItem.Builder builder = new TransferItemCheckItem.Builder(UUID.randomUUID().toString());
                    builder
                            .setNote(itemDetails.getNote())
                            .setCode(itemDetails.getCode())
                            .setBatch(itemDetails.isBatch())
                            .setDate2(itemDetails.getDate2())
                            .setLabel(itemDetails.getLabel())
                            .setTag(itemDetails.getTag())
                            .setCreatedAt(new Date());
                    // Product fields come from item when it was found. Cost uses the first
                    // available of the explicit price, the location price's custom cost value, and
                    // the product's custom cost, and is null otherwise. Example: with price null
                    // and a location price present, the location value is used even if the product
                    // also has a cost.
                    builder
                            .setRecordId(0L)
                            .setTypeName((item != null) ? item.getTypeName() : null)
                            .setShortName(itemDetails.getShortName())
                            .setItemId(itemDetails.getItemId())
                            .setFullName(itemDetails.getFullName())
                            .setDescription(itemDetails.getDescription())
                            .setProductCode((item != null) ? item.getProductCode() : null)
                            .setCategory(
                                    (item != null) ? item.getCategory() : null
                            )
                            .setProductDescription(
                                    (item != null) ? item.getDescription() : null
                            )
                            .setProductName(
                                    (item != null) ? item.getProductName() : null
                            )
                            .setBrand(
                                    (item != null) ? item.getBrand() : null
                            )
                            .setImageUrl(
                                    (item != null) ? item.getImageUrl() : null
                            )
                            .setUnitName(
                                    (item != null) ? item.getUnitName() : null
                            )
                            .setProductLabel(
                                    (item != null) ? item.getLabel() : null
                            )
                            .setSubCategory(
                                    (item != null) ? item.getAddress() : null
                            )
                            .setProductNote(
                                    (item != null) ? item.getNote() : null
                            )
                            .setItemCode(
                                    (item != null) ? item.getCode() : null
                            )
                            .setTitle(
                                    (item != null) ? item.getTitle() : null
                            )
                            .setSummary(
                                    (item != null) ? item.getSummary() : null
                            )
                            .setSubtitle(
                                    (item != null) ? item.getSubtitle() : null
                            )
                            .setRemark(
                                    (item != null) ? item.getRemark() : null
                            ).setLine1(itemDetails.getLine1())
                            .setCity(itemDetails.getCity())
                            .setZip(itemDetails.getZip())
                            .setModifiedAt(new Date())
                            .setTransferNoteRef(getOrCreateTransferNote().getUidLabel())
                            .setQuantity(quantity)
                            .setPromoted((item != null) ? item.isPromoted() : false)
                            .setName(itemDetails.getName())
                            .setItemTypeId(itemDetails.getItemType().getId())

                            .setCost((price == null) ? (locationPrice != null ? (Double) locationPrice.getCustomCostValue() : (item != null ? item.getCustomCost() : null)) : price);


                    // The built line is added to the managed list while the transaction opened
                    // before the builder is still open.
                    TransferItemCheckItem newItem = builder.build();


                    getOrCreateTransferNote().getItems().add(newItem);
                    getDatabase().getRealm().commitTransaction();
                    // The lookups are closed after the commit, once their records are no longer
                    // read.
                    stockRepository.close();
                    itemDao.close();
                    locationPriceDao.close();
                }
            }
            // Success covers three outcomes alike: merged into a line, added as a new line, or
            // skipped because of an empty shortName.
            return Result.success();
        } else if (StockType.SERIAL == itemDetails.getItemType()) {
            // An empty name skips the block and still returns success with nothing added.
            if (!TextUtils.isEmpty(itemDetails.getName())) {
                boolean anyExistingLine1 = false;
                for (int i = 0; i < getOrCreateTransferNote().getItems().size(); i++) {
                    if (getOrCreateTransferNote().getItems().get(i).getName() != null
                            && !TextUtils.isEmpty(getOrCreateTransferNote().getItems().get(i).getName())
                            && !TextUtils.isEmpty(itemDetails.getName())
                            && getOrCreateTransferNote().getItems().get(i).getName().equalsIgnoreCase(itemDetails.getName())) {


                        // Any name match, ignoring case, is a duplicate. There is no merge and no
                        // quantity check for serial items.
                        anyExistingLine1 = true;
                        String fullName = null;
                        // The warning names only the serial number by default. When the incoming
                        // item has a full name, the fuller message with both values replaces it.
                        String message = AppContext.get().getString(
                                StringResourceIds.com_obtevia_xilnex_module_transferitemcheck_warning_serialItemWithSerialNoExistingInList
                                , itemDetails.getName()
                        );
                        if (!TextUtils.isEmpty(itemDetails.getFullName())) {
                            fullName = itemDetails.getFullName();
                            message = AppContext.get().getString(
                                    StringResourceIds.com_obtevia_xilnex_module_transferitemcheck_warning_serialItemWithNameWithSerialNoExistingInList
                                    , fullName, itemDetails.getName()
                            );
                        }


                        // Failure returns before any transaction opens, so the list and the store
                        // are unchanged.
                        return Result.failure(
                                message
                        );
                    }
                }
                // No duplicate was found, so a new serial line is built with the quantity exactly
                // as passed in.
                if (!anyExistingLine1) {

                    Account selectedAccount = SessionManager.getInstance().getCurrentAccount();
                    StockRepository stockRepository = new StockRepository(selectedAccount);
                    ItemDao itemDao = new ItemDao(selectedAccount);
                    LocationPriceDao locationPriceDao = new LocationPriceDao(selectedAccount);
                    ProductPrice item = itemDao.findById(itemDetails.getItemId());
                    LocationPrice locationPrice = locationPriceDao.findByItemAndOutlet(itemDetails.getItemId(), selectedAccount.getContact().getId());
                    // The transaction is opened before the builder runs, and the new line is added
                    // and committed inside it.
                    getDatabase().getRealm().beginTransaction();
                    TransferItemCheckItem.Builder builder = new TransferItemCheckItem.Builder(UUID.randomUUID().toString());
                    builder
                            .setNote(itemDetails.getNote())
                            .setCode(itemDetails.getCode())
                            .setBatch(itemDetails.isBatch())
                            .setDate2(itemDetails.getDate2())
                            .setLabel(itemDetails.getLabel())
                            .setTag(itemDetails.getTag())
                            .setCreatedAt(new Date());
                    // The same field and cost rules apply as for the shortName path. The
                    // transferNote field is read directly here. It is not null because the loop
                    // condition above already called getOrCreateTransferNote at least once.
                    builder
                            .setRecordId(0L)
                            .setTypeName((item != null) ? item.getTypeName() : null)
                            .setShortName(itemDetails.getShortName())
                            .setItemId(itemDetails.getItemId())
                            .setFullName(itemDetails.getFullName())
                            .setDescription(itemDetails.getDescription())
                            .setProductCode((item != null) ? item.getProductCode() : null)
                            .setCategory(
                                    (item != null) ? item.getCategory() : null
                            )
                            .setProductDescription(
                                    (item != null) ? item.getDescription() : null
                            )
                            .setProductName(
                                    (item != null) ? item.getProductName() : null
                            )
                            .setBrand(
                                    (item != null) ? item.getBrand() : null
                            )
                            .setImageUrl(
                                    (item != null) ? item.getImageUrl() : null
                            )
                            .setUnitName(
                                    (item != null) ? item.getUnitName() : null
                            )
                            .setProductLabel(
                                    (item != null) ? item.getLabel() : null
                            )
                            .setSubCategory(
                                    (item != null) ? item.getAddress() : null
                            )
                            .setProductNote(
                                    (item != null) ? item.getNote() : null
                            )
                            .setItemCode(
                                    (item != null) ? item.getCode() : null
                            )
                            .setTitle(
                                    (item != null) ? item.getTitle() : null
                            )
                            .setSummary(
                                    (item != null) ? item.getSummary() : null
                            )
                            .setSubtitle(
                                    (item != null) ? item.getSubtitle() : null
                            )
                            .setRemark(
                                    (item != null) ? item.getRemark() : null
                            ).setLine1(itemDetails.getLine1())
                            .setCity(itemDetails.getCity())
                            .setZip(itemDetails.getZip())
                            .setModifiedAt(new Date())
                            .setTransferNoteRef(transferNote.getUidLabel())
                            .setQuantity(quantity)
                            .setPromoted((item != null) ? item.isPromoted() : false)
                            .setName(itemDetails.getName())
                            .setItemTypeId(itemDetails.getItemType().getId())
                            .setCost((price == null) ? (locationPrice != null ? (Double) locationPrice.getCustomCostValue() : (item != null ? item.getCustomCost() : null)) : price);


                    TransferItemCheckItem newItem = builder.build();

                    // The new line is appended inside the open transaction and committed on the
                    // next line.
                    getOrCreateTransferNote().getItems().add(newItem);
                    getDatabase().getRealm().commitTransaction();
                    stockRepository.close();
                    itemDao.close();
                    locationPriceDao.close();

                }
            }

            // Success is returned after adding a line, or when the name was empty.
            return Result.success();
        } else if (StockType.MATRIX == itemDetails.getItemType()) {
            // An empty line1 skips everything and returns success without adding.
            if (!TextUtils.isEmpty(itemDetails.getLine1())) {
                boolean anyExistingLine1 = false;
                Double newQty = null;
                if (!forceAdd) {
                    for (int i = 0; i < getOrCreateTransferNote().getItems().size(); i++) {
                        // line1 is compared ignoring case, and both sides must be non-empty.
                        if (getOrCreateTransferNote().getItems().get(i).getLine1() != null
                                && !TextUtils.isEmpty(getOrCreateTransferNote().getItems().get(i).getLine1())
                                && !TextUtils.isEmpty(itemDetails.getLine1())
                                && getOrCreateTransferNote().getItems().get(i).getLine1().equalsIgnoreCase(itemDetails.getLine1())) {
                            if (!itemDetails.isBatch()) {
                                // As in the shortName path, only a line with a positive quantity
                                // absorbs the added quantity.
                                if (getOrCreateTransferNote().getItems().get(i).getQuantity() > 0) {
                                    anyExistingLine1 = true;
                                    Double curQty = getOrCreateTransferNote().getItems().get(i).getQuantity();
                                    if (curQty != null) {
                                        newQty = curQty + quantity;
                                    } else {
                                        newQty = quantity;
                                    }
                                    // The in-memory line and the stored row are both changed
                                    // within this one transaction.
                                    getDatabase().getRealm().beginTransaction();
                                    getOrCreateTransferNote().getItems().get(i).setQuantity(newQty);
                                    TransferItemCheckItem storedItem = getDatabase().findItem(getOrCreateTransferNote().getItems().get(i).getUid());
                                    if (quantity > 0) {
                                        storedItem.setQuantity(newQty);
                                    }
                                    getDatabase().getRealm().insertOrUpdate(storedItem);
                                    getDatabase().getRealm().commitTransaction();
                                    break;
                                }
                            } else {
                                // For batch matrix items the label must match as well, ignoring
                                // case.
                                if (!TextUtils.isEmpty(getOrCreateTransferNote().getItems().get(i).getLabel())
                                        &&
                                        !TextUtils.isEmpty(itemDetails.getLabel())
                                        && getOrCreateTransferNote().getItems().get(i).getLabel() != null
                                        && getOrCreateTransferNote().getItems().get(i).getLabel().equalsIgnoreCase(itemDetails.getLabel())
                                ) {
                                    if (getOrCreateTransferNote().getItems().get(i).getQuantity() > 0) {
                                        anyExistingLine1 = true;
                                        Double curQty = getOrCreateTransferNote().getItems().get(i).getQuantity();
                                        if (curQty != null) {
                                            newQty = curQty + quantity;
                                        } else {
                                            newQty = quantity;
                                        }
                                        getDatabase().getRealm().beginTransaction();
                                        getOrCreateTransferNote().getItems().get(i).setQuantity(newQty);
                                        TransferItemCheckItem storedItem = getDatabase().findItem(getOrCreateTransferNote().getItems().get(i).getUid());
                                        if (quantity > 0) {
                                            storedItem.setQuantity(newQty);
                                        }
                                        getDatabase().getRealm().insertOrUpdate(storedItem);
                                        getDatabase().getRealm().commitTransaction();
                                        break;
                                    }
                                }
                            }


                        }
                    }
                }
                // No positive matching line was merged, or forceAdd was set, so a new matrix line
                // is built.
                if (anyExistingLine1 == false) {
                    Account selectedAccount = SessionManager.getInstance().getCurrentAccount();
                    StockRepository stockRepository = new StockRepository(selectedAccount);
                    ItemDao itemDao = new ItemDao(selectedAccount);
                    LocationPriceDao locationPriceDao = new LocationPriceDao(selectedAccount);
                    ProductPrice item = itemDao.findById(itemDetails.getItemId());
                    LocationPrice locationPrice = locationPriceDao.findByItemAndOutlet(itemDetails.getItemId(), selectedAccount.getContact().getId());
                    getDatabase().getRealm().beginTransaction();
                    // Fresh random UUID key, as for the other new lines.
                    TransferItemCheckItem.Builder builder = new TransferItemCheckItem.Builder(UUID.randomUUID().toString());
                    builder
                            .setNote(itemDetails.getNote())
                            .setCode(itemDetails.getCode())
                            .setBatch(itemDetails.isBatch())
                            .setDate2(itemDetails.getDate2())
                            .setLabel(itemDetails.getLabel())
                            .setTag(itemDetails.getTag())
                            .setCreatedAt(new Date());
                    // The product fields and cost precedence are the same as for the other two
                    // paths: explicit price, then location custom cost, then product custom cost.
                    builder
                            .setRecordId(0L)
                            .setTypeName((item != null) ? item.getTypeName() : null)
                            .setShortName(itemDetails.getShortName())
                            .setItemId(itemDetails.getItemId())
                            .setFullName(itemDetails.getFullName())
                            .setDescription(itemDetails.getDescription())
                            .setProductCode((item != null) ? item.getProductCode() : null)
                            .setCategory(
                                    (item != null) ? item.getCategory() : null
                            )
                            .setProductDescription(
                                    (item != null) ? item.getDescription() : null
                            )
                            .setProductName(
                                    (item != null) ? item.getProductName() : null
                            )
                            .setBrand(
                                    (item != null) ? item.getBrand() : null
                            )
                            .setImageUrl(
                                    (item != null) ? item.getImageUrl() : null
                            )
                            .setUnitName(
                                    (item != null) ? item.getUnitName() : null
                            )
                            .setProductLabel(
                                    (item != null) ? item.getLabel() : null
                            )
                            .setSubCategory(
                                    (item != null) ? item.getAddress() : null
                            )
                            .setProductNote(
                                    (item != null) ? item.getNote() : null
                            )
                            .setItemCode(
                                    (item != null) ? item.getCode() : null
                            )
                            .setTitle(
                                    (item != null) ? item.getTitle() : null
                            )
                            .setSummary(
                                    (item != null) ? item.getSummary() : null
                            )
                            .setSubtitle(
                                    (item != null) ? item.getSubtitle() : null
                            )
                            .setRemark(
                                    (item != null) ? item.getRemark() : null
                            ).setLine1(itemDetails.getLine1())
                            .setCity(itemDetails.getCity())
                            .setZip(itemDetails.getZip())
                            .setModifiedAt(new Date())
                            .setTransferNoteRef(getOrCreateTransferNote().getUidLabel())
                            .setQuantity(quantity)
                            .setPromoted((item != null) ? item.isPromoted() : false)
                            .setName(itemDetails.getName())
                            .setItemTypeId(itemDetails.getItemType().getId())
                            .setCost((price == null) ? (locationPrice != null ? (Double) locationPrice.getCustomCostValue() : (item != null ? item.getCustomCost() : null)) : price);


                    TransferItemCheckItem newItem = builder.build();


                    // The new line is added to the managed list before the commit below.
                    getOrCreateTransferNote().getItems().add(newItem);

                    getDatabase().getRealm().commitTransaction();
                    stockRepository.close();
                    itemDao.close();
                    locationPriceDao.close();


                }
            }

            return Result.success();
        } else if (StockType.BUNDLE == itemDetails.getItemType()) {
            // Bundle items are refused with a fixed English message rather than a string resource,
            // and nothing is changed.
            return Result.failure("Bundle Group Item Not supported yet.");
        } else {
            // Any other item type, such as null or one not named above, returns the
            // unsupported-type warning.
            return Result.failure(
                    AppContext.get().getString(
                            StringResourceIds.com_obtevia_xilnex_module_transferitemcheck_warning_addItem_notSupportItemType_desc
                    )
            );
        }

    }


    /**
     * Cancels queued requests under three tags, each being this instance's string form plus a
     * suffix. postTransfer uses the first of these tags. The view is then detached.
     */
    public void cancelPendingRequests() {
        ApiRequestQueue.getInstance().cancelAll(this + "pt.tr.im.ck");
        ApiRequestQueue.getInstance().cancelAll(this + "gt.tr.im.ck.tr.te");
        ApiRequestQueue.getInstance().cancelAll(this + "gt.tr.im.ck.tr.to.ot");
        // From here on, any method that calls view must not be used on this presenter.
        this.view = null;
    }


    /**
     * Lazily creates the session, so callers always get a non-null session. Repeated calls return
     * the same instance until setTransferNote replaces it.
     */
    public TransferItemCheckSession getOrCreateTransferNote() {
        if (transferNote != null) {
            return transferNote;
        } else {
            return createTransferNote();
        }
    }

    /**
     * Same as getOrCreateTransferNote, so calling it also creates a session when none exists.
     */
    public TransferItemCheckSession getCurrentSession() {
        return getOrCreateTransferNote();
    }

    /**
     * Another alias for getOrCreateTransferNote, with the same create-on-demand behaviour.
     */
    public TransferItemCheckSession getTransferItemCheck() {
        return getOrCreateTransferNote();
    }

    public TransferItemCheckDao getDatabase() {
        return database;
    }

    /**
     * Posts the current session under sessionIdRef. Success picks a message from the ids the
     * server returned and passes it to the view. A timeout or an HTTP 409 takes the conflict
     * message and keeps sessionIdRef, and other errors take the library's message with a null
     * reference. A session must already exist, because the field is read directly.
     */
    public void postTransfer(final String sessionIdRef, Contact toContact, final MessageCallback callback) {
        // The loading text is shown before anything else, so the view shows progress while the
        // request is pending.
        view.onUpdated(AppContext.get().getString(StringResourceIds.general_loading));
        // An earlier post from this presenter that is still queued is cancelled first, so only the
        // newest one stays under the tag.
        ApiRequestQueue.getInstance().cancelAll(this + "pt.tr.im.ck");
        // Reads the field rather than getOrCreateTransferNote, so the session must have been
        // created, loaded or set first.
        TransferRequest transfer = new OrderMapper().toOrder(transferNote);
        repository.saveTransferItemChecking(
                sessionIdRef, transfer,
                new Response.Listener<DocumentRefs>() {
                    @Override
                    public void onResponse(final DocumentRefs response) {
                        // Either id may be null or not positive. Only ids greater than zero count
                        // toward the message choice below.
                        Long adjustmentStockId = response.getStockAdjustmentId();
                        Long transferId = response.getTransferNoteId();

                        // The generic success text is the fallback when neither id is positive.
                        String successMessage = AppContext.get().getString(
                                StringResourceIds.com_obtevia_xilnex_module_transferitemcheck_transferItemCheck_postSuccess_message
                        );
                        // Both ids positive gives the combined message. Example: transferId 12 and
                        // adjustmentStockId 7 fill it with "12" and "7".
                        if (adjustmentStockId != null && adjustmentStockId > 0 && transferId != null && transferId > 0) {
                            successMessage =
                                    AppContext.get().getString(
                                            StringResourceIds.com_obtevia_xilnex_module_transferitemcheck_transferItemCheck_postSuccess_toTransferNoteAndStockAdjustment_message
                                            , String.valueOf(transferId)
                                            , String.valueOf(adjustmentStockId)
                                    );
                        } else if (adjustmentStockId != null && adjustmentStockId > 0) {
                            // Only the stock adjustment id is positive.
                            successMessage =
                                    AppContext.get().getString(
                                            StringResourceIds.com_obtevia_xilnex_module_transferitemcheck_transferItemCheck_postSuccess_toStockAdjustment_message
                                            , String.valueOf(adjustmentStockId)
                                    );
                        } else if (transferId != null && transferId > 0) {
                            // Only the transfer note id is positive.
                            successMessage =
                                    AppContext.get().getString(
                                            StringResourceIds.com_obtevia_xilnex_module_transferitemcheck_transferItemCheck_postSuccess_toTransferNote_message
                                            , String.valueOf(transferId)
                                    );
                        }

                        String orderRefId = transferNote.getUidLabel();

                        // The view gets the same onDeleted and onDisplayed pair as in
                        // loadTransferNote, then onRemoved and onSaved with the chosen message.
                        view.onDeleted(transferNote);
                        view.onDisplayed(transferNote);
                        view.onRemoved(successMessage);
                        view.onSaved(successMessage);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(final VolleyError error) {
                        // The default text comes from the library's mapping of the error and is
                        // kept for every error outside the branch below.
                        String errorMessage = VolleyConfig.getErrorMessage(AppContext.get(), error);

                        // This error type and HTTP 409 responses are reported with the conflict message
                        if (error instanceof TimeoutError || (error.networkResponse != null && error.networkResponse.statusCode == 409)) {
                            // This branch swaps in the conflict text and reports with sessionIdRef
                            // and false. The else branch reports with null and true.
                            errorMessage = AppContext.get().getString(StringResourceIds.volley_error_409_default);
                            view.reportError(sessionIdRef, new SearchException(errorMessage), callback, false);
                        } else {
                            view.reportError(null, new SearchException(errorMessage), callback, true);
                        }
                    }
                }, this + "pt.tr.im.ck", true
        );
    }

    /**
     * Removes the first line whose uid equals the given id, ignoring case. An empty id, or no
     * match, returns a failure and leaves the list unchanged. With no session, an empty one is
     * created first.
     */
    public Result removeItem(String removeItemOrderItemId) {
        List<TransferItemCheckItem> items = getOrCreateTransferNote().getItems();
        for (int i = 0; i < items.size(); i++) {
            // Lines with an empty uid never match, so they cannot be removed through this method.
            if (!TextUtils.isEmpty(items.get(i).getUid()) && !TextUtils.isEmpty(removeItemOrderItemId) &&
                    items.get(i).getUid().equalsIgnoreCase(removeItemOrderItemId)) {
                getDatabase().getRealm().beginTransaction();
                // Removing by index from the managed list must happen inside the transaction
                // opened just above.
                getOrCreateTransferNote().getItems().remove(i);
                getDatabase().getRealm().commitTransaction();
                return Result.success();
            }
        }
        // The failure text is a fixed English string, not a string resource.
        return Result.failure("Target item to removed was not found on the list.");
    }

    /**
     * Passes both arguments unchanged to handleRefresh.
     */
    public void refresh(long close_into_display_updated_ms, final MessageCallback callback) {
        handleRefresh(close_into_display_updated_ms, callback);
    }

    private void handleRefresh(final long close_into_display_updated_ms, final MessageCallback callback) {
    }

    /**
     * Replaces the current session reference. Passing null makes the next getOrCreateTransferNote
     * call build a new session.
     */
    public void setTransferNote(TransferItemCheckSession transferNote) {
        this.transferNote = transferNote;
    }

    /**
     * Public entry that shows loading, loads the stored session for orderId and makes it current,
     * as loadTransferNote does.
     */
    public void openTransferNote(String orderId) {
        loadTransferNote(orderId);
    }
}
