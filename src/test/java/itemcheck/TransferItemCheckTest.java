/*
 * Tests the transfer item check flow against a stub server. setUp signs in a fresh company as a
 * named user, turns off the quantity check preference so each scan adds one piece at once, and
 * stores two items together with barcodes. Each test starts a draft from the history screen's New
 * button, feeds scanner results back through receiveResult, chooses values in the general info
 * pickers and posts from the action fragment. It then checks what the server stored and the
 * dialogs the screen showed. Every click is preceded by a three second clock step and followed by
 * idling the main looper, so handlers run in order.
 */
package itemcheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Fixture.idleUntil;
import static support.Fixture.message;
import static support.Fixture.find;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.cache.model.LoginUser;
import app.cache.session.Account;
import app.inventory.model.ProductPrice;
import app.transfercheck.data.TransferItemCheckItem;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obtevia.xilnex.minventory.R;
import com.obtevia.xilnex.module.item.internal.RealmItemProvider;
import com.obtevia.xilnex.module.transferitemcheck.presentation.view.activity.TransferItemCheckActivity;
import com.obtevia.xilnex.module.transferitemcheck.presentation.view.activity.TransferItemCheckHistoryActivity;
import com.obtevia.xilnex.module.transferitemcheck.presentation.view.activity.TransferItemCheckItemEditActivity;

import io.realm.Realm;

import java.time.Duration;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import stub.server.ApiServer;
import support.Fixture;

/** The items of an incoming transfer are checked by scanning, kept as a draft and posted. */
@RunWith(RobolectricTestRunner.class)
public class TransferItemCheckTest {
    /**
     * Incremented before use, so the first test signs in as company 4601 and no two tests share
     * stores.
     */
    private static int company = 4600;
    private ApiServer server;

