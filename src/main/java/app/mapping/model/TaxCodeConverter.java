package app.mapping.model;

import app.inventory.model.TaxCode;

public class TaxCodeConverter {
    // map TaxCode api type to realm type; the last field carries the deleted mark that
    // TaxCodeRepository.deleteMarked purges
    public TaxCode convert(app.api.apps.dto.TaxCode entity) {
        // A null api entity maps to null, so every caller must accept a null result.
        if (entity == null) return null;
        return new TaxCode(
            entity.getId(),
            entity.getDescription(),
            entity.getEffectiveDate(),
            entity.getTaxPercentage(),
            entity.getOption(),
            entity.getTaxCode(),
            entity.getEffectiveTaxPercentage(),
            entity.isDeleted()
        );
    }
}
