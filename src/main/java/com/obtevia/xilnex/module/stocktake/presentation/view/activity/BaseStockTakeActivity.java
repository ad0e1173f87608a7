package com.obtevia.xilnex.module.stocktake.presentation.view.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

import com.obtevia.xilnex.minventory.R;

import app.cache.session.Account;
import app.cache.session.SessionManager;
import app.common.DialogHelper;
import app.stocktake.StockTakeCallback;

/**
 * Base of the stock take screens: the signed-in account is their service container, and the
 * loading, error and retry dialogs the stock take views ask for are shown here.
 */
public class BaseStockTakeActivity extends AppCompatActivity {

    private ProgressDialog progressDialog;

    public Account getServiceContainer() {
        return SessionManager.getInstance().getCurrentAccount();
    }

    public void showLoading() {
        if (progressDialog == null) {
            progressDialog = DialogHelper.createProgressDialog(this, getString(R.string.general_loading), false, false);
        }
        progressDialog.show();
    }

    public void hideLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showError(String message) {
        hideLoading();
        DialogHelper.createDialog(this, null, message, true, getString(R.string.general_dismiss), null).show();
    }

    /**
     * A failed request: the message with a retry that calls the callback back with the document id.
     */
    public void showDetails(final String id, String message, final StockTakeCallback callback, boolean cancelable) {
        hideLoading();
        DialogHelper.createDialog(this, null, message, cancelable,
                getString(R.string.general_retry), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (callback != null) {
                            callback.onRetry(id);
                        }
                    }
                },
                getString(R.string.general_dismiss), null).show();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        super.onDestroy();
    }
}
