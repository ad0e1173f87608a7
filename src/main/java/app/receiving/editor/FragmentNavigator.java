/*
 * Declares one callback that takes a tag and a Fragment to navigate to.
 */
package app.receiving.editor;

import androidx.fragment.app.Fragment;

public interface FragmentNavigator {
    void navigateTo(String tag, Fragment fragment);
}
