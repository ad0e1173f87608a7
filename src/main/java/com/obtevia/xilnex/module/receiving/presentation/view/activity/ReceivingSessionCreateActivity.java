package com.obtevia.xilnex.module.receiving.presentation.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obtevia.xilnex.minventory.R;

import java.util.ArrayList;
import java.util.List;

import com.obtevia.xilnex.module.quatelor.presentation.view.activity.QuateLorActivity;
import com.obtevia.xilnex.module.receiving.receivednote.presentation.view.activity.ReceivedNoteListingActivity;

import receiving.listing.adapter.MenuAdapter;

/**
 * Lets the user choose how a new receiving is created: by purchase order (type 1), transfer note
 * (2), direct receive (3) or queue number (4). The chosen type is built by
 * ReceivingSessionCreateByDocumentActivity, and the session it returns as "rid" is opened in the
 * receiving editor. Its fifth entry opens the received-note lists; the last starts a new bulk
 * transfer receive.
 */
public class ReceivingSessionCreateActivity extends ReceivingBaseActivity {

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

        List<MenuAdapter.MenuItem2> items = new ArrayList<>();
        items.add(item(R.string.com_obtevia_xilnex_module_receiving_menu_receiving_createReceive_poNumber,
                R.string.com_obtevia_xilnex_module_receiving_menu_receiving_createReceive_poNumber_desc,
                R.drawable.com_obtevia_xilnex_module_receiving_ic_purchase_order, 1));
        items.add(item(R.string.com_obtevia_xilnex_module_receiving_menu_receiving_createReceive_transferNote,
                R.string.com_obtevia_xilnex_module_receiving_menu_receiving_createReceive_transferNote_desc,
                R.drawable.com_obtevia_xilnex_module_receiving_ic_transfer_note, 2));
        items.add(item(R.string.com_obtevia_xilnex_module_receiving_menu_receiving_createReceive_directReceive,
                R.string.com_obtevia_xilnex_module_receiving_menu_receiving_createReceive_directReceive_desc,
                R.drawable.com_obtevia_xilnex_module_receiving_ic_direct_receive, 3));
        items.add(item(R.string.com_obtevia_xilnex_module_receiving_menu_receiving_createReceive_queueNumber,
                R.string.com_obtevia_xilnex_module_receiving_menu_receiving_createReceive_queueNumber_desc,
                R.drawable.com_obtevia_xilnex_module_receiving_ic_outline_view_list_24, 4));
        items.add(new MenuAdapter.MenuItem2(getString(R.string.com_obtevia_xilnex_module_receiving_menu_receiving_createReceive_viewReceiveList),
                getString(R.string.com_obtevia_xilnex_module_receiving_menu_receiving_createReceive_viewReceiveList_desc),
                R.drawable.ic_receive_list, false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReceivedNoteListingActivity.start(ReceivingSessionCreateActivity.this);
            }
        }));
        items.add(new MenuAdapter.MenuItem2(getString(R.string.com_obtevia_xilnex_module_quateLor_createQuateLor), null,
                R.drawable.com_obtevia_xilnex_module_receiving_ic_bulk_transfer_receive, false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuateLorActivity.start(ReceivingSessionCreateActivity.this, null, null);
            }
        }));

        RecyclerView menuList = findViewById(R.id.vMenuList);
        menuList.setLayoutManager(new LinearLayoutManager(this));
        menuList.setAdapter(new MenuAdapter(items));
    }

    private MenuAdapter.MenuItem2 item(int title, int description, int icon, final int creationType) {
        return new MenuAdapter.MenuItem2(getString(title), getString(description), icon, false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReceivingSessionCreateByDocumentActivity.start(ReceivingSessionCreateActivity.this,
                        REQUEST_CREATE_BY_DOCUMENT, creationType, autoReceive);
            }
        });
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
