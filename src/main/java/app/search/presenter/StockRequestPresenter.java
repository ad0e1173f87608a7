/*
 * Presents one stock request to an approval view: it loads the request from the API, keeps an
 * editable copy in memory, and sends that copy back to be saved, confirmed or cancelled. Edits
 * from the screen (addItem, addOrReplaceItem, removeItem) all act on the list returned by
 * getRequest, which is the copy made in setRequest, or a new empty request when nothing has been
 * set. Every network call first shows a loading text through showError and cancels any earlier
 * call of the same kind by tag. Each success replaces the copy with the server's answer and
 * refreshes the view. Each failure is reported through onFailure with the caller's
 * MessageCallback. release must be called when the screen goes away, because it cancels every
 * tagged call and drops the view.
 */
package app.search.presenter;

import android.text.TextUtils;

import com.android.volley.TimeoutError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import net.rentarex.ApiRequestQueue;
import net.rentarex.RequestHelper;
import app.api.v2.StockRequestApi;
import app.stock.model.StockRequest;
import app.stock.model.TransferItem2;
import app.session.Session;
import app.cache.model.Contact;
import app.session.result.Result;
import app.cache.session.SessionManager;
import app.item.StockType;
import app.item.WeightedItemDetails;
import app.res2.StringRes;
import app.stock.error.SearchException;
import app.stockrequest.mapper.ApprovalMapper;
import app.stockrequest.mapper.reverse.ApprovalReverseMapper;
import stockrequest.presenter.ApprovalPresenter;
import stockrequest.presenter.MessageCallback;
import stockrequest.model.StockRequestItem;

import java.net.HttpURLConnection;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

/**
 * All state is kept per instance and is changed from the Volley listeners as well as from callers,
 * so the listeners and the edit methods share requestCopy.
 */
public class StockRequestPresenter {

    private final StockRequestApi api;
    private final ApprovalReverseMapper mapper;
    /**
     * Not final because release sets it to null, after which any further call that reaches the
     * view would fail.
     */
    private ApprovalPresenter view;
    private Contact contact;
    /**
     * Holds the model most recently passed to setRequest, or the empty request built by
     * createCache.
     */
    private stockrequest.model.StockRequest confirmedRequest;

    /**
     * The working copy that every edit method changes and every save, confirm and cancel call
     * serializes. It is rebuilt from each server response, so edits that have not been sent are
     * replaced when a response arrives.
     */
    private stockrequest.model.StockRequest requestCopy;

    /**
     * Takes the collaborators ready-made and starts no request; reload must be called to fill the
     * request from the server.
     */
    public StockRequestPresenter(Contact contact, StockRequestApi api, ApprovalReverseMapper mapper, ApprovalPresenter view) {
        this.contact = contact;
        this.api = api;
        this.mapper = mapper;
        this.view = view;
    }
    public void reload(long id, final MessageCallback callback) {
        this.loadRequest(id, callback);
    }

