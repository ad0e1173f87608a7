package core;

import android.app.Application;
import android.net.Uri;

import app.api.BaseApi;
import app.session.Session;
import app.session.auth.remote.RemoteAuthService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.server.ApiServer;

/**
 * The start (README: mvn -q test -Dtest=StartApp): Robolectric, the host, starts the app from its
 * manifest with the API server stand-in as its back end.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        ApiServer server = ApiServer.start();
        BaseApi.setOverrideUri(Uri.parse(server.url()));
        RemoteAuthService.setOverrideBaseUri(Uri.parse(server.authUrl()));
        try {
            Application app = RuntimeEnvironment.getApplication();
            System.out.println(app.getClass().getName() + " ran: session initialised "
                    + Session.checkInitialized(false) + ", API server stand-in at " + server.url());
        } finally {
            server.stop();
        }
    }
}
