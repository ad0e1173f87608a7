/*
 * Checks whether one item may take part in a stock operation (sale, adjustment, return, receive,
 * request, transfer or wastage adjustment) and reports the outcome as a Result, failing with a
 * message at the first rule broken. Every method loads the item through ItemDao and two stock
 * summaries through StockRepository: one for the given outlet and one looked up with an empty
 * outlet id. Each then runs the same chain: the item must exist, an optional active check follows,
 * and then a stock-record check whose path depends on whether the item is hidden. All methods
 * except validateSale then test one operation-specific flag on the chosen record. The class keeps
 * no state, so the repositories are passed in on every call.
 */
package inventory.validation;

import app.inventory.model.ProductPrice;
import app.inventory.model.ItemDao;
import app.inventory.model.ItemSummary;
import app.inventory.model.StockRepository;
import app.session.result.Result;

public class ItemStockValidator {
    /**
     * Runs only the shared chain and tests no operation flag. Any item that reaches a stock record
     * and passes the optional active checks therefore succeeds. Each check returns on failure, so
     * only the first broken rule is reported.
     */
    public Result validateSale(
            ItemDao itemDao,
            StockRepository stockRepository,
            long itemId,
            String outletId,
            String currentBranchName,
            boolean includePriceSummary,
            boolean isValidCheckActiveItem) {
        // Both stock lookups below run before the item null check, so the repository is queried
        // twice even when the id matches no item.
        ProductPrice item = itemDao.findById(itemId);
        // includePriceSummary is forwarded unchanged to both lookups, while the fourth argument is
        // fixed to false in every lookup in this class.
        ItemSummary stockByOutletId = stockRepository.findByItemAndOutlet(itemId, outletId, includePriceSummary, false);
        // stock record that is not bound to a specific outlet
        ItemSummary branchStockSummary = stockRepository.findByItemAndOutlet(itemId, "", includePriceSummary, false);


        // A missing item fails here, before any item field is read. This keeps the getName and
        // getCode calls in the later messages from running on null.
        if (item == null) {
            return Result.failure(String.format(
                    "Item record with item id '%s' not found",
                    String.valueOf(itemId)));
        }

        // Fails when isValidCheckActiveItem is set and item.isEnabled() returns true. With the
        // flag false, this check and every isReviewNeeded check below are skipped, leaving only
        // the existence and record checks.
        if (isValidCheckActiveItem && item.isEnabled()) {
            return Result.failure(String.format(
                    "Item '%s (code: %s)' is inactive",
                    item.getName(),
                    item.getCode()));
        }

        // Hidden items take a stricter path. They must have a record for the given outlet, and
        // branchStockSummary is never used as a fallback for them.
        if (item.isHidden()) {
            // With isHidden true and no outlet record, the call fails here even when the
            // empty-outlet lookup returned a record.
            if (stockByOutletId == null) {
                return Result.failure(String.format(
                        "Item '%s (code: %s)' cannot found outlet stock record",
                        item.getName(),
                        item.getCode()));
            }

            // Reached only with a non-null outlet record, so isReviewNeeded is never called on
            // null here. A false result fails only when active checks are on.
            if (isValidCheckActiveItem && !stockByOutletId.isReviewNeeded()) {
                return Result.failure(String.format(
                        "Item '%s (code: %s)' is inactive at branch %s",
                        item.getName(),
                        item.getCode(),
                        currentBranchName));
            }
        } else if (stockByOutletId != null) {
            // For a non-hidden item with an outlet record, that record alone decides the result,
            // and branchStockSummary is ignored even if present.
            if (isValidCheckActiveItem && !stockByOutletId.isReviewNeeded()) {
                return Result.failure(String.format(
                        "Item '%s (code: %s)' is inactive at branch %s",
                        item.getName(),
                        item.getCode(),
                        currentBranchName));
            }

        } else if (branchStockSummary != null) {
            // Fallback for a non-hidden item that has no outlet record. Unlike the outlet
            // branches, this failure message leaves out currentBranchName.
            if (isValidCheckActiveItem && !branchStockSummary.isReviewNeeded()) {
                return Result.failure(String.format(
                        "Item '%s (code: %s)' is inactive at branch",
                        item.getName(),
                        item.getCode()));
            }
        } else {
            // Non-hidden item where both lookups returned null: neither record exists, so the sale
            // is refused.
            return Result.failure(String.format(
                    "Item '%s (code: %s)' cannot found stock record",
                    item.getName(),
                    item.getCode()));
        }


        // Reached only after the chosen stock branch passed all its checks, because every failing
        // branch returns early.
        return Result.success();
    }

