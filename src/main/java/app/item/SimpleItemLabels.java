/*
 * Holds an immutable name and code that can be carried through an Android Parcel. writeToParcel
 * writes the name and then the code, and the Parcel constructor reads them back in that same
 * order. Swapping the order on just one side would exchange the two fields after a round trip.
 * CREATOR is what Parcel uses to rebuild instances and arrays.
 */
package app.item;

import android.os.Parcel;
import android.os.Parcelable;

public class SimpleItemLabels implements ItemLabels, Parcelable {

    public static final Creator<SimpleItemLabels> CREATOR = new Creator<SimpleItemLabels>() {
        @Override
        public SimpleItemLabels createFromParcel(Parcel in) {
            return new SimpleItemLabels(in);
        }

        @Override
        public SimpleItemLabels[] newArray(int size) {
            return new SimpleItemLabels[size];
        }
    };

    private final String name;

    private final String code;

    /**
     * The name comes first and the code second here, the reverse of the getter order in
     * ItemLabels, so callers must not mix up the arguments.
     */
    public SimpleItemLabels(String name, String code) {
        this.name = name;
        this.code = code;
    }

    @Override
    public String getCode() {
        return this.code;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public int describeContents() {
        // 0 reports that the parcel holds no file descriptors, since only two strings are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.code);
    }

    protected SimpleItemLabels(Parcel in) {
        this.name = in.readString();
        this.code = in.readString();
    }

}
