/*
 * Turns a stored receive session into the `CountSession` the server takes, with its documents and
 * items mapped by `PackDtoMapper` and `ItemDtoMapper`. The session's type and status texts become
 * enums by case-insensitive match against the texts `ReceiveMapper` writes.
 */
package app.receive.mapper;

import app.batch.model.ReceiveSession;
import app.stock.model.CountSession;

import java.util.ArrayList;

public class ReceiveDtoMapper {

    public ReceiveDtoMapper() {
    }

    /**
     * A null session gives null.
     */
    public CountSession toDto(final ReceiveSession session) {
        if (session == null) {
            return null;
        }

        // "Direct Receive", which `ReceiveMapper` writes for `RECEIVE_DIRECT`, and any unmatched
        // or null type text all stay `RECEIVE_DIRECT`.
        CountSession.SessionDocumentType type = CountSession.SessionDocumentType.RECEIVE_DIRECT;

        if ("Receive Purchase Order".equalsIgnoreCase(session.getType())) {
            type = CountSession.SessionDocumentType.RECEIVE_PURCHASE_ORDER;
        } else if ("Receive Transfer Note".equalsIgnoreCase(session.getType())) {
            type = CountSession.SessionDocumentType.RECEIVE_TRANSFER_NOTE;
        } else if ("Bulk Transfer Receive".equalsIgnoreCase(session.getType())) {
            type = CountSession.SessionDocumentType.BULK_TRANSFER_RECEIVE;
        }

        // The status strings are the ones ReceiveMapper writes. Any other status, "SAVED" and
        // "NEW" among them, is sent as SAVE.
        CountSession.SessionStatus status = CountSession.SessionStatus.SAVE;

        if ("CANCELLED".equalsIgnoreCase(session.getStatus())) {
            status = CountSession.SessionStatus.CANCEL;
        } else if ("CONFIRMED".equalsIgnoreCase(session.getStatus())) {
            status = CountSession.SessionStatus.CONFIRM;
        } else if ("COMPLETED".equalsIgnoreCase(session.getStatus())) {
            status = CountSession.SessionStatus.COMPLETE;
        }

        final CountSession dto = new CountSession();
        dto.setCreatedBy(session.getCreatedBy());
        dto.setCreateDate(session.getCreateDate());
        dto.setConfirmedBy(session.getConfirmedBy());
        dto.setConfirmDate(session.getCreateDate());

        // Null document or item lists go out as empty lists, never null; `ReceiveMapper`, going
        // the other way, keeps a null list null.
        dto.setSessionDocuments(session.getDocuments() == null ? new ArrayList<>() :
                new PackDtoMapper().toDtoList(session.getDocuments()));

        dto.setDocumentType(type);
        dto.setSessionDetails(session.getItems() == null ? new ArrayList<>() :
                new ItemDtoMapper().toDtoList(session.getItems()));
        dto.setOutlet(session.getOutlet());
        dto.setOutletId(session.getOutletId());
        dto.setRemark(session.getRemark());
        dto.setSessionStatus(status);

        return dto;
    }
}
