/*
 * Shows a searchable list of Reference choices in a dialog and reports the row the user taps to an
 * OnTypeSelectedListener. newInstance puts the choices in the fragment arguments, and
 * onCreateDialog reads them back into a TypeAdapter. Each change to the SearchView text runs the
 * adapter's Filter, which swaps the list the rows are drawn from. A row tap passes that row's
 * bound Reference to the listener and closes the dialog. The listener is not stored in the
 * arguments, so setCallback must run before onCreate, or the dialog closes itself at once.
 */
package app.stockadjustment.info.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.stock.model3.Reference;
import com.obtevia.xilnex.minventory.R;
import app.common.LogTags;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog allowing the user to choose a stock adjustment type
 */

public class FilterableTypeSelectionDialog extends DialogFragment implements View.OnClickListener {
    private final static String TAG = LogTags.tag("FilterableStockAdjustmentTypeSelectionDialog");
    /**
     * Argument key for the parcelable list of choices; newInstance writes it and onCreateDialog
     * reads it.
     */
    private final static String EXTRA_TYPE = "extra.stockAdjustmentType";
    /**
     * Held only in this field, so a recreated instance has no listener until setCallback is called
     * again.
     */
    private OnTypeSelectedListener listener;
    /**
     * Elapsed-realtime timestamp of the last close click that was let through; onClick compares
     * against it to drop repeat taps.
     */
    private long lastClickTime = 0;

