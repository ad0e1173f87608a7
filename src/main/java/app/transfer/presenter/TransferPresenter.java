/*
 * Keeps a stock transfer note that a screen edits, and syncs it with a remote service. A loaded
 * StockTransfer goes through the mapper into a TransferNote. setTransfer then stores that note as
 * lastTransfer and keeps a copy as the working transfer, which addStockItem, upsertItem and
 * removeItem change in place. Save, confirm and shipment calls turn the working note back into a
 * StockTransfer with buildRequest and send it. On success they replace both notes with the
 * server's answer before telling the view. Each network call carries a tag made from this
 * instance's toString plus a short suffix, which lets a later call of that kind or release cancel
 * earlier ones.
 */
package app.transfer.presenter;

import android.text.TextUtils;

import app.api.v2.TransferNoteService;
import app.stock.model.ItemLine;
import app.stock.model.PriceInfo;
import app.stock.model.ShipmentDocument;
import app.stock.model.StockTransfer;
import app.stock.model.TransferItem;
import app.item.StockType;
import app.item.WeightedItemDetails;
import app.inventory.model.ItemDao;
import app.inventory.model.ProductPrice;
import app.transfer.mapper.TransferLineMapper;
import app.transfer.error.ErrorType;
import com.obtevia.xilnex.module.transfer.presentation.controller.ShipmentController;
import app.transfer.domain.ItemDomain;
import app.transfer.domain.SalesDocumentDomain;
import app.transfer.model.TransferNote;
import app.transfer.model.TransferNoteItem;
import app.transfer.exception.TransferException;
import app.session.Session;
import app.cache.model.Contact;
import app.session.result.Result;
import net.rentarex.ApiRequestQueue;
import net.rentarex.VolleyConfig;
import app.util.DateUtils;
import app.ui.strings.StringResources;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

public class TransferPresenter {

    private Contact contact;
    /**
     * The note as last received or created. Edits never touch it, because they all go through
     * getTransfer, and it is replaced on every successful load, save, confirm or shipment.
     */
    private TransferNote lastTransfer;
    /**
     * Working copy that the edit methods change in place. It stays null until getTransfer creates
     * a note or setTransfer receives a non-null one.
     */
    private TransferNote transfer;
    /**
     * Read by addStockItem for the fallback unit cost of a new line, and closed by release.
     */
    private ItemDao stockRepository;
    /**
     * Receives loading, result, message and error callbacks. release sets it to null.
     */
    private ShipmentController view;
    /**
     * Remote service for fetching, saving and shipping notes. Its listeners call back into this
     * presenter to replace the notes and update the view.
     */
    private TransferNoteService transferService;
    /**
     * Turns every StockTransfer the server returns into a TransferNote before it is stored.
     */
    private final TransferLineMapper transferMapper;

    /**
     * Only stores its collaborators. No request is made and no note exists until a load, an edit
     * or setTransfer happens.
     */
    public TransferPresenter(Contact contact, ItemDao stockRepository,
                             TransferNoteService transferService,
                             TransferLineMapper transferMapper,
                             ShipmentController view) {
        this.contact = contact;
        this.transferService = transferService;
        this.transferMapper = transferMapper;
        this.view = view;
        this.stockRepository = stockRepository;
    }

    /**
     * Creates the note lazily, so the first edit on a fresh presenter works on an empty note
     * instead of failing on null. Every edit method reads the list through this method.
     */
    public TransferNote getTransfer() {
        if(this.transfer != null) return this.transfer;

        return createTransfer();
    }

    /**
     * A null note clears lastTransfer but keeps the previous working copy, so getTransfer then
     * still returns the old edits.
     */
    public void setTransfer(TransferNote transfer) {
        this.lastTransfer = transfer;

        // The working copy is edited; the last loaded note stays untouched
        if(lastTransfer != null) {
            this.transfer = TransferNote.copyOf(lastTransfer);
        }
    }
    
