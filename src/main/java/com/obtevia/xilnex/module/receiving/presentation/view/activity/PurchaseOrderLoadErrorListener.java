/*
 * Shows an error dialog when the purchase-order fetch fails. The message comes from the Volley
 * error, and the dialog offers a retry that repeats the same fetch and a close action. The
 * activity and the id list are kept in package-visible fields so the retry and close listeners can
 * reach them through this listener.
 */
package com.obtevia.xilnex.module.receiving.presentation.view.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import app.common.DialogHelper;
import net.rentarex.VolleyConfig;
import com.obtevia.xilnex.minventory.R;

import java.util.List;

class PurchaseOrderLoadErrorListener implements Response.ErrorListener {

    final ReceivingReportActivity activity;
    /**
     * Raw list handed back unchanged to loadPurchaseOrderItems when the user retries.
     */
    final List purchaseOrderIds;

    PurchaseOrderLoadErrorListener(ReceivingReportActivity activity, List purchaseIds) {
        this.activity = activity;
        this.purchaseOrderIds = purchaseIds;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        DialogHelper.createDialog(
                activity,
                null,
                VolleyConfig.getErrorMessage(activity, error),
                false,
                activity.getString(R.string.com_obtevia_xilnex_module_receiving_retry),
                new PurchaseOrderRetryListener(this),
                activity.getString(R.string.com_obtevia_xilnex_module_receiving_close),
                new PurchaseOrderLoadCloseListener(this)).show();
    }
}
