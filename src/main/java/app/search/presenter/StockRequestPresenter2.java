/*
 * Presenter for one stock request, keeping a working model that the item methods edit and that
 * save, confirm and cancel send to the server through requestService. Each network call first
 * shows loading text, cancels its own earlier request by tag, then sends. On success the response
 * is converted with modelConverter, stored through setModel and pushed to the view; on error the
 * view gets a SearchException. The item methods work on currentModel through getModel, so local
 * edits must come before a save, confirm or cancel that reads it. cancelPendingRequests cancels
 * all four request tags and drops the view.
 */
package app.search.presenter;

import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import app.api.v2.StockRequestApi;
import app.cache.model.Contact;
import app.cache.session.SessionManager;
import app.item.StockType;
import app.item.WeightedItemDetails;
import app.res2.StringRes;
import app.stock.error.SearchException;
import app.session.Session;
import app.session.result.Result;
import app.stock.model.StockRequest;
import app.stock.model.TransferItem2;
import app.stockrequest.mapper.ApprovalMapper;
import app.stockrequest.mapper.reverse.ApprovalReverseMapper;
import stockrequest.model.StockRequestItem;
import net.rentarex.ApiRequestQueue;
import net.rentarex.RequestHelper;
import stockrequest.presenter.MessageCallback;
import stockrequest.presenter.RequestPresenter;

import java.util.Calendar;
import java.util.List;
import java.util.UUID;

/**
 * Both the server DTO StockRequest and the view-side stockrequest.model.StockRequest appear here,
 * so the latter is always written fully qualified.
 */
public class StockRequestPresenter2 {

    /**
     * Turns each server response into the view-side model in every success callback.
     */
    private final ApprovalReverseMapper modelConverter;
    /**
     * Working copy that the item methods change and that save, confirm and cancel convert and
     * send; setModel replaces it only with a non-null model.
     */
    private  stockrequest.model.StockRequest currentModel;
    /**
     * Holds the instance last passed to setModel or built by createModel, from which currentModel
     * was copied.
     */
    private  stockrequest.model.StockRequest lastModel;
    private Contact contact;
    private StockRequestApi requestService;
    /**
     * Receives loading text, details, success messages and failures; set to null by
     * cancelPendingRequests.
     */
    private RequestPresenter view;


    public StockRequestPresenter2(Contact contact, StockRequestApi serviceProvider, ApprovalReverseMapper modelMapping, RequestPresenter view) {
        this.contact = contact;
        this.requestService = serviceProvider;
        this.modelConverter = modelMapping;
        this.view = view;
    }

    /**
     * Loads a request by id: a null response is reported as a no-result SearchException, otherwise
     * the converted model is stored and shown. The converted instance, not the working copy, goes
     * to both showDetail and showRequest.
     */
    private void fetchStockRequest(long requestId,  final MessageCallback callback){
        view.showError(Session.getContext().getString(StringRes.general_loading));
        // The tag is this presenter's toString plus a suffix, so only this presenter's earlier
        // fetch is cancelled and an older response cannot overwrite a newer one.
        ApiRequestQueue.getInstance().cancelAll(this + "gt.sk.rt");

        requestService.getStockRequest(requestId, new Response.Listener<StockRequest>() {
            @Override
            public void onResponse(StockRequest response) {
                if (response == null){
                    // No request id and a true flag are passed, the same as other non-timeout
                    // failures.
                    view.onFailure(null, new SearchException(Session.getContext().getString(StringRes.com_obtevia_xilnex_module_stockRequest_search_warning_noResultFound)),callback,true);
                    return;
                }
                stockrequest.model.StockRequest model = modelConverter.toModel(response);
                // setModel is called before the view methods so currentModel already holds the
                // loaded data when the view reacts.
                setModel(model);
                view.showDetail(model);
                view.showRequest(model);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Every fetch error takes this path with a null id and a true flag; unlike save,
                // confirm and cancel, timeouts and 409 responses are not treated apart.
                String message = RequestHelper.getErrorMessage(error);

                view.onFailure(null, new SearchException(message), callback,true);

            }
        }, this + "gt.sk.rt", true);

    }

