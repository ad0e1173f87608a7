/*
 * Fetches incremental sync records from the server, one public method per record kind, each
 * hitting its own endpoint beneath a "sync" path segment added to the parent API's base URI. A
 * method builds a GET URL with an optional startTimeStamp and a limit, pairs the account's headers
 * with a Gson type token in a GsonRequest, tags it, sets its cache flag and adds it to an
 * ApiRequestQueue. When the response arrives, an anonymous listener checks the data envelope and
 * its last timestamp, and in every method but the stock fetch the record list too. It then hands
 * the caller a NamedList joining that timestamp to the records. A body that fails those checks is
 * reported as a ContractException through the caller's error listener, which is also given to the
 * request itself, and results come only through these two listeners.
 */
package app.api.apps;

import android.net.Uri;
import android.text.TextUtils;

import app.api.apps.dto.AlternateItemsResponse;
import app.api.apps.dto.BarcodeItem;
import app.api.apps.dto.BarcodeLookupsResponse;
import app.api.apps.dto.BatchRecord;
import app.api.apps.dto.BatchesResponse;
import app.api.apps.dto.CellItem;
import app.api.apps.dto.CellsResponse;
import app.api.apps.dto.ClientGroupPrice;
import app.api.apps.dto.ClientGroupPriceResponse;
import app.api.apps.dto.ClientPrice;
import app.api.apps.dto.ClientPriceResponse;
import app.api.apps.dto.ItemIdentifier;
import app.api.apps.dto.ItemVendorResponse;
import app.api.apps.dto.Item;
import app.api.apps.dto.ItemResponse;
import app.api.apps.dto.LocationPrice;
import app.api.apps.dto.LocationPriceResponse;
import app.api.apps.dto.NamedList;
import app.api.apps.dto.OutletStock;
import app.api.apps.dto.PackageItem;
import app.api.apps.dto.PackageItemsResponse;
import app.api.apps.dto.ProductMatrix;
import app.api.apps.dto.ProductMatrixResponse;
import app.api.apps.dto.ProfileItemsResponse;
import app.api.apps.dto.ProfileLocation;
import app.api.apps.dto.ProfileLocationsResponse;
import app.api.apps.dto.ProfileRule;
import app.api.apps.dto.StockTakeProfile;
import app.api.apps.dto.StockTakeProfileResponse;
import app.api.apps.dto.StocksResponse;
import app.api.apps.dto.TaxCode;
import app.api.apps.dto.TaxCodeResponse;
import app.api.apps.dto.UniqueItem;
import app.api.apps.dto.UniqueItemResponse;
import app.api.apps.dto.VendorItem;
import app.api.apps.dto.VendorPriceSchedule;
import app.api.apps.dto.VendorPriceSchedulesResponse;
import app.cache.session.Account;
import app.session.Session;
import com.android.volley.Response;
import com.google.gson.reflect.TypeToken;
import net.rentarex.ApiRequestQueue;
import net.rentarex.ContractException;
import net.rentarex.GsonRequest;
import net.rentarex.WbResponse;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;

/**
 * Public methods share one parameter order: the account for request headers, startDate and limit
 * for the query, the success and error listeners, then the Volley tag and cache flag; fetchStocks
 * alone inserts an outletId after limit. No fields are declared, so each call builds its request
 * from its own arguments and the inherited helpers.
 */
public class SyncApi extends AppsApi {

    /**
     * Every fetch below starts from this builder, so each URL is the parent's URI, then "sync",
     * then the endpoint segment, for example base/sync/items for fetchItems.
     */
    @Override
    protected Uri.Builder newUriBuilder() {
        return super.newUriBuilder().appendPath("sync");
    }

