package com.obtevia.xilnex.module.stockrequest.presentation.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import stockrequest.presenter.MessageCallback;

/**
 * An existing stock request in the editor: loaded by its id (extra "stockRequestVo.extra.id", as
 * the approval screen and the history list send it); a failed load can be retried.
 */
public class StockRequestRecordActivity extends StockRequestActivity {

    public static final String EXTRA_ID = "stockRequestVo.extra.id";

    public static void launch(Activity activity, long id, int requestCode) {
        Intent intent = new Intent(activity, StockRequestRecordActivity.class);
        intent.putExtra(EXTRA_ID, id);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        load(getIntent().getLongExtra(EXTRA_ID, 0));
    }

    private void load(final long id) {
        getPresenter().loadStockRequest(id, new MessageCallback() {
            @Override
            public void showMessage(String message) {
                load(id);
            }
        });
    }
}
