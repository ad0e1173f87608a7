/*
 * Adds scanned or entered items to a stock-take held as a Realm-backed `SalesOrder`. `setView`
 * must supply the stock-take before `findExistingItem` or `addItem` run, since both query its
 * lines. `addItem` first rejects unsupported types, repeated serials and conflicting batch
 * expiries. It then looks for a matching line: a match gets the new weight added, subject to a
 * configured limit. Otherwise a new `SampleGroup` line is created and seeded with system
 * quantities from the three repositories. `dispose` closes those repositories.
 */
package app.stocktake.item.presenter;

import android.text.TextUtils;

import app.cache.session.Account;
import app.group.OrderAdjustment;
import app.group.SampleGroup;
import app.group.SalesOrder;
import app.inventory.model.ItemRecord;
import app.inventory.model.ItemRecordStore;
import app.inventory.model.ItemSummary;
import app.inventory.model.StockBatch;
import app.inventory.model.StockBatchRepository;
import app.inventory.model.StockRepository;
import app.item.StockType;
import app.item.WeightedItemDetails;
import app.resources3.StringResources;
import app.session.Session;
import app.session.result.Result;
import app.util.DateUtils;
import app.core.util.NumberFormatter;

import io.realm.Case;
import io.realm.RealmQuery;
import io.realm.RealmObject;
import io.realm.RealmResults;

import java.math.BigDecimal;
import java.util.Date;

public class StockTakeItemPresenter implements StockTakeItemContract {

    private final Account settings;
    private final StockRepository itemRepository;
    private final StockBatchRepository batchRepository;
    private final ItemRecordStore matrixRepository;

    /**
     * The stock-take whose line list every query and insert works on. It stays null until
     * `setView` is called.
     */
    private SalesOrder stockTake;

    public StockTakeItemPresenter(final Account settings, final StockRepository itemRepository,
                                  final StockBatchRepository batchRepository, final ItemRecordStore matrixRepository) {
        this.settings = settings;
        this.itemRepository = itemRepository;
        this.batchRepository = batchRepository;
        this.matrixRepository = matrixRepository;
    }

    /**
     * Returns the first rule the item breaks as a failure with a localized message, or success.
     */
    private Result validateNewItem(final WeightedItemDetails itemDetails) {
        final RealmQuery<SampleGroup> itemsQuery = stockTake.getLines().where();
        itemsQuery.equalTo("itemId", itemDetails.getItemId());
        final RealmResults<SampleGroup> existingGroups = itemsQuery.findAll();

        // Service, voucher and unknown types are rejected with the item's names. Bundles are
        // rejected with a fixed message. Other types fall through to the batch check below.
        switch (itemDetails.getItemType()) {
            case SERVICE:
            case VOUCHER:
            case UNKNOWN:
                return Result.failure(Session.getContext().getString(StringResources.com_obtevia_xilnex_module_stockTake_withItemNameCode_stockTypeNotSupported, itemDetails.getFullName(), itemDetails.getShortName()));
            case BUNDLE:
                return Result.failure(Session.getContext().getString(StringResources.com_obtevia_xilnex_module_stockTake_session_bundleTypeNotSupported));

            // A serial may appear once per stock-take. Any line of the same item whose source
            // equals the serial, ignoring case, rejects the new entry.
            case SERIAL:
                final RealmQuery<SampleGroup> existingEntry = existingGroups.where();
                existingEntry.equalTo("source", itemDetails.getName(), Case.INSENSITIVE);
                final SampleGroup existingSerializedGroup = existingEntry.findFirst();

                if (existingSerializedGroup != null) {
                    return Result.failure(String.format(Session.getContext().getString(StringResources.com_obtevia_xilnex_module_stockTake_session_serialItemAlreadyAdded), itemDetails.getName()));
                }
        }

        // For batch items the match is item id plus label and tag, ignoring case. This rejects the
        // same batch scanned with a different expiry date.
        if (itemDetails.isBatch()) {
            final Date batchExpiry = itemDetails.getDate2();

            final RealmQuery<SampleGroup> batchQuery = stockTake.getLines().where();
            batchQuery.equalTo("itemId", itemDetails.getItemId());
            batchQuery.and();
            batchQuery.equalTo("label", itemDetails.getLabel(), Case.INSENSITIVE);
            batchQuery.and();
            batchQuery.equalTo("comment", itemDetails.getTag(), Case.INSENSITIVE);

            final SampleGroup existingBatch = batchQuery.findFirst();

            if (existingBatch != null) {
                // Expiry dates are compared only when both are present.
                if (batchExpiry != null && existingBatch.getDate2() != null && batchExpiry.compareTo(existingBatch.getDate2()) != 0) {
                    return Result.failure(String.format(Session.getContext().getString(StringResources.com_obtevia_xilnex_module_stockTake_stockTake_batchItemInconsistentBatchExpiry), itemDetails.getFullName(), itemDetails.getLabel(), DateUtils.formatDate(batchExpiry), DateUtils.formatDate(existingBatch.getDate2())));
                }
            }
        }

        return Result.success();
    }

