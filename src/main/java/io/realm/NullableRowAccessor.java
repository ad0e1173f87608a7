/*
 * Declares read and write access to a smaller row whose id fields are boxed Long, so they can be
 * null. Most text and numeric fields are paired, but getters and setters do not line up for every
 * field.
 */
package io.realm;

public interface NullableRowAccessor {
    void setLabel(String p0);

    String getLabel();

    void setNote(String p0);

    long getRevision();

    void setRevision(long p0);

    void setEnabled(boolean p0);

    boolean isEnabled();

    void setCount(long p0);

    long getCount();

    /**
     * The parent id has no setter here and the owner id has no getter, so neither can be
     * round-tripped through this interface.
     */
    Long getParentId();

    Long getLinkedId();

    String getDescription();

    void setDescription(String p0);

    void setTitle(String p0);

    void setScore(double p0);

    String getTitle();

    double getScore();

    void setCategory(String p0);

    void setLinkedId(Long p0);

    String getCategory();

    void setSlug(String p0);

    String getSlug();

    void setOwnerId(Long p0);

    String getUrl();

    Long getAltId();

    void setAltId(Long p0);
}
