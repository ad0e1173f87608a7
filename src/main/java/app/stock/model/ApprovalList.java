/*
 * Gson-mapped holder for a list of approval details under the "approvalDetails" key.
 */
package app.stock.model;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

public class ApprovalList {

    @SerializedName("approvalDetails")
    private List<ApprovalDetail> approvalDetails;

    /**
     * Null is swapped for a new empty list, so the field is never null once this setter has run.
     */
    public void setApprovalDetails(List<ApprovalDetail> approvalDetails) {
        this.approvalDetails = approvalDetails == null ? new ArrayList<ApprovalDetail>() : approvalDetails;
    }
}