    /**
     * The request tag is the presenter's default toString plus a fixed suffix. Cancelling by that
     * tag before sending means only the newest load for this presenter can reach the view; Volley
     * does not deliver responses for requests that were cancelled.
     */
    private void loadRequest(long id, final MessageCallback callback) {
        // showError is used here to show the loading text, not an error.
        view.showError(Session.getContext().getString(StringRes.general_loading));
        ApiRequestQueue.getInstance().cancelAll(this + "gt.sk.rt");
        api.getStockRequest(id, new Response.Listener<StockRequest>() {
            @Override
            public void onResponse(StockRequest data) {
                // A successful reply with no body is turned into the same onFailure path as a
                // network error, carrying the "no result found" text.
                if(data == null){

                    view.onFailure(null, new SearchException(Session.getContext().getString(StringRes.com_obtevia_xilnex_module_stockRequest_search_warning_noResultFound)), callback, true);

                } else {

                    // setRequest must run before the view is refreshed so that getRequest and
                    // later edits see the newly loaded request.
                    stockrequest.model.StockRequest model = mapper.toModel(data);
                    setRequest(model);
                    view.showDetail(model);
                    view.showRequest(model);
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError e) {
                // RequestHelper turns the Volley error into display text; unlike the save, confirm
                // and cancel handlers, a load failure never hands a confirmation string back.
                String msg = RequestHelper.getErrorMessage(e);
                view.onFailure(null, new SearchException(msg), callback, true);
            }
        }, this+"gt.sk.rt", true);
    }
    /**
     * Stores the model and a separate copy for editing. A null argument clears confirmedRequest
     * but leaves the previous requestCopy in place, so getRequest still returns the old copy after
     * that call.
     */
    public void setRequest(stockrequest.model.StockRequest request){
        this.confirmedRequest = request;
        if(request != null) {
            this.requestCopy = stockrequest.model.StockRequest.copyOf(request);
        }
    }
    /**
     * Fills each line of the DTO from its header and forces all quantity fields to the requested
     * quantity. It changes the given object in place and returns that same object, or null when
     * given null. An empty item list returns the request unchanged.
     */
    public StockRequest normalizeItems(StockRequest request, boolean isConfirmed){

        if(request == null)
            return null;

        // item and get(x) are the same object, so the setters called through get(x) change the
        // item that the later checks read.
        for(int x = 0; x < request.getRequestItems().size(); x++){
            TransferItem2 item = request.getRequestItems().get(x);
            // Any empty from-location, or one that differs from the header ignoring case, is
            // overwritten. After this step every line matches the header's from-location, apart
            // from differences in letter case.
            if(TextUtils.isEmpty(item.getFromLocation()) || (!TextUtils.isEmpty(item.getFromLocation()) && !item.getFromLocation().equalsIgnoreCase(request.getFromLocation()))){
                request.getRequestItems().get(x).setFromLocation(request.getFromLocation());
            }
            // The same rule as for the from-location, applied to the to-location.
            if(TextUtils.isEmpty(item.getToLocation()) || (!TextUtils.isEmpty(item.getToLocation()) && !item.getToLocation().equalsIgnoreCase(request.getToLocation()))){
                request.getRequestItems().get(x).setToLocation(request.getToLocation());
            }
            // Missing request dates and requesters are taken from the header's issue date and
            // issuer; values that are already present are kept.
            if(item.getRequestedDate() == null){
                request.getRequestItems().get(x).setRequestedDate(request.getIssueDate());
            }

            if(TextUtils.isEmpty(item.getRequestedBy())){
                request.getRequestItems().get(x).setRequestedBy(request.getIssueBy());
            }

            // Confirmed, confirmed-entered and request-entered quantities all end up equal to the
            // requested quantity. For example, a line with request 4, confirmed 0 and entered 2
            // leaves with 4, 4 and 4.
            if(item.getConfirmedQuantity() != item.getRequestQuantity()){
                request.getRequestItems().get(x).setConfirmedQuantity(item.getRequestQuantity());
            }

            if(item.getConfirmedEnterQuantity() != item.getRequestQuantity()){
                request.getRequestItems().get(x).setConfirmedEnterQuantity(item.getRequestQuantity());
            }

            if(item.getRequestEnterQuantity() != item.getRequestQuantity()){
                request.getRequestItems().get(x).setRequestEnterQuantity(item.getRequestQuantity());
            }

            // Only the confirm path passes true. It stamps every line with the current device time
            // and the signed-in account's name, so a session must have a current account with
            // extra info set.
            if(isConfirmed){
                request.getRequestItems().get(x).setConfirmedDate(Calendar.getInstance().getTime());
                // The name is first and last name joined by one space, taken from the signed-in
                // account.
                request.getRequestItems().get(x).setConfirmedBy(SessionManager.getInstance().getCurrentAccount().getExtraInfo().getFirstName() + " " + SessionManager.getInstance().getCurrentAccount().getExtraInfo().getLastName());
            }

        }

        return request;
    }
    /**
     * Saves the working copy with status SAVED. When create is true and the save succeeds, a
     * confirm is sent straight after it, with a new random confirmation string.
     */
    public void saveRequest(final String confirmation, final Contact contact, final boolean create, final MessageCallback callback) {
        view.showError(Session.getContext().getString(StringRes.general_loading));
        // Cancels only an earlier save from this presenter; loads, confirms and cancels use their
        // own tags.
        ApiRequestQueue.getInstance().cancelAll(this + "se.sk.rt");
        ApprovalMapper approvalMapper = new ApprovalMapper();
        // The DTO is built from requestCopy, so it includes edits made on the screen that have not
        // been sent yet.
        StockRequest dto = approvalMapper.toApprovalDto(requestCopy);
        // The status is set before normalizing; normalizeItems does not touch the status and, with
        // false, adds no confirmation stamp.
        dto.setStatus(StockRequest.RequestStatus.SAVED);
        StockRequest request = this.normalizeItems(dto, false);

        api.saveStockRequest(confirmation, request, new Response.Listener<StockRequest>() {
            @Override
            public void onResponse(StockRequest response) {
                // The server's reply becomes the new model, which also replaces the working copy
                // through setRequest.
                stockrequest.model.StockRequest model = mapper.toModel(response);
                setRequest(model);
                // requestCopy here is the new copy made by setRequest a line earlier, not the copy
                // that was sent.
                view.showDetail(requestCopy);
                view.showRequest(model);
                view.showMessage(Session.getContext().getString(StringRes.com_obtevia_xilnex_module_stockRequest_stockRequest_createAndSavedSuccess_message,  String.valueOf(response.getStockRequestId())));
                // The confirm is only chained after a successful save, so a failed save never
                // leads to a confirm.
                if(create){
                    confirmWithFallbackId(UUID.randomUUID().toString(), contact);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError e) {
                String msg = RequestHelper.getErrorMessage(e);
                // This error type is reported the same way as a conflict response
                if ((e instanceof TimeoutError) || (e.networkResponse != null && e.networkResponse.statusCode == HttpURLConnection.HTTP_CONFLICT)) {
                    // For a timeout or conflict, the view receives the confirmation string and
                    // false. Any other error passes null and true, the same way a load failure
                    // does.
                    msg = Session.getContext().getString(StringRes.volley_error_409_default);
                    view.onFailure(confirmation, new SearchException(msg), callback, false);
                } else {
                    view.onFailure(null, new SearchException(msg), callback, true);
                }
            }
        }, this + "se.sk.rt", true);
    }
    /**
     * Sends the working copy with each line stamped as confirmed by the current account. The
     * request's id comes from the DTO, so the copy must already carry the id of a saved request.
     */
    public void confirmRequest(final String confirmation, final Contact contact, final MessageCallback callback) {
        view.showError(Session.getContext().getString(StringRes.general_loading));
        ApiRequestQueue.getInstance().cancelAll(this + "cm.sk.rt");
        ApprovalMapper approvalMapper = new ApprovalMapper();
        StockRequest dto = approvalMapper.toApprovalDto(requestCopy);
        // Passing true adds the confirmation date and name to every line before sending.
        StockRequest request = this.normalizeItems(dto, true);
        api.confirmStockRequest(confirmation, request.getStockRequestId(), request, new Response.Listener<StockRequest>() {
            @Override
            public void onResponse(StockRequest response) {
                stockrequest.model.StockRequest model = mapper.toModel(response);
                setRequest(model);
                view.showDetail(requestCopy);
                view.showRequest(model);
                view.showMessage(Session.getContext().getString(StringRes.com_obtevia_xilnex_module_stockRequest_stockRequest_confirmedSuccess_message, String.valueOf(response.getStockRequestId())));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError e) {

                String msg = RequestHelper.getErrorMessage(e);

                // A timeout or conflict returns the caller's confirmation string to the view, as
                // saveRequest does, while other errors are reported with null.
                if ((e instanceof TimeoutError) || (e.networkResponse != null && e.networkResponse.statusCode == HttpURLConnection.HTTP_CONFLICT)) {
                    msg = Session.getContext().getString(StringRes.volley_error_409_default);
                    view.onFailure(confirmation, new SearchException(msg), callback, false);
                } else {
                    view.onFailure(null, new SearchException(msg), callback, true);
                }

            }
        }, this+"cm.sk.rt", true);
    }
    /**
     * Cancels the request on the server, sending the reason as the cancel remark together with the
     * normalized working copy.
     */
    public void cancelRequest(final String confirmation, final String reason, final MessageCallback callback) {
        view.showError(Session.getContext().getString(StringRes.general_loading));
        ApiRequestQueue.getInstance().cancelAll(this + "cl.sk.rt");
        ApprovalMapper approvalMapper = new ApprovalMapper();
        StockRequest dto = approvalMapper.toApprovalDto(requestCopy);
        // The remark is set after normalizing because normalizeItems only touches the lines, so
        // the order of these two steps does not change the result.
        dto = this.normalizeItems(dto, false);
        dto.setCancelledRemark(reason);
        api.cancelStockRequest(confirmation, dto.getStockRequestId(), dto, new Response.Listener<StockRequest>() {
            @Override
            public void onResponse(StockRequest response) {
                stockrequest.model.StockRequest model = mapper.toModel(response);
                setRequest(model);
                view.showDetail(requestCopy);
                view.showRequest(model);
                view.showMessage(Session.getContext().getString(StringRes.com_obtevia_xilnex_module_stockRequest_stockRequest_cancelledSuccess_message,  String.valueOf(response.getStockRequestId())));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError e) {
                String msg = RequestHelper.getErrorMessage(e);

                if ((e instanceof TimeoutError) || (e.networkResponse != null && e.networkResponse.statusCode == HttpURLConnection.HTTP_CONFLICT)) {
                    msg = Session.getContext().getString(StringRes.volley_error_409_default);
                    view.onFailure(confirmation, new SearchException(msg), callback, false);
                } else {
                    view.onFailure(null, new SearchException(msg), callback, true);
                }
            }
        }, this+"cl.sk.rt", true);
    }

    /**
     * Adds a weighed or scanned product to the working copy, either adding to a matching line or
     * creating a new one. Supported types other than MATRIX need a short name, and MATRIX needs
     * line1; without it nothing changes and success is still returned. Any other stock type
     * returns a failure and leaves the list unchanged.
     */
    public Result addItem(WeightedItemDetails result, String unit, double factor, long locationId, double price, String remark, String lineId) {

        // These six types share one matching rule; MATRIX is handled separately below.
        if(StockType.NORMAL == result.getItemType()
                || StockType.PREPACK == result.getItemType()
                || StockType.POSTPACK == result.getItemType()
                || StockType.SERIAL == result.getItemType()
                || StockType.BUNDLE == result.getItemType()
                || StockType.RECIPE == result.getItemType())
        {
            if(!TextUtils.isEmpty(result.getShortName())) {

                boolean exists = false;
                // Each line is checked against the line id first and then against the item code,
                // and the loop stops at the first line that matches either way. So an earlier line
                // that matches by code wins over a later line that matches by id.
                for(int x = 0; x < getRequest().getItems().size(); x++) {
                    StockRequestItem item = getRequest().getItems().get(x);
                    // A non-empty lineId that matches ignoring case means the caller is adding to
                    // that exact line, whatever its code, unit or location.
                    if(lineId != null && !TextUtils.isEmpty(lineId) && lineId.equalsIgnoreCase(item.getLineId())) {
                        exists = true;
                        double quantity = getRequest().getItems().get(x).getQuantity();
                        double amount = getRequest().getItems().get(x).getAmount();
                        // Amount grows by weight times factor, while cost keeps the unit price.
                        // For example, quantity 2 and amount 20 plus weight 3, factor 5 and price
                        // 4 give quantity 5, amount 35 and cost 4.
                        double calculatedAmount = amount + (result.getWeight() * factor);
                        double requestCost = (price * factor);
                        getRequest().getItems().get(x).setQuantity(quantity + result.getWeight());

                        getRequest().getItems().get(x).setLocationId(locationId);
                        getRequest().getItems().get(x).setAmount(calculatedAmount);
                        getRequest().getItems().get(x).setUom(unit);
                        getRequest().getItems().get(x).setUomFactor(factor);
                        getRequest().getItems().get(x).setCost(price);
                        getRequest().getItems().get(x).setRemark(remark);

                        getRequest().getItems().get(x).setEnteredQuantity(quantity + result.getWeight());
                        getRequest().getItems().get(x).setEnteredLocationId(locationId);
                        getRequest().getItems().get(x).setEnteredAmount(calculatedAmount);
                        getRequest().getItems().get(x).setEnteredUom(unit);
                        getRequest().getItems().get(x).setEnteredUomFactor(factor);

                        // Unlike cost, the entered cost is price times factor (4 × 5 = 20 in the
                        // example), and it is replaced rather than added to.
                        getRequest().getItems().get(x).setEnteredCost(requestCost);
                        getRequest().getItems().get(x).setEnteredUnit(unit);
                        getRequest().getItems().get(x).setEnteredFactor(factor);
                        break;

                    // Same item code, and either both units are "Each" (or unset) or the same unit at the same location
                    } else if(item.getItemCode() != null && !TextUtils.isEmpty(item.getItemCode()) && !TextUtils.isEmpty(result.getShortName()) && item.getItemCode().equalsIgnoreCase(result.getShortName()) && ((TextUtils.isEmpty(unit) || "Each".equalsIgnoreCase(unit)) && (TextUtils.isEmpty(item.getUom()) || "Each".equalsIgnoreCase(item.getUom())) || (unit != null && !TextUtils.isEmpty(unit) && !"Each".equalsIgnoreCase(unit) && unit.equalsIgnoreCase(item.getUom()) && (item.getLocationId() != null && locationId == item.getLocationId())))) {
                        // A match by code merges into the existing line the same way a match by
                        // line id does, including replacing unit, location, price and remark with
                        // the new values.
                        exists = true;

                        double quantity = getRequest().getItems().get(x).getQuantity();
                        double amount = getRequest().getItems().get(x).getAmount();
                        double calculatedAmount = amount + (result.getWeight() * factor);
                        double requestCost = (price * factor);
                        getRequest().getItems().get(x).setQuantity(quantity + result.getWeight());

                        getRequest().getItems().get(x).setLocationId(locationId);
                        getRequest().getItems().get(x).setAmount(calculatedAmount);
                        getRequest().getItems().get(x).setUom(unit);
                        getRequest().getItems().get(x).setUomFactor(factor);
                        getRequest().getItems().get(x).setCost(price);
                        getRequest().getItems().get(x).setRemark(remark);

                        getRequest().getItems().get(x).setEnteredQuantity(quantity + result.getWeight());
                        getRequest().getItems().get(x).setEnteredLocationId(locationId);
                        getRequest().getItems().get(x).setEnteredAmount(calculatedAmount);
                        getRequest().getItems().get(x).setEnteredUom(unit);
                        getRequest().getItems().get(x).setEnteredUomFactor(factor);

                        getRequest().getItems().get(x).setEnteredCost(requestCost);
                        getRequest().getItems().get(x).setEnteredUnit(unit);
                        getRequest().getItems().get(x).setEnteredFactor(factor);
                        break;
                    }
                }

                // With no match, a new line gets a random UUID as its line id. That id is what
                // addOrReplaceItem and removeItem match on later.
                if(!exists) {
                    String lId = UUID.randomUUID().toString();


                    // A new line starts with the weight as quantity and weight times factor as
                    // amount. For example, weight 3, factor 5 and price 4 give quantity 3, amount
                    // 15, cost 4 and total cost 20.
                    double quantity = result.getWeight();
                    double amount = quantity * factor;
                    double requestCost = (price * factor);

                    StockRequestItem.Builder builder = new StockRequestItem.Builder(lId);
                    builder.setNote(result.getNote());
                    builder.setBatchControl(false);
                    builder.setQuantity(quantity);
                    builder.setLocationId(locationId);
                    builder.setAmount(amount);
                    builder.setUom(unit);
                    builder.setUomFactor(factor);
                    builder.setCost(price);
                    builder.setItemCode(result.getShortName());
                    builder.setItemId(result.getItemId());
                    builder.setItemName(result.getFullName());
                    builder.setRemark(remark);
                    builder.setDescription(result.getDescription());
                    builder.setLine1(result.getLine1());
                    builder.setCity(result.getCity());
                    builder.setZip(result.getZip());
                    // The from-location is copied from the header when it has one; otherwise it is
                    // left null until normalizeItems fills it before sending.
                    builder.setFromLocation(getRequest() != null && !TextUtils.isEmpty(getRequest().getFromLocation()) ? getRequest().getFromLocation() : null);

                    builder.setEnteredQuantity(quantity);
                    builder.setEnteredLocationId(locationId);
                    builder.setEnteredAmount(amount);
                    builder.setEnteredUom(unit);
                    builder.setEnteredUomFactor(factor);
                    // New lines start with the pending status text from the resources.
                    builder.setStatus(Session.getContext().getString(StringRes.com_obtevia_xilnex_module_stockRequest_defaultValue_pending));
                    builder.setStockType(result.getItemType());
                    builder.setTotalCost(requestCost);
                    builder.setEnteredUnit(unit);
                    builder.setRequestUomFactor(factor);

                    StockRequestItem item = builder.build();
                    getRequest().getItems().add(item);
                }

            }
        } else if(StockType.MATRIX == result.getItemType()) {

            // Matrix items are matched only by line1, ignoring case, without looking at unit,
            // location or item code.
            if(!TextUtils.isEmpty(result.getLine1())) {

                boolean exists = false;

                for(int x = 0; x < getRequest().getItems().size(); x++) {
                    StockRequestItem item = getRequest().getItems().get(x);
                    // A match adds to the quantity and amount with the same arithmetic as the
                    // other types.
                    if(item.getLine1() != null && !TextUtils.isEmpty(item.getLine1()) && !TextUtils.isEmpty(result.getLine1()) && item.getLine1().equalsIgnoreCase(result.getLine1())){
                        exists = true;

                        double quantity = getRequest().getItems().get(x).getQuantity();
                        double amount = getRequest().getItems().get(x).getAmount();
                        double calculatedAmount = amount + (result.getWeight() * factor);
                        double requestCost = (price * factor);
                        getRequest().getItems().get(x).setQuantity(quantity + result.getWeight());

                        getRequest().getItems().get(x).setLocationId(locationId);
                        getRequest().getItems().get(x).setAmount(calculatedAmount);
                        getRequest().getItems().get(x).setUom(unit);
                        getRequest().getItems().get(x).setUomFactor(factor);
                        getRequest().getItems().get(x).setCost(price);
                        getRequest().getItems().get(x).setRemark(remark);

                        getRequest().getItems().get(x).setEnteredQuantity(quantity + result.getWeight());
                        getRequest().getItems().get(x).setEnteredLocationId(locationId);
                        getRequest().getItems().get(x).setEnteredAmount(calculatedAmount);
                        getRequest().getItems().get(x).setEnteredUom(unit);
                        getRequest().getItems().get(x).setEnteredUomFactor(factor);

                        getRequest().getItems().get(x).setEnteredCost(requestCost);
                        getRequest().getItems().get(x).setEnteredUnit(unit);
                        getRequest().getItems().get(x).setEnteredFactor(factor);
                        break;
                    }
                }

                // A new matrix line is built with the same fields as above. It is identified by a
                // new UUID, and the line1 it carries is what later matrix additions match on.
                if(!exists) {
                    String lId = UUID.randomUUID().toString();


                    double quantity = result.getWeight();
                    double amount = quantity * factor;
                    double requestCost = (price * factor);

                    StockRequestItem.Builder builder = new StockRequestItem.Builder(lId);
                    builder.setNote(result.getNote());
                    builder.setBatchControl(false);
                    builder.setQuantity(quantity);
                    builder.setLocationId(locationId);
                    builder.setAmount(amount);
                    builder.setUom(unit);
                    builder.setUomFactor(factor);
                    builder.setCost(price);
                    builder.setItemCode(result.getShortName());
                    builder.setItemId(result.getItemId());
                    builder.setItemName(result.getFullName());
                    builder.setRemark(remark);
                    builder.setDescription(result.getDescription());
                    builder.setLine1(result.getLine1());
                    builder.setCity(result.getCity());
                    builder.setZip(result.getZip());
                    builder.setFromLocation(getRequest() != null && !TextUtils.isEmpty(getRequest().getFromLocation()) ? getRequest().getFromLocation() : null);

                    builder.setEnteredLocationId(locationId);
                    builder.setEnteredQuantity(quantity);
                    builder.setEnteredAmount(amount);
                    builder.setEnteredUom(unit);
                    builder.setEnteredUomFactor(factor);
                    builder.setStatus(Session.getContext().getString(StringRes.com_obtevia_xilnex_module_stockRequest_defaultValue_pending));
                    builder.setStockType(result.getItemType());
                    builder.setTotalCost(requestCost);
                    builder.setEnteredUnit(unit);
                    builder.setRequestUomFactor(factor);

                    StockRequestItem item = builder.build();
                    getRequest().getItems().add(item);
                }

            }



        } else {

            // The failure text is filled with the product's full name, short name and stock type.
            return Result.failure(Session.getContext().getString(StringRes.com_obtevia_xilnex_module_stockRequest_warning_addItem_withItemNameCode_notSupportStockType_desc, result.getFullName(), result.getShortName(), result.getItemType().toString()));

        }

        // Success here also covers the cases where an empty short name or line1 caused nothing to
        // be added.
        return Result.success();
    }

    /**
     * Replaces the first line whose non-empty line id equals the given one, ignoring case, or
     * appends the item otherwise. An item with an empty line id is therefore always appended, even
     * if another line holds the same product.
     */
    public Result addOrReplaceItem(StockRequestItem request){

        List<StockRequestItem> items = getRequest().getItems();

        for(int x = 0; x < items.size(); x++) {
            // set keeps the replaced line at its place in the list, so the order shown in the view
            // does not change.
            if(!TextUtils.isEmpty(items.get(x).getLineId()) && !TextUtils.isEmpty(request.getLineId()) && items.get(x).getLineId().equalsIgnoreCase(request.getLineId())){
                getRequest().getItems().set(x, request);
                return Result.success();
            }
        }

        getRequest().getItems().add(request);

        return Result.success();
    }
    /**
     * Removes the first line whose id matches lineCode, ignoring case. An empty lineCode or an id
     * that is not found returns a failure and leaves the list unchanged.
     */
    public Result removeItem(String lineCode){

        List<StockRequestItem> items = getRequest().getItems();

        for(int x = 0; x < items.size(); x++) {
            if(!TextUtils.isEmpty(items.get(x).getLineId()) && !TextUtils.isEmpty(lineCode) && items.get(x).getLineId().equalsIgnoreCase(lineCode)){
                // Removing the only line empties the list through clear; otherwise only the
                // matched index is removed, so later lines move down by one.
                if(items.size() == 1) {
                    getRequest().getItems().clear();
                } else {
                    getRequest().getItems().remove(x);
                }
                return Result.success();
            }
        }

        return Result.failure("Target item to removed was not found on the list.");
    }

    /**
     * Never returns null: before any request is set, it builds an empty one, so the edit methods
     * can run before a load has finished.
     */
    public stockrequest.model.StockRequest getRequest() {
        return (requestCopy != null) ? requestCopy : createCache();
    }

    /**
     * Starts an empty request and keeps a copy of it as the working copy, so the two fields hold
     * separate objects just as they do after setRequest.
     */
    private stockrequest.model.StockRequest createCache() {

        this.confirmedRequest = new stockrequest.model.StockRequest();
        this.requestCopy = stockrequest.model.StockRequest.copyOf(confirmedRequest);

        return requestCopy;
    }

    /**
     * Cancels all four kinds of call by their per-instance tags, so no listener delivers to the
     * view after it has been dropped.
     */
    public void release(){
        ApiRequestQueue.getInstance().cancelAll(this+"gt.sk.rt");
        ApiRequestQueue.getInstance().cancelAll(this+"se.sk.rt");
        ApiRequestQueue.getInstance().cancelAll(this+"cl.sk.rt");
        ApiRequestQueue.getInstance().cancelAll(this+"cm.sk.rt");
        this.view = null;
    }
    /**
     * Sends a confirm with the given confirmation string. If the view later calls the callback's
     * showMessage, another confirm is sent, using the supplied string, or a new random UUID when
     * that string is null.
     */
    private void confirmWithFallbackId(final String confirmationId, final Contact contact){
        confirmRequest(confirmationId, contact, new MessageCallback() {
            @Override
            public void showMessage(String data) {
                // A null string from the view is replaced by a new random UUID, so the next
                // confirm is never sent without a confirmation string.
                String id = (data == null) ? UUID.randomUUID().toString() : data;
                confirmWithFallbackId(id, contact);
            }
        });
    }

}
