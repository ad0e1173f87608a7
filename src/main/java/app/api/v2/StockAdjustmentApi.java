/*
 * Sends stock adjustment and stock take calls to a REST backend through a shared Volley request
 * queue, and hands each parsed result to caller-supplied listeners. Every public method builds a
 * URI under the parent's base path plus "stocks/stockadjustment" and picks the parent's headers.
 * It then queues a GsonRequest whose listener unwraps a WbResponse<StockTakeSummary>. Methods
 * return at once, so results arrive only through the listeners. A response that lacks the expected
 * payload is reported to the error listener as a ContractException. The save method chooses
 * between the create and update calls.
 */
package app.api.v2;

import android.net.Uri;

import app.stock.model.CancelDetails;
import app.stock.model.StockTake;
import app.stock.model.StockTake.StockTakeType;
import app.stock.model.StockTakeSummary;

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

public class StockAdjustmentApi extends ApiV2Base{

	@Override
	protected Uri.Builder newUriBuilder() {
		// Each endpoint here starts from the parent builder plus the "stocks" segment; the methods
		// then append "stockadjustment" and any id or action segment after it.
		return super.newUriBuilder().appendPath("stocks");
	}
	
	/**
	 * POSTs a new adjustment to stocks/stockadjustment and passes the server's primary stock take
	 * back to successCallback.
	 */
	public void createStockAdjustment(String idempotentID, StockTake stockTake,
			final Response.Listener<StockTake> successCallback, final Response.ErrorListener errorListener,
			Object tag, boolean shouldCache) {
		String uri = newUriBuilder().appendPath("stockadjustment").build().toString();

		// A TypeToken subclass is needed because erasure would otherwise lose the
		// WbResponse<StockTakeSummary> generic argument that Gson must know to parse nested data.
		Type type = new TypeToken<WbResponse<StockTakeSummary>>() {}.getType();
		Map<String, String> headers=getHeaders();
		
		// The server expects the stock take wrapped inside a summary object rather than sent bare,
		// so it is placed there as the title before serialisation.
		StockTakeSummary stockTakeSummary = new StockTakeSummary();
		stockTakeSummary.setStockTakeTitle(stockTake);

		GsonRequest<WbResponse<StockTakeSummary>> gsonRequest = new GsonRequest<WbResponse<StockTakeSummary>>(idempotentID,
				Method.POST, uri, type, stockTakeSummary, new Response.Listener<WbResponse<StockTakeSummary>>() {

					@Override
					public void onResponse(WbResponse<StockTakeSummary> result) {
						// check for null
						if (successCallback != null && result != null && result.getData() != null
								&& result.getData().getPrimaryStockTakeTitle() != null) {
							
							successCallback.onResponse(result.getData().getPrimaryStockTakeTitle());
						}else if (successCallback != null) {
							// The contract error fires only when successCallback is non-null. With
							// a null successCallback, a response missing data or the primary title
							// is silently dropped, and a null errorListener also drops it.
							if(errorListener!=null)
							errorListener.onErrorResponse(new ContractException());
						}
					}

				}, errorListener,headers);

		// Tag and cache flag are set before the request is added, since the queue may start
		// dispatching it as soon as it is queued.
		gsonRequest.setTag(tag);
		gsonRequest.setShouldCache(shouldCache);
		// The request runs asynchronously; this method returns before any listener is called.
		ApiRequestQueue.getInstance().add(gsonRequest);
	}
	
