package com.obtevia.xilnex.module.stocktake.presentation.view.activity;

/**
 * Host of the stock take by segment fragments (BasePurchaseOrderFragment and its subclasses).
 */
public class FragmentStockTakeActivity extends BaseStockTakeActivity {
}
