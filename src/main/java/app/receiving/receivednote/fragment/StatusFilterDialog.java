/*
 * Presents a non-cancelable "PO Status" dialog that lists status values as checkboxes and hands
 * the ticked subset to a confirm listener. onCreateDialog copies the argument lists of all
 * statuses and currently selected statuses into new lists. The inner adapter shows one row per
 * status and edits the selected list in place as boxes toggle. Apply sends that list to onApply
 * and Cancel calls onCancel, and each then dismisses. Status text is compared ignoring case, and
 * the listener comes from a host context implementing the interface or from setConfirmListener.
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

public class StatusFilterDialog extends DialogFragment {

    /**
     * Left null when no listener was supplied; Apply and Cancel then simply close the dialog.
     */
    private StatusConfirmListener confirmListener;
    private List<String> originalInfo = new ArrayList<>();
    /**
     * Holds the same list instance as the adapter's selected list, so it reflects each toggle made
     * in the dialog.
     */
    private List<String> filterInfo = new ArrayList<>();
    private RecyclerView recyclerView;
    private StatusAdapter adapter;

    /**
     * Null lists are accepted and read back as empty. The bundle keys must match those read in
     * onCreateDialog.
     */
    public static StatusFilterDialog newInstance(ArrayList<String> originalInfo, ArrayList<String> filterInfo) {
        Bundle arguments = new Bundle();
        StatusFilterDialog fragment = new StatusFilterDialog();
        arguments.putStringArrayList("extra.original.info", originalInfo);
        arguments.putStringArrayList("extra.filter.info", filterInfo);
        fragment.setArguments(arguments);
        fragment.setShowsDialog(false);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Only a host that implements StatusConfirmListener is wired automatically; otherwise any
        // listener set through setConfirmListener stays.
        if (context instanceof StatusConfirmListener) {
            confirmListener = (StatusConfirmListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so no callback reaches a detached host.
        confirmListener = null;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.com_obtevia_xilnex_module_receiving_dialog_received_note_selection_filter_status, null, false);
        recyclerView = layout.findViewById(R.id.vRecyclerView);

        // Requires arguments from newInstance, since getArguments() is used without a null check.
        ArrayList<String> originalInfo = getArguments().getStringArrayList("extra.original.info");
        ArrayList<String> filterInfo = getArguments().getStringArrayList("extra.filter.info");
        // Fresh copies keep the adapter's edits away from the caller's lists, and a null or empty
        // argument yields an empty list.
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

        adapter = new StatusAdapter(
                _originalInfo,
                _filterInfo
        );
        // Turns each checkbox toggle into a one-element addAll or removeAll. Failures, such as
        // adding a status already selected, are discarded.
        adapter.setItemListener(new StatusItemListener() {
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
        recyclerView.addItemDecoration(new DividerItemDecoration(requireActivity(), LinearLayoutManager.VERTICAL));
        recyclerView.setHasFixedSize(true);

        AlertDialog.Builder dialogBuilder =
                new AlertDialog.Builder(requireActivity());
        dialogBuilder.setTitle("PO Status");
        dialogBuilder.setView(layout);
        // Only the buttons can close the dialog; back presses and outside taps are ignored.
        dialogBuilder.setCancelable(false);
        // Apply gets a null listener here and receives its real handler in onShow.
        dialogBuilder.setPositiveButton(StringResources.general_apply, null);
        // There are only Apply and Cancel, so the selection changes only through the checkboxes.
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
        // Buttons exist only after the dialog is shown, so the Apply handler is attached in onShow
        // through getButton.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (confirmListener != null) {
                            // Hands over the adapter's live list rather than a copy.
                            confirmListener.onApply(adapter.getSelected());
                        }
                        dismiss();
                    }
                });
            }
        });

        return dialog;
    }

    public void setConfirmListener(StatusConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    /**
     * onApply receives the adapter's selected list, and onCancel is called only from the Cancel
     * button.
     */
    public interface StatusConfirmListener {
        void onApply(List<String> filterInfo);
        void onCancel();
    }

    public interface StatusItemListener{
        void onItemChecked(String data, boolean checked);
        void onItemClicked(String data);
    }

    /**
     * Shows one row per status in items; rows whose text matches an entry of selected, ignoring
     * case, start checked.
     */
    class StatusAdapter extends RecyclerView.Adapter<StatusAdapter.StatusHolder> {

        private List<String> items; //original data from the parent of this adapter
        private List<String> selected;
        private StatusItemListener itemListener;

        StatusAdapter(List<String> items, List<String> selectedItems) {
            setLists(items, selectedItems);
        }

        private void setLists(List<String> items, List<String> selectedItems) {
            // Null inputs become empty lists. Non-null inputs are used as given, so edits to
            // selected reach the list passed in.
            List<String> d = items != null ? items : new ArrayList<>();
            List<String> s = selectedItems != null ? selectedItems : new ArrayList<>();
            this.items = d;
            this.selected = s;
        }

        /**
         * Fails on empty input or on a status already present in any letter case. For example,
         * with selected ["Open"], it rejects "OPEN" but appends "Closed".
         */
        public Result addItem(String selectedItem) {
            if (TextUtils.isEmpty(selectedItem)) {
                return Result.failure("Invalid Status");
            }

            int idx = indexOf(selectedItem);
            if (idx >= 0) {
                return Result.failure(String.format("Status '%s' already added", selectedItem));
            }
            this.selected.add(selectedItem);
            return Result.success();
        }

        /**
         * Collects a Result per item in order, without stopping at the first failure.
         */
        public List<Result> addAll(List<String> selectedItems) {
            List<Result> results = new ArrayList<>();
            for (String item : selectedItems) {
                results.add(addItem(item));
            }
            return results;
        }
        /**
         * Returns the internal list itself, so later toggles change what a caller holds.
         */
        public List<String> getSelected(){
            return selected;
        }

        /**
         * Returns the first index whose entry equals the query ignoring case, else -1. An empty
         * query skips every entry. For example, ["Open","Closed"] gives 1 for "closed" and -1 for
         * "".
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
        public void onBindViewHolder(@NonNull StatusHolder holder, int position) {
            holder.bind(items.get(position));
        }

        @NonNull
        @Override
        public StatusHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.com_obtevia_xilnex_module_receiving_item_dialog_received_note_selection_filter_status, parent, false);
            return new StatusHolder(layout);
        }

        public Result removeItem(String selectedItem) {
            if (TextUtils.isEmpty(selectedItem)) {
                return Result.failure("Invalid Status");
            }

            int idx = indexOf(selectedItem);
            if (idx < 0) {
                return Result.failure(String.format("Status '%s' already added", selectedItem));
            }
            // Deletes just the first case-insensitive match, which exists because indexOf returned
            // at least zero.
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

        public void setItemListener(StatusItemListener itemListener) {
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
         * Giving each position its own view type means a holder is only ever bound to the same
         * position.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        class StatusHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            private CheckBox checkBox;
            private TextView textView;
            private String itemText;
            /**
             * Starts at 0, so the first click passes whenever elapsedRealtime is at least 2000 ms.
             */
            private long lastClickTime = 0;

            StatusHolder(@NonNull View itemView) {
                super(itemView);
                this.checkBox = itemView.findViewById(R.id.vSelectedButton);
                this.textView = itemView.findViewById(R.id.vStatus);
                itemView.setOnClickListener(this);
            }

            /**
             * The checkbox listener is detached while the text and check state are applied, so the
             * call to setChecked(true) does not report a toggle and re-add the status.
             */
            void bind(String text) {
                this.itemText = text;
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
             * With the two-second window, clicks at 5000 ms and 6200 ms yield one accepted click.
             * A third at 7100 ms is accepted because 2100 ≥ 2000.
             */
            @Override
            public void onClick(View view) {
                // ignore repeated clicks within two seconds
                if (SystemClock.elapsedRealtime() - lastClickTime < 2000L) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                // The fragment's onItemClicked is empty, so an accepted click has no further
                // effect.
                if (R.id.vSelectedButton == view.getId() && itemListener != null) {
                    itemListener.onItemClicked(this.itemText);
                }
            }
        }
    }
}
