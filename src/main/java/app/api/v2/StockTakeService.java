package app.api.v2;

import android.net.Uri;

import com.android.volley.Response;
import app.stock.model.SegmentResponse;
import app.stock.model.StockIssue;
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
 * Client for the stock take endpoints. Every path is built under the "stockTake" segment added to
 * the base builder, and every request is tagged and queued on the shared ApiRequestQueue.
 */
public class StockTakeService extends ApiV2Base {
    @Override
    protected Uri.Builder newUriBuilder() {
        return super.newUriBuilder().appendPath("stockTake");
    }

    /**
     * Cancels a stock take request.
     *
     * @param id             Stock take record id.
     * @param successHandler Success handler
     * @param errorListener  Error Listener
     * @param tag            Request tag
     * @param useCache       Should cache be used
     */
    public void cancelStockTake(final long id, final Response.Listener<StockTake> successHandler,
                                final Response.ErrorListener errorListener, final Object tag, final boolean useCache) {

        // Path is stockTake/{id}/Cancel. The id goes in as a decimal string, so id 42 gives
        // ".../stockTake/42/Cancel".
        final String uri = newUriBuilder().appendPath(Long.toString(id)).appendPath("Cancel").build().toString();
        // An anonymous subclass keeps the generic type WbResponse<StockTakeSummary> at runtime, so
        // Gson can parse the nested payload. A plain class literal would lose the type argument.
        final Type type = new com.google.gson.reflect.TypeToken<WbResponse<StockTakeSummary>>() {
        }.getType();
        final Map<String, String> headers = getHeaders();

        // This request passes no session token and no body. Method code 2 is the same code the
        // update calls use.
        final GsonRequest<WbResponse<StockTakeSummary>> request = new GsonRequest<WbResponse<StockTakeSummary>>(2, uri, type,
                null, new Response.Listener<WbResponse<StockTakeSummary>>() {
            @Override
            public void onResponse(WbResponse<StockTakeSummary> response) {
                // A missing handler, response, data or stock take title all count as a failed
                // contract. The handler is only called with a non-null title.
                if (successHandler == null || response == null || response.getData() == null || response.getData().getStockTakeTitle() == null) {
                    // An error is reported only when a success handler was given. With no success
                    // handler the response is dropped silently, even if an error listener exists.
                    if (successHandler != null && errorListener != null) {
                        errorListener.onErrorResponse(new ContractException());
                    }
                } else {
                    successHandler.onResponse(response.getData().getStockTakeTitle());
                }
            }
        }, errorListener, headers);

        // The tag is set before queueing, so requests can be grouped by tag.
        request.setTag(tag);
        request.setShouldCache(useCache);
        ApiRequestQueue.getInstance().add(request);
    }

    /**
     * Cancels an existing stock segment
     *
     * @param token Session token
     * @param trx   Segment to cancel
     * @param ph    Success handler.
     * @param eh    Error Handler
     * @param tag   Request tag.
     * @param cache does the response get cached
     */
    public void cancelSegment(final String token, final StockIssue trx,
                              final Response.Listener<StockIssue> ph, final Response.ErrorListener eh, final
                              Object tag, boolean cache) {


        // Path is stockTake/segment/{recordId}/cancel. Note the lowercase "cancel", unlike the
        // stock take cancel path.
        final String uri = newUriBuilder().appendPath("segment").appendPath(Long.toString(trx.getRecordId())).appendPath("cancel").build().toString();
        Type type = new com.google.gson.reflect.TypeToken<WbResponse<SegmentResponse>>() {
        }.getType();

        final Map<String, String> headers = getHeaders();
        // The segment itself is sent as the body, wrapped in a SegmentResponse, together with the
        // session token.
        GsonRequest<WbResponse<SegmentResponse>> request = new GsonRequest<WbResponse<SegmentResponse>>(token, 2, uri,
                type, new SegmentResponse(trx), new Response.Listener<WbResponse<SegmentResponse>>() {
            @Override
            public void onResponse(WbResponse<SegmentResponse> response) {
                if (ph == null || response == null || response.getData() == null || response.getData().getSegment() == null) {
                    if (ph != null && eh != null) {
                        eh.onErrorResponse(new ContractException());
                    }
                } else {
                    ph.onResponse(response.getData().getSegment());
                }
            }
        }, eh, headers);

        request.setTag(tag);
        request.setShouldCache(cache);
        ApiRequestQueue.getInstance().add(request);
    }

