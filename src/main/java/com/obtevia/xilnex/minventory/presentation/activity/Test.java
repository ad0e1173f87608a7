/*
 * Hosts an item search view for the signed-in account and reacts to each kind of item it finds.
 * Search results go to a result handler that logs the item; for normal and serial items it also
 * looks up price and on-hand stock, fills the shared resolver config builder, and opens an item
 * configuration dialog. When an ExplicitItemResolverDialog attaches to the activity, it receives
 * the serial, storage, batch and cost validators, a pre-resolve check that runs them in a fixed
 * order, and a callback that toasts a value from the result bundle. The services and the search
 * view are set up in onCreate before the handler is registered.
 */
package com.obtevia.xilnex.minventory.presentation.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.item.Address;
import app.item.BaseItem;
import app.item.DatedEntry;
import app.item.ItemLabels;
import app.item.RecordValidator;
import app.item.StockType;
import app.item.WeightedItemDetails;
import app.inventory.model.ItemDao;
import app.inventory.model.ItemSummary;
import app.inventory.model.ProductPrice;
import app.inventory.model.StockRepository;
import app.itemresolver.ExplicitItemResolverDialog;
import app.stock.item.BundleItem;
import app.stock.item.Item;
import app.stock.item.ItemSession;
import app.stock.item.MatrixItem;
import app.stock.item.MatrixVariantItem;
import app.stock.item.NormalItem;
import app.stock.item.PostpackItem;
import app.stock.item.PrepackItem;
import app.stock.item.SerialItem;

import app.common.LogTags;
import app.core.util.NumberFormatter;

import com.google.android.material.textfield.TextInputEditText;
import com.obtevia.xilnex.minventory.R;
import com.obtevia.xilnex.minventory.presentation.dialog.ItemConfigDialog;
import com.obtevia.xilnex.module.item.widget.ItemSearchView;

import java.util.HashMap;
import java.util.Map;

public class Test extends AuthenticatedActivity {
  private static final String TAG = LogTags.tag("Test");

  @BindView(R.id.vItemSearchView)
  ItemSearchView vItemSearchView;

  /**
   * Created in onCreate from the session and read by the search handlers for price and stock.
   */
  private ItemDao itemService;

  private StockRepository stockService;

