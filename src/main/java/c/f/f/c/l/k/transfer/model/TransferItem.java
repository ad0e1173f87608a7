/*
 * Parcelable record of a long record number with code, description and note strings. writeToParcel
 * writes the long first and then the three strings. The Parcel constructor must read them in that
 * exact order, since a Parcel carries no field names. Of the four fields, only note has a getter
 * here. Builder fixes the record number at construction and fills the strings through chained
 * setters; each string stays null if its setter is skipped.
 */
package c.f.f.c.l.k.transfer.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TransferItem implements Parcelable {

    /**
     * Looked up by name when unparcelling; each call goes through the protected Parcel
     * constructor.
     */
    public static final Parcelable.Creator<TransferItem> CREATOR = new Parcelable.Creator<TransferItem>() {
        @Override
        public TransferItem createFromParcel(Parcel source) {
            return new TransferItem(source);
        }

        @Override
        public TransferItem[] newArray(int size) {
            return new TransferItem[size];
        }
    };
    private long recordNumber;
    private String code;
    private String description;
    private String note;

    public String getNote() {

        return note;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format: long, code, description, note.
        dest.writeLong(this.recordNumber);
        dest.writeString(this.code);
        dest.writeString(this.description);
        dest.writeString(this.note);
    }

    public TransferItem() {
    }

    public TransferItem(long recordNumber, String ucode, String description, String note) {
        this.recordNumber = recordNumber;
        this.code = ucode;
        this.description = description;
        this.note = note;
    }

    protected TransferItem(Parcel in) {
        this.recordNumber = in.readLong();
        this.code = in.readString();
        this.description = in.readString();
        this.note = in.readString();
    }


    public static class Builder {
        private long recordNumber;
        private String code;
        private String description;
        private String note;


        public Builder(long recordNumber) {
            this.recordNumber = recordNumber;
        }

        public TransferItem build() {
            return new TransferItem(recordNumber, code, description, note);
        }

        public Builder setCode(String ucode) {
            this.code = ucode;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setNote(String note) {
            this.note = note;
            return this;
        }
    }
}
