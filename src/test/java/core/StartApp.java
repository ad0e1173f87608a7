/*
 * Runs the whole app instead of asserting on it. It starts ApiServer, builds the launcher activity
 * from the manifest's launch intent, and then follows each activity the current one starts, until
 * one starts nothing within 15 seconds. The last screen's visible texts are printed in view-tree
 * order, and its decor view is drawn into a bitmap that is saved as a PNG. Native graphics mode is
 * what makes that drawing produce real pixels. The server is stopped in finally even when a step
 * throws.
 */
package core;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import stub.server.ApiServer;
import support.Fixture;

/**
 * The start (README: mvn -q test -Dtest=StartApp): Robolectric, the host, starts the app from its
 * manifest with the API server stand-in as its back end: it launches the launcher activity, opens
 * each activity the app starts, prints what the last screen shows and saves it as target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        ApiServer server = Fixture.startServer();
        try {
            Application app = RuntimeEnvironment.getApplication();
            // Null when the package has no launcher activity. In that case the loop never runs and
            // activity stays null.
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity activity = null;
            while (intent != null) {
                // The explicit component's class name is loaded and narrowed to Activity. setup
                // drives create, start, resume and visible, so the screen is fully up before
                // polling starts.
                activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
                System.out.println("screen: " + activity.getClass().getSimpleName());
                // Cleared so that the poll below looks only for intents started by this screen.
                intent = null;
                // Polls for up to 15000 ms. Each round runs pending main-looper work, such as
                // posted callbacks and network replies, then checks for a started activity and
                // sleeps 10 ms so background threads can move on. If nothing starts, intent stays
                // null and the outer loop ends with this activity as the last one.
                for (long end = System.currentTimeMillis() + 15000; intent == null && System.currentTimeMillis() < end; ) {
                    shadowOf(Looper.getMainLooper()).idle();
                    intent = shadowOf(activity).getNextStartedActivity();
                    Thread.sleep(10);
                }
            }
            View root = activity.getWindow().getDecorView();
            StringBuilder text = new StringBuilder();
            collect(root, text);
            System.out.println("it shows:" + text);
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/start.png");
            png.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality argument of 100 is ignored.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("saved " + png.getAbsolutePath());
        } finally {
            Fixture.stopServer(server);
        }
    }

    /**
     * Walks the tree depth first and drops the whole subtree of any view that is GONE or
     * INVISIBLE. A TextView with empty text shows its hint instead: an empty field hinted
     * "Username" adds " [Username]".
     */
    private static void collect(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence shown = ((TextView) view).getText().length() > 0 ? ((TextView) view).getText() : ((TextView) view).getHint();
            if (shown != null && shown.length() > 0) {
                text.append(" [").append(shown).append(']');
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