  /**
   * Every handler logs its result; handleText gets the searched text when no item matched, and
   * only the normal and serial handlers open a dialog.
   */
  private ItemSession.ResultHandler itemSearchCallback = new ItemSession.ResultHandler() {
    @Override
    public void handleText(String text) {
      // Only logs; nothing is shown to the user for an unmatched search.
      Log.d(TAG, String.format("onItemNotFound: [NOT FOUND] %s", text));
    }

    @Override
    public void handleBundle(BundleItem bundle) {
      Log.d(TAG, String.format("onBundleItemFound: \n\t\t[ID]\t'%s'\n\t\t[Name]\t'%s'\n\t\t[Code]\t'%s'\n\t\t[Type]\t'%s'", bundle.getItemId(), bundle.getFullName(), bundle.getShortName(), bundle.getItemType().toString()));
      // Price comes from the item DAO and on-hand stock from the repository, keyed by the item id
      // and the session contact's id; both calls return their result directly on the calling
      // thread.
      ProductPrice prices = itemService.findById(bundle.getItemId());
      ItemSummary summary = stockService.findByItemAndOutlet(bundle.getItemId(), getSession().getContact().getId(), false, true);
      Map<String, String> values = new HashMap<>();
      values.put("Total Quantity", NumberFormatter.format(summary.getOnHandQuantity()));
      values.put("Sales Price", NumberFormatter.format(prices.getDefaultPrice()));
      // TextUtils.isEmpty treats null as empty, so UOM is added only for a non-empty comment: e.g.
      // a comment of "PCS" adds UOM=PCS.
      if (!TextUtils.isEmpty(prices.getComment())) {
        values.put("UOM", prices.getComment());
      }
    }


    @Override
    public void handleMatrix(MatrixItem matrixGroup) {
      Log.d(TAG, String.format("onMatrixGroupFound: \n\t\t[ID]\t'%s'\n\t\t[Name]\t'%s'\n\t\t[Code]\t'%s'\n\t\t[Type]\t'%s'", matrixGroup.getItemId(), matrixGroup.getFullName(), matrixGroup.getShortName(), matrixGroup.getItemType().toString()));
    }

    @Override
    public void handleMatrixVariant(MatrixVariantItem matrixItem) {
      Log.d(TAG, String.format("onMatrixItemFound: \n\t\t[ID]\t'%s'\n\t\t[Name]\t'%s'\n\t\t[Code]\t'%s'\n\t\t[Type]\t'%s'", matrixItem.getItemId(), matrixItem.getFullName(), matrixItem.getShortName(), matrixItem.getItemType().toString()));
      ProductPrice prices = itemService.findById(matrixItem.getItemId());
      ItemSummary summary = stockService.findByItemAndOutlet(matrixItem.getItemId(), getSession().getContact().getId(), false, true);
      Map<String, String> values = new HashMap<>();
      values.put("Total Quantity", NumberFormatter.format(summary.getOnHandQuantity()));
      values.put("Sales Price", NumberFormatter.format(prices.getDefaultPrice()));
      if (!TextUtils.isEmpty(prices.getComment())) {
        values.put("UOM", prices.getComment());
      }
    }

    @Override
    public void handleNormal(NormalItem normal) {
      Log.d(TAG, String.format("onNormalItemFound: \n\t\t[ID]\t'%s'\n\t\t[Is Batch]\t'%s'\n\t\t[Name]\t'%s'\n\t\t[Code]\t'%s'\n\t\t[Type]\t'%s'", normal.getItemId(), normal.isBatch(), normal.getFullName(), normal.getShortName(), normal.getItemType().toString()));

      ProductPrice prices = itemService.findById(normal.getItemId());
      ItemSummary summary = stockService.findByItemAndOutlet(normal.getItemId(), getSession().getContact().getId(), false, true);
      Map<String, String> values = new HashMap<>();
      values.put("Total Quantity", NumberFormatter.format(summary.getOnHandQuantity()));
      values.put("Sales Price", NumberFormatter.format(prices.getDefaultPrice()));
      if (!TextUtils.isEmpty(prices.getComment())) {
        values.put("UOM", prices.getComment());
      }
      // Normal items allow quantity entry; the flag stays set in the shared builder until a serial
      // item turns it off.
      lineItemForm.setTrackingValues(values);
      lineItemForm.setQuantityEditable(true);
      // The dialog gets a config built from the builder's current state together with the item
      // itself.
      ItemConfigDialog dialog = ItemConfigDialog.newInstance(lineItemForm.build(), normal);
      dialog.show(getSupportFragmentManager(), null);
    }

    @Override
    public void handlePostpack(PostpackItem postpack) {
      Log.d(TAG, String.format("onPostPackItemFound: \n\t\t[ID]\t'%s'\n\t\t[Name]\t'%s'\n\t\t[Code]\t'%s'\n\t\t[Type]\t'%s'", postpack.getItemId(), postpack.getFullName(), postpack.getShortName(), postpack.getItemType().toString()));
      ProductPrice prices = itemService.findById(postpack.getItemId());
      ItemSummary summary = stockService.findByItemAndOutlet(postpack.getItemId(), getSession().getContact().getId(), false, true);
      Map<String, String> values = new HashMap<>();
      values.put("Total Quantity", NumberFormatter.format(summary.getOnHandQuantity()));
      values.put("Sales Price", NumberFormatter.format(prices.getDefaultPrice()));
      if (!TextUtils.isEmpty(prices.getComment())) {
        values.put("UOM", prices.getComment());
      }
    }

    @Override
    public void handlePrepack(PrepackItem prepack) {
      Log.d(TAG, String.format("onPrePackItemFound: \n\t\t[ID]\t'%s'\n\t\t[Name]\t'%s'\n\t\t[Code]\t'%s'\n\t\t[Type]\t'%s'", prepack.getItemId(), prepack.getFullName(), prepack.getShortName(), prepack.getItemType().toString()));
      ProductPrice prices = itemService.findById(prepack.getItemId());
      ItemSummary summary = stockService.findByItemAndOutlet(prepack.getItemId(), getSession().getContact().getId(), false, true);
      Map<String, String> values = new HashMap<>();
      values.put("Total Quantity", NumberFormatter.format(summary.getOnHandQuantity()));
      values.put("Sales Price", NumberFormatter.format(prices.getDefaultPrice()));
      if (!TextUtils.isEmpty(prices.getComment())) {
        values.put("UOM", prices.getComment());
      }
    }

    @Override
    public void handleSerial(SerialItem serial) {
      Log.d(TAG, String.format("onSerialItemFound: \n\t\t[ID]\t'%s'\n\t\t[Name]\t'%s'\n\t\t[Code]\t'%s'\n\t\t[Type]\t'%s'", serial.getItemId(), serial.getFullName(), serial.getShortName(), serial.getItemType().toString()));
      ProductPrice prices = itemService.findById(serial.getItemId());
      ItemSummary summary = stockService.findByItemAndOutlet(serial.getItemId(), getSession().getContact().getId(), false, true);
      Map<String, String> values = new HashMap<>();
      values.put("Total Quantity", NumberFormatter.format(summary.getOnHandQuantity()));
      values.put("Sales Price", NumberFormatter.format(prices.getDefaultPrice()));
      if (!TextUtils.isEmpty(prices.getComment())) {
        values.put("UOM", prices.getComment());
      }
      // Quantity editing stays off in the shared builder after this, until a normal item turns it
      // back on.
      lineItemForm.setTrackingValues(values);
      lineItemForm.setQuantityEditable(false);
      ItemConfigDialog dialog = ItemConfigDialog.newInstance(lineItemForm.build(), serial);
      dialog.show(getSupportFragmentManager(), null);
    }

    @Override
    public void handleOther(Item item) {
      // Items of any kind without their own handler are only logged.
      Log.d(TAG, String.format("onUnrecognizedItemFound: \n\t\t[ID]\t'%s'\n\t\t[Name]\t'%s'\n\t\t[Code]\t'%s'\n\t\t[Type]\t'%s'", item.getItemId(), item.getFullName(), item.getShortName(), item.getItemType().toString()));
    }
  };

