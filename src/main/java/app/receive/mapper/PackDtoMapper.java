/*
 * Converts stored receive documents into the `SessionDocument` shape the server takes, one at a
 * time or as a list, for `ReceiveDtoMapper`.
 */
package app.receive.mapper;

import app.batch.model.ReceiveDocument;
import app.stock.model.SessionDocument;

import java.util.ArrayList;
import java.util.List;

public class PackDtoMapper {

    public PackDtoMapper() { }

    /**
     * Null gives null. Version code, id and total count become ref id, record id and session id,
     * the pairing that `PackMapper` reverses.
     */
    public SessionDocument toDto(final ReceiveDocument document) {
        if (document == null) {
            return null;
        }

        final SessionDocument dto = new SessionDocument();
        dto.setRefId(document.getVersionCode());
        dto.setRecordId(document.getId());
        dto.setSessionId(document.getTotalCount());

        return dto;
    }

    /**
     * A null list gives an empty list; null entries stay null in the result.
     */
    public List<SessionDocument> toDtoList(final List<ReceiveDocument> documents) {
        if (documents == null) {
            return new ArrayList<>();
        }

        final List<SessionDocument> documentsDto = new ArrayList<>();

        for (final ReceiveDocument document : documents) {
            final SessionDocument dto  = toDto(document);
            documentsDto.add(dto);
        }

        return documentsDto;
    }
}
