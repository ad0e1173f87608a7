/*
 * Checks a receiving entry against an over-receipt tolerance configured on the account.
 * validateReceiveLine loads the stored lines of a receiving document and keeps those with the
 * entered item code. It passes the relevant line or batches to checkReceiveQuantity, which
 * compares an amount with the line quantity raised by a percentage. The first failure is returned,
 * otherwise success; with no positive percentage configured, every check succeeds.
 */
package app.validation;

import android.text.TextUtils;

import app.cache.session.Account;
import app.item.StockType;
import app.receiving.model.BasketItem;
import app.receiving.model.ReceivingDao;
import app.receiving.model.ReceivingItem;
import app.session.result.Result;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

public class ReceiveValidator {

    /**
     * Fails only when the percentage and quantity are both positive and receiveQuantity exceeds
     * quantity × (100 + percent) / 100, which may be rounded to a whole number.
     */
    public Result checkReceiveQuantity(Account account, String fullName, double quantity, double receiveQuantity)
    {
        // Both settings default to 0, which disables the check.
        double exceedThresholdPercentage = account.getCustomFieldValue("poReceiveQuantityExceedThresholdPercent", 0d);
        double exceedThresholdRounding = account.getCustomFieldValue("poReceiveQuantityExceedThresholdRounding", 0d);
        if(exceedThresholdPercentage > 0d && quantity > 0d)
        {
            // For example, quantity 10 at 5 percent gives 10 × 105 = 1050, and movePointLeft(2)
            // turns that into 10.5.
            double limit = BigDecimal.valueOf(quantity).multiply(BigDecimal.valueOf(exceedThresholdPercentage).add(BigDecimal.valueOf(100))).movePointLeft(2).doubleValue();
            // Setting 1 rounds the limit up and setting 2 truncates it; any other value keeps the
            // fraction. A limit of 10.5 becomes 11 or 10, so receiving 10.6 fails only under
            // setting 2.
            if(1d == exceedThresholdRounding)
            {
                limit = new BigDecimal(limit).setScale(0, RoundingMode.UP).doubleValue();
            }else if(2d == exceedThresholdRounding) {
                limit = new BigDecimal(limit).setScale(0, RoundingMode.DOWN).doubleValue();
            }
            // The comparison is strict, so an amount equal to the limit passes.
            if(receiveQuantity > limit)
            {
                return Result.failure("You have no rights to receive more than purchased quantity." + (TextUtils.isEmpty(fullName) ? "" : String.format("(Item %s)", fullName)));
            }else{
                return Result.success();
            }
        }
        return Result.success();
    }

