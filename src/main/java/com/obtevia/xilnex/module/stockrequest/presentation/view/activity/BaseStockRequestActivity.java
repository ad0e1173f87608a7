package com.obtevia.xilnex.module.stockrequest.presentation.view.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import app.cache.session.Account;
import app.cache.session.SessionManager;
import app.common.DialogHelper;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * Base of the stock request screens: the signed-in account, one progress dialog and one alert
 * dialog at a time.
 */
public class BaseStockRequestActivity extends AppCompatActivity {

    private ProgressDialog progressDialog;

    protected Account getAccount() {
        return SessionManager.getInstance().getCurrentAccount();
    }

    public void showProgressDialog(String message) {
        hideProgress();
        progressDialog = DialogHelper.createProgressDialog(this, message, true, false);
        if (!isFinishing()) {
            progressDialog.show();
        }
    }

    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    public void showAlertDialog(boolean cancelable, String title, String message,
                                String positive, DialogInterface.OnClickListener positiveListener,
                                String negative, DialogInterface.OnClickListener negativeListener,
                                String neutral, DialogInterface.OnClickListener neutralListener) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
        builder.setCancelable(cancelable);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.setMessage(message);
        builder.setPositiveButton(positive, positiveListener);
        if (!TextUtils.isEmpty(negative)) {
            builder.setNegativeButton(negative, negativeListener);
        }
        if (!TextUtils.isEmpty(neutral)) {
            builder.setNeutralButton(neutral, neutralListener);
        }
        if (!isFinishing()) {
            builder.show();
        }
    }
}
