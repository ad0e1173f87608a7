/*
 * Holds a session token with its expiry, component id and identifier, readable by Gson from short
 * keys and passable as a Parcelable.
 */
package app.cache.session;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class SessionTicket implements Parcelable {
	/** session token key */
	@SerializedName("at")
	private String token;

	/** session token expiry date */
	@SerializedName("te")
	private Date expiry;

	@SerializedName("comId")
	private int componentId;

	@SerializedName("idr")
	private String identifier;

	/**
	 * Stores the values as given, without checking or copying any argument.
	 */
	public SessionTicket(String token, Date expiry, int componentId, String identifier) {
		this.token = token;
		this.expiry = expiry;
		this.componentId = componentId;
		this.identifier = identifier;
	}

	public String getToken() {
		return token;
	}

	public int getComponentId() {
		return componentId;
	}

	public String getIdentifier() {
		return identifier;
	}

	@SuppressWarnings("unused")
	@Override
	public int describeContents() {
		return 0;
	}

	@SuppressWarnings("unused")
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.token);
		// writeLong takes a primitive, so a null expiry is written as -1 and turned back into null
		// when read.
		dest.writeLong(this.expiry != null ? this.expiry.getTime() : -1);
		dest.writeInt(this.componentId);
		dest.writeString(this.identifier);
	}

	@SuppressWarnings("unused")
	public static final Creator<SessionTicket> CREATOR = new Creator<SessionTicket>() {
		@SuppressWarnings("unused")
		@Override
		public SessionTicket createFromParcel(Parcel in) {
			return new SessionTicket(in);
		}

		@SuppressWarnings("unused")
		@Override
		public SessionTicket[] newArray(int size) {
			return new SessionTicket[size];
		}
	};

	@SuppressWarnings("unused")
	protected SessionTicket(Parcel in) {
		// Reads must follow the write order exactly: token, expiry, component id, identifier.
		this.token = in.readString();
		long tmpExpiry = in.readLong();
		// Any other value becomes a Date that many milliseconds after the epoch.
		this.expiry = tmpExpiry == -1 ? null : new Date(tmpExpiry);
		this.componentId = in.readInt();
		this.identifier = in.readString();
	}
}
