/*
 * Shows a dialog that cannot be cancelled. It lists the outlets handed in through its arguments
 * and has a search box that narrows the list by name. onCreateDialog reads the list and builds one
 * adapter, then connects the search view to that adapter's filter, so each query change runs a
 * filter pass that swaps the adapter's shown list. Tapping a row looks for a listener in the field
 * first, then in the parent fragment, then in the activity. It passes that row's outlet to the
 * listener it finds and then dismisses the dialog.
 */
package app.stockrequest.outlet.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;

import app.cache.model.Contact;
import com.obtevia.xilnex.minventory.R;
import app.res2.StringRes;

import java.util.ArrayList;
import java.util.List;

public class OutletSelectionDialogFragment extends androidx.fragment.app.DialogFragment {

    public interface OutletSelectedListener {
        void onOutletSelected(Contact outlet);
    }

    private SearchView searchView;
    private RecyclerView recyclerView;
    private OutletSelectedListener listener;

    /**
     * The framework recreates fragments through this public no-argument constructor, so anything
     * the dialog needs must come from the arguments bundle.
     */
    public OutletSelectionDialogFragment() {

    }

    /**
     * Outlets travel through the fragment arguments so they survive being recreated. The listener
     * is only a field, so after recreation the parent fragment or activity is used if it implements it.
     * The dialog is created non-cancelable, so the only way to close it is to pick an outlet.
     */
    public static OutletSelectionDialogFragment newInstance(ArrayList<Contact> outlets, OutletSelectedListener listener) {
        Bundle args = new Bundle();
        args.putParcelableArrayList("extra.outlets", outlets);
        OutletSelectionDialogFragment fragment = new OutletSelectionDialogFragment();
        fragment.setArguments(args);
        fragment.setCancelable(false);
        fragment.setListener(listener);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = LayoutInflater.from(this.getContext());
        // The view is inflated without a parent because the AlertDialog built below becomes its
        // container through setView.
        View layout = inflater.inflate(R.layout.com_obtevia_xilnex_module_stockrequest_dialog_filterable_outlet_selection, null, false);
        this.searchView = (SearchView) layout.findViewById(R.id.vFilter);
        this.recyclerView = (RecyclerView) layout.findViewById(R.id.vRecyclerView);
        // The fragment must have been given arguments holding a non-null list under this key, as
        // newInstance does. The adapter copies this list in its constructor.
        ArrayList<Contact> outlets = getArguments().getParcelableArrayList("extra.outlets");


        OutletAdapter adapter = new OutletAdapter(outlets);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(this.getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setHasFixedSize(true);

        // The anonymous listener captures the adapter built above, so every query goes to the same
        // adapter instance.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String query) {
                adapter.getFilter().filter(query);
                // Returning false on change leaves the SearchView's own handling in place.
                // Returning true on submit marks the submit as handled, so the view runs no
                // default search action.
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String newText) {
                adapter.getFilter().filter(newText);
                return true;
            }
        });

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this.getActivity());
        builder.setTitle(StringRes.com_obtevia_xilnex_module_stockRequest_syncOutletSelectCurrentOutlet_prompt);
        builder.setView(layout);
        // Together with the fragment-level flag, this keeps the back key and outside taps from
        // closing the dialog.
        builder.setCancelable(false);

        return builder.create();
    }

    protected void setListener(OutletSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * The outlet is set on every bind and read in onClick, so a reused holder always reports the
     * row it currently shows.
     */
    class OutletViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private Contact outlet;
        private TextView nameText;

        OutletViewHolder(View view) {
            super(view);
            this.nameText = (TextView) view.findViewById(R.id.vOutletName);
            view.setOnClickListener(this);
        }

        void bind(Contact outlet) {
            this.outlet = outlet;
            this.nameText.setText(this.outlet.getName());
        }

        @Override
        public void onClick(View v) {
            // Without a listener the host is asked; the dialog is always closed.
            OutletSelectedListener target = listener;
            // The parent fragment is checked before the activity, so it wins when both implement
            // the interface.
            if (target == null && OutletSelectionDialogFragment.this.getParentFragment() instanceof OutletSelectedListener) {
                target = (OutletSelectedListener) OutletSelectionDialogFragment.this.getParentFragment();
            } else if (target == null && OutletSelectionDialogFragment.this.getActivity() instanceof OutletSelectedListener) {
                target = (OutletSelectedListener) OutletSelectionDialogFragment.this.getActivity();
            }
            if (target != null) {
                target.onOutletSelected(this.outlet);
            }
            // Dismissal comes after the callback, so the listener runs while the dialog is still
            // attached.
            OutletSelectionDialogFragment.this.dismiss();
        }
    }

    class OutletAdapter extends RecyclerView.Adapter<OutletViewHolder> implements Filterable {

        private final ArrayList<Contact> allOutlets;
        private ArrayList<Contact> displayedOutlets;

        OutletAdapter(ArrayList<Contact> outlets) {
            // allOutlets is the source for every filter pass and is only read here.
            // displayedOutlets starts as a separate copy that each published result replaces.
            allOutlets = outlets;
            this.displayedOutlets = new ArrayList<>(outlets);
        }

        @Override
        public void onBindViewHolder(OutletViewHolder holder, int position) {
            holder.bind(this.displayedOutlets.get(position));
        }

        @Override
        public OutletViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.com_obtevia_xilnex_module_stockrequest_item_dialog_filterable_outlet_selection, parent, false);
            return new OutletViewHolder(v);
        }

        @Override
        public int getItemCount() {
            return this.displayedOutlets == null ? 0 : this.displayedOutlets.size();
        }

        @Override
        public Filter getFilter() {
            // A new Filter object is built on every call. The query listener calls this once per
            // text change.
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    List<Contact> resultOutlets;
                    // A null or whitespace-only query lists every outlet again. For example, "
                    // kio " is trimmed to "kio" before matching.
                    String query = constraint == null ? null : constraint.toString().trim();
                    if (TextUtils.isEmpty(query)) {
                        resultOutlets = new ArrayList<>(allOutlets);

                    } else {
                        resultOutlets = new ArrayList<>();
                        for (Contact o: allOutlets) {
                            // Both sides are lower-cased, so matching ignores case. For example,
                            // "kio" matches an outlet named "Main Kiosk".
                            if (o.getName().toLowerCase().contains(query.toLowerCase())) {
                                resultOutlets.add(o);
                            }
                        }
                    }

                    FilterResults filterResults = new FilterResults();
                    filterResults.count = resultOutlets.size();
                    filterResults.values = resultOutlets;

                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // The list built in performFiltering replaces the shown list, and
                    // notifyDataSetChanged rebinds every visible row.
                    displayedOutlets = (ArrayList<Contact>)results.values;
                    notifyDataSetChanged();
                }
            };
        }
    }
}
