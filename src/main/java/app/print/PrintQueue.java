/*
 * Submits one print job using a context and returns a string identifier.
 */
package app.print;

import android.content.Context;

import app.print.model.PrintJob;

public interface PrintQueue {

    String addJob(Context context, PrintJob job);
}
