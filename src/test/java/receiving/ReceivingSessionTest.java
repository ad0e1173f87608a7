/*
 * Robolectric tests that create a receiving from a purchase order or transfer note through the
 * app's own screens and drive its editor, with a stub API server and a signed-in account set up
 * again for each test. createFrom goes from a host activity through the chooser to the
 * create-by-document screen, keeping the chooser and the request intent in fields so that
 * openEditorAndConfirm can hand back the result, open the editor and keep its controller. While it
 * keys items, openEditorAndConfirm collects the event log's answers and the first row's expected
 * quantity in events. Tests check the stored session through ReceivingDao, the posted goods
 * receive through server.docs, and the editor's and print preview's views. tearDown destroys the
 * editor so that it stops hearing scans.
 */
package receiving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Fixture.idleUntil;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import androidx.recyclerview.widget.RecyclerView;

import app.cache.model.LoginUser;
import app.cache.field.CustomField;
import app.cache.session.Account;
import app.cache.session.SessionManager;
import app.inventory.model.ItemSegmentChecking;
import app.inventory.model.ItemSegmentCheckingDao;
import app.receiving.editor.GeneralInfoFragment;
import app.receiving.model.ReceivingDao;
import app.receiving.model.ReceivingSession;

import com.obtevia.xilnex.minventory.R;
import com.obtevia.xilnex.module.receiving.presentation.view.activity.ReceivingSessionCreateActivity;
import com.obtevia.xilnex.module.receiving.presentation.view.activity.ReceivingSessionActivity;
import com.obtevia.xilnex.module.receiving.presentation.view.activity.ReceivingSessionCreateByDocumentActivity;
import com.obtevia.xilnex.module.receiving.internal.ReceivingRealmFactory;
import com.obtevia.xilnex.module.receiving.receivednote.presentation.view.activity.ReceivedNotePrintPreviewActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obtevia.design.widget.QuantitySelectorView;
import com.obtevia.xilnex.module.item.widget.ItemSearchView;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stub.server.ApiServer;
import support.Fixture;

/** A receiving created against a purchase order through the app's own screens. */
@RunWith(RobolectricTestRunner.class)
public class ReceivingSessionTest {
    /**
     * Stub server, started in setUp and stopped in tearDown.
     */
    private ApiServer server;
    /**
     * Signed-in account, needed to open the local session store and the receiving Realm.
     */
    private Account account;
    /**
     * Chooser screen built by createFrom; receiveResult on it starts the editor.
     */
    private Activity chooser;
    /**
     * Intent the chooser started for result; it must be passed back to receiveResult unchanged.
     */
    private Intent byDocument;
    /**
     * Access rights passed to sign-in; only AllowReceive is put in, set to true.
     */
    private final HashMap<String, Boolean> access = new HashMap<>();
    /**
     * Filled by openEditorAndConfirm: one event log text per keyed item in key order, then the
     * first row's expected quantity.
     */
    private final ArrayList<String> events = new ArrayList<>();
    /**
     * Controller of the opened editor, kept so that tearDown can take it through its lifecycle to
     * destroy.
     */
    private ActivityController<ReceivingSessionActivity> editor;

    @Before
    public void setUp() {
        server = Fixture.startServer();
        // Grants the right to receive.
        access.put("AllowReceive", true);
        account = Fixture.signIn(42, new LoginUser("Alice Tan", "Alice", "Tan", null, null), access);
    }

    @After
    public void tearDown() {
        // The editor's item list listens for scans; later tests' scans must not reach it.
        if (editor != null) {
            // The editor is taken through pause, stop and destroy so that its listeners are
            // released.
            editor.pause().stop().destroy();
        }
        Fixture.stopServer(server);
    }

    /** Receiving -> New receiving -> Purchase order -> 1001 -> Add -> Create, as the listing starts it. */
    private Activity createFromPurchaseOrder() {
        // Entry 0 of the chooser is the purchase order, and 1001 is the order's refer no.
        return createFrom(0, "1001");
    }

