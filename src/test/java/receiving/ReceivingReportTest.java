/*
 * Drives the receiving report screen under Robolectric against a stub API server that is started
 * before each test and stopped after it, signed in with cost viewing allowed. Each report test
 * starts the activity through open. open pumps the main looper until the id field fills or a
 * dialog of that activity shows, and the test then asserts on the views. Print tests first
 * register an external printer activity with the shadow package manager so the print intent
 * resolves, then check the started intent's action and print data extra. The preview test builds
 * its summary in memory and replays the started intent into a second activity.
 */
package receiving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.ledger.model.ContactInfo;
import app.ledger.model.LineItem;
import app.ledger.model.PayerInfo;
import app.ledger.model.TransactionRecordSummary;

import com.obtevia.xilnex.minventory.R;
import com.obtevia.xilnex.module.receiving.presentation.view.activity.ReceivingReportActivity;
import com.obtevia.xilnex.module.receiving.receivednote.presentation.view.activity.ReceivedNotePrintPreviewActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stub.server.ApiServer;
import support.Fixture;

/** The report of a posted receiving, its print, and a receiving the server doesn't have. */
@RunWith(RobolectricTestRunner.class)
public class ReceivingReportTest {
    private ApiServer server;

    @Before
    public void setUp() {
        // A fresh stub server per test, stopped in tearDown, so stored documents and the request
        // log never carry over between tests.
        server = Fixture.startServer();
        // Only AllowCostView is granted; signIn gets id 42 and no user object.
        HashMap<String, Boolean> access = new HashMap<>();
        access.put("AllowCostView", true);
        Fixture.signIn(42, null, access);
    }

    @After
    public void tearDown() {
        Fixture.stopServer(server);
    }

