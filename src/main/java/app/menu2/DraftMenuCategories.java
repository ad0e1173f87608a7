/*
 * Lazily created singleton that holds the draft-list menu's category. The constructor builds one
 * DraftCategory and indexes it by id in a SparseArray. Callers reach the instance through
 * getInstance and read the list with getCategories.
 */
package app.menu2;

import android.util.SparseArray;

import app.cache.session.SessionManager;
import com.obtevia.xilnex.minventory.R;
import app.resources4.StringResourceIds;

import java.util.ArrayList;
import java.util.List;

public class DraftMenuCategories {
    private static DraftMenuCategories instance;
    /**
     * getCategories returns this list itself, so every caller shares it and any change is seen by
     * all.
     */
    private final List<DraftCategory> categories = new ArrayList();
    private final SparseArray<DraftCategory> categoriesById;

    private DraftMenuCategories() {
        SessionManager.getInstance().getCurrentAccount();
        this.categories.add(new DraftCategory(R.id.com_obtevia_xilnex_module_transferItemCheck_menuCategory_transferItemCheckDraftList, StringResourceIds.com_obtevia_xilnex_module_transferitemcheck_transferItemCheckList_menuCategory_draftList, 0, R.drawable.ic_action_non_selected, null));
        this.categoriesById = new SparseArray();
        for (DraftCategory category : this.categories) {
            this.categoriesById.put(category.getId(), category);
        }
    }

    public class DraftCategory {
        private final int id;
        private final int labelRes;

        DraftCategory(int id, int labelRes, int iconSelectedResId, int iconNonSelectedResId, List<Object> scopesList) {
            this.id = id;
            // A label id of 0 means no resource, so it is replaced with the EMPTY_BLANK string id
            // before being stored.
            if (labelRes == 0) {
                labelRes = StringResourceIds.EMPTY_BLANK;
            }
            this.labelRes = labelRes;
            if (scopesList == null) {
                scopesList = new ArrayList();
            }
        }

        public int getId() {
            return this.id;
        }

        public int getLabelRes() {
            return this.labelRes;
        }
    }

    /**
     * Both the synchronized modifier and the inner block lock the class object. The
     * check-then-create therefore runs on one thread at a time, and every caller gets the same
     * instance.
     */
    public static synchronized DraftMenuCategories getInstance() {
        DraftMenuCategories draftMenuCategories;
        synchronized (DraftMenuCategories.class) {
            if (instance == null) {
                instance = new DraftMenuCategories();
            }
            draftMenuCategories = instance;
        }
        return draftMenuCategories;
    }

    public List<DraftCategory> getCategories() {
        return this.categories;
    }
}
