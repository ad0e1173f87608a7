package app.mapping.model;

import app.inventory.model.LocationPrice;

/**
 * Copies an API LocationPrice into the Realm LocationPrice through its positional constructor. The
 * ids, markdown count and minimum margin are copied directly. The eight price slots come from the
 * price scheme, or are each 0 when the scheme is absent.
 */
public class PriceMapper {
    // map LocationPrice api type to realm type
    public LocationPrice toPrice(app.api.apps.dto.LocationPrice entity) {
        // A null DTO yields null rather than an empty price record.
        if (entity == null) return null;
        // Arguments are positional, so their order must track the constructor's parameter order
        // exactly. The price scheme is fetched again for every slot.
        final LocationPrice price = new LocationPrice(
            entity.getId(),
            entity.getItemId(),
            entity.getOutletId(),
            entity.getMarkDownCount(),
            entity.getMinimumProfitMargin(),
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
        return price;
    }
}
