/*
 * Sync failure built either from a message or from an underlying cause, both passed straight to
 * SdkException.
 */
package com.obtevia.xilnex.core.sync.error;

import app.session.result.SdkException;

public class SyncException extends SdkException {

    public SyncException(final String message) {
        super(message);
    }

    public SyncException(final Throwable cause) {
        super(cause);
    }
}
