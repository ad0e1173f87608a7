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
import androidx.recyclerview.widget.g_2;

import app.cache.model.Contact;
import app.res2.IdRes;
import app.res2.LayoutRes;
import app.res2.StringRes;

import java.util.ArrayList;
import java.util.List;

public class OutletSelectionDialogFragment extends androidx.fragment.app.c_2 {

    public interface OutletSelectedListener {
        void onOutletSelected(Contact outlet);
    }

    private SearchView searchView;
    private RecyclerView recyclerView;
    private OutletSelectedListener listener;

    public OutletSelectionDialogFragment() {

    }

    /**
     * Outlets travel through the fragment arguments so they survive being recreated. The listener
     * is only a field, so it is lost after the fragment is recreated and clicks then do nothing.
     * The dialog is created non-cancelable, so the only way to close it is to pick an outlet.
     */
    public static OutletSelectionDialogFragment newInstance(ArrayList<Contact> outlets, OutletSelectedListener listener) {
        Bundle args = new Bundle();
        args.putParcelableArrayList("extra.outlets", outlets);
        OutletSelectionDialogFragment fragment = new OutletSelectionDialogFragment();
        fragment.O2(args);
        fragment.l3(false);
        fragment.setListener(listener);
        return fragment;
    }

    @Override
    public Dialog j3(Bundle savedInstanceState) {
        LayoutInflater inflater = LayoutInflater.from(this.S0());
        View layout = inflater.inflate(LayoutRes.com_obtevia_xilnex_module_stockrequest_dialog_filterable_outlet_selection, null, false);
        this.searchView = (SearchView) layout.findViewById(IdRes.vFilter);
        this.recyclerView = (RecyclerView) layout.findViewById(IdRes.vRecyclerView);
        // Passing a null outlet list here would make the adapter constructor throw when it copies
        // the list.
        ArrayList<Contact> outlets = Q0().getParcelableArrayList("extra.outlets");


        OutletAdapter adapter = new OutletAdapter(outlets);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.S0()));
        recyclerView.h(new g_2(this.S0(), 1));
        recyclerView.setHasFixedSize(true);

        searchView.setOnQueryTextListener(new SearchView.l() {
            @Override
            public boolean j0(String query) {
                adapter.getFilter().filter(query);
                return false;
            }

            @Override
            public boolean z0(String newText) {
                adapter.getFilter().filter(newText);
                return true;
            }
        });

        // Back and outside taps do not dismiss the dialog, which matches the non-cancelable
        // setting above.
        androidx.appcompat.app.d_2.a_2 builder = new androidx.appcompat.app.d_2.a_2(this.L0());
        builder.u(StringRes.com_obtevia_xilnex_module_stockRequest_syncOutletSelectCurrentOutlet_prompt);
        builder.w(layout);
        builder.d(false);

        return builder.a();
    }

    protected void setListener(OutletSelectedListener listener) {
        this.listener = listener;
    }

    class OutletViewHolder extends RecyclerView.d0 implements View.OnClickListener {
        private Contact outlet;
        private TextView nameText;

        OutletViewHolder(View view) {
            super(view);
            this.nameText = (TextView) view.findViewById(IdRes.vOutletName);
            view.setOnClickListener(this);
        }

        void bind(Contact outlet) {
            this.outlet = outlet;
            this.nameText.setText(this.outlet.getContactName());
        }

        @Override
        public void onClick(View v) {
            // Without a listener the click is ignored and the dialog stays open.
            if (listener != null) {
                listener.onOutletSelected(this.outlet);
                OutletSelectionDialogFragment.this.e3();
            }
        }
    }

    class OutletAdapter extends RecyclerView.g_2<OutletViewHolder> implements Filterable {

        private final ArrayList<Contact> allOutlets;
        private ArrayList<Contact> displayedOutlets;

        OutletAdapter(ArrayList<Contact> outlets) {
            allOutlets = outlets;
            // The displayed list starts as a copy, so filtering never changes the list passed in.
            this.displayedOutlets = new ArrayList<>(outlets);
        }

        @Override
        public void w(OutletViewHolder holder, int position) {
            holder.bind(this.displayedOutlets.get(position));
        }

        @Override
        public OutletViewHolder y(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.com_obtevia_xilnex_module_stockrequest_item_dialog_filterable_outlet_selection, parent, false);
            return new OutletViewHolder(v);
        }

        @Override
        public int g() {
            return this.displayedOutlets == null ? 0 : this.displayedOutlets.size();
        }

        /**
         * Each call creates a new Filter, so earlier filter requests still running are not
         * cancelled by later ones.
         */
        @Override
        public Filter getFilter() {
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    List<Contact> resultOutlets;
                    // The query is trimmed, so input made only of spaces shows every outlet.
                    // Matching is a case-insensitive substring test on the contact name. A contact
                    // with a null name would throw.
                    String query = constraint == null ? null : constraint.toString().trim();
                    if (TextUtils.isEmpty(query)) {
                        resultOutlets = new ArrayList<>(allOutlets);

                    } else {
                        resultOutlets = new ArrayList<>();
                        for (Contact o: allOutlets) {
                            if (o.getContactName().toLowerCase().contains(query.toLowerCase())) {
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
                    displayedOutlets = (ArrayList<Contact>)results.values;
                    l();
                }
            };
        }
    }
}
