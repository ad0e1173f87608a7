/*
 * Builds stored receive documents from the server's `SessionDocument` records, reversing
 * `PackDtoMapper`, and collects them into a Realm list for `ReceiveMapper`.
 */
package app.receive.mapper;

import app.batch.model.ReceiveDocument;
import app.stock.model.SessionDocument;

import io.realm.RealmList;

import java.util.List;
import java.util.UUID;

public class PackMapper {

    /**
     * Null gives null. Each call assigns a new random key and puts the owning session's uid in the
     * label.
     */
    public ReceiveDocument toModel(final SessionDocument document, final String sessionId) {
        if (document == null) {
            return null;
        }

        return new ReceiveDocument.Builder(UUID.randomUUID().toString())
                .version(document.getRefId())
                .id(document.getRecordId())
                .label(sessionId)
                .totalCount(document.getSessionId())
                .build();
    }

    /**
     * A null list throws `NullPointerException` in the loop, so `ReceiveMapper` checks it first;
     * null entries become null elements.
     */
    public RealmList<ReceiveDocument> toModelList(final List<SessionDocument> documents, final String sessionUid) {
        final RealmList<ReceiveDocument> packs = new RealmList<>();

        for (final SessionDocument document : documents) {
            final ReceiveDocument pack = toModel(document, sessionUid);
            packs.add(pack);
        }

        return packs;
    }
}