    /**
     * Same lookups and branch order as validateSale, plus a required isPrinted flag on whichever
     * stock record the branch chose. Example: a non-hidden item with no outlet record and a branch
     * record whose isPrinted is false fails in the fallback branch with the not-allowed-adjustment
     * message, even with active checks off.
     */
    public Result validateAdjustment(
            ItemDao itemDao,
            StockRepository stockRepository,
            long itemId,
            String outletId,
            String currentBranchName,
            boolean includePriceSummary,
            boolean isValidCheckActiveItem) {
        ProductPrice item = itemDao.findById(itemId);
        ItemSummary stockByOutletId = stockRepository.findByItemAndOutlet(itemId, outletId, includePriceSummary, false);
        // Fetched on every call, though only the non-hidden fallback branch ever reads it.
        ItemSummary branchStockSummary = stockRepository.findByItemAndOutlet(itemId, "", includePriceSummary, false);


        if (item == null) {
            return Result.failure(String.format(
                    "Item record with item id '%s' not found",
                    String.valueOf(itemId)));
        }

        if (isValidCheckActiveItem && item.isEnabled()) {
            return Result.failure(String.format(
                    "Item '%s (code: %s)' is inactive",
                    item.getName(),
                    item.getCode()));
        }

        if (item.isHidden()) {
            if (stockByOutletId == null) {
                return Result.failure(String.format(
                        "Item '%s (code: %s)' cannot found outlet stock record",
                        item.getName(),
                        item.getCode()));
            }

            // Runs before the isPrinted check. With active checks on, an outlet record whose
            // isReviewNeeded is false reports inactivity rather than the adjustment refusal.
            if (isValidCheckActiveItem && !stockByOutletId.isReviewNeeded()) {
                return Result.failure(String.format(
                        "Item '%s (code: %s)' is inactive at branch %s",
                        item.getName(),
                        item.getCode(),
                        currentBranchName));
            }

            // Hidden item: a false isPrinted on the outlet record refuses the adjustment, and no
            // other record is consulted.
            if (!stockByOutletId.isPrinted()) {
                return Result.failure(String.format(
                        "Item '%s (code: %s)' is not allowed adjustment at branch",
                        item.getName(),
                        item.getCode()));
            }
        } else if (stockByOutletId != null) {
            if (isValidCheckActiveItem && !stockByOutletId.isReviewNeeded()) {
                return Result.failure(String.format(
                        "Item '%s (code: %s)' is inactive at branch %s",
                        item.getName(),
                        item.getCode(),
                        currentBranchName));
            }

            // Non-hidden item with its own outlet record: this record's isPrinted decides,
            // whatever the empty-outlet record holds.
            if (!stockByOutletId.isPrinted()) {
                return Result.failure(String.format(
                        "Item '%s (code: %s)' is not allowed adjustment at branch",
                        item.getName(),
                        item.getCode()));
            }
        } else if (branchStockSummary != null) {
            if (isValidCheckActiveItem && !branchStockSummary.isReviewNeeded()) {
                return Result.failure(String.format(
                        "Item '%s (code: %s)' is inactive at branch",
                        item.getName(),
                        item.getCode()));
            }

            // Here the flag is read from the empty-outlet record, so for non-hidden items its
            // isPrinted value decides every outlet that has no record of its own.
            if (!branchStockSummary.isPrinted()) {
                return Result.failure(String.format(
                        "Item '%s (code: %s)' is not allowed adjustment at branch",
                        item.getName(),
                        item.getCode()));
            }
        } else {
            return Result.failure(String.format(
                    "Item '%s (code: %s)' cannot found stock record",
                    item.getName(),
                    item.getCode()));
        }

        // Success means the item exists, passed the active checks if requested, and the chosen
        // record has isPrinted true.
        return Result.success();
    }

