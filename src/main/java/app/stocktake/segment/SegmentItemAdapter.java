/*
 * Shows one section of stock-take items inside a sectioned RecyclerView, with an optional header,
 * a text search over item fields, and an editable quantity on each row. The caller's item list is
 * kept as allItems, and a copy becomes visibleItems. onText rebuilds visibleItems, and row binding
 * reads from it. Each ItemHolder writes typed quantities straight back into its bound
 * StockTakeItem and checks them against a limit read from the account. It passes row taps, menu
 * actions and over-limit focus changes to the listeners given at construction.
 */
package app.stocktake.segment;

import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import app.cache.session.Account;
import app.cache.session.SessionManager;
import app.resources3.DrawableIds;
import com.obtevia.xilnex.minventory.R;
import app.resources3.StockMenuIds;
import app.resources3.StringResources;
import app.session.Session;
import app.stocktake.model.StockTakeItem;
import app.validation.DecimalInputFilter;
import app.core.util.NumberFormatter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obtevia.xilnex.module.item.widget.ItemDetailsView;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;

import java.util.ArrayList;
import java.util.List;

public class SegmentItemAdapter extends Section implements TextListener {
    /**
     * Every callback passes this section as caller, so a host holding several sections can tell
     * which one raised the event.
     */
    public interface ItemActionListener {
        void onItemClicked(SegmentItemAdapter caller, StockTakeItem item);
        void onDuplicateItem(SegmentItemAdapter caller, StockTakeItem item);
        void onDefineShelf(SegmentItemAdapter caller, StockTakeItem item);
    }

    /**
     * Raised when a row's quantity field changes focus while holding a value above the allowed
     * maximum; index is the holder's adapter position.
     */
    public interface ItemFocusListener {
        void onItemFocusChanged(View view, int index);
    }

    /**
     * Chooses the extra field onText searches besides the six common ones: 2 or 3 barcode, 4 or 5
     * lot number, 6 or 7 serial number, any other value none.
     */
    private int filterMode = 0;
    /**
     * Drives both the header arrow icon and getContentItemsTotal; it starts true.
     */
    private boolean expanded = true;

    private String headerTitle = null;
    /**
     * allItems is the caller's own list, so insertItemBefore also changes the caller's data;
     * visibleItems is a separate list this section owns.
     */
    private List<StockTakeItem> allItems;
    private List<StockTakeItem> visibleItems;

    private boolean showBadItems = true;
    private boolean showGoodItems = true;
    private ItemActionListener listener;
    private ItemFocusListener focusListener;

    /**
     * Builds a section with item rows only and no header layout.
     */
    public SegmentItemAdapter(List<StockTakeItem> items, int filterMode, boolean showBadItems, boolean showGoodItem,
            ItemActionListener listener, ItemFocusListener focusListener) {
        super(buildItemAdapter());
        this.allItems = items;
        this.filterMode = filterMode;
        this.showBadItems = showBadItems;
        this.showGoodItems = showGoodItem;
        this.listener = listener;
        this.focusListener = focusListener;

        // A copy, so that clearing visibleItems in onText never empties allItems.
        visibleItems = new ArrayList<>(items);
    }

    /**
     * Same as the other constructor, but the section also gets a header row showing header.
     */
    public SegmentItemAdapter(String header, List<StockTakeItem> items, int filterMode, boolean showBadItems, boolean showGoodItem,
            ItemActionListener listener, ItemFocusListener focusListener) {
        super(buildItemAdapterWithHeader());
        this.headerTitle = header;
        this.allItems = items;
        this.filterMode = filterMode;
        this.showBadItems = showBadItems;
        this.showGoodItems = showGoodItem;
        this.listener = listener;
        this.focusListener = focusListener;

        visibleItems = new ArrayList<>(items);
    }

    private static SectionParameters buildItemAdapter() {
        SectionParameters.Builder builder = SectionParameters.builder();
        // Only an item layout is set, so the library builds no header for this section.
        builder.itemResourceId(R.layout.com_obtevia_xilnex_module_stocktake_item_stock_take_segment_profile_item_item_view);
        return builder.build();
    }

