/*
 * Lists basket items for editing received quantities, one row each, with a quantity selector whose
 * maximum can be capped. The adapter holds settings fixed at construction: whether rows without a
 * quantity still show their data, read-only mode, a value cap, and an optional markup percentage
 * and rounding code that widen that cap. Each holder binds one BasketItem, derives its labels,
 * cost and allowed maximum, and forwards quantity changes and taps to OnReceiveItemEditListener.
 * The quantity listener is attached when a row enters the window and removed when it leaves, so
 * change callbacks come only from attached rows.
 */
package receiving.listing.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.cache.session.Account;
import app.cache.session.SessionManager;
import app.item.StockType;
import com.obtevia.xilnex.minventory.R;
import app.receiving.model.BasketItem;

import app.util.DateUtils;
import app.core.util.NumberFormatter;

import com.obtevia.design.widget.QuantitySelectorView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class ReceiveItemEditAdapter extends RecyclerView.Adapter<ReceiveItemEditAdapter.ReceiveItemEditViewHolder> {

    /**
     * Never null; replaceItems stores the caller's list without copying it.
     */
    private List<BasketItem> items;
    private boolean showAllItems = false;
    private boolean readOnly = false;
    /***
     * With this value we can restrict the max value user can input
     */
    private double maxQuantity;
    /**
     * Percentage added on top of the cap, for example 10 for ten percent; null, zero or a negative
     * value means no markup.
     */
    private Double markupPercent = null;
    /**
     * Only 1 (round the marked-up cap up) and 2 (round it down) are acted on; null or any other
     * value leaves the cap unrounded.
     */
    private Integer roundingMode = null;
    private OnReceiveItemEditListener listener;

    /**
     * All settings stay fixed for the adapter's life; only the item list can be replaced later.
     */
    public ReceiveItemEditAdapter(OnReceiveItemEditListener listener, boolean showAll, boolean turnOnConstraintControl, Double markupPercent, Integer roundingMode, boolean readOnly, double restrictItemMaxQuantity) {
        this.listener = listener;
        this.showAllItems = showAll;
        this.markupPercent = markupPercent;
        this.roundingMode = roundingMode;
        this.readOnly = readOnly;
        this.maxQuantity = restrictItemMaxQuantity;
        setItems(null);
    }

    private void setItems(List<BasketItem> items) {
        if (items == null) {
            items = new ArrayList<>();
        }
        this.items = items;
    }

    public boolean isReadOnly() {
        return this.readOnly;
    }

    @Override
    public void onBindViewHolder(ReceiveItemEditViewHolder holder, int position) {
        // Unless all items are shown, only items with a quantity are bound with their data
        if (!showAllItems) {
            // A null entry, or one with a quantity of zero or less, is bound as null. The row then
            // shows dashes and a zero quantity but still keeps its position.
            if (this.items.get(position) != null && this.items.get(position).getWeightAmount() > 0) {
                holder.bind(this.items.get(position), showAllItems);
            } else {
                holder.bind(null, showAllItems);
            }
        } else {
            holder.bind(this.items.get(position), showAllItems);
        }
    }

    @Override
    public ReceiveItemEditViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.com_obtevia_xilnex_module_receiving_item_receiving_receive_item_edit, parent, false);
        return new ReceiveItemEditViewHolder(view);
    }

    /**
     * Pairs with onViewDetachedFromWindow, so a holder's value listener is set only while its view
     * is attached.
     */
    @Override
    public void onViewAttachedToWindow(ReceiveItemEditViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        holder.attachListener();
    }

    @Override
    public void onViewDetachedFromWindow(ReceiveItemEditViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.detachListener();
    }

    /**
     * Full refresh, since the new list can differ in size and order.
     */
    public void replaceItems(List<BasketItem> items) {
        setItems(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * onItemValueChanged receives the row view, the bound item, the new value and the previous
     * value, in that order.
     */
    public interface OnReceiveItemEditListener {
        void onItemClick(View view, BasketItem basketItem);
        void onItemValueChanged(View view, BasketItem basketItem, double toValue, double fromValue);
    }

    class ReceiveItemEditViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private BasketItem item;
        private TextView nameText;
        private TextView lookupText;
        private TextView barcodeText;
        private TextView uomText;
        private TextView costText;
        private TextView cellText;
        private View batchView;
        private TextView batchNoText;
        private TextView batchRemarkText;
        private TextView addedQtyText;
        private QuantitySelectorView addedQtyView;
        private Account account;
        /**
         * Read once when the holder is created, so a holder keeps the decimal setting it started
         * with.
         */
        private int decimalPoints;

        /**
         * Forwards each selector change with the row's root view and the item bound at that
         * moment, which is null for placeholder rows.
         */
        private QuantitySelectorView.OnValueChangeListener quantityListener = new QuantitySelectorView.OnValueChangeListener() {
            @Override
            public void onValueChanged(QuantitySelectorView view, double value, double oldValue) {
                if (listener != null) {
                    listener.onItemValueChanged(itemView, item, value, oldValue);
                }
            }
        };

        private ReceiveItemEditViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);

            nameText = itemView.findViewById(R.id.vItemName);
            lookupText = itemView.findViewById(R.id.vItemLookup);
            barcodeText = itemView.findViewById(R.id.vItemBarcodeOrSerialNo);
            uomText = itemView.findViewById(R.id.vItemUOM);
            costText = itemView.findViewById(R.id.vCost);
            cellText = itemView.findViewById(R.id.vCellName);
            batchView = itemView.findViewById(R.id.vBatchControlView);
            batchNoText = itemView.findViewById(R.id.vBatchNoAndExpiryDate);
            batchRemarkText = itemView.findViewById(R.id.vBatchRemark);
            addedQtyText = itemView.findViewById(R.id.vAddedQty);
            addedQtyView = itemView.findViewById(R.id.vAddedQtyView);

            // With no current account, the next line throws NullPointerException.
            account = SessionManager.getInstance().getCurrentAccount();
            decimalPoints = account.getCustomFieldValue("receivingQuantityDecimalPoint", 0);
            addedQtyView.setMaximumFractionDigits(decimalPoints);
        }

        private void attachListener() {
            addedQtyView.setOnValueChangeListener(quantityListener);
        }

        private void detachListener() {
            addedQtyView.setOnValueChangeListener(null);
        }

        public void bind(BasketItem item, boolean showAllItems) {
            this.item = item;
            // Price decimals are read again on every bind, unlike the quantity decimals kept in
            // the holder.
            int priceScale = account.
                    getCustomFieldValue("receivingPriceDecimalPoint", 0);
            // These resets run on every bind because holders are reused; the read-only check at
            // the end turns editing back off where needed.
            addedQtyText.setVisibility(View.GONE);
            addedQtyView.setTouchEditable(true);
            addedQtyView.setMinValue(1.0d);
            /***
             * With below code we can restrict the quantity input from user
             */
            if (item != null && ReceiveItemEditAdapter.this.maxQuantity > 0) {
                if (item.getUnitPriceValue() > 1) {
                    double maxQty = ReceiveItemEditAdapter.this.maxQuantity / item.getUnitPriceValue();
                    addedQtyView.setMaxValue(Math.abs(maxQty));
                } else {
                    addedQtyView.setMaxValue(Math.abs(ReceiveItemEditAdapter.this.maxQuantity));
                }
            }

            /**
             * 先对每个商品算出正常可以输入的最大数
             * 1. 再根据设置，将可输入数量进行加价百分比的输入
             * 2. 将新的数量进行rounding模式，转成最大值
             */
            if (item != null && ReceiveItemEditAdapter.this.maxQuantity > 0 &&
                    ReceiveItemEditAdapter.this.markupPercent != null &&
                ReceiveItemEditAdapter.this.markupPercent > 0) {
                // When a markup is set, this overrides the maximum set just above. Example: a cap
                // of 100 and a unit price value of 12 give 8.333..., which times 110 with the
                // point moved two places left is 9.1666.... Rounding code 1 makes that 10, code 2
                // makes it 9, and no code keeps 9.1666....
                if (item.getUnitPriceValue() > 1) {
                    double maxQty = ReceiveItemEditAdapter.this.maxQuantity / item.getUnitPriceValue();
                    // Multiplying by markup + 100 and moving the point two places left scales the
                    // value by (100 + markup) / 100, with the BigDecimal steps done exactly.
                    maxQty = BigDecimal.valueOf(maxQty).multiply(BigDecimal.valueOf(ReceiveItemEditAdapter.this.markupPercent + 100)).movePointLeft(2).doubleValue();

                    if (ReceiveItemEditAdapter.this.roundingMode != null && 1 == ReceiveItemEditAdapter.this.roundingMode) {
                        // new BigDecimal(double) takes the double's exact binary value before it
                        // is rounded to a whole number.
                        BigDecimal bigDecimal = new BigDecimal(maxQty);
                        bigDecimal = bigDecimal.setScale(0, RoundingMode.UP);
                        maxQty = bigDecimal.doubleValue();
                    } else if (ReceiveItemEditAdapter.this.roundingMode != null && 2 == ReceiveItemEditAdapter.this.roundingMode) {
                        BigDecimal bigDecimal = new BigDecimal(maxQty);
                        bigDecimal = bigDecimal.setScale(0, RoundingMode.DOWN);
                        maxQty = bigDecimal.doubleValue();
                    }
                    addedQtyView.setMaxValue(Math.abs(maxQty));
                } else {
                    // Same steps without the division: a cap of 100 with a markup of 10 becomes
                    // 110, which both rounding codes leave at 110.
                    double maxQty = ReceiveItemEditAdapter.this.maxQuantity;
                    maxQty = BigDecimal.valueOf(maxQty).multiply(BigDecimal.valueOf(ReceiveItemEditAdapter.this.markupPercent + 100)).movePointLeft(2).doubleValue();

                    if (ReceiveItemEditAdapter.this.roundingMode != null && 1 == ReceiveItemEditAdapter.this.roundingMode) {
                        BigDecimal bigDecimal = new BigDecimal(maxQty);
                        bigDecimal = bigDecimal.setScale(0, RoundingMode.UP);
                        maxQty = bigDecimal.doubleValue();
                    } else if (ReceiveItemEditAdapter.this.roundingMode != null && 2 == ReceiveItemEditAdapter.this.roundingMode) {
                        BigDecimal bigDecimal = new BigDecimal(maxQty);
                        bigDecimal = bigDecimal.setScale(0, RoundingMode.DOWN);
                        maxQty = bigDecimal.doubleValue();
                    }

                    addedQtyView.setMaxValue(Math.abs(maxQty));
                }


            }
            // Placeholder row: text fields show dashes, the cost is blank and the quantity is
            // zero, and the return skips all the item-specific steps below.
            if (this.item == null) {
                nameText.setText(" - ");
                lookupText.setText(" - ");
                barcodeText.setText(" - ");
                uomText.setText(" - ");
                costText.setText("");
                cellText.setText(" - ");
                addedQtyText.setText(NumberFormatter.format(0, decimalPoints));
                addedQtyView.setCurrentValue(0);
                return;
            }
            nameText.setText(item.getFullName() == null ? "" :
                    item.getFullName());
            // Shown when either line1 or name has text. The text prefers line1, then the name with
            // the code in brackets (name A and code B give A(B)), then the name alone.
            barcodeText.setVisibility(!TextUtils.isEmpty(item.getLine1()) || !TextUtils.isEmpty(item.getName()) ?
                    View.VISIBLE : View.GONE);
            barcodeText.setText(!TextUtils.isEmpty(item.getLine1()) ?
                    item.getLine1() :
                    !TextUtils.isEmpty(item.getName()) && !TextUtils.isEmpty(item.getCode()) ?
                            item.getName() + "(" + item.getCode() + ")" :
                            !TextUtils.isEmpty(item.getName()) ?
                                    item.getName() : "");
            uomText.setVisibility(!TextUtils.isEmpty(item.getRemarkLabel()) ?
                    View.VISIBLE : View.GONE);
            // The UOM line is the remark label followed by the unit price value in brackets, and
            // it is hidden when the label is empty.
            String uomStr = !TextUtils.isEmpty(item.getRemarkLabel()) ?
                    item.getRemarkLabel() + " (" + item.getUnitPriceValue() + ")" : "";
            uomText.setText(uomStr);
            // The cost line is the unit cost from getTaxAmount, followed in brackets by that cost
            // times the quantity times the unit price value. For example, 2.5 at quantity 4 with a
            // unit price value of 12 gives a total of 120.
            double price = item.getTaxAmount();
            double qty = item.getWeightAmount();
            BigDecimal bqty = new BigDecimal(qty);
            BigDecimal bprice = new BigDecimal(price);
            BigDecimal bunit = new BigDecimal(item.getUnitPriceValue());
            double totalPrice = bprice.multiply(bqty.multiply(bunit)).doubleValue();
            StringBuilder builder = new StringBuilder();
            builder.append(NumberFormatter.format(price, priceScale));
            builder.append(" ");
            builder.append("(");
            builder.append(NumberFormatter.format(totalPrice, priceScale));
            builder.append(")");
            costText.setText(builder.toString());
            // The text is always set, but it is hidden unless the current account has the
            // AllowCostView access.
            costText.setVisibility(SessionManager.getInstance().
                    getCurrentAccount().
                    hasAccess("AllowCostView") ? View.VISIBLE : View.GONE);
            // The cell line is visible only with both a positive getId2 and a non-empty title.
            cellText.setVisibility(item.getId2() > 0 && !TextUtils.isEmpty(item.getTitle()) ? View.VISIBLE : View.GONE);
            cellText.setText(TextUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
            String shortName = (TextUtils.isEmpty(item.getShortName()) ? "" : String.format("#%s / ", item.getShortName()));
            String note = (TextUtils.isEmpty(item.getNote()) ? "" : String.format("%s / ", item.getNote()));
            // Each present part ends in " / ". When the joined text ends with a slash, the last
            // two characters are cut, so item 42 with short name X gives "#42 / #X / ", which
            // becomes "#42 / #X " with one trailing space. With no parts the text stays empty.
            String lookup = (item.getItemId() == 0 ? "" : String.format("#%s / ", String.valueOf(item.getItemId()))) + shortName + note;
            if (lookup.trim().endsWith("/")) {
                lookup = lookup.substring(0, lookup.length() - 2);
            }
            lookupText.setText(lookup);
            // Batch details show only when the item has a label; otherwise the batch texts keep
            // their earlier values but stay hidden.
            batchView.setVisibility(TextUtils.isEmpty(item.getLabel()) ? View.GONE : View.VISIBLE);
            if (!TextUtils.isEmpty(item.getLabel())) {
                // Uses the same trailing-slash trim as the lookup; the date, when present, goes on
                // a new line after the batch label.
                String batch = String.format("%s / ", item.getLabel()) +
                        (item.getDate2() == null ? "" : String.format("\n%s / ", DateUtils.DateFormatter.format(item.getDate2())));
                if (batch.trim().endsWith("/")) {
                    batch = batch.substring(0, batch.length() - 2);
                }
                batchNoText.setText(batch);
                String batchRemark = TextUtils.isEmpty(item.getCurrencyCode()) ? "" : item.getCurrencyCode();
                batchRemarkText.setText(batchRemark);
            }
            addedQtyText.setText(NumberFormatter.format(item.getWeightAmount(), decimalPoints));
            // The selector gets the absolute quantity, while the text above is formatted from the
            // stored value with its sign.
            addedQtyView.setCurrentValue(Math.abs(item.getWeightAmount()));
            // Serial items and read-only adapters get a fixed quantity: touch editing is turned
            // off and both step buttons are hidden. In the other branch, touch editing is already
            // on from the reset at the top of bind.
            if (isReadOnly() || StockType.SERIAL == item.getItemType()) {
                addedQtyView.setTouchEditable(false);
                addedQtyView.getIncrementButton().setVisibility(View.GONE);
                addedQtyView.getDecrementButton().setVisibility(View.GONE);
            } else {
                addedQtyView.getIncrementButton().setVisibility(View.VISIBLE);
                addedQtyView.getDecrementButton().setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onClick(View v) {
            // Taps are ignored when there is no listener, when the row is a placeholder, or in
            // read-only mode.
            if (listener != null && item != null) {
                if (isReadOnly()) {
                    return;
                }
                listener.onItemClick(v, item);
            }
        }
    }
}
