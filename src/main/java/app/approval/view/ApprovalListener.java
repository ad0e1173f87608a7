/*
 * Receives the approval entity each time it is reported as changed.
 */
package app.approval.view;

import app.approval.data.ApprovalEntity;

public interface ApprovalListener {
    void onApprovalChanged (ApprovalEntity approvalEntity);
}