    private static SectionParameters buildItemAdapterWithHeader() {
        SectionParameters.Builder builder = SectionParameters.builder();
        builder.itemResourceId(R.layout.com_obtevia_xilnex_module_stocktake_item_stock_take_segment_profile_item_item_view);
        // Adding a header layout makes the library call getHeaderViewHolder and
        // onBindHeaderViewHolder for this section.
        builder.headerResourceId(R.layout.com_obtevia_xilnex_module_stocktake_item_stock_take_segment_profile_item_header_view);
        return builder.build();
    }

    /**
     * Puts item just before the first row whose session id equals sessionId ignoring case,
     * searching each list on its own; nothing here notifies the RecyclerView, so the caller must
     * refresh it.
     */
    public void insertItemBefore(String sessionId, StockTakeItem item) {
        // TextUtils.isEmpty treats both null and "" as empty, so either value appends the item to
        // the end of both lists.
        if (!TextUtils.isEmpty(sessionId)) {
            for (int i = 0; i < allItems.size(); i++) {
                // If no row in allItems has this session id, the item is not added to allItems at
                // all.
                if (sessionId.equalsIgnoreCase(allItems.get(i).getSessionId())) {
                    allItems.add(i, item);
                    break;
                }
            }

            // visibleItems is searched separately because it may be filtered; when the matching
            // row is hidden, the new item stays out of visibleItems until the next onText call.
            for (int i = 0; i < visibleItems.size(); i++) {
                if (sessionId.equalsIgnoreCase(visibleItems.get(i).getSessionId())) {
                    visibleItems.add(i, item);
                    break;
                }
            }


        } else {
            allItems.add(item);
            visibleItems.add(item);
        }
    }