    /**
     * Identical flow to validateAdjustment, except that the required flag is isTracked and the
     * refusal message names return.
     */
    public Result validateReturn(
            ItemDao itemDao,
            StockRepository stockRepository,
            long itemId,
            String outletId,
            String currentBranchName,
            boolean includePriceSummary,
            boolean isValidCheckActiveItem) {
        ProductPrice item = itemDao.findById(itemId);
        ItemSummary stockByOutletId = stockRepository.findByItemAndOutlet(itemId, outletId, includePriceSummary, false);
        ItemSummary branchStockSummary = stockRepository.findByItemAndOutlet(itemId, "", includePriceSummary, false);


        if (item == null) {
            return Result.failure(String.format(
                    "Item record with item id '%s' not found",
                    String.valueOf(itemId)));
        }

        if (isValidCheckActiveItem && item.isEnabled()) {
            return Result.failure(String.format(
                    "Item '%s (code: %s)' is inactive",
                    item.getName(),
                    item.getCode()));
        }

        if (item.isHidden()) {
            if (stockByOutletId == null) {
                return Result.failure(String.format(
                        "Item '%s (code: %s)' cannot found outlet stock record",
                        item.getName(),
                        item.getCode()));
            }

            // Only evaluated with active checks on. When this fails, isTracked below is never
            // read.
            if (isValidCheckActiveItem && !stockByOutletId.isReviewNeeded()) {
                return Result.failure(String.format(
                        "Item '%s (code: %s)' is inactive at branch %s",
                        item.getName(),
                        item.getCode(),
                        currentBranchName));
            }

            // Hidden item: isTracked false on the outlet record refuses the return. The
            // empty-outlet record is not a fallback, so it cannot rescue the call.
            if (!stockByOutletId.isTracked()) {
                return Result.failure(String.format(
                        "Item '%s (code: %s)' is not allowed return at branch",
                        item.getName(),
                        item.getCode()));
            }
        } else if (stockByOutletId != null) {
            if (isValidCheckActiveItem && !stockByOutletId.isReviewNeeded()) {
                return Result.failure(String.format(
                        "Item '%s (code: %s)' is inactive at branch %s",
                        item.getName(),
                        item.getCode(),
                        currentBranchName));
            }

            // Non-hidden item with an outlet record: isTracked is read from this record only.
            if (!stockByOutletId.isTracked()) {
                return Result.failure(String.format(
                        "Item '%s (code: %s)' is not allowed return at branch",
                        item.getName(),
                        item.getCode()));
            }
        } else if (branchStockSummary != null) {
            if (isValidCheckActiveItem && !branchStockSummary.isReviewNeeded()) {
                return Result.failure(String.format(
                        "Item '%s (code: %s)' is inactive at branch",
                        item.getName(),
                        item.getCode()));
            }

            // Fallback record for a non-hidden item: its isTracked must be true for the return to
            // pass.
            if (!branchStockSummary.isTracked()) {
                return Result.failure(String.format(
                        "Item '%s (code: %s)' is not allowed return at branch",
                        item.getName(),
                        item.getCode()));
            }
        } else {
            return Result.failure(String.format(
                    "Item '%s (code: %s)' cannot found stock record",
                    item.getName(),
                    item.getCode()));
        }

        return Result.success();
    }

