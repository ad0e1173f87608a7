package app.mapping.model;

import app.inventory.model.ClientGroupPrice;

/**
 * Copies an API ClientGroupPrice into the Realm ClientGroupPrice. The client group, item id and
 * date range are copied as they are. The eight price slots come from the price scheme, or are each
 * 0 when no scheme is present.
 */
public class ProductMapper {
    // map ClientGroupPrice api type to realm type
    public ClientGroupPrice toProduct(app.api.apps.dto.ClientGroupPrice entity) {
        // A null DTO produces null instead of a record.
        if (entity == null) return null;
        // The constructor takes its values positionally. Each price argument is read from the
        // scheme separately, with its own null check.
        final ClientGroupPrice clientGroupPrice = new ClientGroupPrice(
                entity.getId(),
                entity.getClientGroup(),
                entity.getItemId(),
                entity.getDateFrom(),
                entity.getDateTo(),
                entity.getPriceScheme() == null ? 0 : entity.getPriceScheme().getPrice1(),
                entity.getPriceScheme() == null ? 0 : entity.getPriceScheme().getPrice2(),
                entity.getPriceScheme() == null ? 0 : entity.getPriceScheme().getPrice3(),
                entity.getPriceScheme() == null ? 0 : entity.getPriceScheme().getPrice4(),
                entity.getPriceScheme() == null ? 0 : entity.getPriceScheme().getPrice5(),
                entity.getPriceScheme() == null ? 0 : entity.getPriceScheme().getPrice7(),
                entity.getPriceScheme() == null ? 0 : entity.getPriceScheme().getPrice6(),
                entity.getPriceScheme() == null ? 0 : entity.getPriceScheme().getPrice8(),
                entity.isDeleted()
        );
        return clientGroupPrice;
    }
}
