/*
 * Walks the activities of the start chain one at a time against ApiServer. Each test builds an
 * activity and acts through its views. Fixture.await then waits for the next intent, dialog or
 * view state, and the next activity is built from that intent. Server documents are edited before
 * launch to steer the version check and the server clock. The shared SessionManager's current
 * account is cleared before each test so that one sign-in does not carry into the next.
 */
package startchain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Fixture.await;
import static support.Fixture.message;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import app.cache.session.Account;
import app.cache.session.SessionManager;

import com.obtevia.xilnex.minventory.R;
import com.obtevia.xilnex.minventory.presentation.activity.AuthenticationActivity;
import com.obtevia.xilnex.minventory.presentation.activity.HomeActivity;
import com.obtevia.xilnex.minventory.presentation.activity.SessionInitializationActivity;
import com.obtevia.xilnex.minventory.presentation.activity.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stub.server.ApiServer;
import support.Fixture;

/** The start chain through its screens: version check, sign-in, session initialisation, home menu. */
@RunWith(RobolectricTestRunner.class)
public class StartChainTest {
    private ApiServer server;

    @Before
    public void startServer() {
        server = Fixture.startServer();
        SessionManager.getInstance().setCurrentAccount(null);
    }

    @After
    public void stopServer() {
        Fixture.stopServer(server);
    }

    @Test
    public void theLauncherBlocksBelowTheMinimumBuildAndOffersANewerOne() {
        // A minimum of 4000 is expected to block this build with the update-required dialog. Its
        // positive button finishes the splash and starts nothing.
        server.docs("appVersions").get(0).addProperty("minimumVersion", 4000);
        SplashActivity blocked = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AlertDialog dialog = awaitDialog();
        assertEquals(blocked.getString(R.string.version_updateRequired_message), message(dialog));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the click's posted work so that finishing has happened before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(blocked.isFinishing());
        assertNull(shadowOf(blocked).getNextStartedActivity());

        // The same document is edited in place: the minimum drops to 3000 and the latest rises to
        // 4000. Only the optional-update dialog is expected now, and its positive button continues
        // to sign-in.
        server.docs("appVersions").get(0).addProperty("minimumVersion", 3000);
        server.docs("appVersions").get(0).addProperty("latestVersion", 4000);
        SplashActivity offered = Robolectric.buildActivity(SplashActivity.class).setup().get();
        dialog = awaitDialog();
        assertEquals(offered.getString(R.string.version_updateAvailable_message), message(dialog));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(AuthenticationActivity.class.getName(), nextStarted(offered).getComponent().getClassName());
    }

    @Test
    public void aUserOfOneOutletSignsInStraightThroughToTheHomeScreen() {
        AuthenticationActivity signIn = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        // A wrong password keeps the user on this screen. The error view becomes visible only
        // after the asynchronous reply, which is why the test waits on its visibility.
        type(signIn, "bob", "wrong");
        TextView error = signIn.findViewById(R.id.vError);
        await(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("Invalid username or password", error.getText().toString());

        // signIn waits for the intent to SessionInitializationActivity, and launching that intent
        // runs the initialisation. With a single outlet no picker appears and the next intent goes
        // straight to HomeActivity.
        SessionInitializationActivity init = launch(SessionInitializationActivity.class, signIn(signIn, "bob", "bob123"));
        Intent home = nextStarted(init);

        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        Account account = SessionManager.getInstance().getCurrentAccount();
        assertEquals("bob", account.getUsername());
        assertEquals(42, account.getComponentId());
        assertEquals("1", account.getContact().getId());
        assertEquals("Main Outlet", account.getContact().getName());
        assertEquals("Bob", account.getExtraInfo().getFirstName());
        // The second argument is the fallback. Both expected values differ from their fallbacks,
        // so they must come from the server's data.
        assertEquals(Integer.valueOf(2), account.getCustomFieldValue("globalQuantityDecimalPoint", 0));
        assertTrue(account.getFlagValue("Mobility_Show_StockRequest_Print", false));
    }

    @Test
    public void aUserOfTwoOutletsPicksOneInTheOutletDialogAndTheHomeMenuGuardsAccess() {
        AuthenticationActivity signIn = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        SessionInitializationActivity init = launch(SessionInitializationActivity.class, signIn(signIn, "alice", "alice123"));
        // Alice has two outlets, so initialisation pauses on a dialog fragment under this tag. The
        // test waits until it is attached.
        await(() -> init.getSupportFragmentManager().findFragmentByTag("tag.ot.sn.dg") != null);
        DialogFragment dialog = (DialogFragment) init.getSupportFragmentManager().findFragmentByTag("tag.ot.sn.dg");
        RecyclerView outlets = dialog.getDialog().findViewById(R.id.vRecyclerView);
        // RecyclerView creates view holders only during layout. Measuring 480 wide and at most 800
        // tall, then laying out, makes findViewHolderForAdapterPosition non-null for the rows that
        // fit.
        outlets.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        outlets.layout(0, 0, 480, 800);
        TextView first = outlets.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.vOutletName);
        assertEquals("Branch Outlet", first.getText().toString());
        first.performClick();

        // Choosing the outlet resumes initialisation, which ends by starting HomeActivity. The
        // expected contact id "2" shows that the chosen row's outlet is the one stored.
        Intent home = nextStarted(init);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        Account account = SessionManager.getInstance().getCurrentAccount();
        assertEquals("2", account.getContact().getId());
        assertEquals(2, account.getPolicies().size());
        // The fallback is true, so reading false means the server denies purchase return to this
        // account.
        assertTrue(!account.getAccessFlag("AllowToAccessMobilityPurchaseReturn", true));

        HomeActivity homeScreen = launch(HomeActivity.class, home);
        TabLayout tabs = homeScreen.findViewById(R.id.vHomeTabs);
        assertEquals(5, tabs.getTabCount());
        assertEquals("Master data", tabs.getTabAt(0).getText().toString());
        assertEquals("Stock", tabs.getTabAt(1).getText().toString());
        assertEquals("Inventory", tabs.getTabAt(2).getText().toString());
        // Selecting a tab swaps the grid's contents. grid idles the looper first so the swap is
        // applied before counting.
        tabs.getTabAt(1).select();
        RecyclerView stock = grid(homeScreen);
        assertEquals(3, stock.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, item(stock, 2).findViewById(R.id.vPreview).getVisibility());
        // INVISIBLE keeps the preview's space in the layout, unlike GONE, so the items stay
        // aligned.
        assertEquals(View.INVISIBLE, item(stock, 0).findViewById(R.id.vPreview).getVisibility());
        tabs.getTabAt(2).select();
        RecyclerView inventory = grid(homeScreen);
        assertEquals(5, inventory.getAdapter().getItemCount());
        View purchaseReturn = item(inventory, 4);
        assertEquals("Purchase return", ((TextView) purchaseReturn.findViewById(R.id.vMenuItemName)).getText().toString());
        // The denied item shows the no-permission warning in a dialog and starts no activity.
        purchaseReturn.performClick();
        assertEquals(homeScreen.getString(R.string.general_warning_doNotHaveThePermissionToAccessThisFunction), message(awaitDialog()));
        assertNull(shadowOf(homeScreen).getNextStartedActivity());
    }