    /**
     * Shared flow with isSellable as the required flag. Receive is refused whenever the chosen
     * record reports false.
     */
    public Result validateReceive(
            ItemDao itemDao,
            StockRepository stockRepository,
            long itemId,
            String outletId,
            String currentBranchName,
            boolean includePriceSummary,
            boolean isValidCheckActiveItem) {
        ProductPrice item = itemDao.findById(itemId);
        ItemSummary stockByOutletId = stockRepository.findByItemAndOutlet(itemId, outletId, includePriceSummary, false);
        ItemSummary branchStockSummary = stockRepository.findByItemAndOutlet(itemId, "", includePriceSummary, false);


        if (item == null) {
            return Result.failure(String.format(
                    "Item record with item id '%s' not found",
                    String.valueOf(itemId)));
        }

        if (isValidCheckActiveItem && item.isEnabled()) {
            return Result.failure(String.format(
                    "Item '%s (code: %s)' is inactive",
                    item.getName(),
                    item.getCode()));
        }

        if (item.isHidden()) {
            if (stockByOutletId == null) {
                return Result.failure(String.format(
                        "Item '%s (code: %s)' cannot found outlet stock record",
                        item.getName(),
                        item.getCode()));
            }

            if (isValidCheckActiveItem && !stockByOutletId.isReviewNeeded()) {
                return Result.failure(String.format(
                        "Item '%s (code: %s)' is inactive at branch %s",
                        item.getName(),
                        item.getCode(),
                        currentBranchName));
            }

            // Hidden item: the outlet record must report isSellable true, otherwise receive fails
            // with no fallback.
            if (!stockByOutletId.isSellable()) {
                return Result.failure(String.format(
                        "Item '%s (code: %s)' is not allowed receive at branch",
                        item.getName(),
                        item.getCode()));
            }
        } else if (stockByOutletId != null) {
            if (isValidCheckActiveItem && !stockByOutletId.isReviewNeeded()) {
                return Result.failure(String.format(
                        "Item '%s (code: %s)' is inactive at branch %s",
                        item.getName(),
                        item.getCode(),
                        currentBranchName));
            }

            // Outlet record of a non-hidden item; its isSellable decides the result.
            if (!stockByOutletId.isSellable()) {
                return Result.failure(String.format(
                        "Item '%s (code: %s)' is not allowed receive at branch",
                        item.getName(),
                        item.getCode()));
            }
        } else if (branchStockSummary != null) {
            if (isValidCheckActiveItem && !branchStockSummary.isReviewNeeded()) {
                return Result.failure(String.format(
                        "Item '%s (code: %s)' is inactive at branch",
                        item.getName(),
                        item.getCode()));
            }

            // Empty-outlet record used as the fallback; a false isSellable here refuses the
            // receive.
            if (!branchStockSummary.isSellable()) {
                return Result.failure(String.format(
                        "Item '%s (code: %s)' is not allowed receive at branch",
                        item.getName(),
                        item.getCode()));
            }
        } else {
            return Result.failure(String.format(
                    "Item '%s (code: %s)' cannot found stock record",
                    item.getName(),
                    item.getCode()));
        }

        return Result.success();
    }

