/*
 * List screens get the base callbacks plus hooks for loading, empty results, reference lists,
 * error lists, status messages and one adjustment detail.
 */
package app.stockadjustment.view;

import app.stock.model3.AdjustmentDetail;
import app.stock.model3.Reference;

import java.util.List;

public interface ListView extends BaseView {
    void onShowLoading();
    void onNoData();
    void showItems(List<Reference> items);
    void showErrors(List<String> errors);
    void showMessage(String message);
    void showDetail(AdjustmentDetail detail);
    void showOptions(List<Reference> options);
    void showItemList(List<Reference> items);
    void showStatusMessage(String message);
}
