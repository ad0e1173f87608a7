package com.obtevia.xilnex.module.quatelor.presentation.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.batch.model.ReceiveItem;
import app.cache.session.SessionManager;

import com.obtevia.design.widget.QuantitySelectorView;
import com.obtevia.xilnex.minventory.R;
import com.obtevia.xilnex.module.quatelor.internal.BulkTransferRealmProvider;

import io.realm.Realm;

/**
 * Edits one line of a bulk transfer receive: its quantity (when the line may be edited), or
 * removes it. The result goes back to QuateLorActivity (line key, quantity or removal).
 */
public class QuateLorItemEditActivity extends AppCompatActivity {

    static final String EXTRA_ID = "ea.qr.im.id";
    static final String EXTRA_QUANTITY = "ea.qr.im.qy";
    static final String EXTRA_REMOVE = "ea.qr.im.re";
    private static final String EXTRA_CODE = "ea.qr.im.ce";
    private static final String EXTRA_NOTE = "ea.qr.im.ne";
    private static final String EXTRA_SHORT_NAME = "ea.qr.im.sn";
    private static final String EXTRA_FULL_NAME = "ea.qr.im.fn";
    private static final String EXTRA_EDITABLE = "ea.qr.im.ee";
    private static final String EXTRA_PACK_LABEL = "ea.qr.im.pl";
    private static final String EXTRA_IS_PACK = "ea.qr.im.ip";

    private QuantitySelectorView quantityView;

    public static void start(Activity activity, int requestCode, String id, String code, double quantity, String note,
                             String shortName, String fullName, boolean editable, String packLabel, boolean isPackLabel) {
        Intent intent = new Intent(activity, QuateLorItemEditActivity.class);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_CODE, code);
        intent.putExtra(EXTRA_QUANTITY, quantity);
        intent.putExtra(EXTRA_NOTE, note);
        intent.putExtra(EXTRA_SHORT_NAME, shortName);
        intent.putExtra(EXTRA_FULL_NAME, fullName);
        intent.putExtra(EXTRA_EDITABLE, editable);
        intent.putExtra(EXTRA_PACK_LABEL, packLabel);
        intent.putExtra(EXTRA_IS_PACK, isPackLabel);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.com_obtevia_xilnex_module_quatelor_activity_bulk_transfer_receive_item_edit);
        Intent intent = getIntent();
        ((TextView) findViewById(R.id.vItemName)).setText(intent.getStringExtra(EXTRA_FULL_NAME));
        ((TextView) findViewById(R.id.vItemCode)).setText(intent.getStringExtra(EXTRA_SHORT_NAME));
        ((TextView) findViewById(R.id.vAlternateLookup)).setText(intent.getStringExtra(EXTRA_NOTE));
        ((TextView) findViewById(R.id.vPackLabelTxt)).setText(intent.getBooleanExtra(EXTRA_IS_PACK, false)
                ? intent.getStringExtra(EXTRA_PACK_LABEL) : intent.getStringExtra(EXTRA_CODE));
        quantityView = findViewById(R.id.vQty);
        // The list passes no quantity: the line's own comes from the store.
        Realm realm = BulkTransferRealmProvider.getRealm(SessionManager.getInstance().getCurrentAccount());
        ReceiveItem line = realm.where(ReceiveItem.class).equalTo("uid", intent.getStringExtra(EXTRA_ID)).findFirst();
        quantityView.setCurrentValue(line != null ? line.getQuantity() : intent.getDoubleExtra(EXTRA_QUANTITY, 0));
        // nor the label: the line's scanned pack label (or item code) is its own
        if (line != null) {
            ((TextView) findViewById(R.id.vPackLabelTxt)).setText(line.getScanCode());
        }
        realm.close();
        quantityView.setEnabled(intent.getBooleanExtra(EXTRA_EDITABLE, false));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.com_obtevia_xilnex_module_quatelor_menu_activity_bulk_transfer_receive_item_edit, menu);
        menu.findItem(R.id.action_save).setVisible(getIntent().getBooleanExtra(EXTRA_EDITABLE, false));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        if (item.getItemId() == R.id.action_save || item.getItemId() == R.id.action_delete) {
            Intent result = new Intent();
            result.putExtra(EXTRA_ID, getIntent().getStringExtra(EXTRA_ID));
            result.putExtra(EXTRA_QUANTITY, quantityView.getCurrentValue());
            result.putExtra(EXTRA_REMOVE, item.getItemId() == R.id.action_delete);
            setResult(RESULT_OK, result);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