    /**
     * Fetches one page of alternate unique item identifiers from sync/alternateUniqueItems. The
     * listener and error listener are declared final because the anonymous response listener below
     * captures them. It reads them only when the response comes back, after this method has
     * returned.
     */
    public void fetchAlternateUniqueItems(Account account, String startDate, int limit, final Response.Listener<NamedList<ItemIdentifier>> listener, final Response.ErrorListener errorListener, Object tag, boolean shouldCache){
        Uri.Builder builder = newUriBuilder().appendPath("alternateUniqueItems");

        // TextUtils.isEmpty is true for null as well as a zero-length string, so either one leaves
        // out startTimeStamp and sends only the limit, e.g. alternateUniqueItems?limit=200. A
        // value such as S gives alternateUniqueItems?startTimeStamp=S&limit=200, with
        // appendQueryParameter encoding the value.
        if(!TextUtils.isEmpty(startDate)){
            builder.appendQueryParameter("startTimeStamp", startDate);
        }
        // The limit goes out on every call and is not checked here, so 0 or a negative number is
        // sent as written, for example limit=0 or limit=-5.
        builder.appendQueryParameter("limit", Integer.toString(limit));
        // The Uri returned by build() is not kept; urlString on the next line comes from the
        // builder's toString, which builds the same URI text itself.
        builder.build();

        String urlString = builder.toString();
        // The anonymous TypeToken subclass keeps the full generic type
        // WbResponse<AlternateItemsResponse> at runtime, which Gson needs to deserialize the
        // nested payload; a plain class literal would lose the type argument to erasure.
        Type responseType = new TypeToken<WbResponse<AlternateItemsResponse>>(){}.getType();
        // Headers come from the inherited buildHeaders for the given account, so each request
        // carries that account's headers rather than any state stored in this class.
        Map<String, String> headers = buildHeaders(account);
        // The first argument 0 is Volley's Request.Method.GET value. The success callback is
        // wrapped rather than passed through, so the raw envelope is validated and unpacked before
        // the caller sees it.
        GsonRequest<WbResponse<AlternateItemsResponse>> request = new GsonRequest<WbResponse<AlternateItemsResponse>>(0, urlString, responseType, null, new Response.Listener<WbResponse<AlternateItemsResponse>>() {
            @Override
            public void onResponse(WbResponse<AlternateItemsResponse> response) {
                // Delivery needs all five to be present: a listener to call, the envelope, its
                // data, the identifier list and the last timestamp. A non-null but empty list
                // passes, so the caller can receive a NamedList holding zero identifiers.
                if(listener != null && response != null &&
                        response.getData() != null &&
                        response.getData().getAlternateUniqueItems()!=null &&
                        response.getData().getLastTimestamp() != null){
                    // NamedList joins the timestamp the server returned for this page with the
                    // identifiers themselves, giving the caller both in one object.
                    listener.onResponse(new NamedList<ItemIdentifier>(response.getData().getLastTimestamp(), response.getData().getAlternateUniqueItems()));
                }
                else{
                    // With a null listener nothing happens at all, not even an error callback, and
                    // with a null error listener an incomplete body is dropped silently. Either
                    // way this branch makes at most one callback per response.
                    if(listener != null && errorListener != null) {
                        // ContractException is created with no arguments, so the error listener
                        // learns the kind of failure but not which field was missing.
                        errorListener.onErrorResponse(new ContractException());
                    }
                }
            }
        }, errorListener, headers);
        // Volley requests can be cancelled by tag, so the caller's tag groups this request with
        // any others it may want to cancel together.
        request.setTag(tag);
        // shouldCache decides whether Volley may keep this response in its cache, so each caller
        // can choose caching per call.
        request.setShouldCache(shouldCache);

        // The queue is looked up from the session's context on each call instead of being held in
        // a field, so every fetch uses whatever instance that lookup returns at that moment.
        ApiRequestQueue client = ApiRequestQueue.getInstanceFromContext(Session.getContext());
        // asSelf() is called on the queue before add(), and every fetch except
        // fetchVendorPriceChanges repeats this pair in the same order.
        client.asSelf();
        // add() only enqueues the request; this method returns at once and the listeners run later
        // when the response or error arrives.
        client.add(request);
    }

    /**
     * Fetches barcode lookups from sync/barcodeLookups; a page is delivered only when both
     * getBarcodeLookups() and getLastTimestamp() are non-null. With startDate S and limit 100 the
     * URL ends in sync/barcodeLookups?startTimeStamp=S&limit=100.
     */
    public void fetchBarcodeLookups(Account account, String startDate, int limit, final Response.Listener<NamedList<BarcodeItem>> listener, final Response.ErrorListener errorListener, Object tag, boolean shouldCache){
        Uri.Builder builder = newUriBuilder().appendPath("barcodeLookups");

        if(!TextUtils.isEmpty(startDate)){
            builder.appendQueryParameter("startTimeStamp", startDate);
        }
        builder.appendQueryParameter("limit", Integer.toString(limit));
        builder.build();

        String urlString = builder.toString();
        Type responseType = new TypeToken<WbResponse<BarcodeLookupsResponse>>(){}.getType();
        Map<String, String> headers = buildHeaders(account);
        GsonRequest<WbResponse<BarcodeLookupsResponse>> request = new GsonRequest<WbResponse<BarcodeLookupsResponse>>(0, urlString, responseType, null, new Response.Listener<WbResponse<BarcodeLookupsResponse>>() {
            @Override
            public void onResponse(WbResponse<BarcodeLookupsResponse> response) {
                if(listener != null && response != null &&
                        response.getData() != null &&
                        response.getData().getBarcodeLookups() !=null &&
                        response.getData().getLastTimestamp() != null){
                    listener.onResponse(new NamedList<BarcodeItem>(response.getData().getLastTimestamp(), response.getData().getBarcodeLookups()));
                }
                else{
                    if(listener != null && errorListener != null) {
                        errorListener.onErrorResponse(new ContractException());
                    }
                }
            }
        }, errorListener, headers);
        request.setTag(tag);
        request.setShouldCache(shouldCache);

        ApiRequestQueue client = ApiRequestQueue.getInstanceFromContext(Session.getContext());
        client.asSelf();
        client.add(request);
    }

