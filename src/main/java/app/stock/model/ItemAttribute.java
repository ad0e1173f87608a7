/*
 * A read-only attribute record that Gson fills from the JSON keys category, type, value and id,
 * exposed through getters only.
 */
package app.stock.model;

import com.google.gson.annotations.SerializedName;

public class ItemAttribute
{
    @SerializedName("category")
    private String category;
    @SerializedName("type")
    private String type;
    @SerializedName("value")
    private String value;
    /**
     * This is a primitive long, so an id missing from the JSON reads as 0.
     */
    @SerializedName("id")
    private long id;

    public String getCategory()
    {
        return category;
    }

    public long getId()
    {
        return id;
    }

    public String getType()
    {
        return type;
    }

    public String getValue()
    {
        return value;
    }

}
