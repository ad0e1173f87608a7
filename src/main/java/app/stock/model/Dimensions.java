/*
 * Holds read-only width, height and length values mapped from JSON by Gson; because they are
 * primitive doubles, any missing key reads as 0.0.
 */
package app.stock.model;

import com.google.gson.annotations.SerializedName;

public class Dimensions
{
    @SerializedName("width")
    private double width;

    @SerializedName("height")
    private double height;

    @SerializedName("length")
    private double length;

    public double getHeight()
    {
        return height;
    }

    public double getLength()
    {
        return length;
    }

    public double getWidth()
    {
        return width;
    }
}
