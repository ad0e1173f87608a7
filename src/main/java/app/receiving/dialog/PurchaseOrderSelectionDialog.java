/*
 * Shows a searchable list of purchase orders passed in through fragment arguments and hands the
 * order a user picks to a registered listener. The caller builds the dialog with newInstance and
 * must call setListener before the fragment is created, or onCreate dismisses it. onCreateDialog
 * reads the list back and wires a SearchView to the adapter's Filter, which narrows the full list
 * into the filtered list the adapter displays. On a tap, each row's holder checks the order's
 * status, expiry and remaining quantities before calling the listener and dismissing. Any failed
 * check shows an alert and leaves the dialog open.
 */
package app.receiving.dialog;

import android.app.Dialog;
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obtevia.xilnex.minventory.R;
import app.util.DateUtils;
import app.common.LogTags;
import receiving.model.PurchaseOrder;
import receiving.model.PurchaseOrderLine;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PurchaseOrderSelectionDialog extends androidx.fragment.app.DialogFragment implements View.OnClickListener {

    private static final String TAG = LogTags.tag("PurchaseOrderListSelectionDialog");

    /**
     * Must be set through setListener before onCreate. Row clicks read it, and onCreate closes the
     * dialog when it is still null.
     */
    private PurchaseOrderSelectedListener listener;
    /**
     * Elapsed-realtime timestamp of the last accepted click. Starting at 0 lets the first click
     * through once the device has been up for more than two seconds.
     */
    private long lastClickTime = 0;

    /**
     * Stores the list in the arguments Bundle under the same key that onCreateDialog reads it
     * from. The listener is not part of the Bundle and has to be set separately.
     */
    public static PurchaseOrderSelectionDialog newInstance(ArrayList<PurchaseOrder> purchaseOrders) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("extra.purchaseOrderListSelection", purchaseOrders);

        PurchaseOrderSelectionDialog purchaseOrderListSelectionDialog = new PurchaseOrderSelectionDialog();
        purchaseOrderListSelectionDialog.setArguments(bundle);
        return purchaseOrderListSelectionDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener check comes before the argument check, so a dialog with no listener is
        // dismissed with a log and a toast rather than throwing, even if its arguments are missing
        // too.
        if (listener == null) {
            Log.e(TAG, "Resolve callback is required. To survive configuration changes, best to attach the callback in [Activity|Fragment]#onAttachFragment(fragment) callback by calling #setCallback(...)");
            Toast.makeText(getContext(), "Callback not attached", Toast.LENGTH_SHORT).show();
            dismiss();
            return;
        }

        // Without arguments onCreateDialog could not read the order list, so this fails early with
        // IllegalStateException.
        if (getArguments() == null) {
            throw new IllegalStateException();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View rootView = View.inflate(getContext(),
                R.layout.com_obtevia_xilnex_module_receiving_dialog_purchase_order_list_selection,
                null);
        ImageView closeButton = rootView.findViewById(R.id.vBtnClose);
        SearchView filterView = rootView.findViewById(R.id.vFilter);
        RecyclerView purchaseOrderList = rootView.findViewById(R.id.vRecyclerView);

        ArrayList<PurchaseOrder> purchaseOrders = getArguments().getParcelableArrayList("extra.purchaseOrderListSelection");
        // The adapter starts with the full list as both its source and its displayed list. A null
        // list shows zero rows through getItemCount.
        PurchaseOrderAdapter adapter = new PurchaseOrderAdapter(purchaseOrders);
        purchaseOrderList.setAdapter(adapter);
        purchaseOrderList.setLayoutManager(new LinearLayoutManager(getContext()));
        purchaseOrderList.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayout.VERTICAL));
        // Tells RecyclerView that content changes do not change its own size, so filter updates do
        // not re-measure the list view itself.
        purchaseOrderList.setHasFixedSize(true);

        closeButton.setOnClickListener(this);

        // Typing and submitting both run the same filter. The change handler returns false to
        // leave SearchView's own handling in place, while submit returns true to mark the query as
        // handled.
        filterView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String query) {
                adapter.getFilter().filter(query);
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                adapter.getFilter().filter(query);
                return true;
            }
        });

        // getActivity() is the builder context here, while the inflation above uses getContext().
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // No title is set: the inflated layout already holds the close button and the search
        // field, and the dialog wraps just that view.
        builder.setTitle(null);
        builder.setView(rootView);
        // Marks the AlertDialog itself as not cancelable, leaving the close button and a valid row
        // selection to dismiss it.
        builder.setCancelable(false);

        return builder.create();
    }

    @Override
    public void onClick(View v) {
        // Ignore repeated clicks within two seconds
        if ((SystemClock.elapsedRealtime() - lastClickTime) < 2000) {
            return;
        }

        // Only accepted clicks move the timestamp. A click at 10000 ms passes, and one at 11500 ms
        // (1500 ms later) is dropped. One at 12000 ms passes, because 2000 is not below 2000.
        lastClickTime = SystemClock.elapsedRealtime();
        // The close button is the only view given this listener, so other ids fall through without
        // effect.
        if (R.id.vBtnClose == v.getId()) {
            dismiss();
        }
    }

    /**
     * Receives the order chosen in a row after it passes the status, expiry and
     * receivable-quantity checks. It is called before the dialog is dismissed.
     */
    public interface PurchaseOrderSelectedListener {
        void onPurchaseOrderSelected(PurchaseOrder purchaseOrder);
    }

    public void setListener(PurchaseOrderSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the full list and the currently shown subset apart. Every position and count comes
     * from the subset, which the Filter below replaces.
     */
    class PurchaseOrderAdapter extends RecyclerView.Adapter<PurchaseOrderViewHolder>
            implements Filterable {

        private final ArrayList<PurchaseOrder> allOrders;
        /**
         * Starts as the same list object as allOrders, and points back to it whenever the query is
         * blank.
         */
        private ArrayList<PurchaseOrder> filteredOrders;

        PurchaseOrderAdapter(ArrayList<PurchaseOrder> orders) {
            this.allOrders = orders;
            this.filteredOrders = orders;
        }

        @Override
        public void onBindViewHolder(PurchaseOrderViewHolder holder, int position) {
            PurchaseOrder order = filteredOrders.get(position);
            holder.bind(order);
        }

        @Override
        public PurchaseOrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            View rootView = layoutInflater.inflate(R.layout.com_obtevia_xilnex_module_receiving_item_dialog_purchase_order_selection,
                    parent,
                    false);
            return new PurchaseOrderViewHolder(rootView);
        }

        @Override
        public int getItemCount() {
            return filteredOrders == null ? 0 : filteredOrders.size();
        }

        @Override
        public Filter getFilter() {
            // A new Filter is made on each call. android.widget.Filter runs performFiltering on a
            // worker thread and publishResults on the main thread, so only publishResults changes
            // the list the adapter reads.
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    // Surrounding spaces are trimmed, so a query of only spaces counts as empty
                    // and restores the full list.
                    String filterPattern = constraint == null ? null : constraint.toString().trim();
                    List<PurchaseOrder> filterList;

                    if (TextUtils.isEmpty(filterPattern)) {
                        filterList = allOrders;
                    } else {
                        filterList = new ArrayList<>();
                        for (PurchaseOrder order : allOrders) {
                            // Case-insensitive substring match on the vendor name, the id as text,
                            // or the status, with null names and statuses skipped. For example,
                            // "conf" matches status CONFIRMED, and "02" matches id 1024 through
                            // its text "1024".
                            if ((order.getVendorName() != null && order.getVendorName()
                                    .toLowerCase().contains(filterPattern.toLowerCase())) ||
                                    String.valueOf(order.getId()).toLowerCase().contains(filterPattern.toLowerCase()) ||
                                    (order.getStatus() != null && order.getStatus().toLowerCase()
                                            .contains(filterPattern.toLowerCase()))) {
                                filterList.add(order);
                            }
                        }
                    }

                    FilterResults results = new FilterResults();
                    results.count = filterList.size();
                    results.values = filterList;
                    return results;
                }

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // The cast holds because performFiltering stores an ArrayList in every case:
                    // either allOrders or a new list.
                    filteredOrders = (ArrayList<PurchaseOrder>) results.values;
                    // The whole list is redrawn because the filtered set can differ at any
                    // position.
                    notifyDataSetChanged();
                }
            };
        }
    }

    /**
     * Binds one order to a row and, on a tap, decides whether that order may be received before
     * passing it on.
     */
    class PurchaseOrderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView orderIdView;
        private TextView statusView;
        private TextView referenceView;
        private TextView vendorView;
        private View expiryContainer;
        private TextView expiryView;

        /**
         * The order last bound to this holder. bind replaces it when the holder is recycled, so a
         * tap acts on the order currently shown in that row.
         */
        private PurchaseOrder order;

        PurchaseOrderViewHolder(View itemView) {
            super(itemView);
            orderIdView = itemView.findViewById(R.id.vPurchaseOrderId);
            statusView = itemView.findViewById(R.id.vPurchaseOrderStatus);
            referenceView = itemView.findViewById(R.id.vReferencePONo);
            vendorView = itemView.findViewById(R.id.vVendorName);
            expiryContainer = itemView.findViewById(R.id.vExpiryDateView);
            expiryView = itemView.findViewById(R.id.vExpiryDate);
            itemView.setOnClickListener(this);
        }

        void bind(PurchaseOrder order) {
            this.order = order;
            // Shows the id with a PO# prefix, so id 1024 appears as PO#1024.
            String poIdText = "PO#" + order.getId();
            orderIdView.setText(poIdText);
            statusView.setText(order.getStatus());
            referenceView.setText(order.getReferencePoId());
            vendorView.setText(order.getVendorName());

            // Visibility and text are both reset on every bind, so a recycled row never keeps an
            // earlier order's expiry date.
            expiryContainer.setVisibility(order.getExpiryDate() != null ? View.VISIBLE : View.GONE);
            expiryView.setText(order.getExpiryDate() != null ?
                    "Expiry Date#" + DateUtils.formatDate(order.getExpiryDate()) : "");
        }

        @Override
        public void onClick(View view) {
            // Only CONFIRMED or PARTIALLY_RECEIVED, in any letter case, can be received. Any other
            // status, null included, goes to the alert in the else branch.
            if (("CONFIRMED".equalsIgnoreCase(order.getStatus()) || "PARTIALLY_RECEIVED".equalsIgnoreCase(order.getStatus()))) {
                // An order counts as expired only when its expiry falls before the start of today,
                // so one expiring today can still be picked. A null expiry never blocks.
                if (order.getExpiryDate() != null &&
                        order.getExpiryDate().compareTo(DateUtils.startOfDay(new Date())) < 0) {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(requireContext());
                    alertDialogBuilder.setMessage(getString(R.string.com_obtevia_xilnex_module_receiving_byDocumentType_warning_docIsExpired,
                            DateUtils.DateFormatter.format(order.getExpiryDate())));
                    alertDialogBuilder.setPositiveButton(R.string.general_dismiss, null);
                    alertDialogBuilder.setCancelable(true);
                    alertDialogBuilder.show();

                } else {
                    // Looks for at least one line with quantity still to receive. Quantity 10 with
                    // 7 received leaves 3 and qualifies, while 10 with 10 leaves 0 and does not.
                    // An order with no lines counts as having nothing receivable.
                    boolean hasReceivableItem = false;
                    for (PurchaseOrderLine line : order.getLines()) {
                        if (line.getQuantity() - line.getReceived() > 0) {
                            hasReceivableItem = true;
                            break;
                        }
                    }

                    if (!hasReceivableItem) {
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(requireContext());
                        alertDialogBuilder.setMessage(R.string.com_obtevia_xilnex_module_receiving_createWithNoReceivableItemError);
                        alertDialogBuilder.setPositiveButton(R.string.general_dismiss, null);
                        alertDialogBuilder.setCancelable(true);
                        alertDialogBuilder.show();
                    } else if (listener != null) {
                        listener.onPurchaseOrderSelected(order);
                        dismiss();
                    }
                }
            } else {
                // The message embeds the raw status, and String.format renders a null status as
                // the text null.
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(requireContext());
                alertDialogBuilder.setMessage(String.format("Cannot receive a purchase order with '%s' status.", order.getStatus()));
                alertDialogBuilder.setPositiveButton(R.string.general_dismiss, null);
                alertDialogBuilder.setCancelable(true);
                alertDialogBuilder.show();
            }
        }
    }
}
