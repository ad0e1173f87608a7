/*
 * Exercises the transfer screens under Robolectric against a stub API server and reads the
 * server's stored documents to check what each screen sent. setUp starts the server and signs in
 * account 42. Tests that need prices or items write them into that account's item store before
 * opening a screen. Each next screen is built from the intent the previous one recorded, because
 * Robolectric does not launch started activities itself. Dialogs are answered through
 * ShadowDialog's latest dialog, and idleUntil waits for saves and loads to finish; seeded note
 * 4001 stands in for an existing request.
 */
package transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Fixture.idleUntil;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.cache.model.Contact;
import app.cache.session.Account;
import app.cache.session.SessionManager;
import app.inventory.model.ProductPrice;
import app.item.BaseItem;
import app.item.StockType;
import app.item.WeightedItemDetails;
import app.transfer.fragment.TransferItemsFragment;
import app.transfer.fragment.TransferRequestActionFragment;
import app.transfer.model.TransferNote;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obtevia.design.widget.QuantitySelectorView;
import com.obtevia.xilnex.minventory.R;
import com.obtevia.xilnex.module.item.internal.RealmItemProvider;
import com.obtevia.xilnex.module.item.widget.ItemSearchView;
import com.obtevia.xilnex.module.transfer.presentation.view.activity.TransferNoteActivity;
import com.obtevia.xilnex.module.transfer.presentation.view.activity.TransferNoteHistoryActivity;
import com.obtevia.xilnex.module.transfer.presentation.view.activity.TransferNoteItemEditActivity;
import com.obtevia.xilnex.module.transfer.presentation.view.activity.TransferNoteShipmentNewActivity;
import com.obtevia.xilnex.module.transfer.presentation.view.activity.TransferRequestActivity;
import com.obtevia.xilnex.module.transfer.presentation.view.activity.TransferRequestHistoryActivity;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stub.server.ApiServer;
import support.Fixture;

/** A transfer note, the shipment of a transfer request, and the shipment screen's own check. */
@RunWith(RobolectricTestRunner.class)
public class TransferTest {
    private ApiServer server;
    private Account account;

    @Before
    public void setUp() {
        server = Fixture.startServer();
        // Signs in company 42 with an empty policy map; the draft test signs in again with a
        // policy set, replacing this account.
        account = Fixture.signIn(42, null, new HashMap<>());
    }

    @After
    public void tearDown() {
        Fixture.stopServer(server);
    }

    /**
     * Wraps a minimal plain, non-batch BaseItem, with the code as short name and the name as full
     * name and description, in the details type the selection callbacks take; the quantity is its
     * last argument.
     */
    private static WeightedItemDetails item(long id, String code, String name, double quantity) {
        return new WeightedItemDetails(new BaseItem() {
            public long getItemId() { return id; }
            public StockType getItemType() { return StockType.NORMAL; }
            public String getShortName() { return code; }
            public String getFullName() { return name; }
            public String getDescription() { return name; }
            public String getNote() { return null; }
            public boolean isBatch() { return false; }
        }, null, null, null, null, quantity);
    }

    @Test
    public void transferNoteToAnotherOutletIsSavedAndListed() {
        // Prices for 101 and 102 are stored before the screen opens; the enterCost of 12 asserted
        // for 101 below is the custom cost set here.
        Realm realm = RealmItemProvider.getRealm(account);
        realm.beginTransaction();
        for (long id : new long[]{101, 102}) {
            ProductPrice price = new ProductPrice();
            price.setRecordId(id);
            price.setCustomCost(id == 101 ? 12 : 15);
            realm.copyToRealm(price);
        }
        realm.commitTransaction();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransferNoteActivity.class);
        // Id 0 opens the screen on a new note.
        intent.putExtra("transferNoteVo.extra.id", 0L);
        final TransferNoteActivity activity = Robolectric.buildActivity(TransferNoteActivity.class, intent).setup().get();
        // The matrix/scan selection hands the chosen items to the note; the destination outlet is picked on the info tab.
        activity.onSelectionConfirmed(Arrays.asList(item(101, "A100", "White Rice 5kg", 4), item(102, "B200", "Brown Rice 5kg", 2),
                item(101, "A100", "White Rice 5kg", 1)), null);
        TransferNote note = activity.getPresenter().getTransfer();
        // The outlets are set on the presenter's note directly instead of through the info tab's
        // pickers.
        note.setFromOutlet("Main Outlet");
        note.setToOutlet("Branch Outlet");

