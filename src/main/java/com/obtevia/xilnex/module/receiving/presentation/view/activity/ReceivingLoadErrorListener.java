/*
 * Shows an error dialog when loading the goods receipt fails, with retry and close actions. The
 * activity and the receipt id are kept in package-visible fields so RetryLoadListener and the
 * close listener can repeat or abandon the load through this object.
 */
package com.obtevia.xilnex.module.receiving.presentation.view.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import app.common.DialogHelper;
import net.rentarex.VolleyConfig;
import com.obtevia.xilnex.minventory.R;

class ReceivingLoadErrorListener implements Response.ErrorListener {

    final ReceivingReportActivity activity;
    /**
     * The same id is passed to loadReceiving again on retry.
     */
    final long receivingId;

    ReceivingLoadErrorListener(ReceivingReportActivity activity, long id)
    {
        this.activity = activity;
        this.receivingId = id;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        DialogHelper.createDialog(
                activity,
                null,
                VolleyConfig.getErrorMessage(activity, error),
                false,
                activity.getString(R.string.com_obtevia_xilnex_module_receiving_retry),
                new RetryLoadListener(this),
                activity.getString(R.string.com_obtevia_xilnex_module_receiving_close),
                new ReceivingLoadCloseListener(this)).show();
    }
}
