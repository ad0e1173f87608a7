/*
 * Batch values (label, date, tag) behind the DatedEntry interface, made parcelable so they can
 * pass between components. The date travels as epoch milliseconds, with Long.MIN_VALUE standing
 * for no date. The Parcel constructor reverses this in the same label, date, tag order.
 */
package app.item;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * Batch values that can pass through a Parcel.
 */
public class SimpleDatedEntry implements DatedEntry, Parcelable {

    public static final Creator<SimpleDatedEntry> CREATOR = new Creator<SimpleDatedEntry>() {
        @Override
        public SimpleDatedEntry createFromParcel(Parcel in) {
            return new SimpleDatedEntry(in);
        }

        @Override
        public SimpleDatedEntry[] newArray(int size) {
            return new SimpleDatedEntry[size];
        }
    };

    private final String label;
    private final Date date;
    private final String tag;

    public SimpleDatedEntry(String label, Date date, String tag) {
        this.label = label;
        this.date = date;
        this.tag = tag;
    }

    protected SimpleDatedEntry(Parcel in) {
        this.label = in.readString();
        long time = in.readLong();
        // The sentinel check must come before building a Date; without it a missing date would
        // come back as a real Date at the earliest possible instant.
        this.date = time == Long.MIN_VALUE ? null : new Date(time);
        this.tag = in.readString();
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public Date getDate2() {
        return date;
    }

    @Override
    public String getTag() {
        return tag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        // writeLong cannot carry null, so a missing date is written as the Long.MIN_VALUE
        // sentinel, which the Parcel constructor turns back into null.
        dest.writeLong(date == null ? Long.MIN_VALUE : date.getTime());
        dest.writeString(tag);
    }
}
