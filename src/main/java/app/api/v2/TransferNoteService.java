package app.api.v2;

import android.net.Uri;

import com.android.volley.Response;
import app.stock.model.StockTransfer;
import app.stock.model.TransferNoteHolder;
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
 * Client for transfer note endpoints. All paths sit under "transfernote". Calls that change data
 * carry the session token; reads do not.
 */
public class TransferNoteService extends ApiV2Base {

    @Override
    protected Uri.Builder newUriBuilder() {
        return super.newUriBuilder().appendPath("transfernote");
    }

    /**
     * Create a new transfer note.
     *
     * @param token         Session token
     * @param transferNote  Transfer note to create.
     * @param ph            Success handler
     * @param eh            Error handler
     * @param tag           Request tag
     * @param cache         Should the response be cached.
     */
    public void createTransferNote(final String token, final StockTransfer transferNote,
                                   final Response.Listener<StockTransfer> ph, final Response.ErrorListener eh,
                                   final Object tag, boolean cache) {

        final String uri = newUriBuilder().build().toString();
        final Type type = new com.google.gson.reflect.TypeToken<WbResponse<TransferNoteHolder>>(){}.getType();
        final Map<String,String> headers = getHeaders();
        // The note is wrapped in a holder because request and response share the
        // TransferNoteHolder shape.
        final TransferNoteHolder holder = new TransferNoteHolder();
        holder.setTransferNote(transferNote);

        final GsonRequest<WbResponse<TransferNoteHolder>> request = new GsonRequest<WbResponse<TransferNoteHolder>>(token, 1, uri,
                type, holder, new Response.Listener<WbResponse<TransferNoteHolder>>() {
            @Override
            public void onResponse(WbResponse<TransferNoteHolder> response) {
                if (ph == null || response == null || response.getData() == null ||
                        response.getData().getTransferNote() == null) {

                    if (ph != null && eh != null) {
                        eh.onErrorResponse(new ContractException());
                    }
                } else {
                    ph.onResponse(response.getData().getTransferNote());
                }
            }
        }, eh, headers);

        request.setTag(tag);
        request.setShouldCache(cache);
        ApiRequestQueue.getInstance().add(request);
    }

    /**
     * Creates a transfer shipment ready to be received.
     *
     * @param token         Session token
     * @param transferNote  Transfer note to send.
     * @param notes         Any notes related to the shipment.
     * @param ph            Success handler
     * @param eh            Error handler
     * @param tag           Request tag
     * @param cache         Should the response be cached.
     */
    public void createTransferShipment(final String token, final StockTransfer transferNote,
                                       final String notes, final Response.Listener<StockTransfer> ph,
                                       final Response.ErrorListener eh, final Object tag, boolean cache) {

        // The shipment is created under the note's own id: transfernote/{id}/shipments. The whole
        // note is also sent as the body.
        final long id = transferNote.getId();
        final String uri = newUriBuilder().appendPath(Long.toString(id)).appendPath("shipments").build().toString();
        final Type type = new com.google.gson.reflect.TypeToken<WbResponse<TransferNoteHolder>>(){}.getType();
        final Map<String,String> headers = getHeaders();
        final TransferNoteHolder holder = new TransferNoteHolder();
        holder.setTransferNote(transferNote);

        final GsonRequest<WbResponse<TransferNoteHolder>> request = new GsonRequest<WbResponse<TransferNoteHolder>>(token, 1, uri,
                type, holder, new Response.Listener<WbResponse<TransferNoteHolder>>() {
            @Override
            public void onResponse(WbResponse<TransferNoteHolder> response) {
                if (ph == null || response == null || response.getData() == null ||
                        response.getData().getTransferNote() == null) {

                    if (ph != null && eh != null) {
                        eh.onErrorResponse(new ContractException());
                    }
                } else {
                    ph.onResponse(response.getData().getTransferNote());
                }
            }
        }, eh, headers);

        request.setTag(tag);
        request.setShouldCache(cache);
        ApiRequestQueue.getInstance().add(request);
    }

    /**
     * Loads transfer shipments for an id which exist.
     *
     * @param id            Transfer note id.
     * @param ph            Success handler
     * @param eh            Error handler
     * @param tag           Request tag
     * @param cache         Should the response be cached.
     */
    public void getTransferShipments(final long id, final Response.Listener<StockTransfer> ph,
                                     final Response.ErrorListener eh, final Object tag, boolean cache) {

        final String uri = newUriBuilder().appendPath(Long.toString(id)).appendPath("shipments").build().toString();
        final Type type = new com.google.gson.reflect.TypeToken<WbResponse<TransferNoteHolder>>(){}.getType();
        final Map<String,String> headers = getHeaders();

        final GsonRequest<WbResponse<TransferNoteHolder>> request = new GsonRequest<WbResponse<TransferNoteHolder>>(0, uri,
                type, null, new Response.Listener<WbResponse<TransferNoteHolder>>() {
            @Override
            public void onResponse(WbResponse<TransferNoteHolder> response) {
                // Only the data is checked here, so the handler may get a null note when the
                // holder has none.
                if (ph == null || response == null || response.getData() == null) {

                    if (ph != null && eh != null) {
                        eh.onErrorResponse(new ContractException());
                    }
                } else {
                    ph.onResponse(response.getData().getTransferNote());
                }
            }
        }, eh, headers);

        request.setTag(tag);
        request.setShouldCache(cache);
        ApiRequestQueue.getInstance().add(request);
    }

