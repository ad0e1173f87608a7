/*
 * Process-wide holder of print queues. init must run before getInstance, which otherwise throws
 * IllegalStateException; later init calls are ignored.
 */
package app.print;

import android.content.Context;

import app.print.queue.PrintQueueImpl;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class PrintManager {

    private static PrintManager instance;

    private final Map<String, PrintQueue> queues;

    /**
     * Registers the only queue under "__DEFAULT" with no PrinterInfo, so its jobs carry no target
     * package.
     */
    private PrintManager(Context context) {
        context.getApplicationContext();

        queues = new HashMap<>();
        queues.put("__DEFAULT", new PrintQueueImpl(context, null));
    }

    public static synchronized PrintManager getInstance() {
        if (instance == null) throw new IllegalStateException("Module not initialized. Call init() to begin");

        return instance;
    }

    public static synchronized void init(Context context) {
        if (instance == null) instance = new PrintManager(context);
    }

    /**
     * requireNonNull cannot fail here: the constructor always adds this entry.
     */
    public PrintQueue getDefaultQueue() {
        return Objects.requireNonNull(queues.get("__DEFAULT"));
    }
}
