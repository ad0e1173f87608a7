/*
 * Pairs an id with a display name, readable by Gson under the keys id and name and passable as a
 * Parcelable. Equality depends only on the id and ignores case.
 */
package app.cache.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Contact implements Parcelable {
	@SerializedName("id")
	private String contactId;

	@SerializedName("name")
	private String contactName;

	public Contact(String contactId, String contactName) {
		this.contactId = contactId;
		this.contactName = contactName;
	}

	public String getId() {
		return contactId;
	}

	public String getName() {
		return contactName;
	}

	@Override
	public boolean equals(Object obj) {
		// A null id on the compared object throws NullPointerException, while a null id on this
		// object simply yields false.
		if(obj instanceof  Contact) {
			return ((Contact)obj)
					.getId()
					.equalsIgnoreCase(contactId);
		}

		return false;
	}

	@SuppressWarnings("unused")
	@Override
	public int describeContents() {
		return 0;
	}

	@SuppressWarnings("unused")
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The Parcel constructor reads these two strings back in this same order.
		dest.writeString(contactId);
		dest.writeString(contactName);
	}

	@SuppressWarnings("unused")
	public static final Creator<Contact> CREATOR = new Creator<Contact>() {
		@SuppressWarnings("unused")
		@Override
		public Contact createFromParcel(Parcel in) {
			return new Contact(in);
		}

		@SuppressWarnings("unused")
		@Override
		public Contact[] newArray(int size) {
			return new Contact[size];
		}
	};

	@SuppressWarnings("unused")
	protected Contact(Parcel in) {
		this.contactId = in.readString();
		this.contactName = in.readString();
	}
}
