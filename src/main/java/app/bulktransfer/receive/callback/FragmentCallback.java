/*
 * Lets a caller be told of a Fragment change, along with its tag string.
 */
package app.bulktransfer.receive.callback;

import androidx.fragment.app.Fragment;

public interface FragmentCallback {
    void onFragmentChanged(String tag, Fragment fragment);
}
