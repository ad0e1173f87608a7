/*
 * Queue that forwards each job at once to PrintHelper.sendPrintJob, targeting the package held in
 * printerName, and logs whether sending was requested.
 */
package app.print.queue;

import android.content.Context;
import android.util.Log;

import app.print.PrintHelper;
import app.print.PrintQueue;
import app.print.PrinterInfo;
import app.print.model.PrintJob;

public class PrintQueueImpl implements PrintQueue {

    private final String printerName;

    /**
     * With a null PrinterInfo, as PrintManager passes, printerName stays null.
     */
    public PrintQueueImpl(Context context, PrinterInfo info) {
        context.getApplicationContext();
        PrintHelper.getSerializer();

        if (info != null) {
            info.getPrinterName();
            throw null;
        }
        printerName = null;
    }

    @Override
    public String addJob(Context context, PrintJob job) {
        if (PrintHelper.sendPrintJob(context, job, printerName))
            Log.d("PrintQueueImpl", "addJob: Print job (ID : '" + job.getJobId() + "') scheduled successfully ");
        else
            Log.d("PrintQueueImpl", "addJob: Failed to schedule print job (ID : '" + job.getJobId() + "')");

        // The id is returned whether or not sending succeeded; only the log shows the outcome.
        return job.getJobId();
    }
}
