/*
 * Declares one callback for opening a fragment under a given title.
 */
package app.purchasereturn.listing;

import androidx.fragment.app.Fragment;

public interface FragmentNavigator {
    void openFragment(String title, Fragment f);
}
