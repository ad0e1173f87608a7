/*
 * Callbacks for a selected session and for a tab's loading or error state, keyed by tab uid.
 */
package app.transfer.itemcheck.info;

import app.transfercheck.data.TransferItemCheckSession;

public interface TransferItemCheckListener {
	void onItemSelected(TransferItemCheckSession item);

	void onTabLoadingChanged(String selectedTabUid, boolean isLoading);

    void onTabError(String selectedTabUid);
}
