/*
 * Lets a caller ask its host to display a fragment registered under a tag.
 */
package app.stockadjustment.info.fragment;

import androidx.fragment.app.Fragment;

public interface FragmentNavigator {
    void showFragment(String tag, Fragment fragment);
}