    @Before
    public void setUp() {
        server = Fixture.startServer();
        // Each test has its own company, so the stores (which outlive a test) start empty.
        company++;
        // The user is given with a first and last name; the editor test below expects item names
        // but no user details.
        Account account = Fixture.signIn(company, new LoginUser("alice", "Alice", "Tan", null, null), new HashMap<>());
        // A scan adds one piece at once (the list's quantity editor is switched off).
        account.getPreferences().edit().putBoolean("transferItemCheck_enableQtyCheck", false).commit();
        Realm realm = RealmItemProvider.getRealm(account);
        realm.beginTransaction();
        store(realm, 201, "CHK-A");
        store(realm, 202, "CHK-B");
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Each item is stored with a barcode row carrying the same id and code, so a scanned code can
     * be resolved to its item.
     */
    private static void store(Realm realm, long id, String code) {
        ProductPrice item = Fixture.item(id, code, "Item " + code);
        // Stocked at outlet 1, active there and allowed to be transferred.
        item.getAdjustments().get(0).updateArchived(true);
        // Flags are set before copyToRealm, since only the copy is stored.
        realm.copyToRealm(item);
        realm.copyToRealm(Fixture.barcode(id, code));
    }

    @After
    public void tearDown() {
        Fixture.stopServer(server);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(View view) {
        // Moves Robolectric's SystemClock three seconds ahead before every click, so no two clicks
        // in a test happen within three seconds of each other on the clock the app reads.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        view.performClick();
        idle();
    }

    /** The history's New button: it stores a draft and opens the check screen on it. */
    private static TransferItemCheckActivity newCheck() {
        // A fresh history screen per call, so each test begins with no check open.
        TransferItemCheckHistoryActivity history = Robolectric.buildActivity(TransferItemCheckHistoryActivity.class).setup().get();
        click(history.findViewById(R.id.vBtnNew));
        // The New click only records the intent; building the check activity from it opens the
        // draft that click stored.
        Intent next = shadowOf(history).getNextStartedActivity();
        return Robolectric.buildActivity(TransferItemCheckActivity.class, next).setup().get();
    }

    private static View view(TransferItemCheckActivity activity, Class<? extends Fragment> tab, int id) {
        // Fixture.find looks the fragment up by class in the activity's fragment manager, and its
        // view holds the control with the given id.
        return find(activity.getSupportFragmentManager(), tab).getView().findViewById(id);
    }

    /** The scan button, then the scanner's result back through the activity. */
    private static void scan(TransferItemCheckActivity activity, String code) {
        click(view(activity, app.transfer.itemcheck.info.TransferItemCheckItemListFragment.class, R.id.vBtnScanBarcode));
        // The scanner activity is never run; its request intent is taken so the result can be
        // paired with the matching request code.
        Intent scanner = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The code arrives in the "SCAN_RESULT" extra with RESULT_OK, the same way a real scanner
        // reply would reach onActivityResult.
        shadowOf(activity).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", code));
        idle();
    }

    /** Opens a picker of the general info tab and taps its first row once the list has loaded. */
    private static void pickFirst(TransferItemCheckActivity activity, int button, Class<? extends DialogFragment> picker) {
        click(view(activity, app.transfer.itemcheck.info.GeneralInfoFragment.class, button));
        // The picker appears only after its list has loaded, so the looper is idled until the
        // fragment can be found.
        idleUntil(() -> find(activity.getSupportFragmentManager(), picker) != null);
        Dialog dialog = find(activity.getSupportFragmentManager(), picker).getDialog();
        RecyclerView list = dialog.findViewById(R.id.vRecyclerView);
        // Exact 800 by 800 specs give the list real bounds; without a layout,
        // findViewHolderForAdapterPosition(0) would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 800);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
    }

    @Test
    public void theScannedItemsArePostedWithTheirQuantities() {
        TransferItemCheckActivity activity = newCheck();
        scan(activity, "CHK-A");
        // The second scan of CHK-A adds to its existing line instead of making a new one, giving
        // quantity 2 below.
        scan(activity, "CHK-A");
        scan(activity, "CHK-B");
        // Lines keep the order of each code's first scan: CHK-A, then CHK-B.
        List<TransferItemCheckItem> lines = activity.getPresenter().getOrCreateTransferNote().getItems();
        assertEquals(2, lines.size());
        assertEquals(2.0, lines.get(0).getQuantity(), 0);
        assertEquals(1.0, lines.get(1).getQuantity(), 0);

        // The first outlet in the picker is posted as transferToId "Branch Outlet".
        pickFirst(activity, R.id.vBtnTransferTo, app.transfer.itemcheck.info.FilterableOutletSelectionDialog2.class);
        // The first transfer type is posted as "Replenishment".
        pickFirst(activity, R.id.vBtnTransferType, app.transfer.itemcheck.info.TransferTypeSelectionDialog.class);
        click(view(activity, app.transfer.itemcheck.info.TransferItemCheckActionFragment.class, R.id.vBtnPost));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Waits for both the stored document and the result dialog; its message containing "#"
        // tells it apart from the confirmation dialog that was just answered.
        idleUntil(() -> server.docs("transferItemCheckings").size() == 1 && ShadowDialog.getLatestDialog() instanceof AlertDialog
                && message((AlertDialog) ShadowDialog.getLatestDialog()).contains("#"));

        // outletId is the signed-in outlet "1", and the items keep the line order and quantities
        // seen above.
        JsonObject check = server.docs("transferItemCheckings").get(0);
        assertEquals("1", check.get("outletId").getAsString());
        assertEquals("Replenishment", check.get("transfertype").getAsString());
        assertEquals("Branch Outlet", check.get("transferToId").getAsString());
        JsonArray sent = check.getAsJsonArray("checkingItems");
        assertEquals(201, sent.get(0).getAsJsonObject().get("itemId").getAsLong());
        assertEquals(2.0, sent.get(0).getAsJsonObject().get("quantity").getAsDouble(), 0);
        assertEquals(202, sent.get(1).getAsJsonObject().get("itemId").getAsLong());
        assertEquals(1.0, sent.get(1).getAsJsonObject().get("quantity").getAsDouble(), 0);
        // The transfer note the server made from the check is named in the screen's message.
        String noteId = server.docs("transferNotes").get(server.docs("transferNotes").size() - 1).get("id").getAsString();
        // The newest transfer note document is the one the server made from this check, and its id
        // must appear in the dialog's text.
        assertTrue(message((AlertDialog) ShadowDialog.getLatestDialog()).contains(noteId));
    }

    @Test
    public void aDraftReopensFromTheHistory() {
        TransferItemCheckActivity first = newCheck();
        scan(first, "CHK-B");
        // The uid label is kept to prove the reopened draft is the same one, not a new draft.
        String uid = first.getPresenter().getOrCreateTransferNote().getUidLabel();
        // Finishing the first screen leaves only the stored draft for the history to find.
        first.finish();

        TransferItemCheckHistoryActivity history = Robolectric.buildActivity(TransferItemCheckHistoryActivity.class).setup().get();
        // The history loads its drafts through the looper, so it is idled before the list is
        // measured.
        idle();
        RecyclerView drafts = history.findViewById(R.id.vRecyclerView);
        drafts.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        drafts.layout(0, 0, 800, 800);
        // Only the one draft made in this test is listed, because the company is new.
        assertEquals(1, drafts.getAdapter().getItemCount());
        click(drafts.findViewHolderForAdapterPosition(0).itemView);

        TransferItemCheckActivity again = Robolectric.buildActivity(TransferItemCheckActivity.class,
                shadowOf(history).getNextStartedActivity()).setup().get();
        // The reopened screen reads the same uid and its single CHK-B line back from the store.
        assertEquals(uid, again.getPresenter().getOrCreateTransferNote().getUidLabel());
        assertEquals(1, again.getPresenter().getOrCreateTransferNote().getItems().size());
        assertEquals("CHK-B", again.getPresenter().getOrCreateTransferNote().getItems().get(0).getShortName());
    }

    @Test
    public void postingWithoutAnOutletToTransferToIsRefusedWithTheScreensMessage() {
        TransferItemCheckActivity activity = newCheck();
        scan(activity, "CHK-A");

        // Only the transfer-to outlet is left unset; a line has already been scanned before the
        // post.
        click(view(activity, app.transfer.itemcheck.info.TransferItemCheckActionFragment.class, R.id.vBtnPost));

        // The refusal is the warning string resource shown in a dialog, and no confirmation dialog
        // appears before it.
        assertEquals(activity.getString(R.string.com_obtevia_xilnex_module_transferitemcheck_warning_emptyTransferTo),
                message((AlertDialog) ShadowDialog.getLatestDialog()));
        // The refusal happens before any request, so the server stores nothing.
        assertEquals(0, server.docs("transferItemCheckings").size());
    }

    @Test
    public void theItemEditorShowsAndRemovesTheRowsItemByItsNameAndCode() {
        TransferItemCheckActivity activity = newCheck();
        scan(activity, "CHK-A");
        RecyclerView rows = (RecyclerView) view(activity, app.transfer.itemcheck.info.TransferItemCheckItemListFragment.class, R.id.vItemRecyclerView);
        rows.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 800, 800);
        // Clicking a row starts the item editor for a result instead of changing the line.
        click(rows.findViewHolderForAdapterPosition(0).itemView);

        // The editor is built from the recorded intent, so it shows the line that intent names.
        TransferItemCheckItemEditActivity editor = Robolectric.buildActivity(TransferItemCheckItemEditActivity.class,
                shadowOf(activity).getNextStartedActivityForResult().intent).setup().get();
        assertEquals("Item CHK-A", ((TextView) editor.findViewById(R.id.vItemName)).getText().toString());
        assertEquals("CHK-A", ((TextView) editor.findViewById(R.id.vItemCode)).getText().toString());

        // Gives the editor a calling activity, as it would have when started for a result, before
        // the delete sets one.
        shadowOf(editor).setCallingActivity(activity.getComponentName());
        // Delete asks for confirmation first; only the positive button removes the line.
        shadowOf(editor).clickMenuItem(R.id.vActionDelete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The result message wraps the item's name and code as "Item 'name (code)' removed".
        assertEquals("Item 'Item CHK-A (CHK-A)' removed",
                shadowOf(editor).getResultIntent().getStringExtra(TransferItemCheckItemEditActivity.EXTRA_RESULT_MESSAGE));
    }

    @Test
    public void theInfoTabsDateButtonIsShownAndChangesTheChecksDate() {
        TransferItemCheckActivity activity = newCheck();
        // The date button sits on the status info tab, not the general info tab the pickers use.
        View dateButton = view(activity, app.transfer.itemcheck.info.StatusInfoFragment.class, R.id.vBtnDate);
        assertEquals(View.VISIBLE, dateButton.getVisibility());

        click(dateButton);
        // The click opens a date picker as the newest dialog; its chosen day is applied only by
        // the positive button.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2026, Calendar.MARCH, 2);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        idle();

        // clear() zeroes every field first, so the expected value is midnight of the picked day in
        // the default time zone, the same value the check's updatedAt must hold.
        Calendar picked = Calendar.getInstance();
        picked.clear();
        picked.set(2026, Calendar.MARCH, 2);
        assertEquals(picked.getTime(), activity.getPresenter().getCurrentSession().getUpdatedAt());
    }
}
