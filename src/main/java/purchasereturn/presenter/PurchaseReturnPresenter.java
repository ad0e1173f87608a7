/*
 * Holds one purchase return in memory and drives its screen. loadById fetches a goods receipt over
 * the API and maps it to a PurchaseReturn, looking up its vendor first when needed, before storing
 * it and notifying the view; loadByNumber reads one from the local store instead. addItem,
 * updateItem and removeItem edit the item list of that shared model, rounding quantities and costs
 * to the account's receiving decimal settings, and recalculateTotals rolls the lines up into
 * header values. save and confirm map the model back to a goods receipt and send it, then delete
 * the stored copy and replace the model with the server's answer. Every editing and sending method
 * reads the purchaseReturn field, so a return must be loaded or set first, and release cancels
 * pending fetch and save requests before closing both repositories.
 */
package purchasereturn.presenter;

import android.text.TextUtils;

import app.api.v2.GoodsReceiveApi;
import app.api.v2.VendorApi;
import app.stock.model.GoodsReceipt;
import app.stock.model.Vendor2;
import app.item.StockType;
import app.item.WeightedItemDetails;
import app.inventory.model.ItemDao;
import app.inventory.model.PackageItem;
import app.inventory.model.PackageItemStore;
import app.inventory.model.ProductPrice;
import app.resources2.StringResources;
import app.purchasereturn.data.PurchaseReturn;
import app.purchasereturn.data.PurchaseReturnItem;
import app.purchasereturn.data.PurchaseReturnRepository;
import app.purchasereturn.mapper.PurchaseReturnDtoMapper;
import app.purchasereturn.mapper.PurchaseReturnMapper;
import c.f.f.c.e.k.actions.ActionForwarder;
import c.f.f.c.e.k.actions.TextCallback;
import app.session.Session;
import app.cache.session.Account;
import app.cache.session.SessionManager;
import app.session.result.Result;
import com.android.volley.TimeoutError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import app.util.DateUtils;
import io.realm.RealmObject;
import net.rentarex.ApiRequestQueue;
import net.rentarex.RequestHelper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class PurchaseReturnPresenter {

    private ItemDao itemRepository;
    private PurchaseReturnRepository store;
    /**
     * The one model all methods read and edit; it is null until a fetch callback, loadByNumber or
     * setPurchaseReturn assigns it, and each later fetch, vendor lookup or save replaces it whole.
     */
    private PurchaseReturn purchaseReturn;
    private GoodsReceiveApi apiService;
    private VendorApi vendorService;

    /**
     * Package-private so VendorErrorListener can report vendor lookup failures through the same
     * view.
     */
    ActionForwarder view;

    /**
     * Only stores the collaborators; no request is sent and no model is loaded until loadById or
     * loadByNumber is called.
     */
    public PurchaseReturnPresenter(ItemDao itemStore,
                                   PurchaseReturnRepository store,
                                   GoodsReceiveApi apiService,
                                   VendorApi vendorService,
                                   ActionForwarder view) {
        this.itemRepository = itemStore;
        this.store = store;
        this.apiService = apiService;
        this.vendorService = vendorService;
        this.view = view;
    }

    /**
     * Runs asynchronously: the model is replaced only inside a callback, so right after this
     * returns getPurchaseReturn still gives the previous model. The caller's callback reaches the
     * view only on failure.
     */
    private void fetchPurchaseReturn(long id, final TextCallback callback) {
        view.saveDraft(Session.getContext().getString(StringResources.com_obtevia_xilnex_module_purchasereturn_loading));
        // Requests queued under the same tag as the fetch below are cancelled, so an earlier
        // fetch cannot answer and replace the model.
        ApiRequestQueue.getInstance().cancelAll("tg.gt.pe.rn");
        apiService.fetchGoodsReceive(id, new Response.Listener<GoodsReceipt>() {
            @Override
            public void onResponse(GoodsReceipt response) {
                // An empty answer leaves the current model in place and reports the no-result
                // string instead.
                if (response == null) {
                    view.saveAndSend(null, Session.getContext().getString(StringResources.com_obtevia_xilnex_module_purchasereturn_search_noResult), callback, true);
                    return;
                }
                PurchaseReturn model = new PurchaseReturnMapper().toPurchaseReturnModel(response);
                // Vendor details are loaded first unless the status is 2 or 3 or no vendor code is set
                if (model.getStatus() != 2 && model.getStatus() != 3 && !TextUtils.isEmpty(model.getVendorCode())) {
                    // loadVendor stores the model and notifies the view itself once the lookup
                    // ends, so returning here keeps the model from being set before the vendor
                    // flag is known.
                    loadVendor(model);
                    return;
                }
                // The view hears confirmItem, onItemSelected and then onRefresh, the same order
                // loadVendor uses.
                setPurchaseReturn(model);
                view.confirmItem(model);
                view.onItemSelected(model);
                view.onRefresh();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Any fetch error reaches the view with a null tag, the caller's callback and
                // true.
                view.saveAndSend(null, RequestHelper.getErrorMessage(error), callback, true);
            }
        }, "tg.gt.pe.rn", true);
    }

    /**
     * Synchronous: whatever the store returns for the uid, null included, becomes the model, and
     * no view method is called here.
     */
    private void loadFromStore(String number) {
        this.setPurchaseReturn(store.findPurchaseReturnByUid(number));
    }

    /**
     * Looks up vendors by the return's code and name, first cancelling any lookup still pending
     * under its tag. Success ends the same way whether a vendor is found or not: the model is
     * stored and the view gets confirmItem, onItemSelected and onRefresh, so the return stays
     * usable with an unknown vendor. A failed request goes to VendorErrorListener, which can call
     * this method again.
     */
    final void loadVendor(final PurchaseReturn purchaseReturn) {
        ApiRequestQueue.getInstance().cancelAll("tg.gt,vr.io");
        vendorService.searchVendors(purchaseReturn.getVendorCode(), purchaseReturn.getVendorName(), new Response.Listener<List<Vendor2>>() {
            @Override
            public void onResponse(List<Vendor2> vendors) {
                if (vendors != null && vendors.size() != 0) {
                    // Only the first vendor in the list counts; its allow-all-items flag is copied
                    // into the return's synced flag.
                    purchaseReturn.setSynced(vendors.get(0).isAllowAllItems());
                    setPurchaseReturn(purchaseReturn);
                    view.confirmItem(purchaseReturn);
                    view.onItemSelected(purchaseReturn);
                    view.onRefresh();
                } else {
                    // With no vendor found the message is shown first, then the return is stored
                    // as it came in.
                    view.onMessage("Failed to load vendor information");
                    setPurchaseReturn(purchaseReturn);
                    view.confirmItem(purchaseReturn);
                    view.onItemSelected(purchaseReturn);
                    view.onRefresh();
                }
            }
        }, new VendorErrorListener(this, purchaseReturn), "tg.gt,vr.io", true);
    }

    public PurchaseReturn getPurchaseReturn() {
        return purchaseReturn;
    }

    /**
     * Either merges the picked item into a matching line or appends a new one; it fails only when
     * no free unit cost is given and the item has no cached product. A line matches when item id
     * and net price agree (a null freeUnitCost compares as 0.0) and, ignoring case, label, date
     * and tag agree for batch items, the name for SERIAL and line1 for MATRIX. A matching line
     * that fits neither merge branch below is passed over and the search goes on, so it can end in
     * a new line.
     */
    public Result addItem(WeightedItemDetails itemDetails, Double freeUnitCost, String displayName, PackageItem packageItem) {

        // Decimal places for quantities and costs come from the account's custom fields and
        // default to 0; with no current account requireNonNull throws NullPointerException.
        final int qtyDecimal = Objects.requireNonNull(SessionManager.getInstance().getCurrentAccount()).getCustomFieldValue("receivingQuantityDecimalPoint", 0);
        final int costDecimal = Objects.requireNonNull(SessionManager.getInstance().getCurrentAccount()).getCustomFieldValue("receivingPriceDecimalPoint", 0);

        for (int i = 0; i < purchaseReturn.getItemsList().size(); i++) {
            if (purchaseReturn.getItemsList().get(i).getItemId() == itemDetails.getItemId()
                    && purchaseReturn.getItemsList().get(i).getNetPriceValue() == (freeUnitCost != null ? freeUnitCost : 0.0)
                    && (!itemDetails.isBatch() || (itemDetails.isBatch()
                    && purchaseReturn.getItemsList().get(i).getLabel() != null && itemDetails.getLabel() != null && purchaseReturn.getItemsList().get(i).getLabel().equalsIgnoreCase(itemDetails.getLabel())
                    && purchaseReturn.getItemsList().get(i).getDate2() != null && itemDetails.getDate2() != null && purchaseReturn.getItemsList().get(i).getDate2().compareTo(itemDetails.getDate2()) == 0
                    && purchaseReturn.getItemsList().get(i).getTag() != null && itemDetails.getTag() != null && purchaseReturn.getItemsList().get(i).getTag().equalsIgnoreCase(itemDetails.getTag())))
                    && (StockType.SERIAL != itemDetails.getItemType() || (StockType.SERIAL == itemDetails.getItemType()
                    && purchaseReturn.getItemsList().get(i).getName() != null && itemDetails.getName() != null && purchaseReturn.getItemsList().get(i).getName().equalsIgnoreCase(itemDetails.getName())))
                    && (StockType.MATRIX != itemDetails.getItemType() || (StockType.MATRIX == itemDetails.getItemType()
                    && purchaseReturn.getItemsList().get(i).getLine1() != null && itemDetails.getLine1() != null && purchaseReturn.getItemsList().get(i).getLine1().equalsIgnoreCase(itemDetails.getLine1())))
            ) {
                // Merge traced with qtyDecimal 0 and costDecimal 2: an existing quantity of 2 plus
                // weight 3 gives addedKg 5; with no package the multiplier is 1, so quantity is 5
                // and, at net price 4.5, subTotal is 22.50. Every step rounds HALF_UP, so with 0
                // decimals a weight of 2.5 already counts as 3.
                BigDecimal bdUnitCost = new BigDecimal(purchaseReturn.getItemsList().get(i).getNetPriceValue())
                        .setScale(costDecimal, RoundingMode.HALF_UP);

                BigDecimal bdQuantity = new BigDecimal(purchaseReturn.getItemsList().get(i).getQuantity())
                        .setScale(qtyDecimal, RoundingMode.HALF_UP);

                BigDecimal bdAmount = new BigDecimal(itemDetails.getWeight())
                        .setScale(qtyDecimal, RoundingMode.HALF_UP);

                BigDecimal bdFreeQuantity = new BigDecimal(packageItem != null ? packageItem.getAmount() : 1)
                        .setScale(qtyDecimal, RoundingMode.HALF_UP);

                BigDecimal bdAddedKg = bdQuantity.add(bdAmount)
                        .setScale(qtyDecimal, RoundingMode.HALF_UP);

                BigDecimal bdAddedQuantity = bdAddedKg.multiply(bdFreeQuantity)
                        .setScale(qtyDecimal, RoundingMode.HALF_UP);

                BigDecimal bdSubTotal = bdUnitCost.multiply(bdAddedQuantity)
                        .setScale(costDecimal, RoundingMode.HALF_UP);

                double addedKg = bdAddedKg.doubleValue();
                double quantity = bdAddedQuantity.doubleValue();
                double subTotal = bdSubTotal.doubleValue();

                // First merge case: neither side has a package (the line's stock level is null or
                // not positive), or a NORMAL item whose line already holds this very package,
                // found by the stock level equalling the package's local id.
                if ((packageItem == null && (purchaseReturn.getItemsList().get(i).getStockLevel() == null || purchaseReturn.getItemsList().get(i).getStockLevel() <= 0))
                        || (StockType.NORMAL == itemDetails.getItemType() && packageItem != null && purchaseReturn.getItemsList().get(i).getStockLevel() != null && purchaseReturn.getItemsList().get(i).getStockLevel() > 0
                        && purchaseReturn.getItemsList().get(i).getStockLevel().longValue() == packageItem.getLocalId())) {

                    // The running total goes into unit price, the package-multiplied quantity into
                    // discount amount and the cost into tax amount; new lines below fill the same
                    // fields.
                    purchaseReturn.getItemsList().get(i).setUnitPrice(addedKg);
                    purchaseReturn.getItemsList().get(i).setModifiedDate(new Date());
                    purchaseReturn.getItemsList().get(i).setDiscountAmount(quantity);
                    purchaseReturn.getItemsList().get(i).setTaxAmount(subTotal);
                    return Result.success();

                } else if (StockType.POSTPACK == itemDetails.getItemType()
                        && packageItem == null
                        && (purchaseReturn.getItemsList().get(i).getStockLevel() == null || purchaseReturn.getItemsList().get(i).getStockLevel() <= 0)
                        && ((!TextUtils.isEmpty(displayName) && !TextUtils.isEmpty(purchaseReturn.getItemsList().get(i).getDisplayName()) && displayName.equalsIgnoreCase(purchaseReturn.getItemsList().get(i).getDisplayName()))
                        || ((TextUtils.isEmpty(displayName) || "Each".equalsIgnoreCase(displayName)) && (TextUtils.isEmpty(purchaseReturn.getItemsList().get(i).getDisplayName()) || "Each".equalsIgnoreCase(purchaseReturn.getItemsList().get(i).getDisplayName()))))
                        ) {

                    // Second merge case: a POSTPACK item without a package merges only with a
                    // package-less line whose display name matches ignoring case, where an empty
                    // name and "Each" count as the same unit.
                    purchaseReturn.getItemsList().get(i).setUnitPrice(addedKg);
                    purchaseReturn.getItemsList().get(i).setModifiedDate(new Date());
                    purchaseReturn.getItemsList().get(i).setDiscountAmount(quantity);
                    purchaseReturn.getItemsList().get(i).setTaxAmount(subTotal);
                    return Result.success();
                }
            }
        }

        // The product is read only for its unit cost when no free cost is given; with freeUnitCost
        // null and no cached product, the add fails.
        ProductPrice product = itemRepository.findById(itemDetails.getItemId());
        if (freeUnitCost == null && product == null) {
            return Result.failure("Item cost is not found.");
        }

        // Two ways to build the new line, chosen by RealmObject.isManaged on the purchase return; only the second
        // sets the return type.
        if (RealmObject.isManaged(purchaseReturn)) {

            // For a managed return the line comes from PurchaseReturnItem.createItem in the
            // return's own Realm, keyed by the return's uid, and is filled by the setters that
            // follow.
            PurchaseReturnItem item = PurchaseReturnItem.createItem(RealmObject.getRealm(purchaseReturn), purchaseReturn.getUidValue(), itemDetails);
            item.setUnitPrice(itemDetails.getWeight());
            // A given freeUnitCost wins over the product's custom cost; product cannot be null
            // here when freeUnitCost is null, because of the check above.
            item.setNetPriceValue(freeUnitCost == null ? product.getCustomCost() : freeUnitCost);
            // Without a package the stock level is 0 and the amount 1.0, values the merge checks
            // read as having no package.
            item.setStockLevel(packageItem != null ? packageItem.getLocalId() : 0);
            item.setDisplayName(packageItem != null ? packageItem.getLabel() : displayName);
            item.setAmount((packageItem != null ? packageItem.getAmount() : 1.0));

            // Without a package the quantity is the raw weight and the tax amount stays 0.
            double quantity = itemDetails.getWeight();
            double subTotal = 0;

            // With a package, weight 2 and a package amount of 12 give quantity 24, and a unit
            // cost of 0.75 at costDecimal 2 gives a subtotal of 18.00.
            if (packageItem != null) {
                double unitCost = item.getNetPriceValue();
                BigDecimal bdUnitCost = new BigDecimal(unitCost)
                        .setScale(costDecimal, RoundingMode.HALF_UP);

                BigDecimal bdMultiple = new BigDecimal(quantity)
                        .setScale(qtyDecimal, RoundingMode.HALF_UP);

                BigDecimal bdAmount = new BigDecimal(packageItem.getAmount())
                        .setScale(qtyDecimal, RoundingMode.HALF_UP);

                BigDecimal bdNewQuantity = bdMultiple
                        .multiply(bdAmount)
                        .setScale(qtyDecimal, RoundingMode.HALF_UP);

                BigDecimal bdSubTotal = bdNewQuantity
                        .multiply(bdUnitCost)
                        .setScale(costDecimal, RoundingMode.HALF_UP);

                quantity = bdNewQuantity.doubleValue();
                subTotal = bdSubTotal.doubleValue();
            }

            item.setDiscountAmount(quantity);
            item.setTaxAmount(subTotal);
            item.setModifiedDate(new Date());

            purchaseReturn.getItemsList().add(item);

        } else {

            // An unmanaged return gets a plain PurchaseReturnItem filled from itemDetails by the
            // three copy methods; the pricing steps below mirror the managed branch.
            PurchaseReturnItem returnItem = new PurchaseReturnItem();
            returnItem.copyFromItem(itemDetails);
            returnItem.copyFromOutlet(itemDetails);
            returnItem.copyFromWeighted(itemDetails);

            returnItem.setUnitPrice(itemDetails.getWeight());
            returnItem.setNetPriceValue(freeUnitCost == null ? product.getCustomCost() : freeUnitCost);
            returnItem.setStockLevel(packageItem != null ? packageItem.getLocalId() : 0);
            returnItem.setDisplayName(packageItem != null ? packageItem.getLabel() : displayName);
            returnItem.setAmount((packageItem != null ? packageItem.getAmount() : 1.0));

            double quantity = itemDetails.getWeight();
            double subTotal = 0;

            if (packageItem != null) {
                double unitCost = returnItem.getNetPriceValue();
                BigDecimal bdUnitCost = new BigDecimal(unitCost)
                        .setScale(costDecimal, RoundingMode.HALF_UP);

                BigDecimal bdMultiple = new BigDecimal(quantity)
                        .setScale(qtyDecimal, RoundingMode.HALF_UP);

                BigDecimal bdAmount = new BigDecimal(packageItem.getAmount())
                        .setScale(qtyDecimal, RoundingMode.HALF_UP);

                BigDecimal bdNewQuantity = bdMultiple
                        .multiply(bdAmount)
                        .setScale(qtyDecimal, RoundingMode.HALF_UP);

                BigDecimal bdSubTotal = bdNewQuantity
                        .multiply(bdUnitCost)
                        .setScale(costDecimal, RoundingMode.HALF_UP);

                quantity = bdNewQuantity.doubleValue();
                subTotal = bdSubTotal.doubleValue();
            }

            returnItem.setDiscountAmount(quantity);
            returnItem.setTaxAmount(subTotal);
            returnItem.setReturnType(itemDetails.getItemType());
            returnItem.setModifiedDate(new Date());

            purchaseReturn.getItemsList().add(returnItem);
        }

        return Result.success();
    }

    /**
     * Sums filled quantity times net price over all lines, each factor rounded to its own scale
     * before multiplying. It then applies the header's total amount and discount as percentages,
     * adding the first and subtracting the second. The grand total goes to freight value and the
     * subtotal to discount value, while vat, trade and cash discount, tax value, grand total and
     * round-off are reset to 0.
     */
    public void recalculateTotals() {
        final int qtyDecimal = Objects.requireNonNull(SessionManager.getInstance().getCurrentAccount()).getCustomFieldValue("receivingQuantityDecimalPoint", 0);
        final int costDecimal = Objects.requireNonNull(SessionManager.getInstance().getCurrentAccount()).getCustomFieldValue("receivingPriceDecimalPoint", 0);

        // Both header values are read as percentages; zero or a negative value means none is
        // applied.
        double tradePercentage = purchaseReturn.getTotalAmount();
        double discountPercentage = purchaseReturn.getDiscount();

        BigDecimal bdSubTotal = new BigDecimal(0)
                .setScale(costDecimal, RoundingMode.HALF_UP);

        BigDecimal bdTradeDiscount = new BigDecimal(0)
                .setScale(costDecimal, RoundingMode.HALF_UP);

        BigDecimal bdDiscount = new BigDecimal(0)
                .setScale(costDecimal, RoundingMode.HALF_UP);

        BigDecimal bdQuantity;
        BigDecimal bdCost;

        for (PurchaseReturnItem purchaseReturnItem : purchaseReturn.getItemsList()) {
            double filledQuantity = purchaseReturnItem.getFilledQuantity();
            double filledUnitPrice = purchaseReturnItem.getNetPriceValue();

            bdQuantity = new BigDecimal(filledQuantity)
                    .setScale(qtyDecimal, RoundingMode.HALF_UP);

            bdCost = new BigDecimal(filledUnitPrice)
                    .setScale(costDecimal, RoundingMode.HALF_UP);

            // Each product is added unrounded, so the subtotal can carry qtyDecimal plus
            // costDecimal places.
            bdSubTotal = bdSubTotal.add(bdQuantity.multiply(bdCost));
        }

        // Example: lines of 2 × 5.00 and 1 × 3.50 give a subtotal of 13.50; a total amount of 10
        // adds about 1.35 and a discount of 5 takes off about 0.675, for a grand total near
        // 14.175. The factors come from new BigDecimal of a double, so they are close to, but not
        // exactly, the percentage.
        bdTradeDiscount = tradePercentage > 0 ?
                bdSubTotal.multiply(new BigDecimal(tradePercentage / 100.0)) : new BigDecimal(0)
                .setScale(costDecimal, RoundingMode.HALF_UP);

        bdDiscount = discountPercentage > 0 ?
                bdSubTotal.multiply(new BigDecimal(discountPercentage / 100.0)) : new BigDecimal(0)
                .setScale(costDecimal, RoundingMode.HALF_UP);

        BigDecimal bdGrandTotal = bdSubTotal
                .add(bdTradeDiscount)
                .subtract(bdDiscount);

        double subTotal = bdSubTotal.doubleValue();
        double grandTotal = bdGrandTotal.doubleValue();

        // These header values are cleared on every call, so only freight value and discount value
        // hold the result.
        purchaseReturn.setVat(0.0);
        purchaseReturn.setTradeDiscount(0.0);
        purchaseReturn.setCashDiscount(0.0);
        purchaseReturn.setTaxValue(0.0);
        purchaseReturn.setGrandTotal(0.0);
        purchaseReturn.setRoundOff(0.0);

        purchaseReturn.setFreightValue(grandTotal);
        purchaseReturn.setDiscountValue(subTotal);
    }

    /**
     * Sends the current return as a COMPLETED goods receipt under the caller's tag, with the
     * grand, sub and three variance totals set to null on the outgoing receipt. Unlike save,
     * success never goes through loadVendor, and the view gets a confirmed message.
     */
    public void confirm(final String tag, final TextCallback callback) {

        view.saveDraft(Session.getContext().getString(StringResources.com_obtevia_xilnex_module_purchasereturn_loading));
        // Cancels a pending save or confirm, since both use this tag.
        ApiRequestQueue.getInstance().cancelAll("tg.cm.pe.rn");
        GoodsReceipt goodsReceipt = new PurchaseReturnDtoMapper().toPurchaseReturnDto(purchaseReturn);
        goodsReceipt.setStatus(GoodsReceipt.ReceiveStatus.COMPLETED);
        goodsReceipt.setGrandTotal(null);
        goodsReceipt.setSubTotal(null);
        goodsReceipt.setVarianceGrandTotal(null);
        goodsReceipt.setVarianceMgstAmountGrandTotal(null);
        goodsReceipt.setVarianceSubTotal(null);

        apiService.saveGoodsReceive(tag, goodsReceipt,
                new Response.Listener<GoodsReceipt>() {
                    @Override
                    public void onResponse(GoodsReceipt response) {

                        // The stored copy is looked up by the current model's uid and deleted with
                        // its items inside a Realm transaction; this has to happen before
                        // setPurchaseReturn, which changes the uid read here.
                        PurchaseReturn oldPurchaseReturn = store.findPurchaseReturnByUid(purchaseReturn.getUidValue());

                        if (oldPurchaseReturn != null) {
                            store.getRealm().beginTransaction();
                            oldPurchaseReturn.deleteWithItems();
                            store.getRealm().commitTransaction();
                        }

                        setPurchaseReturn(new PurchaseReturnMapper().toPurchaseReturnModel(response));
                        view.confirmItem(purchaseReturn);
                        view.onItemSelected(purchaseReturn);
                        // getLocalId is read from the new model, so the message carries the
                        // server's value.
                        view.onTextEntered(String.format("Purchase Return %s Confirmed successfully", getPurchaseReturn().getLocalId()));
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        String message = RequestHelper.getErrorMessage(error);
                        // t errors and HTTP 409 get the default conflict message
                        if (error instanceof TimeoutError || (error.networkResponse != null && error.networkResponse.statusCode == 409)) {
                            String statusErrorMessage = Session.getContext().getString(StringResources.volley_error_409_default);
                            // Only this branch hands the tag back to the view, with false as the
                            // last argument; other errors pass a null tag and true.
                            view.saveAndSend(tag, statusErrorMessage, callback, false);
                        } else {
                            view.saveAndSend(null, message, callback, true);
                        }
                    }
                }, "tg.cm.pe.rn", true);
    }

    /**
     * Cancels pending fetch, save and confirm requests before closing the store and the item
     * repository, so cancelled callbacks do not reach the closed repositories.
     */
    public void release() {
        ApiRequestQueue.getInstance().cancelAll("tg.gt.pe.rn");
        ApiRequestQueue.getInstance().cancelAll("tg.cm.pe.rn");
        ApiRequestQueue.getInstance().cancelAll("tg.cm.pe.rn");
        store.close();
        itemRepository.close();
    }


    /**
     * Removes the first line whose uid equals the given one ignoring case; an empty uid on either
     * side never matches. The removed line's type decides the detail shown in brackets: line1 for
     * MATRIX, name for SERIAL, short name otherwise. Totals are not recalculated here.
     */
    public Result removeItem(String uid) {
        List<PurchaseReturnItem> mItems = getPurchaseReturn().getItemsList();
        String message;

        for (int i = 0; i < mItems.size(); i++) {
            PurchaseReturnItem purchaseReturnItemModel = mItems.get(i);
            if (!TextUtils.isEmpty(purchaseReturnItemModel.getUid()) && !TextUtils.isEmpty(uid) && purchaseReturnItemModel.getUid().equalsIgnoreCase(uid)) {
                // The method returns right after removing, so the shifted indices are never read.
                getPurchaseReturn().getItemsList().remove(i);

                if (StockType.MATRIX == purchaseReturnItemModel.getItemType()) {
                    message = "Item '" + purchaseReturnItemModel.getFullName() + " (" + purchaseReturnItemModel.getLine1() + ")' removed";
                } else if (StockType.SERIAL == purchaseReturnItemModel.getItemType()) {
                    message = "Item '" + purchaseReturnItemModel.getFullName() + " (" + purchaseReturnItemModel.getName() + ")' removed";
                } else {
                    message = "Item '" + purchaseReturnItemModel.getFullName() + " (" + purchaseReturnItemModel.getShortName() + ")' removed";
                }

                view.onFlagChanged(message, true);
                return Result.success();
            }
        }

        return Result.failure("Target item to remove is not found in the list.");
    }

    /**
     * Sends the return as a SAVED goods receipt with the same totals nulled as in confirm. The
     * adjusted subtotal is also nulled when the cash discount value is null or compares == to the
     * discount total. After success the stored copy is deleted and the server's version replaces
     * the model, through loadVendor when its status is neither 2 nor 3 and it has a vendor code.
     */
    public void save(final String tag, final TextCallback callback) {

        view.saveDraft(Session.getContext().getString(StringResources.com_obtevia_xilnex_module_purchasereturn_loading));
        ApiRequestQueue.getInstance().cancelAll("tg.cm.pe.rn");
        GoodsReceipt goodsReceipt = new PurchaseReturnDtoMapper().toPurchaseReturnDto(purchaseReturn);
        goodsReceipt.setStatus(GoodsReceipt.ReceiveStatus.SAVED);
        if (purchaseReturn.getCashDiscountValue() == null || (purchaseReturn.getDiscountTotal() != null && purchaseReturn.getCashDiscountValue() != null && purchaseReturn.getCashDiscountValue() == purchaseReturn.getDiscountTotal())) {
            goodsReceipt.setAdjustedSubTotal(null);
        }
        goodsReceipt.setGrandTotal(null);
        goodsReceipt.setSubTotal(null);
        goodsReceipt.setVarianceGrandTotal(null);
        goodsReceipt.setVarianceMgstAmountGrandTotal(null);
        goodsReceipt.setVarianceSubTotal(null);

        apiService.saveGoodsReceive(tag, goodsReceipt,
                new Response.Listener<GoodsReceipt>() {
                    @Override
                    public void onResponse(GoodsReceipt response) {

                        PurchaseReturn oldPurchaseReturn = store.findPurchaseReturnByUid(purchaseReturn.getUidValue());

                        if (oldPurchaseReturn != null) {
                            store.getRealm().beginTransaction();
                            oldPurchaseReturn.deleteWithItems();
                            store.getRealm().commitTransaction();
                        }

                        PurchaseReturn edited = new PurchaseReturnMapper().toPurchaseReturnModel(response);

                        // The saved message appears only on this branch; the loadVendor path ends
                        // with onRefresh instead.
                        if (edited.getStatus() == 2 || edited.getStatus() == 3 || TextUtils.isEmpty(edited.getVendorCode())) {
                            setPurchaseReturn(edited);
                            view.confirmItem(purchaseReturn);
                            view.onItemSelected(purchaseReturn);
                            view.onTextEntered(String.format("Purchase Return %s saved successfully", getPurchaseReturn().getLocalId()));
                        } else {
                            loadVendor(edited);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        String message = RequestHelper.getErrorMessage(error);
                        // t errors and HTTP 409 get the default conflict message
                        if (error instanceof TimeoutError || (error.networkResponse != null && error.networkResponse.statusCode == 409)) {
                            String statusErrorMessage = Session.getContext().getString(StringResources.volley_error_409_default);
                            // Same split as in confirm: tag and false here, null and true below.
                            view.saveAndSend(tag, statusErrorMessage, callback, false);
                        } else {
                            view.saveAndSend(null, message, callback, true);
                        }
                    }
                }, "tg.cm.pe.rn", true);
    }

    /**
     * Asynchronous; the model changes only once the fetch, and any vendor lookup, answers.
     */
    public void loadById(long id, final TextCallback callback) {
        fetchPurchaseReturn(id, callback);
    }

    /**
     * Replaces the reference only; no view call and no totals update follow.
     */
    public void setPurchaseReturn(PurchaseReturn purchaseReturn) {
        this.purchaseReturn = purchaseReturn;
    }

    /**
     * Reads the local store synchronously, using the argument as the uid.
     */
    public void loadByNumber(String tag) {
        loadFromStore(tag);
    }

    public void refreshView() {
        view.onRefresh();
    }

    /**
     * Rewrites the line with the given uid from unitPrice and freeUnitCost, returning failure when
     * no line matches. A positive newPackageItemStockLevel that resolves to a package sets that
     * package's id, label and amount on the line. Otherwise, including an unknown package id, the
     * line drops its package, takes amount 1 and a display name from the cached product's comment
     * or "EACH".
     */
    public Result updateItem(String uid, double unitPrice, double freeUnitCost, Long newPackageItemStockLevel) {

        final int qtyDecimal = Objects.requireNonNull(SessionManager.getInstance().getCurrentAccount()).getCustomFieldValue("receivingQuantityDecimalPoint", 0);
        final int costDecimal = Objects.requireNonNull(SessionManager.getInstance().getCurrentAccount()).getCustomFieldValue("receivingPriceDecimalPoint", 0);

        // The same account opens the package store below.
        Account account = SessionManager.getInstance().getCurrentAccount();


        List<PurchaseReturnItem> mItems = getPurchaseReturn().getItemsList();

        for (int i = 0; i < mItems.size(); i++) {

            if (!TextUtils.isEmpty(mItems.get(i).getUid()) && !TextUtils.isEmpty(uid) && mItems.get(i).getUid().equalsIgnoreCase(uid)) {

                if (newPackageItemStockLevel != null && newPackageItemStockLevel > 0) {
                    PackageItem newPackageItem;

                    // A new package store is opened for this lookup and closed once the line has
                    // been updated.
                    PackageItemStore packageItemRepository = new PackageItemStore(account);
                    newPackageItem = packageItemRepository.findById(newPackageItemStockLevel);

                    if (newPackageItem != null) {

                        BigDecimal bdFreeUnitCost = new BigDecimal(freeUnitCost)
                                .setScale(costDecimal, RoundingMode.HALF_UP);

                        BigDecimal bdUnitCost = new BigDecimal(unitPrice)
                                .setScale(qtyDecimal, RoundingMode.HALF_UP);

                        BigDecimal bdAmount = new BigDecimal(newPackageItem.getAmount())
                                .setScale(qtyDecimal, RoundingMode.HALF_UP);

                        // Quantity is unitPrice times the package amount, and the subtotal is that
                        // times freeUnitCost: unitPrice 3, amount 6 and freeUnitCost 1.25 give 18
                        // and 22.50 at costDecimal 2. unitPrice is rounded with qtyDecimal, as a
                        // quantity.
                        BigDecimal bdQuantity = bdUnitCost.multiply(bdAmount)
                                .setScale(qtyDecimal, RoundingMode.HALF_UP);

                        BigDecimal bdSubTotal = bdQuantity.multiply(bdFreeUnitCost)
                                .setScale(costDecimal, RoundingMode.HALF_UP);

                        double quantity = bdQuantity.doubleValue();
                        double subTotal = bdSubTotal.doubleValue();

                        getPurchaseReturn().getItemsList().get(i).setStockLevel(newPackageItem.getLocalId());
                        getPurchaseReturn().getItemsList().get(i).setDisplayName(newPackageItem != null ? newPackageItem.getLabel() : null);
                        getPurchaseReturn().getItemsList().get(i).setAmount((newPackageItem != null ? newPackageItem.getAmount() : 1.0));
                        getPurchaseReturn().getItemsList().get(i).setUnitPrice(unitPrice);
                        getPurchaseReturn().getItemsList().get(i).setNetPriceValue(freeUnitCost);
                        getPurchaseReturn().getItemsList().get(i).setDiscountAmount(quantity);
                        getPurchaseReturn().getItemsList().get(i).setTaxAmount(subTotal);
                        getPurchaseReturn().getItemsList().get(i).setModifiedDate(new Date());

                        packageItemRepository.close();

                        return Result.success();
                    }
                }

                // Package-less fallback, also reached when the package id is not found: the
                // multiplier is 1, so unitPrice 4 and freeUnitCost 2.5 give quantity 4 and
                // subtotal 10.00.
                BigDecimal bdFreeUnitCost = new BigDecimal(freeUnitCost)
                        .setScale(costDecimal, RoundingMode.HALF_UP);

                BigDecimal bdUnitCost = new BigDecimal(unitPrice)
                        .setScale(qtyDecimal, RoundingMode.HALF_UP);

                BigDecimal bdAmount = new BigDecimal(1.0)
                        .setScale(qtyDecimal, RoundingMode.HALF_UP);

                BigDecimal bdQuantity = bdUnitCost.multiply(bdAmount)
                        .setScale(qtyDecimal, RoundingMode.HALF_UP);

                BigDecimal bdSubTotal = bdQuantity.multiply(bdFreeUnitCost)
                        .setScale(costDecimal, RoundingMode.HALF_UP);

                double quantity = bdQuantity.doubleValue();
                double subTotal = bdSubTotal.doubleValue();

                ProductPrice itemCached = itemRepository.findById(getPurchaseReturn().getItemsList().get(i).getItemId());

                String defaultDisplayName = itemCached != null && !TextUtils.isEmpty(itemCached.getComment()) ? itemCached.getComment() : "EACH";

                // A null stock level is one of the no-package values that addItem's first merge
                // case accepts.
                getPurchaseReturn().getItemsList().get(i).setStockLevel(null);
                getPurchaseReturn().getItemsList().get(i).setDisplayName(defaultDisplayName);
                getPurchaseReturn().getItemsList().get(i).setAmount((1.0));
                getPurchaseReturn().getItemsList().get(i).setUnitPrice(unitPrice);
                getPurchaseReturn().getItemsList().get(i).setNetPriceValue(freeUnitCost);
                getPurchaseReturn().getItemsList().get(i).setDiscountAmount(quantity);
                getPurchaseReturn().getItemsList().get(i).setTaxAmount(subTotal);
                getPurchaseReturn().getItemsList().get(i).setModifiedDate(new Date());

                return Result.success();
            }
        }

        return Result.failure("Target item to update is not found in the list.");
    }

    /**
     * Checks a picked item against lines with the same item id and fails at the first conflict. A
     * conflict is a SERIAL item whose name is already on a line, or a batch item with the same
     * label and tag but a different date, reported with both dates formatted. Any other case
     * succeeds, even a batch with identical label, tag and date, which addItem can then merge into
     * the existing line.
     */
    public Result validateItem(WeightedItemDetails pickedItem) {

        List<PurchaseReturnItem> mItems = purchaseReturn.getItemsList();

        for (PurchaseReturnItem item : mItems) {
            if (item.getItemId() == pickedItem.getItemId()) {
                // The name is read from the existing line first, so for SERIAL items that line
                // needs a non-null name.
                if (pickedItem.getItemType() == StockType.SERIAL && item.getName().equalsIgnoreCase(pickedItem.getName())) {

                    String message = Session.getContext().getString(StringResources.com_obtevia_xilnex_module_purchasereturn_serialItemAlreadyAdded, pickedItem.getName());

                    return Result.failure(message);

                } else if (pickedItem.isBatch() && item.getLabel() != null && pickedItem.getLabel() != null && item.getLabel().equalsIgnoreCase(pickedItem.getLabel())
                        && item.getTag() != null && pickedItem.getTag() != null && item.getTag().equalsIgnoreCase(pickedItem.getTag())
                        && item.getDate2() != null && pickedItem.getDate2() != null && item.getDate2().compareTo(pickedItem.getDate2()) != 0) {

                    String message = String.format(Session.getContext().getString(StringResources.com_obtevia_xilnex_module_purchasereturn_batchItemInconsistentBatchExpiry), pickedItem.getFullName(), pickedItem.getLabel(), DateUtils.formatDate(pickedItem.getDate2()), DateUtils.formatDate(item.getDate2()));

                    return Result.failure(message);
                }
            }
        }

        return Result.success();
    }
}
