/*
 * Lists the receiving items of one session as live Realm results, optionally narrowed to a
 * reference document, an item, or both. filterItems builds the query from the session's items and
 * swaps the results in with updateData; the constructor and setSession both go through it, so the
 * stored filters always apply to the current session. Each row shows item details, the source
 * document of the item and its received and expected quantities, and a row tap reports the session
 * uid with the item to the click listener.
 */
package receiving.listing.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obtevia.xilnex.minventory.R;
import app.receiving.model.ReceivingItem;
import app.receiving.model.ReceivingRecord;
import app.receiving.model.ReceivingSession;
import app.cache.session.SessionManager;
import lib.common.util.LineBuilder;
import app.core.util.NumberFormatter;

import io.realm.RealmQuery;
import io.realm.RealmRecyclerViewAdapter;

import java.util.Objects;

public class ReceivingItemAdapter2 extends RealmRecyclerViewAdapter<ReceivingItem, ReceivingItemAdapter2.ItemViewHolder> {
    private ReceivingSession session;
    /**
     * Filters kept so setSession can rerun the same query; null means no constraint on that field.
     */
    private Long referenceDocumentId;
    private Long itemId;
    private boolean showQuantity = true;

    private ItemClickListener clickListener;

    public ReceivingItemAdapter2(ReceivingSession session, Long itemDocumentId, Long itemId) {
        // Starts with no data and automatic updates on; filterItems below supplies the results.
        super(null, true);

        this.session = session;
        this.filterItems(itemDocumentId, itemId);
    }