    /**
     * Completes a stock take request.
     *
     * @param token     Session token
     * @param stockTake Stock take record to complete.
     * @param ph        Success handler
     * @param eh        Error Listener
     * @param tag       Request tag
     * @param cache     Should cache be used
     */
    public void completeStockTake(final String token, final StockTake stockTake,
                                  final Response.Listener<Void> ph, final Response.ErrorListener eh, final Object tag, boolean cache) {

        // Path is stockTake/{stockTakeId}/Complete. Only the stock take id is used; the record
        // itself is not sent.
        final String uri = newUriBuilder().appendPath(String.valueOf(stockTake.getStockTakeId())).appendPath("Complete").build().toString();
        final Map<String, String> headers = getHeaders();

        // There is no body. The success callback ignores the response and
        // always passes null to the handler, so ph must not be null here.
        final GsonRequest<WbResponse<Void>> request = new GsonRequest<WbResponse<Void>>(token, 2, uri, new com.google.gson.reflect.TypeToken<WbResponse<Void>>() {}.getType(), null,
                new Response.Listener<WbResponse<Void>>() {
                    @Override
                    public void onResponse(WbResponse<Void> response) {
                        ph.onResponse(null);
                    }
                }, eh, headers);

        request.setTag(tag);
        request.setShouldCache(cache);
        ApiRequestQueue.getInstance().add(request);
    }
    /**
     * Creates a new stock segment
     *
     * @param token Session token
     * @param trx   Trx to create a segment out of
     * @param ph    Success handler.
     * @param eh    Error Handler
     * @param tag   Request tag.
     * @param cache does the response get cached
     */
    public void createSegment(final String token, final StockIssue trx,
                              final Response.Listener<StockIssue> ph, final Response.ErrorListener eh, final
                              Object tag, boolean cache) {


        // Creation posts to the bare segment collection. The new record id comes back in the
        // response segment.
        final String uri = newUriBuilder().appendPath("segment").build().toString();
        Type type = new com.google.gson.reflect.TypeToken<WbResponse<SegmentResponse>>() {
        }.getType();
        final Map<String, String> headers = getHeaders();
        // Method code 1 is used for creation here and in the other create calls.
        GsonRequest<WbResponse<SegmentResponse>> request = new GsonRequest<WbResponse<SegmentResponse>>(token, 1, uri,
                type, new SegmentResponse(trx), new Response.Listener<WbResponse<SegmentResponse>>() {
            @Override
            public void onResponse(WbResponse<SegmentResponse> response) {
                if (ph == null || response == null || response.getData() == null || response.getData().getSegment() == null) {
                    if (ph != null && eh != null) {
                        eh.onErrorResponse(new ContractException());
                    }
                } else {
                    ph.onResponse(response.getData().getSegment());
                }
            }
        }, eh, headers);

        request.setTag(tag);
        request.setShouldCache(cache);
        ApiRequestQueue.getInstance().add(request);
    }

    /**
     * Create a new Stock Take record.
     *
     * @param token         session token
     * @param stockTake     Stock take to create.
     * @param selected      List of selected segment id's.
     * @param ph            Success handler
     * @param eh            Error listener.
     * @param tag           Request tag.
     * @param useCache      should cache be used.
     */
    public void createStockTake(final String token, final StockTake stockTake, final List<Long> selected,
                                final Response.Listener<StockTake> ph, final Response.ErrorListener eh,
                                final Object tag, boolean useCache) {

        // Creation posts to the stockTake root itself, with no id in the path.
        final String uri = newUriBuilder().build().toString();
        final Type type = new com.google.gson.reflect.TypeToken<WbResponse<StockTakeSummary>>() {}.getType();
        final Map<String, String> headers = getHeaders();
        // The stock take and the chosen segment header ids travel together in one StockTakeSummary
        // body.
        final StockTakeSummary st = new StockTakeSummary();

        st.setStockTakeTitle(stockTake);
        st.setSegmentHeaderIds(selected);

        final GsonRequest<WbResponse<StockTakeSummary>> req = new GsonRequest<WbResponse<StockTakeSummary>>(token, 1, uri, type,
                st, new Response.Listener<WbResponse<StockTakeSummary>>() {
            @Override
            public void onResponse(WbResponse<StockTakeSummary> response) {
                // Create and update read the "primary" title from the response, not the plain
                // title field that get and cancel read.
                if (ph != null && response != null && response.getData() != null && response.getData().getPrimaryStockTakeTitle() != null) {
                    ph.onResponse(response.getData().getPrimaryStockTakeTitle());
                } else if (ph != null && eh != null) {
                    eh.onErrorResponse(new ContractException());
                }
            }
        }, eh, headers);

        req.setTag(tag);
        req.setShouldCache(useCache);
        ApiRequestQueue.getInstance().add(req);
    }

