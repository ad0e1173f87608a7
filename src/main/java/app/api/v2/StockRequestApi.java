/*
 * Sends stock request calls to a REST backend over the shared Volley queue, using paths under the
 * parent's base URI plus "stockrequest". Create, update, confirm and cancel send the stock request
 * wrapped in a StockRequestResponse body. Get and query issue GETs with no body. Every reply is
 * parsed as WbResponse<StockRequestResponse> and unwrapped into a StockRequest or a list for
 * successCallback. A missing payload becomes a ContractException for errorListener, and the save
 * method routes to create or update by id.
 */
package app.api.v2;

import android.net.Uri;

import app.stock.model.StockRequest;
import app.stock.model.StockRequestResponse;

import app.util.DateUtils;

import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.google.gson.reflect.TypeToken;

import net.rentarex.ApiRequestQueue;
import net.rentarex.ContractException;
import net.rentarex.GsonRequest;
import net.rentarex.WbResponse;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class StockRequestApi extends ApiV2Base{

	@Override
	protected Uri.Builder newUriBuilder() {
		// Every path in this class starts from the parent builder plus "stockrequest"; create
		// posts to that root, and the other calls add an id, "query", or an id with an action.
		return super.newUriBuilder().appendPath("stockrequest");
	}
	
	/**
	 * POSTs to the bare stockrequest path, so no id is in the URI; the server's copy, with
	 * whatever it assigns, comes back through successCallback.
	 */
	public void createStockRequest(String idempotentID, StockRequest stockRequest,
			final Response.Listener<StockRequest> successCallback, final Response.ErrorListener errorListener, Object tag, boolean shouldCache) {
		
		String uri = newUriBuilder().build().toString();
		Type type = new TypeToken<WbResponse<StockRequestResponse>>() {}.getType();
		Map<String, String> headers = getHeaders();
		// The request is wrapped in the same response type the server returns, so one class serves
		// as both the request body and the reply data.
		StockRequestResponse stockRequestResponse = new StockRequestResponse();
		stockRequestResponse.setStockRequest(stockRequest);
		GsonRequest<WbResponse<StockRequestResponse>> gsonRequest = new GsonRequest<WbResponse<StockRequestResponse>>(idempotentID, Method.POST,
				uri, type, stockRequestResponse, new Response.Listener<WbResponse<StockRequestResponse>>() {

					@Override
					public void onResponse(WbResponse<StockRequestResponse> result) {
						// null check
						if (successCallback != null && result != null && result.getData() != null
								&& result.getData().getStockRequest() != null) {

							successCallback.onResponse(result.getData().getStockRequest());
						} else if (successCallback != null) {
							// Only a non-null successCallback triggers this contract error; with a
							// null one, a missing request in the reply is dropped, and a null
							// errorListener also drops it.
							if(errorListener!=null)
							errorListener.onErrorResponse(new ContractException());
						}
					}

				}, errorListener, headers);
		// Tag and cache flag must be set before adding, because the queue can dispatch the request
		// once it is added.
		gsonRequest.setTag(tag);
		gsonRequest.setShouldCache(shouldCache);
		ApiRequestQueue.getInstance().add(gsonRequest);
	}
	
	/**
	 * PUTs to stockrequest/{id}, using the id stored in the request; for example, id 15 gives
	 * .../stockrequest/15.
	 */
	public void updateStockRequest(String idempotentID, StockRequest stockRequest,
			final Response.Listener<StockRequest> successCallback, final Response.ErrorListener errorListener, Object tag, boolean shouldCache) {
		
		String uri  =newUriBuilder().appendPath(String.valueOf(stockRequest.getStockRequestId())).build().toString();
		Type type   = new TypeToken<WbResponse<StockRequestResponse>>() {}.getType();
		Map<String, String> headers = getHeaders();
		
		StockRequestResponse stockRequestResponse = new StockRequestResponse();
		stockRequestResponse.setStockRequest(stockRequest);
		GsonRequest<WbResponse<StockRequestResponse>> gsonRequest = new GsonRequest<WbResponse<StockRequestResponse>>(idempotentID, Method.PUT,
				uri, type, stockRequestResponse, new Response.Listener<WbResponse<StockRequestResponse>>() {

					@Override
					public void onResponse(WbResponse<StockRequestResponse> result) {
						// null check
						if (successCallback != null && result != null && result.getData() != null
								&& result.getData().getStockRequest() != null) {

							successCallback.onResponse(result.getData().getStockRequest());
						} else if (successCallback != null) {
							if(errorListener!=null)
							errorListener.onErrorResponse(new ContractException());
						}
					}

				}, errorListener, headers);
		gsonRequest.setTag(tag);
		gsonRequest.setShouldCache(shouldCache);
		ApiRequestQueue.getInstance().add(gsonRequest);
	}
	
	/**
	 * The URI id comes from the stockRequestId argument, not from the body's own id, so the two
	 * can differ. For example, 15 gives .../stockrequest/15/confirm.
	 */
	public void confirmStockRequest(String idempotentID, long stockRequestId, StockRequest stockRequest,
			final Response.Listener<StockRequest> successCallback, final Response.ErrorListener errorListener,
			Object tag, boolean shouldCache) {
		
		String uri = newUriBuilder().appendPath(String.valueOf(stockRequestId)).appendPath("confirm")
				.build().toString();

		Type type = new TypeToken<WbResponse<StockRequestResponse>>() {}.getType();
		Map<String, String> headers=getHeaders();
		
		StockRequestResponse stockRequestResponse = new StockRequestResponse();
		stockRequestResponse.setStockRequest(stockRequest);
		
		GsonRequest<WbResponse<StockRequestResponse>> gsonRequest = new GsonRequest<WbResponse<StockRequestResponse>>(idempotentID,
				Method.PUT, uri, type, stockRequestResponse, new Response.Listener<WbResponse<StockRequestResponse>>() {

					@Override
					public void onResponse(WbResponse<StockRequestResponse> result) {
						// check for null
						if (successCallback != null && result != null && result.getData() != null
								&& result.getData().getStockRequest() != null) {
							
							successCallback.onResponse(result.getData().getStockRequest());
						}else if (successCallback != null) {
							if(errorListener!=null)
							errorListener.onErrorResponse(new ContractException());
						}
					}

				}, errorListener,headers);

		gsonRequest.setTag(tag);
		gsonRequest.setShouldCache(shouldCache);
		ApiRequestQueue.getInstance().add(gsonRequest);
		
	}
	
	/**
	 * Same shape as confirm, but the action segment is "cancelled"; for example, 15 gives
	 * .../stockrequest/15/cancelled, with the full request sent as the body.
	 */
	public void cancelStockRequest(String idempotentID, long stockRequestId, StockRequest stockRequest,
			final Response.Listener<StockRequest> successCallback, final Response.ErrorListener errorListener,
			Object tag, boolean shouldCache) {
		
		String uri = newUriBuilder().appendPath(String.valueOf(stockRequestId)).appendPath("cancelled")
				.build().toString();

		Type type = new TypeToken<WbResponse<StockRequestResponse>>() {}.getType();
		Map<String, String> headers=getHeaders();
		
		StockRequestResponse stockRequestResponse = new StockRequestResponse();
		stockRequestResponse.setStockRequest(stockRequest);
		
		GsonRequest<WbResponse<StockRequestResponse>> gsonRequest = new GsonRequest<WbResponse<StockRequestResponse>>(idempotentID,
				Method.PUT, uri, type, stockRequestResponse, new Response.Listener<WbResponse<StockRequestResponse>>() {

					@Override
					public void onResponse(WbResponse<StockRequestResponse> result) {
						// check for null
						if (successCallback != null && result != null && result.getData() != null
								&& result.getData().getStockRequest() != null) {
							
							successCallback.onResponse(result.getData().getStockRequest());
						}else if (successCallback != null) {
							if(errorListener!=null)
							errorListener.onErrorResponse(new ContractException());
						}
					}

				}, errorListener,headers);

		gsonRequest.setTag(tag);
		gsonRequest.setShouldCache(shouldCache);
		ApiRequestQueue.getInstance().add(gsonRequest);
		
	}
	
	public void saveStockRequest(String idempotentID, StockRequest stockRequest,
			final Response.Listener<StockRequest> successCallback, final Response.ErrorListener errorListener, Object tag, boolean shouldCache) {
		
		// An id below 1 means the request has not been stored yet. For example, id 0 creates via
		// POST, while id 15 updates via PUT to .../stockrequest/15.
		if(stockRequest.getStockRequestId() < 1)
			createStockRequest(idempotentID, stockRequest, successCallback, errorListener,tag, shouldCache);
		else
			updateStockRequest(idempotentID, stockRequest, successCallback, errorListener,tag, shouldCache);
	}
	
	/**
	 * GETs stockrequest/{id} and delivers the single request found in the reply.
	 */
	public void getStockRequest( long stockRequestId, final Response.Listener<StockRequest> successCallback, final Response.ErrorListener errorListener,
					Object tag, boolean shouldCache) {
		
		String uri = newUriBuilder().appendPath(Long.toString(stockRequestId)).build().toString();
		Type type = new TypeToken<WbResponse<StockRequestResponse>>() {}.getType();
		Map<String, String> headers=getHeaders();
		// This GET uses the constructor without an idempotent id, and a null body.
		GsonRequest<WbResponse<StockRequestResponse>> gsonRequest = new GsonRequest<WbResponse<StockRequestResponse>>(Method.GET,
																						uri, type, null,
				new Response.Listener<WbResponse<StockRequestResponse>>() {

					@Override
					public void onResponse(WbResponse<StockRequestResponse> result) {
						if (successCallback != null && result != null && result.getData() != null) {
							// Only the data object is checked, so successCallback may receive a
							// null request here, unlike the create and update paths.
							successCallback.onResponse(result.getData().getStockRequest());
						} else if (successCallback != null) {
							if(errorListener!=null)
							errorListener.onErrorResponse(new ContractException());
						}
					}

				}, errorListener, headers);
		
		gsonRequest.setTag(tag);
		gsonRequest.setShouldCache(shouldCache);
		ApiRequestQueue.getInstance().add(gsonRequest);
	}
	
	/**
	 * GETs stockrequest/query with optional outlet and date filters; each null argument is left
	 * out of the query string.
	 */
	public void queryStockRequests(String outletFrom, String outletTo, Date dateFrom, Date dateTo,
			final Response.Listener<List<StockRequest>> successCallback, final Response.ErrorListener errorListener, Object tag, boolean shouldCache) {
		
		Uri.Builder builder = newUriBuilder().appendPath("query");
		if (outletFrom != null)
			builder.appendQueryParameter("outletFrom", outletFrom);

		if (outletTo != null)
			builder.appendQueryParameter("outletTo", outletTo);

		if (dateFrom != null)
			builder.appendQueryParameter("dateFrom", DateUtils.formatDate(dateFrom));

		if (dateTo != null)
			builder.appendQueryParameter("dateTo", DateUtils.formatDate(dateTo));

		String uri = builder.build().toString();
		
		Type type = new TypeToken<WbResponse<StockRequestResponse>>() {}.getType();
		Map<String, String> headers = getHeaders();
		GsonRequest<WbResponse<StockRequestResponse>> gsonRequest = new GsonRequest<WbResponse<StockRequestResponse>>(Method.GET,
				uri, type, null, new Response.Listener<WbResponse<StockRequestResponse>>() {

					@Override
					public void onResponse(WbResponse<StockRequestResponse> result) {
						// The list must be non-null for success; a reply without it is reported as
						// a ContractException when both listeners are non-null.
						if (successCallback != null && result != null && result.getData() != null
								&& result.getData().getStockRequests() != null) {
							successCallback.onResponse(result.getData().getStockRequests());
						} else if (successCallback != null) {
							if(errorListener!=null)
							errorListener.onErrorResponse(new ContractException());
						}
					}

				}, errorListener, headers);

		// As in the other calls, the method returns once the request is queued, and the outcome
		// arrives later through the listeners.
		gsonRequest.setTag(tag);
		gsonRequest.setShouldCache(shouldCache);
		ApiRequestQueue.getInstance().add(gsonRequest);
	}

}
