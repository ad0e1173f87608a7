/*
 * Drives the bulk transfer receive screen under Robolectric against a stub API server. setUp signs
 * in a new company, stores three sellable items in the item Realm, and then opens the receive
 * screen through the sixth entry of the new-receiving chooser. Tests enter codes in one of two
 * ways: through the pack label search box, or, once the scan type is switched to item codes,
 * through a local broadcast shaped like the camera scanner's. After each step they idle the main
 * looper so queued handlers have run before anything is asserted. The main test builds a pack line
 * and two item lines, finds the draft in the receiving list, posts it and inspects the JSON the
 * server stored.
 */
package bulktransfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bulktransfer.receive.itemlist.QuateLorItemListFragment;
import app.cache.session.Account;
import app.cache.session.SessionManager;
import app.inventory.model.ItemRecord;
import app.inventory.model.ProductPrice;
import app.receive.mapper.ReceiveDtoMapper;
import app.stock.model.CountSession;

import c.f.f.c.c.matrix.dialog.MatrixGroupItemDialog;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obtevia.xilnex.minventory.R;
import com.obtevia.xilnex.module.item.internal.RealmItemProvider;
import com.obtevia.xilnex.module.quatelor.presentation.view.activity.QuateLorActivity;
import com.obtevia.xilnex.module.quatelor.presentation.view.activity.QuateLorItemEditActivity;
import com.obtevia.xilnex.module.receiving.presentation.view.activity.ReceivingListingActivity;
import com.obtevia.xilnex.module.receiving.presentation.view.activity.ReceivingSessionCreateActivity;

import io.realm.Realm;

import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stub.server.ApiServer;
import support.Fixture;

/** Packs and items scanned into a bulk transfer receive session and posted. */
@RunWith(RobolectricTestRunner.class)
public class BulkTransferReceiveTest {
    /**
     * Static so the count survives JUnit's new instance per test; setUp increments it first, so
     * the first test uses company 4801, the next 4802, and so on.
     */
    private static int company = 4800;
    private ApiServer server;
    private QuateLorActivity activity;

    @Before
    public void setUp() {
        server = Fixture.startServer();
        // Each test has its own company, so the stores (which outlive a test) start empty.
        company++;
        Account account = Fixture.signIn(company, null, new HashMap<>());
        // The item store as the sync fills it: three items received at outlet 1.
        Realm realm = RealmItemProvider.getRealm(account);
        // copyToRealm only works inside a write transaction, so the whole seeding loop sits
        // between begin and commit.
        realm.beginTransaction();
        for (long id : new long[]{201, 202, 203}) {
            ProductPrice item = Fixture.item(id, "BT000" + id, "Rice " + id);
            // The flag is set on the unmanaged object before copyToRealm, because the store keeps
            // a copy and later changes to this object would not reach it.
            item.getAdjustments().get(0).updateSellable(true);
            realm.copyToRealm(item);
        }
        realm.commitTransaction();
        // Only this handle is closed; the screens opened below get their own Realm instances for
        // the same account.
        realm.close();

        // Started from the new-receiving chooser's last entry (no stored session: a new one).
        Activity chooser = Robolectric.buildActivity(ReceivingSessionCreateActivity.class).setup().get();
        RecyclerView menu = chooser.findViewById(R.id.vMenuList);
        // Under Robolectric a RecyclerView creates no child rows until it is measured and laid
        // out; the 2000 pixel height leaves room for at least six rows, so getChildAt(5) exists.
        menu.measure(0, 0);
        menu.layout(0, 0, 480, 2000);
        // The title is checked before the click, so a reordered menu fails here instead of
        // silently opening another screen.
        assertEquals("Bulk transfer receive", ((TextView) menu.getChildAt(5).findViewById(R.id.vMenuTitle)).getText().toString());
        menu.getChildAt(5).performClick();
        // Robolectric does not launch the activity the click starts; it only records the intent,
        // which is taken here to build the real receive activity.
        activity = Robolectric.buildActivity(QuateLorActivity.class, shadowOf(chooser).getNextStartedActivity()).setup().get();
    }

    @After
    public void tearDown() {
        // Stopped after every test so the next setUp starts a server with no stored documents.
        Fixture.stopServer(server);
    }

    /**
     * Switches the scanner input to item codes the way the dropdown would.
     */
    private void useItemCodes() {
        AutoCompleteTextView scanType = activity.findViewById(R.id.vScanType);
        // Passing false skips the dropdown's filtering, and setText alone never fires the item
        // click listener.
        scanType.setText("Item Code", false);
        // The listener is therefore called by hand with position 1, the row this test pairs with
        // the "Item Code" text.
        scanType.getOnItemClickListener().onItemClick(null, null, 1, 1);
    }

