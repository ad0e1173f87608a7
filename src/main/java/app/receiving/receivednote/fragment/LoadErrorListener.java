/*
 * Volley error callback for the received-note list. It hides the progress bar and the list, shows
 * the error view with the request's error message, and makes a tap on that view reload the same
 * date range through loadReceivedNotes.
 */
package app.receiving.receivednote.fragment;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import net.rentarex.RequestHelper;

import java.util.Date;

class LoadErrorListener implements Response.ErrorListener {
    final ReceivedNoteListFragment fragment;
    /**
     * The range the failed request used, kept so a retry repeats exactly that range.
     */
    final Date startDate;
    final Date endDate;

    LoadErrorListener(ReceivedNoteListFragment fragment, Date startDate, Date endDate) {
        this.fragment = fragment;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.loadingProgress.setVisibility(View.GONE);
        fragment.errorRetryView.setVisibility(View.VISIBLE);
        fragment.errorRetryView.setErrorDescription(RequestHelper.getErrorMessage(error));
        fragment.errorRetryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.loadReceivedNotes(startDate, endDate);
            }
        });
        fragment.recyclerView.setVisibility(View.GONE);
    }
}
