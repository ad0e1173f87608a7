/*
 * Adds showing an approval and errors, dismissing, and clearing input to the base screen.
 */
package app.approval.view;

import app.approval.data.ApprovalEntity;

public interface ApprovalEditView extends ApprovalBaseView {
    void showApproval(ApprovalEntity approvalEntity);
    void showError(String message);
    void dismiss ();
    void clearInput ();
}