    /**
     * Shared flow with isLocked as the required flag. A request passes only when the chosen
     * record's isLocked returns true.
     */
    public Result validateRequest(
            ItemDao itemDao,
            StockRepository stockRepository,
            long itemId,
            String outletId,
            String currentBranchName,
            boolean includePriceSummary,
            boolean isValidCheckActiveItem) {
        ProductPrice item = itemDao.findById(itemId);
        ItemSummary stockByOutletId = stockRepository.findByItemAndOutlet(itemId, outletId, includePriceSummary, false);
        ItemSummary branchStockSummary = stockRepository.findByItemAndOutlet(itemId, "", includePriceSummary, false);


        if (item == null) {
            return Result.failure(String.format(
                    "Item record with item id '%s' not found",
                    String.valueOf(itemId)));
        }

        if (isValidCheckActiveItem && item.isEnabled()) {
            return Result.failure(String.format(
                    "Item '%s (code: %s)' is inactive",
                    item.getName(),
                    item.getCode()));
        }

        if (item.isHidden()) {
            if (stockByOutletId == null) {
                return Result.failure(String.format(
                        "Item '%s (code: %s)' cannot found outlet stock record",
                        item.getName(),
                        item.getCode()));
            }

            if (isValidCheckActiveItem && !stockByOutletId.isReviewNeeded()) {
                return Result.failure(String.format(
                        "Item '%s (code: %s)' is inactive at branch %s",
                        item.getName(),
                        item.getCode(),
                        currentBranchName));
            }

            // Hidden item: a false isLocked on the outlet record fails the request, even if the
            // empty-outlet record would pass.
            if (!stockByOutletId.isLocked()) {
                return Result.failure(String.format(
                        "Item '%s (code: %s)' is not allowed request at branch",
                        item.getName(),
                        item.getCode()));
            }
        } else if (stockByOutletId != null) {
            if (isValidCheckActiveItem && !stockByOutletId.isReviewNeeded()) {
                return Result.failure(String.format(
                        "Item '%s (code: %s)' is inactive at branch %s",
                        item.getName(),
                        item.getCode(),
                        currentBranchName));
            }

            // Non-hidden item with an outlet record: only this record's isLocked is tested.
            if (!stockByOutletId.isLocked()) {
                return Result.failure(String.format(
                        "Item '%s (code: %s)' is not allowed request at branch",
                        item.getName(),
                        item.getCode()));
            }
        } else if (branchStockSummary != null) {
            if (isValidCheckActiveItem && !branchStockSummary.isReviewNeeded()) {
                return Result.failure(String.format(
                        "Item '%s (code: %s)' is inactive at branch",
                        item.getName(),
                        item.getCode()));
            }

            // Fallback record: isLocked false here refuses the request for any outlet that lacks
            // its own record.
            if (!branchStockSummary.isLocked()) {
                return Result.failure(String.format(
                        "Item '%s (code: %s)' is not allowed request at branch",
                        item.getName(),
                        item.getCode()));
            }
        } else {
            return Result.failure(String.format(
                    "Item '%s (code: %s)' cannot found stock record",
                    item.getName(),
                    item.getCode()));
        }

        return Result.success();
    }

    /**
     * Shared flow with isArchived as the required flag. Example with active checks off: a hidden
     * item whose outlet record has isArchived true succeeds, while the same item with no outlet
     * record fails with the outlet-record message, whatever the empty-outlet record holds.
     */
    public Result validateTransfer(
            ItemDao itemDao,
            StockRepository stockRepository,
            long itemId,
            String outletId,
            String currentBranchName,
            boolean includePriceSummary,
            boolean isValidCheckActiveItem) {
        ProductPrice item = itemDao.findById(itemId);
        ItemSummary stockByOutletId = stockRepository.findByItemAndOutlet(itemId, outletId, includePriceSummary, false);
        ItemSummary branchStockSummary = stockRepository.findByItemAndOutlet(itemId, "", includePriceSummary, false);


        if (item == null) {
            return Result.failure(String.format(
                    "Item record with item id '%s' not found",
                    String.valueOf(itemId)));
        }

        if (isValidCheckActiveItem && item.isEnabled()) {
            return Result.failure(String.format(
                    "Item '%s (code: %s)' is inactive",
                    item.getName(),
                    item.getCode()));
        }

        if (item.isHidden()) {
            if (stockByOutletId == null) {
                return Result.failure(String.format(
                        "Item '%s (code: %s)' cannot found outlet stock record",
                        item.getName(),
                        item.getCode()));
            }

            if (isValidCheckActiveItem && !stockByOutletId.isReviewNeeded()) {
                return Result.failure(String.format(
                        "Item '%s (code: %s)' is inactive at branch %s",
                        item.getName(),
                        item.getCode(),
                        currentBranchName));
            }

            // For hidden items, transfer needs isArchived true on the outlet record itself.
            if (!stockByOutletId.isArchived()) {
                return Result.failure(String.format(
                        "Item '%s (code: %s)' is not allowed transfer at branch",
                        item.getName(),
                        item.getCode()));
            }
        } else if (stockByOutletId != null) {
            if (isValidCheckActiveItem && !stockByOutletId.isReviewNeeded()) {
                return Result.failure(String.format(
                        "Item '%s (code: %s)' is inactive at branch %s",
                        item.getName(),
                        item.getCode(),
                        currentBranchName));
            }

            // Non-hidden item with an outlet record: this record's isArchived decides the result.
            if (!stockByOutletId.isArchived()) {
                return Result.failure(String.format(
                        "Item '%s (code: %s)' is not allowed transfer at branch",
                        item.getName(),
                        item.getCode()));
            }
        } else if (branchStockSummary != null) {
            if (isValidCheckActiveItem && !branchStockSummary.isReviewNeeded()) {
                return Result.failure(String.format(
                        "Item '%s (code: %s)' is inactive at branch",
                        item.getName(),
                        item.getCode()));
            }

            // Fallback record: its isArchived must be true for the transfer to pass.
            if (!branchStockSummary.isArchived()) {
                return Result.failure(String.format(
                        "Item '%s (code: %s)' is not allowed transfer at branch",
                        item.getName(),
                        item.getCode()));
            }
        } else {
            return Result.failure(String.format(
                    "Item '%s (code: %s)' cannot found stock record",
                    item.getName(),
                    item.getCode()));
        }

        return Result.success();
    }

