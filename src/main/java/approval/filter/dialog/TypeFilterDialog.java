/*
 * Shows a searchable checklist of document type names and reports the ticked ones to a host. The
 * full and preselected lists arrive through the arguments, are copied into fresh lists and handed
 * to TypeAdapter. The adapter narrows the rows by the SearchView text while keeping the selection
 * by name, so ticks survive a search. A checkbox toggle goes from TypeViewHolder through
 * TypeItemListener to addTypes or removeTypes, then all rows are rebound. Apply sends the live
 * selection to TypeDialogListener.onApply, Reset empties the selection first and sends the empty
 * list, and Cancel calls onCancel; the listener comes from onAttach or setListener.
 */
package approval.filter.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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

import com.obtevia.xilnex.minventory.R;
import app.resources.strings.StringResources;
import app.session.result.Result;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog that lets the user search and pick the document types to filter by.
 */
public class TypeFilterDialog extends DialogFragment {

    // Widgets
    private SearchView searchView;
    private RecyclerView recyclerView;

    // Data
    private TypeAdapter adapter;
    /**
     * Replaced in onCreateDialog by the list objects the adapter receives. After clearSelection
     * gives the adapter a new list, selectedTypes still holds the old one.
     */
    private List<String> originalTypes = new ArrayList<>();
    private List<String> selectedTypes = new ArrayList<>();

    // Callback
    private TypeDialogListener listener;

