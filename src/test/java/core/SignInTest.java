/*
 * Drives RemoteAuthService's login, authenticate and getUserDetail against an ApiServer that is
 * started before each test and stopped after it. Each test checks the callback outcome and, where
 * needed, the requests the server recorded. Each call is given an Outcome as its ResultCallback.
 * Outcome.await idles the main looper until onSuccess or onError has run, so result and error are
 * read only after delivery.
 */
package core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static support.Fixture.idleUntil;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import app.cache.model.LoginUser;
import app.cache.session.SessionTicket;
import app.session.auth.LoginCredentials;
import app.session.auth.remote.RemoteAuthService;
import app.session.result.ResultCallback;

import com.android.volley.VolleyError;
import com.obtevia.xilnex.minventory.R;

import net.rentarex.RequestHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.ApiServer;
import support.Fixture;

/** Sign-in through the app's RemoteAuthService against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private ApiServer server;

    @Before
    public void startServer() {
        server = Fixture.startServer();
    }

    @After
    public void stopServer() {
        Fixture.stopServer(server);
    }

    @Test
    public void loginAndAuthenticateGiveATicketWithTheCompanyNumberAndTheUsersDetails() {
        Outcome<SessionTicket> outcome = new Outcome<>();
        new RemoteAuthService().login(new LoginCredentials("alice", "alice123"), outcome, this);
        SessionTicket ticket = outcome.await().result;

        assertNotNull(ticket);
        assertEquals(42, ticket.getComponentId());
        assertEquals("alice", ticket.getIdentifier());
        // Requests are recorded in arrival order: index 0 is the login call and index 1 a second
        // request that already carries the token of the returned ticket. Login alone therefore
        // causes two requests.
        ApiServer.Call login = server.requests().get(0);
        // Header names are passed in lower case here, while the app's own code writes "appId".
        assertEquals("YOUR_APP_KEY", login.header("appid"));
        assertEquals("com.obtevia.xilnex.minventory", login.header("x-wb-pkg"));
        assertEquals(ticket.getToken(), server.requests().get(1).header("token"));

        Outcome<LoginUser> user = new Outcome<>();
        new RemoteAuthService().getUserDetail(ticket, "alice", user, this);
        assertEquals("Alice Tan", user.await().result.getUsername());
    }

    @Test
    public void aWrongPasswordReachesTheErrorCallbackWithTheServersMessage() {
        Outcome<SessionTicket> outcome = new Outcome<>();
        new RemoteAuthService().login(new LoginCredentials("bob", "wrong"), outcome, this);

        Throwable error = outcome.await().error;
        assertTrue(error instanceof VolleyError);
        assertEquals("Invalid username or password", RequestHelper.getErrorMessage((VolleyError) error));
    }

    @Test
    public void anUnknownTokenMapsToTheSignInRequiredMessage() {
        Outcome<SessionTicket> outcome = new Outcome<>();
        // A made-up token the server does not know. The test expects the error to map to the app's
        // default string for an HTTP 401, not to a server message.
        new RemoteAuthService().authenticate(new SessionTicket("stale", null, -2, null), outcome, this);

        Context context = RuntimeEnvironment.getApplication();
        assertEquals(context.getString(R.string.volley_error_401_default),
                RequestHelper.getErrorMessage((VolleyError) outcome.await().error));
    }

    /** Records the callback and idles the main looper (where Volley delivers) until it came. */
    static class Outcome<T> implements ResultCallback<T> {
        /**
         * Package-visible so that tests read result and error directly after await.
         */
        T result;
        Throwable error;
        /**
         * Set by both callbacks, so a success and an error each end the wait.
         */
        private boolean done;

        @Override
        public void onSuccess(T result) {
            this.result = result;
            done = true;
        }

        @Override
        public void onError(Throwable error) {
            this.error = error;
            done = true;
        }

        Outcome<T> await() {
            idleUntil(() -> done);
            // If idleUntil returns without any callback having run, this assertion fails with "no
            // reply" instead of letting a null result surface later.
            assertTrue("no reply", done);
            return this;
        }
    }
}