    /**
     * Get a stock take record.
     *
     * @param id             Stock take record id.
     * @param successHandler Success handler
     * @param errorListener  Error Listener
     * @param tag            Request tag
     * @param useCache       Should cache be used
     */
    public void getStockTake(final long id, final Response.Listener<StockTake> successHandler,
                             final Response.ErrorListener errorListener, final Object tag, final boolean useCache) {

        // Path is stockTake/{id}, fetched with method code 0 and no token or body.
        final String uri = newUriBuilder().appendPath(Long.toString(id)).build().toString();
        final Type type = new com.google.gson.reflect.TypeToken<WbResponse<StockTakeSummary>>() {
        }.getType();
        final Map<String, String> headers = getHeaders();

        final GsonRequest<WbResponse<StockTakeSummary>> request = new GsonRequest<WbResponse<StockTakeSummary>>(0, uri, type,
                null, new Response.Listener<WbResponse<StockTakeSummary>>() {
            @Override
            public void onResponse(WbResponse<StockTakeSummary> response) {
                // Unlike cancel, this does not check the title for null, so the handler may
                // receive a null stock take.
                if (successHandler == null || response == null || response.getData() == null) {
                    if (successHandler != null && errorListener != null) {
                        errorListener.onErrorResponse(new ContractException());
                    }
                } else {
                    successHandler.onResponse(response.getData().getStockTakeTitle());
                }
            }
        }, errorListener, headers);

        request.setTag(tag);
        request.setShouldCache(useCache);
        ApiRequestQueue.getInstance().add(request);
    }

    /**
     * Get a stock segment by id.
     *
     * @param id    Stock segment id.
     * @param ph    Success handler
     * @param eh    Error Listener
     * @param tag   Request tag
     * @param cache Should cache be used
     */
    public void getSegment(final long id, final Response.Listener<StockIssue> ph,
                           final Response.ErrorListener eh, final Object tag, boolean cache) {


        final String uri = newUriBuilder().appendPath("segment").appendPath(Long.toString(id)).build().toString();
        final Type type = new com.google.gson.reflect.TypeToken<WbResponse<SegmentResponse>>() {
        }.getType();
        final Map<String, String> headers = getHeaders();
        final GsonRequest<WbResponse<SegmentResponse>> request = new GsonRequest<WbResponse<SegmentResponse>>(0, uri,
                type, null, new Response.Listener<WbResponse<SegmentResponse>>() {
            @Override
            public void onResponse(WbResponse<SegmentResponse> response) {
                if (ph == null || response == null || response.getData() == null || response.getData().getSegment() == null) {
                    if (ph != null && eh != null) {
                        eh.onErrorResponse(new ContractException());
                    }
                } else {
                    ph.onResponse(response.getData().getSegment());
                }
            }
        }, eh, headers);

        request.setTag(tag);
        request.setShouldCache(cache);
        ApiRequestQueue.getInstance().add(request);
    }

