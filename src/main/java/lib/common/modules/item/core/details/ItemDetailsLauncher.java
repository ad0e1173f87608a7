package lib.common.modules.item.core.details;

import android.content.Context;
import android.content.Intent;

/**
 * Opens the item details screen (the activity of the item module that hosts
 * itemdetails.ItemDetailsFragment) for one item.
 */
public final class ItemDetailsLauncher {

    private ItemDetailsLauncher() {
    }

    /**
     * @param scanCode the code the item was found by, or null
     */
    public static void open(Context context, long itemId, String scanCode) {
        // The activity is named by a string, so renaming or moving it fails only at run time, with
        // ActivityNotFoundException.
        Intent intent = new Intent()
                .setClassName(context, "com.obtevia.xilnex.module.item.presentation.activity.ItemDetailsActivity")
                .putExtra("item.id", itemId)
                .putExtra("scan.code", scanCode);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
