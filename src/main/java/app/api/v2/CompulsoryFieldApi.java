package app.api.v2;

import android.net.Uri;

import c.a.a.p;
import c.e.c.z.a_2;
import app.stock.model.CompulsoryFieldResponse;
import app.stock.model.FieldDefinition;
import net.rentarex.ApiRequestQueue;
import net.rentarex.ContractException;
import net.rentarex.GsonRequest;
import net.rentarex.WbResponse;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * Fetch compulsory fields.
 */
public class CompulsoryFieldApi extends ApiV2Base {

	@Override
	protected Uri.Builder newUriBuilder() {
		return super.newUriBuilder().appendPath("compulsoryField");
	}

	/**
	 * @param module
	 *            null to send no module filter
	 */
	public void fetchCompulsoryFields(
			FieldDefinition.ModuleType module,
			final p.b_2<List<FieldDefinition>> successListener,
			final p.a_2 errorListener, Object tag, boolean shouldCache) {

		Uri.Builder builder = newUriBuilder().appendPath("query");
		if (module != null) {
			// The module goes out as its display text rather than its enum name, so that text must
			// match the server.
			builder.appendQueryParameter("module",
					FieldDefinition.ModuleType.getDisplayText(module));
		}

		String url = builder.build().toString();

		Type type = new a_2<WbResponse<CompulsoryFieldResponse>>() {
		}.e();
		Map<String, String> headers = getHeaders();
		GsonRequest<WbResponse<CompulsoryFieldResponse>> request = new GsonRequest<WbResponse<CompulsoryFieldResponse>>(
				0, url, type, null,
				new p.b_2<WbResponse<CompulsoryFieldResponse>>() {
					@Override
					public void a(
							WbResponse<CompulsoryFieldResponse> response) {
						// A null field list counts as a contract failure, so the listener never
						// sees null, though it can see an empty list.
						if (successListener == null
								|| response == null
								|| response.getData() == null
								|| response.getData().getCompulsoryFields() == null) {
							if (successListener != null && errorListener != null) {
								errorListener
										.a(new ContractException());
							}
						} else {
							successListener.a(response.getData()
									.getCompulsoryFields());
						}
					}

				}, errorListener, headers);
		request.X(tag);
		ApiRequestQueue.getInstance().add(request);
		request.a0(shouldCache);
	}
}
