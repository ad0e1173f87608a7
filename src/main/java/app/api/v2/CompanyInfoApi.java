package app.api.v2;

import android.net.Uri;

import c.a.a.p;
import c.e.c.z.a_2;
import app.stock.model.CompanyDetails;
import app.stock.model.CompanyWrapper;
import app.cache.session.SessionTicket;
import net.rentarex.ApiRequestQueue;
import net.rentarex.ContractException;
import net.rentarex.GsonRequest;
import net.rentarex.WbResponse;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * Fetch company info.
 */
public class CompanyInfoApi extends ApiV2Base {

	@Override
	protected Uri.Builder newUriBuilder() {
		return super.newUriBuilder().appendPath("companyInfo");
	}

	public void fetchCompanyInfo(
			SessionTicket ticket,
			String outletId,
			final p.b_2<CompanyDetails> successListener,
			final p.a_2 errorListener, Object tag, boolean shouldCache) {
		// outletId is trimmed and has no null check, so a null outlet throws while the URL is
		// built.
		String url = newUriBuilder()
				.appendQueryParameter("outletId", outletId.trim()).build()
				.toString();

		Type type = new a_2<WbResponse<CompanyWrapper>>() {
		}.e();
		Map<String, String> headers = getHeaders();
		headers.put("token", ticket.getToken());

		GsonRequest<WbResponse<CompanyWrapper>> request = new GsonRequest<WbResponse<CompanyWrapper>>(
				0, url, type, null,
				new p.b_2<WbResponse<CompanyWrapper>>() {
					@Override
					public void a(
							WbResponse<CompanyWrapper> response) {
						if (successListener == null || response == null
								|| response.getData() == null) {
							if (successListener != null && errorListener != null) {
								errorListener
										.a(new ContractException());
							}
						} else {
							// The listener gets getCompanyInfo from the wrapper, which may itself
							// be null; only the wrapper is checked.
							successListener.a(response.getData()
									.getCompanyInfo());
						}
					}

				}, errorListener, headers);
		request.X(tag);
		ApiRequestQueue.getInstance().add(request);
		request.a0(shouldCache);
	}
}