    /**
     * Opens the report the way the app does (ReceivingReportActivity.open) and waits for the load:
     * the receiving's id shown (a purchase-order receiving shows its content only after the second
     * load, of its purchase orders) or a dialog of this activity.
     */
    private Activity open(long id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReceivingReportActivity.class);
        // The id travels as a long extra under the key the report reads; open(0) uses the same key
        // to reach the refusal path.
        intent.putExtra("ea.rg.id", id);
        ActivityController<ReceivingReportActivity> controller = Robolectric.buildActivity(ReceivingReportActivity.class, intent).setup();
        Activity activity = controller.get();
        // Bounded poll of at most 1500 rounds, each an idle plus a 10 ms sleep, so roughly 15
        // seconds. A load that never finishes returns the activity as it is, and the test's own
        // assertions fail instead of the test hanging. Stopping on an own dialog as well as on the
        // id covers the not-found and zero-id cases, where the id field stays empty.
        for (int i = 0; i < 1500 && ((TextView) activity.findViewById(R.id.vId)).getText().length() == 0
                && !showsOwnDialog(activity); i++) {
            // Idling runs work posted to the main thread; the sleep gives background loads time to
            // post their results.
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
        }
        return activity;
    }

    /** A dialog of this activity is showing (its context wraps the activity; it has no owner set). */
    private static boolean showsOwnDialog(Activity activity) {
        // Only the most recent dialog is examined; an older dialog still open behind it is not
        // considered.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return false;
        }
        Context context = dialog.getContext();
        // Peels ContextWrapper layers, such as a themed context, until the activity itself is
        // reached or the chain ends at a non-wrapper. A dialog built on another activity ends the
        // walk without a match.
        while (context != activity && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context == activity;
    }

    @Test
    public void theReportShowsThePostedReceivingAndPrintSendsItToThePrinterApp() {
        Activity activity = open(501);

        assertEquals("# 501", ((TextView) activity.findViewById(R.id.vId)).getText().toString());
        assertEquals("Best Foods", ((TextView) activity.findViewById(R.id.vVendorName)).getText().toString());
        LinearLayout rows = activity.findViewById(R.id.vItemContainer);
        // One row per received item, then the total row.
        assertEquals(2, rows.getChildCount());
        // The first child of the first row is the item's name view.
        assertEquals("Tea 1", ((TextView) ((LinearLayout) rows.getChildAt(0)).getChildAt(0)).getText().toString());

        // Registered before the click, so an activity matching the print action exists when the
        // report starts it.
        installPrinterApp(activity);

        shadowOf(activity).clickMenuItem(R.id.action_print);
        // Print asks for confirmation first; the positive button proceeds.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idle so the work posted by the confirm click runs before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();

        // getNextStartedActivity takes the intent off the shadow's queue, so each started intent
        // is read once.
        Intent print = shadowOf(activity).getNextStartedActivity();
        assertNotNull(print);
        assertEquals("com.obtevia.xilnex.printing.intent.action.PRINT", print.getAction());
        // Only the item name is looked for in the print data, so the assertion does not depend on
        // the print layout.
        assertTrue(print.getStringExtra("com.obtevia.xilnex.printing.intent.extra.pd").contains("Tea 1"));
    }

    @Test
    public void aLineWithNoCostIsShownAndPrinted() {
        // Removes enterCost from the first received item of goods receive 501 in the stub's stored
        // document before the screen loads it, so that line is served without a cost.
        server.find("goodsReceives", "id", 501).getAsJsonArray("receivedItems").get(0).getAsJsonObject().remove("enterCost");
        Activity activity = open(501);

        assertEquals("Tea 1", ((TextView) ((LinearLayout) ((LinearLayout) activity.findViewById(R.id.vItemContainer)).getChildAt(0)).getChildAt(0)).getText().toString());
        installPrinterApp(activity);
        shadowOf(activity).clickMenuItem(R.id.action_print);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Only that a print intent was started is asserted: a line without a cost still prints.
        assertNotNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aReceivingTheServerDoesNotHaveShowsItsErrorAndCloseLeavesTheReport() {
        // 999 is not among the stub's goods receives, so open returns on the error dialog rather
        // than on a filled id.
        Activity activity = open(999);

        AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(error);
        assertTrue(((TextView) error.findViewById(android.R.id.message)).getText().toString().contains("Not found"));
        // The negative button closes; after idling, the activity must be finishing.
        error.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anIdOfZeroIsRefusedWithTheReportsOwnMessage() {
        // open returns as soon as the refusal dialog of the report shows.
        open(0);

        AlertDialog refused = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Receiving Id passed is not valid.",
                ((TextView) refused.findViewById(android.R.id.message)).getText().toString());
        // The stub recorded no request, so a zero id is refused before any load.
        assertTrue(server.requests().isEmpty());
    }

    /** The printer add-on is a separate app: the host knows one that takes the print action. */
    private static void installPrinterApp(Activity activity) {
        // Matches the print action with the default category, which implicit activity starts
        // carry, and any MIME type, so a typed print intent still resolves.
        IntentFilter filter = new IntentFilter("com.obtevia.xilnex.printing.intent.action.PRINT");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        try {
            filter.addDataType("*/*");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            // The wildcard type is well formed; the checked exception is only rethrown unchecked
            // so the helper needs no throws clause.
            throw new IllegalStateException(e);
        }
        ComponentName printer = new ComponentName("com.obtevia.xilnex.printing", "com.obtevia.xilnex.printing.PrintActivity");
        // The component must exist before a filter can be attached to it.
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(printer);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(printer, filter);
    }

    @Test
    public void printPreviewShowsTheReceivingAndItsPrintButtonSendsItToThePrinterApp() {
        // The summary is filled by hand with what the preview shows: record id 501, a completed
        // status, the vendor name and one line of 4 of Tea 1.
        TransactionRecordSummary summary = new TransactionRecordSummary();
        summary.setRecordId(501L);
        summary.setStatusText("COMPLETED");
        summary.setVoucherName("Best Foods");
        LineItem line = new LineItem();
        line.setItemName("Tea 1");
        line.setItemCode("NRM-001");
        line.setQuantity(4d);
        // Copied into a mutable ArrayList rather than passing the immutable singleton list.
        summary.setItems(new ArrayList<>(Collections.singletonList(line)));
        // The receiving screens start it from their activity.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The intent startPreview starts is captured from the host's shadow and replayed into a
        // built preview activity, so the extras it sets are the ones under test.
        ReceivedNotePrintPreviewActivity.startPreview(host, new ContactInfo(), summary, new PayerInfo(), false);
        Intent started = shadowOf(host).getNextStartedActivity();

        Activity preview = Robolectric.buildActivity(ReceivedNotePrintPreviewActivity.class, started).setup().get();
        assertEquals("Best Foods", ((TextView) preview.findViewById(R.id.vVendorName)).getText().toString());

        installPrinterApp(preview);
        // No confirmation dialog is answered here: the button press and one idle are enough for
        // the print intent to be started.
        preview.findViewById(R.id.vBtnPrint).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent print = shadowOf(preview).getNextStartedActivity();
        assertNotNull(print);
        assertEquals("com.obtevia.xilnex.printing.intent.action.PRINT", print.getAction());
        assertTrue(print.getStringExtra("com.obtevia.xilnex.printing.intent.extra.pd").contains("Tea 1"));
    }

    /**
     * The 10 ms pause between polling rounds in open.
     */
    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
