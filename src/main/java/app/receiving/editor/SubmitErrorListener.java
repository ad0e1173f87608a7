package app.receiving.editor;

import androidx.appcompat.app.AlertDialog;

import app.res.StringResources;
import app.receiving.model.ReceivingSession;
import net.rentarex.RequestHelper;
import c.a.a.p;
import c.a.a.t;
import c.a.a.u;

/**
 * Handles a failed goods-receive submission. It keeps the request id so a retry can decide whether
 * to reuse it.
 */
class SubmitErrorListener implements p.a_2 {
    final ReceivingSessionActionFragment fragment;
    final String requestId;
    final ReceivingSession session;
    final boolean completed;

    SubmitErrorListener(ReceivingSessionActionFragment fragment, String requestId, ReceivingSession session, boolean completed) {
        this.fragment = fragment;
        this.requestId = requestId;
        this.session = session;
        this.completed = completed;
    }

    @Override
    public void a(u error) {
        fragment.onSubmit();
        // A timeout or 409 may mean the server already got the request, so that retry reuses the
        // id. Other errors retry with a new id.
        if (error instanceof t
                || (null != error.b && 409 == error.b.a)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.I2());
            builder.g(StringResources.volley_error_409_default);
            builder.q(StringResources.com_obtevia_xilnex_module_receiving_retry, new RetrySubmitWithSameIdListener(SubmitErrorListener.this));
            builder.d(false);
            builder.x();
        } else {
            AlertDialog.Builder alertCheckTransfer = new AlertDialog.Builder(fragment.I2());
            alertCheckTransfer.h(RequestHelper.getErrorMessage(error));
            alertCheckTransfer.q(StringResources.com_obtevia_xilnex_module_receiving_retry, new RetrySubmitWithNewIdListener(SubmitErrorListener.this));
            alertCheckTransfer.j(StringResources.com_obtevia_xilnex_module_receiving_dismiss, null);
            alertCheckTransfer.x();
        }
    }
}
