package app.api.v2;

import android.net.Uri;

import c.a.a.p;
import c.e.c.z.a_2;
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
import com.inventory.util.DateUtils;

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

	public void approve(String userTag, final long approvalId,
			ApprovalList approvalDTO,
			final p.b_2<ApprovalRequest> successListener,
			final p.a_2 errorListener, Object tag, boolean shouldCache) {
		// The id is written in decimal as its own path segment, giving approval/{id}/approve.
		String url = newUriBuilder().appendPath(String.valueOf(approvalId))
				.appendPath("approve").build().toString();

		Type type = new a_2<WbResponse<ApprovalResponse>>() {
		}.e();
		Map<String, String> headers = getHeaders();
		// Approve and reject send the DTO as the body with the 2 method code; submissions use 1
		// and reads use 0.
		GsonRequest<WbResponse<ApprovalResponse>> request = new GsonRequest<WbResponse<ApprovalResponse>>(
				userTag, 2, url, type, approvalDTO,
				new p.b_2<WbResponse<ApprovalResponse>>() {

					@Override
					public void a(
							WbResponse<ApprovalResponse> response) {
						// A missing approval in the payload is reported as a ContractException,
						// not passed on as null.
						if (successListener == null
								|| response == null
								|| response.getData() == null
								|| response.getData().getApproval() == null) {
							// With no success listener the response is dropped silently, even if
							// an error listener exists.
							if (successListener != null && errorListener != null) {
								errorListener
										.a(new ContractException());
							}
						} else {
							successListener.a(response.getData()
									.getApproval());
						}
					}
				}, errorListener, headers);
		request.X(tag);
		ApiRequestQueue.getInstance().add(request);
		request.a0(shouldCache);
	}

	public void reject(String userTag, final long approvalId,
			ApprovalList rejectDTO,
			final p.b_2<ApprovalRequest> successListener,
			final p.a_2 errorListener, Object tag, boolean shouldCache) {
		// Same flow as approve except for the final reject segment; the null checks must stay in
		// step with approve.
		String url = newUriBuilder().appendPath(String.valueOf(approvalId))
				.appendPath("reject").build().toString();
		Type type = new a_2<WbResponse<ApprovalResponse>>() {
		}.e();
		Map<String, String> headers = getHeaders();
		GsonRequest<WbResponse<ApprovalResponse>> request = new GsonRequest<WbResponse<ApprovalResponse>>(
				userTag, 2, url, type, rejectDTO,
				new p.b_2<WbResponse<ApprovalResponse>>() {

					@Override
					public void a(
							WbResponse<ApprovalResponse> response) {
						if (successListener == null
								|| response == null
								|| response.getData() == null
								|| response.getData().getApproval() == null) {
							if (successListener != null && errorListener != null) {
								errorListener
										.a(new ContractException());
							}
						} else {
							successListener.a(response.getData()
									.getApproval());
						}
					}
				}, errorListener, headers);
		request.X(tag);
		ApiRequestQueue.getInstance().add(request);
		request.a0(shouldCache);
	}

	public void submitStockAdjust(String userTag, StockTake details,
			final p.b_2<ApprovalRequest> successListener,
			final p.a_2 errorListener, Object tag, boolean shouldCache) {
		String url = newUriBuilder().appendPath("checking")
				.appendPath("stockadjust").build().toString();
		Type type = new a_2<WbResponse<ApprovalResponse>>() {
		}.e();
		Map<String, String> headers = getHeaders();
		// The stock take is wrapped in a summary object because the body is sent as that wrapper,
		// not as the raw details.
		StockTakeSummary summary = new StockTakeSummary();
		summary.setStockTakeTitle(details);
		GsonRequest<WbResponse<ApprovalResponse>> request = new GsonRequest<WbResponse<ApprovalResponse>>(
				userTag, 1, url, type, summary,
				new p.b_2<WbResponse<ApprovalResponse>>() {

					@Override
					public void a(
							WbResponse<ApprovalResponse> response) {
						// Unlike approve, a null approval inside the data is passed to the
						// listener rather than raised as an error.
						if (successListener == null || response == null
								|| response.getData() == null) {
							if (successListener != null && errorListener != null) {
								errorListener
										.a(new ContractException());
							}
						} else {
							successListener.a(response.getData()
									.getApproval());
						}
					}
				}, errorListener, headers);
		request.X(tag);
		ApiRequestQueue.getInstance().add(request);
		request.a0(shouldCache);
	}

	public void submitStockRequest(String userTag, StockRequest details,
			final p.b_2<ApprovalRequest> successListener,
			final p.a_2 errorListener, Object tag, boolean shouldCache) {
		String url = newUriBuilder().appendPath("checking")
				.appendPath("stockrequest").build().toString();
		Type type = new a_2<WbResponse<ApprovalResponse>>() {
		}.e();
		Map<String, String> headers = getHeaders();
		// This local named response is the request body; the callback parameter of the same name
		// shadows it.
		StockRequestResponse response = new StockRequestResponse();
		response.setStockRequest(details);
		GsonRequest<WbResponse<ApprovalResponse>> request = new GsonRequest<WbResponse<ApprovalResponse>>(
				userTag, 1, url, type, response,
				new p.b_2<WbResponse<ApprovalResponse>>() {

					@Override
					public void a(
							WbResponse<ApprovalResponse> response) {
						if (successListener == null || response == null
								|| response.getData() == null) {
							if (successListener != null && errorListener != null) {
								errorListener
										.a(new ContractException());
							}
						} else {
							successListener.a(response.getData()
									.getApproval());
						}
					}
				}, errorListener, headers);
		request.X(tag);
		ApiRequestQueue.getInstance().add(request);
		request.a0(shouldCache);
	}

	public void getApprovalDetail(final long approvalId,
			final p.b_2<ApprovalRequest> successListener,
			final p.a_2 errorListener, Object tag, boolean shouldCache) {
		String url = newUriBuilder().appendPath(Long.toString(approvalId))
				.build().toString();
		Type type = new a_2<WbResponse<ApprovalResponse>>() {
		}.e();
		Map<String, String> headers = getHeaders();
		GsonRequest<WbResponse<ApprovalResponse>> request = new GsonRequest<WbResponse<ApprovalResponse>>(
				0, url, type, null,
				new p.b_2<WbResponse<ApprovalResponse>>() {

					@Override
					public void a(
							WbResponse<ApprovalResponse> response) {
						if (successListener == null || response == null
								|| response.getData() == null) {
							if (successListener != null && errorListener != null) {
								errorListener
										.a(new ContractException());
							}
						} else {
							successListener.a(response.getData()
									.getApproval());
						}
					}
				}, errorListener, headers);
		request.X(tag);
		ApiRequestQueue.getInstance().add(request);
		request.a0(shouldCache);
	}

	public void queryApprovals(Date from, Date till, String userTag,
			String outletId,
			final p.b_2<List<ApprovalRequest>> successListener,
			final p.a_2 errorListener, Object tag, boolean shouldCache) {

		Uri.Builder builder = newUriBuilder().appendPath("query");

		// Each filter is sent only when set, so a call with every argument null queries with no
		// parameters at all.
		if (from != null) {
			builder.appendQueryParameter("datefrom", DateUtils.format(from));
		}

		if (till != null) {
			builder.appendQueryParameter("dateto", DateUtils.format(till));
		}

		if (outletId != null) {
			builder.appendQueryParameter("outlet", outletId);
		}

		String url = builder.build().toString();
		Type type = new a_2<WbResponse<ApprovalResponse>>() {
		}.e();
		Map<String, String> headers = getHeaders();
		GsonRequest<WbResponse<ApprovalResponse>> request = new GsonRequest<WbResponse<ApprovalResponse>>(
				0, url, type, null,
				new p.b_2<WbResponse<ApprovalResponse>>() {

					@Override
					public void a(
							WbResponse<ApprovalResponse> response) {
						if (successListener == null
								|| response == null
								|| response.getData() == null) {
							if (successListener != null && errorListener != null) {
								errorListener
										.a(new ContractException());
							}
						} else {
							// This call reads getApprovals, not getApproval, from the same
							// response type as the single-item calls.
							successListener.a(response.getData()
									.getApprovals());
						}
					}
				}, errorListener, headers);
		request.X(tag);
		ApiRequestQueue.getInstance().add(request);
		request.a0(shouldCache);
	}
}