    /** A code from the camera scanner, as BulkTransferCheckBarcodeScannerActivity hands it on. */
    private void scan(String code) {
        // The action and extra key must match the ones the receive activity registers its receiver
        // for; any other pair would be ignored.
        Intent scanned = new Intent("bt.an.re.rt.sn.be");
        scanned.putExtra("bt.an.re.rt.sn.be.rt", code);
        LocalBroadcastManager.getInstance(activity).sendBroadcast(scanned);
        // The local broadcast is handed to the receiver through the main looper, so nothing the
        // scan does is visible until the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Messages are checked by substring because the log view keeps every earlier message as well.
     */
    private String eventLog() {
        return ((TextView) activity.findViewById(R.id.vEventLogView)).getText().toString();
    }

    @Test
    public void scannedPacksAndItemsArePostedAsOneSession() {
        ((SearchView) activity.findViewById(R.id.vPackLabelSearchView)).setQuery("BT000201" + "0012" + "0001" + "000777", true);
        // setQuery with submit true only queues the submit handling; idling runs it, which adds
        // the pack line.
        shadowOf(Looper.getMainLooper()).idle();

        useItemCodes();
        // The quantity editors and pickers are shown as child fragments of this list fragment, so
        // the newest child is the dialog the last scan opened.
        Fragment list = activity.getSupportFragmentManager().findFragmentByTag(QuateLorItemListFragment.LOG_TAG);
        for (String code : new String[]{"BT000202", "BT000203"}) {
            scan(code);
            // The quantity editor opens with 1: apply it.
            DialogFragment editor = (DialogFragment) list.getChildFragmentManager().getFragments().get(list.getChildFragmentManager().getFragments().size() - 1);
            // alice may not see costs: the total cost is hidden with the cost.
            assertFalse(editor.getDialog().findViewById(R.id.vTotalCost).isShown());
            ((AlertDialog) editor.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // Lets the dialog dismiss and the confirmed line be added before the next scan, so
            // lines keep their scan order.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One pack line plus the two item lines gives three.
        assertEquals(3, activity.getPresenter().getReceive().getItems().size());
        assertEquals("12", ((TextView) activity.findViewById(R.id.vTotalLabel)).getText().toString());
        // The draft is listed in the receiving screen's drafts tab (by the signed-in outlet).
        RecyclerView drafts = Robolectric.buildActivity(ReceivingListingActivity.class).setup().get().findViewById(R.id.vRecyclerView);
        // A fresh listing activity reads the store, so a count of one shows the session was saved
        // as a draft before any post.
        assertEquals(1, drafts.getAdapter().getItemCount());
        // and reopens from there with its lines.
        drafts.measure(0, 0);
        // The listing must be laid out before getChildAt(0) returns the draft's row.
        drafts.layout(0, 0, 480, 800);
        drafts.getChildAt(0).performClick();
        // The reopened screen is built from the intent the row click recorded, which carries the
        // stored draft.
        QuateLorActivity reopened = Robolectric.buildActivity(QuateLorActivity.class,
                shadowOf((Activity) drafts.getContext()).getNextStartedActivity()).setup().get();
        // The same three lines come back from the store, not from the first activity's memory.
        assertEquals(3, reopened.getPresenter().getReceive().getItems().size());

        // Actions tab: post, confirmed.
        TabLayout tabs = activity.findViewById(R.id.vTabLayout);
        tabs.getTabAt(1).select();
        // The post is made on the first activity; the reopened one is only used for the read-back
        // check above.
        activity.findViewById(R.id.vBtnPost).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Posting runs off the main thread, so the test polls until the stub server holds exactly
        // one session document.
        Fixture.await(() -> server.docs("sessions").size() == 1);

        JsonObject posted = server.docs("sessions").get(0);
        // The note names the posted session by the id of the server's reply.
        Fixture.await(() -> eventLog().contains("Posted " + posted.get("id").getAsLong() + "."));
        // The confirmed session of the reply maps back as confirmed.
        assertEquals(CountSession.SessionStatus.CONFIRM, new ReceiveDtoMapper().toDto(activity.getPresenter().getReceive()).getSessionStatus());
        assertEquals("QuateLor", posted.get("documentType").getAsString());
        assertEquals("Confirm", posted.get("status").getAsString());
        JsonArray lines = posted.getAsJsonArray("sessionDetails");
        // Lines are posted in the order they were added: the pack line first, then the two scanned
        // items.
        assertEquals(3, lines.size());
        // The pack line keeps the whole label as its scan code and is posted with quantity 12.
        assertEquals("BT000201" + "0012" + "0001" + "000777", lines.get(0).getAsJsonObject().get("scanCode").getAsString());
        assertEquals(12, lines.get(0).getAsJsonObject().get("quantity").getAsDouble(), 0);
        // Index 2 is the last scan, BT000203, posted under item id 203 with the editor's default
        // quantity of 1.
        assertEquals(203, lines.get(2).getAsJsonObject().get("itemId").getAsLong());
        assertEquals(1, lines.get(2).getAsJsonObject().get("quantity").getAsDouble(), 0);
    }

    @Test
    public void aCodeThatIsNeitherAPackNorAnItemIsRefused() {
        ((SearchView) activity.findViewById(R.id.vPackLabelSearchView)).setQuery("ZZZ-404", true);
        // Lets the submitted query run before the log is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The log is passed as the failure message, so a failing run shows what was logged
        // instead.
        assertTrue(eventLog(), eventLog().contains("Invalid Pack Label"));

        useItemCodes();
        // The same unknown code is also tried through the item scanner path, which reports it
        // under its own message.
        scan("ZZZ-404");
        assertTrue(eventLog(), eventLog().contains("Item not found: ZZZ-404"));
        // Neither refused path may leave a line behind.
        assertEquals(0, activity.getPresenter().getReceive().getItems().size());
    }

    @Test
    public void aVariantChosenInThePickerOfAScannedMatrixItemIsAdded() {
        // setUp keeps no reference to its account, so the signed-in one is read back from
        // SessionManager.
        Realm realm = RealmItemProvider.getRealm(SessionManager.getInstance().getCurrentAccount());
        realm.beginTransaction();
        ProductPrice shirt = Fixture.item(204, "BT000204", "Shirt 204");
        // The parent is stored with "Matrix" set through setEmail, and the record below points at
        // it through remote id 204; scanning the parent's code then opens MatrixGroupItemDialog
        // instead of the quantity editor, as asserted next.
        shirt.setEmail("Matrix");
        shirt.getAdjustments().get(0).updateSellable(true);
        realm.copyToRealm(shirt);
        ItemRecord red = new ItemRecord();
        red.setLocalId(205);
        red.setRemoteId(204);
        red.setCode("1");
        red.setName("Red");
        red.setImageUrl("M");
        realm.copyToRealm(red);
        realm.commitTransaction();
        realm.close();

        useItemCodes();
        scan("BT000204");
        Fragment list = activity.getSupportFragmentManager().findFragmentByTag(QuateLorItemListFragment.LOG_TAG);
        // The newest child fragment of the list is the dialog the scan just opened.
        DialogFragment picker = (DialogFragment) list.getChildFragmentManager().getFragments().get(list.getChildFragmentManager().getFragments().size() - 1);
        assertTrue(picker instanceof MatrixGroupItemDialog);
        RecyclerView variants = picker.getDialog().findViewById(R.id.vRecyclerView);
        variants.measure(0, 0);
        // Laying the variant list out binds its first row, so its quantity field exists to type
        // into.
        variants.layout(0, 0, 1000, 1000);
        ((TextView) variants.getChildAt(0).findViewById(R.id.vInputQty)).setText("2");
        ((AlertDialog) picker.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Only the variant with a typed quantity becomes a line, and it carries the 2 typed into
        // its row.
        assertEquals(1, activity.getPresenter().getReceive().getItems().size());
        assertEquals(2d, activity.getPresenter().getReceive().getItems().get(0).getQuantity(), 0d);
    }

    @Test
    public void aPackLineOpensInTheEditorWithItsPackLabel() {
        // The same pack label as the posting test, so the pack line is created the same way.
        String label = "BT000201" + "0012" + "0001" + "000777";
        ((SearchView) activity.findViewById(R.id.vPackLabelSearchView)).setQuery(label, true);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView packs = activity.findViewById(R.id.vPackLabelItemRecyclerView);
        packs.measure(0, 0);
        packs.layout(0, 0, 480, 800);
        // Clicking the pack row starts the line editor for a result instead of adding anything.
        packs.getChildAt(0).performClick();

        // The editor is not launched by Robolectric, so it is built from the recorded intent and
        // must show the label that intent carries.
        Intent edit = shadowOf(activity).getNextStartedActivityForResult().intent;
        Activity editor = Robolectric.buildActivity(QuateLorItemEditActivity.class, edit).setup().get();
        assertEquals(label, ((TextView) editor.findViewById(R.id.vPackLabelTxt)).getText().toString());
    }
}
