/*
 * Turns one approval step from the screen's model into the API's approval detail DTO. Status and
 * category text are matched case-insensitively onto the API enums, and the other values are copied
 * across field by field.
 */
package app.base.module.feature.approval.mapper.detail;

import app.approval.data.ApprovalDetail;
import app.stock.model.ApprovalRequest;

/**
 * Maps one approval step of the screen back to the API's approval detail (the body of approve and
 * reject).
 */
public class ApprovalDetailMapper {

    public app.stock.model.ApprovalDetail map(ApprovalDetail detail) {
        if (detail == null) {
            return null;
        }
        app.stock.model.ApprovalDetail dto = new app.stock.model.ApprovalDetail();
        dto.setApprovalDetailId(detail.getDetailId());
        // The DTO's header id is filled from the step's sync version, not from a header field of
        // the step.
        dto.setApprovalHeaderId(detail.getSyncVersion());
        // Any status other than these four words leaves the DTO status unset, including null and
        // text with extra spaces. For example "approved " with a trailing space matches nothing.
        if ("Approved".equalsIgnoreCase(detail.getStatus())) {
            dto.setStatus(ApprovalRequest.ApprovalStatus.APPROVED);
        } else if ("Rejected".equalsIgnoreCase(detail.getStatus())) {
            dto.setStatus(ApprovalRequest.ApprovalStatus.REJECTED);
        } else if ("Cancelled".equalsIgnoreCase(detail.getStatus())) {
            dto.setStatus(ApprovalRequest.ApprovalStatus.CANCELLED);
        } else if ("Pending".equalsIgnoreCase(detail.getStatus())) {
            dto.setStatus(ApprovalRequest.ApprovalStatus.PENDING);
        }
        // In the same way, only "Compulsory" or "Optional" set the approval type, and any other
        // category leaves it unset.
        if ("Compulsory".equalsIgnoreCase(detail.getCategory())) {
            dto.setApprovalType(app.stock.model.ApprovalDetail.ApprovalType.COMPULSORY);
        } else if ("Optional".equalsIgnoreCase(detail.getCategory())) {
            dto.setApprovalType(app.stock.model.ApprovalDetail.ApprovalType.OPTIONAL);
        }
        // The step's quantity becomes the approval level, and its reference, label and title fill
        // criteria 1, 2 and 3 in that order.
        dto.setLevel(detail.getQuantity());
        dto.setUserGroup(detail.getGroup());
        dto.setValue(detail.getAmount());
        dto.setCriteria1(detail.getReference());
        dto.setCriteria2(detail.getLabel());
        dto.setCriteria3(detail.getTitle());
        dto.setPerformBy(detail.getUsername());
        dto.setPerformedDateTime(detail.getCreatedDate());
        return dto;
    }
}