    /**
     * Public entry that delegates straight to fetchTransfer. errorType is passed through unchanged
     * to any error the view shows.
     */
    public  void loadTransfer(final long requestTransferId,final ErrorType errorType){
        fetchTransfer(requestTransferId,errorType);
    }
    private void fetchTransfer(final long requestTransferId,final ErrorType errorType){
        // The loading indicator goes up before the request. Each listener below ends in
        // showTransfer or showError, which is where the view takes it down.
        view.showLoading(Session.getContext().getString(StringResources.general_loading));
        // Cancels any earlier fetch queued under this instance's tag, so only the newest load of
        // this kind is left to answer.
        ApiRequestQueue.getInstance().cancelAll(this + "gt.tr.ne");
        transferService.getTransferShipments(requestTransferId
                ,new Response.Listener<StockTransfer>() {
            @Override
            public void onResponse(StockTransfer transferNote) {

                // A null body is treated as not found. The view gets the localized no-result
                // message, and both notes stay as they were.
                if(transferNote == null) {
                    String message = Session.getContext().getString(StringResources.com_obtevia_xilnex_module_transfer_search_warning_noResultFound);
                    view.showError(null,new TransferException(message),errorType,true);
                    return;
                }

                // The local variable hides the field. Here showTransfer and onTransferUpdated both
                // get the mapped note, not the copy that setTransfer keeps as the working
                // transfer.
                TransferNote transfer = transferMapper.mapTransferLine(transferNote);
                setTransfer(transfer);
                view.showTransfer(transfer);
                view.onTransferUpdated(transfer);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // The text comes from VolleyConfig for the failed request. Unlike the save paths,
                // every fetch failure, timeouts included, goes to the generic error with a null
                // id.
                String message = VolleyConfig.getErrorMessage(Session.getContext() , error);
                view.showError(null,new TransferException(message),errorType,true);

            }
        },this + "gt.tr.ne",true);

    }
    /**
     * Converts a domain note back into the StockTransfer request shape: one ShipmentDocument per
     * sales document and one TransferItem per note line. Each enum is mapped by explicit
     * comparison, and a null note gives a null request.
     */
    private StockTransfer buildRequest(TransferNote lastTransfer) {
        if(lastTransfer == null){
            return null;
        }

        // Fresh lists are built here, so the request never shares a list object with the note it
        // came from.
        List<ShipmentDocument> sdList = new ArrayList<ShipmentDocument>();
        List<TransferItem> tiList = new ArrayList<TransferItem>();

        for(SalesDocumentDomain sdd : lastTransfer.getSalesDocuments()) {
            List<ItemLine> ilList = new ArrayList<ItemLine>();

            for(ItemDomain id : sdd.getItems()) {
                // Item types outside the ten compared below, including null, stay UNKNOWN. For
                // example, a RECIPE item maps to RECIPE, while any other value is sent as UNKNOWN.
                ItemLine.StockType stockType = ItemLine.StockType.UNKNOWN;
                if(StockType.NORMAL == id.getItemType()){
                    stockType = ItemLine.StockType.NORMAL;
                }else if(StockType.MATRIX == id.getItemType()){
                    stockType = ItemLine.StockType.MATRIX;
                }else if(StockType.SERIAL == id.getItemType()){
                    stockType = ItemLine.StockType.SERIAL;
                }else if(StockType.BUNDLE == id.getItemType()){
                    stockType = ItemLine.StockType.BUNDLE;
                }else if(StockType.POSTPACK == id.getItemType()){
                    stockType = ItemLine.StockType.POSTPACK;
                }else if(StockType.PREPACK == id.getItemType()){
                    stockType = ItemLine.StockType.PREPACK;
                }else if(StockType.SERVICE == id.getItemType()){
                    stockType = ItemLine.StockType.SERVICE;
                }else if(StockType.WEIGHTED == id.getItemType()){
                    stockType = ItemLine.StockType.WEIGHTED;
                }else if(StockType.VOUCHER == id.getItemType()){
                    stockType = ItemLine.StockType.VOUCHER;
                }else if(StockType.RECIPE == id.getItemType()){
                    stockType = ItemLine.StockType.RECIPE;
                }

                // Arguments are positional and must match the ItemLine constructor order. The
                // item's fields are passed one for one, with only the stock type converted.
                ItemLine itemLine =  new ItemLine(id.getLineId(), id.getDocumentId(),
                        id.getItemId(), id.getShortName(), id.getFullName(),
                        id.getDescription(), stockType,
                        id.getCity(), id.getZip(), id.getLine1(), id.getName(),
                        id.getCode(), id.isBatch(), id.getLabel(), id.getTag(),
                        id.getNote(),id.getDocumentItemId(),id.getRemark(),id.getPackageId(),id.getUom(),id.getUomQuantity(),id.getUomFactor(),id.getQuantity(),id.getDate2());
                ilList.add(itemLine);
            }

            // Only TRANSFER and SALES are mapped. Any other kind leaves the document type null.
            ShipmentDocument.ShipmentDocumentType type = null;
            if(SalesDocumentDomain.SalesDocumentKind.TRANSFER == sdd.getKind()){
                type = ShipmentDocument.ShipmentDocumentType.TRANSFER;
            }else if(SalesDocumentDomain.SalesDocumentKind.SALES == sdd.getKind()){
                type = ShipmentDocument.ShipmentDocumentType.SALES;
            }

            ShipmentDocument shipmentDocument = new ShipmentDocument(sdd.getDocumentId(),sdd.getDocumentNo(), type,ilList);
            sdList.add(shipmentDocument);
        }

        for(TransferNoteItem tni : lastTransfer.getItems()) {
            // Only a cancelled line gets a status. Every other cancel state sends null.
            TransferItem.TransferStatus status = null;
            if(TransferNoteItem.OrderCancelState.CANCEL == tni.getCancelState()){
                status = TransferItem.TransferStatus.CANCEL;
            }


            // Sources other than AUTO, EXPRESS and TRANSFER_NOTE send a null category.
            TransferItem.TransferCategory category = null;
            if(TransferNoteItem.OrderSource.AUTO == tni.getSource()){
                category = TransferItem.TransferCategory.AUTO;
            }else if(TransferNoteItem.OrderSource.EXPRESS == tni.getSource()){
                category = TransferItem.TransferCategory.EXPRESS;
            }else if(TransferNoteItem.OrderSource.TRANSFER_NOTE == tni.getSource()){
                category = TransferItem.TransferCategory.TRANSFER_NOTE;
            }

            // Same ten-way type mapping as for document items, but into TransferItem's own enum,
            // with UNKNOWN as the fallback.
            TransferItem.ItemType itemType = TransferItem.ItemType.UNKNOWN;
            if(StockType.NORMAL == tni.getItemType() ){
                itemType = TransferItem.ItemType.NORMAL;
            }else if(StockType.MATRIX == tni.getItemType()){
                itemType = TransferItem.ItemType.MATRIX;
            }else if(StockType.SERIAL == tni.getItemType()){
                itemType = TransferItem.ItemType.SERIAL;
            }else if(StockType.BUNDLE == tni.getItemType()){
                itemType = TransferItem.ItemType.BUNDLE;
            }else if(StockType.POSTPACK == tni.getItemType()){
                itemType = TransferItem.ItemType.POSTPACK;
            }else if(StockType.PREPACK == tni.getItemType()){
                itemType = TransferItem.ItemType.PREPACK;
            }else if(StockType.SERVICE == tni.getItemType()){
                itemType = TransferItem.ItemType.SERVICE;
            }else if(StockType.WEIGHTED == tni.getItemType()){
                itemType = TransferItem.ItemType.WEIGHTED;
            }else if(StockType.VOUCHER == tni.getItemType()){
                itemType = TransferItem.ItemType.VOUCHER;
            }else if(StockType.RECIPE == tni.getItemType()){
                itemType = TransferItem.ItemType.RECIPE;
            }

            // Prices are copied field by field into a new PriceInfo only when the line has them.
            // Otherwise the request line carries null.
            PriceInfo priceInfo = null;
            if(tni.getPrices() != null) {
                priceInfo = new PriceInfo(tni.getPrices().getCost(),
                        tni.getPrices().getCustomPrice(),
                        tni.getPrices().getEmployeePrice(),
                        tni.getPrices().getManufacturerPrice(),
                        tni.getPrices().getSalePrice(),
                 tni.getPrices().getWebDealerPrice(),
                 tni.getPrices().getWebPrice(),
                        tni.getPrices().getWholesalePrice()

                        );
            }

            // The long positional list mirrors the TransferItem constructor. Adding or moving a
            // field means changing both sides in the same order, or values land in the wrong slot
            // without any error.
            TransferItem transferItem =
                    new TransferItem(tni.getLineId()
                            , tni.getQuantity(), status, category,
                    tni.getRequestedQuantity(), tni.isBatch(), tni.getLabel(), tni.getTag(), tni.getRemark(),
                    tni.getLine1(), tni.getCity(), tni.getZip(), tni.getName(),
                    tni.getCode(), tni.getPackageId(), tni.getTransferredBy(), tni.getFromOutletId(), tni.getToOutletId(),
                    tni.getUnitPrice(), tni.getCarton(), tni.getPackingLabel(), tni.getItemRemark(), itemType,
                    tni.getItemId(), tni.getShortName(), tni.getFullName(), tni.getItemTypeName(),
                    tni.getNote(), tni.getFromItemId(), tni.getFromItemCode(), tni.getFromItemName(), tni.getFromIsLocation(),
                    tni.getToItemId(), tni.getToItemCode(), tni.getToItemName(), tni.getUniqueItemReceiveId(), tni.getToIsLocation(),
                    priceInfo,tni.getUom(), tni.getUomQuantity(), tni.getUnTransferredQty(),
                    tni.getShipQuantity(), tni.getUnitCost(),tni.getRequestedBy(),
                    tni.getApprovedBy(),tni.getReceivedBy(),tni.getReceiverStockTransferId(),
                    tni.getSenderStockTransferId(),tni.getTransferReturnRefId(),tni.isDeleted(),tni.getSubtotal(),
                    tni.getDateTime(),tni.getDate2());
            tiList.add(transferItem);
        }

        // An unmatched or null status sends null. saveTransfer and confirmTransfer overwrite the
        // status afterwards, but createShipment sends it as mapped here.
        StockTransfer.TransferStatus status = null;
        if(TransferNote.TransferNoteStatus.CANCELLED == lastTransfer.getStatus() ){
         status = StockTransfer.TransferStatus.CANCELLED;
        }else if(TransferNote.TransferNoteStatus.COMPLETED == lastTransfer.getStatus()){
            status = StockTransfer.TransferStatus.COMPLETED;
        }else if(TransferNote.TransferNoteStatus.CONFIRMED == lastTransfer.getStatus()){
            status = StockTransfer.TransferStatus.CONFIRMED;
        }else if(TransferNote.TransferNoteStatus.PARTIALLY_SHIPPED == lastTransfer.getStatus()){
            status = StockTransfer.TransferStatus.PARTIALLY_SHIPPED;
        }else if(TransferNote.TransferNoteStatus.RECEIVED == lastTransfer.getStatus()){
            status = StockTransfer.TransferStatus.RECEIVED;
        }else if(TransferNote.TransferNoteStatus.SAVED == lastTransfer.getStatus()){
            status = StockTransfer.TransferStatus.SAVED;
        }else if(TransferNote.TransferNoteStatus.SHIPPED == lastTransfer.getStatus()) {
            status = StockTransfer.TransferStatus.SHIPPED;
        }

        // A kind other than REQUEST or TRANSFER sends null. saveTransfer and confirmTransfer
        // replace it from their isRequest flag.
        StockTransfer.TransferKind kind = null;
        if(TransferNote.LineKind.REQUEST == lastTransfer.getKind()){
            kind = StockTransfer.TransferKind.REQUEST;
        }else if(TransferNote.LineKind.TRANSFER == lastTransfer.getKind()){
            kind = StockTransfer.TransferKind.TRANSFER;
        }

        // Each of the eight price types maps to the scheme of the same name, and anything else
        // sends null. The numeric scheme index is passed separately and unchanged.
        StockTransfer.PriceScheme priceScheme = null;
        if(TransferNote.LinePriceType.CUSTOM_COST == lastTransfer.getPriceType() ){
            priceScheme = StockTransfer.PriceScheme.CUSTOM_COST;
        }else if(TransferNote.LinePriceType.CUSTOM_PRICE == lastTransfer.getPriceType()){
            priceScheme = StockTransfer.PriceScheme.CUSTOM_PRICE;
        }else if(TransferNote.LinePriceType.EMPLOYEE_PRICE == lastTransfer.getPriceType()){
            priceScheme = StockTransfer.PriceScheme.EMPLOYEE_PRICE;
        }else if(TransferNote.LinePriceType.MANUFACTURER_SUGGESTED_RETAIL_PRICE == lastTransfer.getPriceType()){
            priceScheme = StockTransfer.PriceScheme.MANUFACTURER_SUGGESTED_RETAIL_PRICE;
        }else if(TransferNote.LinePriceType.SALE_PRICE == lastTransfer.getPriceType()){
            priceScheme = StockTransfer.PriceScheme.SALE_PRICE;
        }else if(TransferNote.LinePriceType.WEB_DEALER_PRICE == lastTransfer.getPriceType()){
            priceScheme = StockTransfer.PriceScheme.WEB_DEALER_PRICE;
        }else if(TransferNote.LinePriceType.WEB_PRICE == lastTransfer.getPriceType()){
            priceScheme = StockTransfer.PriceScheme.WEB_PRICE;
        }else if(TransferNote.LinePriceType.WHOLESALE_PRICE == lastTransfer.getPriceType()) {
            priceScheme = StockTransfer.PriceScheme.WHOLESALE_PRICE;
        }

        // The note's sales id fills the request's contact id slot.
        long contactId = lastTransfer.getSalesId();


        // The third argument is always null in requests built here.
        return new StockTransfer(lastTransfer.getTransferId(),
                status,
                null,
                kind,
                lastTransfer.getFromOutletId(),
                lastTransfer.getToOutletId(),
                lastTransfer.getTransferType(),
                lastTransfer.getTransferBy(),
                lastTransfer.getRemark(),
                lastTransfer.getPriceSchemeIndex(),
                priceScheme,
                tiList,
                sdList,
                contactId,
                lastTransfer.getSenderTransferId(),
                lastTransfer.getReceiveBy(),
                lastTransfer.getReceiverTransferId(),
                lastTransfer.getBranchId(),
                lastTransfer.getTransferNoteVersion(),
                lastTransfer.getSiteId(),
                lastTransfer.getFrReceived(),
                lastTransfer.getToCompany(),
                lastTransfer.getFromCompany(),
                lastTransfer.getTransferFromAddress(),
                lastTransfer.getTransferToAddress(),
                lastTransfer.getTotalQuantity(),
                lastTransfer.getTotalAmount(),
                lastTransfer.getCancelDate(),
                lastTransfer.getEstimatedDeliveryDate(),
                lastTransfer.getLastUpdateDateTime(),
                lastTransfer.getReceiveDate(),
                lastTransfer.getTransferDate()
        );
    }