    /**
     * Fetches batch records from sync/batches and gates delivery on getBatches(). An empty
     * startDate with limit 50 gives sync/batches?limit=50, with no start point in the query.
     */
    public void fetchBatches(Account account, String startDate, int limit, final Response.Listener<NamedList<BatchRecord>> listener, final Response.ErrorListener errorListener, Object tag, boolean shouldCache){
        Uri.Builder builder = newUriBuilder().appendPath("batches");

        if(!TextUtils.isEmpty(startDate)){
            builder.appendQueryParameter("startTimeStamp", startDate);
        }
        builder.appendQueryParameter("limit", Integer.toString(limit));
        builder.build();

        String urlString = builder.toString();
        Type responseType = new TypeToken<WbResponse<BatchesResponse>>(){}.getType();
        Map<String, String> headers = buildHeaders(account);
        GsonRequest<WbResponse<BatchesResponse>> request = new GsonRequest<WbResponse<BatchesResponse>>(0, urlString, responseType, null, new Response.Listener<WbResponse<BatchesResponse>>() {
            @Override
            public void onResponse(WbResponse<BatchesResponse> response) {
                if(listener != null && response != null &&
                        response.getData() != null &&
                        response.getData().getBatches() !=null &&
                        response.getData().getLastTimestamp() != null){
                    listener.onResponse(new NamedList<BatchRecord>(response.getData().getLastTimestamp(), response.getData().getBatches()));
                }
                else{
                    if(listener != null && errorListener != null) {
                        errorListener.onErrorResponse(new ContractException());
                    }
                }
            }
        }, errorListener, headers);
        request.setTag(tag);
        request.setShouldCache(shouldCache);

        ApiRequestQueue client = ApiRequestQueue.getInstanceFromContext(Session.getContext());
        client.asSelf();
        client.add(request);
    }

    /**
     * Fetches cell items from sync/cells. The list from getCells() is handed to NamedList as
     * returned, so a page of zero cells still reaches the success listener rather than the error
     * listener.
     */
    public void fetchCells(Account account, String startDate, int limit, final Response.Listener<NamedList<CellItem>> listener, final Response.ErrorListener errorListener, Object tag, boolean shouldCache){
        Uri.Builder builder = newUriBuilder().appendPath("cells");

        if(!TextUtils.isEmpty(startDate)){
            builder.appendQueryParameter("startTimeStamp", startDate);
        }
        builder.appendQueryParameter("limit", Integer.toString(limit));
        builder.build();

        String urlString = builder.toString();
        Type responseType = new TypeToken<WbResponse<CellsResponse>>(){}.getType();
        Map<String, String> headers = buildHeaders(account);
        GsonRequest<WbResponse<CellsResponse>> request = new GsonRequest<WbResponse<CellsResponse>>(0, urlString, responseType, null, new Response.Listener<WbResponse<CellsResponse>>() {
            @Override
            public void onResponse(WbResponse<CellsResponse> response) {
                if(listener != null && response != null &&
                        response.getData() != null &&
                        response.getData().getCells() !=null &&
                        response.getData().getLastTimestamp() != null){
                    listener.onResponse(new NamedList<CellItem>(response.getData().getLastTimestamp(), response.getData().getCells()));
                }
                else{
                    if(listener != null && errorListener != null) {
                        errorListener.onErrorResponse(new ContractException());
                    }
                }
            }
        }, errorListener, headers);
        request.setTag(tag);
        request.setShouldCache(shouldCache);

        ApiRequestQueue client = ApiRequestQueue.getInstanceFromContext(Session.getContext());
        client.asSelf();
        client.add(request);
    }

    /**
     * Fetches profile rules from sync/datafilteringprofileitems, an all-lowercase segment unlike
     * barcodeLookups or productMatrix; appendPath encodes the segment but keeps its case, so each
     * segment is sent exactly as written.
     */
    public void fetchDataFilteringProfileItems(Account account, String startDate, int limit, final Response.Listener<NamedList<ProfileRule>> listener, final Response.ErrorListener errorListener, Object tag, boolean shouldCache){
        Uri.Builder builder = newUriBuilder().appendPath("datafilteringprofileitems");

        if(!TextUtils.isEmpty(startDate)){
            builder.appendQueryParameter("startTimeStamp", startDate);
        }
        builder.appendQueryParameter("limit", Integer.toString(limit));
        builder.build();

        String urlString = builder.toString();
        Type responseType = new TypeToken<WbResponse<ProfileItemsResponse>>(){}.getType();
        Map<String, String> headers = buildHeaders(account);
        GsonRequest<WbResponse<ProfileItemsResponse>> request = new GsonRequest<WbResponse<ProfileItemsResponse>>(0, urlString, responseType, null, new Response.Listener<WbResponse<ProfileItemsResponse>>() {
            @Override
            public void onResponse(WbResponse<ProfileItemsResponse> response) {
                // The rules come from getProfileItems() even though the element type is
                // ProfileRule. A null list or timestamp turns into a ContractException only if the
                // listener and error listener are both set.
                if(listener != null && response != null &&
                        response.getData() != null &&
                        response.getData().getProfileItems() !=null &&
                        response.getData().getLastTimestamp() != null){
                    listener.onResponse(new NamedList<ProfileRule>(response.getData().getLastTimestamp(), response.getData().getProfileItems()));
                }
                else{
                    if(listener != null && errorListener != null) {
                        errorListener.onErrorResponse(new ContractException());
                    }
                }
            }
        }, errorListener, headers);
        request.setTag(tag);
        request.setShouldCache(shouldCache);

        ApiRequestQueue client = ApiRequestQueue.getInstanceFromContext(Session.getContext());
        client.asSelf();
        client.add(request);
    }

