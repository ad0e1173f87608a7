/*
 * Shows a searchable list of outlets, each row labelled with its code, and reports the tapped
 * outlet to an OutletSelectionListener before closing. The caller must hand over the list with
 * setOutlets before onCreateDialog, because the adapter keeps the list reference it receives
 * there. Each onResume either shows the no-outlet error view when the list is null or empty, or
 * attaches the search listener that runs the adapter's filter. The filter narrows the rows by a
 * case-insensitive substring match on the outlet code, and the close button dismisses behind a
 * two-second guard against repeated clicks.
 */
package app.transfer.itemcheck.info;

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
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obtevia.xilnex.minventory.R;
import app.resources4.StringResourceIds;

import app.common.LogTags;

import com.obtevia.widget.ErrorRetryView;

import c.f.f.c.l.k.transfer.model.ListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog for outlet selection.
 */
public class FilterableOutletSelectionDialog2 extends androidx.fragment.app.DialogFragment implements
        View.OnClickListener {
    private static final String TAG = LogTags.tag("FilterableTransferItemCheckEligibleOutletSelectionDialog");

    public interface OutletSelectionListener {

        void onOutletSelected(ListItem outlet);
    }

    private SearchView searchView;
    private RecyclerView recyclerView;
    private ErrorRetryView errorView;

    /**
     * Elapsed-realtime timestamp of the last accepted click; starting at 0 lets the first click
     * through once the device has been up for two seconds.
     */
    private long lastClickTime = 0;

    private OutletSelectionListener listener;
    private OutletAdapter adapter;


    /**
     * Null until setOutlets is called; the adapter and refreshOutlets treat null as an empty list.
     */
    private List<ListItem> outlets;

    public static FilterableOutletSelectionDialog2 newInstance() {

        return new FilterableOutletSelectionDialog2();
    }


    /**
     * Searching is only wired up when there is at least one outlet; with an empty list the error
     * view replaces the recycler view and typing in the search box filters nothing.
     */
    private void refreshOutlets(List<ListItem> outlets) {

        // If setOutlets was never called, outlets is null and is shown as an empty list.
        if (outlets == null || outlets.size() == 0) {

            errorView.setErrorDescription(getString(StringResourceIds.com_obtevia_xilnex_module_transferitemcheck_noOutletFound));
            errorView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {

            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String newText) {

                    // Returning true marks the submit as handled, so the search view takes no
                    // further default action.
                    adapter.getFilter().filter(newText);
                    return true;
                }

                @Override
                public boolean onQueryTextChange(String query) {

                    // Each text change refilters, so the list follows the query as it is typed;
                    // returning false lets the search view carry on with its default handling.
                    adapter.getFilter().filter(query);
                    return false;
                }
            });
        }
    }

    @Override
    public void onResume() {

        super.onResume();

        // Runs on every onResume, so the empty check reflects whatever list setOutlets supplied most
        // recently.
        refreshOutlets(this.outlets);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        View view = View.inflate(getContext(),
                R.layout.com_obtevia_xilnex_module_transferitemcheck_dialog_filterable_transfer_type_selection, null);

        // initialize dialog contents
        ImageView closeImageView = view.findViewById(R.id.vBtnClose);

        searchView = view.findViewById(R.id.vFilter);
        recyclerView = view.findViewById(R.id.vRecyclerView);
        errorView = view.findViewById(R.id.vErrorRetryView);

        // The adapter receives the current outlets reference; a later setOutlets assigns only the
        // field and does not reach this adapter.
        adapter = new OutletAdapter(outlets);

        recyclerView.setAdapter(adapter);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setHasFixedSize(true);

        closeImageView.setOnClickListener(this);

        // build the dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setTitle(null);
        builder.setView(view);
        builder.setCancelable(false);

        return builder.create();
    }

    @Override
    public void onClick(View view) {

        // ignore clicks within two seconds of the previous one
        long currentTime = SystemClock.elapsedRealtime();
        // For example, a click at 10000 ms after a last accepted click at 8500 ms gives 1500,
        // below 2000, so it is dropped.
        if ((currentTime - lastClickTime) < 2000L) {

            return;
        }

        // Only accepted clicks move the timestamp, so a burst of rapid taps does not keep
        // extending the blocked window.
        lastClickTime = SystemClock.elapsedRealtime();

        if (R.id.vBtnClose == view.getId()) {

            dismiss();
        }
    }

    public void setListener(OutletSelectionListener listener) {

        this.listener = listener;
    }

    /**
     * It is necessary to call this method prior to onCreateDialog. Otherwise outlets won't be displayed.
     */
    public void setOutlets(List<ListItem> outlets) {

        this.outlets = outlets;
    }

    /**
     * Adapter class for outlet list.
     */
    class OutletAdapter extends RecyclerView.Adapter<OutletViewHolder> implements Filterable {

        /**
         * Rows currently displayed; starts as the full list and is replaced by each filter result.
         */
        private List<ListItem> filteredOutlets;
        private List<ListItem> allOutlets;

        public OutletAdapter(List<ListItem> outlets) {
            super();
            this.allOutlets = outlets;
            this.filteredOutlets = outlets;
        }

        @Override
        public void onBindViewHolder(OutletViewHolder holder, int position) {

            ListItem outlet = filteredOutlets.get(position);
            holder.bind(outlet);
        }

        @Override
        public OutletViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.com_obtevia_xilnex_module_transferitemcheck_item_dialog_filterable_selection, parent, false);

            return new OutletViewHolder(view);
        }

        @Override
        public int getItemCount() {

            // A null list yields zero rows instead of throwing.
            return (this.filteredOutlets == null) ? 0 : this.filteredOutlets.size();
        }

        @Override
        public Filter getFilter() {
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence charSequence) {

                    List<ListItem> filteredOutlets = null;

                    // Surrounding spaces are trimmed, so a query of only spaces counts as empty.
                    String filter = (charSequence == null) ? null : charSequence.toString().trim();

                    if (TextUtils.isEmpty(filter)) {
                        // An empty query restores the full, unfiltered list.
                        filteredOutlets = allOutlets;
                    } else {
                        filteredOutlets = new ArrayList<>();

                        for (ListItem outlet : allOutlets) {
                            // Outlets with a null code never match a non-empty query; for example
                            // the query kl keeps an outlet coded KL01.
                            if (outlet.getCode() != null && outlet.getCode().toLowerCase().contains(filter.toLowerCase())) {
                                filteredOutlets.add(outlet);
                            }
                        }
                    }

                    FilterResults results = new FilterResults();
                    results.count = filteredOutlets.size();
                    results.values = filteredOutlets;
                    return results;
                }

                @Override
                protected void publishResults(CharSequence charSequence, FilterResults filterResults) {

                    // Runs on the UI thread after performFiltering finishes in the background,
                    // swapping in the matches and redrawing every row.
                    filteredOutlets = (ArrayList<ListItem>) filterResults.values;

                    OutletAdapter.this.notifyDataSetChanged();
                }
            };
        }
    }

    /**
     * View holder for the Outlet information to render in the recycler view individual items
     * This view holder holds information about the individual row items on recycler view that has to do with `Outlet`
     */
    class OutletViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ListItem outlet;

        private TextView textView;

        OutletViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.vSelection);
            itemView.setOnClickListener(this);
        }

        void bind(ListItem outlet) {
            // The bound outlet is kept so a tap on the row can report the item currently shown in
            // it.
            this.outlet = outlet;

            textView.setText(outlet.getCode());
        }

        @Override
        public void onClick(View v) {
            // Without a listener a tap neither reports nor dismisses, leaving the dialog open.
            if (listener != null) {
                listener.onOutletSelected(outlet);
                dismiss();
            }
        }

    }
}
