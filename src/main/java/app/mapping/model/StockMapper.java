package app.mapping.model;

import app.inventory.model.ClientPrice;

/**
 * Copies an API ClientPrice into the Realm ClientPrice. The client id, item id and date range pass
 * through unchanged. Each of the eight price slots reads from the price scheme, or becomes 0 when
 * that scheme is null.
 */
public class StockMapper {
    // map ClientPrice api type to realm type
    public ClientPrice toStock(app.api.apps.dto.ClientPrice entity) {
        // A null DTO produces null instead of a record.
        if (entity == null) return null;
        // Argument order must match the ClientPrice constructor. A missing scheme zeroes every
        // price rather than failing.
        final ClientPrice clientPrice = new ClientPrice(
                entity.getId(),
                entity.getClientId(),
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
        return clientPrice;
    }
}
