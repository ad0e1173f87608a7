/*
 * Lists the items of one receiving session, building one ItemRow per ReceivingItem in the
 * session's list, sorted by itemId. While attached to a RecyclerView it watches that Realm list.
 * The first notification and any insertion or deletion rebuild all rows; in-place changes are
 * matched to rows by item id and refreshed one by one. Rows store no quantities: every bind
 * queries Realm for the expected total from the session's ReceivingItems and the received total
 * from BasketItems, then colours the row by comparing them. Taps and long presses go to an
 * optional ItemListener.
 */
package receiving.listing.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.cache.session.SessionManager;
import app.receiving.model.BasketItem;
import app.receiving.model.ReceivingSession;
import com.obtevia.xilnex.minventory.R;
import app.core.util.NumberFormatter;
import io.realm.OrderedCollectionChangeSet;
import io.realm.OrderedRealmCollectionChangeListener;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Adapter listing the items of a receiving session
 */
public class ReceivingItemAdapter extends RecyclerView.Adapter<ReceivingItemAdapter.ItemViewHolder>
{
    private ReceivingSession session;
    private ItemListener listener;

    private List<ItemRow> items = new ArrayList<>();
    /**
     * Runs on each change to the session's Realm item list; an invalid collection is ignored, so
     * no reads are made on it.
     */
    private final OrderedRealmCollectionChangeListener<RealmList<app.receiving.model.ReceivingItem>> changeListener =  (results, changeSet) -> {
        if (!results.isValid()) {
            return;
        }
        if (changeSet.getState() == OrderedCollectionChangeSet.State.INITIAL) {
            reloadItems();
            return;
        }

        // Insertions and deletions shift positions, so the rows are rebuilt rather than patched.
        if (changeSet.getDeletionRanges().length > 0) {
            reloadItems();
            return;
        }

        if (changeSet.getInsertionRanges().length > 0) {
            reloadItems();
            return;
        }

        // Change ranges index the unsorted Realm list while rows are sorted by itemId, so each
        // changed element is found by its id. Example: Realm list [id 7, id 3] with index 0
        // changed gives id 7, which sits at row 1 because the rows are [3, 7].
        for (OrderedCollectionChangeSet.Range range : changeSet.getChangeRanges()) {
            for (int i = range.startIndex; i < range.startIndex + range.length; i++) {
                int index = indexOfItemId(Objects.requireNonNull(results.get(i)).getItemId());
                // A changed item with no matching row means the rows are out of step with Realm,
                // so everything is rebuilt.
                if (index < 0) {
                    reloadItems();
                    return;
                }
                notifyItemChanged(index);
            }
        }
    };

