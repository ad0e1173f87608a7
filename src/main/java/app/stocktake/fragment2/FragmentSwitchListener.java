/*
 * Callback through which a caller asks to show a given fragment under a string tag.
 */
package app.stocktake.fragment2;

import androidx.fragment.app.Fragment;

public interface FragmentSwitchListener {
    void switchFragment(String tag, Fragment fragment);
}