    @Override
    public void onText(String text) {
        // Empty text restores every item and makes the section visible again after an earlier
        // search that hid it.
        if (TextUtils.isEmpty(text)) {
            visibleItems.clear();
            visibleItems.addAll(allItems);
            setVisible(true);
        } else {
            visibleItems.clear();

            // For each item both the search text and the field are trimmed and lowercased before a
            // substring test; in mode 2 the text " SKU1 " matches a barcode "abc-sku12".
            for (StockTakeItem si : allItems) {
                if (2 == filterMode) {
                    if ((
                            (si.getNote() != null && si.getNote().trim().toLowerCase().contains(text.trim().toLowerCase()))
                                    || (si.getLabel() != null && si.getLabel().trim().toLowerCase().contains(text.trim().toLowerCase()))
                                    || (si.getShortName() != null && si.getShortName().trim().toLowerCase().contains(text.trim().toLowerCase()))
                                    || (si.getFullName() != null && si.getFullName().trim().toLowerCase().contains(text.trim().toLowerCase()))
                                    || (si.getLine1() != null && si.getLine1().trim().toLowerCase().contains(text.trim().toLowerCase()))
                                    || (si.getName() != null && si.getName().trim().toLowerCase().contains(text.trim().toLowerCase()))
                                    || (si.getBarcode() != null && si.getBarcode().trim().toLowerCase().contains(text.trim().toLowerCase()))
                    )) {

                        // decimalPoint 1 marks an item as bad and 0 as good, the same reading bind
                        // uses for the restriction label.
                        if (showBadItems && 1 == si.getDecimalPoint()) {
                            visibleItems.add(si);
                        } else if (showGoodItems && si.getDecimalPoint() == 0) {
                            visibleItems.add(si);
                        } else {
                            visibleItems.add(si);
                        }
                    }
                } else if (3 == filterMode) {
                    // Mode 3 searches the same fields as mode 2, barcode included.
                    if ((
                            (si.getNote() != null && si.getNote().trim().toLowerCase().contains(text.trim().toLowerCase()))
                                    || (si.getLabel() != null && si.getLabel().trim().toLowerCase().contains(text.trim().toLowerCase()))
                                    || (si.getShortName() != null && si.getShortName().trim().toLowerCase().contains(text.trim().toLowerCase()))
                                    || (si.getFullName() != null && si.getFullName().trim().toLowerCase().contains(text.trim().toLowerCase()))
                                    || (si.getLine1() != null && si.getLine1().trim().toLowerCase().contains(text.trim().toLowerCase()))
                                    || (si.getName() != null && si.getName().trim().toLowerCase().contains(text.trim().toLowerCase()))
                                    || (si.getBarcode() != null && si.getBarcode().trim().toLowerCase().contains(text.trim().toLowerCase()))
                    )) {
                        if (showBadItems && 1 == si.getDecimalPoint()) {
                            visibleItems.add(si);
                        } else if (showGoodItems && si.getDecimalPoint() == 0) {
                            visibleItems.add(si);
                        } else {
                            visibleItems.add(si);
                        }
                    }
                } else if (4 == filterMode) {
                    // Modes 4 and 5 search lot number in place of barcode.
                    if ((
                            (si.getNote() != null && si.getNote().trim().toLowerCase().contains(text.trim().toLowerCase()))
                                    || (si.getLabel() != null && si.getLabel().trim().toLowerCase().contains(text.trim().toLowerCase()))
                                    || (si.getShortName() != null && si.getShortName().trim().toLowerCase().contains(text.trim().toLowerCase()))
                                    || (si.getFullName() != null && si.getFullName().trim().toLowerCase().contains(text.trim().toLowerCase()))
                                    || (si.getLine1() != null && si.getLine1().trim().toLowerCase().contains(text.trim().toLowerCase()))
                                    || (si.getName() != null && si.getName().trim().toLowerCase().contains(text.trim().toLowerCase()))
                                    || (si.getLotNumber() != null && si.getLotNumber().trim().toLowerCase().contains(text.trim().toLowerCase()))
                    )) {
                            if (showBadItems && 1 == si.getDecimalPoint()) {
                                visibleItems.add(si);
                            } else if (showGoodItems && si.getDecimalPoint() == 0) {
                                visibleItems.add(si);
                            } else {
                                visibleItems.add(si);
                            }
                    }
                } else if (5 == filterMode) {
                    // Mode 5 searches the same fields as mode 4, lot number included.
                    if ((
                            (si.getNote() != null && si.getNote().trim().toLowerCase().contains(text.trim().toLowerCase()))
                                    || (si.getLabel() != null && si.getLabel().trim().toLowerCase().contains(text.trim().toLowerCase()))
                                    || (si.getShortName() != null && si.getShortName().trim().toLowerCase().contains(text.trim().toLowerCase()))
                                    || (si.getFullName() != null && si.getFullName().trim().toLowerCase().contains(text.trim().toLowerCase()))
                                    || (si.getLine1() != null && si.getLine1().trim().toLowerCase().contains(text.trim().toLowerCase()))
                                    || (si.getName() != null && si.getName().trim().toLowerCase().contains(text.trim().toLowerCase()))
                                    || (si.getLotNumber() != null && si.getLotNumber().trim().toLowerCase().contains(text.trim().toLowerCase()))
                    )) {
                        if (showBadItems && 1 == si.getDecimalPoint()) {
                            visibleItems.add(si);
                        } else if (showGoodItems && si.getDecimalPoint() == 0) {
                            visibleItems.add(si);
                        } else {
                            visibleItems.add(si);
                        }
                    }

                } else if (6 == filterMode) {
                    // Modes 6 and 7 search serial number in place of barcode.
                    if ((
                            (si.getNote() != null && si.getNote().trim().toLowerCase().contains(text.trim().toLowerCase()))
                                    || (si.getLabel() != null && si.getLabel().trim().toLowerCase().contains(text.trim().toLowerCase()))
                                    || (si.getShortName() != null && si.getShortName().trim().toLowerCase().contains(text.trim().toLowerCase()))
                                    || (si.getFullName() != null && si.getFullName().trim().toLowerCase().contains(text.trim().toLowerCase()))
                                    || (si.getLine1() != null && si.getLine1().trim().toLowerCase().contains(text.trim().toLowerCase()))
                                    || (si.getName() != null && si.getName().trim().toLowerCase().contains(text.trim().toLowerCase()))
                                    || (si.getSerialNumber() != null && si.getSerialNumber().trim().toLowerCase().contains(text.trim().toLowerCase()))
                    )) {
                        if (showBadItems && 1 == si.getDecimalPoint()) {
                            visibleItems.add(si);
                        } else if (showGoodItems && si.getDecimalPoint() == 0) {
                            visibleItems.add(si);
                        } else {
                            visibleItems.add(si);
                        }
                    }

                } else if (7 == filterMode) {
                    // Mode 7 searches the same fields as mode 6, serial number included.
                    if ((
                            (si.getNote() != null && si.getNote().trim().toLowerCase().contains(text.trim().toLowerCase()))
                                    || (si.getLabel() != null && si.getLabel().trim().toLowerCase().contains(text.trim().toLowerCase()))
                                    || (si.getShortName() != null && si.getShortName().trim().toLowerCase().contains(text.trim().toLowerCase()))
                                    || (si.getFullName() != null && si.getFullName().trim().toLowerCase().contains(text.trim().toLowerCase()))
                                    || (si.getLine1() != null && si.getLine1().trim().toLowerCase().contains(text.trim().toLowerCase()))
                                    || (si.getName() != null && si.getName().trim().toLowerCase().contains(text.trim().toLowerCase()))
                                    || (si.getSerialNumber() != null && si.getSerialNumber().trim().toLowerCase().contains(text.trim().toLowerCase()))
                    )) {
                        if (showBadItems && 1 == si.getDecimalPoint()) {
                            visibleItems.add(si);
                        } else if (showGoodItems && si.getDecimalPoint() == 0) {
                            visibleItems.add(si);
                        } else {
                            visibleItems.add(si);
                        }
                    }
                } else {
                    // Any other mode value, including the field's default 0, searches only the six
                    // common fields.
                    if ((
                            (si.getNote() != null && si.getNote().trim().toLowerCase().contains(text.trim().toLowerCase()))
                                    || (si.getLabel() != null && si.getLabel().trim().toLowerCase().contains(text.trim().toLowerCase()))
                                    || (si.getShortName() != null && si.getShortName().trim().toLowerCase().contains(text.trim().toLowerCase()))
                                    || (si.getFullName() != null && si.getFullName().trim().toLowerCase().contains(text.trim().toLowerCase()))
                                    || (si.getLine1() != null && si.getLine1().trim().toLowerCase().contains(text.trim().toLowerCase()))
                                    || (si.getName() != null && si.getName().trim().toLowerCase().contains(text.trim().toLowerCase()))
                    )) {
                        if (showBadItems && 1 == si.getDecimalPoint()) {
                            visibleItems.add(si);
                        } else if (showGoodItems && si.getDecimalPoint() == 0) {
                            visibleItems.add(si);
                        } else {
                            visibleItems.add(si);
                        }
                    }
                }
            }

            // The whole section, header included, is hidden when nothing matches; neither branch
            // notifies the adapter, so the caller must refresh after calling onText.
            setVisible(!visibleItems.isEmpty());
        }
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        // The cast holds because getHeaderViewHolder is where this section creates its header
        // holders.
        HeaderHolder holder2 = (HeaderHolder) holder;
        holder2.titleText.setText(headerTitle);
        // The arrow icon follows expanded, but the next line hides the arrow, so the header shows
        // only its title.
        holder2.arrowImage.setImageResource(expanded ?
                DrawableIds.com_obtevia_xilnex_module_stocktake_ic_baseline_keyboard_arrow_up_24 :
                DrawableIds.com_obtevia_xilnex_module_stocktake_ic_baseline_keyboard_arrow_down_24);
        holder2.arrowImage.setVisibility(View.GONE);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int index) {
        ((ItemHolder) holder).bind(this, visibleItems.get(index), index);
    }

