/*
 * Read-only summary of the current stock request, shown in the info bottom sheet. The StockRequest
 * is owned by the host activity's presenter. onViewCreated fetches it once, and the
 * onStockRequestChanged override writes each field into its TextView, showing " - " wherever a
 * value is empty. Dates go through the shared DateUtils formatter.
 */
package app.stockrequest.actions;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtevia.xilnex.minventory.R;
import com.obtevia.xilnex.module.stockrequest.presentation.view.activity.StockRequestActivity;

import app.util.DateUtils;

import stockrequest.model.StockRequest;

/**
 * The request's details in the info bottom sheet, read only: id, status, approval status, the two
 * outlets, request and ETA dates, issuer and remark.
 */
public class StockRequestRecordSubInfoFragment extends StockRequestDetailFragment {

    /**
     * The attached arguments Bundle is empty, because the fragment reads its request from the host
     * activity rather than from arguments.
     */
    public static StockRequestRecordSubInfoFragment newInstance() {
        StockRequestRecordSubInfoFragment fragment = new StockRequestRecordSubInfoFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.com_obtevia_xilnex_module_stockrequest_fragment_stock_request_record_sub_info, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Casts the host to StockRequestActivity; any other host activity throws
        // ClassCastException here.
        onStockRequestChanged(((StockRequestActivity) getActivity()).getPresenter().getModel());
    }

    @Override
    public void onStockRequestChanged(StockRequest request) {
        View view = getView();
        // Skips the update before the view exists or after it is gone, and also while no request
        // is loaded.
        if (view == null || request == null) {
            return;
        }
        // An id of 0 or below means the request is not saved yet, so null is passed and the field
        // shows " - ".
        show(view, R.id.vStockRequestId, request.getId() > 0 ? String.valueOf(request.getId()) : null);
        show(view, R.id.vStatus, request.getStatus());
        show(view, R.id.vApprovalStatus, request.getApprovalStatus());
        show(view, R.id.vRequestFrom, request.getFromLocation());
        show(view, R.id.vToOutlet, request.getToLocation());
        // A null date is passed as null instead of being formatted, so it also shows " - ".
        show(view, R.id.vRequestDate, request.getRequestDate() == null ? null : DateUtils.DateFormatter.format(request.getRequestDate()));
        show(view, R.id.vETADate, request.getEtaDate() == null ? null : DateUtils.DateFormatter.format(request.getEtaDate()));
        show(view, R.id.vIssueBy, request.getIssueBy());
        show(view, R.id.vRemark, request.getRemark());
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so both display as " - ".
     */
    private static void show(View view, int id, String value) {
        ((TextView) view.findViewById(id)).setText(TextUtils.isEmpty(value) ? " - " : value);
    }
}