    public void filterItems(Long referenceDocumentId, Long itemId) {
        this.referenceDocumentId = referenceDocumentId;
        this.itemId = itemId;

        RealmQuery<ReceivingItem> baseQuery = this.session.getItems().where();

        // Both filters are ANDed on the query, e.g. document 5 and item 9 keep only rows matching
        // both.
        if (referenceDocumentId != null) baseQuery.equalTo("referenceDocumentId", referenceDocumentId);
        if (itemId != null) baseQuery.equalTo("itemId", itemId);

        updateData(baseQuery.findAll());
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int i) {
        holder.bind(Objects.requireNonNull(getItem(i)));
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.com_obtevia_xilnex_module_receiving_item_receiving_session_raw, parent, false);
        return new ItemViewHolder(view);
    }

    public void setSession(ReceivingSession session) {
        this.session = session;
        this.filterItems(referenceDocumentId, itemId);

        // Redraws all rows once the results for the new session are in place.
        notifyDataSetChanged();
    }

    public void setClickListener(ItemClickListener l) {
        this.clickListener = l;
    }

    /**
     * Takes effect on the next bind; no notify is issued here, so visible rows keep their state
     * until rebound.
     */
    public void setShowQuantity(boolean show) {
        this.showQuantity = show;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private TextView docIdText;
        private TextView docRefText;
        private TextView itemNameText;
        private TextView itemLookupText;
        private TextView barcodeText;
        private TextView uomText;
        private TextView addedQtyText;

        private View qtyExpectedView;
        private TextView qtyExpectedText;

        private ReceivingItem item;

        private ItemViewHolder(View itemView) {
            super(itemView);

            itemView.setOnClickListener(this);

            this.docIdText = itemView.findViewById(R.id.vDocumentId);
            this.docRefText = itemView.findViewById(R.id.vDocumentRef);
            this.itemNameText = itemView.findViewById(R.id.vItemName);
            this.itemLookupText = itemView.findViewById(R.id.vItemLookup);
            this.barcodeText = itemView.findViewById(R.id.vItemBarcodeOrSerialNo);
            this.uomText = itemView.findViewById(R.id.vItemUom);
            this.addedQtyText = itemView.findViewById(R.id.vAddedQty);

            this.qtyExpectedView = itemView.findViewById(R.id.vQtyExpectedView);
            this.qtyExpectedText = itemView.findViewById(R.id.vQtyExpected);
        }

        public void bind(ReceivingItem item) {
            this.item = item;

            // Item name and lookup are only shown when the list is not filtered to a single item
            if (itemId == null) {
                this.itemNameText.setVisibility(View.VISIBLE);
                this.uomText.setVisibility(View.VISIBLE);
                this.barcodeText.setVisibility(View.VISIBLE);
                this.itemLookupText.setVisibility(View.VISIBLE);

                this.itemNameText.setText(item.getFullName());
                this.uomText.setVisibility(TextUtils.isEmpty(item.getRemarkValue()) ? View.GONE : View.VISIBLE);
                // Unit text is the remark followed by the unit cost, e.g. remark BOX and cost 12
                // give "BOX (12)"; it is empty and hidden without a remark.
                String uomText = TextUtils.isEmpty(item.getRemarkValue()) ? "" : item.getRemarkValue() + " (" + item.getUnitCostValue() + ")";
                this.uomText.setText(uomText);
                this.barcodeText.setVisibility(TextUtils.isEmpty(item.getLine1()) && TextUtils.isEmpty(item.getName()) ? View.GONE : View.VISIBLE);
                // Falls back from line1 to name; the view is hidden when both are empty.
                this.barcodeText.setText(TextUtils.isEmpty(item.getLine1()) ? (TextUtils.isEmpty(item.getName()) ? null : item.getName()) : item.getLine1());

                String shortName = TextUtils.isEmpty(item.getShortName()) ? "" : String.format("#%s / ", item.getShortName());
                String note = TextUtils.isEmpty(item.getNote()) ? "" : String.format("%s / ", item.getNote());
                // An item id of 0 is treated as absent and left out.
                String itemIdTxt = item.getItemId() == 0 ? "" : String.format("#%s / ", String.valueOf(item.getItemId()));

                String lookupTxt = itemIdTxt + shortName + note;
                // Each part ends in " / ", so the tail is cut: "#15 / #ABC / " loses its last two
                // characters to become "#15 / #ABC "; an all-empty result stays "".
                if (lookupTxt.trim().endsWith("/")) {
                    lookupTxt = lookupTxt.substring(0, lookupTxt.length() - 2);
                }
                this.itemLookupText.setText(lookupTxt);
            } else {
                this.itemNameText.setVisibility(View.GONE);
                this.uomText.setVisibility(TextUtils.isEmpty(item.getRemarkValue()) ? View.GONE : View.VISIBLE);
                String uomText = TextUtils.isEmpty(item.getRemarkValue()) ? "" : item.getRemarkValue() + " (" + item.getUnitCostValue() + ")";
                this.uomText.setText(uomText);
                this.barcodeText.setVisibility(TextUtils.isEmpty(item.getLine1()) && TextUtils.isEmpty(item.getName()) ? View.GONE : View.VISIBLE);
                this.barcodeText.setText(TextUtils.isEmpty(item.getLine1()) ? (TextUtils.isEmpty(item.getName()) ? null : item.getName()) : item.getLine1());
                this.itemLookupText.setVisibility(View.GONE);
            }

            // Cleared because holders are recycled and a previous row may have set it.
            this.docRefText.setText("");
            // No package id means the item has no source document; otherwise non purchase order
            // sessions show the raw reference and purchase order sessions the PO number.
            if (item.getPackageIdValue() == null) {
                this.docIdText.setText("(Direct receive)");

            } else if (session.getRevision() != ReceivingSession.RECEIVING_TYPE_PO) {
                this.docIdText.setText(String.format("(Document Ref : %s)", item.getPackageIdValue()));

            } else {
                this.docIdText.setText(String.format("PO#%s", item.getPackageIdValue()));

                // Looks up the session's stash record whose timestamp equals the package id; when
                // found, its timestamp and reference go on separate lines.
                RealmQuery<ReceivingRecord> query = session.getStashItems().where();
                query.equalTo("timestamp", item.getPackageIdValue());

                ReceivingRecord document = query.findFirst();
                LineBuilder lb = new LineBuilder("\n");
                if (document != null) {
                    lb.append(String.format("(Ref) %s", document.getTimestamp()));
                    lb.append(String.format("%s", document.getReference()));
                }

                // For the other branches docRefText is not set here, so it stays empty as cleared
                // above.
                this.docRefText.setText(lb.toString());
            }

            // Decimal places for quantities come from the current account's
            // receivingQuantityDecimalPoint field, default 0; requireNonNull throws when there is
            // no current account.
            int qtyDecPoint = Objects.requireNonNull(SessionManager.getInstance().getCurrentAccount()).getCustomFieldValue("receivingQuantityDecimalPoint", 0);
            // Hidden whenever the text set above is empty.
            this.docRefText.setVisibility(this.docRefText.getText().length() == 0 ? View.GONE : View.VISIBLE);
            this.addedQtyText.setText(NumberFormatter.format(item.getReceivedTotal(), qtyDecPoint));
            this.qtyExpectedText.setText(NumberFormatter.format(item.getQuantityValue(), qtyDecPoint));

            // Only the expected quantity block follows showQuantity; the added quantity is always
            // shown.
            this.qtyExpectedView.setVisibility(showQuantity ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onClick(View view) {
            if (clickListener != null) {
                // Reports the item last bound to this holder together with the session uid.
                clickListener.onItemClick(session.getSessionUid(), item);
            }
        }
    }

    public interface ItemClickListener {
        void onItemClick(String sessionUid, ReceivingItem item);
    }
}
