/*
 * Data holder for one received item's details that Android components can pass to each other as a
 * Parcelable. Values go in through setters, and getters exist only for code, id, lotNumber,
 * pallet, carton and damaged; every other field comes back out only through the parcel.
 * writeToParcel and the Parcel constructor must keep exactly the same field order, because a
 * Parcel carries no field names and each read takes the next value of the expected type.
 */
package receiving.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class ReceivingRecord implements Parcelable
{
    /**
     * Declaration order here does not affect parcelling; only the order in writeToParcel and the
     * Parcel constructor does.
     */
    private long id;
    private String code;
    private String status;
    private String reference;
    private String batchNumber;
    private String supplier;
    private String owner;
    private String unit;
    private String category;
    private String color;
    private String remark;
    private String description;
    /**
     * weight is held as text, unlike netWeight and grossWeight, which are doubles.
     */
    private String weight;
    private String lotNumber;
    private String model;
    private String brand;
    private String location;
    private String barcode;
    private String size;
    private String warehouse;
    private String zone;
    private String aisle;
    private String bin;
    private String shelf;
    private String note;
    /**
     * Booleans are parcelled as one byte each: 1 for true and 0 for false.
     */
    private boolean fragile;
    private String labelCode;
    private String tagCode;
    private String serviceCode;
    private String trackingCode;
    private double netWeight;
    private double grossWeight;
    private String dimensions;
    private String externalRef;
    private boolean inspected;
    private boolean returned;
    private boolean damaged;
    private double unitCost;
    private boolean approved;
    private String receiptNote;
    private String signature;
    private String serialNumber;

    /**
     * These fields are written after shelf, and comment after note, so their place in the stream
     * differs from their place in this list.
     */
    private String pallet;
    private String carton;
    private String tray;
    private String lane;
    private String dock;
    private String gate;
    /**
     * Parcelled as epoch milliseconds, with -1 standing for null.
     */
    private Date expiryDate;
    private String comment;

    /**
     * Leaves strings and the date null, numbers 0 and flags false, so a record can be built up
     * with setters before it is parcelled.
     */
    public ReceivingRecord()
    {

    }




    /**
     * Setters store the value as given, nulls included; writeString and readString carry a null
     * string through as null.
     */
    public void setNote(String note)
    {
        this.note = note;
    }

    public void setLocation(String location)
    {
        this.location = location;
    }

    public void setWarehouse(String warehouse)
    {
        this.warehouse = warehouse;
    }

    public void setBarcode(String barcode)
    {
        this.barcode = barcode;
    }

    public void setApproved(boolean approved)
    {
        this.approved = approved;
    }

    public void setReceiptNote(String receiptNote)
    {
        this.receiptNote = receiptNote;
    }

    public void setId(long id)
    {
        this.id = id;
    }

    public void setExternalRef(String externalRef)
    {
        this.externalRef = externalRef;
    }

    public void setLane(String lane) {
        this.lane = lane;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    /**
     * Parcelled with writeDouble and read back with readDouble at the same position, so the value
     * round-trips unchanged.
     */
    public void setUnitCost(double unitCost)
    {
        this.unitCost = unitCost;
    }

    public void setNetWeight(double netWeight) {
        this.netWeight = netWeight;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setLotNumber(String lotNumber)
    {
        this.lotNumber = lotNumber;
    }

    public void setBatchNumber(String batchNumber) {
        this.batchNumber = batchNumber;
    }

    public void setReference(String reference)
    {
        this.reference = reference;
    }

    public void setGrossWeight(double grossWeight)
    {
        this.grossWeight = grossWeight;
    }

    public void setDimensions(String dimensions)
    {
        this.dimensions = dimensions;
    }

    public String getCode()
    {
        return this.code;
    }

    public long getId()
    {
        return this.id;
    }

    public void setTray(String tray) {
        this.tray = tray;
    }

    public String getLotNumber()
    {
        return this.lotNumber;
    }

    public void setDock(String dock) {
        this.dock = dock;
    }

    public String getPallet()
    {
        return this.pallet;
    }

    public void setGate(String gate)
    {
        this.gate = gate;
    }

    public String getCarton()
    {
        return this.carton;
    }

    public boolean isDamaged()
    {
        return this.damaged;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setZone(String zone)
    {
        this.zone = zone;
    }

    public void setAisle(String aisle) {
        this.aisle = aisle;
    }

    public void setShelf(String shelf)
    {
        this.shelf = shelf;
    }

    public void setColor(String color)
    {
        this.color = color;
    }

    public void setBin(String bin) {
        this.bin = bin;
    }

    public void setInspected(boolean inspected)
    {
        this.inspected = inspected;
    }

    public void setWeight(String weight)
    {
        this.weight = weight;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setDamaged(boolean damaged)
    {
        this.damaged = damaged;
    }

    public void setPallet(String pallet)
    {
        this.pallet = pallet;
    }

    public void setReturned(boolean returned) {
        this.returned = returned;
    }

    public void setBrand(String brand)
    {
        this.brand = brand;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setModel(String model)
    {
        this.model = model;
    }

    public void setCarton(String carton)
    {
        this.carton = carton;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setSize(String size)
    {
        this.size = size;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCode(String code)
    {
        this.code = code;
    }



    public void setSupplier(String supplier)
    {
        this.supplier = supplier;
    }

    public void setOwner(String owner)
    {
        this.owner = owner;
    }

    public void setFragile(boolean fragile)
    {
        this.fragile = fragile;
    }

    public void setTagCode(String tagCode)
    {
        this.tagCode = tagCode;
    }

    /**
     * The Date object itself is kept, not copied, so later changes the caller makes to it show up
     * in this record.
     */
    public void setExpiryDate(Date expiryDate)
    {
        this.expiryDate = expiryDate;
    }

    public void setLabelCode(String labelCode)
    {
        this.labelCode = labelCode;
    }

    public void setServiceCode(String serviceCode)
    {
        this.serviceCode = serviceCode;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }

    public void setTrackingCode(String trackingCode)
    {
        this.trackingCode = trackingCode;
    }



    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }





    /**
     * Writes every field exactly once, in an order that the Parcel constructor mirrors; a new
     * field must go in at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // id comes first as a long, so the reader's first readLong must take it.
        dest.writeLong(this.id);
        dest.writeString(this.code);
        dest.writeString(this.lotNumber);
        dest.writeString(this.serialNumber);
        dest.writeString(this.barcode);
        dest.writeString(this.description);
        dest.writeString(this.location);
        dest.writeString(this.supplier);
        dest.writeString(this.reference);
        dest.writeString(this.batchNumber);
        dest.writeString(this.unit);
        dest.writeString(this.category);
        dest.writeString(this.brand);
        dest.writeString(this.model);
        dest.writeString(this.color);
        dest.writeString(this.size);
        dest.writeString(this.remark);
        dest.writeString(this.status);
        dest.writeString(this.owner);
        dest.writeString(this.weight);
        // -1 marks a missing expiry date
        dest.writeLong(this.expiryDate != null ? this.expiryDate.getTime() : -1);
        // Location fields follow the expiry date in this order: warehouse, bin, zone, aisle,
        // shelf, then pallet through gate.
        dest.writeString(this.warehouse);
        dest.writeString(this.bin);
        dest.writeString(this.zone);
        dest.writeString(this.aisle);
        dest.writeString(this.shelf);
        dest.writeString(this.pallet);
        dest.writeString(this.carton);
        dest.writeString(this.tray);
        dest.writeString(this.lane);
        dest.writeString(this.dock);
        dest.writeString(this.gate);
        // fragile goes out as one byte; the reader treats any non-zero byte as true.
        dest.writeByte(this.fragile ? (byte) 1 : (byte) 0);
        dest.writeString(this.note);
        dest.writeString(this.comment);
        dest.writeString(this.labelCode);
        dest.writeString(this.tagCode);
        dest.writeString(this.serviceCode);
        dest.writeString(this.trackingCode);
        // Both weights are written as doubles here, between trackingCode and dimensions.
        dest.writeDouble(this.netWeight);
        dest.writeDouble(this.grossWeight);
        dest.writeString(this.dimensions);
        dest.writeString(this.externalRef);
        dest.writeByte(this.inspected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.returned ? (byte) 1 : (byte) 0);
        dest.writeByte(this.damaged ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.unitCost);
        dest.writeByte(this.approved ? (byte) 1 : (byte) 0);
        // receiptNote and signature close the stream, so a field added after them must also be
        // read after signature.
        dest.writeString(this.receiptNote);
        dest.writeString(this.signature);
    }

    /**
     * Rebuilds a record by reading values in the exact order writeToParcel wrote them; reading one
     * out of place would shift every later field.
     */
    protected ReceivingRecord(Parcel in)
    {
        this.id = in.readLong();
        this.code = in.readString();
        this.lotNumber = in.readString();
        this.serialNumber = in.readString();
        this.barcode = in.readString();
        this.description = in.readString();
        this.location = in.readString();
        this.supplier = in.readString();
        this.reference = in.readString();
        this.batchNumber = in.readString();
        this.unit = in.readString();
        this.category = in.readString();
        this.brand = in.readString();
        this.model = in.readString();
        this.color = in.readString();
        this.size = in.readString();
        this.remark = in.readString();
        this.status = in.readString();
        this.owner = in.readString();
        this.weight = in.readString();
        long tmpExpiryDate = in.readLong();
        // -1 comes back as null, and any other value rebuilds the date from its milliseconds, so a
        // date whose time is exactly -1 ms would also read back as null.
        this.expiryDate = tmpExpiryDate == -1 ? null : new Date(tmpExpiryDate);
        this.warehouse = in.readString();
        this.bin = in.readString();
        this.zone = in.readString();
        this.aisle = in.readString();
        this.shelf = in.readString();
        this.pallet = in.readString();
        this.carton = in.readString();
        this.tray = in.readString();
        this.lane = in.readString();
        this.dock = in.readString();
        this.gate = in.readString();
        // Any non-zero byte reads as true.
        this.fragile = in.readByte() != 0;
        this.note = in.readString();
        this.comment = in.readString();
        this.labelCode = in.readString();
        this.tagCode = in.readString();
        this.serviceCode = in.readString();
        this.trackingCode = in.readString();
        this.netWeight = in.readDouble();
        this.grossWeight = in.readDouble();
        this.dimensions = in.readString();
        this.externalRef = in.readString();
        this.inspected = in.readByte() != 0;
        this.returned = in.readByte() != 0;
        this.damaged = in.readByte() != 0;
        this.unitCost = in.readDouble();
        this.approved = in.readByte() != 0;
        this.receiptNote = in.readString();
        // This is the last read and pairs with the last write in writeToParcel.
        this.signature = in.readString();
    }

    /**
     * Lets Android recreate ReceivingRecord objects and arrays from a Parcel, as Parcelable
     * requires.
     */
    public static final Creator<ReceivingRecord> CREATOR = new Creator<ReceivingRecord>()
    {
        @Override
        public ReceivingRecord createFromParcel(Parcel source)
        {
            return new ReceivingRecord(source);
        }

        @Override
        public ReceivingRecord[] newArray(int size)
        {
            // Returns an array of the requested size with every slot null.
            return new ReceivingRecord[size];
        }
    };
}
