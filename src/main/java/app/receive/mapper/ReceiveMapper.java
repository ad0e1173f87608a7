/*
 * Builds a stored receive session from a server `CountSession`, the reverse of `ReceiveDtoMapper`,
 * mapping its documents with `PackMapper` and its items with `ItemMapper` under one session uid.
 * `QuateLorPresenter` uses it after a confirm to turn the server's reply into the new current
 * session.
 */
package app.receive.mapper;

import android.text.TextUtils;

import app.batch.model.ReceiveSession;
import app.stock.model.CountSession;

import java.util.UUID;

public class ReceiveMapper {

    public ReceiveMapper() {
    }

    /**
     * A null session gives null.
     */
    public ReceiveSession toModel(final CountSession receive, final String uid) {
        if (receive == null) {
            return null;
        }

        final String status;

        // SAVE becomes "SAVED", and a null or unmatched status becomes "NEW". `ReceiveDtoMapper`
        // sends both "SAVED" and "NEW" back as SAVE, so a NEW session returns as SAVED after one
        // round trip.
        if (CountSession.SessionStatus.CANCEL == receive.getSessionStatus()) {
            status = "CANCELLED";
        } else if (CountSession.SessionStatus.CONFIRM == receive.getSessionStatus()) {
            status = "CONFIRMED";
        } else if (CountSession.SessionStatus.COMPLETE == receive.getSessionStatus()) {
            status = "COMPLETED";
        } else if (CountSession.SessionStatus.SAVE == receive.getSessionStatus()) {
            status = "SAVED";
        } else {
            status = "NEW";
        }

        final String type;

        // Any document type other than the three named, null included, becomes "Direct Receive".
        if (CountSession.SessionDocumentType.RECEIVE_PURCHASE_ORDER == receive.getDocumentType()) {
            type = "Receive Purchase Order";
        } else if (CountSession.SessionDocumentType.RECEIVE_TRANSFER_NOTE == receive.getDocumentType()) {
            type = "Receive Transfer Note";
        } else if (CountSession.SessionDocumentType.BULK_TRANSFER_RECEIVE == receive.getDocumentType()) {
            type = "Bulk Transfer Receive";
        } else {
            type = "Direct Receive";
        }

        final String sessionUid;

        // An empty or null uid gets a random one, so the session always has a uid before its
        // children are built with it.
        if (TextUtils.isEmpty(uid)) {
            sessionUid = UUID.randomUUID().toString();
        } else {
            sessionUid = uid;
        }

        // Null document or item lists stay null here; otherwise every child gets the same
        // `sessionUid` as the session.
        return new ReceiveSession.Builder(sessionUid)
                .confirmedBy(receive.getConfirmedBy())
                .confirmDate(receive.getConfirmDate())
                .createdBy(receive.getCreatedBy())
                .createDate(receive.getCreateDate())
                .documents(receive.getSessionDocuments() == null ? null : new PackMapper().toModelList(receive.getSessionDocuments(), sessionUid))
                .type(type)
                .sessionId(receive.getSessionId())
                .items(receive.getSessionDetails() == null ? null : new ItemMapper().toModelList(receive.getSessionDetails(), sessionUid))
                .outletId(receive.getOutletId()).outlet(receive.getOutlet())
                .remark(receive.getRemark())
                .status(status)
                .build();
    }
}
