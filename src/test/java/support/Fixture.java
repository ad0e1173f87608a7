package support;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.api.BaseApi;
import app.cache.field.CustomField;
import app.cache.model.CompanyDetails;
import app.cache.model.LoginUser;
import app.cache.session.Account;
import app.cache.session.SessionManager;
import app.cache.session.SessionTicket;
import app.inventory.model.BarcodeEntry;
import app.inventory.model.ItemSummary;
import app.inventory.model.ProductPrice;
import app.session.auth.remote.RemoteAuthService;

import com.obtevia.xilnex.core.sync.SyncScope;
import com.obtevia.xilnex.minventory.menu.HomeMenu;
import com.obtevia.xilnex.minventory.sync.XilnexSyncService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import net.rentarex.ApiRequestQueue;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.util.ReflectionHelpers;

import stub.server.ApiServer;

/** What the tests share: the server stand-in the app is pointed at, the signed-in user, the bounded wait for replies. */
public final class Fixture {
    private Fixture() {
    }

    /** Starts the server stand-in and points the app's API and sign-in calls at it. */
    public static ApiServer startServer() {
        ApiServer server = ApiServer.start();
        // API calls and sign-in calls take separate base URIs, so both are overridden.
        BaseApi.setOverrideUri(Uri.parse(server.url()));
        RemoteAuthService.setOverrideBaseUri(Uri.parse(server.authUrl()));
        return server;
    }

    /** 'alice' of the company at outlet 1 'Main Outlet', with no settings or flags, as SessionManager's current account. */
    public static Account signIn(int company, LoginUser user, HashMap<String, Boolean> access) {
        // Outlet 1 and company details "1"/"Main Outlet" are fixed. Only the company id, user and
        // access map come from the caller.
        Account account = new Account("alice", company, 1, new CompanyDetails.Builder("1", "Main Outlet").build(), user,
                new SessionTicket("tk-alice", null, company, "alice"), access, null, null);
        // Empty maps rather than none; settingsOn replaces the custom fields later.
        account.setCustomFields(new HashMap<>());
        account.setFlags(new HashMap<>());
        SessionManager.getInstance().setCurrentAccount(account);
        return account;
    }

    /** The @After clean-up: no request left queued, the app pointed back at its own hosts, signed out (the home menu,
     *  built once for the account first signed in, dropped with it), the server stopped. */
    public static void stopServer(ApiServer server) {
        // A predicate that is always true cancels every queued request, so no reply is delivered
        // into the next test.
        ApiRequestQueue.getInstance().cancelAll(request -> true);
        BaseApi.setOverrideUri(null);
        RemoteAuthService.setOverrideBaseUri(null);
        SessionManager.getInstance().setCurrentAccount(null);
        // The home menu is a static singleton. Clearing it by reflection makes the next sign-in
        // build a new one.
        ReflectionHelpers.setStaticField(HomeMenu.class, "instance", null);
        server.stop();
    }

    /** Idles the main looper (where Volley delivers) until the condition holds, for up to 30 s; says whether it held. */
    public static boolean idleUntil(BooleanSupplier done) {
        // The condition is checked before the first idle, so an already true condition returns at
        // once.
        boolean held = done.getAsBoolean();
        long end = System.currentTimeMillis() + 30000;
        while (!held && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // Between idles, threads other than the main looper get time to produce replies.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as an unchecked failure rather than a false result.
                throw new IllegalStateException(e);
            }
            held = done.getAsBoolean();
        }
        // Callers that ignore this result rely on later asserts to fail.
        return held;
    }

    /** A normal item as the sync stores it, with its stock row at outlet 1 (getAdjustments().get(0)); not yet in a store. */
    public static ProductPrice item(long id, String code, String name) {
        ProductPrice item = new ProductPrice();
        item.setRecordId(id);
        item.setExternalId(code);
        item.setName(name);
        item.setEmail("Normal");
        ItemSummary stock = new ItemSummary(id);
        stock.updateOutletId(id);
        stock.updateName("1");
        stock.updateReviewNeeded(true);
        item.getAdjustments().add(stock);
        return item;
    }

    /** The barcode row that finds item id by code. */
    public static BarcodeEntry barcode(long id, String code) {
        BarcodeEntry barcode = new BarcodeEntry();
        barcode.setId(id);
        barcode.setBarcode(code);
        barcode.setCategoryId(id);
        return barcode;
    }

    /** idleUntil, and the test fails if the condition did not hold in time. */
    public static void await(BooleanSupplier done) {
        assertTrue("timed out", idleUntil(done));
    }

    /** The item catalogue reaches the item store through the master-data sync (items, packages, stock, item graph), as after sign-in. */
    public static void syncItems(Account account) {
        Application app = RuntimeEnvironment.getApplication();
        ArrayList<SyncScope> scopes = new ArrayList<>();
        scopes.add(new SyncScope(account.getUsername(), "sync.scope.item", "Item"));
        scopes.add(new SyncScope(account.getUsername(), "sync.scope.packageItem", "PackageItem"));
        scopes.add(new SyncScope(account.getUsername(), "sync.scope.stock", "Stock"));
        scopes.add(new SyncScope(account.getUsername(), "item.graphBuilder", "Item graph"));
        XilnexSyncService.queueSync(app, false, scopes);
        ServiceController<XilnexSyncService> service = Robolectric.buildService(XilnexSyncService.class,
                shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        // The sync has to finish before the store is read; the service is destroyed after it has
        // stopped itself.
        assertTrue("sync did not end", idleUntil(() -> shadowOf(service.get()).isStoppedBySelf()));
        service.destroy();
    }

    /** The current account's outlet settings: each one named is a boolean setting that is on; no others. */
    public static void settingsOn(String... names) {
        HashMap<String, CustomField> settings = new HashMap<>();
        for (String name : names) {
            // The key is lowercased, while the CustomField keeps the name as given.
            settings.put(name.toLowerCase(), new CustomField(name, true, CustomField.OutletSettingType.BOOLEAN));
        }
        SessionManager.getInstance().getCurrentAccount().setCustomFields(settings);
    }

    /** The text of an alert dialog's message. */
    public static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** The first fragment of the type in the manager or, below it, in its added fragments' own managers. */
    public static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            // Only added fragments are searched below, depth first, so the first match in manager
            // order wins.
            T child = fragment.isAdded() ? find(fragment.getChildFragmentManager(), type) : null;
            if (child != null) {
                return child;
            }
        }
        // null when no fragment of the type is found at any depth.
        return null;
    }
}
