/*
 * One section of a sectioned RecyclerView that lists items, each with a position number, item
 * details, an editable quantity and an optional unit line. The section keeps every item in
 * allItems and shows filteredItems. filterItems rebuilds that subset from a keyword and the search
 * mode, and hides the section when nothing matches; insertItemBefore places a new item in both
 * lists. Each ItemViewHolder writes typed quantities into its bound item through setPrice. It
 * reports those changes, row clicks and the duplicate-row menu action to the ItemListener given at
 * construction.
 */
package app.profile.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import app.res.ids.DrawableIds;
import com.obtevia.xilnex.minventory.R;
import app.res.ids.MenuIds;
import app.profile.data.SelectableItem;

import com.google.android.material.textfield.TextInputEditText;
import com.obtevia.xilnex.module.item.widget.ItemInfoView;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;

import java.util.ArrayList;
import java.util.List;

public class ProfileItemAdapter extends Section {

    /**
     * The caller's list, stored without copying. insertItemBefore adds to it, so the caller sees
     * new items too.
     */
    private final List<SelectableItem> allItems;
    /**
     * The rows the section shows. It is always a separate list from allItems, so clearing it
     * during filtering leaves allItems intact.
     */
    private final List<SelectableItem> filteredItems;
    private final ItemListener listener;

    /**
     * Header text. It stays null with the first constructor, which has no header layout.
     */
    private String title;
    /**
     * Selects the header arrow icon and decides whether item rows are counted.
     */
    private boolean expanded = true;

    /**
     * Chooses the extra field that filterItems also searches: unit for 2 or 3, brand for 4 or 5,
     * size for 6 or 7, and none for any other value.
     */
    private int searchMode = Integer.valueOf(0);



    /**
     * Builds a section without a header, showing all items at first.
     */
    public ProfileItemAdapter(List<SelectableItem> allItems, int searchMode, ItemListener listener) {
        super(buildView(R.layout.com_obtevia_xilnex_module_profile_item_profile_item_view));
        this.allItems = allItems;
        this.searchMode = searchMode;
        this.listener = listener;
        this.filteredItems = new ArrayList<>(allItems);
    }

    /**
     * Builds a section whose header shows title, showing all items at first.
     */
    public ProfileItemAdapter(String title, List<SelectableItem> allItems, int searchMode,ItemListener listener) {
        super(buildView(R.layout.com_obtevia_xilnex_module_profile_item_profile_item_view, R.layout.com_obtevia_xilnex_module_profile_item_header_view));
        this.title = title;
        this.allItems = allItems;
      this.searchMode = searchMode;
        this.listener = listener;
        this.filteredItems = new ArrayList<>(allItems);
    }



    /**
     * Section parameters with only an item layout.
     */
    private static SectionParameters buildView(@LayoutRes int viewResourceId) {
        SectionParameters.Builder builder = SectionParameters.builder();
        builder.itemResourceId(viewResourceId);
        return builder.build();
    }

    /**
     * Section parameters with both item and header layouts, used by the titled constructor.
     */
    private static SectionParameters buildView(@LayoutRes int viewResourceId, @LayoutRes int headerResourceId) {
        SectionParameters.Builder builder = SectionParameters.builder();
        builder.itemResourceId(viewResourceId);
        builder.headerResourceId(headerResourceId);
        return builder.build();
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder) {
        // The holder was made by getHeaderViewHolder, hence the cast.
        HeaderViewHolder holder = (HeaderViewHolder) viewHolder;
        holder.titleView.setText(title);
        holder.arrowView.setImageResource(expanded ? DrawableIds.com_obtevia_xilnex_module_profile_ic_baseline_keyboard_arrow_up_24 : DrawableIds.com_obtevia_xilnex_module_profile_ic_baseline_keyboard_arrow_down_24);
        // The icon follows expanded, but the arrow view itself is hidden, so only the title shows.
        holder.arrowView.setVisibility(View.GONE);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        // position counts from the start of this section's items and indexes filteredItems, so the
        // current filter decides which item each row holds.
        holder.bind(this, filteredItems.get(position), position);

    }