    /**
     * The list travels through the arguments Bundle, so the same choices are available again when
     * the framework recreates the fragment.
     */
    public static FilterableTypeSelectionDialog newInstance(final ArrayList<Reference> types) {
        final Bundle args = new Bundle();
        args.putParcelableArrayList(EXTRA_TYPE, types);
        final FilterableTypeSelectionDialog dialog = new FilterableTypeSelectionDialog();
        dialog.setArguments(args);

        return dialog;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a listener a row tap could not report anything, so the dialog is shown a short
        // toast and dismissed before any UI is built.
        if (null == listener) {
            Log.e(TAG, "Resolve callback is required. " +
                    "To survive configuration changes, best to attach the callback in" +
                    " [Activity|Fragment]#onAttachFragment(fragment)" +
                    " callback by calling #setCallback(...)");
            Toast.makeText(getContext(), "Callback not attached", Toast.LENGTH_SHORT).show();
            dismiss();
            return;
        }

        final Bundle args = getArguments();
        // A missing arguments Bundle means the fragment was not made through newInstance, which
        // onCreateDialog relies on to read the list.
        if (null == args) {
            throw new IllegalStateException();
        }
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final View view = View.inflate(getContext(), R.layout.com_obtevia_xilnex_module_stockadjustment_dialog_filterable_type_selection, null);
        final ImageView closeButton = (ImageView) view.findViewById(R.id.vBtnClose);
        final SearchView searchView = (SearchView) view.findViewById(R.id.vFilter);
        final RecyclerView recyclerView = view.findViewById(R.id.vRecyclerView);
        final Bundle bundle = getArguments();
        final ArrayList<Reference> adjustmentTypes = bundle.getParcelableArrayList(EXTRA_TYPE);

        // The adapter starts with the full list as its visible list, so every choice shows before
        // any query is typed.
        final TypeAdapter adapter = new TypeAdapter(adjustmentTypes);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        // Filtering changes the row count but not the RecyclerView's own size, so the fixed-size
        // hint still holds.
        recyclerView.setHasFixedSize(true);

        closeButton.setOnClickListener(this);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String query) {
                adapter.getFilter().filter(query);
                // Returning false leaves the SearchView to handle the text change as it normally
                // would; filtering runs on every keystroke.
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String newText) {
                adapter.getFilter().filter(newText);
                // Returning true tells the SearchView the submit is handled here, so its default
                // submit action is skipped.
                return true;
            }
        });

        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(null);
        builder.setView(view);
        // The builder is marked not cancelable, so the close button and a row tap are the intended
        // ways to leave.
        builder.setCancelable(false);

        return builder.create();
    }

    @Override
    public void onClick(final View v) {
        // Taps within 2000 ms of the last accepted one are ignored, and ignored taps don't move
        // lastClickTime: accepted at 5000 ms, a tap at 6500 ms is dropped, a tap at 7100 ms
        // passes.
        if (SystemClock.elapsedRealtime() - lastClickTime < 2000) {
            return;
        } else {
            lastClickTime = SystemClock.elapsedRealtime();
        }
        if (R.id.vBtnClose == v.getId()) {
            dismiss();
        }
    }

    public void setCallback(final OnTypeSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnTypeSelectedListener {
        void onTypeSelected(Reference selectedType);
    }

    class TypeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView selectionView;
        private Reference type;

        TypeViewHolder(final View view) {
            super(view);
            this.selectionView = (TextView) view.findViewById(R.id.vSelection);
            view.setOnClickListener(this);
        }

        /**
         * The Reference is kept on the holder, so a later click reports the row's current item
         * even after the holder is rebound to another one.
         */
        void bind(final Reference type) {
            this.type = type;
            this.selectionView.setText(type.getDescription());
        }

        @Override
        public void onClick(View v) {
            // The selection is reported first and the dialog dismissed after; with no listener the
            // tap does nothing and the dialog stays open.
            if (FilterableTypeSelectionDialog.this.listener != null) {
                FilterableTypeSelectionDialog.this.listener.onTypeSelected(this.type);
                FilterableTypeSelectionDialog.this.dismiss();
            }
        }
    }

    /**
     * Keeps the full list and the currently visible list; the Filter reads the full one and
     * replaces the visible one.
     */
    class TypeAdapter extends RecyclerView.Adapter<TypeViewHolder> implements Filterable {
        private final ArrayList<Reference> allTypes;
        private ArrayList<Reference> filteredTypes;

        TypeAdapter(final ArrayList<Reference> types) {
            this.allTypes = types;
            this.filteredTypes = types;
        }

        @Override
        public void onBindViewHolder(final TypeViewHolder holder, int position) {
            holder.bind(this.filteredTypes.get(position));
        }

        @Override
        public TypeViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
            final Context context = parent.getContext();
            final LayoutInflater inflater = LayoutInflater.from(context);

            final View view = inflater.inflate(R.layout.com_obtevia_xilnex_module_stockadjustment_item_dialog_filterable_selection, parent, false);
            final TypeViewHolder viewHolder = new TypeViewHolder(view);
            return viewHolder;
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows.
            return this.filteredTypes == null
                    ? 0
                    : this.filteredTypes.size();
        }

        @Override
        public Filter getFilter() {
            return new Filter() {
                @Override
                protected FilterResults performFiltering(final CharSequence constraint) {
                    // The query is trimmed, so a query made only of spaces counts as empty and
                    // restores the full list.
                    final String criteria = constraint == null ? null : constraint.toString().trim();
                    final List<Reference> filteredList;

                    if (TextUtils.isEmpty(criteria)) {
                        filteredList = allTypes;
                    } else {
                        filteredList = new ArrayList<>();
                        for (final Reference type : allTypes) {
                            // Matching is a case-insensitive substring test on the description,
                            // and items with a null description never match: query "DAM" keeps
                            // "Damage" and drops "Expired".
                            if (type.getDescription() != null && type.getDescription().toLowerCase().contains(criteria.toLowerCase())) {
                                filteredList.add(type);
                            }
                        }
                    }

                    final FilterResults filterResults = new FilterResults();
                    filterResults.count = filteredList.size();
                    filterResults.values = filteredList;

                    return filterResults;
                }

                @Override
                protected void publishResults(final CharSequence constraint, final FilterResults results) {
                    // Both branches above produce an ArrayList (allTypes itself or a new
                    // ArrayList), which is what makes this cast hold.
                    filteredTypes = (ArrayList<Reference>) results.values;
                    // A full refresh is used because the new list may differ in any rows from the
                    // old one.
                    TypeAdapter.this.notifyDataSetChanged();
                }
            };
        }
    }
}
