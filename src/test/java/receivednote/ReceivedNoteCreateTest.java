/*
 * Robolectric tests that drive the received-note screens end to end against a stub API server and
 * a signed-in account, both set up again for each test. open() walks the chooser menu to the
 * listing and from there to the create screen, keeping the listing and the intent it started for
 * result, so that create() can hand the created session back and open its info screen. The scan,
 * keyInvoiceNo, save and edit helpers act on that info screen, while rows and texts read back what
 * its item list shows. Results are checked in the local session through ReceivingDao and in the
 * documents the stub server keeps through server.docs. Each waiting helper idles the main looper
 * until a new dialog or row appears, so it must be called after the action that brings that dialog
 * or row up.
 */
package receivednote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Fixture.idleUntil;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.cache.model.LoginUser;
import app.cache.session.Account;
import app.receiving.model.ReceivingDao;
import app.receiving.model.ReceivingSession;
import app.receiving.receivednote.fragment.ReceivedNoteListFragment;
import app.receiving.receivednote.fragment.ReceivedNoteListingFragment;
import app.receiving.receivednote.fragment.SessionInfoBottomSheet;
import app.receiving.view.ReceivingItemView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obtevia.design.widget.QuantitySelectorView;
import com.obtevia.xilnex.minventory.R;
import com.obtevia.xilnex.module.item.widget.ItemSearchView;
import com.obtevia.xilnex.module.receiving.internal.ReceivingRealmFactory;
import com.obtevia.xilnex.module.receiving.presentation.view.activity.ReceivingSessionCreateActivity;
import com.obtevia.xilnex.module.receiving.receivednote.presentation.view.activity.ReceivedNoteListingActivity;
import com.obtevia.xilnex.module.receiving.receivednote.presentation.view.activity.ReceivedNoteSessionCreateByTNActivity;
import com.obtevia.xilnex.module.receiving.receivednote.presentation.view.activity.ReceivedNoteSessionInfoActivity;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stub.server.ApiServer;
import support.Fixture;