    /**
     * Adds an item to the working note, either as a new line or merged into an existing one, and
     * reports whether its stock type is accepted. When price is given, it becomes a new line's
     * unit cost and also takes part in the merge test. When price is null, merging ignores cost
     * and a new line takes the repository item's custom cost.
     */
    public Result addStockItem(WeightedItemDetails item, Double price) {
        // The lookup runs before the type checks, so it happens even for types that end in
        // failure. Its result is read only when price is null and a new line is built.
        ProductPrice newItem = stockRepository.findById(item.getItemId());
        // Normal, prepack and postpack items are keyed by short name. The serial and matrix
        // branches below use name and line1 instead.
        if(StockType.NORMAL == item.getItemType() || StockType.PREPACK == item.getItemType() || StockType.POSTPACK == item.getItemType() ){

            // An empty short name skips everything and still returns success, with nothing added.
            if(!TextUtils.isEmpty(item.getShortName())){
                boolean avoidNew = false;
                for(int i = 0; i< getTransfer().getItems().size(); i++){

                    // Short names are compared ignoring case. Lines with a null or empty short
                    // name never match.
                    if(getTransfer().getItems().get(i).getShortName() != null && !TextUtils.isEmpty(getTransfer().getItems().get(i).getShortName())
                            && !TextUtils.isEmpty(item.getShortName())
                            && getTransfer().getItems().get(i).getShortName().equalsIgnoreCase(item.getShortName())){
                        // A line qualifies only if its quantity is positive and price is null or
                        // equal under == to its unit cost. Otherwise the scan moves on and may end
                        // with a new line.
                        if(getTransfer().getItems().get(i).getQuantity() > 0 && (price == null || price == getTransfer().getItems().get(i).getUnitCost())) {
                            if (!item.isBatch()) {
                                // Worked example: a line with quantity 2.0 and requested quantity
                                // 5.0 takes an item weighing 1.5 and ends with both values at 3.5.
                                // Requested quantity is rebuilt from the old quantity, not from
                                // its own old value.
                                double previousWeight = getTransfer().getItems().get(i).getQuantity();
                                getTransfer().getItems().get(i).setQuantity(previousWeight + item.getWeight());
                                getTransfer().getItems().get(i).setRequestedQuantity(previousWeight + item.getWeight());
                                avoidNew = true;
                                break;
                            } else {
                                // Batch items only merge into a line with the same batch label
                                if (!TextUtils.isEmpty(getTransfer().getItems().get(i).getLabel())  && !TextUtils.isEmpty(item.getLabel())
                                        && getTransfer().getItems().get(i).getLabel() != null &&  getTransfer().getItems().get(i).getLabel().equalsIgnoreCase(item.getLabel())) {
                                    // When labels differ, the loop continues, so a later line with
                                    // the same short name and label can still take the weight.
                                    double previousWeight = getTransfer().getItems().get(i).getQuantity();
                                    getTransfer().getItems().get(i).setQuantity(previousWeight + item.getWeight());
                                    getTransfer().getItems().get(i).setRequestedQuantity(previousWeight + item.getWeight());
                                    avoidNew = true;
                                    break;
                                }
                            }
                        }
                    }
                }

                // No qualifying line was found, so a new line is built from the item, with its
                // weight as both quantity and requested quantity.
                if(avoidNew == false){
                    // Each new line is seeded with a fresh random UUID string.
                    TransferNoteItem.OrderBuilder builder = new TransferNoteItem.OrderBuilder(UUID.randomUUID().toString());
                    builder.setNote(item.getNote());
                    builder.setCode(item.getCode());
                    builder.setBatch(item.isBatch());
                    builder.setDate2(item.getDate2());
                    builder.setLabel(item.getLabel());
                    builder.setTag(item.getTag());
                    builder.setQuantity(item.getWeight());
                    // Line number starts at 0 for every line added by this method.
                    builder.setLineNo(0L);
                    builder.setShortName(item.getShortName());
                    builder.setItemId(item.getItemId());
                    builder.setFullName(item.getFullName());
                    builder.setLine1(item.getLine1());
                    builder.setCity(item.getCity());
                    builder.setZip(item.getZip());
                    builder.setName(item.getName());
                    builder.setItemType(item.getItemType());
                    builder.setRequestedQuantity(item.getWeight());
                    // A given price wins. Otherwise the cost comes from the item that findById
                    // returned, so that lookup must have found it.
                    builder.setUnitCost(price == null?newItem.getCustomCost():price);

                    TransferNoteItem orderItem = builder.build();
                    getTransfer().getItems().add(orderItem);
                }
            }
            return Result.success();
        }else if(StockType.SERIAL == item.getItemType() ){
            // An empty name adds nothing and still returns success.
            if(!TextUtils.isEmpty(item.getName())) {
                for (int i = 0; i < getTransfer().getItems().size(); i++) {
                    TransferNoteItem transferItem = getTransfer().getItems().get(i);

                    if (transferItem.getName() != null && !TextUtils.isEmpty(transferItem.getName())
                            && !TextUtils.isEmpty(item.getName())
                            && transferItem.getName().equalsIgnoreCase(item.getName())) {

                        // The longer message is used only when the item has a non-empty full name.
                        // Both messages name the clashing serial name.
                        String name = null;
                        if (!TextUtils.isEmpty(item.getFullName())) {
                            name = item.getFullName();
                        }

                        String message = Session.getContext().getString(
                                StringResources.com_obtevia_xilnex_module_transfer_warning_serialItemWithSerialNoExistingInList, item.getName());
                      if(!TextUtils.isEmpty(name)){
                          name = Session.getContext().getString(
                                  StringResources.com_obtevia_xilnex_module_transfer_warning_serialItemWithNameWithSerialNoExistingInList,name,item.getName());
                          return Result.failure(name);
                      }else {
                          return Result.failure(message);

                      }
                    }

                }

                // No existing line had this name, so the item always becomes its own line, with
                // its weight as quantity and requested quantity.
                TransferNoteItem.OrderBuilder builder = new TransferNoteItem.OrderBuilder(UUID.randomUUID().toString());
                builder.setNote(item.getNote());
                builder.setCode(item.getCode());
                builder.setBatch(item.isBatch());
                builder.setDate2(item.getDate2());
                builder.setLabel(item.getLabel());
                builder.setTag(item.getTag());
                builder.setQuantity(item.getWeight());
                builder.setLineNo(0L);
                builder.setShortName(item.getShortName());
                builder.setItemId(item.getItemId());
                builder.setFullName(item.getFullName());
                builder.setLine1(item.getLine1());
                builder.setCity(item.getCity());
                builder.setZip(item.getZip());
                builder.setName(item.getName());
                builder.setItemType(item.getItemType());
                builder.setRequestedQuantity(item.getWeight());
                builder.setUnitCost(price == null?newItem.getCustomCost():price);

                TransferNoteItem orderItem = builder.build();
                getTransfer().getItems().add(orderItem);
            }
            return Result.success();
        }else if(StockType.MATRIX == item.getItemType() ){

            if(!TextUtils.isEmpty(item.getLine1())){
                boolean avoidNew = false;
                for(int i = 0; i< getTransfer().getItems().size(); i++){
                    // For example, two non-batch matrix items with the same line1, weights 1.0 and
                    // 2.0, and no price end as one line of quantity 3.0.
                    if(getTransfer().getItems().get(i).getLine1() != null && !TextUtils.isEmpty(getTransfer().getItems().get(i).getLine1())
                            && !TextUtils.isEmpty(item.getLine1())
                            && getTransfer().getItems().get(i).getLine1().equalsIgnoreCase(item.getLine1())){
                        if(getTransfer().getItems().get(i).getQuantity() > 0
                                    && (price == null ||  price == getTransfer().getItems().get(i).getUnitCost())) {
                            if (!item.isBatch()) {
                                double previousWeight = getTransfer().getItems().get(i).getQuantity();
                                getTransfer().getItems().get(i).setQuantity(previousWeight + item.getWeight());
                                getTransfer().getItems().get(i).setRequestedQuantity(previousWeight + item.getWeight());
                                avoidNew = true;
                                break;
                            } else {
                                if (getTransfer().getItems().get(i).getLabel() != null && !TextUtils.isEmpty(getTransfer().getItems().get(i).getLabel()) && !TextUtils.isEmpty(item.getLabel())
                                        && getTransfer().getItems().get(i).getLabel().equalsIgnoreCase(item.getLabel())) {
                                    double previousWeight = getTransfer().getItems().get(i).getQuantity();
                                    getTransfer().getItems().get(i).setQuantity(previousWeight + item.getWeight());
                                    getTransfer().getItems().get(i).setRequestedQuantity(previousWeight + item.getWeight());
                                    avoidNew = true;
                                    break;
                                }
                            }
                        }
                    }
                }

                if(avoidNew == false){
                    TransferNoteItem.OrderBuilder builder = new TransferNoteItem.OrderBuilder(UUID.randomUUID().toString());
                    builder.setNote(item.getNote());
                    builder.setCode(item.getCode());
                    builder.setBatch(item.isBatch());
                    builder.setDate2(item.getDate2());
                    builder.setLabel(item.getLabel());
                    builder.setTag(item.getTag());
                    builder.setQuantity(item.getWeight());
                    builder.setLineNo(0L);
                    builder.setShortName(item.getShortName());
                    builder.setItemId(item.getItemId());
                    builder.setFullName(item.getFullName());
                    builder.setLine1(item.getLine1());
                    builder.setCity(item.getCity());
                    builder.setZip(item.getZip());
                    builder.setName(item.getName());
                    builder.setItemType(item.getItemType());
                    builder.setRequestedQuantity(item.getWeight());
                    builder.setUnitCost(price == null?newItem.getCustomCost():price);

                    TransferNoteItem orderItem = builder.build();
                    getTransfer().getItems().add(orderItem);
                }
            }else {
                // Without line1 there is nothing to match on, so the item is refused with a fixed
                // English message and the list is left as it was.
                String message = "Item " + "'" + item.getFullName() + "'"  + " " + "with Matrix Group stock type not supported yet";
                return Result.failure(message);
            }
        }else if(StockType.BUNDLE == item.getItemType() ){
            // Bundles are always refused before any line is touched, again with a fixed English
            // message.
            String message = "Item " + "'" + item.getFullName() + "'"  + " " + "with Bundle Group stock type not supported yet";
            return Result.failure(message);
        }
        else {
            // Any remaining type, such as SERVICE, WEIGHTED, VOUCHER or RECIPE, is refused with a
            // localized message showing the full and short names.
            String message = Session.getContext().getString(
                    StringResources.com_obtevia_xilnex_module_transfer_warning_addItem_withItemNameCode_notSupportStockType_desc, item.getFullName(), item.getShortName());

            return Result.failure(message);
        }

        // Reached only from the matrix branch, after a merge or a new line.
        return Result.success();
    }

