/*
 * Editable general-info section of the stock request editor. Each edit writes straight into the
 * StockRequest owned by the host activity's presenter, then calls onStockRequestChanged to repaint
 * from that model. The source outlet is picked from an outlet list fetched over the network, with
 * the signed-in outlet removed. The ETA date comes from a date picker, and the remark is copied
 * into the model on every keystroke. Outlet requests are tagged with this fragment and cancelled
 * in onDestroyView.
 */
package app.stockrequest.actions;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obtevia.xilnex.minventory.R;
import com.obtevia.xilnex.module.stockrequest.presentation.view.activity.StockRequestActivity;

import app.api.v2.OutletApi;
import app.cache.model.Contact;
import app.stock.model.IdNamePair;
import app.stockrequest.outlet.dialog.OutletSelectionDialogFragment;
import app.util.DateUtils;
import net.rentarex.ApiRequestQueue;
import net.rentarex.RequestHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import stockrequest.model.StockRequest;

/**
 * The request's general info in the editor: its id and status, the outlet the stock is requested
 * from (chosen from the company's other outlets), the requesting outlet (the signed-in one), the
 * ETA date and the remark. Only an unconfirmed, uncancelled request can be changed.
 */
public class StockRequestSubInfoFragment extends StockRequestDetailFragment implements View.OnClickListener {

    /**
     * Outlet fetches are tagged with this fragment, which lets onDestroyView cancel them.
     */
    private final OutletApi outletApi = new OutletApi();
    private TextView idText;
    private TextView statusText;
    private TextView fromText;
    private TextView toText;
    private TextView etaText;
    private EditText remarkField;
    private Button fromButton;
    private Button etaButton;

    public static StockRequestSubInfoFragment newInstance() {
        StockRequestSubInfoFragment fragment = new StockRequestSubInfoFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * Reads the model fresh on each call, so edits always target whatever request the presenter
     * currently holds. Requires the host to be StockRequestActivity.
     */
    private StockRequest getModel() {
        return ((StockRequestActivity) getActivity()).getPresenter().getModel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.com_obtevia_xilnex_module_stockrequest_fragment_stock_request_sub_info, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        idText = view.findViewById(R.id.vStockRequestId);
        statusText = view.findViewById(R.id.vStatus);
        fromText = view.findViewById(R.id.vRequestFrom);
        toText = view.findViewById(R.id.vToOutlet);
        etaText = view.findViewById(R.id.vETADate);
        remarkField = view.findViewById(R.id.vRemarkField);
        fromButton = view.findViewById(R.id.vBtnRequestFrom);
        etaButton = view.findViewById(R.id.vBtnETADate);
        fromButton.setOnClickListener(this);
        etaButton.setOnClickListener(this);
        // The watcher also fires on programmatic setText, so repainting the remark would write
        // back to the model. onStockRequestChanged limits this by calling setText only when the
        // text differs.
        remarkField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every keystroke goes into the model immediately; this screen has no separate
                // step that saves the remark.
                getModel().setRemark(s.toString());
            }
        });
        // The first paint runs after the watcher is attached, so filling the remark here also
        // triggers afterTextChanged, which stores the same text back into the model.
        onStockRequestChanged(getModel());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels outlet requests tagged with this fragment. Their callbacks would otherwise open
        // a dialog or toast after the view is gone.
        ApiRequestQueue.getInstance().cancelAll(this);
    }

    @Override
    public void onStockRequestChanged(StockRequest stockRequest) {
        if (getView() == null || stockRequest == null) {
            return;
        }
        if (TextUtils.isEmpty(stockRequest.getToLocation())) {
            // A request with no requesting outlet is given the signed-in outlet's name. This
            // changes the model, not just the display.
            stockRequest.setToLocation(getConfig().getContact().getName());
        }
        idText.setText(stockRequest.getId() > 0 ? String.valueOf(stockRequest.getId()) : " - ");
        // An empty status is displayed as OPEN, though the model's status itself is left
        // unchanged.
        statusText.setText(TextUtils.isEmpty(stockRequest.getStatus()) ? "OPEN" : stockRequest.getStatus());
        fromText.setText(TextUtils.isEmpty(stockRequest.getFromLocation()) ? " - " : stockRequest.getFromLocation());
        toText.setText(stockRequest.getToLocation());
        etaText.setText(stockRequest.getEtaDate() == null ? " - " : DateUtils.DateFormatter.format(stockRequest.getEtaDate()));
        // Compares before writing, treating a null remark as "". An unconditional setText would
        // fire the watcher and reset the cursor on every repaint.
        if (!TextUtils.equals(remarkField.getText(), stockRequest.getRemark() == null ? "" : stockRequest.getRemark())) {
            remarkField.setText(stockRequest.getRemark());
        }
        // The status comparison ignores case. Any other status, including null or empty, leaves
        // the outlet button, date button and remark field enabled.
        boolean editable = !"CONFIRMED".equalsIgnoreCase(stockRequest.getStatus()) && !"CANCELLED".equalsIgnoreCase(stockRequest.getStatus());
        fromButton.setEnabled(editable);
        etaButton.setEnabled(editable);
        remarkField.setEnabled(editable);
    }

    @Override
    public void onClick(View v) {
        // The buttons are told apart by view id, because this fragment is the click listener for
        // both.
        if (R.id.vBtnRequestFrom == v.getId()) {
            // The fragment is passed as the request tag, which is what cancelAll in onDestroyView
            // matches on.
            outletApi.fetchOutlets(new Response.Listener<List<IdNamePair>>() {
                @Override
                public void onResponse(List<IdNamePair> outlets) {
                    ArrayList<Contact> others = new ArrayList<>();
                    for (IdNamePair outlet : outlets) {
                        // Matches ids ignoring case and leaves out the signed-in outlet, so the
                        // request cannot ask for stock from itself.
                        if (!outlet.getId().equalsIgnoreCase(getConfig().getContact().getId())) {
                            others.add(new Contact(outlet.getId(), outlet.getName()));
                        }
                    }
                    OutletSelectionDialogFragment.newInstance(others, new OutletSelectionDialogFragment.OutletSelectedListener() {
                        @Override
                        public void onOutletSelected(Contact outlet) {
                            // Only the chosen outlet's name is stored as the from-location; its id
                            // is not kept on the model.
                            getModel().setFromLocation(outlet.getName());
                            onStockRequestChanged(getModel());
                        }
                    }).show(getChildFragmentManager(), null);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Failures are shown as a long toast carrying the message that RequestHelper
                    // extracts from the error.
                    Toast.makeText(getContext(), RequestHelper.getErrorMessage(error), Toast.LENGTH_LONG).show();
                }
            }, this, false);
        } else if (R.id.vBtnETADate == v.getId()) {
            Calendar calendar = Calendar.getInstance();
            // The picker opens on the saved ETA date, or on today when none is set.
            if (getModel().getEtaDate() != null) {
                calendar.setTime(getModel().getEtaDate());
            }
            new DatePickerDialog(requireContext(), (picker, year, month, day) -> {
                Calendar picked = Calendar.getInstance();
                // clear() drops the current time fields, so the stored date is midnight of the
                // chosen day in the default time zone. The month is zero-based in both the picker
                // and Calendar.set, so it passes through unchanged.
                picked.clear();
                picked.set(year, month, day);
                getModel().setEtaDate(picked.getTime());
                onStockRequestChanged(getModel());
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
        }
    }
}
