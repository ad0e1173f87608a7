/*
 * Shows a non-cancelable dialog that lists outlets under a search box and reports the tapped
 * outlet to a listener before closing. newInstance stores the outlet list in the fragment
 * arguments and keeps the listener on the instance. onCreateDialog reads the list back, binds the
 * search field and the list, and sends each query to the adapter's filter. The adapter keeps the
 * full list unchanged and swaps in a filtered copy when the filter publishes. Each row holder
 * remembers its outlet, so a click can hand that outlet to the listener.
 */
package com.obtevia.xilnex.minventory.presentation.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obtevia.xilnex.minventory.R;

import app.cache.model.Contact;

import java.util.ArrayList;

public class FilterableOutletSelectionDialog extends DialogFragment {
    /**
     * Kept only on this instance, not in the arguments; row clicks check it for null and do
     * nothing without it.
     */
    private OutletSelectionListener listener;

    @BindView(R.id.vFilter)
    SearchView vFilter;

    @BindView(R.id.vRecyclerView)
    RecyclerView vRecyclerView;

    /**
     * The outlets travel in the arguments under "extra.outlets", the key onCreateDialog reads
     * back. setCancelable(false) stops back-press and outside-touch dismissal, so the user must
     * make a choice.
     */
    public static FilterableOutletSelectionDialog newInstance(ArrayList<Contact> outlets, OutletSelectionListener listener) {
        Bundle args = new Bundle();
        args.putParcelableArrayList("extra.outlets", outlets);

        FilterableOutletSelectionDialog fragment = new FilterableOutletSelectionDialog();
        fragment.setArguments(args);
        fragment.setCancelable(false);
        fragment.setListener(listener);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // No parent is given because the builder attaches the view. Binding must happen here,
        // before vFilter and vRecyclerView are used below.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.dialog_filterable_outlet_selection, null, false);
        ButterKnife.bind(this, root);

        Bundle args = getArguments();
        ArrayList<Contact> outlets = args.getParcelableArrayList("extra.outlets");
        // The adapter keeps this list as the unfiltered source and starts by showing a copy of all
        // of it.
        final OutletAdapter adapter = new OutletAdapter(outlets);

        vRecyclerView.setAdapter(adapter);
        vRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        vRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        // Fixed size tells the RecyclerView that item changes never alter its own dimensions, so
        // it can skip relaying itself out.
        vRecyclerView.setHasFixedSize(true);

        vFilter.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String query) {
                // getFilter builds a fresh Filter on every call. Filter runs performFiltering on a
                // worker thread and publishResults on the UI thread.
                adapter.getFilter().filter(query);
                // Returning false leaves the SearchView to its default handling of text changes.
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String newText) {
                adapter.getFilter().filter(newText);
                // Returning true marks submission as handled, so the SearchView takes no default
                // submit action.
                return true;
            }
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.sync_outlet_selectCurrentOutlet_prompt);
        builder.setView(root);
        // Passing false matches the setCancelable(false) set on the fragment, so the dialog cannot be
        // dismissed without choosing an outlet.
        builder.setCancelable(false);
        return builder.create();
    }

    protected void setListener(OutletSelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Shows filteredOutlets while keeping outlets as the fixed source, so each new query filters
     * the full list rather than the previous result.
     */
    class OutletAdapter extends RecyclerView.Adapter<FilterableOutletSelectionVH> implements Filterable {
        private ArrayList<Contact> filteredOutlets;
        private final ArrayList<Contact> outlets;

        OutletAdapter(ArrayList<Contact> outlets) {
            this.outlets = outlets;
            this.filteredOutlets = new ArrayList<>(outlets);
        }

        @Override
        public void onBindViewHolder(@NonNull FilterableOutletSelectionVH holder, int position) {
            holder.bind(filteredOutlets.get(position));
        }

        @NonNull
        @Override
        public FilterableOutletSelectionVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialog_filterable_outlet_selection, parent, false);
            return new FilterableOutletSelectionVH(root);
        }

        @Override
        public int getItemCount() {
            return filteredOutlets == null ? 0 : filteredOutlets.size();
        }

        @Override
        public Filter getFilter() {
            return new Filter() {

                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    // Whitespace is trimmed first, so a null, empty or all-space query such as "
                    // " counts as empty and brings back every outlet.
                    String query = constraint == null ? null : constraint.toString().trim();
                    ArrayList<Contact> result;

                    if (TextUtils.isEmpty(query)) {
                        result = new ArrayList<>(outlets);
                    } else {
                        result = new ArrayList<>();

                        for (Contact outlet : outlets) {
                            // Matching is a case-insensitive substring test on the name. For
                            // example, query "NOR" keeps "Outlet North", because "outlet north"
                            // contains "nor". Outlets keep their original order.
                            if (outlet.getName().toLowerCase().contains(query.toLowerCase())) {
                                result.add(outlet);
                            }
                        }
                    }

                    FilterResults results = new FilterResults();
                    // count mirrors the list size; publishResults reads only values.
                    results.count = result.size();
                    results.values = result;
                    return results;
                }

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // The unchecked cast holds because performFiltering stores an ArrayList of
                    // contacts in both branches. A full data-set refresh follows, since rows may
                    // have been removed anywhere.
                    filteredOutlets = (ArrayList<Contact>) results.values;
                    OutletAdapter.this.notifyDataSetChanged();
                }
            };
        }
    }

    /**
     * Rebound as rows scroll, so outlet holds the contact currently shown, which onClick reports.
     */
    class FilterableOutletSelectionVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        private Contact outlet;

        @BindView(R.id.vOutletName)
        TextView vOutletName;

        FilterableOutletSelectionVH(View itemRootView) {
            super(itemRootView);
            ButterKnife.bind(this, itemRootView);
            // The whole row, not just the name, takes the tap.
            itemRootView.setOnClickListener(this);
        }

        void bind(Contact outlet) {
            this.outlet = outlet;
            vOutletName.setText(outlet.getName());
        }

        @Override
        public void onClick(View view) {
            // Without a listener the tap neither reports nor dismisses, and the dialog stays open.
            if (listener != null) {
                listener.onOutletSelected(outlet);
                // Dismissal comes after the callback, so the listener runs while the dialog is
                // still showing.
                dismiss();
            }
        }
    }

    /**
     * Receives the contact of the tapped row.
     */
    public interface OutletSelectionListener {
        void onOutletSelected(Contact outlet);
    }
}
