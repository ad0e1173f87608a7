/*
 * Storage location (id, title, code) implementing Item and Parcelable. writeToParcel writes id,
 * title, then code, and CREATOR reads them in that order straight into the constructor.
 * ItemValidator treats an instance as valid only when its code is non-empty.
 */
package app.item;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A storage location that can pass through a Parcel.
 */
public class SimpleItem implements Item, Parcelable {

    public static final Creator<SimpleItem> CREATOR = new Creator<SimpleItem>() {
        @Override
        public SimpleItem createFromParcel(Parcel in) {
            // The long is read first, then title, then code, matching writeToParcel. The
            // constructor's (id, title, code) parameter order must stay in step with both.
            return new SimpleItem(in.readLong(), in.readString(), in.readString());
        }

        @Override
        public SimpleItem[] newArray(int size) {
            return new SimpleItem[size];
        }
    };

    private final long id;
    private final String title;
    private final String code;

    public SimpleItem(long id, String title, String code) {
        this.id = id;
        this.title = title;
        this.code = code;
    }

    @Override
    public long getId2() {
        return id;
    }

    @Override
    public String getCode2() {
        return code;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(title);
        dest.writeString(code);
    }
}
