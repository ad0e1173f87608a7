/*
 * Immutable three-string address (line1, city, zip) that implements Address and Parcelable, so it
 * can be carried in a Bundle or Intent. writeToParcel writes the strings in a fixed order, and
 * CREATOR reads them back in that same order through the constructor to rebuild an equal-valued
 * copy.
 */
package app.item;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A matrix address that can pass through a Parcel.
 */
public class SimpleAddress implements Address, Parcelable {

    public static final Creator<SimpleAddress> CREATOR = new Creator<SimpleAddress>() {
        @Override
        public SimpleAddress createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the three reads land in line1, city and
            // zip, matching the write order. Reordering either side would swap the fields without
            // any error.
            return new SimpleAddress(in.readString(), in.readString(), in.readString());
        }

        @Override
        public SimpleAddress[] newArray(int size) {
            return new SimpleAddress[size];
        }
    };

    private final String line1;
    private final String city;
    private final String zip;

    public SimpleAddress(String line1, String city, String zip) {
        this.line1 = line1;
        this.city = city;
        this.zip = zip;
    }

    @Override
    public String getLine1() {
        return line1;
    }

    @Override
    public String getCity() {
        return city;
    }

    @Override
    public String getZip() {
        return zip;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(line1);
        dest.writeString(city);
        dest.writeString(zip);
    }
}
