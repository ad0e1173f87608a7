/*
 * Shows a dialog that cannot be cancelled by back press or outside touch, listing status names
 * with checkboxes and reporting the ticked ones to a host. newInstance packs the full list and the
 * preselected list into the arguments. onCreateDialog copies both into fresh lists, hands them to
 * StatusAdapter and wires Cancel and Apply buttons. Each checkbox toggle travels from
 * StatusViewHolder through StatusItemListener to the adapter, which adds or removes that name in
 * its selected list, so that list is the live selection. Apply passes that list to
 * StatusDialogListener.onApply and Cancel calls onCancel, each before the dialog closes; the
 * listener comes from the host context in onAttach or from setListener.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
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
 * Dialog that lets the user pick the approval statuses to filter by.
 */
public class StatusFilterDialog extends DialogFragment {

    /**
     * Assigned in onCreateDialog from the inflated layout and null before that.
     */
    private RecyclerView recyclerView;

    // Callbacks
    private StatusDialogListener listener;

    // Data
    private StatusAdapter adapter;
    /**
     * Both fields are replaced in onCreateDialog by the very list objects given to the adapter, so
     * selectedStatuses changes whenever the adapter adds or removes a name.
     */
    private List<String> originalStatuses = new ArrayList<>();
    private List<String> selectedStatuses = new ArrayList<>();

