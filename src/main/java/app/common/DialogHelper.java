/*
 * Builds Material alert dialog builders with a title, message, cancel flag and one to three
 * buttons, plus an indeterminate progress dialog; nothing here shows a dialog. Each multi-button
 * overload calls the overload with one button fewer and adds one more button. This way every
 * builder shares the same title, message and positive button setup.
 */
package app.common;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * Builders for the app's message and confirmation dialogs; the caller shows them.
 */
public final class DialogHelper {
    private DialogHelper() {
    }

    public static AlertDialog.Builder createDialog(Context context, CharSequence title, CharSequence message, boolean cancelable,
                                                   CharSequence positiveText, DialogInterface.OnClickListener positiveListener) {
        // Returned as the AppCompat builder type, so callers can keep chaining setters before
        // calling create or show.
        return new MaterialAlertDialogBuilder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(positiveText, positiveListener);
    }

    public static AlertDialog.Builder createDialog(Context context, CharSequence title, CharSequence message, boolean cancelable,
                                                   CharSequence positiveText, DialogInterface.OnClickListener positiveListener,
                                                   CharSequence negativeText, DialogInterface.OnClickListener negativeListener) {
        // Adds only the negative button to the one-button form. A null listener still adds a
        // button, and AlertDialog dismisses the dialog when it is pressed.
        return createDialog(context, title, message, cancelable, positiveText, positiveListener)
                .setNegativeButton(negativeText, negativeListener);
    }

    public static AlertDialog.Builder createDialog(Context context, CharSequence title, CharSequence message, boolean cancelable,
                                                   CharSequence positiveText, DialogInterface.OnClickListener positiveListener,
                                                   CharSequence negativeText, DialogInterface.OnClickListener negativeListener,
                                                   CharSequence neutralText, DialogInterface.OnClickListener neutralListener) {
        // Chains through the two-button form, so the buttons are always set in the order positive,
        // negative, neutral.
        return createDialog(context, title, message, cancelable, positiveText, positiveListener, negativeText, negativeListener)
                .setNeutralButton(neutralText, neutralListener);
    }

    /**
     * An indeterminate progress dialog with the message; the caller shows and dismisses it.
     */
    public static ProgressDialog createProgressDialog(Context context, String message, boolean cancelable, boolean cancelOnTouchOutside) {
        ProgressDialog dialog = new ProgressDialog(context);
        // Indeterminate, so the dialog shows ongoing progress without a percentage.
        dialog.setIndeterminate(true);
        dialog.setMessage(message);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        return dialog;
    }
}
