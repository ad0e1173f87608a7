/*
 * Gson envelope for a session response: sessionX holds one CountSession and sessionsX holds a
 * list; only the single session has accessors.
 */
package app.stock.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SessionHolder {
    @SerializedName("sessionX")
    private CountSession session;

    @SerializedName("sessionsX")
    private List<CountSession> sessions;

    public CountSession getSession() {
        return session;
    }

    public void setSession(CountSession session) {
        this.session = session;
    }
}
