/*
 * Sends one transfer-note search at a time through the service and routes its outcome to the
 * loader: onLoading before the request, onLoaded with the raw StockTransfer list on success, and
 * onFailed with the caller's retry on error.
 */
package app.transfer.presenter;

import app.api.v2.TransferNoteService;
import app.cache.model.Contact;
import app.stock.model.StockTransfer;
import app.transfer.error.ErrorType;
import app.transfer.mapper.TransferLineMapper;
import app.transfer.model.TransferNote;
import net.rentarex.ApiRequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.Date;
import java.util.List;

/**
 * Searches the transfer notes of a date range sent from or to an outlet and hands the replies to
 * the history screen's loader.
 */
public class TransferNotePresenter {

    private final TransferNoteService service;
    private final TransferLineMapper mapper;
    private final TransferNoteLoader loader;

    public TransferNotePresenter(TransferNoteService service, TransferLineMapper mapper, TransferNoteLoader loader) {
        this.service = service;
        this.mapper = mapper;
        this.loader = loader;
    }

    public void loadTransferNotes(Date fromDate, Date toDate, Contact fromOutlet, Contact toOutlet, final ErrorType callback) {
        loader.onLoading();
        // Cancels any search still queued under this presenter's tag, so a slow earlier reply
        // cannot replace the list of a newer search; the tag is this object's toString plus a
        // fixed suffix.
        ApiRequestQueue.getInstance().cancelAll(this + "sh.tr.ne");
        // A null outlet is sent as a null id.
        service.searchTransferNotes(fromOutlet == null ? null : fromOutlet.getId(), toOutlet == null ? null : toOutlet.getId(),
                fromDate, toDate, new Response.Listener<List<StockTransfer>>() {
                    @Override
                    public void onResponse(List<StockTransfer> notes) {
                        loader.onLoaded(notes);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        loader.onFailed(error, callback);
                    }
                }, this + "sh.tr.ne", false);
    }

    public void setStatusFilter(List<TransferNote.TransferNoteStatus> statusFilter) {
        loader.setStatusFilter(statusFilter);
    }

    /**
     * Cancels the pending search under the same tag; Volley then delivers neither its response nor
     * its error to the loader.
     */
    public void release() {
        ApiRequestQueue.getInstance().cancelAll(this + "sh.tr.ne");
    }
}