    /**
     * Fetches profile locations from sync/datafilteringprofilelocations and gates delivery on
     * getProfileLocations(); with limit 25 and startDate S the query is startTimeStamp=S&limit=25.
     */
    public void fetchDataFilteringProfileLocations(Account account, String startDate, int limit, final Response.Listener<NamedList<ProfileLocation>> listener, final Response.ErrorListener errorListener, Object tag, boolean shouldCache){
        Uri.Builder builder = newUriBuilder().appendPath("datafilteringprofilelocations");

        if(!TextUtils.isEmpty(startDate)){
            builder.appendQueryParameter("startTimeStamp", startDate);
        }
        builder.appendQueryParameter("limit", Integer.toString(limit));
        builder.build();

        String urlString = builder.toString();
        Type responseType = new TypeToken<WbResponse<ProfileLocationsResponse>>(){}.getType();
        Map<String, String> headers = buildHeaders(account);
        GsonRequest<WbResponse<ProfileLocationsResponse>> request = new GsonRequest<WbResponse<ProfileLocationsResponse>>(0, urlString, responseType, null, new Response.Listener<WbResponse<ProfileLocationsResponse>>() {
            @Override
            public void onResponse(WbResponse<ProfileLocationsResponse> response) {
                if(listener != null && response != null &&
                        response.getData() != null &&
                        response.getData().getProfileLocations() !=null &&
                        response.getData().getLastTimestamp() != null){
                    listener.onResponse(new NamedList<ProfileLocation>(response.getData().getLastTimestamp(), response.getData().getProfileLocations()));
                }
                else{
                    if(listener != null && errorListener != null) {
                        errorListener.onErrorResponse(new ContractException());
                    }
                }
            }
        }, errorListener, headers);
        request.setTag(tag);
        request.setShouldCache(shouldCache);

        ApiRequestQueue client = ApiRequestQueue.getInstanceFromContext(Session.getContext());
        client.asSelf();
        client.add(request);
    }

    /**
     * Fetches stock take profiles from sync/datafilteringprofiles. The StockTakeProfile list comes
     * from getProfiles(), and a response lacking that list is reported as a ContractException.
     */
    public void fetchDataFilteringProfiles(Account account, String startDate, int limit, final Response.Listener<NamedList<StockTakeProfile>> listener, final Response.ErrorListener errorListener, Object tag, boolean shouldCache){
        Uri.Builder builder = newUriBuilder().appendPath("datafilteringprofiles");

        if(!TextUtils.isEmpty(startDate)){
            builder.appendQueryParameter("startTimeStamp", startDate);
        }
        builder.appendQueryParameter("limit", Integer.toString(limit));
        builder.build();

        String urlString = builder.toString();
        Type responseType = new TypeToken<WbResponse<StockTakeProfileResponse>>(){}.getType();
        Map<String, String> headers = buildHeaders(account);
        GsonRequest<WbResponse<StockTakeProfileResponse>> request = new GsonRequest<WbResponse<StockTakeProfileResponse>>(0, urlString, responseType, null, new Response.Listener<WbResponse<StockTakeProfileResponse>>() {
            @Override
            public void onResponse(WbResponse<StockTakeProfileResponse> response) {
                if(listener != null && response != null &&
                        response.getData() != null &&
                        response.getData().getProfiles() !=null &&
                        response.getData().getLastTimestamp() != null){
                    listener.onResponse(new NamedList<StockTakeProfile>(response.getData().getLastTimestamp(), response.getData().getProfiles()));
                }
                else{
                    if(listener != null && errorListener != null) {
                        errorListener.onErrorResponse(new ContractException());
                    }
                }
            }
        }, errorListener, headers);
        request.setTag(tag);
        request.setShouldCache(shouldCache);

        ApiRequestQueue client = ApiRequestQueue.getInstanceFromContext(Session.getContext());
        client.asSelf();
        client.add(request);
    }

    /**
     * Fetches items from sync/items, gating delivery on getItems(). A body whose list is present
     * but whose last timestamp is null still fails, so the records in it never reach the success
     * listener.
     */
    public void fetchItems(Account account, String startDate, int limit, final Response.Listener<NamedList<Item>> listener, final Response.ErrorListener errorListener, Object tag, boolean shouldCache){
        Uri.Builder builder = newUriBuilder().appendPath("items");

        if(!TextUtils.isEmpty(startDate)){
            builder.appendQueryParameter("startTimeStamp", startDate);
        }
        builder.appendQueryParameter("limit", Integer.toString(limit));
        builder.build();

        String urlString = builder.toString();
        Type responseType = new TypeToken<WbResponse<ItemResponse>>(){}.getType();
        Map<String, String> headers = buildHeaders(account);
        GsonRequest<WbResponse<ItemResponse>> request = new GsonRequest<WbResponse<ItemResponse>>(0, urlString, responseType, null, new Response.Listener<WbResponse<ItemResponse>>() {
            @Override
            public void onResponse(WbResponse<ItemResponse> response) {
                if(listener != null && response != null &&
                        response.getData() != null &&
                        response.getData().getItems() !=null &&
                        response.getData().getLastTimestamp() != null){
                    listener.onResponse(new NamedList<Item>(response.getData().getLastTimestamp(), response.getData().getItems()));
                }
                else{
                    if(listener != null && errorListener != null) {
                        errorListener.onErrorResponse(new ContractException());
                    }
                }
            }
        }, errorListener, headers);
        request.setTag(tag);
        request.setShouldCache(shouldCache);

        ApiRequestQueue client = ApiRequestQueue.getInstanceFromContext(Session.getContext());
        client.asSelf();
        client.add(request);
    }

