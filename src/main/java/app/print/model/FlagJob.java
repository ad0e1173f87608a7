/*
 * Job with type 65584 carrying a boolean and a char; a new instance is disabled and its code is
 * the NUL char.
 */
package app.print.model;

import com.google.gson.annotations.SerializedName;

public class FlagJob extends PrintJob {
    @SerializedName("c")
    private final boolean enabled;
    @SerializedName("d")
    private char code;

    public FlagJob() {
        super(65584);
        enabled = false;
        code = '\0';
    }
}