  /**
   * One builder shared by the normal and serial handlers and kept for the activity's life, so
   * settings carry over between results; it is read only when a result arrives, after all field
   * initializers have run, so its place after itemSearchCallback does not matter.
   */
  private ExplicitItemResolverDialog.ResolverConfig.ResolverConfigBuilder lineItemForm = new ExplicitItemResolverDialog
      .ResolverConfig
      .ResolverConfigBuilder();

  /// Validators
  ExplicitItemResolverDialog.DefaultSerialValidator serialValidator = new ExplicitItemResolverDialog.DefaultSerialValidator();

  /**
   * Held in fields so the pre-resolve check calls the same instances it registers on the dialog;
   * quantityValidator is used only by that check.
   */
  ExplicitItemResolverDialog.DefaultStorageValidator storageValidator = new ExplicitItemResolverDialog.DefaultStorageValidator();

  ExplicitItemResolverDialog.BatchValidator batchValidator = new ExplicitItemResolverDialog.BatchValidator() {
    @Override
    public boolean validateBatch(ExplicitItemResolverDialog explicitItemResolverDialog, BaseItem item, DatedEntry batch) {
      // A batch passes exactly when RecordValidator accepts the chosen entry.
      return RecordValidator.isValid(batch);
    }
  };

  ExplicitItemResolverDialog.DialogValidator costValidator = new ExplicitItemResolverDialog.DialogValidator() {
    @Override
    public boolean validateDialog(ExplicitItemResolverDialog explicitItemResolverDialog) {
      TextInputEditText costInput = explicitItemResolverDialog.getCustomView().findViewById(R.id.vCost);
      // Fails only for a non-null, empty cost text, setting the message first; a null Editable
      // passes.
      if (costInput.getText() != null && TextUtils.isEmpty(costInput.getText().toString())) {
        explicitItemResolverDialog.setErrorMessage("Cost cannot empty");
        return false;
      }
      return true;
    }
  };

