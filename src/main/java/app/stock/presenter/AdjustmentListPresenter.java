/*
 * Loads lists of stock adjustments for a view, either from the local DAO (loadRecords) or from the
 * adjustment API (loadAdjustments). Each result is converted to an AdjustmentDetail with the
 * shared mapper, and the list goes to onItemsLoaded. An empty result is reported through
 * handleFailure with a SearchException carrying the no-result text. Network calls carry
 * requestTag, so a new loadAdjustments call or release cancels those still running. After release
 * the view is null, so no load method may be called.
 */
package app.stock.presenter;

import app.api.v2.StockAdjustmentApi;
import app.cache.model.Contact;
import app.inventory.convert.StockAdjustmentMapper;
import app.resource.ids.ResourceIds;
import app.session.Session;
import app.stock.adjustment.StockAdjustmentDao;
import app.stock.adjustment.StockAdjustmentSession;
import app.stock.error.SearchException;
import app.stock.model.StockTake;
import app.stock.model3.AdjustmentDetail;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import net.rentarex.ApiRequestQueue;
import net.rentarex.VolleyConfig;
import stockadjustment.presenter.MessageCallback;
import stockadjustment.presenter.StockAdjustmentPresenter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * <p>The <code>AdjustmentListPresenter</code></p>
 *
 */
public class AdjustmentListPresenter {

    private StockAdjustmentApi service;
    private StockAdjustmentDao repository;
    private StockAdjustmentPresenter view;
    /**
     * Prefixed with this presenter's toString, so each instance normally has its own tag for
     * cancelling its requests.
     */
    private String requestTag = this + "tg.gt.sk.at.lt";
    /**
     * Decides which wastage flag passes the filter in loadAdjustments, and is passed to the DAO
     * query in loadRecords.
     */
    private boolean approvedOnly;
    private final StockAdjustmentMapper mapper;


    /**
     * Constructor
     *
     * @param service      the service
     * @param repository   the repository
     * @param mapper       the mapper
     * @param view         the view
     * @param approvedOnly to search approved only
     */
    public AdjustmentListPresenter(StockAdjustmentApi service, StockAdjustmentDao repository,
                                   StockAdjustmentMapper mapper, StockAdjustmentPresenter view,
                                   boolean approvedOnly) {
        this.service = service;
        this.repository = repository;
        this.mapper = mapper;
        this.view = view;
        this.approvedOnly = approvedOnly;
    }


    /**
     * Releases the resources
     */
    public void release() {

        // cancel all requests
        ApiRequestQueue.getInstance().cancelAll(requestTag);

        // The queue is cancelled first, so Volley delivers no response for these requests to the
        // cleared view.
        view = null;
    }


    /**
     * To load stock take records
     */
    public void loadRecords(final Date fromDate, final Date toDate, final Contact outlet, final boolean approved,
                            final MessageCallback messageCallback) {

        // The query is synchronous and needs a non-null outlet for its id; it filters by date
        // range, outlet and approvedOnly.
        List<StockAdjustmentSession> list =
                repository.findAdjustments(fromDate, toDate, outlet.getId(), 1, approvedOnly);

        List<AdjustmentDetail> fullList = new ArrayList<>();

        if (list.size() > 0) {
            for (StockAdjustmentSession from : list) {
                fullList.add(mapper.fromRecord(from));
            }
        }

        if (fullList.size() == 0)
            view.handleFailure(null, new SearchException(Session.getContext().getString(ResourceIds.search_noResult)),
                    messageCallback, true);
        else
            view.onItemsLoaded(fullList);
    }






    /**
     * To load stock adjustment
     */
    public void loadAdjustments(Date startDate, Date endDate, Contact outlet,
                                final boolean loadVoid, final MessageCallback messageCallback) {

        view.showMessage(Session.getContext().getString(ResourceIds.general_loading));

        // Cancels any earlier list request, so only the latest query's response reaches the view.
        ApiRequestQueue.getInstance().cancelAll(requestTag);

        // Gson writes the enum as a quoted JSON string, under default naming its constant name;
        // stripping the quotes leaves the bare name, which is sent as the type filter.
        String type1 = new Gson().toJson(StockTake.StockTakeType.STOCK_ADJUSTMENT);
        type1 = type1.replace("\"", "");

        service.queryStockAdjustments(startDate, endDate, type1, outlet.getName(), outlet.getId(),
                loadVoid, new Response.Listener<List<StockTake>>() {
                    @Override
                    public void onResponse(List<StockTake> list) {

                        List<AdjustmentDetail> pageList = new ArrayList<>();

                        if(list != null && list.size() > 0) {

                            for (StockTake record : list) {
                                // With approvedOnly, only records whose wastage is true are kept,
                                // and otherwise only those with wastage false; a record with null
                                // wastage is dropped in both cases.
                                if (approvedOnly) {
                                    if (record.getWastage() != null && record.getWastage()) {
                                        // Each kept record gets a fresh random UUID as its
                                        // adjustment id, so the same record has a different id on
                                        // every load.
                                        pageList.add(mapper.toDetail(UUID.randomUUID().toString(), record));
                                    }
                                } else {
                                    if (record.getWastage() != null && !record.getWastage())
                                        pageList.add(mapper.toDetail(UUID.randomUUID().toString(), record));
                                }
                            }
                        }

                        if(pageList.size() == 0)
                            view.handleFailure(null, new SearchException(Session.getContext().
                                            getString(ResourceIds.search_noResult)),
                                    messageCallback, true);
                        else
                            view.onItemsLoaded(pageList);
                        }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError requestError) {
                        // On error the view first receives the failure, then onItemsLoaded(null),
                        // so it must accept a null list.
                        String errorMessage = VolleyConfig.getErrorMessage(Session.getContext(), requestError);
                        view.handleFailure(null, new SearchException(errorMessage), messageCallback, true);
                        view.onItemsLoaded(null);
                    }
                }, requestTag, true);
    }

}// end class
