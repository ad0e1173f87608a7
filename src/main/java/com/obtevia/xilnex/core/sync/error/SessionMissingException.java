/*
 * Sync error for a user session id that has no valid session; its message quotes that id.
 */
package com.obtevia.xilnex.core.sync.error;

public class SessionMissingException extends SyncException {

    public SessionMissingException(final String userSessionId) {

        super(String.format("'%s' does not have a valid user session.", userSessionId));
    }
}
