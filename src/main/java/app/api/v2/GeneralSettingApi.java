/*
 * Reads two kinds of general settings from .../logic/v2/generalsetting: maintenance settings,
 * filtered by optional category and type, and the mobile configuration field settings. Both
 * methods decode a WbResponse envelope, unwrap the list inside it, and send a ContractException to
 * the error listener when the reply or its data is null and both listeners exist. Only
 * fetchMobileConfiguration adds the session token header.
 */
package app.api.v2;

import android.net.Uri;
import android.text.TextUtils;

import com.android.volley.Response;
import com.google.gson.reflect.TypeToken;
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
			final Response.Listener<List<ItemAttribute>> successListener,
			final Response.ErrorListener errorListener, Object tag, boolean shouldCache) {

		// The module argument is sent as the category parameter, and null or empty values are
		// omitted; e.g. module 'M' with type null gives .../maintenancesetting?category=M.
		Uri.Builder builder = newUriBuilder().appendPath("maintenancesetting");
		if (!TextUtils.isEmpty(module)) {
			builder.appendQueryParameter("category", module);
		}
		if (!TextUtils.isEmpty(type)) {
			builder.appendQueryParameter("type", type);
		}
		String url = builder.build().toString();

		// Named tokenType because the String parameter already uses the name type.
		Type tokenType = new TypeToken<WbResponse<MaintenanceConfig>>() {
		}.getType();
		Map<String, String> headers = getHeaders();

		GsonRequest<WbResponse<MaintenanceConfig>> request = new GsonRequest<WbResponse<MaintenanceConfig>>(
				0, url, tokenType, null,
				new Response.Listener<WbResponse<MaintenanceConfig>>() {
					@Override
					public void onResponse(WbResponse<MaintenanceConfig> response) {
						if (successListener == null || response == null
								|| response.getData() == null) {
							if (successListener != null && errorListener != null) {
								errorListener
										.onErrorResponse(new ContractException());
							}
						} else {
							// getMaintenanceSettings() is not null-checked, so a reply without
							// that list reaches the listener as null.
							successListener.onResponse(response.getData()
									.getMaintenanceSettings());
						}
					}
				}, errorListener, headers);
		request.setTag(tag);
		request.setShouldCache(shouldCache);
		ApiRequestQueue.getInstance().add(request);
	}

	public void fetchMobileConfiguration(
			SessionTicket ticket,
			final Response.Listener<List<FieldSetting>> successListener,
			final Response.ErrorListener errorListener, Object tag, boolean shouldCache) {
		// Calls .../generalsetting/mobileconfiguration with no query parameters; the ticket's
		// token goes into the headers, so ticket must be non-null.
		String url = newUriBuilder().appendPath("mobileconfiguration").build()
				.toString();

		Type type = new TypeToken<WbResponse<FieldSettingsResponse>>() {
		}.getType();
		Map<String, String> headers = getHeaders();
		headers.put("token", ticket.getToken());

		GsonRequest<WbResponse<FieldSettingsResponse>> request = new GsonRequest<WbResponse<FieldSettingsResponse>>(
				0, url, type, null,
				new Response.Listener<WbResponse<FieldSettingsResponse>>() {
					@Override
					public void onResponse(
							WbResponse<FieldSettingsResponse> response) {
						// Unlike the maintenance call, this also rejects a null field list, so the
						// listener only ever receives a list.
						if (successListener == null
								|| response == null
								|| response.getData() == null
								|| response.getData().getFieldSettings() == null) {
							if (successListener != null && errorListener != null) {
								errorListener
										.onErrorResponse(new ContractException());
							}
						} else {
							successListener.onResponse(response.getData()
									.getFieldSettings());
						}
					}

				}, errorListener, headers);
		request.setTag(tag);
		request.setShouldCache(shouldCache);
		ApiRequestQueue.getInstance().add(request);
	}
}
