/*
 * Holds an id and a name that Gson fills from the JSON keys id and name, and can be passed between
 * Android components as a Parcelable. writeToParcel writes both strings, and the Parcel
 * constructor, reached through CREATOR, reads them back in the same order.
 */
package app.stock.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

public class IdNamePair implements Parcelable
{
    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    public String getId()
    {
        return id;
    }

    public String getName()
    {
        return name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The write order must match the Parcel constructor, which reads id first and then name.
        // Swapping either side would swap the two values on the receiving end.
        dest.writeString(id);
        dest.writeString(name);
    }

    protected IdNamePair(Parcel in)
    {
        id = in.readString();
        name = in.readString();
    }

    public static final Creator<IdNamePair> CREATOR = new Creator<IdNamePair>()
    {
        @Override
        public IdNamePair createFromParcel(Parcel in)
        {
            return new IdNamePair(in);
        }

        @Override
        public IdNamePair[] newArray(int size)
        {
            return new IdNamePair[size];
        }
    };

    public IdNamePair()
    {
        // no-args constructor
    }

    @Override
    public int describeContents()
    {
        return 0;
    }
}
