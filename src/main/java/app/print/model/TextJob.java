/*
 * Single text job holding a string, plus font size, text direction and alignment as ints, under
 * keys "tx", "fs", "td" and "a".
 */
package app.print.model;

import com.google.gson.annotations.SerializedName;

public class TextJob extends PrintJob {
    @SerializedName("tx")
    private String text;
    @SerializedName("fs")
    private int fontSize;
    @SerializedName("td")
    private int textDirection;
    @SerializedName("a")
    private int alignment;

    protected TextJob() {
        super(0);
    }
}