    /**
     * Linear scan that returns the first row with this id, or -1 when none matches.
     */
    private int indexOfItemId(long itemId)
    {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).id == itemId) {
                return i;
            }
        }
        return -1;
    }

    private void reloadItems()
    {
        // Needs a non-null session; rows come out ordered by itemId whatever the list order.
        RealmResults<app.receiving.model.ReceivingItem> realmResults = session.getItems().where().sort("itemId").findAll();
        items.clear();
        for (app.receiving.model.ReceivingItem item : realmResults) {
            // Arguments follow ItemRow's constructor order: serialNumber receives the short name,
            // name the full name, the category slot null, and lookupCode the note.
            items.add(new ItemRow(
                    item.getItemId(),
                    item.getShortName(),
                    item.getFullName(),
                    null,
                    item.getNote()
            ));
        }
        notifyDataSetChanged();
    }

    /**
     * Read in bind, so a change here shows on each row when it is next bound.
     */
    private boolean editable = true;

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(
                LayoutInflater
                        .from(parent.getContext())
                        .inflate(
                                R.layout.com_obtevia_xilnex_module_receiving_item_receiving_consolidate,
                                parent,
                                false)
        );
    }

    /**
     * Rows are built at once, so the session passed in must be non-null.
     */
    public ReceivingItemAdapter(ReceivingSession session) {
        this.session = session;
        reloadItems();
    }

    public void setListener(ItemListener listener) {
        this.listener = listener;
    }

    public void setSession(ReceivingSession session) {
        this.session = session;
        reloadItems();
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The Realm listener exists only while the adapter is attached and is removed again in
        // onDetachedFromRecyclerView.
        session.getItems().addChangeListener(changeListener);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        session.getItems().removeChangeListener(changeListener);
        super.onDetachedFromRecyclerView(recyclerView);
    }

    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        View colorIndicator;
        TextView nameView;
        TextView lookupView;
        TextView addedQtyView;
        TextView expectedQtyView;
        View expectedQtyContainer;

        private ItemRow item;


        private ItemViewHolder(View itemView) {
            super(itemView);

            colorIndicator = itemView.findViewById(R.id.vColorIndicator);
            nameView = itemView.findViewById(R.id.vItemName);
            lookupView = itemView.findViewById(R.id.vItemLookup);
            TextView barcodeOrSNView = itemView.findViewById(R.id.vItemBarcodeOrSerialNo);
            addedQtyView = itemView.findViewById(R.id.vAddedQty);
            expectedQtyContainer = itemView.findViewById(R.id.vQtyExpectedView);
            expectedQtyView = itemView.findViewById(R.id.vQtyExpected);

            colorIndicator.setVisibility(View.VISIBLE);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        public void bind(ItemRow item) {
            this.item = item;

            nameView.setText(item.name);
            // The lookup line is the id, then "#serial / ", then "lookup / ", with a trailing
            // slash cut off. Example: id 42, serial "A1" and an empty lookup give "42#A1 / ", and
            // dropping the last two characters leaves "42#A1 ".
            String prefix2 = TextUtils.isEmpty(item.serialNumber) ? "" : String.format("#%s / ", item.serialNumber);
            String prefix = TextUtils.isEmpty(item.lookupCode) ? "" : String.format("%s / ", item.lookupCode);

            prefix = Long.toString(item.id) + prefix2 + prefix;
            if (prefix.trim().endsWith("/")) {
                prefix = prefix.substring(0, prefix.length() - 2);
            }
            lookupView.setText(prefix);

            // Each bind runs two Realm queries, so the totals shown are current as of that bind.
            double qtyExpectedToReceive = item.getExpectedQuantity();
            double qtyReceived = item.getQuantityReceived();
            // Equal totals give colorPositive, fewer received than expected gives transparent, and
            // more gives colorWarning; for example, 10 expected with 12 received shows the warning
            // colour.
            colorIndicator.setBackgroundColor(
                    ContextCompat.getColor(itemView.getContext(),
                            qtyReceived == qtyExpectedToReceive ?
                                    R.color.colorPositive :
                                    qtyReceived < qtyExpectedToReceive ?
                                            android.R.color.transparent :
                                            R.color.colorWarning));

            // Decimal places come from the current account's receivingQuantityDecimalPoint custom
            // field, defaulting to 0; requireNonNull throws if no account is current.
            int qtyDecimalPoint = Objects.requireNonNull(SessionManager.getInstance().getCurrentAccount())
                    .getCustomFieldValue("receivingQuantityDecimalPoint", 0).intValue();

            addedQtyView.setText(
                    NumberFormatter.format(qtyReceived, qtyDecimalPoint)
            );

            expectedQtyView.setText(
                    NumberFormatter.format(qtyExpectedToReceive, qtyDecimalPoint)
            );

            // The expected quantity is hidden when the adapter is not editable.
            expectedQtyContainer.setVisibility(!editable ? View.GONE : View.VISIBLE);
        }

        @Override
        public void onClick(View v) {
            if (listener != null)
            {
                // Reports the session uid, a null consignment id and the row's item id.
                listener.onItemSelected(session.getSessionUid(), null, item.id);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            // The long press is consumed only when a listener is there to handle it.
            if (listener != null) {
                listener.onItemLongPressed(item);
                return true;
            }
            return false;
        }
    }

    /**
     * Non-static so that its quantity methods can reach the adapter's current session.
     */
    public class ItemRow
    {
        long id;
        String serialNumber;
        String name;
        String lookupCode;

        public long getId() {
            return id;
        }

        ItemRow(long id, String serialNumber, String name, String category, String lookupCode) {
            this.id = id;
            this.serialNumber = serialNumber;
            this.name = name;
            this.lookupCode = lookupCode;
        }

        /**
         * Sums quantity over every ReceivingItem in the session list with this id, so several
         * lines for one item add up.
         */
        double getExpectedQuantity()
        {
            RealmResults<app.receiving.model.ReceivingItem> realmResults = session.getItems()
                    .where().equalTo("itemId", id)
                    .findAll();
            return realmResults.sum("quantity").doubleValue();
        }

        /**
         * Queries the Realm that holds the session and sums quantityReceived over BasketItems that
         * match both the session uid and this id.
         */
        double getQuantityReceived() {
            RealmResults<BasketItem> realmResults = RealmObject.getRealm(session).where(BasketItem.class).equalTo("sessionUid", session.getSessionUid())
                    .and().equalTo("itemId", id)
                    .findAll();
            return realmResults.sum("quantityReceived").doubleValue();
        }
    }

    public interface ItemListener {
        void onItemSelected(String sessionId, Long consignmentId, Long salesInvoiceItemId);

        /**
         *
         * @param item the item that was long-pressed
         */
        void onItemLongPressed(ItemRow item);
    }
}
