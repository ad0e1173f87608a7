// Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics (Firebase's crash-report
// service, not served by Maven Central and not rebuilt): a plain recorder that keeps what the app
// reports in memory and sends nothing, so the code that reports runs.
package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private final List<String> logs = new ArrayList<>();
    private final Map<String, Object> keys = new HashMap<>();
    private String userId = "";

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public synchronized void log(String message) {
        // Kept without limit here; Crashlytics keeps only the last 64 kB.
        logs.add(message);
    }

    public synchronized void setUserId(String identifier) {
        userId = identifier;
    }

    public synchronized void setCustomKey(String key, String value) {
        keys.put(key, value);
    }

    public synchronized void setCustomKey(String key, int value) {
        keys.put(key, value);
    }

    public synchronized void setCustomKey(String key, long value) {
        keys.put(key, value);
    }
}