    /**
     * Creates a new instance of this <code>Dialog</code>
     *
     * @return this class instance
     */
    public static TypeFilterDialog newInstance(
            @NonNull ArrayList<String> originalInfo, @NonNull ArrayList<String> filterInfo) {
        Bundle args = new Bundle();
        TypeFilterDialog fragment = new TypeFilterDialog();
        // onCreateDialog reads these keys back; a missing key reads as null there.
        args.putStringArrayList("extra.original.types", originalInfo);
        args.putStringArrayList("extra.filter.types", filterInfo);
        fragment.setArguments(args);
        // With setCancelable(false) on the builder as well, only the three buttons close the
        // dialog.
        fragment.setCancelable(false);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host context implementing the interface is picked up automatically. Otherwise
        // setListener must supply one, or the buttons close the dialog without reporting.
        if (context instanceof TypeDialogListener) {
            listener = (TypeDialogListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears any listener, including one set through setListener, so no callback reaches a
        // detached context.
        listener = null;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        // Rendering of the view
        View rootView = LayoutInflater.from(getContext()).inflate(
                R.layout.com_obtevia_xilnex_module_approval_dialog_approval_list_selection_filter_type, null, false);
        searchView = (SearchView) rootView.findViewById(R.id.vFilter);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.vRecyclerView);

        // Relies on the arguments set by newInstance. A missing key gives null, which becomes an
        // empty list below.
        ArrayList<String> originalInfo = getArguments().getStringArrayList("extra.original.types");
        ArrayList<String> filterInfo = getArguments().getStringArrayList("extra.filter.types");

        // Adapter initialisation
        List<String> originalContent = new ArrayList<>();
        // Copies into new lists so that selection edits never reach the ArrayLists passed to
        // newInstance. Null or empty input leaves an empty list.
        if (null != originalInfo && originalInfo.size() > 0) {
            originalContent.addAll(originalInfo);
        }
        List<String> filterContent = new ArrayList<>();
        if (null != filterInfo && filterInfo.size() > 0) {
            filterContent.addAll(filterInfo);
        }
        this.originalTypes = originalContent;
        this.selectedTypes = filterContent;

        // The adapter stores these exact lists and does not copy them.
        adapter = new TypeAdapter(originalContent, filterContent);
        adapter.setItemListener(new TypeItemListener() {
            @Override
            public void onItemClicked(String docType) {
                // Do nothing
            }

            @Override
            public void onItemCheckedChanged(String docType, boolean checked) {
                // Wraps the name to reuse the batch add and remove, then rebinds every visible row
                // so each checkbox again mirrors selectedItems. A duplicate add or an absent
                // remove only yields a failure Result, and that Result is not inspected.
                List<String> items = new ArrayList<>();
                items.add(docType);
                if (checked) {
                    adapter.addTypes(items);
                } else {
                    adapter.removeTypes(items);
                }

                // Refreshing of the check box
                adapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setHasFixedSize(true);

        // Setting of the search view
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String s) {
                // Each keystroke reruns the filter. Filter matches on a worker thread and
                // publishes on the main thread. Returning false leaves the SearchView's default
                // handling in place.
                adapter.getFilter().filter(s);
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning true marks the submit as handled by this listener.
                adapter.getFilter().filter(s);
                return true;
            }
        });

        // Building of the dialog
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(requireContext());
        dialogBuilder.setTitle(null);
        dialogBuilder.setView(rootView);
        dialogBuilder.setCancelable(false);
        // The null listeners only create the Apply and Reset buttons; their real handlers are
        // attached in onShow.
        dialogBuilder.setPositiveButton(StringResources.general_apply, null);
        dialogBuilder.setNeutralButton(StringResources.com_obtevia_xilnex_module_approval_reset, null);
        dialogBuilder.setNegativeButton(StringResources.general_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (null != listener) {
                    // Cancel reports onCancel and discards nothing, because the selection is only
                    // ever passed on through onApply.
                    listener.onCancel();
                }

                dismiss();
            }
        });
        dialogBuilder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (null != listener) {
                    listener.onCancel();
                }
            }
        });

        AlertDialog dialog = dialogBuilder.create();
        // getButton returns a button only after the dialog is shown, so both handlers are
        // installed here. Setting a button's own click listener also replaces AlertDialog's
        // automatic close, hence the explicit dismiss calls.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (null != listener) {
                            // Sends the adapter's live selection list, not a copy, no matter what
                            // search text is active.
                            listener.onApply(adapter.getSelectedTypes());
                        }

                        dismiss();
                    }
                });

                // Reset swaps in an empty selection and applies it. For example, [Invoice,
                // Receipt] becomes [] and onApply receives []. Without a listener the selection is
                // left as it is and the dialog just closes.
                dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != listener) {
                            adapter.clearSelection();
                            listener.onApply(adapter.getSelectedTypes());
                        }

                        dismiss();
                    }
                });
            }
        });

        return dialog;
    }

    public void setListener(TypeDialogListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps three lists. originalItems holds every name. visibleItems holds the rows shown now,
     * which is originalItems itself until a search narrows it. selectedItems holds the ticked
     * names, matched ignoring case. Positions always index visibleItems.
     */
    class TypeAdapter extends RecyclerView.Adapter<TypeAdapter.TypeViewHolder> implements Filterable {

        private List<String> originalItems;
        private List<String> selectedItems;
        private List<String> visibleItems;
        private TypeItemListener itemListener;

        TypeAdapter(@NonNull List<String> items, @Nullable List<String> selectedItems) {
            initLists(items, selectedItems);
        }

        private void initLists(@NonNull List<String> originalItems, @Nullable List<String> selectedItems) {
            // Null lists become empty ones, so later loops and size checks need no null guards.
            List<String> items = originalItems != null ? originalItems : new ArrayList<String>();
            List<String> selectedItemsList = selectedItems != null ? selectedItems : new ArrayList<String>();

            this.originalItems = items;
            // Every item shows at first. visibleItems and originalItems stay the same list object
            // until a filter result is published.
            this.visibleItems = items;
            this.selectedItems = selectedItemsList;
        }

        /**
         * Appends only a non-empty name that is not already selected, ignoring case. For example,
         * with [Invoice], adding "INVOICE" fails with a message while "Receipt" is appended.
         */
        public Result addType(String doctypeName) {
            if (TextUtils.isEmpty(doctypeName)) {
                return Result.failure("Invalid type");
            }

            if (indexOfSelected(doctypeName) >= 0) {
                String errorMsg = String.format("DocType '%s' already added", doctypeName);
                return Result.failure(errorMsg);
            } else {
                selectedItems.add(doctypeName);
            }
            return Result.success();
        }

        /**
         * Returns one Result per input, in input order, and keeps going after a failure.
         */
        public List<Result> addTypes(List<String> doctypeNames) {
            List<Result> results = new ArrayList<>();
            for (String doctypeName : doctypeNames) {
                Result result = addType(doctypeName);
                results.add(result);
            }

            return results;
        }

        public List<String> getSelectedTypes() {
            return selectedItems;
        }

        /**
         * Finds the first match ignoring case, or -1. For example, [Invoice, Receipt] with
         * "receipt" gives 1. A null or empty name always gives -1.
         */
        public int indexOfSelected(String doctypeName) {
            int index = -1;

            for (int i = 0; i < selectedItems.size(); i++) {
                String doctype = selectedItems.get(i);
                if (!TextUtils.isEmpty(doctypeName) && doctypeName.equalsIgnoreCase(doctype)) {
                    index = i;
                    break;
                }
            }

            return index;
        }

        @Override
        public void onBindViewHolder(@NonNull TypeViewHolder holder, int position) {
            // Reads from visibleItems, so the same position shows a different name once a search
            // narrows the list.
            String item = visibleItems.get(position);
            holder.bind(item);
        }

        @Override
        public TypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View mView = inflater.inflate(R.layout.com_obtevia_xilnex_module_approval_item_dialog_approval_list_selection_filter_type, parent, false);
            return new TypeViewHolder(mView);
        }

        /**
         * Fails for an empty or unselected name. Otherwise it removes only the first match
         * ignoring case, leaving any later duplicate from the preselected list.
         */
        public Result removeType(String doctypeName) {
            if (TextUtils.isEmpty(doctypeName)) {
                return Result.failure("Invalid type");
            }

            int index = indexOfSelected(doctypeName);
            if (index < 0) {
                String errorMsg = String.format("DocType '%s' already removed", doctypeName);
                return Result.failure(errorMsg);
            }

            // Searching of the item
            for (int i = 0; i < selectedItems.size(); i++) {
                String item = selectedItems.get(i);
                if (!TextUtils.isEmpty(item)
                        && !TextUtils.isEmpty(doctypeName)
                        && item.equalsIgnoreCase(doctypeName)) {
                    selectedItems.remove(i);
                    break;
                }
            }
            return Result.success();
        }

        public List<Result> removeTypes(List<String> items) {
            List<Result> results = new ArrayList<>();
            for (String item : items) {
                Result result = removeType(item);
                results.add(result);
            }
            return results;
        }

        /**
         * Assigns a new empty list instead of emptying the old one, so a list obtained earlier
         * from getSelectedTypes keeps its contents.
         */
        public void clearSelection() {
            this.selectedItems = new ArrayList<>();
        }

        public void setItemListener(TypeItemListener itemListener) {
            this.itemListener = itemListener;
        }

        @Override
        public int getItemCount() {
            // Counts the filtered rows, not the full list.
            return visibleItems == null ? 0 : visibleItems.size();
        }

        @Override
        public Filter getFilter() {
            // Each call builds a new Filter; the search listener calls this once per query.
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    // The query is trimmed, so "  order " and "order" behave the same. A null or
                    // blank query restores the full list object.
                    String key = constraint == null ? null : constraint.toString().trim();

                    List<String> finalList;
                    if (TextUtils.isEmpty(key)) {
                        finalList = originalItems;
                    } else {
                        finalList = new ArrayList<>();
                        for (String type : originalItems) {
                            // Matches substrings ignoring case and keeps the original order. For
                            // example, [Purchase Order, Stock Transfer, Sales Order] with "ORDER"
                            // gives [Purchase Order, Sales Order].
                            if (type.toLowerCase().contains(key.toLowerCase())) {
                                finalList.add(type);
                            }
                        }
                    }

                    FilterResults results = new FilterResults();
                    results.count = finalList.size();
                    results.values = finalList;
                    return results;
                }

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // Runs on the main thread. The cast holds because both branches of
                    // performFiltering store a List<String>. A full rebind is needed because
                    // positions now map to different names.
                    visibleItems = (List<String>) results.values;
                    notifyDataSetChanged();
                }
            };
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            // Each position gets its own view type, so a holder is recycled only for the same
            // position. After a search that position can carry a different name, which bind
            // handles by resetting the box first.
            return position;
        }

        class TypeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            private CheckBox checkBox;
            private TextView typeText;
            /**
             * Time of this row's last accepted click, read by the two-second debounce in onClick.
             */
            private long lastClickTime = 0;
            private String boundType;

            TypeViewHolder(@NonNull View itemView) {
                super(itemView);

                // Internal view
                checkBox = (CheckBox) itemView.findViewById(R.id.vSelectedButton);
                typeText = (TextView) itemView.findViewById(R.id.vType);

                // Setting of the actions
                itemView.setOnClickListener(this);
            }

            /**
             * Detaches the change listener before resetting and re-ticking the box, so those
             * programmatic changes are not reported as toggles. The listener is attached again at
             * the end.
             */
            void bind(String item) {
                boundType = item;

                // Preparation of the checkbox
                checkBox.setOnCheckedChangeListener(null);

                // Resetting of the state
                checkBox.setChecked(false);

                // Check the current selected check box from the selected list
                for (int i = 0; i < selectedItems.size(); i++) {
                    String selected = selectedItems.get(i);
                    // For example, a selected entry "invoice" ticks the row "Invoice". Empty
                    // selected entries never match.
                    if (!TextUtils.isEmpty(selected) && selected.equalsIgnoreCase(item)) {
                        checkBox.setChecked(true);
                        break;
                    }
                }

                // Rendering of the text
                typeText.setText(item);

                // Rendering of the checkbox
                if (selectedItems.size() > 0) {
                    // Searching of the checked item
                    for (String i : selectedItems) {
                        if (!TextUtils.isEmpty(i)) {
                            if (!TextUtils.isEmpty(item) && i.equalsIgnoreCase(item)) {
                                checkBox.setChecked(true);
                                break;
                            }
                        }
                    }
                }

                // Setting of the actions
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (null != itemListener) {
                            // Reports the name captured by this bind call. The dialog adds or
                            // removes it and then rebinds every visible row.
                            itemListener.onItemCheckedChanged(item, isChecked);
                        }
                    }
                });
            }

            @Override
            public void onClick(View v) {
                // Ignores clicks within 2000 ms of the last accepted one. For example, after 20000
                // ms is accepted, a click at 21999 is dropped and one at 22000 passes.
                if (SystemClock.elapsedRealtime() - lastClickTime < 2000) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                if (R.id.vSelectedButton == v.getId()) {
                    if (null != itemListener) {
                        itemListener.onItemClicked(boundType);
                    }
                }
            }
        }
    }

    /**
     * Row-level events sent from TypeViewHolder to the dialog.
     */
    public interface TypeItemListener {

        void onItemClicked(String docType);

        void onItemCheckedChanged(String docType, boolean isChecked);
    }

    /**
     * Host callbacks. onApply receives the adapter's selection list itself, or the new empty list
     * after Reset.
     */
    public interface TypeDialogListener {

        void onApply(@Nullable List<String> appliedItems);

        void onCancel();
    }
}
