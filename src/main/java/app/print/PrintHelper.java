/*
 * Hands a print job to another app's activity as JSON. sendPrintJob first checks that an activity
 * in the target package answers the print action, then sends the JSON in a string extra. If
 * starting fails with a TransactionTooLargeException cause, it writes the same JSON to a private
 * file and sends a FileProvider content URI with read and write grants instead. Failures are
 * reported by toasts posted to the main looper.
 */
package app.print;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.TransactionTooLargeException;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.print.model.PrintJob;
import app.print.model.PrintJobDeserializer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class PrintHelper {

    /**
     * Reads of PrintJob through this instance dispatch to concrete classes via
     * PrintJobDeserializer; callers get it from getSerializer.
     */
    private static final Gson serializer;

    static {
        GsonBuilder builder = new GsonBuilder();

        builder.registerTypeAdapter(PrintJob.class, new PrintJobDeserializer());
        serializer = builder.create();
    }

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Returns true once startActivity returns, and false when nothing matches, the job file cannot
     * be written, or starting fails for another reason. With a null packageName the intent is
     * matched by action and type alone.
     */
    public static boolean sendPrintJob(Context context, PrintJob printJob, String packageName) {
        Intent probeIntent = new Intent("com.obtevia.xilnex.printing.intent.action.PRINT");
        probeIntent.setPackage(packageName);
        probeIntent.setType("*/*");
        // Probing with the real intent's action, package and type means nothing is started when no
        // receiver exists.
        if (context.getPackageManager().queryIntentActivities(probeIntent, 0).size() == 0) {
            showToast(context, "Acme Printer Add-on not installed");
            return false;
        } else {
            try {
                Intent intent = new Intent("com.obtevia.xilnex.printing.intent.action.PRINT");
                intent.setPackage(packageName);
                intent.setType("*/*");
                // Mode 1 means the job is carried inline in the extra below; the file hand-off
                // sends 2 instead.
                intent.putExtra("com.obtevia.xilnex.printing.extra.pdm", 1);
                intent.putExtra("com.obtevia.xilnex.printing.intent.extra.pd", new Gson().toJson(printJob));
                // A non-Activity context needs NEW_TASK to start an activity; NO_HISTORY is then
                // ORed in so that flag is kept.
                if (!(context instanceof Activity)) intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_NO_HISTORY);
                context.startActivity(intent);

                return true;
            } catch (Exception e) {
                // Job too large for an intent extra: hand it over as a file through the FileProvider instead
                if (e.getCause() != null && e.getCause() instanceof TransactionTooLargeException) {
                    // The directory sits in the app's private files dir and is created on first
                    // use. The file is named after the job id, so resending a job overwrites its
                    // earlier file.
                    File d = new File(context.getFilesDir(), ".XilnexPrint");
                    if (!d.exists()) d.mkdirs();
                    File f = new File(d, "." + printJob.getJobId());
                    try {
                        BufferedWriter out = new BufferedWriter(new FileWriter(f));
                        out.write(new Gson().toJson(printJob));
                        out.close();
                    } catch (IOException e1) {
                        e1.printStackTrace();
                        showToast(context, "Failed to write printJob");
                        return false;
                    }

                    Intent intent = new Intent("com.obtevia.xilnex.printing.intent.action.PRINT");
                    intent.setPackage(packageName);
                    intent.setType("*/*");
                    intent.putExtra("com.obtevia.xilnex.printing.extra.pdm", 2);

                    // The authority, package name plus a fixed suffix, must match a declared
                    // FileProvider, or getUriForFile throws IllegalArgumentException.
                    Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider.printjobprovider", f);
                    intent.setDataAndType(uri, context.getContentResolver().getType(uri));
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    // NEW_TASK and NO_HISTORY are added alongside the grant flags on this path.
                    if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_NO_HISTORY);
                    context.startActivity(intent);

                    return true;
                }
            }
            // Any other exception, or one without that cause, ends here.
            return false;
        }
    }

    public static Gson getSerializer() {
        return serializer;
    }

    /**
     * Posting lets any thread call this, while the toast is still shown on the main thread.
     */
    private static void showToast(final Context context, final String message) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