    @Test
    public void aDeviceClockFortyMinutesOffTheServerStopsTheInitialisation() {
        // 40 × 60 = 2400 seconds puts the server clock 40 minutes from the device, beyond the 30
        // minutes the message names. Initialisation stops at step 0, shows the back-to-login
        // button, and leaves no current account.
        server.docs("serverClock").get(0).addProperty("offsetSeconds", 40 * 60);
        AuthenticationActivity signIn = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        SessionInitializationActivity init = launch(SessionInitializationActivity.class, signIn(signIn, "bob", "bob123"));
        View backToLogin = init.findViewById(R.id.vBackToLoginButton);
        await(() -> backToLogin.getVisibility() == View.VISIBLE);

        String shown = ((com.obtevia.widget.ErrorRetryView) init.findViewById(R.id.vErrorRetryView)).getErrorDescriptionView().getText().toString();
        assertTrue(shown, shown.startsWith("Stopped at step 0: The device time"));
        assertTrue(shown, shown.contains("by more than 30 minutes"));
        assertNull(shadowOf(init).getNextStartedActivity());
        assertNull(SessionManager.getInstance().getCurrentAccount());
    }

    // ---- helpers ----

    private Intent signIn(AuthenticationActivity signIn, String username, String password) {
        // Unlike type, this waits for the next intent and requires it to target
        // SessionInitializationActivity.
        type(signIn, username, password);
        Intent next = nextStarted(signIn);
        assertEquals(SessionInitializationActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Fills both fields and clicks sign-in without waiting for any reply.
     */
    private static void type(AuthenticationActivity signIn, String username, String password) {
        ((EditText) signIn.findViewById(R.id.vUsername)).setText(username);
        ((EditText) signIn.findViewById(R.id.vPassword)).setText(password);
        signIn.findViewById(R.id.vSignInButton).performClick();
    }

    /**
     * setup runs the full lifecycle up to resumed and visible, and the intent becomes the
     * activity's own intent.
     */
    private static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Intent nextStarted(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so the value seen inside the
        // condition is kept in this one-element array instead of being fetched again. The array
        // also lets the lambda assign it.
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    private static RecyclerView grid(Activity home) {
        // Runs pending main-looper work, such as a tab switch, before measuring.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = home.findViewById(R.id.home_selections);
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 480, 800);
        return grid;
    }

    private static View item(RecyclerView grid, int position) {
        // The holder exists only for rows laid out by grid, so positions beyond the 800-pixel
        // height give null here.
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private static AlertDialog awaitDialog() {
        // Waits until the newest dialog is an AlertDialog that is showing. Earlier dialogs and
        // non-alert dialogs do not end the wait.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

}
