/*
 * RecyclerView adapter for a list of purchase returns. Each row shows one PurchaseReturn's local
 * id, creation date, document number, vendor code, a total and a colored status label. updateItems
 * swaps the list, replaces null with an empty list, and redraws every row. Each holder reads its
 * three status colors from the theme once, when it is created, and bind picks one by return type
 * code. Row clicks go to the optional listener with the bound return.
 */
package c.f.f.c.e.k.ui.adapters;

import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.cache.session.Account;
import app.cache.session.SessionManager;
import com.obtevia.xilnex.minventory.R;
import app.purchasereturn.data.PurchaseReturn;

import app.util.DateUtils;
import app.core.util.NumberFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PurchaseReturnListingAdapter extends RecyclerView.Adapter<PurchaseReturnListingAdapter.ListingViewHolder> {

    public interface ListingClickListener {
        void onItemClicked(PurchaseReturn item);
    }

    private List<PurchaseReturn> items;
    private ListingClickListener clickListener;

    public PurchaseReturnListingAdapter() {
        assignItems(null);
    }

    private void assignItems(List<PurchaseReturn> items) {
        if (items == null) {
            items = new ArrayList<>();
        }
        // Never null after this, which lets getItemCount return items.size() without a check.
        this.items = items;
    }

    @Override
    public ListingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.com_obtevia_xilnex_module_purchasereturn_item_purchase_return_listing, parent, false);
        return new ListingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ListingViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setClickListener(ListingClickListener listener) {
        this.clickListener = listener;
    }

    public void updateItems(List<PurchaseReturn> items) {
        assignItems(items);
        notifyDataSetChanged();
    }

    class ListingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private PurchaseReturn item;
        private TextView idView;
        private TextView vendorNameView;
        private TextView invoiceNoView;
        private TextView dateView;
        private TextView totalValueView;
        private TextView statusView;
        private int positiveColor;
        private int negativeColor;
        private int neutralColor;

        public ListingViewHolder(View itemView) {
            super(itemView);
            // The holder handles its own clicks and passes on whichever return was bound most
            // recently.
            itemView.setOnClickListener(this);

            idView = itemView.findViewById(R.id.vId);
            dateView = itemView.findViewById(R.id.vDate);
            invoiceNoView = itemView.findViewById(R.id.vInvoiceNo);
            vendorNameView = itemView.findViewById(R.id.vVendorName);
            totalValueView = itemView.findViewById(R.id.vTotalValue);

            //bind status
            statusView = itemView.findViewById(R.id.vStatus);
            TypedValue typedValue = new TypedValue();
            // Reads three theme color attributes into one TypedArray. Indexes 0, 1 and 2 in the
            // getColor calls follow this array's order, so reordering only one side swaps the
            // colors.
            TypedArray typedArray = itemView.getContext().obtainStyledAttributes(
                    typedValue.data,
                    new int[]{
                            R.attr.colorPositive,
                            R.attr.colorNegative,
                            R.attr.colorNeutral
                    }
            );
            // Each color falls back to a fixed resource color when the theme does not define the
            // attribute.
            positiveColor = typedArray.getColor(0,
                    ContextCompat.getColor(itemView.getContext(), R.color.green_A400));
            negativeColor = typedArray.getColor(1,
                    ContextCompat.getColor(itemView.getContext(), R.color.red_400));
            neutralColor = typedArray.getColor(2,
                    ContextCompat.getColor(itemView.getContext(), R.color.colorOnPrimary));
            // Android requires the TypedArray to be recycled once the colors are read; the
            // resolved ints stay in the fields for every later bind.
            typedArray.recycle();
        }

        public void bind(PurchaseReturn item) {
            this.item = item;

            // Missing fields show a dash: a null id gives "-" while id 42 gives "# 42", and null
            // dates or empty document numbers and vendor codes give " - ".
            idView.setText(item.getLocalId() == null ? "-" :
                    String.format("# %s", item.getLocalId()));
            dateView.setText(item.getCreatedDate() == null ? " - " :
                    DateUtils.DateFormatter.format(item.getCreatedDate()));
            invoiceNoView.setText(TextUtils.isEmpty(item.getDocumentNo()) ? " - " : item.getDocumentNo());
            vendorNameView.setText(TextUtils.isEmpty(item.getVendorCodeValue()) ?
                    " - " : item.getVendorCodeValue());

            //based on session account decimal point
            Account currAcc = Objects.requireNonNull(SessionManager.getInstance().getCurrentAccount());
            // requireNonNull above throws a NullPointerException when the session has no current
            // account; the quantity decimal setting, with fallback 0, formats the total.
            int decimalPoint = currAcc
                    .getCustomFieldValue("receivingQuantityDecimalPoint", 0).intValue();

            // A positive net amount is shown as the total; a net amount of 0 or -5 falls back to
            // calculateTotalQuantity() instead.
            double total = item.getNetAmountValue() > 0 ?
                    item.getNetAmountValue() : item.calculateTotalQuantity();
            String totalAsCurrency = NumberFormatter.format(total, decimalPoint);
            totalValueView.setText(totalAsCurrency);

            statusView.setText(PurchaseReturn.statusLabel(item.getReturnTypeCode()));
            // Return type code 3 is colored negative, 2 positive and any other code neutral; the
            // color is set on every bind so recycled rows don't keep an earlier color.
            if (item.getReturnTypeCode() == 3) {
                statusView.setTextColor(negativeColor);
            } else if (item.getReturnTypeCode() == 2) {
                statusView.setTextColor(positiveColor);
            } else {
                statusView.setTextColor(neutralColor);
            }
        }

        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                clickListener.onItemClicked(item);
            }
        }
    }
}