    /**
     * Starts an empty note. lastTransfer is built from 0L and the working transfer is a copy of
     * it, keeping the same split between the two notes that setTransfer sets up.
     */
    private TransferNote createTransfer() {

        this.lastTransfer = new TransferNote(0L);
        transfer = TransferNote.copyOf(lastTransfer);

        return transfer;
    }

    /**
     * Replaces the line whose internal id matches, ignoring case, at the same index so list order
     * is kept, and otherwise appends. An item with an empty internal id never matches and is
     * always appended, and success is returned either way.
     */
    public Result upsertItem(TransferNoteItem item) {

        List<TransferNoteItem> transferList = getTransfer().getItems();
        for(int i = 0; i< transferList.size(); i++){
             // Empty ids on either side are skipped rather than compared, so two lines without ids
             // are never treated as the same line.
             if(TextUtils.isEmpty(transferList.get(i).getInternalId()) || TextUtils.isEmpty(item.getInternalId())){
                 continue;
             }
            if(transferList.get(i).getInternalId().equalsIgnoreCase(item.getInternalId())){
                getTransfer().getItems().set(i,item);
                return Result.success();
            }
        }

        getTransfer().getItems().add(item);
        return Result.success();
    }

    /**
     * Removes only the first line whose internal id matches, ignoring case. An empty id, an empty
     * list or no match returns a failure with a fixed English message.
     */
    public Result removeItem(String internalId) {

        List<TransferNoteItem> transferList = getTransfer().getItems();
        for(int i = 0; i< transferList.size(); i++){
            if(TextUtils.isEmpty(transferList.get(i).getInternalId()) || TextUtils.isEmpty(internalId)){
                continue;
            }
            if(transferList.get(i).getInternalId().equalsIgnoreCase(internalId)){
                // Returning right after the remove means the loop never continues over the shifted
                // list.
                getTransfer().getItems().remove(i);
                return Result.success();
            }
        }

        return Result.failure("Target item to removed was not found on the list.");
    }