    /**
     * Fetches client group prices from sync/clientGroupPrices, a camel-case segment beside the
     * lowercase clientprices of the next method; each segment is sent as written.
     */
    public void fetchClientGroupPrices(Account account, String startDate, int limit, final Response.Listener<NamedList<ClientGroupPrice>> listener, final Response.ErrorListener errorListener, Object tag, boolean shouldCache){
        Uri.Builder builder = newUriBuilder().appendPath("clientGroupPrices");

        if(!TextUtils.isEmpty(startDate)){
            builder.appendQueryParameter("startTimeStamp", startDate);
        }
        builder.appendQueryParameter("limit", Integer.toString(limit));
        builder.build();

        String urlString = builder.toString();
        Type responseType = new TypeToken<WbResponse<ClientGroupPriceResponse>>(){}.getType();
        Map<String, String> headers = buildHeaders(account);
        GsonRequest<WbResponse<ClientGroupPriceResponse>> request = new GsonRequest<WbResponse<ClientGroupPriceResponse>>(0, urlString, responseType, null, new Response.Listener<WbResponse<ClientGroupPriceResponse>>() {
            @Override
            public void onResponse(WbResponse<ClientGroupPriceResponse> response) {
                if(listener != null && response != null &&
                        response.getData() != null &&
                        response.getData().getClientGroupPrices() !=null &&
                        response.getData().getLastTimestamp() != null){
                    // Client group prices reach the caller as a NamedList<ClientGroupPrice> whose
                    // timestamp is getLastTimestamp() from the same response body.
                    listener.onResponse(new NamedList<ClientGroupPrice>(response.getData().getLastTimestamp(), response.getData().getClientGroupPrices()));
                }
                else{
                    if(listener != null && errorListener != null) {
                        errorListener.onErrorResponse(new ContractException());
                    }
                }
            }
        }, errorListener, headers);
        request.setTag(tag);
        request.setShouldCache(shouldCache);

        ApiRequestQueue client = ApiRequestQueue.getInstanceFromContext(Session.getContext());
        client.asSelf();
        client.add(request);
    }

    /**
     * Fetches client prices from sync/clientprices and gates delivery on getClientPrices(). The
     * query is startTimeStamp, only when startDate is non-empty, followed by limit.
     */
    public void fetchClientPrices(Account account, String startDate, int limit, final Response.Listener<NamedList<ClientPrice>> listener, final Response.ErrorListener errorListener, Object tag, boolean shouldCache){
        Uri.Builder builder = newUriBuilder().appendPath("clientprices");

        if(!TextUtils.isEmpty(startDate)){
            builder.appendQueryParameter("startTimeStamp", startDate);
        }
        builder.appendQueryParameter("limit", Integer.toString(limit));
        builder.build();

        String urlString = builder.toString();
        Type responseType = new TypeToken<WbResponse<ClientPriceResponse>>(){}.getType();
        Map<String, String> headers = buildHeaders(account);
        GsonRequest<WbResponse<ClientPriceResponse>> request = new GsonRequest<WbResponse<ClientPriceResponse>>(0, urlString, responseType, null, new Response.Listener<WbResponse<ClientPriceResponse>>() {
            @Override
            public void onResponse(WbResponse<ClientPriceResponse> response) {
                if(listener != null && response != null &&
                        response.getData() != null &&
                        response.getData().getClientPrices() !=null &&
                        response.getData().getLastTimestamp() != null){
                    listener.onResponse(new NamedList<ClientPrice>(response.getData().getLastTimestamp(), response.getData().getClientPrices()));
                }
                else{
                    if(listener != null && errorListener != null) {
                        errorListener.onErrorResponse(new ContractException());
                    }
                }
            }
        }, errorListener, headers);
        request.setTag(tag);
        request.setShouldCache(shouldCache);

        ApiRequestQueue client = ApiRequestQueue.getInstanceFromContext(Session.getContext());
        client.asSelf();
        client.add(request);
    }

