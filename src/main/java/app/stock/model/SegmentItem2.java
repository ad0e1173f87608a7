/*
 * A Gson-mapped segment line holding a header id, item code, quantity, shelf number, remark and
 * id, with setters for every field except id.
 */
package app.stock.model;

import com.google.gson.annotations.SerializedName;

public class SegmentItem2
{
    @SerializedName("segmentHeaderId")
    private String segmentHeaderId;

    @SerializedName("itemCode")
    private String itemCode;

    /**
     * A primitive double keeps fractional quantities, and a quantity missing from the JSON reads
     * as 0.0.
     */
    @SerializedName("quantity")
    private double quantity;

    @SerializedName("shelfNo")
    private String shelfNo;

    @SerializedName("remark")
    private String remark;

    /**
     * There is no setter, so within this class the value comes only from the SegmentItem2(long)
     * constructor or from the JSON id key; otherwise it stays 0.
     */
    @SerializedName("id")
    private long id;

    public long getId()
    {
        return id;
    }
    public String getItemCode()
    {
        return itemCode;
    }
    public double getQuantity()
    {
        return quantity;
    }
    public String getRemark()
    {
        return remark;
    }
    public String getSegmentHeaderId()
    {
        return segmentHeaderId;
    }
    public String getShelfNo()
    {
        return shelfNo;
    }
    public void setItemCode(String itemCode)
    {
        this.itemCode = itemCode;
    }
    public void setQuantity(double quantity)
    {
        this.quantity = quantity;
    }
    public void setRemark(String remark)
    {
        this.remark = remark;
    }
    public void setSegmentHeaderId(String segmentHeaderId)
    {
        this.segmentHeaderId = segmentHeaderId;
    }
    public void setShelfNo(String shelfNo)
    {
        this.shelfNo = shelfNo;
    }

    /**
     * Gives Gson a no-args constructor, so every field starts at its Java default, null or 0,
     * before the JSON values are applied.
     */
    public SegmentItem2()
    {
        // no-args constructor
    }

    /**
     * Builds an item with only its id set; every other field stays null or 0 until a setter
     * assigns it.
     */
    public SegmentItem2(long id)
    {
        this.id = id;
    }

}
