/*
 * Click handler for the error view that reloads the remote listing for the range stored in the
 * failing RequestErrorListener.
 */
package app.stocktake.fragment2;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final RequestErrorListener owner;

    RetryClickListener(RequestErrorListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.fragment.loadStockTakes(owner.fromDate, owner.toDate);
    }
}