    /**
     * Sends the working note as a SAVED request under transferId. isRequest decides between
     * REQUEST and TRANSFER, whatever kind the note had.
     */
    public void saveTransfer(final String transferId,Contact contact, final boolean isRequest,final ErrorType errorType) {
        this.view.showLoading(Session.getContext().getString(StringResources.general_loading));
        // Only an earlier save from this instance is cancelled. Confirm and shipment use other
        // tags.
        ApiRequestQueue.getInstance().cancelAll(this + "se.tr.ne");
        // Built from getTransfer(), so a presenter with no note yet sends an empty one.
        StockTransfer request  = buildRequest(getTransfer());

        // A missing transfer date defaults to the start of today. An existing date is kept.
        if(request.getTransferDate() == null)
        request.setTransferDate(DateUtils.startOfDay(Calendar.getInstance().getTime()));

        request.setStatus(StockTransfer.TransferStatus.SAVED);
        request.setType( (isRequest) ? StockTransfer.TransferKind.REQUEST : StockTransfer.TransferKind.TRANSFER);

            transferService.saveTransferNote(transferId,request,
                    new Response.Listener<StockTransfer>() {
                        @Override
                        public void onResponse(StockTransfer transferNote) {

                            // On success both notes are replaced from the server's answer.
                            // showTransfer gets the new working copy, while onTransferUpdated gets
                            // the mapped note itself.
                            TransferNote transfer = transferMapper.mapTransferLine(transferNote);
                            setTransfer(transfer);
                            view.showTransfer(TransferPresenter.this.transfer);
                            view.onTransferUpdated(transfer);
                            // The success message shows the id the server returned, not the
                            // transferId that was sent.
                            String message = Session.getContext().getString(
                                    StringResources.com_obtevia_xilnex_module_transfer_transferNote_createAndSavedSuccess_message,
                                    String.valueOf(transferNote.getId()));
                            view.showMessage(message);
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    String message = VolleyConfig.getErrorMessage(Session.getContext() , error);

                    // A conflict is reported against the transfer id instead of as a generic failure
                    if(error instanceof TimeoutError || ( (error.networkResponse != null )  && error.networkResponse.statusCode == 409)){
                        // A timeout also takes this branch. The text VolleyConfig built is
                        // replaced by the conflict message, and the id and false are passed on.
                        message = Session.getContext().getString(StringResources.volley_error_409_default);
                        view.showError(transferId,new TransferException(message),errorType,false);
                        return;
                    }
                    // Every other failure is shown with a null id and the last argument set to
                    // true.
                    view.showError(null,new TransferException(message),errorType,true);
                }
            },this + "se.tr.ne",true);
        }

