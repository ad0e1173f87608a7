package app.api.v2;

import android.net.Uri;
import android.text.TextUtils;

import c.a.a.p;
import c.e.c.z.a_2;
import app.stock.model.FieldSetting;
import app.stock.model.FieldSettingsResponse;
import app.stock.model.ItemAttribute;
import app.stock.model.MaintenanceConfig;
import app.cache.session.SessionTicket;
import net.rentarex.ApiRequestQueue;
import net.rentarex.ContractException;
import net.rentarex.GsonRequest;
import net.rentarex.WbResponse;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * GeneralSetting related API.
 */
public class GeneralSettingApi extends ApiV2Base {

	@Override
	protected Uri.Builder newUriBuilder() {
		return super.newUriBuilder().appendPath("generalsetting");
	}

	public void fetchMaintenanceSettings(
			String module,
			String type,
			final p.b_2<List<ItemAttribute>> successListener,
			final p.a_2 errorListener, Object tag, boolean shouldCache) {

		Uri.Builder builder = newUriBuilder().appendPath("maintenancesetting");
		// An empty module or type is left out, not sent as an empty parameter.
		if (!TextUtils.isEmpty(module)) {
			// The module argument goes out under the parameter name category.
			builder.appendQueryParameter("category", module);
		}
		if (!TextUtils.isEmpty(type)) {
			builder.appendQueryParameter("type", type);
		}
		String url = builder.build().toString();

		Type tokenType = new a_2<WbResponse<MaintenanceConfig>>() {
		}.e();
		Map<String, String> headers = getHeaders();

		GsonRequest<WbResponse<MaintenanceConfig>> request = new GsonRequest<WbResponse<MaintenanceConfig>>(
				0, url, tokenType, null,
				new p.b_2<WbResponse<MaintenanceConfig>>() {
					@Override
					public void a(WbResponse<MaintenanceConfig> response) {
						if (successListener == null || response == null
								|| response.getData() == null) {
							if (successListener != null && errorListener != null) {
								errorListener
										.a(new ContractException());
							}
						} else {
							// Only the data object is checked, so getMaintenanceSettings can hand
							// null to the listener.
							successListener.a(response.getData()
									.getMaintenanceSettings());
						}
					}
				}, errorListener, headers);
		request.X(tag);
		ApiRequestQueue.getInstance().add(request);
		request.a0(shouldCache);
	}

	public void fetchMobileConfiguration(
			SessionTicket ticket,
			final p.b_2<List<FieldSetting>> successListener,
			final p.a_2 errorListener, Object tag, boolean shouldCache) {
		String url = newUriBuilder().appendPath("mobileconfiguration").build()
				.toString();

		Type type = new a_2<WbResponse<FieldSettingsResponse>>() {
		}.e();
		Map<String, String> headers = getHeaders();
		headers.put("token", ticket.getToken());

		GsonRequest<WbResponse<FieldSettingsResponse>> request = new GsonRequest<WbResponse<FieldSettingsResponse>>(
				0, url, type, null,
				new p.b_2<WbResponse<FieldSettingsResponse>>() {
					@Override
					public void a(
							WbResponse<FieldSettingsResponse> response) {
						// A null field settings list is reported as a ContractException, not
						// passed on to the listener.
						if (successListener == null
								|| response == null
								|| response.getData() == null
								|| response.getData().getFieldSettings() == null) {
							if (successListener != null && errorListener != null) {
								errorListener
										.a(new ContractException());
							}
						} else {
							successListener.a(response.getData()
									.getFieldSettings());
						}
					}

				}, errorListener, headers);
		request.X(tag);
		ApiRequestQueue.getInstance().add(request);
		request.a0(shouldCache);
	}
}
