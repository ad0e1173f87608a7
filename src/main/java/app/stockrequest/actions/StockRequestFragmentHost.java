/*
 * Contract for an activity that lets fragments register themselves under a title.
 */
package app.stockrequest.actions;

import androidx.fragment.app.Fragment;

public interface StockRequestFragmentHost {

    void registerFragment(String fragmentTitle, Fragment fragment);

}
