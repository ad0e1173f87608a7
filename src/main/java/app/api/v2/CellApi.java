/*
 * Fetches cells matching an optional filter from .../logic/v2/cells. A CellQuery built through
 * CellQueryBuilder carries the filter, and fetchCells turns its set fields into query parameters
 * and decodes a WbResponse<CellSelection>. The cell list goes to the success listener; when that
 * listener exists and the list is missing, a ContractException goes to the error listener.
 */
package app.api.v2;

import android.net.Uri;
import android.text.TextUtils;

import com.android.volley.Response;
import com.google.gson.reflect.TypeToken;
import app.stock.model.Cell;
import app.stock.model.CellSelection;
import app.session.Session;
import net.rentarex.ApiRequestQueue;
import net.rentarex.ContractException;
import net.rentarex.GsonRequest;
import net.rentarex.WbResponse;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * Cell APIs.
 */
public class CellApi extends ApiV2Base {

	@Override
	protected Uri.Builder newUriBuilder() {
		return super.newUriBuilder().appendPath("cells");
	}

	/**
	 * Fetch cells for a given condition defined by {@link CellQuery.CellQueryBuilder}
	 */
	public void fetchCells(CellQuery queryDto,
			final Response.Listener<List<Cell>> successListener,
			final Response.ErrorListener errorListener, Object tag) {
		Uri.Builder builder = newUriBuilder();
		// A null query sends no parameters at all, while a non-null one always sends showAll; e.g.
		// new CellQueryBuilder(false).outlet("O1").itemId(42L).build() yields
		// .../cells?showAll=false&outlet=O1&itemId=42.
		if (queryDto != null) {
			boolean showAll = queryDto.showAll;
			builder.appendQueryParameter("showAll", Boolean.toString(showAll));

			// TextUtils.isEmpty is true for both null and empty strings, so neither is sent.
			if (!TextUtils.isEmpty(queryDto.outlet)) {
				builder.appendQueryParameter("outlet", queryDto.outlet);
			}

			if (!TextUtils.isEmpty(queryDto.unit)) {
				builder.appendQueryParameter("unit", queryDto.unit);
			}

			if (queryDto.itemId != null) {
				builder.appendQueryParameter("itemId",
						Long.toString(queryDto.itemId));
			}

			// Sent only when non-null, as the text true or false.
			if (queryDto.pickable != null) {
				boolean pickable = queryDto.pickable;
				builder.appendQueryParameter("pickable",
						Boolean.toString(pickable));
			}
		}

		String url = builder.build().toString();
		Type type = new TypeToken<WbResponse<CellSelection>>() {
		}.getType();
		Map<String, String> headers = getHeaders();
		GsonRequest<WbResponse<CellSelection>> request = new GsonRequest<WbResponse<CellSelection>>(
				0, url, type, null,
				new Response.Listener<WbResponse<CellSelection>>() {
					@Override
					public void onResponse(WbResponse<CellSelection> response) {
						if (successListener == null || response == null
								|| response.getData() == null
								|| response.getData().getCells() == null) {
							if (successListener != null && errorListener != null) {
								errorListener
										.onErrorResponse(new ContractException());
							}
						} else {
							successListener.onResponse(response.getData()
									.getCells());
						}
					}
				}, errorListener, headers);
		request.setTag(tag);
		// Caching follows Session.isTestMode() rather than a caller flag, since this method takes
		// no shouldCache argument.
		request.setShouldCache(Session.isTestMode());
		ApiRequestQueue requestQueue = ApiRequestQueue
				.getInstanceFromContext(Session.getContext());

		// The queue comes from getInstanceFromContext with the session context, not getInstance()
		// as in most v2 calls, and asSelf runs before the request is added.
		requestQueue.asSelf();
		requestQueue.add(request);
	}

	/**
	 * defines a condition for querying cells
	 */
	public static class CellQuery {

		/**
		 * Filter values are fixed once built; null or empty fields are left out of the request,
		 * while the primitive showAll is always sent.
		 */
		private final Boolean pickable;
		private final Long itemId;
		private final String outlet;
		private final String unit;
		private final boolean showAll;

		/**
		 * Builder for Cell query
		 */
		public static class CellQueryBuilder {
			private String outlet;
			private String unit;
			private Long itemId;
			private Boolean pickable;
			private Boolean spare;
			/**
			 * Set only by the constructor, so every query states showAll explicitly.
			 */
			private final boolean showAll;

			public CellQueryBuilder(boolean getAll) {
				this.showAll = getAll;
			}

			/**
			 * Each setter replaces any earlier value and returns this, so calls can be chained.
			 */
			public CellQueryBuilder outlet(String outlet) {
				this.outlet = outlet;
				return this;
			}

			public CellQueryBuilder unit(String unit) {
				this.unit = unit;
				return this;
			}

			public CellQueryBuilder itemId(Long itemId) {
				this.itemId = itemId;
				return this;
			}

			/**
			 * Copies the builder's current values into a new CellQuery; a later build() after more
			 * setter calls gives a separate query.
			 */
			public CellQuery build() {
				return new CellQuery(showAll, outlet, unit, itemId, pickable,
						spare);
			}
		}

		// within builder, we DO NOT provide method to add pickable and spare
		private CellQuery(boolean showAll, String outlet, String unit,
				Long itemId, Boolean pickable, Boolean spare) {
			this.showAll = showAll;
			this.outlet = outlet;
			this.unit = unit;
			this.itemId = itemId;
			this.pickable = pickable;
		}
	}
}
