/*
 * Sends approval actions and queries to the v2 approval endpoints. Each method builds a URL under
 * .../logic/v2/approval, decodes the reply as WbResponse<ApprovalResponse>, and unwraps either one
 * approval or the approval list before calling the success listener. When that listener is present
 * but the reply or its data is null (or, for approve and reject, the approval itself), a
 * ContractException goes to the error listener instead. A null success listener drops the reply.
 * Every request carries the caller's tag and cache flag and is added to
 * ApiRequestQueue.getInstance().
 */
package app.api.v2;

import android.net.Uri;

import com.android.volley.Response;
import com.google.gson.reflect.TypeToken;
import app.stock.model.ApprovalList;
import app.stock.model.ApprovalRequest;
import app.stock.model.ApprovalResponse;
import app.stock.model.StockRequest;
import app.stock.model.StockRequestResponse;
import app.stock.model.StockTake;
import app.stock.model.StockTakeSummary;
import net.rentarex.ApiRequestQueue;
import net.rentarex.ContractException;
import net.rentarex.GsonRequest;
import net.rentarex.WbResponse;
import app.util.DateUtils;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Approval related API.
 */
public class ApprovalApi extends ApiV2Base {

	@Override
	protected Uri.Builder newUriBuilder() {
		return super.newUriBuilder().appendPath("approval");
	}

	/**
	 * Sends approvalDTO to .../approval/{approvalId}/approve under the caller's userTag; e.g. id
	 * 15 gives .../approval/15/approve, and the approval inside the reply goes to the listener.
	 */
	public void approve(String userTag, final long approvalId,
			ApprovalList approvalDTO,
			final Response.Listener<ApprovalRequest> successListener,
			final Response.ErrorListener errorListener, Object tag, boolean shouldCache) {
		String url = newUriBuilder().appendPath(String.valueOf(approvalId))
				.appendPath("approve").build().toString();

		Type type = new TypeToken<WbResponse<ApprovalResponse>>() {
		}.getType();
		Map<String, String> headers = getHeaders();
		GsonRequest<WbResponse<ApprovalResponse>> request = new GsonRequest<WbResponse<ApprovalResponse>>(
				userTag, 2, url, type, approvalDTO,
				new Response.Listener<WbResponse<ApprovalResponse>>() {

					@Override
					public void onResponse(
							WbResponse<ApprovalResponse> response) {
						// The checks run left to right, so getApproval() is only reached once the
						// envelope and its data are known to exist.
						if (successListener == null
								|| response == null
								|| response.getData() == null
								|| response.getData().getApproval() == null) {
							// Both listeners are required to report the contract failure; with no
							// error listener a bad reply is dropped.
							if (successListener != null && errorListener != null) {
								errorListener
										.onErrorResponse(new ContractException());
							}
						} else {
							successListener.onResponse(response.getData()
									.getApproval());
						}
					}
				}, errorListener, headers);
		request.setTag(tag);
		request.setShouldCache(shouldCache);
		ApiRequestQueue.getInstance().add(request);
	}

	/**
	 * Mirrors approve, sending rejectDTO to .../approval/{approvalId}/reject with the same request
	 * code, unwrapping and failure handling.
	 */
	public void reject(String userTag, final long approvalId,
			ApprovalList rejectDTO,
			final Response.Listener<ApprovalRequest> successListener,
			final Response.ErrorListener errorListener, Object tag, boolean shouldCache) {
		String url = newUriBuilder().appendPath(String.valueOf(approvalId))
				.appendPath("reject").build().toString();
		Type type = new TypeToken<WbResponse<ApprovalResponse>>() {
		}.getType();
		Map<String, String> headers = getHeaders();
		GsonRequest<WbResponse<ApprovalResponse>> request = new GsonRequest<WbResponse<ApprovalResponse>>(
				userTag, 2, url, type, rejectDTO,
				new Response.Listener<WbResponse<ApprovalResponse>>() {

					@Override
					public void onResponse(
							WbResponse<ApprovalResponse> response) {
						if (successListener == null
								|| response == null
								|| response.getData() == null
								|| response.getData().getApproval() == null) {
							if (successListener != null && errorListener != null) {
								errorListener
										.onErrorResponse(new ContractException());
							}
						} else {
							successListener.onResponse(response.getData()
									.getApproval());
						}
					}
				}, errorListener, headers);
		request.setTag(tag);
		request.setShouldCache(shouldCache);
		ApiRequestQueue.getInstance().add(request);
	}

	/**
	 * Wraps the stock take in a StockTakeSummary and sends it to
	 * .../approval/checking/stockadjust. Unlike approve, only the data is null-checked, so a reply
	 * without an approval reaches the listener as null.
	 */
	public void submitStockAdjust(String userTag, StockTake details,
			final Response.Listener<ApprovalRequest> successListener,
			final Response.ErrorListener errorListener, Object tag, boolean shouldCache) {
		String url = newUriBuilder().appendPath("checking")
				.appendPath("stockadjust").build().toString();
		Type type = new TypeToken<WbResponse<ApprovalResponse>>() {
		}.getType();
		Map<String, String> headers = getHeaders();
		StockTakeSummary summary = new StockTakeSummary();
		// The summary is the request body, and details is stored in it through setStockTakeTitle.
		summary.setStockTakeTitle(details);
		GsonRequest<WbResponse<ApprovalResponse>> request = new GsonRequest<WbResponse<ApprovalResponse>>(
				userTag, 1, url, type, summary,
				new Response.Listener<WbResponse<ApprovalResponse>>() {

					@Override
					public void onResponse(
							WbResponse<ApprovalResponse> response) {
						if (successListener == null || response == null
								|| response.getData() == null) {
							if (successListener != null && errorListener != null) {
								errorListener
										.onErrorResponse(new ContractException());
							}
						} else {
							successListener.onResponse(response.getData()
									.getApproval());
						}
					}
				}, errorListener, headers);
		request.setTag(tag);
		request.setShouldCache(shouldCache);
		ApiRequestQueue.getInstance().add(request);
	}