    /**
     * Fills each item's fields from the request header before sending and returns the same model,
     * with its items changed in place; a null model returns null.
     */
    private  StockRequest applyDefaults(StockRequest model, boolean isApproval)
    {
        if (model == null)
            return null;
        for (int i = 0; i < model.getRequestItems().size(); i++) {
            TransferItem2 item = model.getRequestItems().get(i);
            // Comparison ignores case, so an item location "a" under header "A" is kept; an empty
            // or different value such as "B" is replaced by "A".
            if (TextUtils.isEmpty(item.getFromLocation()) || !item.getFromLocation().equalsIgnoreCase(model.getFromLocation())) {
                (model.getRequestItems().get(i)).setFromLocation(model.getFromLocation());
            }
            if (TextUtils.isEmpty(item.getToLocation()) || !item.getToLocation().equalsIgnoreCase(model.getToLocation())) {
                (model.getRequestItems().get(i)).setToLocation(model.getToLocation());
            }
            if (item.getRequestedDate() == null) {
                (model.getRequestItems().get(i)).setRequestedDate(model.getIssueDate());
            }
            if (TextUtils.isEmpty(item.getRequestedBy())) {
                (model.getRequestItems().get(i)).setRequestedBy(model.getIssueBy());
            }
            // All three quantities are forced to the requested one; for example request 5 with
            // confirmed 3 and request-enter 4 leaves all of them at 5.
            if (item.getConfirmedQuantity() != item.getRequestQuantity()) {
                (model.getRequestItems().get(i)).setConfirmedQuantity(item.getRequestQuantity());
            }
            if (item.getConfirmedEnterQuantity() != item.getRequestQuantity()) {
                (model.getRequestItems().get(i)).setConfirmedEnterQuantity(item.getRequestQuantity());
            }

            if (item.getRequestEnterQuantity() != item.getRequestQuantity()) {
                (model.getRequestItems().get(i)).setRequestEnterQuantity(item.getRequestQuantity());
            }
            // True for confirm and cancel, false for save; only then are the confirmed date set to
            // now and confirmedBy set to the session account's first name, a space, and its last
            // name.
            if (isApproval) {
                (model.getRequestItems().get(i)).setConfirmedDate(Calendar.getInstance().getTime());

                (model.getRequestItems().get(i)).setConfirmedBy(SessionManager.getInstance().getCurrentAccount().getExtraInfo().getFirstName() + " "
                        + SessionManager.getInstance().getCurrentAccount().getExtraInfo().getLastName());
            }
        }
        return model;
    }


    /**
     * Replaces the first item whose reference equals the new one ignoring case, otherwise appends;
     * an empty reference on either side never matches, so such items are always appended. It
     * returns success in every case.
     */
    public Result addOrReplaceItem(StockRequestItem item){
        List<StockRequestItem> existingItems = this.getModel().getItems();
        for (int itemCount = 0; itemCount < existingItems.size(); itemCount++) {
            if (!TextUtils.isEmpty(existingItems.get(itemCount).getReference()) && !TextUtils.isEmpty(item.getReference()) && existingItems.get(itemCount).getReference().equalsIgnoreCase(item.getReference())) {
                this.getModel().getItems().set(itemCount, item);
                return Result.success();
            }
        }
        this.getModel().getItems().add(item);
        return Result.success();
    }