    /** Receiving -> New receiving -> the chooser's entry -> refer no -> Add -> Create. */
    private Activity createFrom(int entry, String referNo) {
        // A bare activity serves as host, so the chooser's static start can be used as the app
        // calls it.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // The started intent is read back from the host with getNextStartedActivity.
        ReceivingSessionCreateActivity.start(home, 2001, false);
        chooser = Robolectric.buildActivity(ReceivingSessionCreateActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // The chooser's entries are rows of this RecyclerView.
        RecyclerView menu = chooser.findViewById(R.id.vMenuList);
        // A RecyclerView creates no rows until it is measured and laid out, so getChildAt would
        // otherwise return null.
        menu.measure(0, 0);
        menu.layout(0, 0, 480, 800);
        // Entry 0 goes to the purchase order and entry 1 to the transfer note, as the callers use
        // them.
        menu.getChildAt(entry).performClick();

        // The entry starts the create-by-document screen for a result; the intent is kept for
        // receiveResult.
        byDocument = shadowOf(chooser).getNextStartedActivityForResult().intent;
        // Checks that the entry opened the create-by-document screen.
        assertEquals(ReceivingSessionCreateByDocumentActivity.class.getName(), byDocument.getComponent().getClassName());
        Activity create = Robolectric.buildActivity(ReceivingSessionCreateByDocumentActivity.class, byDocument).setup().get();
        ((EditText) create.findViewById(R.id.vInputReferNo)).setText(referNo);
        create.findViewById(R.id.vBtnAdd).performClick();
        RecyclerView documents = create.findViewById(R.id.vRecyclerView);
        // The document is fetched from the stub server, so the list fills only after the looper is
        // idled.
        idleUntil(() -> documents.getAdapter() != null && documents.getAdapter().getItemCount() > 0);
        // Exactly one document matches the refer no.
        assertEquals(1, documents.getAdapter().getItemCount());

        // Create stores the session and finishes the screen with its uid in the result.
        create.findViewById(R.id.vBtnCreate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The screen is finishing, so its result is set.
        assertTrue(create.isFinishing());
        return create;
    }

    @Test
    public void aReceivingCreatedAgainstAPurchaseOrderHoldsItsOutstandingLines() {
        Activity create = createFromPurchaseOrder();
        // The "rid" extra is the stored session's uid.
        String rid = shadowOf(create).getResultIntent().getStringExtra("rid");
        assertNotNull(rid);
        ReceivingDao dao = new ReceivingDao(account);
        ReceivingSession session = dao.findByUid(rid);
        // The purchase order gives three outstanding lines.
        assertEquals(3, session.getItems().size());
        // The refer no is stored as the session's remark.
        assertEquals("1001", session.getRemark());
        dao.close();
    }
    /**
     * The created session opens in the editor (the chooser hands the result on); on its item tab each
     * code is keyed into the search field and its quantity set in the quantity dialog (the event log's
     * answer is kept in events); its action tab confirms.
     */
    private Activity openEditorAndConfirm(Activity create, String invoiceNo, Object... codesAndQuantities) {
        // Hands the create screen's result to the chooser, which answers by starting the editor.
        shadowOf(chooser).receiveResult(byDocument, Activity.RESULT_OK,
                shadowOf(create).getResultIntent());
        // The controller goes into the field so that tearDown can destroy the editor.
        this.editor = Robolectric.buildActivity(ReceivingSessionActivity.class,
                shadowOf(chooser).getNextStartedActivity()).setup();
        Activity editor = this.editor.get();
        shadowOf(Looper.getMainLooper()).idle();
        // A null invoice no leaves the field empty, which the refusal test relies on.
        if (invoiceNo != null) {
            // Info tab, "General" sub-tab.
            View info = ((FragmentActivity) editor).getSupportFragmentManager().getFragments().get(0).getView();
            ((ViewPager) info.findViewById(R.id.vViewPager)).setCurrentItem(1, false);
            shadowOf(Looper.getMainLooper()).idle();
            ((EditText) editor.findViewById(R.id.vInvoiceNoField)).setText(invoiceNo);
        }
        // With no codes given, the item tab is not opened and events stays empty.
        if (codesAndQuantities.length > 0) {
            ((ViewPager) editor.findViewById(R.id.vViewPager)).setCurrentItem(1, false);
            shadowOf(Looper.getMainLooper()).idle();
            // The second fragment is the item tab, whose views hold the search field, event log
            // and list.
            View items = ((FragmentActivity) editor).getSupportFragmentManager().getFragments().get(1).getView();
            // Arguments alternate a String code and an Integer quantity.
            for (int i = 0; i < codesAndQuantities.length; i += 2) {
                Dialog before = ShadowDialog.getLatestDialog();
                ((ItemSearchView) items.findViewById(R.id.vItemSearchView)).setQuery((String) codesAndQuantities[i], true);
                // Waits for a new dialog holding the quantity selector, because the lookup
                // finishes only after the looper runs.
                idleUntil(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().findViewById(R.id.vQty) != null);
                AlertDialog quantity = (AlertDialog) ShadowDialog.getLatestDialog();
                QuantitySelectorView selector = quantity.findViewById(R.id.vQty);
                // The increment button is pressed until the value reaches the target; a selector
                // already at or above it is left as it is.
                while (selector.getCurrentValue() < (Integer) codesAndQuantities[i + 1]) {
                    selector.getIncrementButton().performClick();
                }
                // The positive button captures, or refuses, the item at that quantity.
                quantity.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                // The event log's line for this item, such as a capture or a refusal.
                events.add(((TextView) items.findViewById(R.id.vDescription)).getText().toString());
            }
            // The item list draws its rows; the first row's expected quantity is kept last in events.
            RecyclerView lines = items.findViewById(R.id.vItemsRecyclerView);
            // Laid out so that the first row exists to be read.
            lines.measure(0, 0);
            lines.layout(0, 0, 480, 800);
            events.add(((TextView) lines.getChildAt(0).findViewById(R.id.vQtyExpected)).getText().toString());
        }
        ((ViewPager) editor.findViewById(R.id.vViewPager)).setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        // Confirm raises a prompt, whose positive button goes on with posting.
        editor.findViewById(R.id.vBtnConfirm).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return editor;
    }

    @Test
    public void linesKeyedByCodeAndQuantityArePostedOnConfirm() {
        // The company setting that starts a receiving at zero, so that the user keys in what came.
        Fixture.syncItems(account);
        // Lines start at zero received, so only what is keyed is posted.
        Fixture.settingsOn("usezeroquantityasdefaultreceivequantity");
        // The seed holds other parts' goods receives too: the posted one comes after them.
        int seeded = server.docs("goodsReceives").size();
        // 6 of Tea 2 is more than the 5 ordered: refused, it is not received.
        openEditorAndConfirm(createFromPurchaseOrder(), "INV-9", "NRM-002", 6, "NRM-001", 4, "NRM-003", 2);
        // 6 is more than the 5 ordered, so the item is refused.
        assertEquals("Item 'Tea 2' will exceed the expected quantity", events.get(0));
        assertEquals("Item 'Tea 1' captured", events.get(1));
        // The first row expects 10.
        assertEquals("10", events.get(3));
        // Waits for the post to reach the stub server.
        idleUntil(() -> server.docs("goodsReceives").size() > seeded);

        JsonObject posted = server.docs("goodsReceives").get(seeded);
        assertEquals("INV-9", posted.get("invoiceNo").getAsString());
        // A receiving made from a purchase order is posted with the PurchaseOrder type and the
        // order's number.
        assertEquals("PurchaseOrder", posted.get("receiveType").getAsString());
        assertEquals("1001", posted.get("poNumber").getAsString());
        // Keyed by item code, so the comparison does not depend on line order.
        HashMap<String, Double> received = new HashMap<>();
        for (JsonElement line : posted.getAsJsonArray("receivedItems")) {
            received.put(line.getAsJsonObject().get("itemCode").getAsString(), line.getAsJsonObject().get("quantityReceived").getAsDouble());
        }
        HashMap<String, Double> keyed = new HashMap<>();
        keyed.put("NRM-001", 4d);
        keyed.put("NRM-003", 2d);
        // Only NRM-001 and NRM-003 are posted; the refused NRM-002 is missing.
        assertEquals(keyed, received);
    }

    @Test
    public void anEditedRowThatTheSegmentCheckRefusesKeepsItsReceivedQuantity() {
        // Received in full from the start; segments checked on receiving by purchase order.
        Fixture.syncItems(account);
        // Segment checking is turned on for goods receipts by purchase order.
        HashMap<String, CustomField> settings = new HashMap<>();
        settings.put("itemsegmentcheckinginventory", new CustomField("itemSegmentCheckingInventory", "GRN by PO", CustomField.OutletSettingType.STRING));
        // These custom fields replace those of the current account.
        SessionManager.getInstance().getCurrentAccount().setCustomFields(settings);
        Activity create = createFromPurchaseOrder();
        shadowOf(chooser).receiveResult(byDocument, Activity.RESULT_OK, shadowOf(create).getResultIntent());
        // The editor is built here with its controller kept, so tearDown destroys it.
        editor = Robolectric.buildActivity(ReceivingSessionActivity.class, shadowOf(chooser).getNextStartedActivity()).setup();
        ((ViewPager) editor.get().findViewById(R.id.vViewPager)).setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        // The item tab's list, laid out so that its rows exist.
        RecyclerView lines = editor.get().getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.vItemsRecyclerView);
        lines.measure(0, 0);
        lines.layout(0, 0, 480, 800);
        // Outlet 1 now takes only items of a brand that Tea 1 is not of; its row is edited and saved as it is.
        ItemSegmentCheckingDao segments = new ItemSegmentCheckingDao(account);
        // A segment row stored after the session was created, so the check applies when the row is
        // saved.
        segments.saveAll(new RealmList<>(new ItemSegmentChecking("S", 1, null, null, "Brand", "Other", "1")));
        // A long click opens the row's edit dialog, and its positive button saves the row as it
        // is.
        lines.getChildAt(0).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The event log names the item and its code when the segment check refuses it.
        assertEquals("Item 'Tea 1 (code: NRM-001)' is not in this outlet's segment", ((TextView) editor.get().findViewById(R.id.vDescription)).getText().toString());
        lines.measure(0, 0);
        lines.layout(0, 0, 480, 800);
        // The row keeps the 10 it was received with.
        assertEquals("10", ((TextView) lines.getChildAt(0).findViewById(R.id.vAddedQty)).getText().toString());
        // Removes the stored segment rows before the DAO is closed.
        segments.clearSegments();
        segments.close();
    }

    @Test
    public void withUnitsOnAnItemKeyedInItsOrderUnitFillsItsOrderLine() {
        // Units on: a line is matched by its unit and unit package; the order's lines are in PCS, with no package.
        Fixture.syncItems(account);
        // Zero default and units both on before the session is created.
        Fixture.settingsOn("usezeroquantityasdefaultreceivequantity", "allowuomfunction");
        // Keys 4 of NRM-001 in PCS, the order's unit.
        openEditorAndConfirm(createFromPurchaseOrder(), "INV-9", "NRM-001", 4);
        // The capture is reported, not a refusal or a new line.
        assertEquals("Item 'Tea 1' captured", events.get(0));
        // Tea 1's order line (10 ordered) took the 4 and heads the list; no extra line was added.
        assertEquals("10", events.get(1));
    }

    @Test
    public void withUnitsOnATransferNotesItemKeyedInItsUnitFillsItsLine() {
        // Transfer note 3001: 3 of Tea 2 shipped in PCS, with no unit package; the lines start at nothing received.
        Fixture.syncItems(account);
        // The transfer-receive zero default and units on, before the session is created.
        Fixture.settingsOn("usezeroquantityasdefaulttransferreceivequantity", "allowuomfunction");
        int seeded = server.docs("goodsReceives").size();
        // Entry 1 of the chooser is the transfer note; 2 of NRM-002 are keyed.
        openEditorAndConfirm(createFrom(1, "3001"), "INV-7", "NRM-002", 2);
        assertEquals("Item 'Tea 2' captured", events.get(0));
        // The first row expects the 3 shipped.
        assertEquals("3", events.get(1));
        idleUntil(() -> server.docs("goodsReceives").size() > seeded);
        JsonObject posted = server.docs("goodsReceives").get(seeded);
        // A single posted line, with the 2 keyed.
        assertEquals(1, posted.getAsJsonArray("receivedItems").size());
        JsonObject line = posted.getAsJsonArray("receivedItems").get(0).getAsJsonObject();
        assertEquals("NRM-002", line.get("itemCode").getAsString());
        assertEquals(2d, line.get("quantityReceived").getAsDouble(), 0);
    }

    @Test
    public void withoutTheCompulsoryInvoiceNoTheReceivingIsRefused() {
        // Count of goods receives before the attempt.
        int seeded = server.docs("goodsReceives").size();
        // With no invoice no the editor still goes through confirm, so the refusal comes from the
        // editor.
        openEditorAndConfirm(createFromPurchaseOrder(), null);
        // Waits until the latest dialog's message is the invoice no prompt.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null
                && "Please key in the invoice no.".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString()));