    @Override
    public void setView(final SalesOrder stockTake) {
        this.stockTake = stockTake;
    }

    /**
     * Finds the first line matching the item. Returns null when no line matches, which makes
     * `addItem` create a new line.
     */
    @Override
    public SampleGroup findExistingItem(final WeightedItemDetails itemDetails, final boolean enforceStockControl) {
        final RealmQuery<SampleGroup> query = stockTake.getLines().where();
        query.equalTo("itemId", itemDetails.getItemId());
        query.and();
        // Lines are separated by the stock-control flag. The same item added once with the flag
        // and once without produces two lines, matched against each line's `enabled` value set in
        // `addItem`.
        query.equalTo("enabled", enforceStockControl);

        if (itemDetails.isBatch()) {
            query.and();
            query.equalTo("label", itemDetails.getLabel(), Case.INSENSITIVE);
            query.and();
            // A batch line matches only on the same label ignoring case, the exact same expiry
            // date, and the exact same tag. Unlike the check in `validateNewItem`, the tag is
            // compared case-sensitively here.
            query.equalTo("startDate", itemDetails.getDate2());
            query.and();
            query.equalTo("comment", itemDetails.getTag());
        }

        // Serial items also need the same source text, and matrix items the same `line1` value
        // stored as the line's name.
        if (itemDetails.getItemType() == StockType.SERIAL) {
            query.and();
            query.equalTo("source", itemDetails.getName());
        }

        if (itemDetails.getItemType() == StockType.MATRIX) {
            query.and();
            query.equalTo("name", itemDetails.getLine1());
        }

        final SampleGroup existingItem = query.findFirst();
        return existingItem;
    }

    @Override
    public SalesOrder getView() {
        return stockTake;
    }

