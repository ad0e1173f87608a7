/*
 * Shows the header details of the stock-take segment held by the host activity's presenter and
 * lets the user edit its remarks. The views are filled from the presenter's Receipt each time the
 * fragment resumes, and only after that is the remarks watcher attached. Each edit is then written
 * straight into that Receipt inside a Realm transaction, on the realm opened with the view.
 * Segments whose status is Saved, Confirmed or Cancelled have the remarks field locked.
 */
package app.stocktake.fragment2;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obtevia.xilnex.module.stocktake.internal.RealmProvider;
import com.obtevia.xilnex.module.stocktake.presentation.view.activity.FragmentStockTakeActivity;
import com.obtevia.xilnex.module.stocktake.presentation.view.activity.StockTakeSegmentActivity;

import app.group.Receipt;
import com.obtevia.xilnex.minventory.R;
import app.stocktake.StockTakeCallback;
import app.stocktake.SegmentStockTakePresenter;
import app.stocktake.view.FragmentNavigator;
import app.stocktake.view.StockTakeDetailView;
import app.util.DateUtils;
import app.common.LogTags;
import io.realm.Realm;

public class StockTakeSegmentInfoFragment extends BasePurchaseOrderFragment implements StockTakeDetailView {

    private static final String logTag = LogTags.tag("StockTakeSegmentInfoFragment");

    private Realm realm;
    private TextView statusView, segmentIdView, outletView, byView, dateView;
    private TextInputLayout remarksLayout;
    private TextInputEditText remarksInput;

    private void addRemarksWatcher() {
        remarksInput.addTextChangedListener(remarksWatcher);
    }
    private void removeRemarksWatcher() {
        remarksInput.removeTextChangedListener(remarksWatcher);
    }
    /**
     * Writes every remarks change to the current segment and does nothing when the presenter has
     * no segment. Blank or whitespace-only text stores null; anything else is stored untrimmed, so
     * " ab " stays " ab ".
     */
    private final TextWatcher remarksWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) { }

        @Override
        public void afterTextChanged(Editable s) {
            if(getSegmentViewModel().getSegment() != null) {
                // Each change is its own begin/commit pair on this fragment's realm, which stays
                // open until onDestroy.
                realm.beginTransaction();
                if(null == remarksInput.getText() || TextUtils.isEmpty(remarksInput.getText().toString().trim())) {
                    getSegmentViewModel().getSegment().assignTag(null);
                } else {
                    getSegmentViewModel().getSegment().assignTag(remarksInput.getText().toString());
                }
                realm.commitTransaction();
            }
        }
    };

    /**
     * Casts the host to StockTakeSegmentActivity on every call; requireContext throws if the
     * fragment is not attached.
     */
    private SegmentStockTakePresenter getSegmentViewModel() {
        return ((StockTakeSegmentActivity) requireContext()).getPresenter();
    }

    public static StockTakeSegmentInfoFragment newInstance() {
        return new StockTakeSegmentInfoFragment();
    }

    /**
     * Copies the receipt into the views and does nothing for null. Status falls back to "New" when
     * the label is null, and a local id of 0 shows "-" instead of, for example, "# 42".
     */
    private void bindSegment(Receipt receipt) {
        if(receipt != null) {
            // Saved, Confirmed and Cancelled, in any letter case, disable the remarks field;
            // nothing in this class enables it again.
            if((receipt.getLabelValue() != null) && ("Saved".equalsIgnoreCase(receipt.getLabelValue())
                    || "Confirmed".equalsIgnoreCase(receipt.getLabelValue())
                    || "Cancelled".equalsIgnoreCase(receipt.getLabelValue()))) {
                remarksLayout.setEnabled(false);
                remarksInput.setEnabled(false);
            }
            statusView.setText((receipt.getLabelValue() == null) ? "New" : receipt.getLabelValue());
            segmentIdView.setText((receipt.getLocalIdValue() == 0L) ? "-" : String.format("# %s", receipt.getLocalIdValue()));
            outletView.setText(receipt.getNoteValue());
            byView.setText(receipt.getCodeValue());
            dateView.setText(DateUtils.DateFormatter.format(receipt.getDateValue()));
            // Setting this text fires the remarks watcher if it is attached, which is why onResume
            // binds before adding it.
            remarksInput.setText(receipt.getTagValue());
        }
    }

    /**
     * These view callbacks do nothing, except showSummary, which fills the views again from the
     * segment.
     */
    @Override public void showLoading() { }
    @Override public void hideLoading() { }
    @Override public void showError(String errorMessage) { }
    @Override public void showEmpty() { }
    @Override public void showMessage(String message) {}
    @Override public void showDetails(String title, String message, StockTakeCallback successCallback, boolean isError) { }
    @Override public void showStockTake(Receipt stockTakes) { }
    @Override public void showSummary(Receipt stockTake) {
        goBack();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a FragmentStockTakeActivity, or attaching fails with
        // IllegalStateException.
        if(!(context instanceof FragmentStockTakeActivity)) {
            throw new IllegalStateException("base activity is not StockTakeSegmentActivity");
        }
        // The host is then asked, as a FragmentNavigator, to show this fragment under the log tag;
        // a failed cast is only printed.
        try {
            ((FragmentNavigator) context).showFragment(logTag, this);
        }catch (ClassCastException e){
            e.printStackTrace();
        }
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.com_obtevia_xilnex_module_stocktake_fragment_stock_take_segment_info, container, false);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        statusView = (TextView) view.findViewById(R.id.vStatus);
        segmentIdView = (TextView) view.findViewById(R.id.vSegmentId);
        outletView = (TextView) view.findViewById(R.id.vOutlet);
        byView = (TextView) view.findViewById(R.id.vBy);
        dateView = (TextView) view.findViewById(R.id.vDate);
        remarksLayout = (TextInputLayout) view.findViewById(R.id.vRemarksLayout);
        remarksInput = (TextInputEditText) view.findViewById(R.id.vRemarks);
        // The realm is opened here and closed in onDestroy, so the remarks watcher may only write while
        // this view exists.
        realm = RealmProvider.openRealm(getSettings());
    }

    @Override public void onDestroy() {
        super.onDestroy();
        realm.close();
    }

    /**
     * Removed here so that the next onResume can fill the text without that setText being written
     * back as an edit.
     */
    @Override public void onPause() {
        super.onPause();
        removeRemarksWatcher();
    }

    /**
     * Order matters: binding first fills the fields, then the watcher starts, so only edits made
     * after the views are filled reach the realm.
     */
    @Override public void onResume() {
        super.onResume();
        goBack();
        addRemarksWatcher();
    }

    /**
     * Only fills the views again from the presenter's current segment; no navigation happens here.
     */
    @Override
    public void goBack() {
        bindSegment(getSegmentViewModel().getSegment());
    }
}