    /**
     * Candidate lines must have a positive quantity and the same code, ignoring case. With an
     * empty code nothing qualifies, and the method succeeds without any check.
     */
    public Result validateReceiveLine(Account account, String uid, StockType stockType, String code, String label, String expiryDate, String qrCode, String serialNumber, double quantity, double unitPrice, boolean isSourceFromPurchaseOrder)
    {
        ReceivingDao receivingDao = new ReceivingDao(account);

        ArrayList<ReceivingItem> receivingItemsHasBatch = new ArrayList<>();
        ArrayList<ReceivingItem> receivingItemsNoBatch = new ArrayList<>();

        ReceivingItem receivingItem = null;
        double receivingSubtotalValue = 0d;
        for(ReceivingItem receiving : receivingDao.findByUid(uid).getItems())
        {
            // only lines with a quantity and the same code are considered
            if(!(receiving.getQuantityValue() > 0d)
                    || TextUtils.isEmpty(code)
                    || TextUtils.isEmpty(receiving.getShortName())
                    || !receiving.getShortName().equalsIgnoreCase(code))
            {
                continue;
            }
            // A serial match (getName) applies only to SERIAL stock and a QR match (getLine1) only
            // to MATRIX stock. A label match applies to any type, and every comparison ignores
            // case.
            if(
                                        ((StockType.SERIAL == stockType && !TextUtils.isEmpty(receiving.getName()) && !TextUtils.isEmpty(serialNumber) && receiving.getName().equalsIgnoreCase(serialNumber))
                                     || (StockType.MATRIX == stockType && !TextUtils.isEmpty(receiving.getLine1()) && !TextUtils.isEmpty(qrCode) && receiving.getLine1().equalsIgnoreCase(qrCode) )
                                     || (!TextUtils.isEmpty(receiving.getLabel()) && !TextUtils.isEmpty(label) && receiving.getLabel().equalsIgnoreCase(label) )
                                    )
            )
            {
                // The first matching candidate ends the scan, so later lines are never sorted into
                // the two lists.
                receivingItem = receiving;
                break;
            }

            // Unmatched candidates are split by whether they have batches, because each group is
            // checked differently below.
            if(receiving.getBatches2() != null && receiving.getBatches2().size() > 0)
            {
                receivingItemsHasBatch.add(receiving);
            }else{
                receivingItemsNoBatch.add(receiving);
            }
        }

        // The amount checked is quantity × unitPrice, plus batch weight × unit price where added
        // below. For example, quantity 2 at price 1.5 gives 3.
        receivingSubtotalValue += (quantity * unitPrice);
        if(receivingItem != null)
        {
            double receivingItemSubtotalValue = receivingSubtotalValue;
            // Every batch of the matched line with positive weight adds weight × unit price. A
            // weight-2 batch at price 1 raises the example 3 to 5.
            if(receivingItem.getBatches2() != null && receivingItem.getBatches2().size() > 0)
            {
                for (BasketItem batch : receivingItem.getBatches2())
                {
                    if(batch.getWeightAmount() > 0d)
                    {
                        receivingItemSubtotalValue += batch.getWeightAmount() * batch.getUnitPriceValue();
                    }
                }
            }
            // The limit comes from the matched line's own quantity, and the line's full name goes
            // into the failure message.
            Result checkReceiveQuantityResult = checkReceiveQuantity(account, receivingItem.getFullName(), receivingItem.getQuantityValue(), receivingItemSubtotalValue);
            if(!checkReceiveQuantityResult.isSuccess())
            {
                return checkReceiveQuantityResult;
            }
        }

        // Each batch with the entered code is checked on its own against its parent line's
        // quantity, adding only that batch's own weight × unit price.
        for (ReceivingItem receiving : receivingItemsHasBatch)
        {
            for (BasketItem batch : receiving.getBatches2())
            {
                if(TextUtils.isEmpty(code)
                    || TextUtils.isEmpty(batch.getShortName())
                    || !batch.getShortName().equalsIgnoreCase(code)
                )
                {
                    continue;
                }

                if(        (StockType.SERIAL == stockType && !TextUtils.isEmpty(batch.getName()) && !TextUtils.isEmpty(serialNumber) && batch.getName().equalsIgnoreCase(serialNumber))
                            || (StockType.MATRIX == stockType && !TextUtils.isEmpty(batch.getLine1()) && !TextUtils.isEmpty(qrCode) && batch.getLine1().equalsIgnoreCase(qrCode) )
                            || (!TextUtils.isEmpty(batch.getLabel()) && !TextUtils.isEmpty(label) && batch.getLabel().equalsIgnoreCase(label) )
                )
                {
                    double receivingBatchSubtotalValue = receivingSubtotalValue;
                    if(batch.getWeightAmount() > 0d)
                    {
                        receivingBatchSubtotalValue += batch.getWeightAmount() * batch.getUnitPriceValue();
                    }
                    Result checkReceiveQuantityResult = checkReceiveQuantity(account, batch.getFullName(), receiving.getQuantityValue(), receivingBatchSubtotalValue);
                    if(!checkReceiveQuantityResult.isSuccess())
                    {
                        return checkReceiveQuantityResult;
                    }
                }else if(TextUtils.isEmpty(batch.getLabel())
                        && TextUtils.isEmpty(label)
                        && TextUtils.isEmpty(batch.getName())
                        && TextUtils.isEmpty(serialNumber)
                        && TextUtils.isEmpty(batch.getLine1())
                        && TextUtils.isEmpty(qrCode)
                ){
                    // A batch is also checked when neither it nor the input has a label, serial or
                    // QR code. Batches whose identifiers differ from the input are skipped.
                    double receivingBatchSubtotalValue = receivingSubtotalValue;
                    if(batch.getWeightAmount() > 0d)
                    {
                        receivingBatchSubtotalValue += batch.getWeightAmount() * batch.getUnitPriceValue();
                    }
                    Result checkReceiveQuantityResult = checkReceiveQuantity(account, batch.getFullName(), receiving.getQuantityValue(), receivingBatchSubtotalValue);
                    if(!checkReceiveQuantityResult.isSuccess())
                    {
                        return checkReceiveQuantityResult;
                    }
                }
            }
        }

        // Unmatched lines without batches are each checked with the entered amount alone against
        // that line's quantity.
        for (ReceivingItem receiving : receivingItemsNoBatch)
        {
            double receivingSubtotalNoBatchValue = receivingSubtotalValue;
            Result checkReceiveQuantityResult = checkReceiveQuantity(account, receiving.getFullName(), receiving.getQuantityValue(), receivingSubtotalNoBatchValue);
            if(!checkReceiveQuantityResult.isSuccess())
            {
                return checkReceiveQuantityResult;
            }
        }

        return Result.success();
    }
}