    /**
     * Adds a product's weight to the request: the six listed stock types merge by short name,
     * MATRIX merges by line1, and any other type returns a failure naming the item and its type.
     */
    public Result addItemFromProduct(WeightedItemDetails item){

        if (StockType.NORMAL == item.getItemType() || StockType.PREPACK == item.getItemType() || StockType.POSTPACK == item.getItemType() || StockType.SERIAL == item.getItemType()
                || StockType.BUNDLE == item.getItemType() || StockType.RECIPE == item.getItemType()) {
            boolean isItemExisted = false;
            // With an empty short name this block is skipped, so nothing is merged or added, yet
            // success is still returned.
            if (!TextUtils.isEmpty(item.getShortName())) {
                for (int itemCount = 0; itemCount < this.getModel().getItems().size(); itemCount++) {

                    StockRequestItem originalDetail = this.getModel().getItems().get(itemCount);
                    if (originalDetail.getShortName() != null && !TextUtils.isEmpty(originalDetail.getShortName())) {
                        if (!TextUtils.isEmpty(item.getShortName()) && originalDetail.getShortName().equalsIgnoreCase(item.getShortName())) {
                            // Only a matching line with a positive request quantity is merged;
                            // e.g. 2.0 requested plus weight 1.5 sets request, request-enter and
                            // confirmed quantity to 3.5. A match at zero or below is passed over,
                            // so a new line with the same short name may be added.
                            if (originalDetail.getRequestQuantity() > 0.0) {
                                isItemExisted = true;
                                double calQty = this.getModel().getItems().get(itemCount).getRequestQuantity();
                                this.getModel().getItems().get(itemCount).setRequestQuantity(calQty + item.getWeight());
                                this.getModel().getItems().get(itemCount).setRequestEnterQuantity(calQty + item.getWeight());
                                this.getModel().getItems().get(itemCount).setConfirmedQuantity(calQty + item.getWeight());
                                this.getModel().getItems().get(itemCount).setConfirmedQuantity(calQty + item.getWeight());
                            }
                            // The loop stops after the first merge, so only one line receives the
                            // weight.
                            if (isItemExisted) break;
                        }
                    }

                }
                if (!isItemExisted) {
                    // A random UUID becomes the reference that addOrReplaceItem and removeItem
                    // later match against.
                    String referenceID = UUID.randomUUID().toString();
                    StockRequestItem requestItem = new StockRequestItem.Builder(referenceID)
                            .setNote(item.getNote()).setDeleted(false)
                            .setRequestQuantity(item.getWeight())
                            .setConfirmedQuantity(item.getWeight()).setShortName(item.getShortName()).setItemId(item.getItemId())
                            .setFullName(item.getFullName()).setDescription(item.getDescription()).setLine1(item.getLine1())
                            .setCity(item.getCity()).setZip(item.getZip())
                            .setTransferNoteId((this.getModel() != null && !TextUtils.isEmpty(this.getModel().getTransferNoteId())) ? this.getModel().getTransferNoteId() : null)
                            .setRequestEnterQuantity(item.getWeight())
                            .setConfirmedEnterQuantity(item.getWeight())
                            .setStatus(Session.getContext().getString(StringRes.com_obtevia_xilnex_module_stockRequest_defaultValue_pending))
                            .setItemType(item.getItemType())
                            .build();
                    this.getModel().getItems().add(requestItem);
                }
            }
            return Result.success();

        } else if (StockType.MATRIX == item.getItemType()) {
            boolean isMatrixItemExisted = false;
            // Same merge as above but keyed by line1; an empty line1 adds nothing and still
            // returns success.
            if (!TextUtils.isEmpty(item.getLine1())) {
                for (int itemCount = 0; itemCount < this.getModel().getItems().size(); itemCount++) {
                    StockRequestItem originalDetail = this.getModel().getItems().get(itemCount);
                    if (originalDetail.getLine1() != null && !TextUtils.isEmpty(originalDetail.getLine1())) {
                        if (!TextUtils.isEmpty(item.getLine1()) && originalDetail.getLine1().equalsIgnoreCase(item.getLine1())) {
                            // As above, only a matching line with a positive request quantity
                            // absorbs the weight.
                            if (originalDetail.getRequestQuantity() > 0.0) {
                                isMatrixItemExisted = true;
                                double calQty = this.getModel().getItems().get(itemCount).getRequestQuantity();
                                this.getModel().getItems().get(itemCount).setRequestQuantity(calQty + item.getWeight());
                                this.getModel().getItems().get(itemCount).setRequestEnterQuantity(calQty + item.getWeight());
                                this.getModel().getItems().get(itemCount).setConfirmedQuantity(calQty + item.getWeight());
                                this.getModel().getItems().get(itemCount).setConfirmedQuantity(calQty + item.getWeight());
                            }
                            if (isMatrixItemExisted) break;
                        }
                    }

                }
                if (!isMatrixItemExisted) {
                    // New matrix lines also get a random UUID reference.
                    String referenceID = UUID.randomUUID().toString();
                    StockRequestItem requestItem = new StockRequestItem.Builder(referenceID)
                            .setNote(item.getNote()).setDeleted(false)
                            .setRequestQuantity(item.getWeight())
                            .setConfirmedQuantity(item.getWeight())
                            .setShortName(item.getShortName())
                            .setItemId(item.getItemId())
                            .setFullName(item.getFullName())
                            .setDescription(item.getDescription())
                            .setLine1(item.getLine1())
                            .setCity(item.getCity())
                            .setZip(item.getZip())
                            .setTransferNoteId((this.getModel() != null && !TextUtils.isEmpty(this.getModel().getTransferNoteId())) ? this.getModel().getTransferNoteId() : null)
                            .setRequestEnterQuantity(item.getWeight())
                            .setConfirmedEnterQuantity(item.getWeight())
                            .setStatus(Session.getContext().getString(StringRes.com_obtevia_xilnex_module_stockRequest_defaultValue_pending))
                            .setItemType(item.getItemType())
                            .build();
                    this.getModel().getItems().add(requestItem);
                }
            }
            return Result.success();

        }else{
            // The failure text is a localized template filled with full name, short name and the
            // stock type's string form.
            return Result.failure(
                    Session.getContext().getString(StringRes.com_obtevia_xilnex_module_stockRequest_warning_addItem_withItemNameCode_notSupportStockType_desc,
                            item.getFullName(),
                            item.getShortName(),
                            item.getItemType().toString() ));
        }

    }

