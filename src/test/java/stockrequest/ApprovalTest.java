/*
 * Robolectric tests that drive the approval screens against a local API server. setUp starts the
 * server, stores a token and signs in an account in the Manager group. Each test then builds
 * activities, waits for their lists to fill, and checks both the views and the documents the
 * server holds. idleUntil is the shared wait, and act is the shared path from opening one approval
 * to pressing approve or reject on its pending step. Server-side effects are read back through
 * approval, which looks a document up by id in the approvals collection.
 */
package stockrequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import app.cache.session.Account;
import app.cache.session.SessionManager;
import app.resources.strings.StringResources;

import com.google.gson.JsonObject;
import com.obtevia.xilnex.minventory.R;
import com.obtevia.xilnex.minventory.presentation.activity.HomeActivity;
import com.obtevia.xilnex.module.approval.presentation.view.activity.ApprovalInfoActivity;
import com.obtevia.xilnex.module.approval.presentation.view.activity.ApprovalListingActivity;

import java.util.HashMap;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stub.server.ApiServer;
import support.Fixture;

/** The approvals the server lists, one approved and one rejected from the approval screen. */
@RunWith(RobolectricTestRunner.class)
public class ApprovalTest {
    /**
     * Started in setUp and stopped in tearDown, so each test gets its own server, and tests read
     * its stored documents by collection name and id.
     */
    private ApiServer server;
    private Account account;

    @Before
    public void setUp() {
        server = Fixture.startServer();
        JsonObject token = new JsonObject();
        token.addProperty("token", "tk-alice");
        token.addProperty("username", "alice");
        // The username stored with this token is the one the approve test later expects as the
        // step's performBy.
        server.insert("tokens", token);
        account = Fixture.signIn(42, null, new HashMap<>());
        // The group is added before the account becomes the session's current account, so the
        // approval screens see the Manager group from their first read.
        account.getUserGroups().add("Manager");
        SessionManager.getInstance().setCurrentAccount(account);
    }

    @After
    public void tearDown() {
        Fixture.stopServer(server);
    }

    /**
     * The fixture's wait runs first, then the main looper is drained so UI work posted by the last
     * callback lands. The condition is then checked once more, so a timeout fails here with "timed
     * out" rather than later on an empty view.
     */
    static void idleUntil(BooleanSupplier done) {
        Fixture.idleUntil(done);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", done.getAsBoolean());
    }

    private JsonObject approval(String id) {
        return server.find("approvals", "id", id);
    }

    /** Opens the approval, selects its pending step and presses the button. */
    private ApprovalInfoActivity act(Intent intent, int button) {
        ApprovalInfoActivity info = Robolectric.buildActivity(ApprovalInfoActivity.class, intent).setup().get();
        RecyclerView steps = info.findViewById(R.id.vRecyclerView);
        // Both counts are needed because the adapter can report an item before the RecyclerView
        // has laid out a child, and getChildAt(0) below needs a laid-out row.
        idleUntil(() -> steps.getAdapter().getItemCount() == 1 && steps.getChildCount() == 1);
        steps.getChildAt(0).performClick();
        // The button bar only shows once a step is selected, so this proves the row click took
        // effect before a button is pressed.
        assertEquals(View.VISIBLE, info.findViewById(R.id.vButtonView).getVisibility());
        info.findViewById(button).performClick();
        return info;
    }