    /**
     * Shared flow with isCountable as the required flag. The refusal message names wastage
     * adjustment, which keeps it distinct from validateAdjustment's isPrinted refusal.
     */
    public Result validateWastageAdjustment(
            ItemDao itemDao,
            StockRepository stockRepository,
            long itemId,
            String outletId,
            String currentBranchName,
            boolean includePriceSummary,
            boolean isValidCheckActiveItem) {
        ProductPrice item = itemDao.findById(itemId);
        ItemSummary stockByOutletId = stockRepository.findByItemAndOutlet(itemId, outletId, includePriceSummary, false);
        ItemSummary branchStockSummary = stockRepository.findByItemAndOutlet(itemId, "", includePriceSummary, false);


        if (item == null) {
            return Result.failure(String.format(
                    "Item record with item id '%s' not found",
                    String.valueOf(itemId)));
        }

        if (isValidCheckActiveItem && item.isEnabled()) {
            return Result.failure(String.format(
                    "Item '%s (code: %s)' is inactive",
                    item.getName(),
                    item.getCode()));
        }

        if (item.isHidden()) {
            if (stockByOutletId == null) {
                return Result.failure(String.format(
                        "Item '%s (code: %s)' cannot found outlet stock record",
                        item.getName(),
                        item.getCode()));
            }

            if (isValidCheckActiveItem && !stockByOutletId.isReviewNeeded()) {
                return Result.failure(String.format(
                        "Item '%s (code: %s)' is inactive at branch %s",
                        item.getName(),
                        item.getCode(),
                        currentBranchName));
            }

            // Hidden item: isCountable false on the outlet record refuses the wastage adjustment,
            // with no fallback.
            if (!stockByOutletId.isCountable()) {
                return Result.failure(String.format(
                        "Item '%s (code: %s)' is not allowed wastage adjustment at branch",
                        item.getName(),
                        item.getCode()));
            }
        } else if (stockByOutletId != null) {
            if (isValidCheckActiveItem && !stockByOutletId.isReviewNeeded()) {
                return Result.failure(String.format(
                        "Item '%s (code: %s)' is inactive at branch %s",
                        item.getName(),
                        item.getCode(),
                        currentBranchName));
            }

            // Non-hidden item with an outlet record: only this record's isCountable is tested.
            if (!stockByOutletId.isCountable()) {
                return Result.failure(String.format(
                        "Item '%s (code: %s)' is not allowed wastage adjustment at branch",
                        item.getName(),
                        item.getCode()));
            }
        } else if (branchStockSummary != null) {
            if (isValidCheckActiveItem && !branchStockSummary.isReviewNeeded()) {
                return Result.failure(String.format(
                        "Item '%s (code: %s)' is inactive at branch",
                        item.getName(),
                        item.getCode()));
            }

            // Fallback record: a false isCountable here refuses the wastage adjustment.
            if (!branchStockSummary.isCountable()) {
                return Result.failure(String.format(
                        "Item '%s (code: %s)' is not allowed wastage adjustment at branch",
                        item.getName(),
                        item.getCode()));
            }
        } else {
            return Result.failure(String.format(
                    "Item '%s (code: %s)' cannot found stock record",
                    item.getName(),
                    item.getCode()));
        }

        // Success means the item exists, passed the active checks if requested, and the chosen
        // record has isCountable true.
        return Result.success();
    }
}