    /**
     * List stock segments for selection.
     *
     * @param dateFrom      From date.
     * @param dateTo        To date.
     * @param outlet        Outlet id.
     * @param shouldShowAll Show all segments
     * @param ph            Success handler
     * @param eh            Error Listener
     * @param tag           Request tag
     * @param useCache      Should cache be used
     */
    public void listSegments(final Date dateFrom, final Date dateTo, final String outlet, final boolean shouldShowAll,
                             final Response.Listener<List<StockIssue>> ph, final Response.ErrorListener eh, final Object tag,
                             final boolean useCache) {

        // The segment list shares the segment path with get and create, and is filtered by query
        // parameters.
        final Uri.Builder builder = newUriBuilder()
                .appendPath("segment");

        // showAll is always sent, as "true" or "false". The date and outlet filters are only added
        // when they are non-null.
        builder.appendQueryParameter("showAll", String.valueOf(shouldShowAll));
        if (dateFrom != null) {
            // Segment filters use the lowercase "datefrom" and "dateto" keys, while stock take
            // filters use "issuedateFrom" and "issuedateTo".
            builder.appendQueryParameter("datefrom", DateUtils.formatDate(dateFrom));
        }

        if (dateTo != null) {
            builder.appendQueryParameter("dateto", DateUtils.formatDate(dateTo));
        }

        if (outlet != null) {
            builder.appendQueryParameter("outlet", outlet);
        }

        final String uri = builder.build().toString();
        final Type type = new com.google.gson.reflect.TypeToken<WbResponse<SegmentResponse>>(){}.getType();
        final Map<String,String> headers = getHeaders();

        final GsonRequest<WbResponse<SegmentResponse>> request = new GsonRequest<WbResponse<SegmentResponse>>(0,uri, type, null,
                new Response.Listener<WbResponse<SegmentResponse>>() {
                    @Override
                    public void onResponse(WbResponse<SegmentResponse> response) {
                        if (ph == null || response == null || response.getData() == null || response.getData().getSegments() == null) {
                            if (ph != null && eh != null) {
                                eh.onErrorResponse(new ContractException());
                            }
                        } else {
                            ph.onResponse(response.getData().getSegments());
                        }
                    }
                },eh,headers);

        request.setTag(tag);
        request.setShouldCache(useCache);
        ApiRequestQueue.getInstance().add(request);
    }

    /**
     * List available stock takes.
     *
     * @param dateFrom      From date.
     * @param dateTo        To date.
     * @param outlet        Outlet id.
     * @param shouldShowAll Show all stock takes
     * @param ph            Success handler
     * @param eh            Error Listener
     * @param tag           Request tag
     * @param useCache      Should cache be used
     */
    public void listStockTakes(final Date dateFrom, final Date dateTo, final String outlet, final boolean shouldShowAll,
                        final Response.Listener<List<StockTake>> ph, final Response.ErrorListener eh, final Object tag,
                        final boolean useCache) {

        // Stock takes are listed from the stockTake root, filtered only by query parameters.
        final Uri.Builder builder = newUriBuilder();

        builder.appendQueryParameter("showAll", String.valueOf(shouldShowAll));
        // The type filter is fixed, so this call only ever asks for records of type "StockTake".
        builder.appendQueryParameter("stockTakeType", "StockTake");
        if(dateFrom != null) {
            builder.appendQueryParameter("issuedateFrom", DateUtils.formatDate(dateFrom));
        }

        if(dateTo != null) {
            builder.appendQueryParameter("issuedateTo", DateUtils.formatDate(dateTo));
        }

        // Outlet is appended even when it is null, unlike the optional date filters above.
        builder.appendQueryParameter("outlet", outlet);

        final String uri = builder.build().toString();
        final Type type = new com.google.gson.reflect.TypeToken<WbResponse<StockTakeSummary>>(){}.getType();
        final Map<String,String> headers = getHeaders();

        final GsonRequest<WbResponse<StockTakeSummary>> request = new GsonRequest<WbResponse<StockTakeSummary>>(0,uri, type, null,
                new Response.Listener<WbResponse<StockTakeSummary>>() {
                    @Override
                    public void onResponse(WbResponse<StockTakeSummary> response) {
                        // The list comes from the plural titles field of the summary.
                        if (ph == null || response == null || response.getData() == null || response.getData().getStockTakeTitles() == null) {
                            if (ph != null && eh != null) {
                                eh.onErrorResponse(new ContractException());
                            }
                        } else {
                            ph.onResponse(response.getData().getStockTakeTitles());
                        }
                    }
                },eh,headers);

        request.setTag(tag);
        request.setShouldCache(useCache);
        ApiRequestQueue.getInstance().add(request);
    }

    /**
     * Saves a segment.
     *
     * @param token Session token
     * @param trx   Trx to save.
     * @param ph    Success handler.
     * @param eh    Error Handler
     * @param tag   Request tag.
     * @param cache does the response get cached
     */
    public void saveSegment(final String token, final StockIssue trx,
                            final Response.Listener<StockIssue> ph, final Response.ErrorListener eh,
                            final Object tag, boolean cache) {

        // A record id above zero means the segment already exists and is updated. Zero or a
        // negative id creates a new one.
        if(trx.getRecordId() > 0) {
            updateSegment(token, trx, ph, eh, tag, cache);
        } else {
            createSegment(token, trx, ph, eh, tag, cache);
        }

    }

