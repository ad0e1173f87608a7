/*
 * Parcelable value pairing a name with a code, so it can travel in Bundles and Intents.
 * writeToParcel writes name then code, and the Parcel constructor reads them back in the same
 * order, so the two must change together. Builder takes the name up front and the code optionally;
 * the code stays null if setCode is never called.
 */
package c.f.f.c.l.k.transfer.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ListItem implements Parcelable {

    /**
     * Android finds this field by its exact name CREATOR to rebuild instances, and it delegates to
     * the protected Parcel constructor.
     */
    public static final Parcelable.Creator<ListItem> CREATOR = new Parcelable.Creator<ListItem>() {
        @Override
        public ListItem createFromParcel(Parcel source) {
            return new ListItem(source);
        }

        @Override
        public ListItem[] newArray(int size) {
            return new ListItem[size];
        }
    };
    private String name;
    private String code;

    public ListItem() {
    }

    public String getName() {

        return name;
    }

    public String getCode() {
        return code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.code);
    }

    public ListItem(String name, String code) {
        this.name = name;
        this.code = code;
    }

    protected ListItem(Parcel in) {
        this.name = in.readString();
        this.code = in.readString();
    }


    public static class Builder {
        private String name;
        private String code;

        public Builder(String name) {
            this.name = name;
        }

        public ListItem build() {
            return new ListItem(name, code);
        }

        public Builder setCode(String code) {
            this.code = code;
            return this;
        }


    }
}
