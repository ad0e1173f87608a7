/*
 * Base of all print jobs. Each new job gets a random UUID id and a numeric type code, serialized
 * under "___juid" and "___jt"; PrintJobDeserializer dispatches on "___jt".
 */
package app.print.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.UUID;

public abstract class PrintJob implements Serializable {
    @SerializedName("___juid")
    private final String jobId;
    @SerializedName("___jt")
    private final int jobType;

    protected PrintJob(int printMode) {
        this.jobId = UUID.randomUUID().toString();
        this.jobType = printMode;
    }

    public final String getJobId() {
        return jobId;
    }
}
