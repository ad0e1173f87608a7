/*
 * Shows a searchable list of receiving records passed in through fragment arguments and returns
 * the tapped record to a listener given at construction. newInstance stores the list in the
 * Bundle, sets the listener and makes the fragment non-cancelable. onCreateDialog reads the list
 * back, builds the adapter and wires the SearchView to its Filter, which matches queries against
 * each record's lot number. A row tap calls the listener and dismisses with no further checks.
 * Only the close button is debounced.
 */
package app.receiving.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obtevia.xilnex.minventory.R;
import receiving.model.ReceivingRecord;

import java.util.ArrayList;
import java.util.List;

public class VendorSelectionDialog extends androidx.fragment.app.DialogFragment implements View.OnClickListener {

    private ImageView closeButton;
    private SearchView filterView;
    private RecyclerView vendorList;
    /**
     * Set only through newInstance, since setListener is private. It is kept in a field, not in
     * the arguments Bundle.
     */
    private VendorSelectedListener listener;
    private long lastClickTime = 0;



    /**
     * The fragment-level setCancelable(false) stops back presses and outside touches from
     * cancelling the dialog, so it closes through the close button or a row tap.
     */
    public static VendorSelectionDialog newInstance(ArrayList<ReceivingRecord> vendors, VendorSelectedListener listener) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("extra.vendors", vendors);

        VendorSelectionDialog vendorEditDialog = new VendorSelectionDialog();
        vendorEditDialog.setArguments(bundle);
        vendorEditDialog.setListener(listener);
        vendorEditDialog.setCancelable(false);
        return vendorEditDialog;

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View rootView = inflater.inflate(
                R.layout.com_obtevia_xilnex_module_receiving_dialog_filterable_vendor_selection,
                null,
                false);
        closeButton = rootView.findViewById(R.id.vBtnClose);
        filterView = rootView.findViewById(R.id.vFilter);
        vendorList = rootView.findViewById(R.id.vRecyclerView);

        // Reads the list back under the key newInstance used. A missing list gives an adapter that
        // reports zero rows.
        ArrayList<ReceivingRecord> vendors = getArguments().getParcelableArrayList("extra.vendors");
        ReceivingRecordAdapter adapter = new ReceivingRecordAdapter(vendors);
        vendorList.setAdapter(adapter);
        vendorList.setLayoutManager(new LinearLayoutManager(getContext()));
        // requireContext() is used here for the divider context, while the layout manager and inflater above
        // use getContext().
        vendorList.addItemDecoration(new DividerItemDecoration(requireContext(), LinearLayout.VERTICAL));
        // Content changes from filtering do not alter the RecyclerView's own size, so it skips
        // re-measuring itself.
        vendorList.setHasFixedSize(true);
        closeButton.setOnClickListener(this);

        // Both callbacks run the same filter. Returning true on submit marks the query as handled,
        // while false on change keeps SearchView's default handling.
        filterView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                adapter.getFilter().filter(newText);
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                adapter.getFilter().filter(query);
                return true;
            }
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setTitle(null);
        builder.setView(rootView);
        // Sets the AlertDialog itself non-cancelable as well, matching the fragment flag set in
        // newInstance.
        builder.setCancelable(false);
        return builder.create();
    }

    @Override
    public void onClick(View v) {
        // Ignore repeated clicks within two seconds
        if ((SystemClock.elapsedRealtime() - lastClickTime) < 2000) {
            return;
        }

        // Only accepted clicks update the timestamp, so taps exactly one second apart let every
        // other one through: 0 ms passes, 1000 ms is dropped, 2000 ms passes.
        lastClickTime = SystemClock.elapsedRealtime();
        if (R.id.vBtnClose == v.getId()) {
            dismiss();
        }
    }

    /**
     * Private, so newInstance is the only place a listener gets attached.
     */
    private void setListener(VendorSelectedListener listener) {
        this.listener = listener;
    }

    public interface VendorSelectedListener {
        void onVendorSelected(ReceivingRecord vendor);
    }


    /**
     * Displays filteredVendors and filters from allVendors. Both start as the list given to the
     * constructor.
     */
    class ReceivingRecordAdapter extends RecyclerView.Adapter<ReceivingRecordViewHolder>
            implements Filterable {

        private final ArrayList<ReceivingRecord> allVendors;
        private ArrayList<ReceivingRecord> filteredVendors;

        ReceivingRecordAdapter(ArrayList<ReceivingRecord> vendors) {
            this.allVendors = vendors;
            this.filteredVendors = vendors;
        }

        @Override
        public void onBindViewHolder(ReceivingRecordViewHolder holder, int position) {
            ReceivingRecord vendor = filteredVendors.get(position);
            holder.bind(vendor);
        }

        @Override
        public ReceivingRecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            View rootView = layoutInflater.inflate(
                    R.layout.com_obtevia_xilnex_module_receiving_item_dialog_filterable_vendor_selection,
                    parent,
                    false
            );
            return new ReceivingRecordViewHolder(rootView);
        }

        @Override
        public int getItemCount() {
            // Null-safe, so a missing argument list shows an empty list instead of failing.
            return filteredVendors == null ? 0 : filteredVendors.size();
        }

        @Override
        public Filter getFilter() {
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {

                    // Trimming makes an all-space query count as empty, which restores the full
                    // list.
                    String filterPattern = constraint == null ? null : constraint.toString().trim();
                    List<ReceivingRecord> filterList;
                    if(TextUtils.isEmpty(filterPattern)) {
                        filterList = allVendors;
                    } else {
                        filterList = new ArrayList<>();
                        for(ReceivingRecord vendor : allVendors) {
                            // Case-insensitive substring match on getLotNumber alone; for example,
                            // "ab" matches a lot number of "LAB-7".
                            if(vendor.getLotNumber().toLowerCase().contains(filterPattern.toLowerCase())) {
                                filterList.add(vendor);
                            }
                        }
                    }

                    FilterResults results = new FilterResults();
                    results.count = filterList.size();
                    results.values = filterList;
                    return results;
                }

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // The cast holds because performFiltering stores an ArrayList in both
                    // branches.
                    filteredVendors = (ArrayList<ReceivingRecord>) results.values;
                    // The whole list is redrawn, since the filtered set can change at any
                    // position.
                    notifyDataSetChanged();
                }
            };
        }
    }

    class ReceivingRecordViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView nameView;
        private ReceivingRecord vendor;

        ReceivingRecordViewHolder(View rootView) {
            super(rootView);
            nameView = rootView.findViewById(R.id.vVendorName);
            rootView.setOnClickListener(this);
        }

        void bind(ReceivingRecord vendor) {
            this.vendor = vendor;
            // The row shows the record's lot number, the same field the filter matches on.
            nameView.setText(vendor.getLotNumber());
        }

        @Override
        public void onClick(View v) {
            // Row taps are not debounced. With a listener the tap reports the bound record and
            // closes the dialog; without one it is ignored.
            if (listener != null) {
                listener.onVendorSelected(vendor);
                dismiss();
            }

        }
    }

}
