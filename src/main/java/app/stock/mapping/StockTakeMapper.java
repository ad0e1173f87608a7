/*
 * Converts a stock issue into a Receipt: the issue status becomes a label, each segment item
 * becomes one or two ReceiptEntry objects built by SegmentItemMapper, and invalid items are
 * attached through ItemGroupMapper. toItemType translates the segment stock type by name into
 * app.item.StockType, and toModelList maps a list of issues.
 */
package app.stock.mapping;

import app.group.Receipt;
import app.group.ReceiptEntry;
import app.group.StockTakeItem;
import app.item.StockType;
import app.stock.model.SegmentItem;
import app.stock.model.StockIssue;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

public class StockTakeMapper {

    /**
     * A null type, or any type without a same-named branch, gives UNKNOWN.
     */
    private StockType toItemType(SegmentItem.StockType type){
        if(type == SegmentItem.StockType.NORMAL){
            return StockType.NORMAL;
        }else if(type == SegmentItem.StockType.MATRIX){
            return StockType.MATRIX;
        }else if(type == SegmentItem.StockType.SERIAL){
            return StockType.SERIAL;
        }else if(type == SegmentItem.StockType.BUNDLE){
            return StockType.BUNDLE;
        }else if(type == SegmentItem.StockType.POSTPACK){
            return StockType.POSTPACK;
        }else if(type == SegmentItem.StockType.PREPACK){
            return StockType.PREPACK;
        }else if(type == SegmentItem.StockType.SERVICE){
            return StockType.SERVICE;
        }else if(type == SegmentItem.StockType.WEIGHTED){
            return StockType.WEIGHTED;
        }else if(type == SegmentItem.StockType.VOUCHER){
            return StockType.VOUCHER;
        }else if(type == SegmentItem.StockType.RECIPE){
            return StockType.RECIPE;
        }
        return StockType.UNKNOWN;
    }

    public Receipt toModel(StockIssue realmModel) {
        if (realmModel != null) {
            Receipt model               = new Receipt(realmModel.getRecordId());
            model.assignNote(realmModel.getOutletCode());
            model.assignCode(realmModel.getIssuedBy());
            model.assignDate(realmModel.getIssueDateText());

            // Anything other than CANCELLED or CONFIRMED, including a null status, is labelled
            // "Saved".
            if(StockIssue.IssueStatus.CANCELLED == realmModel.getStatus()){
                model.assignLabel("Cancelled");
            }else if(StockIssue.IssueStatus.CONFIRMED == realmModel.getStatus()){
                model.assignLabel("Confirmed");
            }else {
                model.assignLabel("Saved");
            }

            model.assignTag(realmModel.getRemark());
            RealmList<ReceiptEntry> entries  = new RealmList<>();
            // getSegmentItems() is iterated directly, so an issue must return a non-null list; an
            // empty list yields a receipt with no entries.
            for (SegmentItem segmentItem : realmModel.getSegmentItems()) {
                // one entry for the regular quantity (also when both quantities are zero), one for the restricted quantity
                if(segmentItem.getQuantity() > 0 || (segmentItem.getQuantity() == 0d && segmentItem.getRestrictedQuantity() == 0d)){
                    ReceiptEntry entry      = new SegmentItemMapper().toEntry(segmentItem);
                    // The value passed to assignQuantity tells the two entries apart, 0 for the
                    // regular quantity and 1 for the restricted one, while assignAmount carries
                    // the actual quantity.
                    entry.assignQuantity(0);
                    entry.assignAmount(segmentItem.getQuantity());
                    entry.assignKind(toItemType(segmentItem.getStockType()));
                    entries.add(entry);
                }

                if(segmentItem.getRestrictedQuantity() > 0){
                    ReceiptEntry entry      = new SegmentItemMapper().toEntry(segmentItem);
                    entry.assignQuantity( 1);
                    entry.assignAmount(segmentItem.getRestrictedQuantity());
                    entry.assignKind(toItemType(segmentItem.getStockType()));
                    entries.add(entry);
                }
            }
            model.assignEntries(entries);

            // Item refs are assigned only for a non-empty invalid list; a null or empty list
            // leaves them unassigned rather than set to an empty list.
            if(realmModel.getInvalidItems() != null && realmModel.getInvalidItems().size() > 0 ){
                ItemGroupMapper itemGroupMapper = new ItemGroupMapper();
                RealmList<StockTakeItem> stockTakeItems = itemGroupMapper.toModelList(realmModel.getInvalidItems());
                model.assignItemRefs(stockTakeItems);
            }

            return model;
        }
        return null;
    }

    public List<Receipt> toModelList(List<app.stock.model.StockIssue> realmModels) {
        if(realmModels != null) {
            List<Receipt> models = new ArrayList<>();
            for (StockIssue realmModel : realmModels) {
                models.add(toModel(realmModel));
            }
            return models;
        }
        return null;
    }
}