    /**
     * Follows the same flow as saveTransfer, but the request is marked CONFIRMED and success shows
     * the confirmed message. It cancels only its own tag, so a save and a confirm can both be in
     * flight.
     */
    public void confirmTransfer(final String transferId,Contact contact, final boolean isRequest,final ErrorType errorType) {
        this.view.showLoading(Session.getContext().getString(StringResources.general_loading));
        ApiRequestQueue.getInstance().cancelAll(this + "cm.tr.ne");

        final StockTransfer  request  = buildRequest(getTransfer());

        // contact must be non-null here, because getName is called on it.
        contact.getName();

        if(request.getTransferDate() == null)
            request.setTransferDate(DateUtils.startOfDay(Calendar.getInstance().getTime()));

        // Status is forced to CONFIRMED whatever the note's own status was.
        request.setStatus(StockTransfer.TransferStatus.CONFIRMED);
        request.setType( (isRequest) ? StockTransfer.TransferKind.REQUEST : StockTransfer.TransferKind.TRANSFER);

            transferService.saveTransferNote(transferId,request,
                    new Response.Listener<StockTransfer>() {
                        @Override
                        public void onResponse(StockTransfer transferNote) {

                            // As in saveTransfer, both notes are replaced, and the view sees the
                            // working copy while onTransferUpdated gets the mapped note.
                            TransferNote transfer = transferMapper.mapTransferLine(transferNote);
                            setTransfer(transfer);
                            view.showTransfer(TransferPresenter.this.transfer);
                            view.onTransferUpdated(transfer);

                            String message = Session.getContext().getString(
                                    StringResources.com_obtevia_xilnex_module_transfer_transferNote_confirmedSuccess_message,
                                    String.valueOf(transferNote.getId()));
                            view.showMessage(message);
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Timeouts and 409 responses take the branch below. Anything else falls
                    // through to the generic error.
                    String message = VolleyConfig.getErrorMessage(Session.getContext() , error);

                    // A conflict is reported against the transfer id instead of as a generic failure
                    if(error instanceof TimeoutError || ( (error.networkResponse != null )  && error.networkResponse.statusCode == 409)){
                        message = Session.getContext().getString(StringResources.volley_error_409_default);
                        view.showError(transferId,new TransferException(message),errorType,false);
                        return;
                    }
                    view.showError(null,new TransferException(message),errorType,true);
                }
            },this + "cm.tr.ne",true);
    }

