package app.common;

/**
 * Log tags for the app's classes.
 */
public final class LogTags {
    private LogTags() {
    }

    /**
     * The name is used as the tag unchanged.
     */
    public static String tag(String name) {
        return name;
    }

    /**
     * Hidden-string call over a key literal: the key is returned as it is.
     */
    public static String decode(String key) {
        return key;
    }
}
