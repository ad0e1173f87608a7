/*
 * Drives the sync service under Robolectric against a stub API server and checks what it leaves
 * behind. It looks at the items in the account's item store, the checkpoint kept in the
 * repository's record for the item table, and the query parameters of each item request. After a
 * failure or a stop it checks the scopes saved in preferences and the retry alarm, and after a
 * sync it checks the status list's row. Each test signs in its own account, then syncItems queues
 * the item scope, runs the service from the intent queueSync produced and waits for it to stop
 * itself.
 */
package sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Fixture.idleUntil;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.cache.session.Account;
import app.cache.session.SessionManager;
import app.cache.session.SessionTicket;
import app.inventory.model.ProductPrice;

import com.google.gson.JsonObject;
import com.obtevia.xilnex.core.sync.SyncRepository;
import com.obtevia.xilnex.core.sync.SyncScope;
import com.obtevia.xilnex.core.sync.SyncScopeRecord;
import com.obtevia.xilnex.minventory.R;
import com.obtevia.xilnex.minventory.sync.SyncManifestFragment;
import com.obtevia.xilnex.minventory.sync.XilnexSyncService;
import com.obtevia.xilnex.module.item.internal.RealmItemProvider;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import stub.server.ApiServer;
import support.Fixture;

/** The sync service pages the item scope from the server into the item store. */
@RunWith(RobolectricTestRunner.class)
public class MasterDataSyncTest {
    private ApiServer server;
    private Account account;

    @Before
    public void setUp() {
        server = Fixture.startServer();
    }

    /** Each test has its own company, so its stores (which outlive a test in the process) start empty. */
    private void signIn(String username, int companyId) {
        // The ticket repeats the username and company id, with a token made from the username, so
        // no two tests share an account.
        account = new Account(username, companyId, 1, null, null, new SessionTicket("tk-" + username, null, companyId, username), null, null, null);
        // The account is both saved and made current in the session manager, which is where the
        // service and the stores read it from.
        SessionManager.getInstance().saveAccount(account);
        SessionManager.getInstance().setCurrentAccount(account);
    }

    @After
    public void tearDown() {
        Fixture.stopServer(server);
    }

    /** Queues the item scope the way the status list does and runs the service until it stops itself. */
    private ServiceController<XilnexSyncService> syncItems() {
        Application app = RuntimeEnvironment.getApplication();
        ArrayList<SyncScope> scopes = new ArrayList<>();
        scopes.add(new SyncScope(account.getUsername(), "sync.scope.item", "Item"));
        // queueSync only starts the service through the context, and Robolectric records that
        // intent rather than running it, so it is fetched and handed to a service built by hand.
        XilnexSyncService.queueSync(app, false, scopes);
        Intent intent = shadowOf(app).getNextStartedService();
        ServiceController<XilnexSyncService> service = Robolectric.buildService(XilnexSyncService.class, intent).create().startCommand(0, 1);
        // idleUntil comes from the fixture; the assertion on the next line is what fails the test
        // if the service never stopped itself.
        idleUntil(() -> shadowOf(service.get()).isStoppedBySelf());
        assertTrue("sync did not end", shadowOf(service.get()).isStoppedBySelf());
        // Destroying runs the service's teardown before the helpers read the stores; the destroyed
        // controller is returned.
        return service.destroy();
    }

    private String checkpoint() {
        SyncRepository repository = new SyncRepository(account);
        SyncScopeRecord record = repository.findByTable("xilnex.tbl.item");
        // A table with no record yields null, which the failure test rules out with assertNotNull
        // before it compares checkpoints.
        String timestamp = record == null ? null : record.getScopeName();
        // The repository is closed on each call so none is left open across the next sync.
        repository.close();
        return timestamp;
    }

    private int storedItems() {
        Realm realm = RealmItemProvider.getRealm(account);
        int count = realm.where(ProductPrice.class).findAll().size();
        // The realm is closed after counting, since each call opens its own.
        realm.close();
        return count;
    }

    private List<ApiServer.Call> itemRequests() {
        List<ApiServer.Call> calls = new ArrayList<>();
        for (ApiServer.Call call : server.requests()) {
            // Only the item endpoint is kept, in request order, so an index taken before a sync
            // points at that sync's first item request afterwards.
            if (call.path.equals("/apps/v2/sync/items")) {
                calls.add(call);
            }
        }
        return calls;
    }

