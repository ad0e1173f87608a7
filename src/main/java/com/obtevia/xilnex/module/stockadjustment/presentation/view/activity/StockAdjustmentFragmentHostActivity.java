package com.obtevia.xilnex.module.stockadjustment.presentation.view.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.cache.session.Account;
import app.cache.session.SessionManager;
import app.common.DialogHelper;
import app.stockadjustment.info.fragment.FragmentNavigator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of the stock adjustment screens: keeps the fragments that register themselves through
 * {@link FragmentNavigator#showFragment}, and shows the screens' dialogs, progress and messages.
 */
public class StockAdjustmentFragmentHostActivity extends AppCompatActivity implements FragmentNavigator {

    private final Map<String, Fragment> fragments = new LinkedHashMap<>();
    private ProgressDialog progressDialog;

    @Override
    public void showFragment(String tag, Fragment fragment) {
        fragments.put(tag, fragment);
    }

    /** The registered fragments that are still attached. */
    protected List<Fragment> getFragments() {
        List<Fragment> attached = new ArrayList<>();
        for (Fragment fragment : fragments.values()) {
            if (fragment.isAdded()) {
                attached.add(fragment);
            }
        }
        return attached;
    }

    protected Account getAccount() {
        return SessionManager.getInstance().getCurrentAccount();
    }

    public void showAlertDialog(boolean cancelable, String title, String message,
                                String positive, DialogInterface.OnClickListener positiveListener,
                                String negative, DialogInterface.OnClickListener negativeListener,
                                String neutral, DialogInterface.OnClickListener neutralListener) {
        if (isFinishing()) {
            return;
        }
        DialogHelper.createDialog(this, title, message, cancelable, positive, positiveListener,
                negative, negativeListener, neutral, neutralListener).show();
    }

    public void showProgress(String message) {
        if (isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = DialogHelper.createProgressDialog(this, message, false, false);
        }
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void displayMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    public void displayWarning(String message) {
        showAlertDialog(true, null, message, getString(android.R.string.ok), null, null, null, null, null);
    }

    @Override
    protected void onDestroy() {
        dismissProgress();
        super.onDestroy();
    }
}