/**
 * A received note created from a transfer note fetched by its refer no, filled
 * and saved in its info screen, and opened again from the device and from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class ReceivedNoteCreateTest {
    /**
     * Stub server for this test, started in setUp and stopped in tearDown; its documents are read
     * and changed directly by the tests.
     */
    private ApiServer server;
    /**
     * Account returned by sign-in, needed to open the local session store through ReceivingDao and
     * the receiving Realm.
     */
    private Account account;
    /**
     * Access rights passed to sign-in; only AllowSaveReceive is put in, set to true.
     */
    private final HashMap<String, Boolean> access = new HashMap<>();
    /**
     * Listing screen built by open(); create() and the cost and decimal tests hand the create
     * screen's result back to it.
     */
    private ReceivedNoteListingActivity listing;
    /**
     * Intent the listing started for result; receiveResult must be given this same intent for the
     * listing to take the result as the answer to its request.
     */
    private android.content.Intent creating;

    @Before
    public void setUp() {
        // A fresh stub server for each test, so documents posted or cleared in one test do not
        // carry into the next.
        server = Fixture.startServer();
        access.put("AllowSaveReceive", true);
        // Signs in as user 42 with the access map above; the returned account scopes the local
        // data the tests read.
        account = Fixture.signIn(42, new LoginUser("Alice Tan", "Alice", "Tan", null, null), access);
    }

    @After
    public void tearDown() {
        // Stops the server started in setUp.
        Fixture.stopServer(server);
    }

    /** Idles the main looper until the given text is the message of a dialog shown after 'before', within the fixture's bounded wait. */
    private static String awaitDialog(android.app.Dialog before) {
        // Yields null until the latest dialog is a different AlertDialog from 'before', is showing
        // and has a message view; comparing with 'before' keeps a dialog that was already up from
        // matching at once.
        Supplier<String> message = () -> {
            android.app.Dialog d = ShadowDialog.getLatestDialog();
            if (d == null || d == before || !(d instanceof AlertDialog) || !d.isShowing()) {
                return null;
            }
            TextView text = d.findViewById(android.R.id.message);
            return text == null ? null : String.valueOf(text.getText());
        };
        // idleUntil runs the looper, including the stub server's answers, until the supplier
        // yields text.
        idleUntil(() -> message.get() != null);
        // The supplier is asked again because it computes afresh each time, and by now it has a
        // message to give.
        return message.get();
    }

    /** Receiving -> New receiving -> Received notes -> New receiving: the create screen. */
    private Activity open() {
        // Chooser screen as the receiving menu opens it.
        Activity chooser = Robolectric.buildActivity(ReceivingSessionCreateActivity.class).setup().get();
        // The chooser's entries are rows of this RecyclerView.
        RecyclerView menu = chooser.findViewById(R.id.vMenuList);
        // A RecyclerView creates no child rows until it is measured and laid out, so without these
        // two steps getChildAt would return null.
        menu.measure(0, 0);
        menu.layout(0, 0, 480, 2000);
        // Fifth entry of the menu (index 4), which here starts the received-note listing.
        menu.getChildAt(4).performClick();
        // The chooser starts the listing with a plain start, so the listing is built from
        // getNextStartedActivity; it is kept in the field for create().
        listing = Robolectric.buildActivity(ReceivedNoteListingActivity.class, shadowOf(chooser).getNextStartedActivity()).setup().get();
        listing.findViewById(R.id.vBtnNewReceiving).performClick();
        // The listing starts the create screen for a result; the request intent is kept so that
        // its result can be handed back later.
        creating = shadowOf(listing).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(ReceivedNoteSessionCreateByTNActivity.class, creating).setup().get();
    }

    /**
     * Keys a refer no into the create screen, presses Add and returns the message of the dialog
     * that follows, after dismissing that dialog.
     */
    private static String add(Activity create, String referNo) {
        // The latest dialog before Add, so that awaitDialog waits for a new one and not one left
        // over from an earlier add.
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        ((EditText) create.findViewById(R.id.vInputReferNo)).setText(referNo);
        // Add fetches the document from the stub server, so its answer arrives only once the
        // looper is idled.
        create.findViewById(R.id.vBtnAdd).performClick();
        String message = awaitDialog(before);
        // Dismissed so that a later add or Create waits for its own dialog.
        ShadowDialog.getLatestDialog().dismiss();
        return message;
    }

    @Test
    public void aShippedTransferNoteBecomesALocalReceivedNoteWithItsShipmentLines() {
        // The create screen, with the listing and request intent stored in the fields.
        Activity create = open();
        // A shipped transfer note is accepted; the message ends with two line breaks exactly as
        // the screen builds it.
        assertEquals("TN document 3001 added\n\n", add(create, "3001"));
        ((EditText) create.findViewById(R.id.vInputRemark)).setText("from WH1");
        // Create stores the session and finishes the screen with the session uid in the result.
        create.findViewById(R.id.vBtnCreate).performClick();
        // Runs posted work so that the finish and the result are in place before they are checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(create.isFinishing());
        // RESULT_OK is what the listing needs in order to open the created note.
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());
        ReceivingDao dao = new ReceivingDao(account);
        try {
            // The "rid" extra of the result is the uid of the stored session.
            ReceivingSession session = dao.findByUid(shadowOf(create).getResultIntent().getStringExtra("rid"));
            // The session takes the transfer note's number, 3001, as its server id.
            assertEquals(3001L, (long) session.getServerId());
            // The remark keyed on the create screen is stored as the session's purchase no.
            assertEquals("from WH1", session.getPurchaseNo());
            // One stashed document and one item line: the transfer note's single shipment line.
            assertEquals(1, session.getStashItems().size());
            assertEquals(1, session.getItems().size());
            assertEquals("NRM-002", session.getItems().get(0).getShortName());
            // The line starts at the shipped quantity of 3, because the zero-default setting is
            // not on in this test.
            assertEquals(3.0, session.getItems().get(0).getQuantityValue(), 0.0);
            // Its first batch carries the same amount, 3, as its weight amount.
            assertEquals(3.0, session.getItems().get(0).getBatches2().get(0).getWeightAmount(), 0.0);
        } finally {
            // The DAO is closed in finally so that it is released even when an assertion fails.
            dao.close();
        }
    }

    @Test
    public void aTransferNoteNotShippedIsRefusedAndNothingIsCreated() {
        // A transfer note with CONFIRMED status is refused by Add, as the message names.
        Activity create = open();
        assertEquals("Unable to add Transfer Note '4001' with 'CONFIRMED' status", add(create, "4001"));
        // Taken after add() has dismissed its dialog, so the next dialog awaited is the one Create
        // raises.
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        create.findViewById(R.id.vBtnCreate).performClick();
        // With no document added, Create refuses to start a session.
        assertEquals("Cannot start receiving session without documents", awaitDialog(before));
        // The screen stays open because nothing was created.
        assertFalse(create.isFinishing());
    }

    /**
     * The received note of transfer note 3002 (NRM-001 x 5, NRM-003 x 4 shipped), its lines starting
     * at zero as the outlet setting asks, opened as the lists hand on the created note.
     */
    private ReceivedNoteSessionInfoActivity create() {
        // Turned on before open() so that the session's lines are created at quantity zero.
        Fixture.settingsOn("useZeroQuantityAsDefaultTransferReceiveQuantity");
        Activity create = open();
        // Transfer note 3002 is added; the message it returns is not checked here.
        add(create, "3002");
        create.findViewById(R.id.vBtnCreate).performClick();
        // Lets Create store the session and finish before its result is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Gives the listing the create screen's result, as the system would; the listing answers
        // by starting the info screen.
        shadowOf(listing).receiveResult(creating, Activity.RESULT_OK, shadowOf(create).getResultIntent());
        // Builds the info screen from the intent the listing started.
        return info(shadowOf(listing).getNextStartedActivity());
    }

    /** The info screen as the given intent starts it. */
    private static ReceivedNoteSessionInfoActivity info(android.content.Intent start) {
        // Built through create, start and resume, so the screen is resumed when it is returned.
        ReceivedNoteSessionInfoActivity info = Robolectric.buildActivity(ReceivedNoteSessionInfoActivity.class, start).setup().get();
        // Runs the loading the screen posts on opening, such as the session info sheet and the
        // item list.
        shadowOf(Looper.getMainLooper()).idle();
        return info;
    }

    /** The info screen that a row of the received-note lists opens: the row of the given tab showing the text. */
    private static ReceivedNoteSessionInfoActivity openRow(Class<?> tab, String text) {
        // A fresh listing, so its lists load what is now on the device and on the server.
        ReceivedNoteListingActivity lists = Robolectric.buildActivity(ReceivedNoteListingActivity.class).setup().get();
        ((ViewPager) lists.findViewById(R.id.vViewPager)).setCurrentItem(tab == ReceivedNoteListFragment.class ? 1 : 0, false);
        Supplier<android.view.View> row = () -> {
            // The tab's fragment is found among all the fragments the listing holds.
            for (androidx.fragment.app.Fragment fragment : lists.getSupportFragmentManager().getFragments()) {
                // Fragments of another type give a null list, so the inner loop is skipped for
                // them.
                RecyclerView list = tab.isInstance(fragment) ? fragment.getView().findViewById(R.id.vRecyclerView) : null;
                for (int i = 0; list != null && i < list.getChildCount(); i++) {
                    // A row matches when the text of all its views, joined by texts(), contains
                    // the given text, such as "INV-31" or "# " followed by a server id.
                    if (texts(list.getChildAt(i)).contains(text)) {
                        return list.getChildAt(i);
                    }
                }
            }
            return null;
        };
        // The lists fill asynchronously, so the looper is idled until a matching row exists.
        idleUntil(() -> row.get() != null);
        row.get().performClick();
        // Clicking the row starts the info screen, built here from that intent.
        return info(shadowOf(lists).getNextStartedActivity());
    }

    /** Keys the invoice no on the "DO / Invoice" page of the session info sheet the screen opens with. */
    private static void keyInvoiceNo(FragmentActivity info, String invoiceNo) {
        // The info screen shows its session info sheet as it opens; the SessionInfoBottomSheet
        // found last among its fragments is used.
        DialogFragment sheet = null;
        for (androidx.fragment.app.Fragment fragment : info.getSupportFragmentManager().getFragments()) {
            sheet = fragment instanceof SessionInfoBottomSheet ? (DialogFragment) fragment : sheet;
        }
        ((ViewPager) sheet.getView().findViewById(R.id.vViewPager)).setCurrentItem(1, false);
        // Lets the page's fragment create its view, so the invoice no field exists.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) sheet.getView().findViewById(R.id.vInvoiceNoField)).setText(invoiceNo);
        // Dismissing the sheet closes it; idling afterwards lets the work this posts run.
        sheet.getView().findViewById(R.id.vBtnDismiss).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Each code is keyed into the item search and its quantity set in the quantity dialog. */
    private static void scan(Activity info, Object... codesAndQuantities) {
        // Opens the item search before any code is keyed.
        info.findViewById(R.id.vBtnSearchItem).performClick();
        // Arguments alternate a String code and an Integer quantity, so each step takes one pair;
        // "NRM-001", 2 is one pair.
        for (int i = 0; i < codesAndQuantities.length; i += 2) {
            android.app.Dialog before = ShadowDialog.getLatestDialog();
            ((ItemSearchView) info.findViewById(R.id.vItemSearchView)).setQuery((String) codesAndQuantities[i], true);
            // Waits for a new dialog holding the quantity selector, since the item is looked up
            // before that dialog is shown.
            idleUntil(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().findViewById(R.id.vQty) != null);
            AlertDialog quantity = (AlertDialog) ShadowDialog.getLatestDialog();
            ((QuantitySelectorView) quantity.findViewById(R.id.vQty)).setCurrentValue((Integer) codesAndQuantities[i + 1]);
            // The positive button captures the item with the chosen quantity; idling then lets the
            // list and event log update.
            quantity.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Save (the screen's menu) and its prompt. */
    private static void save(Activity info) {
        // Save is chosen from the screen's options menu and raises a prompt.
        shadowOf(info).clickMenuItem(R.id.action_save);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the posted save work; the stub server receives the post only after this.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What each row of the item list shows. */
    private static List<String> rows(Activity info) {
        // Each row reads as its name, its code, then the texts of its quantity selector.
        RecyclerView list = info.findViewById(R.id.vItemsRecyclerView);
        // Measured and laid out 4000 tall so that every row exists as a child; rows beyond the
        // laid-out height would be missing.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            android.view.View row = list.getChildAt(i);
            // For a row of Tea 1 with 2 received this gives "Tea 1 NRM-001 - + 2", since texts()
            // joins the selector's "-", "+" and "2" with spaces.
            rows.add(((TextView) row.findViewById(R.id.vItemName)).getText() + " " + ((TextView) row.findViewById(R.id.vItemCode)).getText()
                    + " " + texts(row.findViewById(R.id.vQuantitySelector)));
        }
        return rows;
    }

    /**
     * A TextView gives its text plus one trailing space; a ViewGroup gives the trimmed
     * concatenation of its children; any other view gives an empty string.
     */
    private static String texts(android.view.View view) {
        // A TextView at the top is not trimmed, so callers that pass one trim the result
        // themselves.
        if (view instanceof TextView) {
            return ((TextView) view).getText() + " ";
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                // Children are visited depth-first in layout order, and each nested group's result
                // is trimmed before it is appended.
                text.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString().trim();
    }

    @Test
    public void itsScannedItemsAreSavedOnTheServerAndShowAgainFromTheDeviceAndTheServer() {
        // Stores the item master on the device so that scanned codes resolve to items.
        Fixture.syncItems(account);
        // The server is seeded with goods receives already, so the new post is the one at this
        // index.
        int seeded = server.docs("goodsReceives").size();
        ReceivedNoteSessionInfoActivity info = create();
        keyInvoiceNo(info, "INV-31");
        // Keys 2 of NRM-001 and 4 of NRM-003; the lines had started at zero.
        scan(info, "NRM-001", 2, "NRM-003", 4);
        List<String> shown = rows(info);
        // Both shipped lines show the keyed quantities, in list order.
        assertEquals("[Tea 1 NRM-001 - + 2, Tea 3 NRM-003 - + 4]", shown.toString());
        // The same note opened from the device's list, found by its invoice no, shows the same
        // rows.
        assertEquals(shown, rows(openRow(ReceivedNoteListingFragment.class, "INV-31")));

        // Saving posts the note to the server as a goods receive.
        save(info);
        // Waits for the post to reach the stub server.
        idleUntil(() -> server.docs("goodsReceives").size() > seeded);
        JsonObject posted = server.docs("goodsReceives").get(seeded);
        // A received note made from a transfer note is posted with the TransferReceive type.
        assertEquals("TransferReceive", posted.get("receiveType").getAsString());
        assertEquals("INV-31", posted.get("invoiceNo").getAsString());
        JsonArray lines = posted.getAsJsonArray("receivedItems");
        List<String> received = new ArrayList<>();
        for (int i = 0; i < lines.size(); i++) {
            JsonObject line = lines.get(i).getAsJsonObject();
            // Each posted line becomes "code quantity", such as "NRM-001 2.0".
            received.add(line.get("itemCode").getAsString() + " " + line.get("quantityReceived").getAsDouble());
        }
        // Sorted so the assertion does not depend on the order of the posted lines.
        received.sort(null);
        assertEquals("[NRM-001 2.0, NRM-003 4.0]", received.toString());

        // The server-side list shows a posted note as "# " followed by its server id.
        ReceivedNoteSessionInfoActivity online = openRow(ReceivedNoteListFragment.class, "# " + posted.get("id").getAsString());
        // The server copy's lines load asynchronously; waits until both are shown.
        idleUntil(() -> rows(online).size() == 2);
        assertEquals(shown, rows(online));
    }

    @Test
    public void aSavedNoteOpensFromTheServerWithItsLinesWhenItsTransferNoteIsGone() {
        Fixture.syncItems(account);
        int seeded = server.docs("goodsReceives").size();
        ReceivedNoteSessionInfoActivity info = create();
        keyInvoiceNo(info, "INV-32");
        scan(info, "NRM-001", 2);
        save(info);
        idleUntil(() -> server.docs("goodsReceives").size() > seeded);
        // Clears the transfer notes on the stub server, so the server copy must be shown from its
        // own goods-receive lines.
        server.docs("transferNotes").clear();

        // Opens the posted note's row in the server-side list by its server id.
        ReceivedNoteSessionInfoActivity online = openRow(ReceivedNoteListFragment.class,
                "# " + server.docs("goodsReceives").get(seeded).get("id").getAsString());
        idleUntil(() -> rows(online).size() == 1);
        // Only the keyed line is shown, with its quantity of 2.
        assertEquals("[Tea 1 NRM-001 - + 2]", rows(online).toString());
    }

    @Test
    public void aCostKeyedFromItsDecimalPointLeavesTheQuantityDialogOpen() {
        Fixture.syncItems(account);
        ReceivedNoteSessionInfoActivity info = create();
        // Opens the item search, as scan() does, but stops at the quantity dialog.
        info.findViewById(R.id.vBtnSearchItem).performClick();
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        ((ItemSearchView) info.findViewById(R.id.vItemSearchView)).setQuery("NRM-001", true);
        // Waits for a new dialog that holds the quantity selector.
        idleUntil(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().findViewById(R.id.vQty) != null);
        android.app.Dialog quantity = ShadowDialog.getLatestDialog();
        EditText cost = quantity.findViewById(R.id.vCostField);
        // A cost keyed from its decimal point: "." alone and then "5" appended.
        cost.setText(".");
        cost.append("5");

        // The partial ".5" does not dismiss the dialog, and the field keeps the text as keyed.
        assertTrue(quantity.isShowing());
        assertEquals(".5", cost.getText().toString());
    }

    @Test
    public void anItemTheTransferNoteDoesNotHoldIsRefused() {
        Fixture.syncItems(account);
        ReceivedNoteSessionInfoActivity info = create();
        // The rows as they stood before the refused scan.
        List<String> shown = rows(info);
        // NRM-002 is not a line of transfer note 3002.
        scan(info, "NRM-002", 1);

        // The event log gives the refusal, naming the item; trim removes the trailing space
        // texts() adds for a TextView.
        assertEquals("Unable to receive item 'Tea 2' as it is not listed", texts(info.findViewById(R.id.vEventLogView)).trim());
        // The refused scan leaves the rows unchanged.
        assertEquals(shown, rows(info));
    }

    /** Taps the row at the given place, sets its quantity and saves it. */
    private static void edit(Activity info, int row, int quantity) {
        // Lays the list out so that the row to tap exists as a child.
        rows(info); // lays the list out
        ((RecyclerView) info.findViewById(R.id.vItemsRecyclerView)).getChildAt(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog just opened is the latest one.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((QuantitySelectorView) dialog.findViewById(R.id.vQty)).setCurrentValue(quantity);
        // The positive button saves the row with the set quantity.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anEditedRowThatItsCaptureRefusesKeepsItsQuantity() {
        // Tea 1 is shipped on a second line of 2 as well; the note opens with its lines received in full.
        Fixture.syncItems(account);
        // The item array of the first shipment of transfer note 3002, as the stub server holds it.
        JsonArray shipped = server.find("transferNotes", "id", 3002).getAsJsonArray("shipments").get(0).getAsJsonObject().getAsJsonArray("shipmentItems");
        // A deep copy of the first shipment line, so that changing it leaves that line as it was.
        JsonObject again = shipped.get(0).getAsJsonObject().deepCopy();
        again.addProperty("expectedQuantity", 2);
        // Transfer note 3002 now ships NRM-001 on two lines, and this test does not turn the
        // zero-default setting on.
        shipped.add(again);
        Activity create = open();
        add(create, "3002");
        create.findViewById(R.id.vBtnCreate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The create screen's result goes back to the listing, as in create(), which starts the
        // info screen.
        shadowOf(listing).receiveResult(creating, Activity.RESULT_OK, shadowOf(create).getResultIntent());
        ReceivedNoteSessionInfoActivity info = info(shadowOf(listing).getNextStartedActivity());
        // Sets the second row to 1.
        edit(info, 1, 1);
        // After the edit, Tea 1 shows one row of 1 and one of 5, and Tea 3 shows 4.
        assertEquals("[Tea 1 NRM-001 - + 1, Tea 1 NRM-001 - + 5, Tea 3 NRM-003 - + 4]", rows(info).toString());
        // The line of 5 saved as it is: a refused capture must not lose the line.
        edit(info, 1, 5);
        // The rows are the same as before that save, with no line lost.
        assertEquals("[Tea 1 NRM-001 - + 1, Tea 1 NRM-001 - + 5, Tea 3 NRM-003 - + 4]", rows(info).toString());
    }

    @Test
    public void anInvoiceAmountAndExchangeRateKeepTheirDecimalsWhenTheirPagesAreRefilled() {
        Activity create = open();
        add(create, "3002");
        create.findViewById(R.id.vBtnCreate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Kept with more places than the pages show them with.
        Realm realm = ReceivingRealmFactory.openReceivingRealm(account);
        realm.beginTransaction();
        // The stored session is found by the uid the create screen returned.
        ReceivingSession stored = realm.where(ReceivingSession.class).equalTo("sessionUid", shadowOf(create).getResultIntent().getStringExtra("rid")).findFirst();
        // Fee and total value are set with more decimal places than the pages show.
        stored.setFee(12.345);
        stored.setTotalValue(3.456);
        realm.commitTransaction();
        // Closed after commit, so the info screen reads the committed values.
        realm.close();
        // Handing the result back makes the listing start the info screen.
        shadowOf(listing).receiveResult(creating, Activity.RESULT_OK, shadowOf(create).getResultIntent());
        ReceivedNoteSessionInfoActivity info = info(shadowOf(listing).getNextStartedActivity());
        // The session info sheet's "DO / Invoice" and "Others" pages, each refilled from the note while it is shown.
        DialogFragment sheet = null;
        // The session info sheet the info screen opens with; the last one found is used.
        for (androidx.fragment.app.Fragment fragment : info.getSupportFragmentManager().getFragments()) {
            sheet = fragment instanceof SessionInfoBottomSheet ? (DialogFragment) fragment : sheet;
        }
        // Pages 1 and 2 of the sheet's pager, the "DO / Invoice" and "Others" pages.
        for (int page = 1; page <= 2; page++) {
            ((ViewPager) sheet.getView().findViewById(R.id.vViewPager)).setCurrentItem(page, false);
            shadowOf(Looper.getMainLooper()).idle();
            for (androidx.fragment.app.Fragment shown : sheet.getChildFragmentManager().getFragments()) {
                // Only the resumed ReceivingItemView, the page now shown, is refilled, with the
                // screen's own session.
                if (shown.isResumed() && shown instanceof ReceivingItemView) {
                    ((ReceivingItemView) shown).addItem(info.getSession().getSession());
                }
            }
        }
        // Exact comparisons, with a delta of 0: refilling keeps every place of both values.
        assertEquals(12.345, info.getSession().getSession().getFee(), 0);
        assertEquals(3.456, info.getSession().getSession().getTotalValue(), 0);
    }

    @Test
    public void withUnitsOnAnItemKeyedInItsUnitFillsItsLine() {
        Fixture.syncItems(account);
        // The note is created with the zero-default setting on, so its lines start at 0.
        ReceivedNoteSessionInfoActivity info = create();
        // Units are turned on after creation, so only the scan below runs with units on.
        Fixture.settingsOn("useZeroQuantityAsDefaultTransferReceiveQuantity", "allowuomfunction");
        // NRM-001 is keyed in its own unit with quantity 2.
        scan(info, "NRM-001", 2);

        // The event log reports the capture, not a refusal.
        assertEquals("Item 'Tea 1' captured", texts(info.findViewById(R.id.vEventLogView)).trim());
        // The scanned line holds 2, and the other line keeps its zero start.
        assertEquals("[Tea 1 NRM-001 - + 2, Tea 3 NRM-003 - + 0]", rows(info).toString());
    }
}