  ExplicitItemResolverDialog.QuantityValidator quantityValidator = new ExplicitItemResolverDialog.QuantityValidator() {
    @Override
    public boolean validateQuantity(ExplicitItemResolverDialog explicitItemResolverDialog, double quantity) {
      // Only exactly zero fails; negative or fractional amounts such as -1 or 0.5 pass.
      if (quantity == 0) {
        explicitItemResolverDialog.setErrorMessage("quantity cannot be 0");
        return false;
      }
      return true;
    }
  };

  @Override
  public void onAttachFragment(Fragment fragment) {
    super.onAttachFragment(fragment);
    // Validators and callbacks are set on every attach of an ExplicitItemResolverDialog to this
    // activity, including dialogs shown by other code in it.
    if (fragment instanceof ExplicitItemResolverDialog) {
      ((ExplicitItemResolverDialog) fragment).setSerialValidator(serialValidator);
      ((ExplicitItemResolverDialog) fragment).setStorageValidator(storageValidator);
      ((ExplicitItemResolverDialog) fragment).setBatchValidator(batchValidator);
      ((ExplicitItemResolverDialog) fragment).setDialogValidator(costValidator);
      ((ExplicitItemResolverDialog) fragment).setPreResolveCheck(new ExplicitItemResolverDialog.PreResolveCheck() {
        @Override
        public boolean validatePreResolve(ExplicitItemResolverDialog dialog, BaseItem item, Address address, ItemLabels label, DatedEntry batch, app.item.Item storage, double quantity) {
          // Checks run in the order serial, storage, batch, quantity, cost, and the first failure
          // sets its message and returns false; serial items skip the quantity and cost steps, and
          // non-batch items skip the batch step.
          if (item.getItemType() == StockType.SERIAL && !serialValidator.validateSerial(dialog, item, label)) {
            dialog.setErrorMessage("Serial Number required");
            return false;
          }
          if (!storageValidator.validateStorage(dialog, item, storage)) {
            dialog.setErrorMessage("Storage required");
            return false;
          }
          if (item.isBatch() && !batchValidator.validateBatch(dialog, item, batch)) {
            dialog.setErrorMessage("Batch required");
            return false;
          }
          if (item.getItemType() != StockType.SERIAL && !quantityValidator.validateQuantity(dialog, quantity)) {
            // No message is set here because quantityValidator writes its own.
            return false;
          }
          // Cost is checked only when the custom view is visible: e.g. a normal item with the view
          // shown and an empty cost fails, while the same item with the view hidden passes.
          return item.getItemType() == StockType.SERIAL || dialog.getCustomView().getVisibility() != View.VISIBLE || costValidator.validateDialog(dialog);
        }
      });

      ((ExplicitItemResolverDialog) fragment).setResolveCallback(new ExplicitItemResolverDialog.ResolveCallback() {

        @Override
        public void onResolve(WeightedItemDetails weighted, Bundle data) {
          if (data != null) {
            // getString gives null for a missing key, which String.valueOf turns into the text
            // "null" for the toast.
            String name = String.valueOf(data.getString("ea.ct"));
            Toast.makeText(Test.this, name, Toast.LENGTH_SHORT).show();
          }
        }
      });
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_test);
    // The services need the account loaded by the base onCreate, so they follow super.onCreate.
    itemService = new ItemDao(getSession());
    stockService = new StockRepository(getSession());
    // Binding needs the layout inflated by setContentView and throws if vItemSearchView is absent.
    ButterKnife.bind(this);
    vItemSearchView.setOutletFilter(getSession().getContact());
    vItemSearchView.setFilterIsActiveItem(true);
    // Registering the handler last means itemService and stockService already exist when any
    // result arrives.
    vItemSearchView.setResultCallback(itemSearchCallback);
  }
}