    @Test
    public void aSyncStoresTheItemsAndItsCheckpointAndTheNextAsksOnlyForLaterChanges() {
        signIn("sync-a", 7101);
        int seeded = server.docs("items").size();
        // An empty seed would let the count checks below pass with nothing synced.
        assertTrue(seeded > 0);

        syncItems();

        assertEquals(seeded, storedItems());
        String checkpoint = checkpoint();
        // The stored checkpoint equals the number of items served: with 3 seeded it reads "3", and
        // after the one addition below "4".
        assertEquals(String.valueOf(seeded), checkpoint);
        // The first sync sends no startTimeStamp, so it asks for everything.
        assertEquals(null, itemRequests().get(0).query("startTimeStamp"));

        JsonObject added = new JsonObject();
        added.addProperty("id", 9001);
        added.addProperty("itemCode", "NEW-1");
        added.addProperty("itemName", "New item");
        // Adding to the server's live list makes the new item visible to the next sync without
        // restarting the server.
        server.docs("items").add(added);
        // The request count before the second sync is the index of its first item request.
        int before = itemRequests().size();

        syncItems();

        ApiServer.Call next = itemRequests().get(before);
        assertEquals(checkpoint, next.query("startTimeStamp"));
        // The follow-up request starts at the saved checkpoint and pages 1000 items at a time.
        assertEquals("1000", next.query("limit"));
        assertEquals(seeded + 1, storedItems());
        assertEquals(String.valueOf(seeded + 1), checkpoint());
    }

    @Test
    public void aFailedSyncKeepsTheCheckpointAndSavesTheScopeForALaterRetry() {
        signIn("sync-b", 7102);
        syncItems();
        String checkpoint = checkpoint();
        assertNotNull(checkpoint);
        // With the server down, every request of the second sync fails.
        server.stop();

        syncItems();

        // The failed sync leaves the checkpoint as the first sync wrote it.
        assertEquals(checkpoint, checkpoint());
        String saved = RuntimeEnvironment.getApplication().getSharedPreferences("__core_sync", Context.MODE_PRIVATE).getString("ss.pd.fr.ry", "");
        assertTrue(saved, saved.contains("sync.scope.item"));
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        // The retry is a scheduled alarm; its pending intent's saved intent carries the retry flag
        // checked below.
        Intent retry = shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent();
        assertNotNull(retry);
        assertTrue(retry.getBooleanExtra("flag.rs.rt.sc", false));
        // A new server is assigned so tearDown stops a running instance rather than the one
        // already stopped.
        server = ApiServer.start();
    }

    @Test
    public void aSyncStoppedWhileItRunsSavesItsScopeAndTheWaitingOneForALaterRetry() {
        signIn("sync-d", 7104);
        Application app = RuntimeEnvironment.getApplication();
        ArrayList<SyncScope> scopes = new ArrayList<>();
        scopes.add(new SyncScope(account.getUsername(), "sync.scope.item", "Item"));
        scopes.add(new SyncScope(account.getUsername(), "sync.scope.packageItem", "PackageItem"));
        XilnexSyncService.queueSync(app, false, scopes);
        // Nothing idles between start and destroy, so the service is torn down while the item
        // scope runs and the package item scope still waits.
        Robolectric.buildService(XilnexSyncService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1).destroy();

        String saved = app.getSharedPreferences("__core_sync", Context.MODE_PRIVATE).getString("ss.pd.fr.ry", "");
        // Both scopes must appear in the saved entry: the running one and the waiting one.
        assertTrue(saved, saved.contains("sync.scope.item") && saved.contains("sync.scope.packageItem"));
    }

    @Test
    public void theStatusListShowsTheSyncedScopeWithItsCheckpoint() {
        signIn("sync-c", 7103);
        syncItems();

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SyncManifestFragment fragment = new SyncManifestFragment();
        // commitNow attaches the fragment at once, and idling the main looper then lets its list
        // bind rows.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        // The account's header, then its scopes in SyncScopes' order: Item first.
        View item = ((RecyclerView) fragment.getView()).getChildAt(1);
        // Child 0 is the account's header row, so child 1 is the first scope.
        assertEquals("Item", ((TextView) item.findViewById(R.id.vSyncScope)).getText().toString());
        assertTrue(((TextView) item.findViewById(R.id.vSyncInfo)).getText().toString().startsWith("Last synced at"));
        // The row shows the same checkpoint string the repository holds.
        assertEquals(checkpoint(), ((TextView) item.findViewById(R.id.vLastSyncTimestamp)).getText().toString());
    }
}
