package app.receiving.editor;

import androidx.appcompat.app.AlertDialog;

import app.res.StringResources;
import net.rentarex.RequestHelper;
import c.a.a.p;
import c.a.a.t;
import c.a.a.u;

/**
 * Handles a failed compulsory-field fetch. The retry choice keeps the Save or Confirm intent.
 */
class CompulsoryLoadErrorListener implements p.a_2 {
    final ReceivingSessionActionFragment fragment;
    final boolean submit;

    CompulsoryLoadErrorListener(ReceivingSessionActionFragment fragment, boolean submit) {
        this.fragment = fragment;
        this.submit = submit;
    }

    @Override
    public void a(u error) {
        fragment.onSubmit();
        // A timeout (t) or an HTTP 409 shows a dialog that can only be retried; any other error
        // can also be dismissed.
        if (error instanceof t
                || (null != error.b && 409 == error.b.a)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.I2());
            builder.g(StringResources.volley_error_409_default);
            builder.q(StringResources.com_obtevia_xilnex_module_receiving_retry, new RetryLoadClickListener(CompulsoryLoadErrorListener.this));
            builder.d(false);
            builder.x();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.I2());
            builder.h(RequestHelper.getErrorMessage(error));
            builder.q(StringResources.com_obtevia_xilnex_module_receiving_retry, new RetryLoadDialogListener(CompulsoryLoadErrorListener.this));
            builder.j(StringResources.com_obtevia_xilnex_module_receiving_dismiss, null);
            builder.x();
        }
    }
}
