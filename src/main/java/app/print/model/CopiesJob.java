/*
 * Job carrying a copy count, with type 65568; the no-argument constructor means one copy.
 */
package app.print.model;

import com.google.gson.annotations.SerializedName;

public class CopiesJob extends PrintJob {
    @SerializedName("r")
    private final int copies;

    public CopiesJob() {
        this(1);
    }

    public CopiesJob(int copies) {
        super(65568);
        this.copies = copies;
    }
}
