/*
 * Converts a stock take profile from the API into a Profile, or null for a null input. Some
 * Profile fields carry other data: code holds the date, documentNo the creator and remarks the
 * outlet id. The document type becomes a status label, so PREPACKING gives "Prepacking", and a
 * null or unlisted type gives "Unknown".
 */
package app.stocktake.mapper;

import app.api.apps.dto.StockTakeProfile;
import app.profile.data.Profile;

public class StockTakeMapper {

    public StockTakeMapper() {
    }

    public Profile map(StockTakeProfile stockTakeProfile) {
        Profile result = null;
        if(stockTakeProfile != null) {
            result = new Profile();
            result.setId(stockTakeProfile.getId());
            result.setName(stockTakeProfile.getProfileName());
            result.setCode(stockTakeProfile.getDate());
            result.setDocumentNo(stockTakeProfile.getCreateBy());
            result.setRemarks(stockTakeProfile.getOutletId());
            // This flag makes ItemSelectionAdapter show the profile as checked and add its id to
            // the selection when bound.
            result.setDefault(stockTakeProfile.isDefaultProfile());
            // The null check comes first because switching on a null enum throws
            // NullPointerException.
            if(stockTakeProfile.getDocumentType() != null) {
                switch (stockTakeProfile.getDocumentType()){
                    case STOCK_TAKE_BY_SEGMENT:
                        result.setStatus("StockTakeBySegment");
                        break;
                    case PREPACKING:
                        result.setStatus("Prepacking");
                        break;
                    case PURCHASE_ORDER:
                        result.setStatus("PurchaseOrder");
                        break;
                    case TRANSFER_NOTE:
                        result.setStatus("TransferNote");
                        break;
                    case WASTAGE_ADJUSTMENT:
                        result.setStatus("WastageAdjustment");
                        break;
                    default:
                        result.setStatus("Unknown");
                }

            } else {
                result.setStatus("Unknown");
            }
            result.setDeleted(stockTakeProfile.isDeleted());
        }
        return result;
    }

}
