/*
 * Links a counting session to a referenced document by id, with an optional record id of its own.
 * It can be read from JSON by Gson or passed between Android components as a Parcel.
 */
package app.stock.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SessionDocument implements Parcelable {
    @SerializedName("id")
    private Long recordId;

    @SerializedName("sessionId")
    private long sessionId;

    @SerializedName("refId")
    private long refId;

    /**
     * Used by callers that build the link through setters; the Parcel constructor is protected.
     */
    public SessionDocument() {}

    public long getRefId() {
        return refId;
    }

    public Long getRecordId() {
        return recordId;
    }

    public long getSessionId() {
        return sessionId;
    }

    public void setRefId(long refId) {
        this.refId = refId;
    }

    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // recordId is written as a value so that null survives, and the Parcel constructor must
        // read the three fields in this same order.
        dest.writeValue(this.recordId);
        dest.writeLong(this.sessionId);
        dest.writeLong(this.refId);
    }

    protected SessionDocument(Parcel in) {
        this.recordId = (Long) in.readValue(Long.class.getClassLoader());
        this.sessionId = in.readLong();
        this.refId = in.readLong();
    }

    public static final Parcelable.Creator<SessionDocument> CREATOR = new Parcelable.Creator<SessionDocument>() {
        @Override
        public SessionDocument createFromParcel(Parcel source) {
            return new SessionDocument(source);
        }

        @Override
        public SessionDocument[] newArray(int size) {
            return new SessionDocument[size];
        }
    };
}
