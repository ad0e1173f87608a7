package app.cache.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The signed-in user's details from the sign-in host's user detail reply, kept on the account.
 */
public class LoginUser implements Parcelable {
	private String salesPersonName;
	private String firstName;
	private String lastName;
	private String email;
	private String phone;

	public LoginUser(String salesPersonName, String firstName, String lastName, String email, String phone) {
		this.salesPersonName = salesPersonName;
		this.firstName = firstName;
		this.lastName = lastName;
		this.email = email;
		this.phone = phone;
	}

	/**
	 * The username is the sales person name from the reply.
	 */
	public String getUsername() {
		return salesPersonName;
	}

	public String getFirstName() {
		return firstName;
	}

	public String getLastName() {
		return lastName;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Kept in the session initialisation's saved state; read back in this order by the Parcel constructor.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(salesPersonName);
		dest.writeString(firstName);
		dest.writeString(lastName);
		dest.writeString(email);
		dest.writeString(phone);
	}

	/**
	 * Reads the five strings in the order writeToParcel wrote them. A field added to one must go
	 * in the same place in the other, or every later field shifts.
	 */
	protected LoginUser(Parcel in) {
		this(in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
	}

	public static final Creator<LoginUser> CREATOR = new Creator<LoginUser>() {
		@Override
		public LoginUser createFromParcel(Parcel in) {
			return new LoginUser(in);
		}

		@Override
		public LoginUser[] newArray(int size) {
			return new LoginUser[size];
		}
	};
}
