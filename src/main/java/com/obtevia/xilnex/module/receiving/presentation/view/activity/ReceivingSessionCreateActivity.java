package com.obtevia.xilnex.module.receiving.presentation.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.obtevia.xilnex.minventory.R;

/**
 * Lets the user choose how a new receiving is created: by purchase order (type 1), transfer note
 * (2), direct receive (3) or queue number (4). The chosen type is built by
 * ReceivingSessionCreateByDocumentActivity, and the session it returns as "rid" is opened in the
 * receiving editor.
 */
public class ReceivingSessionCreateActivity extends ReceivingBaseActivity implements View.OnClickListener {

    private static final int REQUEST_CREATE_BY_DOCUMENT = 2002;

    private boolean autoReceive;

    public static void start(Activity activity, int requestCode, boolean autoReceive) {
        Intent intent = new Intent(activity, ReceivingSessionCreateActivity.class);
        intent.putExtra("ce.as.st", autoReceive);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.com_obtevia_xilnex_module_receiving_activity_receiving_session_create);
        setTitle(R.string.com_obtevia_xilnex_module_receiving_newReceiving);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        autoReceive = getIntent().getBooleanExtra("ce.as.st", false);

        findViewById(R.id.vBtnPurchaseOrder).setOnClickListener(this);
        findViewById(R.id.vBtnTransferNote).setOnClickListener(this);
        findViewById(R.id.vBtnDirectReceive).setOnClickListener(this);
        findViewById(R.id.vBtnQueueNumber).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int creationType;
        if (R.id.vBtnPurchaseOrder == view.getId()) {
            creationType = 1;
        } else if (R.id.vBtnTransferNote == view.getId()) {
            creationType = 2;
        } else if (R.id.vBtnDirectReceive == view.getId()) {
            creationType = 3;
        } else {
            creationType = 4;
        }
        ReceivingSessionCreateByDocumentActivity.start(this, REQUEST_CREATE_BY_DOCUMENT, creationType, autoReceive);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The created session is opened in the editor and this chooser closes; a cancelled
        // creation leaves the chooser open for another choice.
        if (REQUEST_CREATE_BY_DOCUMENT == requestCode && Activity.RESULT_OK == resultCode && data != null) {
            String rid = data.getStringExtra("rid");
            if (rid != null) {
                ReceivingSessionActivity.startForLocalSession(this, rid);
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (android.R.id.home == item.getItemId()) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
