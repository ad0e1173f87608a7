/*
 * Shows a non-cancelable dialog with a checkbox list of reference PO numbers and reports the
 * chosen subset to a confirm listener. onCreateDialog copies the two argument lists (all numbers
 * and the currently selected numbers) into fresh lists and hands them to the inner adapter. The
 * adapter edits its selected list in place as boxes are toggled. Apply passes that selected list
 * to onApply, Reset empties it and then calls onApply, and Cancel calls onCancel; each button then
 * dismisses. Numbers are matched ignoring case, and the listener comes from the host context in
 * onAttach or from setConfirmListener.
 */
package app.receiving.receivednote.fragment;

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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obtevia.xilnex.minventory.R;
import app.res.StringResources;
import app.session.result.Result;

import java.util.ArrayList;
import java.util.List;

public class ReferencePoFilterDialog extends DialogFragment {

    /**
     * Receives onApply and onCancel. It is null when the host context does not implement the
     * interface and setConfirmListener was not called; the buttons then only dismiss.
     */
    private ReferencePoConfirmListener confirmListener;
    private List<String> originalInfo = new ArrayList<>();
    /**
     * Set in onCreateDialog to the same list instance the adapter edits as boxes toggle, until
     * Reset swaps the adapter's list for a new one.
     */
    private List<String> filterInfo = new ArrayList<>();
    private RecyclerView recyclerView;
    private ReferencePoAdapter adapter;

