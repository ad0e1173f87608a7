/*
 * Builds each ReceivingSession under one uuid that the session, its ReceivingItems and their
 * BasketItems share. Each non-null received StockItem becomes a ReceivingItem through
 * ItemDetailConverter, with exactly one BasketItem from PackItemConverter attached. Receive status
 * and type enums become small integer codes. The over-receive flag comes from the receive type or
 * from the current account's access via SessionManager. convertAll and convert both lead into
 * convertWithId, which draws a random uuid when none is given.
 */
package app.receiving.convert;

import android.text.TextUtils;

import app.stock.model.GoodsReceipt;
import app.stock.model.GoodsReceipt.ReceiveStatus;
import app.stock.model.GoodsReceipt.ReceiveType;
import app.stock.model.StockItem;
import app.cache.session.Account;
import app.cache.session.SessionManager;
import app.receiving.model.BasketItem;
import app.receiving.model.ReceivingItem;
import app.receiving.model.ReceivingSession;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Converts GoodsReceipt records from the API into local ReceivingSession objects.
 */
public class ReceivingOrderConverter {

    /**
     * A null list gives null rather than an empty list. A null element gives a null entry, because
     * convertWithId returns null for it.
     */
    public List<ReceivingSession> convertAll(List<GoodsReceipt> receiveList) {

        if (receiveList == null) {
            return null;
        }

        List<ReceivingSession> orderList = new ArrayList<>();

        for (GoodsReceipt receive : receiveList) {
            orderList.add(convert(receive));
        }

        return orderList;
    }

    public ReceivingSession convert(GoodsReceipt result) {
        return convertWithId(result,null);
    }

    /**
     * Returns null for a null result. Otherwise the uuid is used when non-empty, and a fresh
     * random one replaces a null or empty uuid.
     */
    public ReceivingSession convertWithId(GoodsReceipt result, String uuid) {

        if (result == null) {
            return null;
        }
        final String generatedId = UUID.randomUUID().toString();
        if (TextUtils.isEmpty(uuid)) {
            uuid = generatedId;
        }

        // The account is read once per conversion. When it is null, only the receive type can
        // grant over-receive.
        Account account = SessionManager.getInstance().getCurrentAccount();

        RealmList<ReceivingItem> itemList = new RealmList<>();
        ItemDetailConverter itemDetailConverter = new ItemDetailConverter();
        PackItemConverter goodsBatchConverter = new PackItemConverter();

        if(result.getReceivedItems() != null) {
            for (StockItem info : result.getReceivedItems()) {

                if (info != null) {

                    // Each ReceivingItem gets its own one-element basket list. The basket's itemId
                    // is the ReceivingItem's uid, so goods must be built first. The info null
                    // check above guarantees ItemDetailConverter returns a non-null item.
                    RealmList<BasketItem> goodsList = new RealmList<>();
                    ReceivingItem goods = itemDetailConverter.convert(uuid, info);
                    BasketItem basketItem = goodsBatchConverter.convert(uuid, goods.getUidValue(), info);
                    goodsList.add(basketItem);

                    goods.updateBatches(goodsList);
                    itemList.add(goods);
                }
            }
        }


        // Status codes are SAVED 2, COMPLETED 3 and CANCELLED 4; anything else, including null,
        // gives 1. The code is stored through setItemCount.
        final int statusValue;


        if (ReceiveStatus.SAVED == result.getStatus()) {
            statusValue = 2;
        }
        else if (ReceiveStatus.COMPLETED == result.getStatus()) {
            statusValue = 3;
        }
        else if (ReceiveStatus.CANCELLED == result.getStatus()) {
            statusValue = 4;
        }
        else {
            statusValue = 1;
        }

        // Type codes are PURCHASE_ORDER 1, RECEIVE 2 and TRANSFER_RECEIVE 3, with 0 for any other
        // or null type. The code is stored through setRevision and also drives the over-receive
        // check below.
        int typeValue = 0;

        if (ReceiveType.RECEIVE == result.getReceiveType()) {
            typeValue = 2;
        }
        else if (ReceiveType.PURCHASE_ORDER == result.getReceiveType()) {
            typeValue = 1;
        }
        else if (ReceiveType.TRANSFER_RECEIVE == result.getReceiveType()) {
            typeValue = 3;
        }

        // Direct receives may always exceed the quantity; other types need the account's over-receive access
        boolean allowExcess = false;

        if (2 == typeValue) {
            allowExcess = true;
        }
        else if (account != null) {
            if (account.hasAccess("AllowToOverReceive")) {

                allowExcess = true;
            }
        }
        final ReceivingSession record = new ReceivingSession(uuid);
        record.setLocalId(result.getId());
        record.setAllowOverReceive(allowExcess);
        record.setUnitPrice(result.getAdjustedGrandTotal());
        record.setTaxRate(result.getAdjustedMgstAmountGrandTotal());
        record.setDiscountPercent(result.getAdjustedSubTotal());
        record.setDeliveryDate(result.getCancelDate());
        record.setNotes(result.getCurrencyCode());
        record.setExpiryDate(result.getDeliveryOrderDate());
        record.setDepartment(result.getDeliveryOrderNumber());
        record.setTotalQuantity(result.getDiscount());
        record.setStatus(result.getDiscountRate());
        // A non-empty document id must be a plain integer string, because Long.valueOf throws
        // NumberFormatException otherwise. A null or empty id stores null.
        record.setServerId(!TextUtils.isEmpty(result.getDocumentId()) ? Long.valueOf(result.getDocumentId()) : null);
        // The stash starts as an empty list, and every converted session is marked neither
        // auto-receive nor completed.
        record.setStashItems(new RealmList<>());
        record.setRevision(typeValue);
        record.setTotalValue(result.getExchangeRate());
        record.setPendingQuantity(result.getForwarderCost1());
        record.setAmount(result.getForwarderCost2());
        record.setArrivalDate(result.getForwarderInvoiceDate1());
        record.setReceivedDate(result.getForwarderInvoiceDate2());
        record.setReference(result.getForwarderInvoiceNumber1());
        record.setCurrencyCode(result.getForwarderInvoiceNumber2());
        record.setWeight(result.getGrandTotal());
        record.setStockQuantity(result.getGrandTotalMgstAmount());
        record.setFee(result.getInvoiceAmount());
        record.setDueDate(result.getInvoiceDate());
        record.setInternalNote(result.getInvoiceNo());
        record.setItems(itemList);
        record.setDocumentNo(result.getOutlet());
        record.setRemark(result.getPoNumber());
        record.setDocumentDate(result.getPostingDate());
        record.setOutletCode(result.getReceivedBy());
        record.setReceivedAt(result.getReceiveDate());
        record.setPurchaseNo(result.getRemark());
        record.setAutoReceive(false);
        record.setGrandTotal(result.getServiceCharge());
        record.setItemCount(statusValue);
        record.setSubtotal(result.getSubTotal());
        record.setRank(result.getTerms());
        record.setVendorCode(result.getTermsRemark());
        record.setBalance(result.getTotalReceivedQuantity());
        record.setBarcode(result.getType());
        record.setVat(result.getVarianceGrandTotal());
        record.setTax(result.getVarianceMgstAmountGrandTotal());
        record.setTotal(result.getVarianceSubTotal());
        record.setBatchNumber(result.getVendorCode());
        record.setCourier(result.getVendorName());
        record.setCompleted(false);
        return record;
    }
}
