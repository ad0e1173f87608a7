package receivednote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.api.BaseApi;
import app.cache.model.CompanyDetails;
import app.cache.model.LoginUser;
import app.cache.session.Account;
import app.cache.session.SessionManager;
import app.cache.session.SessionTicket;
import app.receiving.model.ReceivingDao;
import app.receiving.model.ReceivingSession;

import com.obtevia.xilnex.minventory.R;
import com.obtevia.xilnex.module.receiving.receivednote.presentation.view.activity.ReceivedNoteSessionCreateByTNActivity;

import java.util.HashMap;
import java.util.function.Supplier;

import net.rentarex.ApiRequestQueue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stub.server.ApiServer;

/** J9 (received note): a received note created from a transfer note fetched by its refer no. */
@RunWith(RobolectricTestRunner.class)
public class ReceivedNoteCreateTest {
    private ApiServer server;
    private Account account;

    @Before
    public void setUp() {
        server = ApiServer.start();
        BaseApi.setOverrideUri(Uri.parse(server.url()));
        account = new Account("alice", 42, 1, new CompanyDetails.Builder("1", "Main Outlet").build(),
                new LoginUser("Alice Tan", "Alice", "Tan", null, null),
                new SessionTicket("tk-alice", null, 42, "alice"), new HashMap<>(), null, null);
        account.setCustomFields(new HashMap<>());
        account.setFlags(new HashMap<>());
        SessionManager.getInstance().setCurrentAccount(account);
    }

    @After
    public void tearDown() {
        ApiRequestQueue.getInstance().cancelAll(request -> true);
        BaseApi.setOverrideUri(null);
        SessionManager.getInstance().setCurrentAccount(null);
        server.stop();
    }

    /** Idles the main looper until the given text is the message of a dialog shown after 'before' (20 s bound). */
    private static String awaitDialog(android.app.Dialog before) {
        Supplier<String> message = () -> {
            android.app.Dialog d = ShadowDialog.getLatestDialog();
            if (d == null || d == before || !(d instanceof AlertDialog) || !d.isShowing()) {
                return null;
            }
            TextView text = d.findViewById(android.R.id.message);
            return text == null ? null : String.valueOf(text.getText());
        };
        for (int i = 0; i < 2000 && message.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return message.get();
    }

    private Activity open() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ReceivedNoteSessionCreateByTNActivity.start(home, 1);
        return Robolectric.buildActivity(ReceivedNoteSessionCreateByTNActivity.class,
                shadowOf(home).getNextStartedActivityForResult().intent).setup().get();
    }

    private static String add(Activity create, String referNo) {
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        ((EditText) create.findViewById(R.id.vInputReferNo)).setText(referNo);
        create.findViewById(R.id.vBtnAdd).performClick();
        String message = awaitDialog(before);
        ShadowDialog.getLatestDialog().dismiss();
        return message;
    }

    @Test
    public void aShippedTransferNoteBecomesALocalReceivedNoteWithItsShipmentLines() {
        Activity create = open();
        assertEquals("TN document 3001 added\n\n", add(create, "3001"));
        ((EditText) create.findViewById(R.id.vInputRemark)).setText("from WH1");
        create.findViewById(R.id.vBtnCreate).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(create.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());
        ReceivingDao dao = new ReceivingDao(account);
        try {
            ReceivingSession session = dao.findByUid(shadowOf(create).getResultIntent().getStringExtra("rid"));
            assertEquals(3001L, (long) session.getServerId());
            assertEquals("from WH1", session.getPurchaseNo());
            assertEquals(1, session.getStashItems().size());
            assertEquals(1, session.getItems().size());
            assertEquals("NRM-002", session.getItems().get(0).getShortName());
            assertEquals(3.0, session.getItems().get(0).getQuantityValue(), 0.0);
            assertEquals(3.0, session.getItems().get(0).getBatches2().get(0).getWeightAmount(), 0.0);
        } finally {
            dao.close();
        }
    }

    @Test
    public void aTransferNoteNotShippedIsRefusedAndNothingIsCreated() {
        Activity create = open();
        assertEquals("Unable to add Transfer Note '4001' with 'CONFIRMED' status", add(create, "4001"));
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        create.findViewById(R.id.vBtnCreate).performClick();
        assertEquals("Cannot start receiving session without documents", awaitDialog(before));
        assertFalse(create.isFinishing());
    }
}