    /**
     * Fetches location prices from sync/locationprices; getLocationPrices() and the last timestamp
     * must both be non-null for the listener to receive a NamedList.
     */
    public void fetchLocationPrices(Account account, String startDate, int limit, final Response.Listener<NamedList<LocationPrice>> listener, final Response.ErrorListener errorListener, Object tag, boolean shouldCache){
        Uri.Builder builder = newUriBuilder().appendPath("locationprices");

        if(!TextUtils.isEmpty(startDate)){
            builder.appendQueryParameter("startTimeStamp", startDate);
        }
        builder.appendQueryParameter("limit", Integer.toString(limit));
        builder.build();

        String urlString = builder.toString();
        Type responseType = new TypeToken<WbResponse<LocationPriceResponse>>(){}.getType();
        Map<String, String> headers = buildHeaders(account);
        GsonRequest<WbResponse<LocationPriceResponse>> request = new GsonRequest<WbResponse<LocationPriceResponse>>(0, urlString, responseType, null, new Response.Listener<WbResponse<LocationPriceResponse>>() {
            @Override
            public void onResponse(WbResponse<LocationPriceResponse> response) {
                if(listener != null && response != null &&
                        response.getData() != null &&
                        response.getData().getLocationPrices() !=null &&
                        response.getData().getLastTimestamp() != null){
                    listener.onResponse(new NamedList<LocationPrice>(response.getData().getLastTimestamp(), response.getData().getLocationPrices()));
                }
                else{
                    if(listener != null && errorListener != null) {
                        errorListener.onErrorResponse(new ContractException());
                    }
                }
            }
        }, errorListener, headers);
        request.setTag(tag);
        request.setShouldCache(shouldCache);

        ApiRequestQueue client = ApiRequestQueue.getInstanceFromContext(Session.getContext());
        client.asSelf();
        client.add(request);
    }

    /**
     * Fetches item vendors from sync/itemvendors. Here limit is appended before startTimeStamp, so
     * startDate S and limit 50 give itemvendors?limit=50&startTimeStamp=S. The same two parameters
     * are sent; only their order in the query differs.
     */
    public void fetchItemVendors(Account account, String startDate, int limit, final Response.Listener<NamedList<VendorItem>> listener, final Response.ErrorListener errorListener, Object tag, boolean shouldCache){
        Uri.Builder builder = newUriBuilder().appendPath("itemvendors");
        builder.appendQueryParameter("limit", Integer.toString(limit));

        if(!TextUtils.isEmpty(startDate)){
            builder.appendQueryParameter("startTimeStamp", startDate);
        }
        builder.build();

        String urlString = builder.toString();
        Type responseType = new TypeToken<WbResponse<ItemVendorResponse>>(){}.getType();
        Map<String, String> headers = buildHeaders(account);
        GsonRequest<WbResponse<ItemVendorResponse>> request = new GsonRequest<WbResponse<ItemVendorResponse>>(0, urlString, responseType, null, new Response.Listener<WbResponse<ItemVendorResponse>>() {
            @Override
            public void onResponse(WbResponse<ItemVendorResponse> response) {
                if(listener != null && response != null &&
                        response.getData() != null &&
                        response.getData().getItemVendors() !=null &&
                        response.getData().getLastTimestamp() != null){
                    listener.onResponse(new NamedList<VendorItem>(response.getData().getLastTimestamp(), response.getData().getItemVendors()));
                }
                else{
                    if(listener != null && errorListener != null) {
                        errorListener.onErrorResponse(new ContractException());
                    }
                }
            }
        }, errorListener, headers);
        request.setTag(tag);
        request.setShouldCache(shouldCache);

        ApiRequestQueue client = ApiRequestQueue.getInstanceFromContext(Session.getContext());
        client.asSelf();
        client.add(request);
    }

    /**
     * Fetches package items from sync/packages, gating delivery on getPackageItems(). A null
     * package list with a valid timestamp is treated as a contract failure, unlike the stock
     * fetch, which substitutes an empty list.
     */
    public void fetchPackages(Account account, String startDate, int limit, final Response.Listener<NamedList<PackageItem>> listener, final Response.ErrorListener errorListener, Object tag, boolean shouldCache){
        Uri.Builder builder = newUriBuilder().appendPath("packages");

        if(!TextUtils.isEmpty(startDate)){
            builder.appendQueryParameter("startTimeStamp", startDate);
        }
        builder.appendQueryParameter("limit", Integer.toString(limit));
        builder.build();

        String urlString = builder.toString();
        Type responseType = new TypeToken<WbResponse<PackageItemsResponse>>(){}.getType();
        Map<String, String> headers = buildHeaders(account);
        GsonRequest<WbResponse<PackageItemsResponse>> request = new GsonRequest<WbResponse<PackageItemsResponse>>(0, urlString, responseType, null, new Response.Listener<WbResponse<PackageItemsResponse>>() {
            @Override
            public void onResponse(WbResponse<PackageItemsResponse> response) {
                if(listener != null && response != null &&
                        response.getData() != null &&
                        response.getData().getPackageItems() !=null &&
                        response.getData().getLastTimestamp() != null){
                    listener.onResponse(new NamedList<PackageItem>(response.getData().getLastTimestamp(),response.getData().getPackageItems()));
                }
                else{
                    if(listener != null && errorListener != null) {
                        errorListener.onErrorResponse(new ContractException());
                    }
                }
            }
        }, errorListener, headers);
        request.setTag(tag);
        request.setShouldCache(shouldCache);

        ApiRequestQueue client = ApiRequestQueue.getInstanceFromContext(Session.getContext());
        client.asSelf();
        client.add(request);
    }