	/**
	 * Wraps the stock request in a StockRequestResponse and sends it to
	 * .../approval/checking/stockrequest, with the same request code and null handling as
	 * submitStockAdjust.
	 */
	public void submitStockRequest(String userTag, StockRequest details,
			final Response.Listener<ApprovalRequest> successListener,
			final Response.ErrorListener errorListener, Object tag, boolean shouldCache) {
		String url = newUriBuilder().appendPath("checking")
				.appendPath("stockrequest").build().toString();
		Type type = new TypeToken<WbResponse<ApprovalResponse>>() {
		}.getType();
		Map<String, String> headers = getHeaders();
		StockRequestResponse response = new StockRequestResponse();
		response.setStockRequest(details);
		GsonRequest<WbResponse<ApprovalResponse>> request = new GsonRequest<WbResponse<ApprovalResponse>>(
				userTag, 1, url, type, response,
				new Response.Listener<WbResponse<ApprovalResponse>>() {

					@Override
					public void onResponse(
							WbResponse<ApprovalResponse> response) {
						// Inside the callback, response is the callback parameter, which shadows
						// the local wrapper of the same name; here it is the server reply.
						if (successListener == null || response == null
								|| response.getData() == null) {
							if (successListener != null && errorListener != null) {
								errorListener
										.onErrorResponse(new ContractException());
							}
						} else {
							successListener.onResponse(response.getData()
									.getApproval());
						}
					}
				}, errorListener, headers);
		request.setTag(tag);
		request.setShouldCache(shouldCache);
		ApiRequestQueue.getInstance().add(request);
	}

	/**
	 * Reads one approval from .../approval/{approvalId} with request code 0, no body and no user
	 * tag; e.g. id 7 gives .../approval/7.
	 */
	public void getApprovalDetail(final long approvalId,
			final Response.Listener<ApprovalRequest> successListener,
			final Response.ErrorListener errorListener, Object tag, boolean shouldCache) {
		String url = newUriBuilder().appendPath(Long.toString(approvalId))
				.build().toString();
		Type type = new TypeToken<WbResponse<ApprovalResponse>>() {
		}.getType();
		Map<String, String> headers = getHeaders();
		GsonRequest<WbResponse<ApprovalResponse>> request = new GsonRequest<WbResponse<ApprovalResponse>>(
				0, url, type, null,
				new Response.Listener<WbResponse<ApprovalResponse>>() {

					@Override
					public void onResponse(
							WbResponse<ApprovalResponse> response) {
						if (successListener == null || response == null
								|| response.getData() == null) {
							if (successListener != null && errorListener != null) {
								errorListener
										.onErrorResponse(new ContractException());
							}
						} else {
							successListener.onResponse(response.getData()
									.getApproval());
						}
					}
				}, errorListener, headers);
		request.setTag(tag);
		request.setShouldCache(shouldCache);
		ApiRequestQueue.getInstance().add(request);
	}

	public void queryApprovals(Date from, Date till, String userTag,
			String outletId,
			final Response.Listener<List<ApprovalRequest>> successListener,
			final Response.ErrorListener errorListener, Object tag, boolean shouldCache) {

		Uri.Builder builder = newUriBuilder().appendPath("query");

		// Each filter is added only when non-null: with from null, till set and outlet 'O2' the
		// URL is .../approval/query?dateto=<formatted till>&outlet=O2, and with all three null it
		// has no query string.
		if (from != null) {
			builder.appendQueryParameter("datefrom", DateUtils.formatDate(from));
		}

		if (till != null) {
			builder.appendQueryParameter("dateto", DateUtils.formatDate(till));
		}

		if (outletId != null) {
			builder.appendQueryParameter("outlet", outletId);
		}

		String url = builder.build().toString();
		Type type = new TypeToken<WbResponse<ApprovalResponse>>() {
		}.getType();
		Map<String, String> headers = getHeaders();
		GsonRequest<WbResponse<ApprovalResponse>> request = new GsonRequest<WbResponse<ApprovalResponse>>(
				0, url, type, null,
				new Response.Listener<WbResponse<ApprovalResponse>>() {

					@Override
					public void onResponse(
							WbResponse<ApprovalResponse> response) {
						if (successListener == null
								|| response == null
								|| response.getData() == null) {
							if (successListener != null && errorListener != null) {
								errorListener
										.onErrorResponse(new ContractException());
							}
						} else {
							// The list comes from getApprovals() rather than getApproval() and is
							// not null-checked itself.
							successListener.onResponse(response.getData()
									.getApprovals());
						}
					}
				}, errorListener, headers);
		request.setTag(tag);
		request.setShouldCache(shouldCache);
		ApiRequestQueue.getInstance().add(request);
	}
}