        assertEquals("Please key in the invoice no.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        // Nothing was posted.
        assertEquals(seeded, server.docs("goodsReceives").size());

        // Info tab, "Vendor" sub-tab: the picker offers the vendors of all outlets and the active branch vendors of this one.
        ShadowDialog.getLatestDialog().dismiss();
        ((ViewPager) editor.get().findViewById(R.id.vViewPager)).setCurrentItem(0, false);
        shadowOf(Looper.getMainLooper()).idle();
        editor.get().findViewById(R.id.vBtnSelectVendor).performClick();
        // Waits for the picker dialog to show with its vendor rows.
        idleUntil(() -> ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.vVendorName) != null);
        RecyclerView vendors = ShadowDialog.getLatestDialog().findViewById(R.id.vRecyclerView);
        // Laid out so that every vendor row exists as a child.
        vendors.measure(0, 0);
        vendors.layout(0, 0, 480, 800);
        ArrayList<String> offered = new ArrayList<>();
        for (int i = 0; i < vendors.getChildCount(); i++) {
            offered.add(((TextView) vendors.getChildAt(i).findViewById(R.id.vVendorName)).getText().toString());
        }
        // Exactly these two vendors are offered, in this order.
        assertEquals("[Acme Supplies, Best Foods]", offered.toString());
    }

    @Test
    public void thePrintPreviewStillShowsTheReceivingAfterTheScreenTurns() {
        Activity create = createFromPurchaseOrder();
        shadowOf(chooser).receiveResult(byDocument, Activity.RESULT_OK, shadowOf(create).getResultIntent());
        // The editor is kept in the field so that tearDown destroys it.
        editor = Robolectric.buildActivity(ReceivingSessionActivity.class, shadowOf(chooser).getNextStartedActivity()).setup();
        // Actions tab -> Print preview -> Preview.
        ((ViewPager) editor.get().findViewById(R.id.vViewPager)).setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        // Print preview raises a prompt; its positive button starts the preview screen.
        editor.get().findViewById(R.id.vBtnPrintPreview).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ActivityController<ReceivedNotePrintPreviewActivity> preview = Robolectric.buildActivity(ReceivedNotePrintPreviewActivity.class,
                shadowOf(editor.get()).getNextStartedActivity()).setup();
        // The preview shows the purchase order's vendor.
        assertEquals("Acme Supplies", ((TextView) preview.get().findViewById(R.id.vVendorName)).getText().toString());

        // A copy of the current configuration, turned to landscape.
        Configuration turned = new Configuration(preview.get().getResources().getConfiguration());
        turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // configurationChange applies the new configuration to the preview, and preview.get() then
        // returns the preview as it stands afterwards.
        preview.configurationChange(turned);
        // The vendor is still shown after the turn.
        assertEquals("Acme Supplies", ((TextView) preview.get().findViewById(R.id.vVendorName)).getText().toString());
        // The preview is destroyed here, since tearDown handles only the editor.
        preview.pause().stop().destroy();
    }

    @Test
    public void aReceivingWithoutAnInvoiceAmountShowsZeroWhenItsFieldLosesFocus() {
        Activity create = createFromPurchaseOrder();
        // A receiving kept from before the invoice amount was stored has none.
        Realm realm = ReceivingRealmFactory.openReceivingRealm(account);
        realm.beginTransaction();
        // The fee, the invoice amount, is set to null straight in the Realm before the editor
        // opens.
        realm.where(ReceivingSession.class).equalTo("sessionUid", shadowOf(create).getResultIntent().getStringExtra("rid")).findFirst().setFee(null);
        realm.commitTransaction();
        realm.close();
        // Handing the result back makes the chooser start the editor.
        shadowOf(chooser).receiveResult(byDocument, Activity.RESULT_OK, shadowOf(create).getResultIntent());
        editor = Robolectric.buildActivity(ReceivingSessionActivity.class, shadowOf(chooser).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Info tab, "General" sub-tab: into the invoice amount and on to the invoice no.
        View info = editor.get().getSupportFragmentManager().getFragments().get(0).getView();
        ((ViewPager) info.findViewById(R.id.vViewPager)).setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        EditText amount = editor.get().findViewById(R.id.vInvoiceAmountField);
        // The page is laid out tall enough to give the field its height, as on a phone's scrolled page.
        View page = editor.get().getWindow().getDecorView();
        // 480 wide exactly and at most 1600 tall, so the amount field gets a height and can take
        // focus.
        page.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.AT_MOST));
        page.layout(0, 0, 480, 1600);
        // Focus goes first into the amount field and then on to the invoice no field, so that the
        // amount field loses focus.
        assertTrue(amount.requestFocus());
        assertTrue(editor.get().findViewById(R.id.vInvoiceNoField).requestFocus());
        // Runs the work posted on losing focus.
        shadowOf(Looper.getMainLooper()).idle();
        // An amount that was null is shown as 0.
        assertEquals("0", amount.getText().toString());
    }

    @Test
    public void anExchangeRateKeepsItsDecimalsWhenTheGeneralTabIsRefilled() {
        Activity create = createFromPurchaseOrder();
        shadowOf(chooser).receiveResult(byDocument, Activity.RESULT_OK, shadowOf(create).getResultIntent());
        editor = Robolectric.buildActivity(ReceivingSessionActivity.class, shadowOf(chooser).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Info tab, "General" sub-tab: an exchange rate with more places than the amounts are shown with.
        ReceivingSessionActivity activity = editor.get();
        // The first fragment is the info tab; its page 1 is the "General" sub-tab.
        View info = activity.getSupportFragmentManager().getFragments().get(0).getView();
        ((ViewPager) info.findViewById(R.id.vViewPager)).setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.vExchangeRateField)).setText("3.456");
        // The open sub-tab refills its fields from the receiving while it is shown.
        GeneralInfoFragment general = null;
        // The General page is found among the info tab's child fragments.
        for (Fragment page : activity.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
            if (page instanceof GeneralInfoFragment) general = (GeneralInfoFragment) page;
        }
        // Refills the page from the presenter's session, as happens while it is shown.
        general.addItem(activity.getPresenter().getSession());
        // The keyed rate is read back from the session's total value, with every place kept.
        assertEquals(3.456, activity.getPresenter().getSession().getTotalValue(), 0);
    }

    @Test
    public void aTransferNoteIsAddedToANewReceiving() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // The create-by-document screen is started directly from a host activity; it starts itself
        // for result.
        ReceivingSessionCreateByDocumentActivity.start(home, 2001, 2, false);
        Activity create = Robolectric.buildActivity(ReceivingSessionCreateByDocumentActivity.class,
                shadowOf(home).getNextStartedActivityForResult().intent).setup().get();
        ((EditText) create.findViewById(R.id.vInputReferNo)).setText("3001");
        create.findViewById(R.id.vBtnAdd).performClick();
        RecyclerView documents = create.findViewById(R.id.vRecyclerView);
        // Waits for the fetched transfer note to appear in the document list.
        idleUntil(() -> documents.getAdapter().getItemCount() > 0);
        // Exactly one document is added.
        assertEquals(1, documents.getAdapter().getItemCount());
    }
}
