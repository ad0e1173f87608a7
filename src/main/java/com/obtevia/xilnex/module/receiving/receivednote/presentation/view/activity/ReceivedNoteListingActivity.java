package com.obtevia.xilnex.module.receiving.receivednote.presentation.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.obtevia.xilnex.minventory.R;
import com.obtevia.xilnex.module.receiving.presentation.view.activity.ReceivingListingActivity;

import app.receiving.receivednote.fragment.ReceivedNoteListFragment;
import app.receiving.receivednote.fragment.ReceivedNoteListingFragment;

/**
 * Host of the received-note lists, opened by the new-receiving menu's "view receive list": the
 * receiving listing with drafts (local notes and bulk-transfer sessions) and history (the server's
 * goods receives) of received notes. Its button creates a note from a transfer note and opens the
 * created note in the info screen.
 */
public class ReceivedNoteListingActivity extends ReceivingListingActivity {

    private static final int REQUEST_CREATE_BY_TN = 2003;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ReceivedNoteListingActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle(R.string.com_obtevia_xilnex_module_receiving_menu_receiving_createReceive_viewReceiveList);
    }

    @Override
    protected Fragment newDraftList() {
        return new ReceivedNoteListingFragment();
    }

    @Override
    protected Fragment newHistoryList() {
        return new ReceivedNoteListFragment();
    }

    @Override
    public void onClick(View view) {
        ReceivedNoteSessionCreateByTNActivity.start(this, REQUEST_CREATE_BY_TN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (REQUEST_CREATE_BY_TN == requestCode && Activity.RESULT_OK == resultCode && data != null) {
            ReceivedNoteSessionInfoActivity.startLocal(this, data.getStringExtra("rid"));
        }
    }
}
