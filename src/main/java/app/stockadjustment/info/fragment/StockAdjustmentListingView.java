/*
 * Display callbacks for a stock-adjustment listing screen: errors with a WE mode flag, messages,
 * adjustment references, one adjustment's detail, item codes and items.
 */
package app.stockadjustment.info.fragment;

import app.stock.model3.AdjustmentDetail;
import app.stock.model3.Reference;

import java.util.List;

public interface StockAdjustmentListingView {
    void showErrorMessage(String errorMessage, boolean isWeMode);

    void showMessage(String message);

    void showAdjustments(List<Reference> adjustmentSummaries);

    void showItemDetail(AdjustmentDetail adjustmentDetail);

    void showItemCodes(List<String> values);

    void showItems(List<Reference> references);
}
