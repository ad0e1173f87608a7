/*
 * Backs a RecyclerView list of purchase orders from which the user picks orders to receive. It
 * keeps three lists: allOrders as loaded by setOrders, visibleOrders as narrowed by filter, and
 * addedOrders as the picked set, matched by purchase order id and kept across setOrders and filter
 * calls. The status, record, reference number and date filters are stored by their setters but
 * take effect on the shown rows only when filter runs. Each row's checkbox shows whether its order
 * is in addedOrders. A user toggle is checked for status, expiry and receivable quantity before
 * the listener hears of it, and within this class only addOrder and removeOrder change the picked
 * set.
 */
package app.receiving.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DateUtils;
import com.obtevia.xilnex.minventory.R;
import app.res.StringResources;
import receiving.model.ReceivingRecord;
import app.session.result.Result;
import app.stock.model.PurchaseOrder;
import app.stock.model.PurchaseOrder.PurchaseOrderStatus;
import app.stock.model.StockLine;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PurchaseOrderAdapter extends RecyclerView.Adapter<PurchaseOrderAdapter.PurchaseOrderViewHolder>
{
    /**
     * Full list as last passed to setOrders, held by reference rather than copied; filter reads it
     * and never changes it.
     */
    private List<PurchaseOrder> allOrders;
    /**
     * The rows the RecyclerView shows: either the same list as allOrders or a new list built by
     * filter, and onBindViewHolder positions index into it.
     */
    private List<PurchaseOrder> visibleOrders;
    private PurchaseOrderListener listener;
    /**
     * Records whose getCode is compared with each order's vendor code in filter;
     * getDocTypeFilterIds derives ids from this same list.
     */
    private List<ReceivingRecord> docTypeFilters = new ArrayList<>();
    private List<String> referenceNoFilters = new ArrayList<>();
    private List<String> statusFilters = new ArrayList<>();
    /**
     * Bounds on the expected arrival date, in epoch milliseconds as compared with Date.getTime; a
     * value of zero or less turns that bound off.
     */
    private long dateFrom = 0;
    private long dateTo = 0;

    /**
     * Orders the user has picked, kept apart from allOrders so the picks survive reloading and
     * filtering; bind compares rows against it by id.
     */
    private final List<PurchaseOrder> addedOrders = new ArrayList<>();

    public PurchaseOrderAdapter()
    {
        resetOrders(null);
    }

    private void resetOrders(final List<PurchaseOrder> orders)
    {
        final List<PurchaseOrder> newOrders = orders == null ? new ArrayList<>() : orders;
        allOrders = newOrders;
        visibleOrders = newOrders;
    }

    /**
     * Refuses ids of zero or less and any id already picked, so the set holds at most one order
     * per id. No notify call is made, so rows already on screen keep their old checkbox state
     * until they are rebound.
     */
    public Result addOrder(PurchaseOrder order)
    {
        long documentId = order.getPurchaseOrderId();

        if (documentId <= 0) {
            return Result.failure("Invalid document ID");
        }

        if (indexOfOrder(documentId) >= 0) {
            return Result.failure(String.format("Document '%s' already added", documentId));
        }

        addedOrders.add(order);
        return Result.success();
    }

    /**
     * Returns one Result per input in the same order, successes included, so index i tells what
     * happened to orders.get(i). A repeated id within the input fails on its second add, because
     * each add updates addedOrders before the next check.
     */
    public List<Result> addOrders(List<PurchaseOrder> orders)
    {
        List<Result> errors = new ArrayList<>();

        for (PurchaseOrder order : orders) {
            final Result result = addOrder(order);
            errors.add(result);
        }

        return errors;
    }

    /**
     * Rebuilds visibleOrders from allOrders using the stored filters plus the keyword, and an
     * order is kept only when it passes every check. An empty filter list, or a bound of zero,
     * counts as a pass for that check.
     */
    public void filter(final String keyword)
    {
        final List<PurchaseOrder> filteredList = new ArrayList<>();
        boolean isEmptyFilters = statusFilters.size() <= 0
            && docTypeFilters.size() <= 0
            && referenceNoFilters.size() <= 0
            && dateFrom <= 0 && dateTo <= 0;

        // With no filters and a blank keyword, the full list is shown as it is and the loop is
        // skipped.
        if (isEmptyFilters && (keyword == null || keyword.trim().length() <= 0)) {
            this.visibleOrders = allOrders;
            notifyDataSetChanged();
            return;
        }

        for (PurchaseOrder order : allOrders) {

            //filter by status
            boolean isFoundStatus = statusFilters.size() > 0 ? false : true;
            for (String filterStatus : statusFilters) {
                if (filterStatus.equalsIgnoreCase(order.getStatus().toString())) {
                    isFoundStatus = true;
                    break;
                }
            }

            //filter by vendor code
            boolean isFoundDocType = docTypeFilters.size() > 0 ? false : true;
            for (ReceivingRecord filterDoctype : docTypeFilters) {
                // A match needs a non-empty vendor code equal, ignoring case, to the record's
                // code, so an order with no vendor code fails whenever any record is set.
                if (!TextUtils.isEmpty(order.getVendorCode()) && order.getVendorCode().toLowerCase().equalsIgnoreCase(filterDoctype.getCode().toLowerCase())) {
                    isFoundDocType = true;
                    break;
                }
            }

            //filter by reference no
            boolean isFoundReferenceNo = referenceNoFilters.size() > 0 ? false : true;
            for (String refNoFilter : referenceNoFilters) {
                // Reference numbers must match whole, ignoring case, not as substrings: filter
                // 'po-12' keeps 'PO-12' but not 'PO-123'.
                if (!TextUtils.isEmpty(order.getReferencePONo()) && order.getReferencePONo().toLowerCase().equalsIgnoreCase(refNoFilter.toLowerCase())) {
                    isFoundReferenceNo = true;
                    break;
                }
            }

            //filter by date
            boolean isFoundDate = false;
            // Both bounds are inclusive. An order with no expected arrival date fails whenever
            // either bound is set, but passes when neither is.
            if (dateFrom > 0 && dateTo > 0) {
                if (order.getExpectedDateOfArrivalValue() != null) {
                    long expectedArrivalDate = order.getExpectedDateOfArrivalValue().getTime();
                    isFoundDate = expectedArrivalDate >= dateFrom
                                && expectedArrivalDate <= dateTo;
                }
            } else if (dateFrom > 0) {
                isFoundDate = order.getExpectedDateOfArrivalValue() != null
                            && order.getExpectedDateOfArrivalValue().getTime() >= dateFrom;
            } else if (dateTo > 0) {
                isFoundDate = order.getExpectedDateOfArrivalValue() != null
                            && order.getExpectedDateOfArrivalValue().getTime() <= dateTo;
            } else {
                isFoundDate = true;
            }

            //filter by keyword
            boolean isFoundKeyword = keyword == null || keyword.trim().length() <= 0
                                   || order.getPurchaseOrderId() > 0L && String.valueOf(order.getPurchaseOrderId()).toLowerCase().contains(keyword.toLowerCase());

            // The keyword is matched, untrimmed, as a substring of the decimal id. Keyword '12'
            // keeps order 3124, while '12 ' keeps none because ids contain no spaces, and ids of
            // zero or less never match a non-blank keyword.
            if (isFoundKeyword && isFoundStatus && isFoundDocType && isFoundReferenceNo && isFoundDate) {
                filteredList.add(order);
            }
        }
        // Only visibleOrders is replaced, so allOrders stays whole and a later call with no
        // filters and a blank keyword restores it.
        this.visibleOrders = filteredList;
        notifyDataSetChanged();
    }

    /**
     * Returns the live picked list, not a copy, so changes made by the caller alter which rows
     * bind shows as checked.
     */
    public List<PurchaseOrder> getAddedOrders()
    {
        return addedOrders;
    }

    public long getDateFrom()
    {
        return dateFrom;
    }

    public long getDateTo()
    {
        return dateTo;
    }

    /**
     * Like the other filter getters, this returns the stored list itself; editing it changes the
     * next filter result without any notify call.
     */
    public List<String> getReferenceNoFilters()
    {
        return referenceNoFilters;
    }

    public List<String> getStatusFilters()
    {
        return statusFilters;
    }

    /**
     * Collects the ids of the record filters, skipping null entries and ids of zero or less, so an
     * empty result can mean either no filters or only such entries.
     */
    public List<Long> getDocTypeFilterIds()
    {
        List<Long> docTypeIds = new ArrayList<>();
        for (ReceivingRecord doctype : docTypeFilters) {
            if (doctype != null && doctype.getId() > 0) {
                docTypeIds.add(doctype.getId());
            }
        }
        return docTypeIds;
    }

    public List<ReceivingRecord> getDocTypeFilters()
    {
        return docTypeFilters;
    }

    public List<PurchaseOrder> getAllOrders()
    {
        return allOrders;
    }

    /**
     * Searches only the picked orders, not allOrders, and returns the first position whose id
     * matches, or -1.
     */
    public int indexOfOrder(long documentId)
    {
        for (int index = 0; index < addedOrders.size(); index++) {
            if (addedOrders.get(index).getPurchaseOrderId() == documentId) {
                return index;
            }
        }
        return -1;
    }

    @Override
    public void onBindViewHolder(@NonNull PurchaseOrderViewHolder holder, int position) {
        // Positions count into visibleOrders, which setOrders and filter each follow with a notify
        // call so the count stays in step.
        PurchaseOrder po = visibleOrders.get(position);
        holder.bind(po);
    }

    @NonNull
    @Override
    public PurchaseOrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.com_obtevia_xilnex_module_receiving_item_received_note_session_create_by_po, parent, false);
        return new PurchaseOrderViewHolder(view);
    }

    /**
     * Mirrors addOrder: an id of zero or less, or an id not in the picked set, gives a failure.
     * Success is returned once the id is found, even if remove, which goes by the order's
     * equality, takes nothing out.
     */
    public Result removeOrder(PurchaseOrder order)
    {
        long documentId = order.getPurchaseOrderId();

        if (documentId <= 0) {
            return Result.failure("Invalid document ID");
        }

        int exists = indexOfOrder(documentId);
        if (exists < 0) {
            return Result.failure(String.format("Document '%s' already added", documentId));
        }
        addedOrders.remove(order);
        return Result.success();
    }

    /**
     * One Result per input, in input order, as with addOrders.
     */
    public List<Result> removeOrders(List<PurchaseOrder> orders)
    {
        List<Result> errors = new ArrayList<>();
        for (PurchaseOrder order : orders) {
            final Result result = removeOrder(order);
            errors.add(result);
        }
        return errors;
    }

    public void setListener(PurchaseOrderListener listener)
    {
        this.listener = listener;
    }

    /**
     * Stores the bounds and notifies, but visibleOrders changes only when filter is next called;
     * pass zero to turn a bound off.
     */
    public void setDateRange(long dateFrom, long dateTo)
    {
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
        notifyDataSetChanged();
    }

    /**
     * A null list is replaced with an empty one so filter can call size safely, and an empty list
     * turns this check off. The list is kept by reference, and the shown rows change only at the
     * next filter call.
     */
    public void setReferenceNoFilters(List<String> referenceNoFilters)
    {
        if (referenceNoFilters == null) {
            referenceNoFilters = new ArrayList<>();
        }
        this.referenceNoFilters = referenceNoFilters;
        notifyDataSetChanged();
    }

    /**
     * Same null handling and deferred effect as setReferenceNoFilters.
     */
    public void setStatusFilters(List<String> statusFilters)
    {
        if (statusFilters == null) {
            statusFilters = new ArrayList<>();
        }
        this.statusFilters = statusFilters;
        notifyDataSetChanged();
    }

    /**
     * Same null handling and deferred effect as setReferenceNoFilters.
     */
    public void setDocTypeFilters(List<ReceivingRecord> docTypeFilters)
    {
        if (docTypeFilters == null) {
            docTypeFilters = new ArrayList<>();
        }
        this.docTypeFilters = docTypeFilters;
        notifyDataSetChanged();
    }

    /**
     * Replaces allOrders and shows the whole new list, dropping any filtered view while the picked
     * orders stay. A null list becomes empty.
     */
    public void setOrders(List<PurchaseOrder> orders)
    {
        resetOrders(orders);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount()
    {
        if (visibleOrders == null) {
            return 0;
        }
        return visibleOrders.size();
    }

    /**
     * Row for one purchase order. Rows are reused for other orders as the list scrolls, so bind
     * must reset every view state it sets.
     */
    class PurchaseOrderViewHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener, CompoundButton.OnCheckedChangeListener
    {
        private CheckBox checkBox;
        private TextView idText;
        private TextView docTypeText;
        private TextView dateText;
        private TextView vendorNameText;
        private TextView vendorCodeText;
        private TextView statusText;
        private TextView referenceNoText;
        private TextView expectedArrivalText;
        private View referenceNoView;
        private View expectedArrivalView;
        /**
         * The order last bound, read by both the check handler and the click handler.
         */
        private PurchaseOrder order;

        public PurchaseOrderViewHolder(View itemView)
        {
            super(itemView);
            checkBox = itemView.findViewById(R.id.vSelectedButton);
            idText = itemView.findViewById(R.id.vId);
            docTypeText = itemView.findViewById(R.id.vDocumentType);
            dateText = itemView.findViewById(R.id.vDate);
            vendorNameText = itemView.findViewById(R.id.vVendorName);
            vendorCodeText = itemView.findViewById(R.id.vVendorCode);
            statusText = itemView.findViewById(R.id.vStatus);
            referenceNoView = itemView.findViewById(R.id.vReferencePONoView);
            referenceNoText = itemView.findViewById(R.id.vReferencePONo);
            expectedArrivalView = itemView.findViewById(R.id.vExpectedArrivalDateView);
            expectedArrivalText = itemView.findViewById(R.id.vExpectedArrivalDate);
            checkBox.setOnCheckedChangeListener(this);
            itemView.setOnClickListener(this);
        }

        public void bind(PurchaseOrder order)
        {
            this.order = order;
            boolean selected = false;

            // Picked state is found by id, so a different PurchaseOrder instance with the same id
            // still shows as checked.
            if (addedOrders.size() > 0) {
                for (PurchaseOrder addedOrder : addedOrders) {
                    if (addedOrder.getPurchaseOrderId() == order.getPurchaseOrderId()) {
                        selected = true;
                        break;
                    }
                }
            }

            // The change handler is detached while the state is set, so binding does not run the
            // selection checks or call the listener.
            checkBox.setOnCheckedChangeListener(null);
            if (selected) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
            checkBox.setOnCheckedChangeListener(this);
            // Enabled state and full opacity are restored first, because a recycled row may still
            // carry the dimmed state of its previous order.
            checkBox.setEnabled(true);
            checkBox.setAlpha(1f);

            // Only confirmed or partially received orders can be ticked; any other status shows a
            // disabled checkbox at 30% opacity.
            if (!(PurchaseOrderStatus.PARTIALLY_RECEIVED == order.getStatus()
                || PurchaseOrderStatus.CONFIRMED == order.getStatus())) {
                checkBox.setEnabled(false);
                checkBox.setAlpha(0.3f);
            }

            // An id of zero shows ' - ' instead of '# 0'.
            idText.setText(order.getPurchaseOrderId() == 0 ? " - " : String.format("# %s", order.getPurchaseOrderId()));
            docTypeText.setText("Purchase Order");
            dateText.setText(order.getIssueDateValue() == null ? " - " : DateUtils.formatDate(order.getIssueDateValue()));
            vendorNameText.setText(TextUtils.isEmpty(order.getVendorName()) ? " - " : order.getVendorName());
            vendorCodeText.setText(TextUtils.isEmpty(order.getVendorCode()) ? " - " : order.getVendorCode());

            // A status other than these five leaves the status text empty.
            String status = "";
            if (PurchaseOrderStatus.CANCELLED == order.getStatus()) {
                status = "CANCELLED";
            } else if (PurchaseOrderStatus.CONFIRMED == order.getStatus()) {
                status = "CONFIRMED";
            } else if (PurchaseOrderStatus.COMPLETED == order.getStatus()) {
                status = "COMPLETED";
            } else if (PurchaseOrderStatus.SAVED == order.getStatus()) {
                status = "SAVED";
            } else if (PurchaseOrderStatus.PARTIALLY_RECEIVED == order.getStatus()) {
                status = "PARTIALLY RECEIVED";
            }
            statusText.setText(status);
            // An empty reference number or a missing arrival date hides its whole row rather than
            // showing a blank value.
            referenceNoView.setVisibility(TextUtils.isEmpty(order.getReferencePONo()) ? View.GONE : View.VISIBLE);
            referenceNoText.setText(TextUtils.isEmpty(order.getReferencePONo()) ? " " : order.getReferencePONo());
            expectedArrivalView.setVisibility(order.getExpectedDateOfArrivalValue() == null ? View.GONE : View.VISIBLE);
            expectedArrivalText.setText(order.getExpectedDateOfArrivalValue() == null ? " " : DateUtils.formatDate(order.getExpectedDateOfArrivalValue()));
        }

        /**
         * Runs on user toggles and on any setChecked call made while this handler is attached,
         * including its own resets to unchecked. Three checks run in order whether the box was
         * ticked or unticked, and each one shows a toast and unticks the box on failure. The
         * listener is told only when all three pass, and addedOrders is not touched here.
         */
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean checked)
        {
            //reject selection when the order is neither confirmed nor partially received
            if (!(PurchaseOrderStatus.CONFIRMED == order.getStatus()
                || PurchaseOrderStatus.PARTIALLY_RECEIVED == order.getStatus())) {
                Toast.makeText(
                    itemView.getContext(),
                    String.format("Cannot receive a purchase order with '%s' status.", order.getStatus().toString()),
                    Toast.LENGTH_LONG
                ).show();

                checkBox.setChecked(false);
                return;
            }

            // An order counts as expired only when its expiry date is before the start of today,
            // so one that expires today can still be picked.
            if (order.getPoExpiryDateValue() != null
                && order.getPoExpiryDateValue().compareTo(DateUtils.startOfDay(new Date())) < 0) {

                Toast.makeText(
                    itemView.getContext(),
                    itemView.getContext().getString(
                        StringResources
                            .com_obtevia_xilnex_module_receiving_byDocumentType_warning_docIsExpired,
                        DateUtils.DateFormatter.format(order.getPoExpiryDateValue())
                    ),
                    Toast.LENGTH_LONG
                ).show();

                checkBox.setChecked(false);
                return;
            }

            // Receivable means at least one line has quantity left. Entered 10 and received 4
            // leaves 6 and passes, while 10 and 10 leaves 0 and fails, and an order with no lines
            // fails.
            boolean isReceivable = false;
            List<StockLine> stockLines = order.getPoItems();
            for (StockLine stockLine : stockLines) {
                if (stockLine.getEnterQuantity() - stockLine.getTotalReceived() > 0) {
                    isReceivable = true;
                    break;
                }
            }

            if (!isReceivable) {
                Toast.makeText(
                    itemView.getContext(),
                    StringResources.com_obtevia_xilnex_module_receiving_createWithNoReceivableItemError,
                    Toast.LENGTH_LONG
                ).show();
                checkBox.setChecked(false);
                return;
            }

            // Without a listener, passing the checks has no effect beyond the checkbox itself.
            if (listener != null) {
                listener.onSelectionChanged(order, checked);
            }
        }

        @Override
        public void onClick(View view)
        {
            // A tap anywhere on the row reports the bound order and leaves the checkbox unchanged.
            if (listener != null) {
                listener.onOrderClicked(order);
            }
        }
    }

    /**
     * Row callbacks: selection changes that passed the checks, and taps on a row.
     */
    public interface PurchaseOrderListener {
        void onSelectionChanged(PurchaseOrder order, boolean selected);
        void onOrderClicked(PurchaseOrder order);
    }
}
