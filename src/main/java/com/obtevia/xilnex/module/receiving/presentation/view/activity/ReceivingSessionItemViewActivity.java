package com.obtevia.xilnex.module.receiving.presentation.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import com.obtevia.xilnex.minventory.R;
import com.obtevia.xilnex.module.receiving.internal.ReceivingRealmFactory;

import app.receiving.model.ReceivingDao;
import app.receiving.model.ReceivingItem;
import app.receiving.model.ReceivingSession;

/**
 * Shows the lines of one item of a receiving session: name, code, and the received and expected
 * quantities. The session is looked up by uid in the receiving store, then in the cache store
 * that holds online sessions.
 */
public class ReceivingSessionItemViewActivity extends ReceivingBaseActivity {

    private ReceivingDao store;
    private ReceivingDao cacheStore;

    public static void start(Context context, String sessionUid, Long itemId, Long locationId, boolean readOnly) {
        Intent intent = new Intent(context, ReceivingSessionItemViewActivity.class);
        intent.putExtra("sn.ud", sessionUid);
        intent.putExtra("im.id", itemId == null ? 0L : itemId);
        intent.putExtra("ln.id", locationId == null ? 0L : locationId);
        intent.putExtra("rd.oy", readOnly);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.com_obtevia_xilnex_module_receiving_activity_receiving_session_item_view);
        setTitle(R.string.com_obtevia_xilnex_module_receiving_receivingSessionItemView_title);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        String sessionUid = getIntent().getStringExtra("sn.ud");
        long itemId = getIntent().getLongExtra("im.id", 0L);
        long locationId = getIntent().getLongExtra("ln.id", 0L);

        store = new ReceivingDao(getAccount());
        ReceivingSession session = store.findByUid(sessionUid);
        if (session == null) {
            cacheStore = new ReceivingDao(ReceivingRealmFactory.openCacheRealm(getAccount()));
            session = cacheStore.findByUid(sessionUid);
        }

        StringBuilder text = new StringBuilder();
        if (session != null) {
            for (ReceivingItem item : session.getItems()) {
                // The list passes the row's id in either position, so both are matched.
                if (item.getItemId() != itemId && item.getItemId() != locationId) {
                    continue;
                }
                text.append(item.getFullName()).append('\n')
                        .append(getString(R.string.com_obtevia_xilnex_module_receiving_itemCode)).append(": ").append(item.getShortName()).append('\n')
                        .append(getString(R.string.com_obtevia_xilnex_module_receiving_receivedQty)).append(": ").append(item.getReceivedTotal()).append('\n')
                        .append(getString(R.string.com_obtevia_xilnex_module_receiving_expectedQty)).append(": ").append(item.getQuantityValue()).append("\n\n");
            }
        }
        ((TextView) findViewById(R.id.vItemDetail)).setText(text.length() == 0
                ? getString(R.string.com_obtevia_xilnex_module_receiving_search_noResult) : text.toString().trim());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        store.close();
        if (cacheStore != null) {
            cacheStore.close();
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