        ((ViewPager) activity.findViewById(R.id.vViewPager)).setCurrentItem(2, false);
        // Idling lets the pager create the item tab's fragment before the fragments are searched.
        shadowOf(Looper.getMainLooper()).idle();
        View actions = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TransferItemsFragment) {
                actions = fragment.getView();
            }
        }
        // Saving asks for confirmation, which the next line accepts with the dialog's positive
        // button.
        actions.findViewById(R.id.vBtnSave).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The server's note collection already holds seeded notes such as 4001, so a size above
        // one means the new note arrived. The positive presenter id shows the screen took the
        // server's answer.
        idleUntil(() -> server.docs("transferNotes").size() > 1 && activity.getPresenter().getTransfer().getId() > 0);

        JsonObject saved = server.find("transferNotes", "id", activity.getPresenter().getTransfer().getId());
        assertEquals("Saved", saved.get("status").getAsString());
        assertEquals("Transfer", saved.get("type").getAsString());
        assertEquals("Branch Outlet", saved.get("toCompany").getAsString());
        JsonArray lines = saved.getAsJsonArray("transferItems");
        // Item 101 was selected twice, 4 and then 1, and 102 once, so the note has two lines and
        // the first sums to 5 at 101's cost of 12.
        assertEquals(2, lines.size());
        assertEquals(5.0, lines.get(0).getAsJsonObject().get("enterQuantity").getAsDouble(), 0.001);
        assertEquals(12.0, lines.get(0).getAsJsonObject().get("enterCost").getAsDouble(), 0.001);

        // The history lists notes sent from this outlet today (its "from this outlet" filter).
        final TransferNoteHistoryActivity history = Robolectric.buildActivity(TransferNoteHistoryActivity.class).setup().get();
        // Switches the history to notes sent from this outlet.
        history.findViewById(R.id.vFromOutlet).performClick();
        final RecyclerView list = history.findViewById(R.id.vRecyclerView);
        idleUntil(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        // Exactly one row: none of the seeded notes match this filter.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("# " + saved.get("id").getAsLong(), ((TextView) list.getChildAt(0).findViewById(R.id.vTransferNoteId)).getText().toString());

        // Opened from its row, the note's info tab shows where it goes and its item list lays out its lines.
        list.getChildAt(0).performClick();
        // The row click only records an intent; building the activity from it is what opens the
        // note.
        TransferNoteActivity opened = Robolectric.buildActivity(TransferNoteActivity.class, shadowOf(history).getNextStartedActivity()).setup().get();
        TextView to = opened.findViewById(R.id.vTransferTo);
        // The note's details load asynchronously, so the wait is on the destination text itself.
        idleUntil(() -> "Branch Outlet".equals(to.getText().toString()));
        assertEquals("Branch Outlet", to.getText().toString());
        ((ViewPager) opened.findViewById(R.id.vViewPager)).setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        View screen = opened.getWindow().getDecorView();
        // RecyclerView creates row views only during layout, so the window is measured and laid
        // out at 1080 by 1920; without it the row count below would be zero.
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        assertEquals(2, ((RecyclerView) opened.findViewById(R.id.vItemRecyclerView)).getChildCount());
    }

    @Test
    public void savedDraftIsOfferedAgainWhenTheScreenIsOpenedFromTheMenu() {
        // Signs in again with the AllowTransfernote policy on, replacing setUp's account before
        // any store is opened.
        account = Fixture.signIn(42, null, new HashMap<>(java.util.Collections.singletonMap("AllowTransfernote", true)));
        Realm realm = RealmItemProvider.getRealm(account);
        realm.beginTransaction();
        ProductPrice price = new ProductPrice();
        // Only a price record for 101 is stored, with no cost set.
        price.setRecordId(101);
        realm.copyToRealm(price);
        realm.commitTransaction();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransferNoteActivity.class);
        intent.putExtra("transferNoteVo.extra.id", 0L);
        final TransferNoteActivity activity = Robolectric.buildActivity(TransferNoteActivity.class, intent).setup().get();
        activity.onSelectionConfirmed(Arrays.asList(item(101, "A100", "White Rice 5kg", 4)), null);
        activity.getPresenter().getTransfer().setFromOutlet("Main Outlet");
        activity.getPresenter().getTransfer().setToOutlet("Branch Outlet");
        ((ViewPager) activity.findViewById(R.id.vViewPager)).setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TransferItemsFragment) {
                // Clicks save in the items fragment, found the same way as in the first test.
                fragment.getView().findViewById(R.id.vBtnSave).performClick();
            }
        }
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> activity.getPresenter().getTransfer().getId() > 0);
        // The id the server gave the draft, compared after reopening.
        long saved = activity.getPresenter().getTransfer().getId();

        // The menu opens the history, whose new-note button opens the screen with no note: it offers the draft.
        TransferNoteHistoryActivity history = Robolectric.buildActivity(TransferNoteHistoryActivity.class).setup().get();
        // The history's new-note button opens the note screen with no note, which then offers the
        // saved draft in a dialog.
        history.findViewById(R.id.vBtnNewTransferNote).performClick();
        TransferNoteActivity reopened = Robolectric.buildActivity(TransferNoteActivity.class, shadowOf(history).getNextStartedActivity()).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TextView to = reopened.findViewById(R.id.vTransferTo);
        idleUntil(() -> "Branch Outlet".equals(to.getText().toString()));
        // Accepting the offer reloads the same note, by id and destination.
        assertEquals(saved, reopened.getPresenter().getTransfer().getId());
        assertEquals("Branch Outlet", to.getText().toString());
    }

    private TransferNoteShipmentNewActivity openShipment(long noteId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransferNoteShipmentNewActivity.class);
        intent.putExtra("transferNoteVo.extra.id", noteId);
        final TransferNoteShipmentNewActivity activity = Robolectric.buildActivity(TransferNoteShipmentNewActivity.class, intent).setup().get();
        // Returns only once the note's lines have loaded, so callers can act on them.
        idleUntil(() -> activity.getPresenter().getTransfer().getItems().size() > 0);
        return activity;
    }

    @Test
    public void shipmentOfPartOfARequestIsHeldByTheServer() {
        // The request history lists today's requests sent from this outlet; a row opens the request.
        server.find("transferNotes", "id", 4001).addProperty("transferDate", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()));
        // Note 4001's transferDate was set to today as yyyy-MM-dd just above, so the history's
        // today filter lists it.
        TransferRequestHistoryActivity history = Robolectric.buildActivity(TransferRequestHistoryActivity.class).setup().get();
        history.findViewById(R.id.vFromOutlet).performClick();
        final RecyclerView list = history.findViewById(R.id.vRecyclerView);
        idleUntil(() -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        Intent intent = shadowOf(history).getNextStartedActivity();
        // The request's actions tab opens the new shipment screen for a confirmed request sent from this outlet.
        final TransferRequestActivity request = Robolectric.buildActivity(TransferRequestActivity.class, intent).setup().get();
        // The request is loaded asynchronously; the wait ends once the controller holds note 4001.
        idleUntil(() -> request.getController().getTransfer().getId() == 4001);
        ((ViewPager) request.findViewById(R.id.vViewPager)).setCurrentItem(2, false);
        // The actions ignore taps within a second of the last one (the clock starts near zero here).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // idleFor moved the clock two seconds past the one-second tap guard; without it the
        // delivery tap would be ignored.
        for (Fragment fragment : request.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TransferRequestActionFragment) {
                fragment.getView().findViewById(R.id.vBtnDelivery).performClick();
            }
        }
        // The delivery button starts the shipment screen for a result, so the intent is taken from
        // the result-started record.
        Intent shipment = shadowOf(request).getNextStartedActivityForResult().intent;
        final TransferNoteShipmentNewActivity activity = Robolectric.buildActivity(TransferNoteShipmentNewActivity.class, shipment).setup().get();
        idleUntil(() -> activity.getPresenter().getTransfer().getItems().size() > 0);
        // Ships 4 units of the first line instead of its full quantity.
        activity.getPresenter().getTransfer().getItems().get(0).setShipQuantity(4);
        activity.findViewById(R.id.vBtnCreateShipment).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        final JsonObject note = server.find("transferNotes", "id", 4001);
        // note is the server's live document, so the wait sees the shipment appear once the server
        // stores it.
        idleUntil(() -> note.getAsJsonArray("shipments").size() > 0);

        assertEquals("Partially_Shipped", note.get("status").getAsString());
        JsonObject line = note.getAsJsonArray("shipments").get(0).getAsJsonObject().getAsJsonArray("shipmentItems").get(0).getAsJsonObject();
        assertEquals(4.0, line.get("expectedQuantity").getAsDouble(), 0.001);
        // After shipping 4, the server leaves 6 untransferred on that line and marks the request
        // Partially_Shipped.
        assertEquals(6.0, note.getAsJsonArray("transferItems").get(0).getAsJsonObject().get("unTransferredQty").getAsDouble(), 0.001);
    }

    @Test
    public void newRequestWithBothOutletsPickedReachesTheServer() {
        // The from-outlet picker lists the account's policy contacts; the account is made current
        // again after adding them.
        account.getPolicies().add(new Contact("1", "Main Outlet"));
        account.getPolicies().add(new Contact("2", "Branch Outlet"));
        SessionManager.getInstance().setCurrentAccount(account);
        Realm realm = RealmItemProvider.getRealm(account);
        realm.beginTransaction();
        // An item 101 in the store, for the selection made later.
        realm.copyToRealm(Fixture.item(101, "A100", "White Rice 5kg"));
        realm.commitTransaction();
        TransferRequestHistoryActivity history = Robolectric.buildActivity(TransferRequestHistoryActivity.class).setup().get();
        history.findViewById(R.id.vBtnNewTransferRequest).performClick();
        final TransferRequestActivity request = Robolectric.buildActivity(TransferRequestActivity.class, shadowOf(history).getNextStartedActivity()).setup().get();
        // Moves past the one-second tap guard before the first click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Transfer to starts at this outlet; Transfer from is picked from the session's outlets.
        request.findViewById(R.id.vBtnTransferFrom).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView outlets = ShadowDialog.getLatestDialog().findViewById(R.id.vRecyclerView);
        // The dialog's list is laid out at 480 wide and up to 800 tall so its rows exist to be
        // searched.
        outlets.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        outlets.layout(0, 0, 480, 800);
        for (int i = 0; i < outlets.getChildCount(); i++) {
            // Clicks the row reading Branch Outlet; Transfer to keeps this outlet, as the saved
            // document's toCompany shows.
            if ("Branch Outlet".equals(((TextView) outlets.getChildAt(i).findViewById(R.id.vOutletName)).getText().toString())) {
                outlets.getChildAt(i).performClick();
            }
        }
        assertEquals("Branch Outlet", ((TextView) request.findViewById(R.id.vTransferFrom)).getText().toString());
        request.onSelectionConfirmed(Arrays.asList(item(101, "A100", "White Rice 5kg", 3)), null);
        ((ViewPager) request.findViewById(R.id.vViewPager)).setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        // The request's save sits in its actions fragment on the third tab.
        Fixture.find(request.getSupportFragmentManager(), TransferRequestActionFragment.class).getView().findViewById(R.id.vBtnSave).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> request.getController().getTransfer().getId() > 0);

        JsonObject saved = server.find("transferNotes", "id", request.getController().getTransfer().getId());
        // A request sent from Branch Outlet to Main Outlet, as picked.
        assertEquals("Request", saved.get("type").getAsString());
        assertEquals("Branch Outlet", saved.get("fromCompany").getAsString());
        assertEquals("Main Outlet", saved.get("toCompany").getAsString());
    }

    @Test
    public void shipmentWithNothingToShipIsRefused() {
        TransferNoteShipmentNewActivity activity = openShipment(4001);
        // The request count before the click shows afterwards that nothing was sent.
        int requests = server.requests().size();
        // No ship quantity was entered on note 4001's lines, so creating a shipment is refused.
        activity.findViewById(R.id.vBtnCreateShipment).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The refusal is the allItemShipped message in a dialog.
        assertEquals(activity.getString(R.string.com_obtevia_xilnex_module_transfer_allItemShipped),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals(requests, server.requests().size());
        // The server's note still has no shipments.
        assertTrue(server.find("transferNotes", "id", 4001).getAsJsonArray("shipments").size() == 0);
    }

    /** A new note's item list with Tea 1 (NRM-001, transferable at the outlet) keyed in: its quantity editor shows. */
    private TransferNoteActivity keyTeaOnANewNote() {
        Realm realm = RealmItemProvider.getRealm(account);
        realm.beginTransaction();
        ProductPrice tea = Fixture.item(101, "NRM-001", "Tea 1");
        // The first adjustment of the fixture item is archived so the outlet allows the item's
        // transfer.
        tea.getAdjustments().get(0).updateArchived(true); // the outlet lets it be transferred
        realm.copyToRealm(tea);
        realm.commitTransaction();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransferNoteActivity.class);
        intent.putExtra("transferNoteVo.extra.id", 0L);
        // Id 0 again opens a new note.
        TransferNoteActivity activity = Robolectric.buildActivity(TransferNoteActivity.class, intent).setup().get();
        // On the item list tab the quantity editor is on (its menu default); a keyed code opens it.
        ((ViewPager) activity.findViewById(R.id.vViewPager)).setCurrentItem(1, false);
        // Idling lets the pager show the item list tab before a code is keyed.
        shadowOf(Looper.getMainLooper()).idle();
        ((ItemSearchView) activity.findViewById(R.id.vItemSearchView)).setQuery("NRM-001", true);
        // Waits for a dialog that holds vQty, which tells the quantity editor apart from any other
        // dialog.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.vQty) != null);
        return activity;
    }

    @Test
    public void itemKeyedIntoTheListIsAddedWithTheQuantitySetInTheEditor() {
        TransferNoteActivity activity = keyTeaOnANewNote();
        AlertDialog quantity = (AlertDialog) ShadowDialog.getLatestDialog();
        ((QuantitySelectorView) quantity.findViewById(R.id.vQty)).setCurrentValue(3);
        // Setting 3 and confirming adds one line of quantity 3.
        quantity.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, activity.getPresenter().getTransfer().getItems().size());
        // The total follows the note's lines and reads 3.00, with two decimals.
        assertEquals(3.0, activity.getPresenter().getTransfer().getItems().get(0).getQuantity(), 0.001);
        // The list's total follows the note's lines.
        assertEquals("3.00", ((TextView) activity.findViewById(R.id.vTotalQty)).getText().toString());
    }

    @Test
    public void anItemDeletedInTheItemEditorLeavesTheNote() {
        TransferNoteActivity activity = keyTeaOnANewNote();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Confirming the editor at its default quantity adds the line, so the list has a row to
        // open.
        shadowOf(Looper.getMainLooper()).idle();
        // The list row opens the item editor, whose delete answers the note with the line removed.
        ((RecyclerView) activity.findViewById(R.id.vItemRecyclerView)).getChildAt(0).performClick();
        // The row starts the item editor for a result.
        Intent edit = shadowOf(activity).getNextStartedActivityForResult().intent;
        ActivityController<TransferNoteItemEditActivity> editor = Robolectric.buildActivity(TransferNoteItemEditActivity.class, edit);
        // Gives the editor a calling activity before setup, as it would have when started for a
        // result.
        shadowOf(editor.get()).setCallingActivity(activity.getComponentName());
        TransferNoteItemEditActivity screen = editor.setup().get();
        // Delete asks for confirmation, accepted on the next line.
        shadowOf(screen).clickMenuItem(R.id.vActionDelete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The editor's result code and intent are handed back to the note screen with
        // receiveResult.
        shadowOf(activity).receiveResult(edit, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());

        // The note's line is gone once the result is received.
        assertEquals(0, activity.getPresenter().getTransfer().getItems().size());
    }
}
