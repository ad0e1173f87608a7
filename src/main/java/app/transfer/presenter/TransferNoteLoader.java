/*
 * Turns one history search's events into screen states. onLoading clears the screen and shows a
 * spinner. onLoaded maps the reply to TransferNote objects, fills the adapter and shows either the
 * list or a no-result message. onFailed shows the request error with a retry. Each constructor
 * fills one of the two adapter fields and leaves the other null, and every method uses the list
 * adapter when it is set and the note adapter otherwise; the methods are package-private, so
 * TransferNotePresenter drives them.
 */
package app.transfer.presenter;

import app.stock.model.StockTransfer;
import app.transfer.adapter.TransferNoteAdapter;
import app.transfer.adapter.TransferNoteListAdapter;
import app.transfer.error.ErrorType;
import app.transfer.exception.TransferException;
import app.transfer.mapper.TransferLineMapper;
import app.transfer.model.TransferNote;
import app.transfer.view.TransferNoteHistoryView;
import app.session.Session;
import app.ui.strings.StringResources;
import net.rentarex.VolleyConfig;
import com.android.volley.VolleyError;

import java.util.List;

/**
 * Puts the searched transfer notes into a history screen's list (the note history's or the
 * request history's adapter) and shows loading, empty and error states on it.
 */
public class TransferNoteLoader {

    private final TransferNoteHistoryView view;
    private final TransferLineMapper mapper;
    private TransferNoteListAdapter listAdapter;
    private TransferNoteAdapter noteAdapter;

    public TransferNoteLoader(TransferNoteHistoryView view, TransferLineMapper mapper, TransferNoteListAdapter adapter) {
        this.view = view;
        this.mapper = mapper;
        this.listAdapter = adapter;
    }

    public TransferNoteLoader(TransferNoteHistoryView view, TransferLineMapper mapper, TransferNoteAdapter adapter) {
        this.view = view;
        this.mapper = mapper;
        this.noteAdapter = adapter;
    }

    void onLoading() {
        // Clears any earlier error first, so the no-result or failure message from the previous
        // search does not stay under the spinner.
        view.clearError();
        view.hideList();
        view.showLoading(Session.getContext().getString(StringResources.general_loading));
    }

    void onLoaded(List<StockTransfer> notes) {
        List<TransferNote> items = mapper.mapTransferLines(notes);
        view.hideLoading();
        if (listAdapter != null) {
            listAdapter.updateItems(items);
        } else {
            noteAdapter.updateNotes(items);
        }
        // An empty result goes through the error slot with no retry and canCancel false, while a
        // network failure below passes the caller's retry and true.
        if (items.isEmpty()) {
            String message = Session.getContext().getString(StringResources.com_obtevia_xilnex_module_transfer_search_warning_noResultFound);
            view.showError(null, new TransferException(message), null, false);
        } else {
            view.showList();
        }
    }

    void onFailed(VolleyError error, ErrorType retry) {
        view.hideLoading();
        view.showError(null, new TransferException(VolleyConfig.getErrorMessage(Session.getContext(), error)), retry, true);
    }

    void setStatusFilter(List<TransferNote.TransferNoteStatus> statusFilter) {
        if (listAdapter != null) {
            listAdapter.applyStatusFilter(statusFilter);
        } else {
            noteAdapter.setStatusFilter(statusFilter);
        }
    }
}
