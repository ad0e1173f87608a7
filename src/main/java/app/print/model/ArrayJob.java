/*
 * Print job holding int, double and String arrays and one char, stored under short JSON keys.
 */
package app.print.model;

import com.google.gson.annotations.SerializedName;

public class ArrayJob extends PrintJob {
    @SerializedName("ca")
    int[] ints;
    @SerializedName("cr")
    double[] doubles;
    @SerializedName("cc")
    String[] strings;
    @SerializedName("vs")
    char symbol;

    protected ArrayJob() {
        super(0);
    }
}
