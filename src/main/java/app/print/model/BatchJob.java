/*
 * Groups several print jobs into one. Type 65600 lets the deserializer rebuild each nested job as
 * its own type.
 */
package app.print.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BatchJob extends PrintJob {
    @SerializedName("js")
    private List<PrintJob> jobs;

    public BatchJob(List<PrintJob> jobs) {
        super(65600);
        this.jobs = jobs;
    }

    public List<PrintJob> getJobs() {
        return jobs;
    }
}