	/**
	 * PUTs to stocks/stockadjustment/{id}, taking the id from the stock take itself; for example,
	 * id 42 gives .../stocks/stockadjustment/42, with the same wrapped body and response handling
	 * as the create call.
	 */
	public void updateStockAdjustment(String idempotentID, StockTake stockTake,
			final Response.Listener<StockTake> successCallback, final Response.ErrorListener errorListener,
			Object tag, boolean shouldCache) {
		String uri = newUriBuilder().appendPath("stockadjustment").appendPath(String.valueOf(stockTake.getStockTakeId()))
				.build().toString();

		Type type = new TypeToken<WbResponse<StockTakeSummary>>() {}.getType();
		Map<String, String> headers=getHeaders();
		
		StockTakeSummary stockTakeSummary = new StockTakeSummary();
		stockTakeSummary.setStockTakeTitle(stockTake);
		
		
		GsonRequest<WbResponse<StockTakeSummary>> gsonRequest = new GsonRequest<WbResponse<StockTakeSummary>>(idempotentID,
				Method.PUT, uri, type, stockTakeSummary, new Response.Listener<WbResponse<StockTakeSummary>>() {

					@Override
					public void onResponse(WbResponse<StockTakeSummary> result) {
						// check for null
						if (successCallback != null && result != null && result.getData() != null
								&& result.getData().getPrimaryStockTakeTitle() != null) {
							
							successCallback.onResponse(result.getData().getPrimaryStockTakeTitle());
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
	
	public void saveStockAdjustment(String idempotentID, StockTake stockTake,
			final Response.Listener<StockTake> successCallback, final Response.ErrorListener errorListener,
			Object tag, boolean shouldCache) {
		
		// An id below 1 means the record has no server id yet, and a STOCK_TAKE type always goes
		// through create regardless of id. For example, id 0 creates, id 42 of type STOCK_TAKE
		// also creates, and id 42 of any other type updates.
		if (stockTake.getStockTakeId() < 1 || stockTake.getStockTakeType() == StockTakeType.STOCK_TAKE) {
			createStockAdjustment(idempotentID, stockTake, successCallback, errorListener,tag, shouldCache);
		} else {
			updateStockAdjustment(idempotentID, stockTake, successCallback, errorListener, tag, shouldCache);
		}
	}
	
	/**
	 * GETs stocks/stockadjustment/{stockTakeId} and delivers the summary's single stock take
	 * title.
	 */
	public void getStockAdjustment( long stockTakeId,
			final Response.Listener<StockTake> successCallback, final Response.ErrorListener errorListener,Object tag, boolean shouldCache) {
		String uri = newUriBuilder().appendPath("stockadjustment").appendPath(Long.toString(stockTakeId))
                .build().toString();
		
		Type type = new TypeToken<WbResponse<StockTakeSummary>>() {}.getType();
		Map<String, String> headers=getHeaders();
		
		// This constructor takes no idempotent id, and the body is null because a GET sends none.
		GsonRequest<WbResponse<StockTakeSummary>> gsonRequest = new GsonRequest<WbResponse<StockTakeSummary>>(
				Method.GET, uri, type, null,
				new Response.Listener<WbResponse<StockTakeSummary>>() {
					@Override
					public void onResponse(WbResponse<StockTakeSummary> result) {
						// check for null
						if (successCallback != null && result != null && result.getData() != null) {
							
							// Only the data object is checked here, not the title inside it, so
							// successCallback can receive null.
							successCallback.onResponse(result.getData().getStockTakeTitle());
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
	 * GETs stocks/stockadjustment/query with filters added as query parameters, and delivers the
	 * list of stock take titles.
	 */
	public void queryStockAdjustments(Date dateFrom, Date dateTo, String stockTakeType,String outlet,String outletId, boolean showAll,
			final Response.Listener<List<StockTake>> successCallback, final Response.ErrorListener errorListener,Object tag, boolean shouldCache) {
		Uri.Builder builder = newUriBuilder().appendPath("stockadjustment").appendPath("query");
		
		// Each date filter is optional; a null date adds no parameter, and a set one is formatted
		// by DateUtils.formatDate.
		if (dateFrom != null) {
			builder.appendQueryParameter("issueDateFrom", DateUtils.formatDate(dateFrom));
		}
		if (dateTo != null) {
			builder.appendQueryParameter("issueDateTo", DateUtils.formatDate(dateTo));

		}

		if(stockTakeType != null){
			// The argument's own value is never sent. Any non-null stockTakeType adds this same
			// fixed pair of types, and null adds nothing.
			builder.appendQueryParameter("stocktaketype", "StockAdjustment,StockTake");
		}
		
		
		// showAll is always sent, as "true" or "false".
		builder.appendQueryParameter("showAll", String.valueOf(showAll));
				
		if (outlet != null) {
			builder.appendQueryParameter("outlet", outlet);
		}
		
		// Unlike outlet, outletId is appended without a null check.
		builder.appendQueryParameter("outletId", outletId);
		
		String uri = builder.build().toString();

		Type type = new TypeToken<WbResponse<StockTakeSummary>>() {}.getType();
		Map<String, String> headers=getHeaders();
		
		GsonRequest<WbResponse<StockTakeSummary>> gsonRequest = new GsonRequest<WbResponse<StockTakeSummary>>(
				Method.GET, uri, type, null,
				new Response.Listener<WbResponse<StockTakeSummary>>() {
					@Override
					public void onResponse(WbResponse<StockTakeSummary> result) {
						// check for null
						if (successCallback != null && result != null && result.getData() != null&&result.getData().getStockTakeTitles()!=null) {
							// Here the list is required to be non-null, so a missing list goes to
							// the error path instead of reaching the caller.
							successCallback.onResponse(result.getData().getStockTakeTitles());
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
	 * GETs stocks/stockadjustment/progress and delivers the summary's list of adjustment progress
	 * strings.
	 */
	public void getStockAdjustmentProgress(final Response.Listener<List<String>> successCallback, final Response.ErrorListener errorListener,Object tag, boolean shouldCache) {
		String uri = newUriBuilder().appendPath("stockadjustment").appendPath("progress")
                .build().toString();
		
		Type type = new TypeToken<WbResponse<StockTakeSummary>>() {}.getType();
		Map<String, String> headers=getHeaders();
		
		GsonRequest<WbResponse<StockTakeSummary>> gsonRequest = new GsonRequest<WbResponse<StockTakeSummary>>(
				Method.GET, uri, type, null,
				new Response.Listener<WbResponse<StockTakeSummary>>() {
					@Override
					public void onResponse(WbResponse<StockTakeSummary> result) {
						if (successCallback != null && result != null && result.getData() != null) {
							// The progress list itself is not null-checked, so successCallback may
							// receive null when data exists but the list is absent.
							successCallback.onResponse(result.getData().getAdjustmentProgresses());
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
	 * PUTs the cancel details to stocks/stockadjustment/{id}/cancel and delivers the primary stock
	 * take from the reply.
	 */
	public void cancelStockAdjustment(String idempotentID, long stockAdjustmentId, CancelDetails  cancelDetails,
			final Response.Listener<StockTake> successCallback,final Response.ErrorListener errorListener,
			Object tag, boolean shouldCache) {
		
		// "cancel" contains no reserved characters, so appending it encoded yields the same
		// segment as appendPath would; for example, id 7 gives
		// .../stocks/stockadjustment/7/cancel.
		String uri = newUriBuilder().appendPath("stockadjustment").appendPath(Long.toString(stockAdjustmentId))
				                    .appendEncodedPath("cancel").build().toString();

		Type type = new TypeToken<WbResponse<StockTakeSummary>>() {}.getType();
		Map<String, String> headers=getHeaders();

		// The CancelDetails object is sent as the body directly, not wrapped in a StockTakeSummary
		// the way create and update wrap their payload.
		GsonRequest<WbResponse<StockTakeSummary>> gsonRequest = new GsonRequest<WbResponse<StockTakeSummary>>(idempotentID,
				Method.PUT, uri, type, cancelDetails, new Response.Listener<WbResponse<StockTakeSummary>>() {

					@Override
					public void onResponse(WbResponse<StockTakeSummary> result) {
						// check for null
						if (successCallback != null && result != null && result.getData() != null
								&& result.getData().getPrimaryStockTakeTitle() != null) {
							
							successCallback.onResponse(result.getData().getPrimaryStockTakeTitle());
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

}
