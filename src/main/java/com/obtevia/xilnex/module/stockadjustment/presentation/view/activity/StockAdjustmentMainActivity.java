package com.obtevia.xilnex.module.stockadjustment.presentation.view.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

/**
 * The stock adjustment screen as the listings and the approvals open it: by the server id
 * ("stockAdjustmentVo.extra.id"), or, as a draft ("is.dt.me"), by its local code; "is.we.me" marks
 * a wastage adjustment.
 */
public class StockAdjustmentMainActivity extends StockAdjustmentActivity {

    public static void start(Activity activity, long adjustmentId, String code, boolean wastageMode, boolean draftMode) {
        Intent intent = new Intent(activity, StockAdjustmentMainActivity.class);
        intent.putExtra(EXTRA_ID, adjustmentId);
        intent.putExtra(EXTRA_CODE, code);
        intent.putExtra(EXTRA_WASTAGE_MODE, wastageMode);
        intent.putExtra(EXTRA_DRAFT_MODE, draftMode);
        activity.startActivity(intent);
    }

    public void showLoading(String message) {
        showProgress(message);
    }

    public void showConfirmDialog(boolean cancelable, String title, String message,
                                  String positive, DialogInterface.OnClickListener positiveListener,
                                  String negative, DialogInterface.OnClickListener negativeListener,
                                  String neutral, DialogInterface.OnClickListener neutralListener) {
        showAlertDialog(cancelable, title, message, positive, positiveListener, negative, negativeListener,
                neutral, neutralListener);
    }
}