    /**
     * Saves a stock take.
     *
     * @param token     Session token
     * @param stockTake Stock take to create.
     * @param selected  List of selected segment id's.
     * @param ph        Success handler
     * @param eh        Error listener.
     * @param tag       Request tag.
     * @param useCache  should cache be used.
     */
    public void saveStockTake(final String token, final StockTake stockTake, final List<Long> selected,
                              final Response.Listener<StockTake> ph, final Response.ErrorListener eh,
                              final Object tag, boolean useCache) {

        // Only an id of exactly 0 creates. Any other id, negative ones included, goes to update.
        if(stockTake.getStockTakeId() == 0) {
            createStockTake(token, stockTake, selected, ph, eh, tag, useCache);
        } else {
            // The update path takes no segment selection, so the selected list is used only when
            // creating.
            updateStockTake(token, stockTake, ph, eh, tag, useCache);
        }
    }

    /**
     * Updates an existing stock segment.
     *
     * @param token Session token
     * @param trx   Trx to save.
     * @param ph    Success handler.
     * @param eh    Error Handler
     * @param tag   Request tag.
     * @param cache does the response get cached
     */
    public void updateSegment(final String token, final StockIssue trx,
                              final Response.Listener<StockIssue> ph, final Response.ErrorListener eh,
                              final Object tag, boolean cache) {

        // Update uses stockTake/segment/{recordId} with method code 2 and sends the segment as the
        // body.
        final String uri = newUriBuilder().appendPath("segment").appendPath(String.valueOf(trx.getRecordId())).build().toString();
        final Type type = new com.google.gson.reflect.TypeToken<WbResponse<SegmentResponse>>() {
        }.getType();
        final Map<String, String> headers = getHeaders();

        final GsonRequest<WbResponse<SegmentResponse>> request = new GsonRequest<WbResponse<SegmentResponse>>(token, 2, uri,
                type, new SegmentResponse(trx), new Response.Listener<WbResponse<SegmentResponse>>() {
            @Override
            public void onResponse(WbResponse<SegmentResponse> response) {
                if (ph == null || response == null || response.getData() == null || response.getData().getSegment() == null) {
                    if (ph != null && eh != null) {
                        eh.onErrorResponse(new ContractException());
                    }
                } else {
                    ph.onResponse(response.getData().getSegment());
                }
            }
        }, eh, headers);

        request.setTag(tag);
        request.setShouldCache(cache);
        ApiRequestQueue.getInstance().add(request);
    }

    /**
     * Updates an existing Stock Take record.
     *
     * @param token     session token
     * @param stockTake Stock take to update.
     * @param ph        Success handler
     * @param eh        Error listener.
     * @param tag       Request tag.
     * @param useCache  should cache be used.
     */
    public void updateStockTake(final String token, final StockTake stockTake,
                                final Response.Listener<StockTake> ph, final Response.ErrorListener eh,
                                final Object tag, boolean useCache) {

        // The update path puts "update" before the id: stockTake/update/{id}.
        final String uri = newUriBuilder().appendPath("update").appendPath(String.valueOf(stockTake.getStockTakeId())).build().toString();
        final Type type = new com.google.gson.reflect.TypeToken<WbResponse<StockTakeSummary>>() {
        }.getType();
        final Map<String, String> headers = getHeaders();
        final StockTakeSummary st = new StockTakeSummary();

        // Only the title is set on the body. No segment header ids are sent on update.
        st.setStockTakeTitle(stockTake);

        final GsonRequest<WbResponse<StockTakeSummary>> req = new GsonRequest<WbResponse<StockTakeSummary>>(token, 2, uri, type,
                st, new Response.Listener<WbResponse<StockTakeSummary>>() {
            @Override
            public void onResponse(WbResponse<StockTakeSummary> response) {
                if (ph != null && response != null && response.getData() != null && response.getData().getPrimaryStockTakeTitle() != null) {
                    ph.onResponse(response.getData().getPrimaryStockTakeTitle());
                } else if (ph != null && eh != null) {
                    eh.onErrorResponse(new ContractException());
                }
            }
        }, eh, headers);

        req.setTag(tag);
        req.setShouldCache(useCache);
        ApiRequestQueue.getInstance().add(req);
    }
}