    /**
     * Fetches product matrices from sync/productMatrix, with the list read from
     * getProductMatrices(). The type token names ProductMatrixResponse, so Gson builds that
     * payload inside the WbResponse envelope.
     */
    public void fetchProductMatrix(Account account, String startDate, int limit, final Response.Listener<NamedList<ProductMatrix>> listener, final Response.ErrorListener errorListener, Object tag, boolean shouldCache){
        Uri.Builder builder = newUriBuilder().appendPath("productMatrix");

        if(!TextUtils.isEmpty(startDate)){
            builder.appendQueryParameter("startTimeStamp", startDate);
        }
        builder.appendQueryParameter("limit", Integer.toString(limit));
        builder.build();

        String urlString = builder.toString();
        Type responseType = new TypeToken<WbResponse<ProductMatrixResponse>>(){}.getType();
        Map<String, String> headers = buildHeaders(account);
        GsonRequest<WbResponse<ProductMatrixResponse>> request = new GsonRequest<WbResponse<ProductMatrixResponse>>(0, urlString, responseType, null, new Response.Listener<WbResponse<ProductMatrixResponse>>() {
            @Override
            public void onResponse(WbResponse<ProductMatrixResponse> response) {
                if(listener != null && response != null &&
                        response.getData() != null &&
                        response.getData().getProductMatrices() !=null &&
                        response.getData().getLastTimestamp() != null){
                    listener.onResponse(new NamedList<ProductMatrix>(response.getData().getLastTimestamp(), response.getData().getProductMatrices()));
                }
                else{
                    if(listener != null && errorListener != null) {
                        errorListener.onErrorResponse(new ContractException());
                    }
                }
            }
        }, errorListener, headers);
        request.setTag(tag);
        request.setShouldCache(shouldCache);

        ApiRequestQueue client = ApiRequestQueue.getInstanceFromContext(Session.getContext());
        client.asSelf();
        client.add(request);
    }

    /**
     * Fetches vendor price schedules from sync/vendorpricechanges. The response checks match the
     * other list fetches, but the request goes to a queue obtained differently, shown at the end
     * of this method.
     */
    public void fetchVendorPriceChanges(Account account, String startDate, int limit, final Response.Listener<NamedList<VendorPriceSchedule>> listener, final Response.ErrorListener errorListener, Object tag, boolean shouldCache){
        Uri.Builder builder = newUriBuilder().appendPath("vendorpricechanges");

        if(!TextUtils.isEmpty(startDate)){
            builder.appendQueryParameter("startTimeStamp", startDate);
        }
        builder.appendQueryParameter("limit", Integer.toString(limit));
        builder.build();

        String urlString = builder.toString();
        Type responseType = new TypeToken<WbResponse<VendorPriceSchedulesResponse>>(){}.getType();
        Map<String, String> headers = buildHeaders(account);
        GsonRequest<WbResponse<VendorPriceSchedulesResponse>> request = new GsonRequest<WbResponse<VendorPriceSchedulesResponse>>(0, urlString, responseType, null, new Response.Listener<WbResponse<VendorPriceSchedulesResponse>>() {
            @Override
            public void onResponse(WbResponse<VendorPriceSchedulesResponse> response) {
                if(listener != null && response != null &&
                        response.getData() != null &&
                        response.getData().getVendorPriceSchedules() !=null &&
                        response.getData().getLastTimestamp() != null){
                    listener.onResponse(new NamedList<VendorPriceSchedule>(response.getData().getLastTimestamp(), response.getData().getVendorPriceSchedules()));
                }
                else{
                    if(listener != null && errorListener != null) {
                        errorListener.onErrorResponse(new ContractException());
                    }
                }
            }
        }, errorListener, headers);
        request.setTag(tag);
        request.setShouldCache(shouldCache);

        // This fetch takes its queue from getInstance() with no context argument and calls add()
        // without asSelf(), so it uses whatever instance getInstance returns rather than the one
        // looked up from the session context.
        ApiRequestQueue client = ApiRequestQueue.getInstance();
        client.add(request);
    }

