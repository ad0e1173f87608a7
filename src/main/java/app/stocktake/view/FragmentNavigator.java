/*
 * Contract for displaying a given Fragment under a caller-chosen string key.
 */
package app.stocktake.view;

import androidx.fragment.app.Fragment;

public interface FragmentNavigator {
    void showFragment(String key, Fragment fragment);
}
