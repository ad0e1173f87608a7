/*
 * Loads a goods-receive document by id, turns it into a stored receiving session and fills in item
 * quantities from related data before handing the session to the controller view. loadSearchResult
 * fetches the document, saves the converted session, reads it back and makes it current. It then
 * chains to loadItemsByIds for purchase-order lines or to loadReceipt for transfer shipments,
 * depending on the session's revision, or to loadVendor when a batch number is present. Each
 * successful path ends with showSession, updateSession and reset on the view. The one session
 * field is read by every loader and replaced by two of them, and it must be set before loading
 * starts because its uid keys the stored copy. Request failures in the first three loaders go to
 * view.submitItem with the caller's callback.
 */
package receiving.session;

import android.text.TextUtils;
import android.util.Log;

import app.api.v2.GoodsReceiveApi;
import app.api.v2.PurchaseOrderApi;
import app.api.v2.TransferNoteService;
import app.api.v2.VendorApi;
import app.cache.session.Account;
import app.cache.session.SessionManager;
import app.item.StockType;
import app.receiving.convert.ReceivingOrderConverter;
import app.receiving.model.BasketItem;
import app.receiving.model.ReceivingDao;
import app.receiving.model.ReceivingItem;
import app.receiving.model.ReceivingRecord;
import app.receiving.model.ReceivingSession;
import app.res.StringResources;
import app.stock.model.GoodsReceipt;
import app.stock.model.PurchaseOrder;
import app.stock.model.ShipmentDocument;
import app.stock.model.ItemLine;
import app.stock.model.StockLine;
import app.stock.model.StockTransfer;
import app.stock.model.Vendor2;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import net.rentarex.ApiRequestQueue;
import net.rentarex.RequestHelper;
import receiving.control.ReceivingController;
import receiving.control.ResultCallback;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class ReceivingSessionImpl {

    /**
     * The current session shared by all loaders; loadSearchResult and loadVendor replace it, while
     * loadItemsByIds and loadReceipt change its items and stash records in place.
     */
    private ReceivingSession session;
    /**
     * Package-private so VendorFallbackListener can report errors through owner.view.
     */
    ReceivingController view;

    private GoodsReceiveApi goodsReceiveApi;

    private PurchaseOrderApi purchaseOrderApi;
    private TransferNoteService transferNoteService;
    private VendorApi vendorLoader;
    /**
     * Saves converted sessions and finds them again by uid; cancelRequests closes it.
     */
    private ReceivingDao sessionStore;

    public ReceivingSessionImpl(GoodsReceiveApi goodsReceiveApi, ReceivingDao sessionStore,PurchaseOrderApi purchaseOrderApi, TransferNoteService transferNoteService, VendorApi vendorLoader, ReceivingController view ) {
        this.goodsReceiveApi = goodsReceiveApi;
        this.sessionStore = sessionStore;
        this.view = view;
        this.purchaseOrderApi = purchaseOrderApi;
        this.transferNoteService = transferNoteService;
        this.vendorLoader = vendorLoader;
    }

    /**
     * Cancels pending requests under the four tags the loaders hand to their API calls, then
     * closes the session store that loadSearchResult saves into, so it belongs at teardown once no
     * more loading will start.
     */
    public void cancelRequests() {
        net.rentarex.ApiRequestQueue.getInstance().cancelAll("tg.gt.rg");
        net.rentarex.ApiRequestQueue.getInstance().cancelAll("tg.gt.rg.dc.po");
        net.rentarex.ApiRequestQueue.getInstance().cancelAll("tg.gt.rg.dc.tn");
        net.rentarex.ApiRequestQueue.getInstance().cancelAll("tg.gt,vr.io");

        sessionStore.close();
    }

    public ReceivingSession getSession() {
        return session;
    }

    /**
     * searchText is the numeric id passed to fetchGoodsReceive, and getSession() must already hold
     * a session, because its uid keys the stored result.
     */
    public void startLoading(long searchText, ResultCallback callBack) {
        loadSearchResult(searchText, callBack);
    }

    /**
     * Fetches the goods-receive document and routes the result: a null response reports no result,
     * and any other response is converted, stored, made current and then handed either to a
     * follow-up loader or straight to the view.
     */
    private void loadSearchResult(long searchText, ResultCallback callBack) {
        view.handleScan(app.session.Session.getContext().getString(StringResources.com_obtevia_xilnex_module_receiving_loading));
        ApiRequestQueue.getInstance().cancelAll(this + "tg.gt.rg");
        goodsReceiveApi.fetchGoodsReceive(searchText, new Response.Listener<GoodsReceipt>() {
            @Override
            public void onResponse(GoodsReceipt response) {
                // A null response ends the load here with the no-result message, and the current
                // session stays as it was.
                if (null == response) {
                    String message = app.session.Session.getContext().getString(StringResources.com_obtevia_xilnex_module_receiving_search_noResult) ;
                    view.submitItem(null, message, callBack, true);
                    return;
                }

                // Taking the uid from the existing session means the converted document is saved
                // under the same key that the lookup below uses.
                String sessionUid = getSession().getSessionUid();
                ReceivingSession details = new ReceivingOrderConverter().convertWithId(response, sessionUid);

                sessionStore.save(details);
                // The read-back copy, not the converted object, becomes the current session, and
                // the follow-up loaders open their Realm transactions on this object.
                ReceivingSession sessionDetail = sessionStore.findByUid(sessionUid);
                setSession(sessionDetail);
                Account account = SessionManager.getInstance().getCurrentAccount();
                // Over-receiving is allowed for direct receives whatever the account; for other
                // revisions it depends on the current account's AllowToOverReceive access.
                getSession().setAllowOverReceive(ReceivingSession.RECEIVING_TYPE_DIRECT_RECEIVE == getSession().getRevision() || account.hasAccess("AllowToOverReceive"));

                if (ReceivingSession.RECEIVING_TYPE_PO ==  getSession().getRevision() ) {
                    if (!TextUtils.isEmpty(getSession().getRemark())) {
                        List<Long> poItemIds = new ArrayList<>();
                        // The remark holds comma-separated purchase-order ids; "12,7,x" gives [12,
                        // 7], and any part that Long.valueOf rejects, such as "x" or " 7" with its
                        // space, is logged and dropped.
                        String[] listPoId = getSession().getRemark().split(",");
                        for (String id : listPoId) {
                            Long valLong = null;
                            try {
                                valLong = Long.valueOf(id);
                            } catch (Exception e) {
                                Log.e("ReceivingSessionImpl", "onResponse: Error ", e);
                            }
                            if (null != valLong) {
                                poItemIds.add(valLong);
                            }
                        }

                        // If no id parses, control falls through to the item-count checks below
                        // instead of loading purchase orders.
                        if (poItemIds.size() > 0) {
                            loadItemsByIds(poItemIds, callBack);
                            return;
                        }
                    }

                } else if (ReceivingSession.RECEIVING_TYPE_TRANSFER_RECEIVE == getSession().getRevision()) {
                    // A transfer receive loads shipments only when the server id is set and
                    // positive; otherwise it also falls through.
                    if (null != getSession().getServerId() && getSession().getServerId() > 0) {
                        loadReceipt(getSession().getServerId(), callBack);
                        return;
                    }
                }

                // Item counts 3 and 4 go straight to the view; any other count with a non-empty
                // batch number goes to loadVendor, which refreshes the view itself, hence the
                // return.
                if (3 == sessionDetail.getItemCount()) {

                } else if (4 == sessionDetail.getItemCount()) {

                } else if (!TextUtils.isEmpty(sessionDetail.getBatchNumber())) {
                    loadVendor(sessionDetail);
                    return;
                }

                // The view gets the stored copy in sessionDetail.
                view.showSession(sessionDetail);
                view.updateSession(sessionDetail);
                view.reset();
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The message RequestHelper extracts from the Volley error goes to submitItem
                // together with the caller's callback.
                String message = RequestHelper.getErrorMessage(error);
                view.submitItem(null, message, callBack, true);
            }

        }, "tg.gt.rg", true);
    }

    /**
     * Fetches the purchase orders listed in the session remark, stores one stash record per order
     * and copies ordered quantities onto matching session items. Items form the outer loop and
     * each order's lines the inner one, so every item is compared with the lines of every order.
     */
    private void loadItemsByIds(List<Long> ids, final ResultCallback callBack) {
        view.handleScan(app.session.Session.getContext().getString(StringResources.com_obtevia_xilnex_module_receiving_loading));
        ApiRequestQueue.getInstance().cancelAll(this + "tg.gt.rg.dc.po");
        purchaseOrderApi.fetchPurchaseOrdersByIds(ids, new Response.Listener<List<PurchaseOrder>>() {

            @Override
            public void onResponse(List<PurchaseOrder> response) {
                // beginTransaction() needs a matching commitTransaction() below. An exception inside the loops
                // leaves the transaction open.
                RealmObject.getRealm(getSession()).beginTransaction();
                // Replacing the stash list drops records from any earlier load, so after this
                // callback it holds one record per order in the response.
                getSession().setStashItems(new RealmList<ReceivingRecord>());

                if (null != response && response.size() > 0) {
                    for (PurchaseOrder record : response) {

                        // Each record gets a fresh random UUID and is tied to the session through
                        // its uid.
                        ReceivingRecord recordDetails = new ReceivingRecord(UUID.randomUUID().toString(),
                                getSession().getSessionUid(),
                                record.getPurchaseOrderId(),
                                record.getIssueDateValue());

                        recordDetails.setStatus(record.getRemarks());
                        recordDetails.setCode(record.getVendorCode());
                        recordDetails.setLabel(record.getVendorName());
                        recordDetails.setReference(record.getVendorSalesOrder());
                        recordDetails.setSource(record.getReferencePONo());

                        getSession().getStashItems().add(recordDetails);

                        // The record is already in the stash, so an order without lines, or a
                        // session without items, is still recorded; only quantity matching is
                        // skipped.
                        if (null == record.getPoItems() || record.getPoItems().size() <= 0) {
                            continue;
                        }

                        if (null == getSession().getItems() || getSession().getItems().size() <= 0) {
                            continue;
                        }

                        for (int i = 0; i < getSession().getItems().size(); i++) {
                            ReceivingItem receivingItem = getSession().getItems().get(i);
                            if (null == receivingItem) {
                                continue;
                            }

                            // For each line, a batch whose label equals the line id is tried
                            // first, and the break after a batch match ends this item's scan of
                            // the current order's lines; type-based matches do not break, so a
                            // later matching line overwrites values set by an earlier one.
                            for (StockLine poItem : record.getPoItems()) {
                                boolean matched = false;

                                if (null != receivingItem.getBatches2() && receivingItem.getBatches2().size() > 0) {
                                    for (BasketItem batchItem : receivingItem.getBatches2()) {
                                        if (null != batchItem.getBatchLabel()
                                                && batchItem.getBatchLabel() > 0
                                                && batchItem.getBatchLabel() == poItem.getId()) {

                                            // A serial batch with a name always sets quantity 1.0;
                                            // other batches follow the same item-count rule as the
                                            // type-based matches below.
                                            if (StockType.SERIAL == batchItem.getItemType() && !TextUtils.isEmpty(batchItem.getName())) {
                                                getSession().getItems().get(i).updateQuantity(1.0);
                                                getSession().getItems().get(i).updateDiscount(poItem.getEnterQuantity());
                                            } else if (3 == getSession().getItemCount() || 4 == getSession().getItemCount()) {
                                                getSession().getItems().get(i).updateQuantity(poItem.getUomEnterQuantity());
                                                getSession().getItems().get(i).updateDiscount(poItem.getEnterQuantity());
                                            } else {
                                                // Outside item counts 3 and 4 the amount already
                                                // received is subtracted: uomEnterQuantity 24,
                                                // enterQuantity 2, uomFactor 12 and totalReceived 12
                                                // give updateQuantity 12 and updateDiscount 2 -
                                                // 12/12 = 1; with nothing received they give 24 and
                                                // 2.
                                                getSession().getItems().get(i).updateQuantity(poItem.getUomEnterQuantity() - poItem.getTotalReceived());
                                                getSession().getItems().get(i).updateDiscount(poItem.getTotalReceived() > 0 ? poItem.getEnterQuantity() - poItem.getTotalReceived()/poItem.getUomFactor() : poItem.getEnterQuantity());
                                            }
                                            matched = true;
                                            break;
                                        }
                                    }
                                }

                                if (matched) {
                                    break;
                                }

                                // Without a batch match the item type picks the key: matrix items
                                // compare line1 with the matrix barcode, serial items compare name
                                // with the serial number, and the listed types compare short name
                                // with item code plus unit, all ignoring case; types outside these
                                // branches change only through a batch match.
                                if (StockType.MATRIX == receivingItem.getItemType()) {

                                    if (!TextUtils.isEmpty(receivingItem.getLine1()) && !TextUtils.isEmpty(poItem.getMatrixBarcode())
                                            && poItem.getMatrixBarcode().equalsIgnoreCase(receivingItem.getLine1())) {

                                        if (3 == getSession().getItemCount() || 4 == getSession().getItemCount()) {
                                            getSession().getItems().get(i).updateQuantity(poItem.getUomEnterQuantity());
                                            getSession().getItems().get(i).updateDiscount(poItem.getEnterQuantity());
                                        } else {
                                            getSession().getItems().get(i).updateQuantity(poItem.getUomEnterQuantity() - poItem.getTotalReceived());
                                            getSession().getItems().get(i).updateDiscount(poItem.getTotalReceived() > 0 ? poItem.getEnterQuantity() - poItem.getTotalReceived()/poItem.getUomFactor() : poItem.getEnterQuantity());
                                        }
                                    }
                                } else if (StockType.SERIAL == receivingItem.getItemType()) {
                                    if (!TextUtils.isEmpty(receivingItem.getName()) && !TextUtils.isEmpty(poItem.getSerialNo())
                                            && poItem.getSerialNo().equalsIgnoreCase(receivingItem.getName())) {
                                        // A serial match always sets quantity 1.0, whatever the
                                        // item count.
                                        getSession().getItems().get(i).updateQuantity(1.0);
                                        getSession().getItems().get(i).updateDiscount(poItem.getEnterQuantity());
                                    }
                                } else if (StockType.PREPACK == receivingItem.getItemType()
                                        || StockType.POSTPACK == receivingItem.getItemType()
                                        || StockType.NORMAL == receivingItem.getItemType()
                                        || StockType.BUNDLE == receivingItem.getItemType()
                                        || StockType.SERVICE == receivingItem.getItemType()
                                        || StockType.WEIGHTED == receivingItem.getItemType()
                                        || StockType.VOUCHER == receivingItem.getItemType()
                                        || StockType.RECIPE == receivingItem.getItemType()) {

                                    // A differing or empty code moves on to the next line without
                                    // touching this item.
                                    if (TextUtils.isEmpty(receivingItem.getShortName()) || TextUtils.isEmpty(poItem.getItemCode()) || !poItem.getItemCode().equalsIgnoreCase(receivingItem.getShortName())) {
                                        continue;
                                    }

                                    // same unit of measure, or both sides empty or "Each"
                                    if ((!TextUtils.isEmpty(receivingItem.getRemarkValue()) && !TextUtils.isEmpty(poItem.getPurchaseUom())
                                            && receivingItem.getRemarkValue().equalsIgnoreCase(poItem.getPurchaseUom()))
                                            || (TextUtils.isEmpty(receivingItem.getRemarkValue()) || "Each".equalsIgnoreCase(receivingItem.getRemarkValue()))
                                            && (TextUtils.isEmpty(poItem.getPurchaseUom()) || "Each".equalsIgnoreCase(poItem.getPurchaseUom()))
                                    ) {

                                        // Reached when the units agree, as with "Box" and "BOX" or
                                        // an empty unit and "Each"; "Each" against "Box" skips the
                                        // line.
                                        if (3 == getSession().getItemCount() || 4 == getSession().getItemCount()) {
                                            getSession().getItems().get(i).updateQuantity(poItem.getUomEnterQuantity());
                                            getSession().getItems().get(i).updateDiscount(poItem.getEnterQuantity());
                                        } else {
                                            getSession().getItems().get(i).updateQuantity(poItem.getUomEnterQuantity() - poItem.getTotalReceived());
                                            getSession().getItems().get(i).updateDiscount(poItem.getTotalReceived() > 0 ? poItem.getEnterQuantity() - poItem.getTotalReceived()/poItem.getUomFactor() : poItem.getEnterQuantity());
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // commitTransaction() closes the transaction begun at the top. The view is updated only after
                // that.
                RealmObject.getRealm(getSession()).commitTransaction();

                // The view receives the session object itself, whose stash and items were changed
                // in place above.
                view.showSession(getSession());
                view.updateSession(getSession());
                view.reset();
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                String message = RequestHelper.getErrorMessage(error);
                view.submitItem(null, message, callBack, true);
            }

        }, "tg.gt.rg.dc.po", true);
    }

    /**
     * Fetches a transfer note by the session's server id, adds one stash record for it and copies
     * shipment quantities onto matching session items. Here shipment lines form the outer loop and
     * items the inner one, the reverse of loadItemsByIds.
     */
    private void loadReceipt(long receiptId, final ResultCallback callBack) {
        view.handleScan(app.session.Session.getContext().getString(StringResources.com_obtevia_xilnex_module_receiving_loading));
        ApiRequestQueue.getInstance().cancelAll(this + "tg.gt.rg.dc.tn");
        transferNoteService.getTransferShipments(receiptId, new Response.Listener<StockTransfer>() {
            @Override
            public void onResponse(StockTransfer response) {

                // A null response only refreshes the view, without opening a transaction.
                if (null == response) {
                    view.showSession(getSession());
                    view.updateSession(getSession());
                    view.reset();
                    return;
                }
                RealmObject.getRealm(getSession()).beginTransaction();
                // Unlike the purchase-order path the stash list is not replaced, so this record is
                // appended to whatever the stash already holds.
                ReceivingRecord recordDetails = new ReceivingRecord(UUID.randomUUID().toString(),
                        getSession().getSessionUid(),
                        response.getId(),
                        response.getTransferDate());

                recordDetails.setStatus(response.getRemarks());
                recordDetails.setRemark(response.getTransferFrom());
                recordDetails.setComment(response.getTransferTo());

                getSession().getStashItems().add(recordDetails);

                // The record is kept even when the transfer id is not positive or no shipments
                // came back; only the quantity copying is skipped then.
                if (response.getId() > 0 && null != response.getShipments() && response.getShipments().size() > 0) {

                    for ( ShipmentDocument record : response.getShipments()) {

                        // A shipment with a null item list is skipped.
                        if (null == record.getShipmentItems()) {
                            continue;
                        }
                        for (ItemLine shipmentItem : record.getShipmentItems()) {

                            if (getSession().getItems() == null || getSession().getItems().size() <= 0) {
                                continue;
                            }

                            for (int i = 0; i < getSession().getItems().size(); i++) {
                                ReceivingItem receivingItem = getSession().getItems().get(i);
                                if (null == receivingItem) {
                                    continue;
                                }

                                // A batch whose label equals the line's document item id wins, and
                                // the break after it ends the scan over items, so no later item is
                                // compared with this shipment line; type-based matches keep
                                // scanning, so several items can take the same line's values.
                                boolean matched = false;

                                if (null != receivingItem.getBatches2() && receivingItem.getBatches2().size() > 0) {
                                    for (BasketItem batchItem : receivingItem.getBatches2()) {
                                        if (null != batchItem.getBatchLabel()
                                                && batchItem.getBatchLabel() > 0
                                                && batchItem.getBatchLabel() == shipmentItem.getDocumentItemId()) {

                                            // With item count 3 or 4 the quantity is rebuilt from
                                            // UoM units: uomQuantity 2 and uomFactor 12 give
                                            // updateQuantity 24 and updateDiscount 2; otherwise
                                            // expectedQuantity 36 with uomFactor 12 gives 36 and
                                            // 3.
                                            if (3 == getSession().getItemCount() || 4 == getSession().getItemCount()) {
                                                getSession().getItems().get(i).updateQuantity(shipmentItem.getUomQuantity() * shipmentItem.getUomFactor());
                                                getSession().getItems().get(i).updateDiscount(shipmentItem.getUomQuantity());
                                            } else {
                                                getSession().getItems().get(i).updateQuantity(shipmentItem.getExpectedQuantity());
                                                getSession().getItems().get(i).updateDiscount(shipmentItem.getExpectedQuantity() / shipmentItem.getUomFactor());
                                            }
                                            matched = true;
                                            break;
                                        }
                                    }
                                }

                                if (matched) {
                                    break;
                                }

                                if (StockType.MATRIX == receivingItem.getItemType()) {

                                    if (!TextUtils.isEmpty(receivingItem.getLine1()) && !TextUtils.isEmpty(shipmentItem.getMatrixBarcode())
                                            && shipmentItem.getMatrixBarcode().equalsIgnoreCase(receivingItem.getLine1())) {
                                        if (3 == getSession().getItemCount() || 4 == getSession().getItemCount()) {
                                            getSession().getItems().get(i).updateQuantity(shipmentItem.getUomQuantity() * shipmentItem.getUomFactor());
                                            getSession().getItems().get(i).updateDiscount(shipmentItem.getUomQuantity());
                                        } else {
                                            getSession().getItems().get(i).updateQuantity(shipmentItem.getExpectedQuantity());
                                            getSession().getItems().get(i).updateDiscount(shipmentItem.getExpectedQuantity() / shipmentItem.getUomFactor() );
                                        }
                                    }
                                } else if (StockType.SERIAL == receivingItem.getItemType()) {
                                    if (!TextUtils.isEmpty(receivingItem.getName()) && !TextUtils.isEmpty(shipmentItem.getSerialNo())
                                            && shipmentItem.getSerialNo().equalsIgnoreCase(receivingItem.getName())) {

                                        // Serial matches here follow the item-count rule instead
                                        // of the fixed 1.0 that the purchase-order path uses.
                                        if (3 == getSession().getItemCount() || 4 == getSession().getItemCount()) {
                                            getSession().getItems().get(i).updateQuantity(shipmentItem.getUomQuantity() * shipmentItem.getUomFactor());
                                            getSession().getItems().get(i).updateDiscount(shipmentItem.getUomQuantity());
                                        } else {
                                            getSession().getItems().get(i).updateQuantity(shipmentItem.getExpectedQuantity());
                                            getSession().getItems().get(i).updateDiscount(shipmentItem.getExpectedQuantity() / shipmentItem.getUomFactor() );
                                        }
                                    }
                                } else if (StockType.PREPACK == receivingItem.getItemType()
                                        || StockType.POSTPACK == receivingItem.getItemType()
                                        || StockType.NORMAL == receivingItem.getItemType()
                                        || StockType.BUNDLE == receivingItem.getItemType()
                                        || StockType.SERVICE == receivingItem.getItemType()
                                        || StockType.WEIGHTED == receivingItem.getItemType()
                                        || StockType.VOUCHER == receivingItem.getItemType()
                                        || StockType.RECIPE == receivingItem.getItemType()) {

                                    if (TextUtils.isEmpty(receivingItem.getShortName()) || TextUtils.isEmpty(shipmentItem.getItemCode()) || !shipmentItem.getItemCode().equalsIgnoreCase(receivingItem.getShortName())) {
                                        continue;
                                    }


                                    // Same unit rule as the purchase-order path, compared here
                                    // against the shipment line's uom.
                                    if ((!TextUtils.isEmpty(receivingItem.getRemarkValue()) && !TextUtils.isEmpty(shipmentItem.getUom())
                                            && receivingItem.getRemarkValue().equalsIgnoreCase(shipmentItem.getUom()))
                                            || (TextUtils.isEmpty(receivingItem.getRemarkValue()) || "Each".equalsIgnoreCase(receivingItem.getRemarkValue()))
                                            && (TextUtils.isEmpty(shipmentItem.getUom()) || "Each".equalsIgnoreCase(shipmentItem.getUom()))
                                    ) {

                                        if (3 == getSession().getItemCount() || 4 == getSession().getItemCount()) {
                                            getSession().getItems().get(i).updateQuantity(shipmentItem.getUomQuantity() * shipmentItem.getUomFactor());
                                            getSession().getItems().get(i).updateDiscount(shipmentItem.getUomQuantity());
                                        } else {
                                            getSession().getItems().get(i).updateQuantity(shipmentItem.getExpectedQuantity());
                                            getSession().getItems().get(i).updateDiscount(shipmentItem.getExpectedQuantity() / shipmentItem.getUomFactor());

                                        }
                                    }
                                }
                            }


                        }
                    }
                }
                // Matches the beginTransaction after the null check; the null path above never
                // opens a transaction, so it does not commit either.
                RealmObject.getRealm(getSession()).commitTransaction();

                view.showSession(getSession());
                view.updateSession(getSession());
                view.reset();
            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                String message = RequestHelper.getErrorMessage(error);
                view.submitItem(null, message, callBack, true);
            }

        }, "tg.gt.rg.dc.tn", true);
    }

    /**
     * Looks up vendors by the session's batch number and courier and copies the first hit's vendor
     * id and allow-all-items flag onto the session. Failures go to VendorFallbackListener, whose
     * retry callback calls this method again with the same session.
     */
    final void loadVendor(final  ReceivingSession sessionDetail){
        net.rentarex.ApiRequestQueue.getInstance().cancelAll("tg.gt,vr.io");
        vendorLoader.searchVendors(sessionDetail.getBatchNumber(), sessionDetail.getCourier(), new Response.Listener<List<Vendor2>>(){
            @Override
            public void onResponse(List<Vendor2> response) {

                // Only the first vendor is used; an empty or null list shows a failure message but
                // still refreshes the view with the session values unchanged.
                if(null != response && response.size() != 0 ){
                    RealmObject.getRealm(sessionDetail).beginTransaction();
                    sessionDetail.setVersion(response.get(0).getVendorId());
                    sessionDetail.setCompleted(response.get(0).isAllowAllItems());
                    RealmObject.getRealm(sessionDetail).commitTransaction();
                    setSession(sessionDetail);

                    view.showSession(sessionDetail);
                    view.updateSession(sessionDetail);
                    view.reset();
                } else {
                    view.searchItems("Failed to load vendor information");
                    // This transaction writes nothing; the session reaches the view as it came in.
                    RealmObject.getRealm(sessionDetail).beginTransaction();
                    RealmObject.getRealm(sessionDetail).commitTransaction();
                    setSession(sessionDetail);

                    view.showSession(sessionDetail);
                    view.updateSession(sessionDetail);
                    view.reset();
                }
            }
        }, new VendorFallbackListener(this, sessionDetail), "tg.gt,vr.io", true);
    }

    /**
     * setSession and setCurrentSession both replace the one session field, and getSession and
     * getCurrentSession both read it.
     */
    public void setSession(ReceivingSession session) {
        this.session = session;
    }

    public ReceivingSession getCurrentSession() {
        return session;
    }

    public void setCurrentSession(ReceivingSession session) {
        this.session = session;
    }

    /**
     * Saves the current session through the store without touching the view.
     */
    public void commitChanges() {
        sessionStore.save(session);
    }

    /**
     * Redraws the view from the current session without the reset call the loaders make;
     * dismissView makes only that call.
     */
    public void refreshView() {
        view.showSession(getSession());
        view.updateSession(getSession());
    }

    public void dismissView() {
        view.reset();
    }

}