    /**
     * With an empty code, the item goes at the end of both lists. Otherwise it goes just before
     * the first item whose getCode3 equals codeBefore, ignoring case, and each list is searched
     * separately. A list with no such item is left unchanged: if "B12" is absent from
     * filteredItems, the new item lands only in allItems. Nothing here refreshes the view.
     */
    public void insertItemBefore(String codeBefore, SelectableItem selectableItem) {
        if (TextUtils.isEmpty(codeBefore)) {
            allItems.add(selectableItem);
            filteredItems.add(selectableItem);
        } else {
            for (int i = 0; i < allItems.size(); i++) {
                SelectableItem item = allItems.get(i);
                if (codeBefore.equalsIgnoreCase(item.getCode3())) {
                    allItems.add(i, selectableItem);
                    break;
                }
            }
            for (int i = 0; i < filteredItems.size(); i++) {
                SelectableItem item = filteredItems.get(i);
                if (codeBefore.equalsIgnoreCase(item.getCode3())) {
                    filteredItems.add(i, selectableItem);
                    break;
                }
            }
        }
    }

    public void filterItems(String keyword) {
        // An empty keyword restores every item and shows the section, even when allItems is empty.
        if (TextUtils.isEmpty(keyword)) {
            filteredItems.clear();
            filteredItems.addAll(allItems);
            setVisible(true);
        } else {
            // The keyword and each field are both trimmed and lowercased before a substring test,
            // so " cola " matches the name "Coca-Cola".
            filteredItems.clear();

            for (SelectableItem item : allItems) {
                // Modes 2 and 3 also test the unit.
                if(2 == searchMode ) {
                    if(((item.getNote() != null &&item.getNote().trim().toLowerCase().contains(keyword.trim().toLowerCase())))
                            || (item.getLabel() != null && item.getLabel().trim().toLowerCase().contains(keyword.trim().toLowerCase()))
                            || (item.getShortName() != null && item.getShortName().trim().toLowerCase().contains(keyword.trim().toLowerCase()))
                            || (item.getFullName() != null && item.getFullName().trim().toLowerCase().contains(keyword.trim().toLowerCase()))
                            || (item.getLine1() != null && item.getLine1().trim().toLowerCase().contains(keyword.trim().toLowerCase()))
                            || (item.getName() != null && item.getName().trim().toLowerCase().contains(keyword.trim().toLowerCase()))
                            || (item.getUnit() != null && item.getUnit().trim().toLowerCase().contains(keyword.trim().toLowerCase())) ) {

                        filteredItems.add(item);
                    }
                }
                else if(3 == searchMode ) {
                    if((item.getNote() != null && item.getNote().trim().toLowerCase().contains(keyword.trim().toLowerCase()))
                            || (item.getLabel() != null && item.getLabel().trim().toLowerCase().contains(keyword.trim().toLowerCase()))
                            || (item.getShortName() != null && item.getShortName().trim().toLowerCase().contains(keyword.trim().toLowerCase()))
                            || (item.getFullName() != null && item.getFullName().trim().toLowerCase().contains(keyword.trim().toLowerCase()))
                            || (item.getLine1() != null && item.getLine1().trim().toLowerCase().contains(keyword.trim().toLowerCase()))
                            || (item.getName() != null && item.getName().trim().toLowerCase().contains(keyword.trim().toLowerCase()))
                            || (item.getUnit() != null &&item.getUnit().trim().toLowerCase().contains(keyword.trim().toLowerCase())) ) {

                        filteredItems.add(item);
                    }
                }
                else if(4 == searchMode ) {
                    if((item.getNote() != null &&item.getNote().trim().toLowerCase().contains(keyword.trim().toLowerCase()))
                            || (item.getLabel() != null &&item.getLabel().trim().toLowerCase().contains(keyword.trim().toLowerCase()))
                            || ((item.getShortName() != null &&item.getShortName().trim().toLowerCase().contains(keyword.trim().toLowerCase())))
                            || (item.getFullName() != null &&item.getFullName().trim().toLowerCase().contains(keyword.trim().toLowerCase()))
                            || (item.getLine1() != null &&item.getLine1().trim().toLowerCase().contains(keyword.trim().toLowerCase()))
                            || (item.getName() != null &&item.getName().trim().toLowerCase().contains(keyword.trim().toLowerCase()))
                            || (item.getBrand() != null &&item.getBrand().trim().toLowerCase().contains(keyword.trim().toLowerCase())) ) {

                        filteredItems.add(item);
                    }
                }
                else if(5 == searchMode ) {

                    if((item.getNote() != null &&item.getNote().trim().toLowerCase().contains(keyword.trim().toLowerCase()))
                            || (item.getLabel() != null &&item.getLabel().trim().toLowerCase().contains(keyword.trim().toLowerCase()))
                            || ((item.getShortName() != null &&item.getShortName().trim().toLowerCase().contains(keyword.trim().toLowerCase())))
                            || (item.getFullName() != null &&item.getFullName().trim().toLowerCase().contains(keyword.trim().toLowerCase()))
                            || (item.getLine1() != null &&item.getLine1().trim().toLowerCase().contains(keyword.trim().toLowerCase()))
                            || (item.getName() != null &&item.getName().trim().toLowerCase().contains(keyword.trim().toLowerCase()))
                            || (item.getBrand() != null &&item.getBrand().trim().toLowerCase().contains(keyword.trim().toLowerCase())) ) {

                        filteredItems.add(item);
                    }
                }
                else if(6 == searchMode ) {

                    if((item.getNote() != null &&item.getNote().trim().toLowerCase().contains(keyword.trim().toLowerCase()))
                            || (item.getLabel() != null &&item.getLabel().trim().toLowerCase().contains(keyword.trim().toLowerCase()))
                            || (item.getShortName() != null &&item.getShortName().trim().toLowerCase().contains(keyword.trim().toLowerCase()))
                            || (item.getFullName() != null &&item.getFullName().trim().toLowerCase().contains(keyword.trim().toLowerCase()))
                            || (item.getLine1() != null &&item.getLine1().trim().toLowerCase().contains(keyword.trim().toLowerCase()))
                            || (item.getName() != null &&item.getName().trim().toLowerCase().contains(keyword.trim().toLowerCase()))
                            || (item.getSize() != null &&item.getSize().trim().toLowerCase().contains(keyword.trim().toLowerCase())) ) {

                        filteredItems.add(item);
                    }
                }
                else if(7 == searchMode ) {

                    if((item.getNote() != null &&item.getNote().trim().toLowerCase().contains(keyword.trim().toLowerCase()))
                            || (item.getLabel() != null &&item.getLabel().trim().toLowerCase().contains(keyword.trim().toLowerCase()))
                            || (item.getShortName() != null &&item.getShortName().trim().toLowerCase().contains(keyword.trim().toLowerCase()))
                            || (item.getFullName() != null &&item.getFullName().trim().toLowerCase().contains(keyword.trim().toLowerCase()))
                            || (item.getLine1() != null &&item.getLine1().trim().toLowerCase().contains(keyword.trim().toLowerCase()))
                            || (item.getName() != null &&item.getName().trim().toLowerCase().contains(keyword.trim().toLowerCase()))
                            || (item.getSize() != null &&item.getSize().trim().toLowerCase().contains(keyword.trim().toLowerCase())) ) {

                        filteredItems.add(item);
                    }
                }
                else {
                    if((item.getNote() != null &&item.getNote().trim().toLowerCase().contains(keyword.trim().toLowerCase()))
                            || (item.getLabel() != null &&item.getLabel().trim().toLowerCase().contains(keyword.trim().toLowerCase()))
                            || (item.getShortName() != null &&item.getShortName().trim().toLowerCase().contains(keyword.trim().toLowerCase()))
                            || (item.getFullName() != null &&item.getFullName().trim().toLowerCase().contains(keyword.trim().toLowerCase()))
                            || (item.getLine1() != null &&item.getLine1().trim().toLowerCase().contains(keyword.trim().toLowerCase()))
                            || (item.getName() != null &&item.getName().trim().toLowerCase().contains(keyword.trim().toLowerCase())) ) {

                        filteredItems.add(item);
                    }
                }
            }
            // The section is hidden when no item matched.
            setVisible(filteredItems.isEmpty() ? false : true);

        }
    }

