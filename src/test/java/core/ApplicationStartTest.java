/*
 * Checks the state the application's onCreate leaves behind: an initialised session with its app
 * id, a disabled licence manager, and stored accounts that a restart keeps or drops depending on a
 * stored version number. The upgrade case writes that number into private preferences, calls
 * onCreate again on the running Application and reads the accounts back. The header case changes
 * the current account on the shared SessionManager singleton, then reads the headers that a
 * BaseApi subclass builds.
 */
package core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import app.api.BaseApi;
import app.cache.session.Account;
import app.cache.session.SessionManager;
import app.cache.session.SessionTicket;
import app.session.Session;

import com.obtevia.license.LicenseManager;
import com.obtevia.xilnex.minventory.XilnexApplication;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The manifest's Application starts the session, the version check and the disabled licence check. */
@RunWith(RobolectricTestRunner.class)
public class ApplicationStartTest {

    /**
     * Robolectric builds this instance from the manifest, so the cast throws ClassCastException if
     * the manifest names another Application class.
     */
    private final XilnexApplication app = (XilnexApplication) RuntimeEnvironment.getApplication();

    @Test
    public void onCreateInitialisesTheSessionWithTheLicenceCheckDisabled() {
        assertTrue(Session.checkInitialized(false));
        assertEquals("YOUR_APP_KEY", Session.getAppId());
        assertFalse(LicenseManager.getInstance().isEnabled());
    }

    @Test
    public void anUpgradeFrom3000OrBelowRemovesTheStoredAccountsALaterOneKeepsThem() {
        assertTrue(upgradeFrom(3000).isEmpty());
        // 3001 is the first value above 3000, so together with the previous line this pins the
        // boundary at exactly 3000: that value still clears the accounts, and one more keeps them.
        assertEquals("bob", upgradeFrom(3001).get(0).getUsername());
    }

    @Test
    public void theRequestHeadersCarryTheCurrentAccountsTicket() {
        // With no current account the headers still carry the app id and the auth value, but the
        // token lookup gives null.
        SessionManager.getInstance().setCurrentAccount(null);
        Map<String, String> headers = new Api().headers();
        assertEquals("YOUR_APP_KEY", headers.get("appId"));
        assertEquals("5", headers.get("auth"));
        assertNull(headers.get("token"));

        SessionManager.getInstance().setCurrentAccount(account("alice"));
        assertEquals("tk-alice", new Api().headers().get("token"));
    }

    /** Stores an account and restarts the app as if the stored version were oldVersion: the accounts left. */
    private List<Account> upgradeFrom(int oldVersion) {
        SessionManager.getInstance().saveAccount(account("bob"));
        // commit writes synchronously, so the value is stored before onCreate reads it. apply
        // would write later.
        app.getSharedPreferences("com.obtevia.application", Context.MODE_PRIVATE).edit().putInt("c.w.c.l.i.v", oldVersion).commit();
        app.onCreate();
        return SessionManager.getInstance().getAccounts();
    }

    private static Account account(String username) {
        return new Account(username, 42, 1, null, null, new SessionTicket("tk-" + username, null, 42, username),
                null, null, null);
    }

    /**
     * Exposes getHeaders to the test through a package-visible method.
     */
    private static class Api extends BaseApi {
        Map<String, String> headers() {
            return getHeaders();
        }
    }
}
