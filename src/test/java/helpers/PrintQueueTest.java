/*
 * Checks how the print queue hands a job to a separate printer app. start initialises PrintManager
 * with the application context, transferDocument builds a one-job batch, and addJob either starts
 * the printer activity with an intent whose extras carry the job, or starts nothing and shows a
 * toast when no activity resolves that intent.
 */
package helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import app.ledger.model.ContactInfo;
import app.ledger.model.LineItem;
import app.ledger.model.TravelPlan;
import app.print.PrintManager;
import app.print.model.BatchJob;
import app.print.model.PrintJob;
import app.print.model.TransferJob;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;

/** A print job goes to the separate printer app as an intent carrying the job's JSON. */
@RunWith(RobolectricTestRunner.class)
public class PrintQueueTest {
    /**
     * Both tests depend on this action string: the printer activity's filter is built from it, and
     * the started intent must carry it.
     */
    private static final String ACTION = "com.obtevia.xilnex.printing.intent.action.PRINT";

    /** A transfer document as TransferRequestActionFragment builds it: one batch, its lines in the plan. */
    private static BatchJob transferDocument() {
        LineItem line = new LineItem();
        line.setItemName("Blue Pen");
        line.setItemCode("BP-01");
        line.setQuantity(3.0);
        TravelPlan plan = new TravelPlan();
        plan.setTripId(77L);
        plan.setTripItems(Collections.singletonList(line));
        BatchJob batch = new BatchJob(new ArrayList<PrintJob>());
        // The two ContactInfo objects are empty and the last argument is null; only the plan's
        // single line is asserted on.
        batch.getJobs().add(new TransferJob(new ContactInfo(), new ContactInfo(), plan, null));
        return batch;
    }

    private static Activity start() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // init must run before getInstance is used by the tests; it is given the application
        // context rather than the activity.
        PrintManager.init(activity.getApplicationContext());
        return activity;
    }

    @Test
    public void aPrintJobStartsThePrinterAppWithTheDocumentLinesInItsPayload() {
        Activity activity = start();
        ComponentName printer = new ComponentName("com.obtevia.xilnex.printing", "com.obtevia.xilnex.printing.PrintActivity");
        IntentFilter filter = new IntentFilter(ACTION);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        // addDataType declares a checked exception, so it is wrapped in an AssertionError and any
        // failure still stops the test.
        try {
            filter.addDataType("*/*");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            throw new AssertionError(e);
        }
        // Unless both the activity and its filter are registered, the shadow package manager
        // resolves nothing and the job takes the no-printer path instead.
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(printer);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(printer, filter);

        BatchJob job = transferDocument();
        // addJob is expected to return the id of the batch it was given.
        assertEquals(job.getJobId(), PrintManager.getInstance().getDefaultQueue().addJob(activity, job));

        Intent print = shadowOf(activity).getNextStartedActivity();
        assertNotNull(print);
        assertEquals(ACTION, print.getAction());
        assertEquals(1, print.getIntExtra("com.obtevia.xilnex.printing.extra.pdm", 0));
        String payload = print.getStringExtra("com.obtevia.xilnex.printing.intent.extra.pd");
        // The payload must hold the line's name, code and quantity exactly as transferDocument set
        // them, with the quantity written as 3.0.
        assertTrue(payload, payload.contains("\"tit\":[{"));
        assertTrue(payload, payload.contains("\"in\":\"Blue Pen\",\"ic\":\"BP-01\",\"q\":3.0"));
        assertTrue(payload, payload.contains("\"___jt\":196624"));
    }

    @Test
    public void withoutThePrinterAppNothingStartsAndTheUserIsTold() {
        Activity activity = start();

        PrintManager.getInstance().getDefaultQueue().addJob(activity, transferDocument());
        // Idling the main looper lets pending UI work finish before the toast is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Acme Printer Add-on not installed", ShadowToast.getTextOfLatestToast());
    }
}