    @Override
    public int getContentItemsTotal() {
        // A collapsed section reports no items, leaving the header as its only row.
        return expanded ? filteredItems.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new HeaderViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ItemViewHolder(view);
    }

    /**
     * Callbacks for the rows. onQuantityChanged is called on every quantity edit without a null
     * check, so a listener must be given whenever quantities can be typed.
     */
    public interface ItemListener {

        void onQuantityChanged(SelectableItem item);

        void onDuplicateRow(ProfileItemAdapter adapter, SelectableItem item);

        void onItemClick(ProfileItemAdapter adapter, SelectableItem item);
    }

    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * The item and section last bound; the watcher and the click handlers act on these.
         */
        private SelectableItem item;
        private ProfileItemAdapter adapter;

        private final TextView positionView;

        private final ItemInfoView infoView;

        private final TextInputEditText quantityInput;

        private final ImageView optionButton;

        private final TextView uomView;

        /**
         * Wraps uomView and is hidden when the item's remarks are empty.
         */
        private final LinearLayout uomLayout;

        /**
         * Parses the quantity text, stores the number in the bound item with setPrice, then
         * reports the item. Blank text stores null, so clearing "3" leaves a null price.
         */
        private TextWatcher quantityWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable charSequence) {
                if (quantityInput.getText() != null && TextUtils.isEmpty(quantityInput.getText().toString().trim()) == false) {
                    // A leading "." gets a zero in front, so ".5" becomes "0.5". The text is set
                    // with this watcher detached, and the cursor is kept at the end.
                    String keyPress = quantityInput.getText().toString().substring(0, 1);
                    if (".".equalsIgnoreCase(keyPress)) {
                        String imputValue = String.format("0%s", quantityInput.getText().toString());
                        // Without detaching, setText would call afterTextChanged again for the
                        // padded text.
                        quantityInput.removeTextChangedListener(this);
                        quantityInput.setText(imputValue);
                        quantityInput.setSelection(quantityInput.length());
                        quantityInput.addTextChangedListener(this);
                        double quantity = Double.parseDouble(imputValue);
                        item.setPrice(quantity);
                        listener.onQuantityChanged(item);
                    } else {
                        // Text without a leading dot is parsed as is, so "12.5" stores 12.5.
                        double quantity = Double.parseDouble(quantityInput.getText().toString());
                        item.setPrice(quantity);
                        listener.onQuantityChanged(item);
                    }
                } else {
                    item.setPrice(null);
                    listener.onQuantityChanged(item);
                }
            }
        };

        /**
         * The row and the option button both report to onClick, which tells them apart by view.
         */
        public ItemViewHolder(View itemView) {
            super(itemView);

            positionView = itemView.findViewById(R.id.vPositionNo);
            infoView = itemView.findViewById(R.id.vItemInfoView);
            quantityInput = itemView.findViewById(R.id.vAdjustQty);
            optionButton = itemView.findViewById(R.id.vBtnOption);
            uomView = itemView.findViewById(R.id.vUom);
            uomLayout = itemView.findViewById(R.id.vUomView);
            itemView.setOnClickListener(this);
            optionButton.setOnClickListener(this);
        }

        public void bind(ProfileItemAdapter adapter, SelectableItem item, int position) {
            this.adapter = adapter;
            this.item = item;
            // Rows are numbered from 1, so position 0 shows "1.".
            positionView.setText(String.format("%s.", (position + 1)));
            infoView.setItem(item);
            // The watcher is detached while the text is set and attached once afterwards, so it
            // never writes to the previous item and is never added twice.
            quantityInput.removeTextChangedListener(quantityWatcher);
            // A stored price of 2.0 shows as "2.0", and a null price as an empty box.
            quantityInput.setText((item.getPrice() != null) ? Double.toString(item.getPrice()) : "");
            quantityInput.addTextChangedListener(quantityWatcher);

            // The unit line shows the item's remarks.
            uomView.setText(item.getRemarks());

            if (TextUtils.isEmpty(item.getRemarks())) {
                uomLayout.setVisibility(View.GONE);
            } else {
                uomLayout.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onClick(View view) {
            if (itemView == view) {
                if (listener != null) {
                    // The section is passed along with the item, so the listener knows which
                    // section holds the row.
                    listener.onItemClick(adapter, item);
                }
            } else if (R.id.vBtnOption == view.getId()) {
                // The menu is anchored to the whole row and aligned to its end by END gravity.
                PopupMenu popupMenu = new PopupMenu(optionButton.getContext(), itemView);
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        if (R.id.vActionDuplicateRow == item.getItemId()) {
                            if (listener != null) {
                                // ItemViewHolder.this.item names the bound item, because the
                                // parameter item here is the menu entry.
                                listener.onDuplicateRow(adapter, ItemViewHolder.this.item);
                            }
                        }
                        // Every menu entry is reported as handled, including entries other than
                        // duplicate row.
                        return true;
                    }
                });
                popupMenu.inflate(MenuIds.com_obtevia_xilnex_module_profile_menu_fragment_profile_item_selection_item_option);
                popupMenu.setGravity(Gravity.END);
                popupMenu.show();
            }
        }
    }

    /**
     * Holds the header's title and arrow views, filled in by onBindHeaderViewHolder.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {

        private final TextView titleView;

        private final ImageView arrowView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.vHeaderTxt);
            arrowView = itemView.findViewById(R.id.vImgArrow);
        }
    }

}
