/*
 * Callback through which an activity learns that a fragment attached, keyed by a tag.
 */
package app.transfer.fragment;

import androidx.fragment.app.Fragment;

public interface TransferHost {
    void onFragmentAttached(String tag, Fragment fragment);
}