    @Override
    public int getContentItemsTotal() {
        // Returning 0 when collapsed drops every item row while the header stays.
        return expanded ? visibleItems.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View holderView) {
        return new SegmentItemAdapter.HeaderHolder(holderView);
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View holderView) {
        return new SegmentItemAdapter.ItemHolder(holderView);
    }

    // ---------------------------------------------------------------------------------------------------------------
    // Item Holder
    // ---------------------------------------------------------------------------------------------------------------
    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Views looked up once per holder and reused for whatever item is bound later.
         */
        private ItemDetailsView detailsView;
        private TextView uomText;
        private TextView numberingText;
        private TextView shelfText;
        private ImageView optionButton;
        private TextView restrictionText;
        private TextInputEditText quantityInput;
        private TextInputLayout quantityLayout;
        private View roofView;

        /**
         * The row currently bound; the quantity watcher and the click handlers act on it, so it
         * changes with every bind.
         */
        private StockTakeItem item;
        private SegmentItemAdapter owner;

        /**
         * 0 means no limit, since each check below requires maxAllowed > 0.
         */
        private double maxAllowed = 0;
        private int decimalPlaces;

        private TextWatcher quantityWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Text that is empty or only whitespace clears the item's quantity to null.
                if (quantityInput.getText() != null &&
                        !TextUtils.isEmpty(quantityInput.getText().toString().trim())) {

                    String value = quantityInput.getText().toString();
                    // A leading dot gets a zero in front, ".5" becoming "0.5"; setText runs this
                    // watcher again on the new text, which no longer starts with a dot, so it goes
                    // only one level deep, and the cursor is moved to the end because setText
                    // resets it.
                    if (".".equalsIgnoreCase(quantityInput.getText().toString().substring(0, 1))) {
                        value = "0" + quantityInput.getText().toString();
                        quantityInput.setText(value);
                        quantityInput.setSelection(quantityInput.getText().length());
                    }

                    double curQty = 0;

                    try {
                        // Text that does not parse is treated as 0, which is below any limit and
                        // so shows no error.
                        curQty = Double.parseDouble(value);
                    } catch (NumberFormatException e) {}

                    // With a limit of 50, typing 60 shows the error naming 50 while typing 50
                    // clears it; the value is stored on the item either way.
                    if (maxAllowed > 0 && curQty > maxAllowed) {
                        quantityLayout.setError(Session.getContext().getString(StringResources.com_obtevia_xilnex_module_stockTake_maxAllowValue, String.valueOf(maxAllowed)));
                    } else {
                        quantityLayout.setError(null);
                    }

                    // Runs on every edit, so the bound item always holds the latest typed
                    // quantity.
                    item.setUnitPrice(curQty);
                } else {
                    item.setUnitPrice(null);
                }
            }
        };

        public ItemHolder(View holderView) {
            super(holderView);

            // The account is read each time a holder is created, so setting changes reach only
            // holders made afterwards; a current account must exist at this point.
            Account account = SessionManager.getInstance().getCurrentAccount();
            decimalPlaces = account.getCustomFieldValue("globalQuantityDecimalPoint", 0);

            // The segment-specific limit wins when it is above 0: a general limit of 100 with a
            // segment limit of 40 gives 40, and with a segment limit of 0 it stays 100.
            maxAllowed = account.getCustomFieldValue("inventoryRestrictedValue", 0d);
            double restrictedValue_StockTakeSegment = account.getCustomFieldValue("inventoryRestrictedValue_StockTakeSegment", 0d);

            if(restrictedValue_StockTakeSegment > 0) {
                maxAllowed = restrictedValue_StockTakeSegment;
            }

            roofView = holderView.findViewById(R.id.vRoofView);
            numberingText = (TextView) holderView.findViewById(R.id.vItemNumbering);
            detailsView = (ItemDetailsView) holderView.findViewById(R.id.vItemInfoView);
            shelfText = (TextView) holderView.findViewById(R.id.vShelf);
            quantityLayout = (TextInputLayout) holderView.findViewById(R.id.vAdjustQtyLayout);
            quantityInput = (TextInputEditText) holderView.findViewById(R.id.vAdjustQty);
            optionButton = (ImageView) holderView.findViewById(R.id.vBtnOption);
            restrictionText = (TextView) holderView.findViewById(R.id.vStockRestriction);
            uomText = (TextView) holderView.findViewById(R.id.vUom);

            roofView.setOnClickListener(this);
            optionButton.setOnClickListener(this);

            // Set up quantity input
            if (decimalPlaces == 0) {
                // With 0 decimal places the field takes plain numbers only; otherwise a
                // DecimalInputFilter with the account's decimal places checks the typed text and
                // the input type is left as the layout set it.
                quantityInput.setInputType(InputType.TYPE_CLASS_NUMBER);
            } else {
                quantityInput.setFilters(new InputFilter[]{new DecimalInputFilter(9, decimalPlaces)});
            }

            // The watcher is attached once and stays across rebinds, which is why bind must set
            // item before it sets the text.
            quantityInput.addTextChangedListener(quantityWatcher);

            quantityInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    // Runs on both focus gain and loss; empty or unparseable text counts as 0 and
                    // so never triggers the callback.
                    if (quantityInput.getText() != null) {
                        double curQty = 0;

                        try {
                            curQty = Double.parseDouble(quantityInput.getText().toString());
                        } catch (NumberFormatException e) {
                        }

                        if (maxAllowed > 0 && curQty > maxAllowed) {
                            if(focusListener != null) {
                                // Hands the whole row view and its current adapter position to the
                                // host.
                                focusListener.onItemFocusChanged(holderView, getAdapterPosition());
                            }
                        }
                    }
                }
            });
        }

        public void bind(SegmentItemAdapter owner, StockTakeItem item, int position) {
            this.owner = owner;
            // item must be assigned before setText below, because setText fires quantityWatcher,
            // which writes to this.item; in the reverse order the new row's text would land in the
            // previously bound item.
            this.item = item;

            // Rows are numbered from 1, so position 0 shows "1.".
            numberingText.setText(String.format("%s.", position + 1));
            detailsView.setItem(item);

            shelfText.setText(item.getTitle());
            // A null quantity shows an empty field, and the watcher then stores null again;
            // otherwise the formatted text is parsed back by the watcher and stored on the item.
            quantityInput.setText(item.getUnitPrice() != null ? NumberFormatter.format(item.getUnitPrice(), decimalPlaces) : "");
            // The Bad or Good label follows decimalPoint, though the view is hidden a few lines
            // below.
            restrictionText.setText(1 == item.getDecimalPoint() ? "Bad" : "Good");

            uomText.setText(item.getBatchNote());
            // The unit text is hidden when the batch note is null or empty.
            uomText.setVisibility(TextUtils.isEmpty(item.getBatchNote()) ? View.GONE : View.VISIBLE);

            restrictionText.setVisibility(View.GONE);
        }

        public void onClick(View v) {
            // A tap on the row area opens the item through onItemClicked.
            if(R.id.vRoofView == v.getId()) {
                if(listener != null) {
                    listener.onItemClicked(owner, item);
                }
            } else if(R.id.vBtnOption == v.getId()) {
                // The popup is anchored to the whole row and aligned to its end edge.
                final PopupMenu menu = new PopupMenu(optionButton.getContext(), itemView);
                menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Inside this callback item is the tapped MenuItem, which hides the field,
                        // so ItemHolder.this.item is used to pass the row's stock item.
                        if(R.id.vActionDuplicateRow == item.getItemId()) {
                            if(listener != null) {
                                listener.onDuplicateItem(owner, ItemHolder.this.item);
                            }
                        } else if (R.id.vActionDefineShelf == item.getItemId()) {
                            if(listener != null) {
                                listener.onDefineShelf(owner, ItemHolder.this.item);
                            }
                        }
                        // Returning true marks every menu click as handled, including ids that
                        // match neither action.
                        return true;
                    }
                });
                menu.inflate(StockMenuIds.com_obtevia_xilnex_module_stocktake_menu_activity_stock_take_segment_profile_item_selection_item_option);
                menu.setGravity(Gravity.END);
                menu.show();
            }
        }
    }

    // ---------------------------------------------------------------------------------------------------------------
    // Header Holder
    // ---------------------------------------------------------------------------------------------------------------
    class HeaderHolder extends RecyclerView.ViewHolder {
        private final ImageView arrowImage;
        private final TextView titleText;
        private final View roofView;

        public HeaderHolder(View holderView) {
            super(holderView);

            this.roofView = holderView.findViewById(R.id.vRoofView);
            this.titleText = (TextView) holderView.findViewById(R.id.vHeaderTxt);
            this.arrowImage = (ImageView) holderView.findViewById(R.id.vImgArrow);
        }
    }
}
