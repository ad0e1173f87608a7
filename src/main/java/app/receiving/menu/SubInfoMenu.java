/*
 * Holds a lazily created singleton with four receiving sub-info entries (receiving, general,
 * document and cancellation). Each entry pairs a view id with a title string resource and an icon.
 * The constructor adds them in a fixed order and then indexes them by id in a SparseArray.
 * getItems returns the entries in that order.
 */
package app.receiving.menu;

import android.util.SparseArray;

import app.res.DrawableIds;
import com.obtevia.xilnex.minventory.R;
import app.res.StringResources;

import java.util.ArrayList;
import java.util.List;

public class SubInfoMenu {

    public class SubInfoItem {

        private final int id;
        private final int titleRes;
        private final int iconRes;

        /**
         * A title resource of 0 is replaced by StringResources.EMPTY_BLANK. The icon resource is
         * stored as given, with no fallback for 0.
         */
        SubInfoItem(final int id, final int titleRes, final int categoryCode, final int iconRes, final List<Object> tags) {

            this.titleRes = titleRes == 0 ? StringResources.EMPTY_BLANK : titleRes;
            this.iconRes = iconRes;
            this.id = id;

            if (tags == null) {
                final List<String> buffer = new ArrayList<>();
            }
        }

        public int getTitleRes() {
            return titleRes;
        }

        public int getIconRes() {
            return iconRes;
        }

        public int getId() {
            return id;
        }
    }

    private static SubInfoMenu instance = null;

    private final List<SubInfoItem> items = new ArrayList<>();
    private final SparseArray<SubInfoItem> itemsById;

    private SubInfoMenu() {


        this.items.add(new SubInfoItem(
                R.id.receiving_byDocumentType_details_subInfo_menuCategory_receivingInfo,
                StringResources.com_obtevia_xilnex_module_receiving_receiving_title,
                0,
                DrawableIds.ic_sub_topic_info,
                null));

        this.items.add(new SubInfoItem(
                R.id.receiving_byDocumentType_details_subInfo_menuCategory_generalInfo,
                StringResources.com_obtevia_xilnex_module_receiving_general,
                0,
                DrawableIds.ic_sub_topic_general_info,
                null));

        // The document entry reuses the general-info icon, so the two differ only by id and title.
        this.items.add(new SubInfoItem(
                R.id.receiving_byDocumentType_details_subInfo_menuCategory_documentInfo,
                StringResources.com_obtevia_xilnex_module_receiving_document,
                0,
                DrawableIds.ic_sub_topic_general_info,
                null));

        this.items.add(new SubInfoItem(
                R.id.receiving_byDocumentType_details_subInfo_menuCategory_cancelInfo,
                StringResources.com_obtevia_xilnex_module_receiving_cancel,
                0,
                DrawableIds.ic_sub_topic_cancellation,
                null));

        // Built after all four entries are added. SparseArray.put keeps the last entry for any
        // repeated id.
        this.itemsById = new SparseArray<>();

        for (final SubInfoItem item : this.items) {
            this.itemsById.put(item.getId(), item);
        }
    }

    /**
     * The method is synchronized, so concurrent first calls create a single instance.
     */
    public static synchronized SubInfoMenu getInstance() {

        if (instance == null) {
            instance = new SubInfoMenu();
        }
        return instance;
    }

    /**
     * Returns the live internal list, so changes made by a caller affect every later user of the
     * singleton.
     */
    public List<SubInfoItem> getItems() {
        return this.items;
    }
}
