/*
 * Converts approval requests from the stock API into Realm-backed approval entities, either one at
 * a time or as a list. toEntity builds the entity's detail list from the request's details and
 * gives each detail the parent's id as its approval uid. It then picks the group name from the
 * document type. Both the entity and its details get their status word from statusName. toEntities
 * only loops toEntity over the input.
 */
package lib.platform.module.feature.approval.data.mapper;

import app.approval.data.ApprovalDetail;
import app.approval.data.ApprovalEntity;
import app.stock.model.ApprovalRequest;

import io.realm.RealmList;

import java.util.List;

/**
 * Maps the approval API's requests to the screen's approval entities: the approval id is the
 * entity's timestamp, the document id its sync version, the requester its note and the document
 * type its group name ("Purchase Order", "Stock Request", "Stock Adjustment").
 */
public class ApprovalMapper {

    /**
     * Returns null for a null request; missing numeric fields fall back to zero rather than null.
     */
    public ApprovalEntity toEntity(ApprovalRequest request) {
        if (request == null) {
            return null;
        }
        // A null request id becomes 0, so such a request maps to uid "0"; for id 42 the uid is
        // "42" and the timestamp is 42.
        long approvalId = request.getApprovalRequestId() != null ? request.getApprovalRequestId() : 0L;
        String uid = String.valueOf(approvalId);
        RealmList<ApprovalDetail> details = new RealmList<>();
        if (request.getApprovalDetails() != null) {
            for (app.stock.model.ApprovalDetail dto : request.getApprovalDetails()) {
                // Each detail records its parent's uid. A detail without a header id takes the
                // request id as its sync version, so under request 42 it gets 42. An approval type
                // other than optional or compulsory leaves the category null, and a missing value
                // becomes 0.0.
                details.add(new ApprovalDetail.ApprovalDetailBuilder(dto.getUserGroup())
                        .withApprovalUid(uid)
                        .withDetailId(dto.getApprovalDetailId())
                        .withSyncVersion(dto.getApprovalHeaderId() != null ? dto.getApprovalHeaderId() : approvalId)
                        .withReference(dto.getCriteria1())
                        .withLabel(dto.getCriteria2())
                        .withTitle(dto.getCriteria3())
                        .withCategory(dto.getApprovalType() == app.stock.model.ApprovalDetail.ApprovalType.OPTIONAL ? "Optional"
                                : dto.getApprovalType() == app.stock.model.ApprovalDetail.ApprovalType.COMPULSORY ? "Compulsory" : null)
                        .withQuantity(dto.getLevel())
                        .withUsername(dto.getPerformBy())
                        .withCreatedDate(dto.getPerformedDateTimeValue())
                        .withStatus(statusName(dto.getStatus()))
                        .withGroup(dto.getUserGroup())
                        .withAmount(dto.getValue() != null ? dto.getValue() : 0d)
                        .build());
            }
        }
        // Stays null for any document type other than the three listed, including a null type.
        String groupName = null;
        if (request.getType() == ApprovalRequest.ApprovalDocumentType.PURCHASE_ORDER) {
            groupName = "Purchase Order";
        } else if (request.getType() == ApprovalRequest.ApprovalDocumentType.STOCK_REQUEST) {
            groupName = "Stock Request";
        } else if (request.getType() == ApprovalRequest.ApprovalDocumentType.STOCK_ADJUSTMENT) {
            groupName = "Stock Adjustment";
        }
        return new ApprovalEntity.ApprovalEntityBuilder(uid)
                .withDetails(details)
                .withTimestamp(approvalId)
                .withSyncVersion(request.getDocumentId() != null ? request.getDocumentId() : 0L)
                .withExpiryDate(request.getIssueDateTimeValue())
                .withNote(request.getRequestBy())
                .withStatus(statusName(request.getStatus()))
                .withGroupName(groupName)
                .build();
    }

    /**
     * The list must not be null; the entries keep the input order, one per request.
     */
    public RealmList<ApprovalEntity> toEntities(List<ApprovalRequest> requests) {
        RealmList<ApprovalEntity> entities = new RealmList<>();
        for (ApprovalRequest request : requests) {
            entities.add(toEntity(request));
        }
        return entities;
    }

    /**
     * Maps null to null, and any status other than approved, rejected or cancelled to "Pending".
     */
    static String statusName(ApprovalRequest.ApprovalStatus status) {
        if (status == null) {
            return null;
        }
        switch (status) {
            case APPROVED:
                return "Approved";
            case REJECTED:
                return "Rejected";
            case CANCELLED:
                return "Cancelled";
            default:
                return "Pending";
        }
    }
}
