/*
 * Lets the user edit one purchase return line (quantity, unit cost and unit of measure) and hands
 * the result back to the activity that launched it through start. start packs the line's values
 * into intent extras, and onCreate reads them, binds the views, loads the item and its package
 * UOMs, and wires the listeners. Quantity changes, cost edits and UOM picks all read the shared
 * selectedUom field and call updateTotalCost, which computes quantity × UOM factor × cost. The
 * Apply and Delete menu actions finish with RESULT_OK carrying the edited values, or with
 * RESULT_FIRST_USER carrying only the uid so the caller removes the line.
 */
package com.obtevia.xilnex.module.purchasereturn.presentation.view.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.item.StockType;
import app.inventory.model.ItemDao;
import app.inventory.model.PackageItem;
import app.inventory.model.PackageItemStore;
import app.inventory.model.ProductPrice;
import com.obtevia.xilnex.minventory.R;
import app.resources2.MenuIds;
import app.resources2.StringResources;
import app.purchasereturn.data.PurchaseReturnRepository;
import app.validation.DecimalInputFilter;
import app.common.DialogHelper;
import app.core.util.NumberFormatter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obtevia.design.widget.QuantitySelectorView;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity to edit the return quantity, cost and UOM of an item in a purchase return.
 */
public class PurchaseReturnItemEditActivity extends PurchaseReturnComponentActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

  /**
   * Identifies the line being edited; it is echoed back in every result intent, and onCreate
   * throws when it is absent.
   */
  private String itemUid;
  private double originalCost;
  private double originalQuantity;
  private boolean quantityEditable;
  /**
   * Becomes 0 rather than null when the caller passed a null uomId, because Bundle.getLong returns
   * its default for a missing or null entry. selectedUomId starts equal to it and changes only on
   * a dropdown pick.
   */
  private Long initialUomId;
  private Long selectedUomId;

  private ItemDao itemLoader;
  private PackageItemStore uomLoader;
  private PurchaseReturnRepository session;
  private long itemId;

  private int priceDecimalPoint;
  private ProductPrice item;
  /**
   * The package UOM the line had on entry, looked up only when initialUomId is positive;
   * populateUomDropdown matches its label to preselect the dropdown.
   */
  private PackageItem originalUom = null;
  /**
   * Supplies the factor for every total and info text; null means the base unit with factor 1.
   */
  private PackageItem selectedUom;
  /**
   * Stays null until loadUoms runs; the click handlers use null to decide between loading the list
   * and just showing the popup.
   */
  private List<PackageItem> uoms;

  private TextView itemNameText;
  private TextView itemCodeText;
  private TextView alternateLookupText;
  private QuantitySelectorView quantitySelector;
  private LinearLayout costContainer;
  private TextView totalCostText;
  private TextInputEditText costInput;
  private TextInputLayout uomLayout;
  private AutoCompleteTextView uomDropdown;
  private TextView uomInfoText;

  /**
   * These extra keys must match the ones read in onCreate and written into the result intents;
   * passing quantityEditable as false disables the quantity selector.
   */
  public static void start(Activity activity, int requestCode, String itemUid, double returnQty, double cost, String alternateLookup, String itemCode, String itemName, long itemId, Long uomId, String stockType, boolean quantityEditable) {
    Intent i = new Intent(activity, PurchaseReturnItemEditActivity.class);
    i.putExtra("ea.im.uid", itemUid);
    i.putExtra("ea.qy", returnQty);
    i.putExtra("ea.ct", cost);
    i.putExtra("ea.ae.lp", alternateLookup);
    i.putExtra("ea.im.ce", itemCode);
    i.putExtra("ea.im.ne", itemName);
    i.putExtra("ea.im.id", itemId);
    i.putExtra("ea.aw.et.qy", quantityEditable);
    i.putExtra("ea.pe.id", uomId);
    i.putExtra("ea.sk.te", stockType);
    activity.startActivityForResult(i, requestCode);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    String itemName = null;
    String itemCode = null;
    String alternateLookup = null;
    StockType stockType = null;
    Bundle extras = getIntent().getExtras();
    if (extras != null) {
      itemUid = extras.getString("ea.im.uid");
      // A missing cost or quantity extra defaults to zero.
      originalCost = extras.getDouble("ea.ct", 0.00d);
      originalQuantity = extras.getDouble("ea.qy", 0.00d);
      alternateLookup = extras.getString("ea.ae.lp");
      itemCode = extras.getString("ea.im.ce");
      itemName = extras.getString("ea.im.ne");
      itemId = extras.getLong("ea.im.id");
      initialUomId = extras.getLong("ea.pe.id");
      String stockTypeName = extras.getString("ea.sk.te");
      // The stock-type name is matched case-insensitively against each constant in turn; a name
      // that matches none leaves stockType null.
      if (StockType.NORMAL.toString().equalsIgnoreCase(stockTypeName)) {
        stockType = StockType.NORMAL;
      } else if (StockType.MATRIX.toString().equalsIgnoreCase(stockTypeName)) {
        stockType = StockType.MATRIX;
      } else if (StockType.SERIAL.toString().equalsIgnoreCase(stockTypeName)) {
        stockType = StockType.SERIAL;
      } else if (StockType.BUNDLE.toString().equalsIgnoreCase(stockTypeName)) {
        stockType = StockType.BUNDLE;
      } else if (StockType.POSTPACK.toString().equalsIgnoreCase(stockTypeName)) {
        stockType = StockType.POSTPACK;
      } else if (StockType.PREPACK.toString().equalsIgnoreCase(stockTypeName)) {
        stockType = StockType.PREPACK;
      } else if (StockType.SERVICE.toString().equalsIgnoreCase(stockTypeName)) {
        stockType = StockType.SERVICE;
      } else if (StockType.WEIGHTED.toString().equalsIgnoreCase(stockTypeName)) {
        stockType = StockType.WEIGHTED;
      } else if (StockType.VOUCHER.toString().equalsIgnoreCase(stockTypeName)) {
        stockType = StockType.VOUCHER;
      } else if (StockType.RECIPE.toString().equalsIgnoreCase(stockTypeName)){
        stockType = StockType.RECIPE;
      }
      selectedUomId = initialUomId;
      // Quantity stays editable unless the caller explicitly passed false.
      quantityEditable = extras.getBoolean("ea.aw.et.qy", true);
    }

    // Runs after the extras are read, so a missing extras bundle also fails here.
    if (this.itemUid == null) {
      throw new AssertionError("A valid (non-null) purchaseReturn itemUid is required to be passed from the caller activity.");
    }

    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setTitle(
        !TextUtils.isEmpty(itemName) ? itemName : getString(StringResources.com_obtevia_xilnex_module_purchasereturn_editItem));
    }

    setContentView(R.layout.com_obtevia_xilnex_module_purchasereturn_activity_purchase_return_quantity_edit);
    itemNameText = (TextView) findViewById(R.id.vItemName);
    itemCodeText = (TextView) findViewById(R.id.vItemCode);
    alternateLookupText = (TextView) findViewById(R.id.vAlternateLookup);
    quantitySelector = (QuantitySelectorView) findViewById(R.id.vQty);
    costContainer = (LinearLayout) findViewById(R.id.vCostContainer);
    totalCostText = (TextView) findViewById(R.id.vTotalCost);
    costInput = (TextInputEditText) findViewById(R.id.vCost);
    LinearLayout uomInputLayout = (LinearLayout) findViewById(R.id.vUomSelectionView);
    uomLayout = (TextInputLayout) findViewById(R.id.vUomSelectionLayout);
    uomDropdown = (AutoCompleteTextView) findViewById(R.id.vUomSelection);
    uomInfoText = (TextView) findViewById(R.id.vUomInfoTxt);
    invalidateOptionsMenu();

    itemLoader = new ItemDao(getComponent());
    uomLoader = new PackageItemStore(getComponent());
    session = new PurchaseReturnRepository(getComponent());
    session.findItemByUid(itemUid);

    if (!quantityEditable) {
      quantitySelector.setEnabled(false);
    }

    // Quantity decimals limit the selector's fraction digits, while price decimals format the cost
    // and total and configure the cost input filter; both default to 0.
    int decimalPoint = getComponent().getCustomFieldValue("receivingQuantityDecimalPoint", 0);
    priceDecimalPoint = getComponent().getCustomFieldValue("receivingPriceDecimalPoint", 0);
    getComponent().getCustomFieldValue("allowUomFunction", Boolean.FALSE).booleanValue();

    itemNameText.setText(itemName);
    itemCodeText.setText(itemCode);
    alternateLookupText.setText(alternateLookup);

    quantitySelector.setCurrentValue(originalQuantity);
    quantitySelector.setMaximumFractionDigits(decimalPoint);

    // Without AllowCostView the cost container is hidden and neither listener below is attached,
    // so editing the quantity then updates neither the total nor the UOM info text.
    if (!getComponent().hasAccess("AllowCostView")) {
      costContainer.setVisibility(View.GONE);
    } else {
      costContainer.setVisibility(View.VISIBLE);
      costInput.setText(NumberFormatter.format(originalCost, priceDecimalPoint));
      costInput.setFilters(new InputFilter[] {new DecimalInputFilter(9, priceDecimalPoint)});

      // The cost text is set before the watcher is attached, so the watcher does not fire for it;
      // this call computes the first total.
      updateTotalCost();

      costInput.addTextChangedListener(new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
          /* NOP */
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
          /* NOP */
        }

        @Override
        public void afterTextChanged(Editable s) {
          updateTotalCost();
        }
      });

      quantitySelector.setOnValueChangeListener(new QuantitySelectorView.OnValueChangeListener() {
        @Override
        public void onValueChanged(QuantitySelectorView view, double oldValue, double newValue) {
          double qty = quantitySelector.getCurrentValue();
          double uomFactor = 1.0;
          if(selectedUom != null) {
            uomFactor = selectedUom.getAmount();
          }
          // Example: quantity 3 with a factor-12 UOM shows factor 12.0 and UOM Qty 36.0. The
          // factor is read from selectedUom on each change, so it follows the latest dropdown
          // pick.
          String info = "(Uom factor : " + uomFactor + " . Uom Qty : " + qty * uomFactor + ")";
          uomInfoText.setText(info);
          updateTotalCost();
        }
      });

    }

    // The > 0 guard skips the 0 that getLong yields when no UOM id was passed.
    if(initialUomId != null && initialUomId > 0) {
       originalUom = uomLoader.findById(initialUomId);
       selectedUom = originalUom;
    }

    // Sets the info text once for the starting UOM, whether or not the cost branch ran.
    double qty = quantitySelector.getCurrentValue();
    double originalUomFactor = 1.0;
    if(originalUom != null){
      originalUomFactor = originalUom.getAmount();
    }
    String info = "(Uom factor : " + originalUomFactor + " . Uom Qty : " + qty * originalUomFactor + ")";
    uomInfoText.setText(info);


    uomDropdown.setOnClickListener(this);
    uomDropdown.setOnItemClickListener(this);
    // The end icon and the field click share one rule: the first tap loads and populates the list,
    // and later taps open the popup.
    uomLayout.setEndIconOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if(uoms == null) {
          uoms = new ArrayList<>();
          loadUoms();
        } else{
          uomDropdown.showDropDown();
        }
      }
    });

    // The item must be loaded before loadUoms, because populateUomDropdown reads its comment for
    // the base unit label.
    item = itemLoader.findById(itemId);

    loadUoms();

  }




  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(MenuIds.com_obtevia_xilnex_module_purchasereturn_menu_activity_purchase_return_item_edit, menu);
    return true;
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

    // The null checks cover an onCreate that threw before the loaders were created.
    if (uomLoader != null) {
      uomLoader.close();
    }
    if (itemLoader != null) {
      itemLoader.close();
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {

    if (item.getItemId() == android.R.id.home) {
      finish();
      return true;
    }

    if (item.getItemId() == R.id.vActionDelete) {
      // Delete asks for confirmation first; only the positive button returns a result, and cancel
      // leaves the editor open.
      DialogHelper.createDialog(PurchaseReturnItemEditActivity.this,null, getString(StringResources.com_obtevia_xilnex_module_purchasereturn_deleteItem_msg), true, getString(StringResources.com_obtevia_xilnex_module_purchasereturn_delete), new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          Intent intent = new Intent();
          intent.putExtra("ea.im.uid", itemUid);

          // Result code 1 asks the caller to remove the item.
          setResult(Activity.RESULT_FIRST_USER, intent);
          finish();
        }
      }, getString(StringResources.com_obtevia_xilnex_module_purchasereturn_cancel), null).show();
      return true;
    }

    if (item.getItemId() == R.id.vActionApply) {

      // A zero quantity is not saved as a zero line; after confirmation it returns the same
      // removal result as Delete.
      if (quantitySelector.getCurrentValue() == 0) {
        DialogHelper.createDialog(PurchaseReturnItemEditActivity.this,null, getString(StringResources.com_obtevia_xilnex_module_purchasereturn_zeroQty_msg), false, getString(StringResources.com_obtevia_xilnex_module_purchasereturn_proceed), new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            Intent intent = new Intent();
            intent.putExtra("ea.im.uid", itemUid);

            // Result code 1 asks the caller to remove the item.
            setResult(Activity.RESULT_FIRST_USER, intent);
            finish();
          }
        }, getString(StringResources.com_obtevia_xilnex_module_purchasereturn_cancel), null).show();
        return true;
      } else {

        // The result carries the uid, the quantity, the selected UOM id and the per-unit cost as
        // typed, not the total. The UOM id is null after a base-unit pick, or 0 when it was never
        // changed from a null start.
        Intent intent = new Intent();
        intent.putExtra("ea.im.uid", itemUid);
        intent.putExtra("ea.qy", quantitySelector.getCurrentValue());
        intent.putExtra("ea.pe.id", selectedUomId);
        double cost = 0.00d;
        if (costInput.getText() != null && !TextUtils.isEmpty(costInput.getText().toString())) {
          // The cost text is parsed as in updateTotalCost, so text that is not a number counts as
          // zero cost at apply time.
          try {
            cost = Double.parseDouble(costInput.getText().toString().trim());
          } catch (NumberFormatException e) {
            // invalid input counts as zero cost
          }
        }
        intent.putExtra("ea.ct", cost);
        setResult(Activity.RESULT_OK, intent);
        finish();

        return true;
      }

    }

    return super.onOptionsItemSelected(item);
  }

  /**
   * Blank or unparsable cost text counts as 0. Example: quantity 3, factor 12 and cost 2.50 give 3
   * × 12 × 2.50 = 90, formatted to priceDecimalPoint places.
   */
  private void updateTotalCost() {
    double costValue = 0.00;
    if (costInput.getText() != null && !TextUtils.isEmpty(costInput.getText().toString().trim())) {
      try {
        costValue = Double.parseDouble(costInput.getText().toString().trim());
      } catch (NumberFormatException e) {
        // invalid input counts as zero cost
      }
    }
    double factor = 1;
    if(selectedUom != null) {
      factor = selectedUom.getAmount();
    }

    double totalCost = (quantitySelector.getCurrentValue() * factor) * costValue;
    totalCostText.setText(String.format(
        getString(StringResources.com_obtevia_xilnex_module_purchasereturn_editor_totalCost), NumberFormatter.format(totalCost, priceDecimalPoint)));
  }

  @Override
  public void onClick(View view) {
    if (view.getId() == R.id.vUomSelection) {
      if(uoms == null){
        uoms = new ArrayList<>();
        loadUoms();
      }else{
        uomDropdown.showDropDown();
      }
    }
  }

  /**
   * The query result replaces any placeholder list, then the dropdown is rebuilt from it.
   */
  private void loadUoms(){
    uoms = uomLoader.findAllByRemoteId(itemId);
    populateUomDropdown();
  }


  /**
   * Builds the labels with the base unit first (the item's comment, or EACH when that is blank),
   * followed by each package label that is not empty.
   */
  private void populateUomDropdown(){
    List<String> labels = new ArrayList<String>();
    String defaultUomLabel =  "EACH";
    if(item != null && !TextUtils.isEmpty(item.getComment())) {
      defaultUomLabel = item.getComment();
    }
    labels.add(defaultUomLabel);
    if(uoms != null && uoms.size() > 0) {
      for(PackageItem uom : uoms) {
        if(!TextUtils.isEmpty(uom.getLabel())) {
          labels.add(uom.getLabel());
        }
      }
      // The adapter is set only when packages exist, so an item with none gets no dropdown list
      // and shows only the base label as text.
      ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.com_obtevia_xilnex_module_purchasereturn_dropdown_menu_popup_item, labels);
      uomDropdown.setAdapter(adapter);
    }
    // Preselects by case-insensitive label match. With base PCS and packages BOX and CTN, an
    // originalUom labelled "box" matches index 1. If no label matches, the dropdown text is left
    // unchanged.
    if(originalUom != null) {
      int index = 0;
      for (String label : labels) {
        if (originalUom != null && originalUom.getLabel().equalsIgnoreCase(label)) {
          uomDropdown.setListSelection(index);
          uomDropdown.setText(label, false);
          double qty = quantitySelector.getCurrentValue();
          double uomFactor = originalUom.getAmount();
          String info = "(Uom factor : " + uomFactor + " . Uom Qty : " + qty * uomFactor + ")";
          uomInfoText.setText(info);
          updateTotalCost();
          break;
        }
        index++;
      }
    } else {
        // Without an original package, the base label at index 0 is shown with factor 1, and
        // selectedUom stays null.
        String uomName =  labels.get(0);
        uomDropdown.setListSelection(0);
        uomDropdown.setText(uomName, false);
        double qty = quantitySelector.getCurrentValue();
        double uomFactor = 1;
        String info = "(Uom factor : " + uomFactor + " . Uom Qty : " + qty * uomFactor + ")";
        uomInfoText.setText(info);
    }
  }

  @Override
  public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {

    // Ignores picks that leave the field empty.
    if (TextUtils.isEmpty(uomDropdown.getText())) {
      return;
    }

    // Resolves the pick by its label text, not by position, because labels puts the base entry
    // first and skips blank package labels, so positions do not line up with uoms. If a package
    // label equals the base label, that package wins.
    for(PackageItem uom : uoms) {
      if (uomDropdown.getText().toString().equalsIgnoreCase(uom.getLabel())) {
        selectedUomId = uom.getLocalId();
        selectedUom = uom;
        double qty = quantitySelector.getCurrentValue();
        double uomFactor = selectedUom.getAmount();
        String info = "(Uom factor : " + uomFactor + " . Uom Qty : " + qty * uomFactor + ")";
        uomInfoText.setText(info);
        updateTotalCost();
        return;
      }
    }

    // No package UOM matched: fall back to the base unit.
    selectedUomId = null;
    // Clearing the id makes Apply return a null UOM id.
    selectedUom = null;
    double qty = quantitySelector.getCurrentValue();
    double uomFactor = 1;
    String info = "(Uom factor : " + uomFactor + " . Uom Qty : " + qty * uomFactor + ")";
    uomInfoText.setText(info);
    updateTotalCost();
  }
}
