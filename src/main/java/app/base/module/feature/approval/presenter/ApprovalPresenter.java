/*
 * Fetches one approval, keeps the mapped entity and sends approve or reject for it, reporting
 * results and errors to the controller. Requests are tagged with the presenter's own string form
 * plus a suffix, so release can cancel everything this instance started. A load must succeed
 * before approve or reject, because both read the stored approval's timestamp.
 */
package app.base.module.feature.approval.presenter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.api.v2.ApprovalApi;
import app.approval.controller.ApprovalController;
import app.approval.controller.SearchListener;
import app.approval.data.ApprovalEntity;
import app.approval.data.ApprovalRepository;
import app.cache.session.SessionManager;
import app.stock.model.ApprovalList;
import app.stock.model.ApprovalRequest;
import lib.platform.module.feature.approval.data.mapper.ApprovalMapper;
import net.rentarex.ApiRequestQueue;
import net.rentarex.RequestHelper;

/**
 * Loads one approval and sends approve/reject for it, reporting to the screen through the
 * controller.
 */
public class ApprovalPresenter {

    private final ApprovalRepository repository;
    private final ApprovalApi api;
    private final ApprovalController controller;
    /**
     * Set only by showApproval from a successful response, and null until the first one arrives.
     */
    private ApprovalEntity approval;

    public ApprovalPresenter(ApprovalRepository repository, ApprovalApi api, ApprovalController controller) {
        this.repository = repository;
        this.api = api;
        this.controller = controller;
    }

    public ApprovalEntity getApproval() {
        return approval;
    }

    public void loadApproval(long id, final SearchListener listener) {
        controller.onLoadFailed(null);
        // Cancels any load still in flight under the same tag, so an older reply cannot overwrite
        // a newer one.
        ApiRequestQueue.getInstance().cancelAll(this + "gt.ap");
        api.getApprovalDetail(id, new Response.Listener<ApprovalRequest>() {
            @Override
            public void onResponse(ApprovalRequest response) {
                showApproval(response);
            }
        }, errorListener(null, listener), this + "gt.ap", false);
    }

    public void approve(String actionKey, ApprovalList approvalList, SearchListener listener) {
        controller.onLoadFailed(null);
        // Throws NullPointerException if no approval has loaded yet. The stored timestamp and the
        // signed-in username go with the list.
        api.approve(username(), approval.getTimestamp(), approvalList, new Response.Listener<ApprovalRequest>() {
            @Override
            public void onResponse(ApprovalRequest response) {
                // The reply carries the updated approval, so it replaces the stored one without a
                // second fetch.
                controller.reload();
                showApproval(response);
            }
        }, errorListener(actionKey, listener), this + "ac.ap", false);
    }

    public void reject(String actionKey, ApprovalList approvalList, SearchListener listener) {
        controller.onLoadFailed(null);
        // Same flow as approve: it needs a loaded approval and uses the same action tag, so
        // release cancels either one.
        api.reject(username(), approval.getTimestamp(), approvalList, new Response.Listener<ApprovalRequest>() {
            @Override
            public void onResponse(ApprovalRequest response) {
                controller.reload();
                showApproval(response);
            }
        }, errorListener(actionKey, listener), this + "ac.ap", false);
    }

    /**
     * Cancels both the load tag and the action tag. Volley does not deliver callbacks for
     * cancelled requests, so the controller hears nothing more from them.
     */
    public void release() {
        ApiRequestQueue.getInstance().cancelAll(this + "gt.ap");
        ApiRequestQueue.getInstance().cancelAll(this + "ac.ap");
    }

    private void showApproval(ApprovalRequest response) {
        approval = new ApprovalMapper().toEntity(response);
        controller.onApprovalLoaded(approval);
    }

    private Response.ErrorListener errorListener(final String actionKey, final SearchListener listener) {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // For a load the action key is null. RequestHelper turns the Volley error into a
                // message, which goes with the listener to the controller.
                controller.applyFilters(actionKey, RequestHelper.getErrorMessage(error), listener, true);
            }
        };
    }

    private static String username() {
        // Needs a signed-in account, and the username is read again on every action.
        return SessionManager.getInstance().getCurrentAccount().getUsername();
    }
}
