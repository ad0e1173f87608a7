/*
 * Identifies one sync scope by user session id and scope id, with a display name and a retry
 * counter, and moves both as JSON through Gson and between Android components as a Parcelable. The
 * JSON form uses short keys and leaves out the retry counter. The parcel form carries all four
 * fields in a fixed order, which the parcel constructor reads back in that same order.
 */
package com.obtevia.xilnex.core.sync;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Scope to synchronize, identified by its user session and scope id.
 *
 */
public class SyncScope implements Parcelable {

    public static final Parcelable.Creator<SyncScope> CREATOR = new Parcelable.Creator<SyncScope>() {
        @Override
        public SyncScope createFromParcel(Parcel source) {
            return new SyncScope(source);
        }

        @Override
        public SyncScope[] newArray(int size) {
            return new SyncScope[size];
        }
    };

    @SerializedName("ussi")
    private String userSessionId;
    @SerializedName("sid")
    private String scopeId;
    @SerializedName("sn")
    private String scopeName;
    /**
     * Transient, so Gson neither writes nor reads it: a scope rebuilt from JSON starts at 0, while
     * a parcel keeps the value.
     */
    private transient int retryCount;

    public SyncScope(String userSessionid, String scopeId, String scopeName) {

        this.userSessionId = userSessionid;
        this.scopeId = scopeId;
        this.scopeName = scopeName;
    }

    /**
     * @return the retryCount
     */
    public int getRetryCount() {

        return retryCount;
    }

    /**
     * @return the scopeId
     */
    public String getScopeId() {
        return scopeId;
    }

    /**
     * @return the scope name
     */
    public String getScopeName() {
        return scopeName;
    }

    /**
     * @return the userSessionId
     */
    public String getUserSessionId() {
        return userSessionId;
    }

    @Override
    public boolean equals(Object o) {

        // Scopes match when both ids match ignoring case, so "A1" equals "a1", whatever the name
        // or retry count. This object's ids must be non-null, since equalsIgnoreCase is called on
        // them.
        if (o != null && o instanceof SyncScope) {

            return getUserSessionId().equalsIgnoreCase(((SyncScope) o).getUserSessionId())
                    && getScopeId().equalsIgnoreCase(((SyncScope) o).getScopeId());
        }

        return false;
    }

    @Override
    public int describeContents() {

        return 0;

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // The write order must match the reads in the parcel constructor, or fields come back
        // swapped.
        dest.writeString(this.userSessionId);
        dest.writeString(this.scopeId);
        dest.writeString(this.scopeName);
        dest.writeInt(this.retryCount);
    }

    protected SyncScope(Parcel in) {

        this.userSessionId = in.readString();
        this.scopeId = in.readString();
        this.scopeName = in.readString();
        this.retryCount = in.readInt();
    }
}
