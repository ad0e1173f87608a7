package com.obtevia.xilnex.module.stocktake.presentation.view.activity;

/**
 * Host of the stock take fragments (BaseSessionFragment and its subclasses) and of the segment
 * import dialog.
 */
public class FragmentHostStockTakeActivity extends BaseStockTakeActivity {
}
