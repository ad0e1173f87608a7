package com.obtevia.license;

import android.annotation.SuppressLint;
import android.content.Context;

/**
 * Process-wide licence settings: the context the licence clients read their device and
 * application info from, and whether the licence check is enabled.
 */
public class LicenseManager {
    @SuppressLint("StaticFieldLeak")
    private static LicenseManager instance;

    private final Context context;
    private boolean enabled = true;

    private LicenseManager(Context context) {
        this.context = context;
    }

    public static synchronized void init(Context context) {
        instance = new LicenseManager(context.getApplicationContext());
    }

    public static synchronized LicenseManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Call LicenseManager.init(context) first");
        }
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