    /**
     * Cancels each of the four request tags used in this class, then drops the view and closes the
     * repository. It belongs at the end of the screen's life, after the last call that needs
     * either of them.
     */
    public void release() {
        ApiRequestQueue.getInstance().cancelAll(this + "gt.tr.ne");
        ApiRequestQueue.getInstance().cancelAll(this + "se.tr.ne");
        ApiRequestQueue.getInstance().cancelAll(this + "cm.tr.ne");
        ApiRequestQueue.getInstance().cancelAll(this + "dy.tr.ne");
        this.view = null;
        this.stockRepository.close();
    }

    /**
     * Sends the working note together with the contact's name to create a shipment under
     * shipmentId. Unlike save and confirm, it keeps the status and kind buildRequest mapped and
     * sets no default date.
     */
    public void createShipment(final String shipmentId, final Contact contact, final ErrorType errorType) {
        this.view.showLoading(Session.getContext().getString(StringResources.general_loading));
        ApiRequestQueue.getInstance().cancelAll(this + "cm.tr.ne");
        // Reads the field directly instead of going through getTransfer(), so no empty note is
        // created here.
        final StockTransfer  request  = buildRequest(transfer);

        // contact must be non-null. Only its name is sent with the shipment.
        String contactName = contact.getName();
        transferService.createTransferShipment(shipmentId,request,contactName,
            new Response.Listener<StockTransfer>() {
                @Override
                public void onResponse(StockTransfer transferNote) {

                    // Same note replacement as save and confirm, so later edits start from the
                    // shipped state the server returned.
                    TransferNote transfer = transferMapper.mapTransferLine(transferNote);
                    setTransfer(transfer);
                    view.showTransfer(TransferPresenter.this.transfer);
                    view.onTransferUpdated(transfer);
                    String message = Session.getContext().getString(
                            StringResources.com_obtevia_xilnex_module_transfer_transferNote_shipment_createSuccessfully);
                    // Success goes through showShipmentMessage rather than showMessage and carries
                    // no id.
                    view.showShipmentMessage(message);
                }
            }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                String message = VolleyConfig.getErrorMessage(Session.getContext() , error);

                // A conflict is reported against the shipment id instead of as a generic failure
                if(error instanceof TimeoutError || ( (error.networkResponse != null )  && error.networkResponse.statusCode == 409)){
                    // Timeouts join the 409 branch, and the conflict message is shown against
                    // shipmentId rather than a transfer id.
                    message = Session.getContext().getString(StringResources.volley_error_409_default);
                    view.showError(shipmentId,new TransferException(message),errorType,false);
                    return;
                }
                // Other failures go to the generic error with a null id and the last argument set
                // to true.
                view.showError(null,new TransferException(message),errorType,true);
            }
        },this + "dy.tr.ne",true);
    }
}
