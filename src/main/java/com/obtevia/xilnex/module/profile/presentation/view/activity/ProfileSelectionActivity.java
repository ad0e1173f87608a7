package com.obtevia.xilnex.module.profile.presentation.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.obtevia.xilnex.minventory.R;

import java.util.ArrayList;
import java.util.List;

import app.profile.itemselection.ProfileSelectionFragment;

/**
 * Choice of the profiles of a document ("Segment", "PO", "Adjustment") and then of their items.
 * The activity keeps the chosen profile ids while its fragments change. Result: RESULT_OK with the
 * chosen items ("extra.sd.pe.im") and profile ids ("extra.sd.pe.ids"), or RESULT_FIRST_USER when
 * the profile step was skipped.
 */
public class ProfileSelectionActivity extends AppCompatActivity {

    private static final String EXTRA_DOCUMENT_TYPE = "extra.doc.te";

    private List<Long> selectedProfileIds = new ArrayList<>();

    public static void start(Activity activity, int requestCode, String documentType) {
        Intent intent = new Intent(activity, ProfileSelectionActivity.class);
        intent.putExtra(EXTRA_DOCUMENT_TYPE, documentType);
        activity.startActivityForResult(intent, requestCode);
    }

    public List<Long> getSelectedProfileIds() {
        return selectedProfileIds;
    }

    public void setSelectedProfileIds(List<Long> selectedProfileIds) {
        this.selectedProfileIds = selectedProfileIds;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.com_obtevia_xilnex_module_profile_activity_profile_selection);
        Toolbar toolbar = findViewById(R.id.vToolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.vProfileFragmentContainer,
                            ProfileSelectionFragment.newInstance(getIntent().getStringExtra(EXTRA_DOCUMENT_TYPE)))
                    .commit();
        }
    }

    /** The item step shows its grouping choices in this menu. */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.com_obtevia_xilnex_module_profile_menu_activity_profile_selection, menu);
        return true;
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
