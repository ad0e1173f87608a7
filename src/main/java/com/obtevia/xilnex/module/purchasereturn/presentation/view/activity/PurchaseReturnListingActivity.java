/*
 * Shows the purchase return listing: a toolbar, two tabs paging between draft and history lists,
 * and a button that creates a new return. onCreate binds the views and attaches TabsAdapter to the
 * pager, and TabLayout builds its tabs from the pager. Clicking the button saves a fresh return
 * locally before opening PurchaseReturnActivity on its uid.
 */
package com.obtevia.xilnex.module.purchasereturn.presentation.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obtevia.xilnex.minventory.R;
import app.purchasereturn.data.PurchaseReturn;
import app.purchasereturn.data.PurchaseReturnRepository;
import app.purchasereturn.listing.PurchaseReturnLocalListFragment;
import app.purchasereturn.listing.PurchaseReturnRemoteListFragment;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import java.util.Date;

public class PurchaseReturnListingActivity extends PurchaseReturnComponentActivity implements View.OnClickListener {

  /**
   * The titles double as keys: the page count and order come from this array, and getItem switches
   * on these exact strings.
   */
  private static final String[] TAB_TITLES = new String[] {"Draft", "History"};

  public static void start(Context context) {
    Intent intent = new Intent(context, PurchaseReturnListingActivity.class);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.com_obtevia_xilnex_module_purchasereturn_activity_purchase_return_listing);

    Toolbar toolbar = (Toolbar) findViewById(R.id.vToolbar);
    TabLayout sfTabLayout = (TabLayout) findViewById(R.id.vContentTabLayout);
    ViewPager sfViewPager = (ViewPager) findViewById(R.id.vViewPager);
    ExtendedFloatingActionButton mCreatePurchaseTransferFab = (ExtendedFloatingActionButton) findViewById(R.id.vBtnNewPurchaseReturn);
    mCreatePurchaseTransferFab.setOnClickListener(this);

    toolbar.setTitle("Purchase Return");

    setSupportActionBar(toolbar);

    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    sfViewPager.setAdapter(new TabsAdapter(getSupportFragmentManager()));
    sfTabLayout.setupWithViewPager(sfViewPager);

  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {

    switch (item.getItemId()) {
      case android.R.id.home:
        onBackPressed();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }


  @Override
  public void onClick(View view) {

    if (view.getId() == R.id.vBtnNewPurchaseReturn) {
      // The return is saved before the editor opens, so its uid already refers to a stored record.
      // It is built from the constant 1, the current time, the username from the component's extra
      // info and the contact's id.
      PurchaseReturn purchaseReturn = new PurchaseReturn(1, new Date(), getComponent().getExtraInfo().getUsername(), getComponent().getContact().getId());
      PurchaseReturnRepository repository = new PurchaseReturnRepository(getComponent());
      repository.saveReturn(purchaseReturn);
      PurchaseReturnActivity.start(this, purchaseReturn.getUidValue(), null);
      // A separate repository is created for each click and closed once the editor has been
      // started.
      repository.close();
    }

  }


  class TabsAdapter extends FragmentPagerAdapter {

    public TabsAdapter(FragmentManager fm) {
      // Behaviour 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible page's fragment
      // reaches the resumed state.
      super(fm, 1);
    }

    // Page count
    @Override
    public int getCount() {
      return TAB_TITLES.length;
    }



    // Page title
    @Override
    public CharSequence getPageTitle(int position) {
      return TAB_TITLES[position];
    }

    // Fragment shown for the page
    @Override
    public Fragment getItem(int position) {
      // Fragments are chosen by title, so reordering TAB_TITLES reorders the pages without
      // touching this switch. A title with no case here returns null.
      String tabName = TAB_TITLES[position];
      switch (tabName) {
        case "History":
          return new PurchaseReturnRemoteListFragment();
        case "Draft":
          return new PurchaseReturnLocalListFragment();
      }
      return null;
    }
  }
}
