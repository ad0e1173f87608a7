package com.obtevia.xilnex.module.stockadjustment.presentation.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.stock.model3.Adjustment;
import app.stockadjustment.info.fragment.StockAdjustmentEditorDialog;

/**
 * Edits one line of a stock adjustment in the editor dialog and hands the result back to the
 * adjustment screen: the changed line, or the key of the removed one.
 */
public class StockAdjustmentItemEditActivity extends StockAdjustmentFragmentHostActivity
        implements StockAdjustmentEditorDialog.StockAdjustmentListener {

    private static final String EXTRA_REFERENCE = "stockAdjustmentVo.extra.reference";
    private static final String EXTRA_STATUS = "stockAdjustmentVo.extra.status";

    public static void start(Activity activity, String reference, int requestCode, String status, boolean wastageMode,
                             Adjustment item) {
        Intent intent = new Intent(activity, StockAdjustmentItemEditActivity.class);
        intent.putExtra(EXTRA_REFERENCE, reference);
        intent.putExtra(EXTRA_STATUS, status);
        intent.putExtra(StockAdjustmentActivity.EXTRA_WASTAGE_MODE, wastageMode);
        intent.putExtra(StockAdjustmentActivity.EXTRA_ITEM, item.toJson());
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Adjustment item = Adjustment.fromJson(getIntent().getStringExtra(StockAdjustmentActivity.EXTRA_ITEM));
            String status = getIntent().getStringExtra(EXTRA_STATUS);
            boolean editable = !("CONFIRMED".equalsIgnoreCase(status) || "COMPLETED".equalsIgnoreCase(status)
                    || "CANCELLED".equalsIgnoreCase(status));
            StockAdjustmentEditorDialog.newInstance(0, status, item.getBranch() != null ? item.getBranch().getCost() : 0,
                    item.getBatchLabel(), getIntent().getBooleanExtra(StockAdjustmentActivity.EXTRA_WASTAGE_MODE, false),
                    item, false, true, editable).show(getSupportFragmentManager(), null);
        }
    }

    @Override
    public void onCancelled() {
        finish();
    }

    @Override
    public void onItemUpdated(Adjustment source) {
        setResult(RESULT_OK, new Intent().putExtra(StockAdjustmentActivity.EXTRA_ITEM, source.toJson()));
        finish();
    }

    @Override
    public void onItemAdded(Adjustment source) {
        onItemUpdated(source);
    }

    @Override
    public void onItemRemoved(Adjustment source, String removeTag) {
        setResult(RESULT_OK, new Intent().putExtra(StockAdjustmentActivity.EXTRA_REMOVE, source.getKey()));
        finish();
    }
}