    /**
     * Sends a cancellation built from the working model with approval defaults and the given
     * remark, using id and the model's own stock request id.
     */
    public void cancelStockRequest (String id , String remark , final MessageCallback callback) {
        view.showError(Session.getContext().getString(StringRes.general_loading));
        ApiRequestQueue.getInstance().cancelAll(this + "cl.sk.rt");
        // Approval defaults stamp the current time and account name on every item before sending.
        final StockRequest model  = applyDefaults(new ApprovalMapper().toApprovalDto(currentModel), true);

        model.setCancelledRemark(remark);

        // Captured by the error listener so a timeout or 409 can hand this id back to the view.
        final String requestId = id;


        requestService.cancelStockRequest(id, model.getStockRequestId(), model, new Response.Listener<StockRequest>() {
            @Override
            public void onResponse(StockRequest response) {
                stockrequest.model.StockRequest detail = modelConverter.toModel(response);
                setModel(detail);
                // showDetail receives the working copy made by setModel, while showRequest
                // receives the converted instance.
                view.showDetail(currentModel);
                view.showRequest(detail);
                view.showMessage(Session.getContext().getString(StringRes.com_obtevia_xilnex_module_stockRequest_stockRequest_cancelledSuccess_message,
                        String.valueOf(response.getStockRequestId())));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                String message = RequestHelper.getErrorMessage(error);

                // A timeout and an HTTP 409 share one localized message and pass the request id
                // with a false flag; every other error passes a null id and a true flag.
                if (error instanceof TimeoutError || (error.networkResponse != null && error.networkResponse.statusCode == 409)) {
                    message = Session.getContext().getString(StringRes.volley_error_409_default);
                    view.onFailure(requestId, new SearchException(message), callback, false);
                } else {
                    view.onFailure(null, new SearchException(message), callback, true);

                }
            }
        }, this + "cl.sk.rt", true);
    }

    /**
     * Same flow as cancelStockRequest without a remark: convert currentModel, apply approval
     * defaults, send, then show the converted response.
     */
    public void confirmStockRequest(String id, Contact contact, final MessageCallback callback){
        view.showError(Session.getContext().getString(StringRes.general_loading));
        ApiRequestQueue.getInstance().cancelAll(this + "cm.sk.rt");
        final StockRequest model  = applyDefaults(new ApprovalMapper().toApprovalDto(currentModel), true);

        final String requestId = id;

        requestService.confirmStockRequest(id, model.getStockRequestId(), model, new Response.Listener<StockRequest>() {
            @Override
            public void onResponse(StockRequest response) {
                stockrequest.model.StockRequest detail = modelConverter.toModel(response);
                setModel(detail);
                view.showDetail(currentModel);
                view.showRequest(detail);
                view.showMessage(Session.getContext().getString(StringRes.com_obtevia_xilnex_module_stockRequest_stockRequest_confirmedSuccess_message,
                        String.valueOf(response.getStockRequestId())));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                String message = RequestHelper.getErrorMessage(error);

                // Timeout and 409 are again reported with the request id and a false flag.
                if (error instanceof TimeoutError || (error.networkResponse != null && error.networkResponse.statusCode == 409)) {
                    message = Session.getContext().getString(StringRes.volley_error_409_default);
                    view.onFailure(requestId, new SearchException(message), callback, false);
                } else {
                    view.onFailure(null, new SearchException(message), callback, true);

                }
            }
        }, this + "cm.sk.rt", true);

    }

    // Confirms the request; the callback runs it again with the given key or a fresh one.
    private  void confirmWithFallbackId(final String requestId, final Contact contact){

        // The callback only reaches the view through onFailure; if the view calls showMessage on
        // it, another confirm starts, so the chain continues for as long as showMessage is called.
        this.confirmStockRequest(requestId, contact, new MessageCallback() {
            @Override
            public void showMessage(String message) {
                // A null message gives a fresh UUID as the next key; otherwise the message text
                // itself becomes the key.
                String nextKey = (message == null) ? UUID.randomUUID().toString() : message;
                confirmWithFallbackId(nextKey, contact);
            }
        });
    }

