/*
 * Carries a small record of id, name, code and description that Android can pass between
 * components as a Parcelable. ReferenceBuilder takes the id up front and collects the other three
 * values before build. writeToParcel and the Parcel constructor must write and read the fields in
 * the same order.
 */
package app.stock.model3;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <p>The <code>Reference</code></p>
 *
 */
public class Reference implements Parcelable {
    private long id;
    private String name;
    private String code;
    private String description;

    /**
     * Leaves id at 0 and the three strings null; the class has no setters, so these values stay
     * fixed.
     */
    public Reference() {
    }

    public String getName() {
        return name;
    }

    public long getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public Reference(long id, String name, String code, String description) {
        this.id = id;
        this.name = name;
        this.code = code;
        this.description = description;
    }

    public static class ReferenceBuilder {
        private long id;
        private String name;
        private String code;
        private String description;

        /**
         * The id is the only required value; name, code and description stay null unless set.
         */
        public ReferenceBuilder(long id) {
            this.id = id;
        }


        public Reference build() {
            return new Reference(id, name, code, description);
        }

        public ReferenceBuilder setName(String name) {
            this.name = name;
            return this;
        }

        public ReferenceBuilder setCode(String code) {
            this.code = code;
            return this;
        }

        public ReferenceBuilder setDescription(String description) {
            this.description = description;
            return this;
        }
    }


    //******** Parcelable implementation *********//
    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written to the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel parcel, int i) {
        // Writes id, name, code and description in this order; the Parcel constructor reads them
        // back in the same order, so adding a field means changing both.
        parcel.writeLong(id);
        parcel.writeString(name);
        parcel.writeString(code);
        parcel.writeString(description);
    }

    protected Reference(Parcel in) {
        id = in.readLong();
        name = in.readString();
        code = in.readString();
        description = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild References, and arrays of them, from a
     * Parcel.
     */
    public static final Parcelable.Creator<Reference> CREATOR = new Parcelable.Creator<Reference>() {
        @Override
        public Reference createFromParcel(Parcel in) {
            return new Reference(in);
        }

        @Override
        public Reference[] newArray(int size) {
            return new Reference[size];
        }
    };
    //******** end Parcelable implementation *********//


}// end class
