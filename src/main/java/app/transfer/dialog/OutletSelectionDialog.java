/*
 * Shows a non-cancellable dialog listing outlets under a search box, and reports the tapped outlet
 * to a listener before closing. newInstance puts the outlets into the arguments and sets the
 * listener field; onCreateDialog reads them back, fills a RecyclerView through OutletAdapter and
 * wires the SearchView so each text change runs the adapter's name filter. The list survives
 * recreation through the arguments while the listener field does not, which is why a tap falls
 * back to the parent fragment or activity.
 */
package app.transfer.dialog;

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
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cache.model.Contact;
import com.obtevia.xilnex.minventory.R;
import app.ui.strings.StringResources;

import java.util.ArrayList;
import java.util.List;

public class OutletSelectionDialog extends DialogFragment {

    public interface OnOutletSelectedListener {
        void onOutletSelected(Contact outlet);
    }

    /**
     * Row holder that keeps the bound outlet so a tap can report it.
     */
    class OutletViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private Contact outlet;
        private TextView nameView;

        OutletViewHolder(View view) {
            super(view);
            this.nameView = view.findViewById(R.id.vOutletName);
            view.setOnClickListener(this);
        }

        void bind(Contact outlet) {
            this.outlet = outlet;
            this.nameView.setText(outlet.getName());
        }

        @Override
        public void onClick(View view) {
            // The dialog closes on every tap, right after the listener is notified; after
            // recreation the listener is looked up on the host, if it implements it.
            OnOutletSelectedListener target = OutletSelectionDialog.this.listener;
            if (target == null && getParentFragment() instanceof OnOutletSelectedListener) {
                target = (OnOutletSelectedListener) getParentFragment();
            } else if (target == null && getActivity() instanceof OnOutletSelectedListener) {
                target = (OnOutletSelectedListener) getActivity();
            }
            if (target != null) {
                target.onOutletSelected(this.outlet);
            }
            dismiss();
        }
    }

    /**
     * Keeps the full outlet list and a filtered copy; only the copy is shown, and the filter
     * replaces it.
     */
    class OutletAdapter extends RecyclerView.Adapter<OutletViewHolder> implements Filterable {

        private final ArrayList<Contact> allOutlets;
        private ArrayList<Contact> filteredOutlets;

        OutletAdapter(ArrayList<Contact> outlets) {
            this.allOutlets = outlets;
            // Needs a non-null list, since copying a null collection throws; the copy lets the
            // shown list change without touching allOutlets.
            this.filteredOutlets = new ArrayList<>(allOutlets);
        }

        @Override
        public void onBindViewHolder(@NonNull OutletViewHolder holder, int position) {
            Contact outlet = this.filteredOutlets.get(position);
            holder.bind(outlet);
        }

        @NonNull
        @Override
        public OutletViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.com_obtevia_xilnex_module_transfer_item_dialog_filterable_outlet_selection, parent, false);
            return new OutletViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return this.filteredOutlets == null ? 0 : this.filteredOutlets.size();
        }

        @Override
        public Filter getFilter() {
            // Each call makes a new Filter; it holds no state, so every run filters allOutlets
            // afresh.
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {

                    // Null, empty or whitespace-only text shows every outlet; otherwise the name
                    // must contain the trimmed text ignoring case, so " cen" matches "Central" and
                    // "Decent".
                    String pattern = constraint == null ? null : constraint.toString().trim();
                    List<Contact> outlets;
                    if (TextUtils.isEmpty(pattern)) {
                        outlets = new ArrayList<>(allOutlets);
                    } else {
                        outlets = new ArrayList<>();
                        for (Contact outlet : allOutlets) {
                            // Every outlet needs a non-null name here.
                            if (outlet.getName().toLowerCase().contains(pattern.toLowerCase())) {
                                outlets.add(outlet);
                            }
                        }
                    }

                    FilterResults filterResult = new FilterResults();
                    filterResult.count = outlets.size();
                    filterResult.values = outlets;

                    return filterResult;
                }

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    filteredOutlets = (ArrayList<Contact>) results.values;
                    notifyDataSetChanged();
                }
            };
        }

    }

    /**
     * Contact must be Parcelable to go into the Bundle; the listener is kept only in a field, not
     * in the arguments.
     */
    public static OutletSelectionDialog newInstance(ArrayList<Contact> outlets, OnOutletSelectedListener listener) {
        Bundle args = new Bundle();
        args.putParcelableArrayList("extra.outlets", outlets);

        OutletSelectionDialog frag = new OutletSelectionDialog();
        frag.setArguments(args);
        // With the builder's setCancelable(false) as well, back presses and outside taps do not
        // close the dialog; tapping an outlet does.
        frag.setCancelable(false);
        frag.setListener(listener);
        return frag;
    }

    private OnOutletSelectedListener listener;

    private SearchView filterView;
    private RecyclerView outletList;

    protected void setListener(OnOutletSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.com_obtevia_xilnex_module_transfer_dialog_filterable_outlet_selection, null, false);

        this.filterView = view.findViewById(R.id.vFilter);
        this.outletList = view.findViewById(R.id.vRecyclerView);

        // Read under the same key newInstance wrote.
        ArrayList<Contact> outlets = getArguments().getParcelableArrayList("extra.outlets");
        OutletAdapter adapter = new OutletAdapter(outlets);

        this.outletList.setAdapter(adapter);
        this.outletList.setLayoutManager(new LinearLayoutManager(getContext()));
        this.outletList.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        this.outletList.setHasFixedSize(true);

        this.filterView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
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

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(StringResources.com_obtevia_xilnex_module_transfer_syncOutletSelectCurrentOutlet_prompt);
        builder.setView(view);
        builder.setCancelable(false);

        return builder.create();
    }

}
