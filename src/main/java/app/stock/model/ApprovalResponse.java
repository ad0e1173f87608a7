/*
 * Wraps a JSON reply that carries either one approval request under "approval" or several under
 * "approvals"; a key that is absent leaves its field null.
 */
package app.stock.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class ApprovalResponse
{
    @SerializedName("approval")
    private ApprovalRequest approval;

    @SerializedName("approvals")
    private List<ApprovalRequest> approvals;

    public ApprovalRequest getApproval() {
        return approval;
    }

    public List<ApprovalRequest> getApprovals() {
        return approvals;
    }
}