    /**
     * Packs both lists into the arguments bundle so they survive fragment re-creation.
     * onCreateDialog reads them back under the same two keys, so the keys must stay in step.
     * Either list may be null, which onCreateDialog treats as empty.
     */
    public static ReferencePoFilterDialog newInstance(ArrayList<String> originalInfo, ArrayList<String> filterInfo) {
        Bundle arguments = new Bundle();
        ReferencePoFilterDialog fragment = new ReferencePoFilterDialog();
        arguments.putStringArrayList("extra.original.info", originalInfo);
        arguments.putStringArrayList("extra.filter.info", filterInfo);
        fragment.setArguments(arguments);
        fragment.setShowsDialog(false);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // A host that implements the interface becomes the listener automatically; a listener set
        // earlier through setConfirmListener is overwritten only in that case.
        if (context instanceof ReferencePoConfirmListener) {
            confirmListener = (ReferencePoConfirmListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so button handlers never call back into a host that is gone. A listener set by
        // setConfirmListener is cleared too.
        confirmListener = null;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.com_obtevia_xilnex_module_receiving_dialog_received_note_selection_filter_reference_po, null, false);
        recyclerView = layout.findViewById(R.id.vRecyclerView);

        // getArguments() is used without a null check, so the dialog must be created through
        // newInstance.
        ArrayList<String> originalInfo = getArguments().getStringArrayList("extra.original.info");
        ArrayList<String> filterInfo = getArguments().getStringArrayList("extra.filter.info");
        // Copying into new lists means toggling boxes never changes the ArrayLists the caller
        // passed in.
        List<String> _originalInfo = new ArrayList<>();
        if (originalInfo != null && originalInfo.size() > 0) {
            _originalInfo.addAll(originalInfo);
        }
        List<String> _filterInfo = new ArrayList<>();
        if (filterInfo != null && filterInfo.size() > 0) {
            _filterInfo.addAll(filterInfo);
        }

        this.originalInfo = _originalInfo;
        this.filterInfo = _filterInfo;

        adapter = new ReferencePoAdapter(
                _originalInfo,
                _filterInfo
        );
        // Each toggle is wrapped in a one-element list for addAll or removeAll. The returned
        // Results are ignored, so a duplicate or empty number is silently skipped.
        adapter.setItemListener(new ReferencePoItemListener() {
            @Override
            public void onItemChecked(String data, boolean checked) {
                List<String> l = new ArrayList<>();
                l.add(data);
                if (checked) {
                    adapter.addAll(l);
                } else {
                    adapter.removeAll(l);
                }
            }

            @Override
            public void onItemClicked(String data) {

            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Draws a divider between the vertically stacked rows.
        recyclerView.addItemDecoration(new DividerItemDecoration(requireActivity(), LinearLayoutManager.VERTICAL));
        recyclerView.setHasFixedSize(true);

        AlertDialog.Builder dialogBuilder =
                new AlertDialog.Builder(requireActivity());
        dialogBuilder.setTitle(null);
        dialogBuilder.setView(layout);
        // Back presses and outside taps do not close the dialog; only the three buttons do.
        dialogBuilder.setCancelable(false);
        // The listeners here are null because the real handlers for Apply and Reset are attached
        // in onShow, where they replace AlertDialog's default click handling.
        dialogBuilder.setPositiveButton(StringResources.general_apply, null);
        dialogBuilder.setNeutralButton(StringResources.com_obtevia_xilnex_module_receiving_reset, null);
        // Cancel keeps the builder's handler: it calls onCancel and then dismisses, without
        // reporting the current selection.
        dialogBuilder.setNegativeButton(StringResources.general_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if(confirmListener != null){
                    confirmListener.onCancel();
                }
                dismiss();
            }
        });

        AlertDialog dialog = dialogBuilder.create();
        // getButton returns the buttons only once the dialog has been shown, so their click
        // handlers are installed here rather than on the builder.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (confirmListener != null) {
                            // Passes the adapter's live selected list, not a copy, so the listener
                            // holds the same object the adapter edits.
                            confirmListener.onApply(adapter.getSelected());
                        }
                        dismiss();
                    }
                });
                dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (confirmListener != null) {
                            // Reset replaces the selection with a new empty list, so onApply
                            // receives an empty list. With no listener nothing is cleared and the
                            // dialog just closes.
                            adapter.clearSelected();
                            confirmListener.onApply(adapter.getSelected());
                        }
                        dismiss();
                    }
                });
            }
        });

        return dialog;
    }

    public void setConfirmListener(ReferencePoConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    /**
     * Implemented by the host or supplied through setConfirmListener. onApply receives the
     * adapter's selected list, which is empty after Reset.
     */
    public interface ReferencePoConfirmListener {
        void onCancel();
        void onApply(List<String> filterInfo);
    }

    public interface ReferencePoItemListener{
        void onItemChecked(String data, boolean checked);
        void onItemClicked(String data);
    }

    /**
     * Binds one row per entry of items and checks rows whose text matches an entry of selected,
     * ignoring case. selected is the list handed in by onCreateDialog and is edited in place.
     */
    class ReferencePoAdapter extends RecyclerView.Adapter<ReferencePoAdapter.ReferencePoHolder> {

        private List<String> items; //original data from the parent of this adapter
        private List<String> selected;
        private ReferencePoItemListener itemListener;

        ReferencePoAdapter(List<String> items, List<String> selectedItems) {
            setLists(items, selectedItems);
        }

        private void setLists(List<String> items, List<String> selectedItems) {
            // Null lists become empty ones so getItemCount, indexOf and bind never see null.
            // Non-null lists are kept as the same instances, not copied.
            List<String> d = items != null ? items : new ArrayList<>();
            List<String> s = selectedItems != null ? selectedItems : new ArrayList<>();
            this.items = d;
            this.selected = s;
        }

        /**
         * Appends a number to selected unless it is empty or already present ignoring case. For
         * example, with selected ["PO1"], addItem("po1") fails and leaves one entry, while
         * addItem("PO2") makes it ["PO1","PO2"].
         */
        public Result addItem(String selectedItem) {
            if (TextUtils.isEmpty(selectedItem)) {
                return Result.failure("Invalid Reference Po No");
            }

            int idx = indexOf(selectedItem);
            if (idx >= 0) {
                return Result.failure(String.format("Reference Po No '%s' already added", selectedItem));
            }
            this.selected.add(selectedItem);
            return Result.success();
        }

        /**
         * Returns one Result per input, in input order; a failure for one item does not stop the
         * others.
         */
        public List<Result> addAll(List<String> selectedItems) {
            List<Result> results = new ArrayList<>();
            for (String item : selectedItems) {
                results.add(addItem(item));
            }
            return results;
        }
        public List<String> getSelected(){
            return selected;
        }

        /**
         * Searches selected linearly, ignoring case, and returns the first match or -1. An empty
         * query skips every element and so always yields -1. For example, with selected
         * ["PO1","po2"], indexOf("PO2") is 1 and indexOf("") is -1.
         */
        public int indexOf(String selectedItem) {
            int idx = -1;
            for (int i = 0; i < selected.size(); i++) {
                String item = selected.get(i);

                if (TextUtils.isEmpty(selectedItem)) {
                    continue;
                }
                if (selectedItem.equalsIgnoreCase(item)) {
                    idx = i;
                    break;
                }
            }
            return idx;
        }

        @Override
        public void onBindViewHolder(@NonNull ReferencePoHolder holder, int position) {
            holder.bind(items.get(position));
        }

        @NonNull
        @Override
        public ReferencePoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.com_obtevia_xilnex_module_receiving_item_dialog_received_note_selection_filter_reference_po, parent, false);
            return new ReferencePoHolder(layout);
        }

        public Result removeItem(String selectedItem) {
            if (TextUtils.isEmpty(selectedItem)) {
                return Result.failure("Invalid Reference Po No");
            }

            int idx = indexOf(selectedItem);
            if (idx < 0) {
                return Result.failure(String.format("Reference PO No '%s' already added", selectedItem));
            }
            // Removes only the first case-insensitive match, which is the same element indexOf
            // found.
            for (int i = 0; i < selected.size(); i++) {
                String item = selected.get(i);

                if (TextUtils.isEmpty(item)) {
                    continue;
                }

                if (TextUtils.isEmpty(selectedItem)) {
                    continue;
                }

                if (item.equalsIgnoreCase(selectedItem)) {
                    selected.remove(i);
                    break;
                }
            }
            return Result.success();
        }

        public List<Result> removeAll(List<String> selectedItems) {
            List<Result> results = new ArrayList<>();
            for (String item : selectedItems) {
                results.add(removeItem(item));
            }
            return results;
        }

        /**
         * Swaps in a new list instead of clearing the old one, so the fragment's filterInfo field
         * and any list earlier returned by getSelected keep their contents.
         */
        public void clearSelected(){
            this.selected = new ArrayList<>();
        }
        public void setItemListener(ReferencePoItemListener itemListener) {
            this.itemListener = itemListener;
        }

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }


        /**
         * Every position is its own view type, so a holder created for one position is only ever
         * bound to the item at that position.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        class ReferencePoHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            private CheckBox checkBox;
            private TextView textView;
            private String itemText;
            /**
             * Time of the last accepted click, from SystemClock.elapsedRealtime, used to throttle
             * onClick.
             */
            private long lastClickTime = 0;

            ReferencePoHolder(@NonNull View itemView) {
                super(itemView);
                this.checkBox = itemView.findViewById(R.id.vSelectedButton);
                this.textView = itemView.findViewById(R.id.vReferencePONo);
                itemView.setOnClickListener(this);
            }

            /**
             * Checks the box when itemText matches any selected entry ignoring case; empty entries
             * or an empty itemText never match.
             */
            void bind(String text) {
                this.itemText = text;
                // The old listener is removed first so that setChecked(true) below does not fire
                // onItemChecked and re-add an item already in selected. The new listener is
                // attached only after the box reflects the selection.
                this.checkBox.setOnCheckedChangeListener(null);
                this.textView.setText(this.itemText);

                if (selected.size() > 0) {
                    for (String selectedItem : selected) {
                        if (TextUtils.isEmpty(selectedItem)) {
                            continue;
                        }
                        if (TextUtils.isEmpty(this.itemText)) {
                            continue;
                        }
                        if (this.itemText.equalsIgnoreCase(selectedItem)) {
                            checkBox.setChecked(true);
                            break;
                        }
                    }
                }
                this.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (itemListener != null) {
                            itemListener.onItemChecked(itemText, isChecked);
                        }
                    }
                });
            }

            /**
             * For example, a click accepted at 10000 ms sets lastClickTime. One at 11500 ms is
             * ignored because 1500 < 2000, and one at 12100 ms is accepted again because 2100 ≥
             * 2000.
             */
            @Override
            public void onClick(View view) {
                // ignore repeated clicks within two seconds
                if (SystemClock.elapsedRealtime() - lastClickTime < 2000L) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                // Fires only when the clicked view carries the checkbox id, and the fragment's
                // onItemClicked does nothing.
                if (R.id.vSelectedButton == view.getId() && itemListener != null) {
                    itemListener.onItemClicked(this.itemText);
                }
            }
        }
    }
}
