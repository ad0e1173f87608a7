/*
 * Runs a local session search over a date range for one outlet and passes the outcome to the list
 * presenter. Matches are copied into a RealmList and shown. An empty result is reported as a
 * SearchException that carries the localized no-result text. clear drops the view reference.
 */
package app.search;

import app.api.v2.TransferItemCheckingService;
import app.session.Session;
import app.cache.model.Contact;
import app.resources4.StringResourceIds;
import app.transfercheck.data.TransferItemCheckDao;
import app.transfercheck.data.TransferItemCheckSession;
import app.stock.error.SearchException;
import app.menu.mapper.MapperStub;
import c.f.f.c.l.k.transfer.presenter.MessageCallback;
import c.f.f.c.l.k.transfer.presenter.TransferListPresenter;

import io.realm.RealmList;

import java.util.Date;
import java.util.List;

public class SearchPresenter {
    private TransferItemCheckDao repository;
    private TransferListPresenter view;

    public SearchPresenter(TransferItemCheckingService service, TransferItemCheckDao repository, MapperStub mapper,
                           TransferListPresenter view) {
        this.repository = repository;
        this.view = view;
    }

    /**
     * Call clear only after the last search, because search uses the view without checking it for
     * null.
     */
    public void clear() {
        this.view = null;
    }

    public void search(Date from, Date to, Contact outletRef, MessageCallback callback) {
        // outletRef must be non-null, because its id selects the outlet in the repository query.
        List<TransferItemCheckSession> result = this.repository.findSessionsByOutlet(from, to, outletRef.getId());
        final RealmList<TransferItemCheckSession> documents = new RealmList<>();
        if (result.size() > 0) {
            for (TransferItemCheckSession document : result) {
                documents.add(document);
            }
        }

        if (documents.size() == 0) {
            this.view.reportError(null, new SearchException(Session.getContext().getString(StringResourceIds.search_noResult)),
                    null, false);
        } else {
            this.view.showItems(documents);
        }


    }
}
