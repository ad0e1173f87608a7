/*
 * Declares a getter and setter of matching type for each of ten row fields, so any value written
 * through it can be read back through it.
 */
package io.realm;

import java.util.Date;

public interface RowAccessor {
    void setTitle(String p0);

    String getTitle();

    long getVersion();

    void setVersion(long p0);

    void setActive(boolean p0);

    boolean isActive();

    void setCount(long p0);

    long getCount();

    String getName();

    void setName(String p0);

    void setSummary(String p0);

    String getSummary();

    void setOwner(String p0);

    void setRating(double p0);

    void setCode(String p0);

    double getRating();

    Date getCreatedAt();

    String getCode();

    void setCreatedAt(Date p0);

    String getOwner();
}
