/*
 * Company record that Gson can read from short JSON keys and that Android can pass between
 * components as a Parcelable. The nested Builder collects raw strings, and build normalises them
 * and passes them to the private constructor, which wraps the owner id and name in a Contact.
 * equals and hashCode both define identity as the owner's id, compared without regard to case.
 * writeToParcel and the Parcel constructor must list the fields in the same order, because Parcel
 * data carries no field names.
 */
package app.cache.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CompanyDetails implements Parcelable {
	@SerializedName("o")
	private Contact owner;

	@SerializedName("oc")
	private String orgCode;

	@SerializedName("og")
	private String orgGroup;

	@SerializedName("oo")
	private String orgOwner;

	@SerializedName("ot")
	private String orgType;

	@SerializedName("crn")
	private String companyRegNumber;

	@SerializedName("trn")
	private String taxRegNumber;

	@SerializedName("pn")
	private String primaryName;

	@SerializedName("pa")
	private String postalAddress;

	@SerializedName("contPer")
	private String contactPerson;

	@SerializedName("contNum")
	private String contactNumber;

	@SerializedName("fax")
	private String fax;

	public String getCompanyRegNumber() {
		return companyRegNumber;
	}

	public String getContactNumber() {
		return contactNumber;
	}

	public String getContactPerson() {
		return contactPerson;
	}

	public String getFax() {
		return fax;
	}

	public Contact getOwner() {
		return owner;
	}

	@Override
	public boolean equals(Object obj) {
		// Only the owner ids are compared, so two records with different names or addresses but
		// ids "AB1" and "ab1" are equal. A null owner, or a null owner id on either side, throws
		// NullPointerException.
		if(obj instanceof CompanyDetails) {
			return ((CompanyDetails)obj).getOwnerId()
                                        .equalsIgnoreCase(owner.getId());
		}

		return false;
	}

	/**
	 * Hashes the owner id case-insensitively, consistent with equals; throws under the same
	 * conditions.
	 */
	@Override
	public int hashCode() {
		String id = getOwnerId();
		int h = 0;
		// Each char is folded through upper case and then lower case, the same way
		// equalsIgnoreCase compares characters, so ids that differ only in case get the same hash.
		for(int i = 0; i < id.length(); i++) {
			h = 31 * h + Character.toLowerCase(Character.toUpperCase(id.charAt(i)));
		}
		return h;
	}

	public String getOrgGroup() {
		return orgGroup;
	}

	/**
	 * Throws NullPointerException when no owner Contact is set.
	 */
	public String getOwnerId() {
		return owner.getId();
	}

	public String getOrgOwner() {
		return orgOwner;
	}

	public String getOrgType() {
		return orgType;
	}

	public String getPostalAddress() {
		return postalAddress;
	}

	public String getPrimaryName() {
		return primaryName;
	}

	public String getTaxRegNumber() {
		return taxRegNumber;
	}

	@SuppressWarnings("unused")
	@Override
	public int describeContents() {
		return 0;
	}

	@SuppressWarnings("unused")
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The owner goes first as a nested Parcelable, followed by the eleven strings in the order
		// the Parcel constructor reads them.
		dest.writeParcelable(this.owner, flags);
		dest.writeString(this.orgCode);
		dest.writeString(this.orgGroup);
		dest.writeString(this.orgOwner);
		dest.writeString(this.orgType);
		dest.writeString(this.companyRegNumber);
		dest.writeString(this.taxRegNumber);
		dest.writeString(this.primaryName);
		dest.writeString(this.postalAddress);
		dest.writeString(this.contactPerson);
		dest.writeString(this.contactNumber);
		dest.writeString(this.fax);
	}

	@SuppressWarnings("unused")
	public static final Creator<CompanyDetails> CREATOR = new Creator<CompanyDetails>() {
		@SuppressWarnings("unused")
		@Override
		public CompanyDetails createFromParcel(Parcel in) {
			// Delegates to the Parcel constructor, which restores the fields in the order they
			// were written.
			return new CompanyDetails(in);
		}

		@SuppressWarnings("unused")
		@Override
		public CompanyDetails[] newArray(int size) {
			return new CompanyDetails[size];
		}
	};

	/**
	 * Called from Builder.build. It always creates a new owner Contact from the id and name, even
	 * when both are null.
	 */
	private CompanyDetails(String ownerId, String contactName, String orgCode, String orgGroup, String orgOwner, String orgType, String companyRegNumber, String taxRegNumber, String primaryName, String postalAddress, String contactPerson, String contactNumber, String fax) {
		this.owner = new Contact(ownerId, contactName);
		this.orgCode = orgCode;
		this.orgGroup = orgGroup;
		this.orgOwner = orgOwner;
		this.orgType = orgType;
		this.companyRegNumber = companyRegNumber;
		this.taxRegNumber = taxRegNumber;
		this.primaryName = primaryName;
		this.postalAddress = postalAddress;
		this.contactPerson = contactPerson;
		this.contactNumber = contactNumber;
		this.fax = fax;
	}

	@SuppressWarnings("unused")
	protected CompanyDetails(Parcel in) {
		// Passes Contact's class loader so that the nested Parcelable's CREATOR can be found while
		// unmarshalling.
		this.owner = in.readParcelable(Contact.class.getClassLoader());
		this.orgCode = in.readString();
		this.orgGroup = in.readString();
		this.orgOwner = in.readString();
		this.orgType = in.readString();
		this.companyRegNumber = in.readString();
		this.taxRegNumber = in.readString();
		this.primaryName = in.readString();
		this.postalAddress = in.readString();
		this.contactPerson = in.readString();
		this.contactNumber = in.readString();
		this.fax = in.readString();
	}


	/**
	 * Builder for constructing {@link CompanyDetails} data object
	 */

	@SuppressWarnings("ALL")
	public static class Builder {
		private String ownerId;
		private String ownerName;
		private String orgCode;
		private String orgGroup;
		private String orgOwner;
		private String orgType;
		private String companyRegNumber;
		private String taxRegNumber;
		private String primaryName;
		private String postalAddress;
		private String contactPerson;
		private String contactNumber;
		private String fax;

		/**
		 * The owner id and name are required up front and are passed through unchanged. Every
		 * other field starts as null and is optional.
		 */
		public Builder(String ownerId, String ownerName) {
			this.ownerId = ownerId;
			this.ownerName = ownerName;
		}

		/**
		 * Turns null, empty and whitespace-only input into null and otherwise returns the trimmed
		 * text, so "  ABC " becomes "ABC" and "   " becomes null.
		 */
		private String trimToNull(String s) {
			if(s == null) {
				return null;
			}

			s = s.trim();
			return s.isEmpty() ? null : s;
		}

		public CompanyDetails build() {
			// Newlines in the address become spaces before trimming, so "1 Main St\nTown\n"
			// becomes "1 Main St Town " and then "1 Main St Town". The replacement is stored back
			// into the builder, so later build calls see the already flattened value.
			if(this.postalAddress != null) {
				this.postalAddress = this.postalAddress.replace("\n", " ");
			}

			// Every optional field passes through trimToNull, but the owner id and name are not
			// trimmed.
			return new CompanyDetails(
					this.ownerId,
					this.ownerName,
					trimToNull(this.orgCode),
					trimToNull(this.orgGroup),
					trimToNull(this.orgOwner),
					trimToNull(this.orgType),
					trimToNull(this.companyRegNumber),
					trimToNull(this.taxRegNumber),
					trimToNull(this.primaryName),
					trimToNull(this.postalAddress),
					trimToNull(this.contactPerson),
					trimToNull(this.contactNumber),
					trimToNull(this.fax)
			);
		}

		/**
		 * Setters store raw values and return this for chaining; all normalisation happens in
		 * build.
		 */
		public Builder setCompanyRegNumber(String companyRegNumber) {
			this.companyRegNumber = companyRegNumber;
			return this;
		}

		public Builder setContactNumber(String contactNumber) {
			this.contactNumber = contactNumber;
			return this;
		}

		public Builder setContactPerson(String contactPerson) {
			this.contactPerson = contactPerson;
			return this;
		}

		public Builder setFax(String fax) {
			this.fax = fax;
			return this;
		}

		public Builder setOrgCode(String orgCode) {
			this.orgCode = orgCode;
			return this;
		}

		public Builder setOrgGroup(String orgGroup) {
			this.orgGroup = orgGroup;
			return this;
		}

		public Builder setOrgOwner(String orgOwner) {
			this.orgOwner = orgOwner;
			return this;
		}

		public Builder setOrgType(String orgType) {
			this.orgType = orgType;
			return this;
		}

		public Builder setPostalAddress(String postalAddress) {
			this.postalAddress = postalAddress;
			return this;
		}

		public Builder setPrimaryName(String primaryName) {
			this.primaryName = primaryName;
			return this;
		}

		public Builder setTaxRegNumber(String taxRegNumber) {
			this.taxRegNumber = taxRegNumber;
			return this;
		}
	}
}
