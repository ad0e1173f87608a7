/*
 * Copies any BaseItem's values into final fields and writes them to, or reads them from, a Parcel,
 * so an item can pass between Android components without its own class. writeToParcel and the
 * Parcel constructor must handle the fields in the same order. CREATOR is what the platform uses
 * to rebuild instances.
 */
package app.item;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A copy of an item's values that can pass through a Parcel.
 */
public class BaseItemParcel implements BaseItem, Parcelable {

    public static final Creator<BaseItemParcel> CREATOR = new Creator<BaseItemParcel>() {
        @Override
        public BaseItemParcel createFromParcel(Parcel in) {
            return new BaseItemParcel(in);
        }

        @Override
        public BaseItemParcel[] newArray(int size) {
            return new BaseItemParcel[size];
        }
    };

    private final long itemId;
    private final StockType itemType;
    private final String shortName, fullName, description, note;
    private final boolean batch;

    public BaseItemParcel(BaseItem item) {
        this.itemId = item.getItemId();
        this.itemType = item.getItemType();
        this.shortName = item.getShortName();
        this.fullName = item.getFullName();
        this.description = item.getDescription();
        this.note = item.getNote();
        this.batch = item.isBatch();
    }

    protected BaseItemParcel(Parcel in) {
        this.itemId = in.readLong();
        String type = in.readString();
        // The stock type travels as its enum name and null stays null. A name that matches no
        // constant makes valueOf throw IllegalArgumentException.
        this.itemType = type == null ? null : StockType.valueOf(type);
        this.shortName = in.readString();
        this.fullName = in.readString();
        this.description = in.readString();
        this.note = in.readString();
        // Read back from the 1 or 0 that writeToParcel stores with writeInt.
        this.batch = in.readInt() != 0;
    }

    @Override
    public long getItemId() {
        return itemId;
    }

    @Override
    public StockType getItemType() {
        return itemType;
    }

    @Override
    public String getShortName() {
        return shortName;
    }

    @Override
    public String getFullName() {
        return fullName;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public String getNote() {
        return note;
    }

    @Override
    public boolean isBatch() {
        return batch;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(itemId);
        // The order must match the Parcel constructor exactly: id, type name, four strings, then
        // the batch flag. A new field has to be added in both places at the same position.
        dest.writeString(itemType == null ? null : itemType.name());
        dest.writeString(shortName);
        dest.writeString(fullName);
        dest.writeString(description);
        dest.writeString(note);
        dest.writeInt(batch ? 1 : 0);
    }
}