    /**
     * Search transfer notes.
     *
     * @param from  Sender outlet.
     * @param to    Receiver outlet.
     * @param start Start time.
     * @param end   End time.
     * @param ph    Success handler
     * @param eh    Error handler
     * @param tag   Request tag
     * @param cache Should the response be cached.
     */
    public void searchTransferNotes(final String from, final String to, final Date start, final Date end,
                                    final Response.Listener<List<StockTransfer>> ph, final Response.ErrorListener eh,
                                    final Object tag, boolean cache) {

        // Every filter below is optional and is left out when null. With none given, the search is
        // bounded only by the limit.
        final Uri.Builder builder = newUriBuilder().appendPath("search");

        if(from != null) {
            builder.appendQueryParameter("outletFrom", from);
        }

        if(to != null) {
            builder.appendQueryParameter("outletTo", to);
        }

        if(start != null) {
            builder.appendQueryParameter("dateFrom", DateUtils.formatDate(start));
        }

        if(end != null) {
            builder.appendQueryParameter("dateTo", DateUtils.formatDate(end));
        }

        // Results are capped at 5000 notes per search. Any further matches are not returned.
        builder.appendQueryParameter("limit", "5000");

        final String uri = builder.build().toString();
        final Type type = new com.google.gson.reflect.TypeToken<WbResponse<TransferNoteHolder>>() { }.getType();
        final Map<String,String> headers = getHeaders();

        final GsonRequest<WbResponse<TransferNoteHolder>> request = new GsonRequest<WbResponse<TransferNoteHolder>>(0, uri,
                type, null, new Response.Listener<WbResponse<TransferNoteHolder>>() {
            @Override
            public void onResponse(WbResponse<TransferNoteHolder> response) {
                if (ph == null || response == null || response.getData() == null
                        || response.getData().getTransferNotes() == null) {

                    if (ph != null && eh != null) {
                        eh.onErrorResponse(new ContractException());
                    }
                } else {
                    ph.onResponse(response.getData().getTransferNotes());
                }
            }
        }, eh, headers);

        request.setTag(tag);
        request.setShouldCache(cache);
        ApiRequestQueue.getInstance().add(request);

    }

    /**
     * Updates an existing transfer note.
     *
     * @param token         Session token
     * @param transferNote  Transfer note to update.
     * @param ph            Success handler.
     * @param eh            Error handler
     * @param tag           Request tag
     * @param cache         Should the response be cached.
     */
    public void updateTransferNote(final String token, final StockTransfer transferNote,
                                   final Response.Listener<StockTransfer> ph, final Response.ErrorListener eh,
                                   final Object tag, boolean cache) {

        // Update sends the note to transfernote/{id} with method code 2.
        final String uri = newUriBuilder().appendPath(String.valueOf(transferNote.getId())).build().toString();
        final Type type = new com.google.gson.reflect.TypeToken<WbResponse<TransferNoteHolder>>(){}.getType();
        final Map<String,String> headers = getHeaders();
        final TransferNoteHolder holder = new TransferNoteHolder();
        holder.setTransferNote(transferNote);

        final GsonRequest<WbResponse<TransferNoteHolder>> request = new GsonRequest<WbResponse<TransferNoteHolder>>(token, 2, uri,
                type, holder, new Response.Listener<WbResponse<TransferNoteHolder>>() {
            @Override
            public void onResponse(WbResponse<TransferNoteHolder> response) {
                if (ph == null || response == null || response.getData() == null ||
                        response.getData().getTransferNote() == null) {

                    if (ph != null && eh != null) {
                        eh.onErrorResponse(new ContractException());
                    }
                } else {
                    ph.onResponse(response.getData().getTransferNote());
                }
            }
        }, eh, headers);

        request.setTag(tag);
        request.setShouldCache(cache);
        ApiRequestQueue.getInstance().add(request);
    }

    /**
     * Determines whether to create a new transfer note or update an existing one.
     *
     * @param token         Session token
     * @param transferNote  Transfer note to save.
     * @param ph            Success handler
     * @param eh            Error handler
     * @param tag           Request tag.
     * @param cache         Should the response be cached.
     */
    public void saveTransferNote(final String token, final StockTransfer transferNote,
                                 final Response.Listener<StockTransfer> ph, final Response.ErrorListener eh,
                                 final Object tag, boolean cache) {

        // Ids below 1 (0 or negative) are treated as new notes and created. Ids of 1 or more are
        // updated.
        if(transferNote.getId() < 1) {
            createTransferNote(token, transferNote, ph, eh, tag, cache);
        } else {
            updateTransferNote(token, transferNote, ph, eh, tag, cache);
        }
    }
}