    /**
     * Fetches outlet stock from sync/stocks with an extra outletId argument. The query puts limit
     * first, then startTimeStamp and outletId, each of the latter only when non-empty. Limit 20,
     * an empty startDate and outlet O1 give stocks?limit=20&outletId=O1, and a null outletId
     * leaves the filter out.
     */
    public void fetchStocks(Account account, String startDate, int limit, String outletId, final Response.Listener<NamedList<OutletStock>> listener, final Response.ErrorListener errorListener, Object tag, boolean shouldCache){
        Uri.Builder builder = newUriBuilder().appendPath("stocks");
        builder.appendQueryParameter("limit", Integer.toString(limit));
        if(!TextUtils.isEmpty(startDate)){
            builder.appendQueryParameter("startTimeStamp", startDate);
        }
        if(!TextUtils.isEmpty(outletId)){
            builder.appendQueryParameter("outletId", outletId);
        }
        builder.build();

        String urlString = builder.toString();
        Type responseType = new TypeToken<WbResponse<StocksResponse>>(){}.getType();
        Map<String, String> headers = buildHeaders(account);
        GsonRequest<WbResponse<StocksResponse>> request = new GsonRequest<WbResponse<StocksResponse>>(0, urlString, responseType, null, new Response.Listener<WbResponse<StocksResponse>>() {
            @Override
            public void onResponse(WbResponse<StocksResponse> response) {
                // Unlike every other fetch, this check leaves out the record list: only the
                // listener, envelope, data and last timestamp must be present, so a missing stocks
                // list does not become a ContractException.
                if(listener != null && response != null &&
                        response.getData() != null &&
                        response.getData().getLastTimestamp() != null){
                    // A null stocks list is replaced with a new empty ArrayList, so on this path
                    // the listener always receives a non-null list paired with the server's last
                    // timestamp.
                    if(response.getData().getStocks() == null){
                        listener.onResponse(new NamedList<OutletStock>(response.getData().getLastTimestamp(), new ArrayList<OutletStock>()));
                    }
                    else{
                        listener.onResponse(new NamedList<OutletStock>(response.getData().getLastTimestamp(), response.getData().getStocks()));
                    }
                }
                else{
                    if(listener != null && errorListener != null) {
                        errorListener.onErrorResponse(new ContractException());
                    }
                }
            }
        }, errorListener, headers);
        request.setTag(tag);
        request.setShouldCache(shouldCache);

        ApiRequestQueue client = ApiRequestQueue.getInstanceFromContext(Session.getContext());
        client.asSelf();
        client.add(request);
    }

    /**
     * Fetches tax codes from sync/taxcodes, gating delivery on getTaxCodes(). Like every method
     * here it returns nothing, and a failure reaches the caller only if an error listener was
     * supplied.
     */
    public void fetchTaxCodes(Account account, String startDate, int limit, final Response.Listener<NamedList<TaxCode>> listener, final Response.ErrorListener errorListener, Object tag, boolean shouldCache){
        Uri.Builder builder = newUriBuilder().appendPath("taxcodes");

        if(!TextUtils.isEmpty(startDate)){
            builder.appendQueryParameter("startTimeStamp", startDate);
        }
        builder.appendQueryParameter("limit", Integer.toString(limit));
        builder.build();

        String urlString = builder.toString();
        Type responseType = new TypeToken<WbResponse<TaxCodeResponse>>(){}.getType();
        Map<String, String> headers = buildHeaders(account);
        GsonRequest<WbResponse<TaxCodeResponse>> request = new GsonRequest<WbResponse<TaxCodeResponse>>(0, urlString, responseType, null, new Response.Listener<WbResponse<TaxCodeResponse>>() {
            @Override
            public void onResponse(WbResponse<TaxCodeResponse> response) {
                if(listener != null && response != null &&
                        response.getData() != null &&
                        response.getData().getTaxCodes() !=null &&
                        response.getData().getLastTimestamp() != null){
                    listener.onResponse(new NamedList<TaxCode>(response.getData().getLastTimestamp(), response.getData().getTaxCodes()));
                }
                else{
                    if(listener != null && errorListener != null) {
                        errorListener.onErrorResponse(new ContractException());
                    }
                }
            }
        }, errorListener, headers);
        request.setTag(tag);
        request.setShouldCache(shouldCache);

        ApiRequestQueue client = ApiRequestQueue.getInstanceFromContext(Session.getContext());
        client.asSelf();
        client.add(request);
    }

    /**
     * Fetches unique items from sync/uniqueItems. The success path hands over getUniqueItems()
     * with the last timestamp; a null in either, or a null body, goes to the error listener as a
     * ContractException when both listeners are set.
     */
    public void fetchUniqueItems(Account account, String startDate, int limit, final Response.Listener<NamedList<UniqueItem>> listener, final Response.ErrorListener errorListener, Object tag, boolean shouldCache){
        Uri.Builder builder = newUriBuilder().appendPath("uniqueItems");

        if(!TextUtils.isEmpty(startDate)){
            builder.appendQueryParameter("startTimeStamp", startDate);
        }
        builder.appendQueryParameter("limit", Integer.toString(limit));
        builder.build();

        String urlString = builder.toString();
        Type responseType = new TypeToken<WbResponse<UniqueItemResponse>>(){}.getType();
        Map<String, String> headers = buildHeaders(account);
        GsonRequest<WbResponse<UniqueItemResponse>> request = new GsonRequest<WbResponse<UniqueItemResponse>>(0, urlString, responseType, null, new Response.Listener<WbResponse<UniqueItemResponse>>() {
            @Override
            public void onResponse(WbResponse<UniqueItemResponse> response) {
                if(listener != null && response != null &&
                        response.getData() != null &&
                        response.getData().getUniqueItems() !=null &&
                        response.getData().getLastTimestamp() != null){
                    listener.onResponse(new NamedList<UniqueItem>(response.getData().getLastTimestamp(), response.getData().getUniqueItems()));
                }
                else{
                    if(listener != null && errorListener != null) {
                        errorListener.onErrorResponse(new ContractException());
                    }
                }
            }
        }, errorListener, headers);
        request.setTag(tag);
        request.setShouldCache(shouldCache);

        ApiRequestQueue client = ApiRequestQueue.getInstanceFromContext(Session.getContext());
        client.asSelf();
        client.add(request);
    }
}
