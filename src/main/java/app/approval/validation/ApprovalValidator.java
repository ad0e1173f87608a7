/*
 * Decides whether an account may apply an action such as Approve, Reject or Cancel to one detail
 * of an approval. It returns the first failed check as a failure Result, or success when all
 * checks pass. The checks run in order: the detail exists, only the detail's own user may reject
 * an approved approval, the account must share the detail's group, and the account must not
 * already hold an approved or rejected detail in this approval.
 */
package app.approval.validation;

import android.text.TextUtils;

import app.approval.data.ApprovalDetail;
import app.approval.data.ApprovalEntity;
import app.cache.session.Account;
import app.session.result.Result;

public class ApprovalValidator {

    public ApprovalValidator() {
    }

    public Result validateAction(Account account, ApprovalDetail detail, ApprovalEntity approvalEntity, String action) {
        // The message always reports id 0.
        if (detail == null) {
            return Result.failure(String.format("Approval detail id: %s not found", 0));
        }

        // Applies only when the action is Reject and the approval's status is Approved, both
        // compared case-insensitively.
        if ("Reject".equalsIgnoreCase(action) && "Approved".equalsIgnoreCase(approvalEntity.getStatus())) {
            if (!account.getUsername().equalsIgnoreCase(detail.getUsername())) {
                return Result.failure(String.format("Only allow %s to modify detail status", detail.getUsername()));
            }
        }

        // Skipped when the detail has no group or the account has none; for example, detail group
        // "Finance" against account groups [hr, finance] passes.
        if (!TextUtils.isEmpty(detail.getGroup()) && account.getUserGroups().size() > 0) {
            boolean isSameGroup = false;
            for (String group : account.getUserGroups()) {
                if (detail.getGroup().equalsIgnoreCase(group)) {
                    isSameGroup = true;
                }
            }
            if (!isSameGroup) {
                return Result.failure(String.format("User have not right to %s this approval",
                        "Approve".equalsIgnoreCase(action) ? "approve" : "Cancel".equalsIgnoreCase(action) ? "cancel" : "Reject".equalsIgnoreCase(action) ? "reject" : "perform action to"));
            }
        }

        // Every detail is scanned without stopping, including the one passed in, so if the user
        // decided several, the last one supplies the group and id shown in the message.
        if (approvalEntity.getDetails().size() > 0) {
            boolean isApproved = false;
            String foundGroup = null;
            long foundDetailId = 0;
            for (ApprovalDetail foundDetail : approvalEntity.getDetails()) {
                if (!TextUtils.isEmpty(foundDetail.getUsername()) && foundDetail.getUsername().equalsIgnoreCase(account.getUsername())) {
                    if ("Approved".equalsIgnoreCase(foundDetail.getStatus()) || "Rejected".equalsIgnoreCase(foundDetail.getStatus())) {
                        isApproved = true;
                        foundGroup = foundDetail.getGroup();
                        foundDetailId = foundDetail.getDetailId();
                    }
                }
            }
            if (isApproved) {
                return Result.failure(String.format(
                        "A user only can approve/reject an item on same group. Username: %s, " +
                                "usergroup: %s, approval detail id: %s",
                        account.getUsername(), foundGroup, String.valueOf(foundDetailId)));
            }
        }
        return Result.success();
    }
}
