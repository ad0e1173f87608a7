/*
 * Copies the eight price fields of a stock-model PriceInfo one-for-one into a new receiving-domain
 * PriceSummary. LineItemConverter and ShipmentConverter use it for nested price schemes.
 */
package app.receiving.convert;

import app.stock.model.PriceInfo;
import app.retail.core.feature.receiving.domain.model.PriceSummary;

public class ItemSummaryConverter {

    /**
     * priceInfo is read without a null check, so a null price scheme throws NullPointerException.
     */
    public PriceSummary convert(final PriceInfo priceInfo) {

        final PriceSummary priceSummary = new PriceSummary();
        priceSummary.setCost(priceInfo.getCost());
        priceSummary.setCustomPrice(priceInfo.getCustomPrice());
        priceSummary.setEmployeePrice(priceInfo.getEmployeePrice());
        priceSummary.setManufacturerPrice(priceInfo.getManufacturerPrice());
        priceSummary.setSalePrice(priceInfo.getSalePrice());
        priceSummary.setWebDealerPrice(priceInfo.getWebDealerPrice());
        priceSummary.setWebPrice(priceInfo.getWebPrice());
        priceSummary.setWholesalePrice(priceInfo.getWholesalePrice());
        return priceSummary;
    }
}