    @Override
    public Result addItem(final WeightedItemDetails itemDetails, final boolean enforceStockControl) {
        // Read up front because both the existing-line and new-line paths pass it when adding or
        // rebuilding title entries. It defaults to true when unset.
        final boolean defaultDelimiter = settings.getCustomFieldValue("useDefaultStockTakeShelfNoDelimiter", Boolean.TRUE).booleanValue();

        // Validation runs before any lookup or write, so a rejected item leaves the stock-take
        // unchanged.
        final Result validationResult = validateNewItem(itemDetails);

        if (!validationResult.isSuccess()) {
            return validationResult;
        }

        final SampleGroup existingItem = findExistingItem(itemDetails, enforceStockControl);

        if (existingItem != null) {

            // Example: an outlet limit of 100 and a stock-take limit of 50 give 50. A stock-take
            // limit of 0 falls back to 100.
            final double outletRestrictedValue = settings.getCustomFieldValue("inventoryRestrictedValue", 0.0).doubleValue();
            final double stockTakeRestrictedValue = settings.getCustomFieldValue("inventoryRestrictedValue_StockTake", 0.0).doubleValue();

            final int quantityDecimalPoints = settings.getCustomFieldValue("globalQuantityDecimalPoint", 0).intValue();
            // Both limits default to 0, which means no limit is applied.
            double restrictedValue = outletRestrictedValue;

            // The stock-take specific limit overrides the general one when set
            if (stockTakeRestrictedValue > 0) {
                restrictedValue = stockTakeRestrictedValue;
            }

            // Without stock control the running total lives in the max value, and with it in the
            // average value. The same line is never updated in both, because lines are matched on
            // the flag.
            if (!enforceStockControl) {
                if (existingItem.getMaxValueOrNull() != null) {
                    // Summing through `BigDecimal` of each double's decimal form avoids binary
                    // rounding, so 0.1 + 0.2 gives 0.3 rather than 0.30000000000000004.
                    final BigDecimal value = BigDecimal.valueOf(existingItem.getMaxValueOrNull().doubleValue());
                    final BigDecimal quantity = BigDecimal.valueOf(itemDetails.getWeight());
                    final double weight = value.add(quantity).doubleValue();

                    // Example: a limit of 50, an existing 45 and a new 6 give 51, so the add fails
                    // and the line keeps 45.
                    if (restrictedValue > 0 && weight > restrictedValue) {
                        return Result.failure(Session.getContext().getString(StringResources.com_obtevia_xilnex_module_stockTake_failedAddItem, itemDetails.getFullName(), itemDetails.getShortName(), NumberFormatter.format(restrictedValue, quantityDecimalPoints)));
                    }

                    existingItem.updateMaxValue(weight);
                } else {
                    existingItem.updateMaxValue(itemDetails.getWeight());
                }
            } else {

                // With stock control the total is the average value, checked against the same
                // limit as the branch above.
                if (existingItem.getAverageValue() != null) {
                    final BigDecimal value = BigDecimal.valueOf(existingItem.getAverageValue().doubleValue());
                    final BigDecimal quantity = BigDecimal.valueOf(itemDetails.getWeight());
                    final double weight = value.add(quantity).doubleValue();

                    if (restrictedValue > 0 && weight > restrictedValue) {
                        return Result.failure(Session.getContext().getString(StringResources.com_obtevia_xilnex_module_stockTake_failedAddItem, itemDetails.getFullName(), itemDetails.getShortName(), NumberFormatter.format(restrictedValue, quantityDecimalPoints)));
                    }

                    existingItem.updateAverage(existingItem.getAverageValue() + itemDetails.getWeight());
                } else {
                    existingItem.updateAverage(itemDetails.getWeight());
                }
            }

            // A blank or missing title adds no entry. Otherwise the weight is also tracked per
            // title within the line.
            if (itemDetails.getTitle() != null && !TextUtils.isEmpty(itemDetails.getTitle().trim())) {
                OrderAdjustment existingEntry = null;

                for (OrderAdjustment entry : existingItem.getEntries()) {
                    // Titles are matched exactly and case-sensitively against the untrimmed input,
                    // so "A1" and "a1" become separate entries.
                    if (entry.getTitle() != null && entry.getTitle().equals(itemDetails.getTitle())) {
                        existingEntry = entry;
                        break;
                    }
                }

                if (existingEntry != null) {
                    existingEntry.setValue(existingEntry.getValue() + itemDetails.getWeight());
                    // After changing an entry's value in place, the entry list is rebuilt with the
                    // delimiter setting.
                    existingItem.rebuildEntryList(defaultDelimiter);
                } else {
                    existingItem.addEntry(itemDetails, itemDetails.getWeight(),
                            false, false, defaultDelimiter);
                }
            }

            existingItem.updateModifiedDate(new Date());
        } else {
            // The new line is created in the same Realm as the stock-take and linked to it by the
            // stock-take's uuid.
            final SampleGroup group = SampleGroup.create(RealmObject.getRealm(stockTake), stockTake.fetchUuid(), itemDetails);
            // System stock for this item at the current contact's outlet supplies the comparison
            // figure. It is the on-hand total without stock control, or the restricted total with
            // it.
            final ItemSummary itemSummary = itemRepository.findByItemAndOutlet(itemDetails.getItemId(), settings.getContact().getId(), false, true);

            if (!enforceStockControl) {
                group.updateMaxValue(itemDetails.getWeight());
            } else {
                group.updateAverage(itemDetails.getWeight());
            }

            if (itemSummary != null) {
                if (!enforceStockControl) {
                    group.updateCount(itemSummary.computeOnHandTotal());
                } else {
                    group.updateDeviation(itemSummary.computeRestrictedTotal());
                }
            }

            if (itemDetails.getTitle() != null && !TextUtils.isEmpty(itemDetails.getTitle().trim())) {
                group.addEntry(itemDetails, itemDetails.getWeight(),
                        false, false, defaultDelimiter);
            }

            // The matrix record, and then the batch below, overwrite the figure set from the item
            // summary. When several apply, the batch quantity wins, then the matrix record, then
            // the summary.
            if (itemDetails.getItemType() == StockType.MATRIX && itemDetails.getLine1() != null) {
                final ItemRecord itemRecord = matrixRepository.findByBarcodeAndOutlet(itemDetails.getLine1(), getView().getCategory());

                if (itemRecord != null) {
                    if (!enforceStockControl) {
                        group.updateCount(itemRecord.getPrice());
                    } else {
                        group.updateDeviation(itemRecord.getPrice());
                    }
                }
            }

            // The batch lookup runs only when all four batch keys are present. If any key is
            // missing, the new line keeps the figure already set.
            if (itemDetails.isBatch() && itemDetails.getLabel() != null && itemDetails.getDate2() != null && itemDetails.getTag() != null) {
                final StockBatch batch = batchRepository.findBatch(itemDetails.getItemId(), itemDetails.getLabel(), itemDetails.getDate2(), itemDetails.getTag());
                if (batch != null) {
                    if (!enforceStockControl) {
                        group.updateCount(batch.getQuantity());
                    } else {
                        group.updateDeviation(batch.getQuantity());
                    }
                }
            }

            group.updateModifiedDate(new Date());
            // Storing the flag on the line is what lets `findExistingItem` find this line on the
            // next add in the same mode.
            group.updateEnabled(enforceStockControl);
            // The line joins the stock-take only after all its values are set.
            stockTake.getLines().add(group);
        }

        return Result.success();
    }

    @Override
    public void dispose() {
        // Closes all three repositories. Adding a new item line needs them, so the presenter
        // should not be used for that after `dispose`.
        itemRepository.close();
        batchRepository.close();
        matrixRepository.close();
    }
}