    /**
     * Creates a new instance of this <code>Dialog</code>
     *
     * @return this class instance
     */
    public static StatusFilterDialog newInstance(
            @NonNull ArrayList<String> originalInfo, @NonNull ArrayList<String> filterInfo) {
        Bundle args = new Bundle();
        StatusFilterDialog fragment = new StatusFilterDialog();
        // onCreateDialog reads these same two keys back; a key that is missing there reads as
        // null.
        args.putStringArrayList("extra.original.info", originalInfo);
        args.putStringArrayList("extra.filter.info", filterInfo);
        fragment.setArguments(args);
        // Together with setCancelable(false) on the builder, this leaves the buttons as the only
        // way to close the dialog.
        fragment.setCancelable(false);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host context implementing the interface becomes the listener automatically. Otherwise
        // setListener must supply one, or Apply and Cancel close the dialog without reporting
        // anything.
        if (context instanceof StatusDialogListener) {
            listener = (StatusDialogListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears whichever listener is set, including one given through setListener, so no
        // callback reaches a context that is no longer attached.
        listener = null;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        // Rendering of the view
        View rootView = LayoutInflater.from(getContext()).inflate(
                R.layout.com_obtevia_xilnex_module_approval_dialog_approval_list_selection_filter_status, null, false);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.vRecyclerView);

        // Relies on the arguments set by newInstance. A missing key gives null, which the checks
        // below turn into an empty list.
        ArrayList<String> originalInfo = getArguments().getStringArrayList("extra.original.info");
        ArrayList<String> filterInfo = getArguments().getStringArrayList("extra.filter.info");

        // Adapter initialisation
        List<String> originalItems = new ArrayList<>();
        // Copying into new lists keeps the adapter's edits away from the ArrayLists passed to
        // newInstance. A null or empty argument leaves an empty list.
        if (null != originalInfo && originalInfo.size() > 0) {
            originalItems.addAll(originalInfo);
        }
        List<String> filterItems = new ArrayList<>();
        if (null != filterInfo && filterInfo.size() > 0) {
            filterItems.addAll(filterInfo);
        }
        this.originalStatuses = originalItems;
        this.selectedStatuses = filterItems;

        // The adapter keeps these exact list objects and does not copy them, so its selection and
        // selectedStatuses are the same list.
        adapter = new StatusAdapter(originalItems, filterItems);
        adapter.setItemListener(new StatusItemListener() {
            @Override
            public void onItemClicked(String statusName) {
                // Do nothing
            }

            @Override
            public void onItemCheckedChanged(String statusName, boolean isChecked) {
                // Wraps the one name in a list to reuse the batch methods. addStatuses rejects a
                // name already present, ignoring case, and removeStatuses rejects one that is
                // absent. The Result list they return is not inspected here.
                List<String> items = new ArrayList<>();
                items.add(statusName);
                if (isChecked) {
                    adapter.addStatuses(items);
                } else {
                    adapter.removeStatuses(items);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setHasFixedSize(true);

        // Building of the dialog
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(requireContext());
        dialogBuilder.setTitle("Approval Status");
        dialogBuilder.setView(rootView);
        dialogBuilder.setCancelable(false);
        // The null listener only creates the Apply button; its real click handler is attached in
        // onShow below.
        dialogBuilder.setPositiveButton(StringResources.general_apply, null);
        dialogBuilder.setNegativeButton(StringResources.general_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                if (null != listener) {
                    // Reports cancellation before closing; ticks made while the dialog was open
                    // are not passed on.
                    listener.onCancel();
                }

                dismiss();
            }
        });

        AlertDialog dialog = dialogBuilder.create();
        // getButton returns the button only once the dialog is shown, so the handler is installed
        // in onShow. Setting the button's own click listener also replaces AlertDialog's automatic
        // close, which is why dismiss is called explicitly.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (null != listener) {
                            // Passes the adapter's live list rather than a copy. For example,
                            // preselected [Pending] plus ticking Approved gives [Pending,
                            // Approved], in the order the names were added.
                            listener.onApply(adapter.getSelectedStatuses());
                        }

                        dismiss();
                    }
                });
            }
        });

        return dialog;
    }

    public void setListener(StatusDialogListener listener) {
        this.listener = listener;
    }

    /**
     * Renders one row per name in originalItems and tracks ticked names in selectedItems. Names
     * are matched ignoring case, and selectedItems may hold names that have no row.
     */
    class StatusAdapter extends RecyclerView.Adapter<StatusAdapter.StatusViewHolder> {

        private List<String> originalItems;
        private List<String> selectedItems;
        private StatusItemListener itemListener;

        StatusAdapter(@NonNull List<String> items, @Nullable List<String> selectedItems) {
            initLists(items, selectedItems);
        }

        private void initLists(@NonNull List<String> originalItems, @Nullable List<String> selectedItems) {
            // Null lists become empty ones, so the later size checks and loops need no null
            // guards.
            List<String> items = originalItems != null ? originalItems : new ArrayList<String>();
            List<String> selectedItemsList = selectedItems != null ? selectedItems : new ArrayList<String>();

            this.originalItems = items;
            this.selectedItems = selectedItemsList;
        }

        /**
         * Appends only a non-empty name that is not already selected, ignoring case. For example,
         * with [Pending], adding "pending" fails with a message and changes nothing, while
         * "Approved" is appended.
         */
        public Result addStatus(String statusName) {
            if (TextUtils.isEmpty(statusName)) {
                return Result.failure("Invalid Status");
            }

            if (indexOfSelected(statusName) >= 0) {
                String errorMsg = String.format("Status '%s' already added", statusName);
                return Result.failure(errorMsg);
            } else {
                selectedItems.add(statusName);
            }
            return Result.success();
        }

        /**
         * Returns one Result per input name, in input order, and keeps going after a failure.
         */
        public List<Result> addStatuses(List<String> statusNames) {
            List<Result> results = new ArrayList<>();
            for (String statusName : statusNames) {
                Result result = addStatus(statusName);
                results.add(result);
            }

            return results;
        }

        public List<String> getSelectedStatuses() {
            return selectedItems;
        }

        /**
         * Scans for the first match ignoring case. For example, [Pending, Approved] with
         * "APPROVED" gives 1. A null or empty name never matches and gives -1.
         */
        public int indexOfSelected(String statusName) {
            int index = -1;

            for (int i = 0; i < selectedItems.size(); i++) {
                String status = selectedItems.get(i);
                if (!TextUtils.isEmpty(statusName) && statusName.equalsIgnoreCase(status)) {
                    index = i;
                    break;
                }
            }

            return index;
        }

        @Override
        public void onBindViewHolder(@NonNull StatusViewHolder holder, int position) {
            // The position indexes originalItems directly, so row order is the order of the full
            // list.
            String item = originalItems.get(position);
            holder.bind(item);
        }

        @Override
        public StatusViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View mView = inflater.inflate(R.layout.com_obtevia_xilnex_module_approval_item_dialog_approval_list_selection_filter_status, parent, false);
            return new StatusViewHolder(mView);
        }

        /**
         * Fails for an empty name or one that is not selected. Otherwise it removes only the first
         * match ignoring case, so a second copy that came in with the preselected list stays.
         */
        public Result removeStatus(String statusName) {
            if (TextUtils.isEmpty(statusName)) {
                return Result.failure("Invalid Status");
            }

            int index = indexOfSelected(statusName);
            if (index < 0) {
                String errorMsg = String.format("Status '%s' already removed", statusName);
                return Result.failure(errorMsg);
            }

            // Searching of the item
            for (int i = 0; i < selectedItems.size(); i++) {
                String item = selectedItems.get(i);
                if (!TextUtils.isEmpty(item)
                        && !TextUtils.isEmpty(statusName)
                        && item.equalsIgnoreCase(statusName)) {
                    selectedItems.remove(i);
                    break;
                }
            }
            return Result.success();
        }

        public List<Result> removeStatuses(List<String> items) {
            List<Result> results = new ArrayList<>();
            for (String item : items) {
                Result result = removeStatus(item);
                results.add(result);
            }
            return results;
        }

        public void setItemListener(StatusItemListener itemListener) {
            this.itemListener = itemListener;
        }

        @Override
        public int getItemCount() {
            return originalItems == null ? 0 : originalItems.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            // Giving each position its own view type means a holder is recycled only for the same
            // position, and therefore only for the same name.
            return position;
        }

        class StatusViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            private CheckBox checkBox;
            private TextView statusText;
            /**
             * Time of this row's last accepted click, read by the two-second debounce in onClick.
             */
            private long lastClickTime = 0;
            private String boundStatus;

            StatusViewHolder(@NonNull View itemView) {
                super(itemView);

                // Internal view
                checkBox = (CheckBox) itemView.findViewById(R.id.vSelectedButton);
                statusText = (TextView) itemView.findViewById(R.id.vStatus);

                // Setting of the actions
                itemView.setOnClickListener(this);
            }

            /**
             * The change listener is detached first, so the setChecked call below is not reported
             * as a user toggle, and is attached again at the end.
             */
            void bind(String item) {
                boundStatus = item;

                // Preparation of the checkbox
                checkBox.setOnCheckedChangeListener(null);

                // Rendering of the text
                statusText.setText(boundStatus);

                // Rendering of the checkbox
                if (selectedItems.size() > 0) {
                    // Searching of the checked item
                    for (String i : selectedItems) {
                        // Ticks the box when the bound name equals any non-empty selected entry,
                        // ignoring case. When nothing matches, the box keeps its current state.
                        if (!TextUtils.isEmpty(i)) {
                            if (!TextUtils.isEmpty(boundStatus) && boundStatus.equalsIgnoreCase(i)) {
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
                            // Reports the name captured by bind together with the new state; the
                            // dialog turns this into an add or a remove on selectedItems.
                            itemListener.onItemCheckedChanged(boundStatus, isChecked);
                        }
                    }
                });
            }

            @Override
            public void onClick(View v) {
                // Ignores clicks within 2000 ms of the last accepted one. For example, after a
                // click accepted at 10000 ms, one at 11500 is dropped and one at 12000 passes.
                // elapsedRealtime keeps counting through device sleep and is unaffected by clock
                // changes.
                if (SystemClock.elapsedRealtime() - lastClickTime < 2000) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                if (R.id.vSelectedButton == v.getId()) {
                    if (null != itemListener) {
                        itemListener.onItemClicked(boundStatus);
                    }
                }
            }
        }
    }

    /**
     * Row-level events sent from StatusViewHolder to the dialog.
     */
    public interface StatusItemListener {

        void onItemClicked(String statusName);

        void onItemCheckedChanged(String statusName, boolean isChecked);
    }

    /**
     * Host callbacks. onApply receives the adapter's selection list itself.
     */
    public interface StatusDialogListener {

        void onApply(@Nullable List<String> appliedItems);

        void onCancel();
    }
}
