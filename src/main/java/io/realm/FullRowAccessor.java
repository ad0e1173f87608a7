/*
 * Declares typed read and write access to a wide row of named fields: text as String, numbers as
 * double, int or long, flags as boolean, and instants as Date. Reads and writes are not paired
 * field by field. Many fields have only a getter, such as getCity and getPhone, or only a setter,
 * such as setAddress and setEmail. Callers therefore cannot assume that a value they set can be
 * read back through this interface. Some members use boxed Double, so those values can be null
 * where the primitive double members cannot.
 */
package io.realm;

import java.util.Date;

public interface FullRowAccessor {
    void setAddress(String p0);

    void setWidth(double p0);

    String getCity();

    double getDepth();

    boolean isFlagged();

    String getZipCode();

    double getLength();

    void setCountry(String p0);

    double getWeight();

    Date getExpiry();

    String getPhone();

    String getFax();

    String getRegion();

    double getArea();

    void setStart(Date p0);

    void setLatitude(double p0);

    String getNotes();

    void setLongitude(double p0);

    void setPriority(int p0);

    Date getEnd();

    boolean isVisible();

    /**
     * The boxed Double parameter lets a caller pass null, unlike the primitive setters such as
     * setWidth.
     */
    void setBonus(Double p0);

    void setMiddleName(String p0);

    /**
     * This pairs with setDiscount, so discount is one of the few fields that can be both written
     * and read here.
     */
    double getDiscount();

    void setFee(Double p0);

    double getTax();

    void setVerified(boolean p0);

    void setCredit(Double p0);

    double getMargin();

    void setRank(int p0);

    Date getUpdatedAt();

    void setNickname(String p0);

    void setBalance(Double p0);

    double getUnit();

    String getKind();

    /**
     * Kind and quantity each have both a getter and a setter taking the same type, so they
     * round-trip directly.
     */
    void setKind(String p0);

    void setQuantity(double p0);

    double getQuantity();

    String getLabel();

    double getReserve();

    void setSubject(String p0);

    /**
     * Returned as a boxed Double, so a caller must handle null before unboxing it, or unboxing
     * throws NullPointerException.
     */
    Double getSubtotal();

    String getTag();

    String getUuid();

    double getUsage();

    void setValue(double p0);

    double getWeightLimit();

    double getWidthLimit();

    void setXref(String p0);

    double getXrefCode();

    String getYield();

    double getYearly();

    void setZone(String p0);

    int getZoneCount();

    long getRevisionNumber();

    String getAlias();

    void setBatch(long p0);

    Double getBaseline();

    void setBrand(String p0);

    void setCategoryName(String p0);

    void setCost(double p0);

    String getDescription();

    String getDiscountCode();

    void setDiscount(double p0);

    void setEpoch(long p0);

    void setEmail(String p0);

    void setElevation(double p0);

    long getFlags();

    void setFinished(Date p0);

    void setFooter(String p0);

    String getGroup();

    String getGuid();

    double getGain();

    void setHeader(String p0);

    void setHeight(double p0);

    void setImage(String p0);

    Date getIssued();

    void setIncome(double p0);

    String getJoinCode();

    void setJob(String p0);

    double getJitter();

    void setKey(String p0);

    void setKeyword(String p0);

    void setKilo(double p0);

    void setLocale(String p0);

    void setLimit(double p0);

    Double getLevel();

    void setMemo(String p0);

    String getMode();

    void setMime(String p0);

    String getNode();

    /**
     * The getter returns String while setNumber takes int, so a value written as 5 comes back as
     * text and must be parsed to compare numerically.
     */
    String getNumber();

    void setNumber(int p0);

    void setOwnerName(String p0);

    String getOrigin();

    void setOffset(double p0);

    String getPath2();

    void setPercent(double p0);

    void setPublished(boolean p0);

    String getQuery();

    void setQualifier(String p0);

    void setQueue(String p0);

    String getRoute();

    void setRate(double p0);

    long getSequence();

    void setScale(double p0);

    void setTimezone(String p0);

    void setTitleText(String p0);

    void setTolerance(double p0);

    int getSize();

    void setUrlText(String p0);

    double getUsageLimit();

    String getVersionLabel();

    void setVolume(double p0);

    void setWidthCount(int p0);

    /**
     * Width count is read and written as the same int type, so a set value can be checked through
     * this getter.
     */
    int getWidthCount();

    void setWeightFactor(double p0);

    void setExpires(Date p0);

    void setTimeStamp(long p0);

    String getExtra();

    String getYearLabel();

    /**
     * The year label pairs with getYearLabel; year count, by contrast, is read-only here.
     */
    void setYearLabel(String p0);

    int getYearCount();

    void setDeletedAt(Date p0);

    double getZenith();

    Double getBonusRate();
}