    /**
     * Cancels the fetch, save, cancel and confirm tags of this presenter and then releases the
     * view.
     */
    public void cancelPendingRequests(){
        ApiRequestQueue.getInstance().cancelAll(this + "gt.sk.rt");
        ApiRequestQueue.getInstance().cancelAll(this + "se.sk.rt");
        ApiRequestQueue.getInstance().cancelAll(this + "cl.sk.rt");
        ApiRequestQueue.getInstance().cancelAll(this + "cm.sk.rt");
        this.view = null;
    }

    /**
     * Builds an empty request and makes currentModel a StockRequest.copy of it, the same pairing
     * that setModel keeps.
     */
    private  stockrequest.model.StockRequest createModel(){
        this.lastModel = new stockrequest.model.StockRequest();
        this.currentModel = stockrequest.model.StockRequest.copy(lastModel);
        return currentModel;
    }

    /**
     * Creates an empty model on first use, so the item methods always have a model to work on.
     */
    public stockrequest.model.StockRequest getModel(){
        if(currentModel != null)
            return currentModel;
        else
            return createModel();
    }

    /**
     * Removes the first item whose reference matches ignoring case; an empty id or empty
     * references never match and give a failure result.
     */
    public Result removeItem(String referenceID){
        List<StockRequestItem> itemList = this.getModel().getItems();
        for (int itemCount = 0; itemCount < itemList.size(); itemCount++) {
            if (!TextUtils.isEmpty(itemList.get(itemCount).getReference()) && !TextUtils.isEmpty(referenceID) && itemList.get(itemCount).getReference().equalsIgnoreCase(referenceID)) {
                this.getModel().getItems().remove(itemCount);
                return Result.success();
            }
        }
        return Result.failure("Target item to removed was not found on the list.");
    }

    /**
     * Saves the working model with SAVED status and non-approval defaults, so no confirmer is
     * stamped.
     */
    public  void saveStockRequest(final String requestId, final Contact contact, final boolean isCreateNew, final MessageCallback callback){
        view.showError(Session.getContext().getString(StringRes.general_loading));
        ApiRequestQueue.getInstance().cancelAll(this + "se.sk.rt");
        // The DTO is built from currentModel on each call, so item edits made before this call are
        // included.
        StockRequest stockRequest = new ApprovalMapper().toApprovalDto(currentModel);
        stockRequest.setStatus(StockRequest.RequestStatus.SAVED);
        final StockRequest model  = applyDefaults(stockRequest, false);

        requestService.saveStockRequest(requestId, model, new Response.Listener<StockRequest>() {
            @Override
            public void onResponse(StockRequest response) {
                stockrequest.model.StockRequest detail = modelConverter.toModel(response);
                setModel(detail);
                view.showDetail(currentModel);
                view.showRequest(detail);
                view.showMessage(Session.getContext().getString(StringRes.com_obtevia_xilnex_module_stockRequest_stockRequest_createAndSavedSuccess_message,
                        String.valueOf(response.getStockRequestId())));
                // After a successful save of a new request, a confirm starts at once with a fresh
                // UUID as its key.
                if (isCreateNew) {
                    confirmWithFallbackId(UUID.randomUUID().toString(), contact);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                String message = RequestHelper.getErrorMessage(error);
                // Same error split as confirm and cancel: timeout or 409 pass requestId and false,
                // others null and true.
                if (error instanceof TimeoutError || (error.networkResponse != null && error.networkResponse.statusCode == 409)) {
                    message = Session.getContext().getString(StringRes.volley_error_409_default);
                    view.onFailure(requestId, new SearchException(message), callback, false);
                } else {
                    view.onFailure(null, new SearchException(message), callback, true);
                }

            }
        }, this + "se.sk.rt", true);

    }

    /**
     * Public entry point for loading; the work is done in fetchStockRequest.
     */
    public  void loadStockRequest(long id,  MessageCallback callback){
        fetchStockRequest(id, callback);
    }

    /**
     * lastModel takes the argument even when null, while currentModel is replaced only by a copy
     * of a non-null model, so passing null keeps the previous working copy.
     */
    public  void setModel(stockrequest.model.StockRequest model){
        this.lastModel = model;
        if(model != null)
            this.currentModel = stockrequest.model.StockRequest.copy(model);
    }

}