    @Test
    public void listedApprovalIsApprovedAndAnotherRejected() {
        // Opened from the home screen's menu.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Robolectric records the intent the menu starts instead of launching it, so the listing
        // is built from that recorded intent.
        shadowOf(home).clickMenuItem(R.id.vMenuApprovals);
        ApprovalListingActivity listing = Robolectric.buildActivity(ApprovalListingActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // The test expects both seeded approvals, 7001 and 7002, after choosing the all filter.
        listing.findViewById(R.id.vFilterAll).performClick();
        RecyclerView list = listing.findViewById(R.id.vRecyclerView);
        idleUntil(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        // Upper-casing makes the check independent of how the label is cased on screen.
        assertEquals("STOCK REQUEST", ((TextView) list.getChildAt(0).findViewById(R.id.vDocType)).getText().toString().toUpperCase());
        list.getChildAt(0).performClick();
        Intent open = shadowOf(listing).getNextStartedActivity();
        // The listing passes the approval id as a long extra; the first row is 7001.
        assertEquals(7001L, open.getLongExtra("id", 0));

        act(open, R.id.vBtnApprove);
        // Approving completes asynchronously, so the test waits on the server's stored status
        // rather than on the screen.
        idleUntil(() -> "Approved".equals(approval("7001").get("status").getAsString()));
        JsonObject step = approval("7001").getAsJsonArray("approvalDetails").get(0).getAsJsonObject();
        assertEquals("alice", step.get("performBy").getAsString());
        // Approving approval 7001 also sets approvalStatus on stock request 5001, the document
        // that approval refers to in the server data.
        assertEquals("Approved", server.find("stockRequests", "id", "5001").get("approvalStatus").getAsString());

        // The second approval is opened with an explicit intent carrying the same long extra the
        // listing would send, skipping the list.
        Intent second = new Intent(listing, ApprovalInfoActivity.class).putExtra("id", 7002L);
        act(second, R.id.vBtnReject);
        idleUntil(() -> "Rejected".equals(approval("7002").get("status").getAsString()));
    }

    @Test
    public void secondActionOfTheSameUserIsRefused() {
        // The intent names the activity class directly and carries the id as a long extra, the
        // same way the listing sends it.
        Intent intent = new Intent().setClassName("com.obtevia.xilnex.minventory", ApprovalInfoActivity.class.getName()).putExtra("id", 7001L);
        JsonObject step = approval("7001").getAsJsonArray("approvalDetails").get(0).getAsJsonObject();
        // alice already approved another step of this approval
        JsonObject done = step.deepCopy();
        done.addProperty("id", 9);
        done.addProperty("status", "Approved");
        done.addProperty("performBy", "alice");
        done.addProperty("approvalType", "Optional");
        approval("7001").getAsJsonArray("approvalDetails").add(done);
        ApprovalInfoActivity info = Robolectric.buildActivity(ApprovalInfoActivity.class, intent).setup().get();
        RecyclerView steps = info.findViewById(R.id.vRecyclerView);
        // The approval now has two steps; only the first row has to be laid out, because only it
        // is clicked.
        idleUntil(() -> steps.getAdapter().getItemCount() == 2 && steps.getChildCount() > 0);
        steps.getChildAt(0).performClick();
        // The request count is taken before the press, so the assertion below proves the refusal
        // came without any call to the server.
        int before = server.requests().size();
        info.findViewById(R.id.vBtnApprove).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The refusal appears as a dialog message; the check uses startsWith, so only the opening
        // text of the message matters.
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertTrue(message.getText().toString().startsWith("A user only can approve/reject an item on same group. Username: alice"));
        assertEquals(before, server.requests().size());
        // The approval stays Pending because no request was sent.
        assertEquals("Pending", approval("7001").get("status").getAsString());
    }

    /** The listing with its default status filters, a listed approval without a status, then an ID search for "1.5". */
    @Test
    public void anApprovalWithoutStatusIsListedWithoutCrashAndANonWholeIdIsRefused() {
        // Approval 7003 is a copy of 7002 with its status field removed; the listing has to render
        // it without crashing.
        JsonObject noStatus = approval("7002").deepCopy();
        noStatus.addProperty("id", 7003);
        noStatus.remove("status");
        server.insert("approvals", noStatus);
        ApprovalListingActivity listing = Robolectric.buildActivity(ApprovalListingActivity.class).setup().get();
        listing.findViewById(R.id.vFilterAll).performClick();
        RecyclerView list = listing.findViewById(R.id.vRecyclerView);
        // At least two rows are required rather than an exact count, because the test only needs
        // the listing to load with the status-less approval present.
        idleUntil(() -> list.getAdapter().getItemCount() >= 2);

        // Passing false sets the query without submitting it, so the search only runs when the
        // search button is pressed.
        listing.<SearchView>findViewById(R.id.vSearchByInputField).setQuery("1.5", false);
        int before = server.requests().size();
        listing.findViewById(R.id.vBtnSearchBy).performClick();
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        // "1.5" is not a whole number, so the screen shows the valid-ID warning, and the unchanged
        // request count shows no search was sent.
        assertEquals(listing.getString(StringResources.com_obtevia_xilnex_module_approval_warning_pleaseKeyInAValidID), message.getText().toString());
        assertEquals(before, server.requests().size());
    }
}
