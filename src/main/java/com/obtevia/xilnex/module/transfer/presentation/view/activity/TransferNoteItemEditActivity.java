/*
 * Shows one transfer-note line item, lets the user edit some of its values, and hands the edited
 * or removed item back to the activity that launched it. A caller uses start to pass the note
 * status and the item serialized as a string. onCreate restores both, binds every field, and
 * decides which fields are editable from the stock type, the note status and session access flags,
 * then fills the fields from the item. The options menu lets the user apply, which validates
 * quantity and returns RESULT_OK, or delete, which after confirmation returns RESULT_FIRST_USER
 * with a message. Both paths write field values back into the same transferNoteItem instance
 * through collectItemFromFields before serializing it.
 */
package com.obtevia.xilnex.module.transfer.presentation.view.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.obtevia.xilnex.minventory.R;
import app.ui.strings.StringResources;
import app.item.StockType;
import app.util.DateUtils;
import app.common.DialogHelper;
import app.common.LogTags;
import app.core.util.NumberFormatter;
import app.transfer.model.TransferNote;
import app.transfer.model.TransferNoteItem;
import app.validation.DecimalInputFilter;

import com.google.android.material.textfield.TextInputLayout;
import com.obtevia.widget.SmartTextInputEditText;

/**
 * getSessionData is not defined here, so it comes from the BaseFragmentHostActivity chain; it
 * supplies the access flags and decimal-place settings used in onCreate.
 */
public class TransferNoteItemEditActivity extends BaseFragmentHostActivity {

	/**
	 * Extra key under which the delete path returns its removal message; it is public so the
	 * caller can read the message back with the same key.
	 */
	public static final String resultMessageKey = LogTags.decode("rn.mg.wn.de.im");
	/**
	 * Restored in onCreate and mutated in place by collectItemFromFields, so it serves as both the
	 * input and the returned result.
	 */
	private TransferNoteItem transferNoteItem;
	/**
	 * Read in onCreate to switch to read-only mode, and in onCreateOptionsMenu to decide whether
	 * any actions are offered.
	 */
	private TransferNote.TransferNoteStatus transferNoteStatus;
	private TextInputLayout itemCodeLayout;
	private SmartTextInputEditText itemCodeField;
	private TextInputLayout itemNameLayout;
	private SmartTextInputEditText itemNameField;
	private TextInputLayout qtyLayout;
	private SmartTextInputEditText qtyField;
	private TextInputLayout unitPriceLayout;
	private SmartTextInputEditText unitPriceField;
	private View unitCostView;
	private TextInputLayout unitCostLayout;
	private SmartTextInputEditText unitCostField;
	private TextInputLayout itemRemarkLayout;
	private SmartTextInputEditText itemRemarkField;
	private TextInputLayout itemIdLayout;
	private SmartTextInputEditText itemIdField;
	private TextInputLayout altLookupLayout;
	private SmartTextInputEditText altLookupField;
	private TextInputLayout stockTypeLayout;
	private SmartTextInputEditText stockTypeField;
	private TextInputLayout serialNoLayout;
	private SmartTextInputEditText serialNoField;
	private TextInputLayout altSerialNoLayout;
	private SmartTextInputEditText altSerialNoField;
	private TextInputLayout matrixBarcodeLayout;
	private SmartTextInputEditText matrixBarcodeField;
	private TextInputLayout matrixXLayout;
	private SmartTextInputEditText matrixXField;
	private TextInputLayout matrixYLayout;
	private SmartTextInputEditText matrixYField;
	private TextInputLayout batchNoLayout;
	private SmartTextInputEditText batchNoField;
	private TextInputLayout batchExpiryDateLayout;
	private SmartTextInputEditText batchExpiryDateField;
	private TextInputLayout packingLabelLayout;
	private SmartTextInputEditText packingLabelField;
	private TextInputLayout cartonLayout;
	private SmartTextInputEditText cartonField;

	/**
	 * Writes eight values into transferNoteItem: quantity, unit cost, unit price, serial number,
	 * batch number, remark, carton and packing label. Item code, name, stock type, matrix values
	 * and expiry date stay as deserialized. Blank numeric fields become 0; for example, an empty
	 * carton field sets carton to 0. Serial and batch numbers come from fields that onCreate
	 * always disables, so they return the loaded text.
	 */
	private TransferNoteItem collectItemFromFields() {
		double quantity = (!TextUtils.isEmpty(qtyField.getText().toString()) ? Double.parseDouble(qtyField.getText().toString()) : 0);
		double unitCost = (!TextUtils.isEmpty(unitCostField.getText().toString()) ? Double.parseDouble(unitCostField.getText().toString()) : 0);
		double unitPrice = (!TextUtils.isEmpty(unitPriceField.getText().toString()) ? Double.parseDouble(unitPriceField.getText().toString()) : 0);
		double carton = (!TextUtils.isEmpty(cartonField.getText().toString()) ? Double.parseDouble(cartonField .getText().toString()) : 0);

		this.transferNoteItem.setQuantity(quantity);
		this.transferNoteItem.setUnitCost(unitCost);
		this.transferNoteItem.setUnitPrice(unitPrice);
		this.transferNoteItem.setSerialNumber(serialNoField.getText().toString());
		this.transferNoteItem.setBatchNumber(batchNoField.getText().toString());
		this.transferNoteItem.setRemark(itemRemarkField.getText().toString());
		this.transferNoteItem.setCarton(carton);
		this.transferNoteItem.setPackingLabel(packingLabelField.getText().toString());
		return this.transferNoteItem;
	}


	/**
	 * Blank or spaces-only input sets "Please enter a value", and a parsed value of 0 or less,
	 * such as "0", sets "Must be greater than 0". Otherwise the layout's error display is turned
	 * off. On either error focus moves to the field and false is returned, which keeps the apply
	 * action from finishing.
	 */
	private boolean validateQuantity() {
		boolean success = true;
		View firstErrorView = null;
		if (TextUtils.isEmpty(qtyField.getText().toString().replace(" ", ""))) {
			this.qtyField.setError("Please enter a value");
			firstErrorView = this.qtyField;
		} else if (Double.parseDouble(qtyField.getText().toString()) <= 0) {
			this.qtyField.setError("Must be greater than 0");
			firstErrorView = this.qtyField;
		} else {
			qtyLayout.setErrorEnabled(false);
		}

		if (firstErrorView != null) {
			firstErrorView.requestFocus();
			success = false;
		}

		return success;
	}

	/**
	 * Opens the editor for a result under requestCode. The item travels as its serialize() string
	 * and the status as an enum extra, which onCreate reads back with extras.get and a cast.
	 */
	public static void start(final Activity activity, long transferNoteId, final int requestCode,
							 final TransferNote.TransferNoteStatus transferNoteStatus,
							 TransferNoteItem transferNoteItem) {
		Intent intent = new Intent(activity, TransferNoteItemEditActivity.class);
		intent.putExtra("transferNoteVo.extra.id", transferNoteId);
		intent.putExtra("transferNoteVo.extra.status", transferNoteStatus);
		intent.putExtra("transferNoteItemVo.extra", transferNoteItem.serialize());
		activity.startActivityForResult(intent, requestCode);
	}

	@SuppressLint("SetTextI18n")
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The status and item are read only when the serialized item extra is present. Otherwise
		// transferNoteItem stays null and the check below throws, so every later method can assume
		// a non-null item.
		Bundle extras = getIntent().getExtras();
		if(extras != null && extras.getString("transferNoteItemVo.extra") != null) {
			this.transferNoteStatus = (TransferNote.TransferNoteStatus) extras.get("transferNoteVo.extra.status");
			this.transferNoteItem = TransferNoteItem.deserialize(extras.getString("transferNoteItemVo.extra"));
		}

		if(this.transferNoteItem == null) {
			throw new AssertionError("A valid (non-null) transfer note item object is required to be passed from the caller activity.");
		}

		setContentView(R.layout.com_obtevia_xilnex_module_transfer_activity_transfer_note_item_edit);

		findViewById(R.id.vItemCodeView);
		itemCodeLayout = (TextInputLayout)findViewById(R.id.vItemCodeLayout);
		itemCodeField = (SmartTextInputEditText)findViewById(R.id.vItemCodeField);
		findViewById(R.id.vItemNameView);
		itemNameLayout = (TextInputLayout)findViewById(R.id.vItemNameLayout);
		itemNameField = (SmartTextInputEditText)findViewById(R.id.vItemNameField);
		findViewById(R.id.vQtyView);
		qtyLayout = (TextInputLayout)findViewById(R.id.vQtyLayout);
		qtyField = (SmartTextInputEditText)findViewById(R.id.vQtyField);
		findViewById(R.id.vUnitPriceView);
		unitPriceLayout = (TextInputLayout)findViewById(R.id.vUnitPriceLayout);
		unitPriceField = (SmartTextInputEditText)findViewById(R.id.vUnitPriceField);
		// This is the only container view kept in a field, because it is the one that may be
		// hidden later.
		unitCostView = findViewById(R.id.vUnitCostView);
		unitCostLayout = (TextInputLayout)findViewById(R.id.vUnitCostLayout);
		unitCostField = (SmartTextInputEditText)findViewById(R.id.vUnitCostField);
		findViewById(R.id.vItemRemarkView);
		itemRemarkLayout = (TextInputLayout)findViewById(R.id.vItemRemarkLayout);
		itemRemarkField = (SmartTextInputEditText)findViewById(R.id.vItemRemarkField);
		findViewById(R.id.vItemIdView);
		itemIdLayout = (TextInputLayout)findViewById(R.id.vItemIdLayout);
		itemIdField = (SmartTextInputEditText)findViewById(R.id.vItemIdField);
		findViewById(R.id.vAltLookupView);
		altLookupLayout = (TextInputLayout)findViewById(R.id.vAltLookupLayout);
		altLookupField = (SmartTextInputEditText)findViewById(R.id.vAltLookupField);
		findViewById(R.id.vStockTypeView);
		stockTypeLayout = (TextInputLayout)findViewById(R.id.vStockTypeLayout);
		stockTypeField = (SmartTextInputEditText)findViewById(R.id.vStockTypeField);
		findViewById(R.id.vSerialNoView);
		serialNoLayout = (TextInputLayout)findViewById(R.id.vSerialNoLayout);
		serialNoField = (SmartTextInputEditText)findViewById(R.id.vSerialNoField);
		findViewById(R.id.vAltSerialNoView);
		altSerialNoLayout = (TextInputLayout)findViewById(R.id.vAltSerialNoLayout);
		altSerialNoField = (SmartTextInputEditText)findViewById(R.id.vAltSerialNoField);
		findViewById(R.id.vMatrixBarcodeView);
		matrixBarcodeLayout = (TextInputLayout)findViewById(R.id.vMatrixBarcodeLayout);
		matrixBarcodeField = (SmartTextInputEditText)findViewById(R.id.vMatrixBarcodeField);
		findViewById(R.id.vMatrixXView);
		matrixXLayout = (TextInputLayout)findViewById(R.id.vMatrixXLayout);
		matrixXField = (SmartTextInputEditText)findViewById(R.id.vMatrixXField);
		findViewById(R.id.vMatrixYView);
		matrixYLayout = (TextInputLayout)findViewById(R.id.vMatrixYLayout);
		matrixYField = (SmartTextInputEditText)findViewById(R.id.vMatrixYField);
		findViewById(R.id.vBatchNoView);
		batchNoLayout = (TextInputLayout)findViewById(R.id.vBatchNoLayout);
		batchNoField = (SmartTextInputEditText)findViewById(R.id.vBatchNoField);
		findViewById(R.id.vBatchExpiryDateView);
		batchExpiryDateLayout = (TextInputLayout)findViewById(R.id.vBatchExpiryDateLayout);
		batchExpiryDateField = (SmartTextInputEditText)findViewById(R.id.vBatchExpiryDateField);
		findViewById(R.id.vPackingLabelView);
		packingLabelLayout = (TextInputLayout)findViewById(R.id.vPackingLabelLayout);
		packingLabelField = (SmartTextInputEditText)findViewById(R.id.vPackingLabelField);
		findViewById(R.id.vCartonView);
		cartonLayout = (TextInputLayout)findViewById(R.id.vCartonLayout);
		cartonField = (SmartTextInputEditText)findViewById(R.id.vCartonField);

		// The up arrow is handled by the android.R.id.home branch in onOptionsItemSelected.
		if(getSupportActionBar() != null)
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// Requests that the menu be recreated; onCreateOptionsMenu depends on transferNoteStatus,
		// which is set above.
		invalidateOptionsMenu();

		// hide the cost field unless cost viewing is allowed
		if(!getSessionData().hasAccess("AllowCostView")) {
			// Only the container is hidden. The cost field is still filled below and read by
			// collectItemFromFields, so the cost is returned as whatever text that field holds.
			unitCostView.setVisibility(View.GONE);
		}

		// Both counts come from session custom fields and default to 0. Quantity and carton share
		// qtyDecimalPlace, while cost and price share priceDecimalPlace. The same counts are used
		// to format values into the fields further down, so displayed precision matches input
		// precision.
		int qtyDecimalPlace = getSessionData().getCustomFieldValue("transferNoteQuantityDecimalPoint", 0).intValue();
		int priceDecimalPlace = getSessionData().getCustomFieldValue("transferNotePriceDecimalPoint", 0).intValue();
		qtyField.setFilters(new InputFilter[] {new DecimalInputFilter(null, qtyDecimalPlace)});
		unitCostField.setFilters(new InputFilter[] {new DecimalInputFilter(9, priceDecimalPlace)});
		unitPriceField.setFilters(new InputFilter[] {new DecimalInputFilter(9, priceDecimalPlace)});
		cartonField.setFilters(new InputFilter[] {new DecimalInputFilter(9, qtyDecimalPlace)});

		// Captured before any field is made transparent, so editable fields can be given the
		// normal background again. Reading it after the transparent calls would copy the
		// transparent colour instead.
		Drawable fieldBackground = itemCodeField.getBackground();
		// Default layout: identity and tracking fields are read-only with a transparent
		// background, while quantity, price, cost, remark, packing label and carton are editable.
		// The stock-type and status blocks below only override this.
		itemCodeLayout.setEnabled(false);
		itemCodeField.setEnabled(false);
		itemCodeField.setBackgroundResource(android.R.color.transparent);

		itemNameLayout.setEnabled(false);
		itemNameField.setEnabled(false);
		itemNameField.setBackgroundResource(android.R.color.transparent);

		itemIdLayout.setEnabled(false);
		itemIdField.setEnabled(false);
		itemIdField.setBackgroundResource(android.R.color.transparent);

		altLookupLayout.setEnabled(false);
		altLookupField.setEnabled(false);
		altLookupField.setBackgroundResource(android.R.color.transparent);

		stockTypeLayout.setEnabled(false);
		stockTypeField.setEnabled(false);
		stockTypeField.setBackgroundResource(android.R.color.transparent);

		matrixXLayout.setEnabled(false);
		matrixXField.setEnabled(false);
		matrixXField.setBackgroundResource(android.R.color.transparent);

		matrixYLayout.setEnabled(false);
		matrixYField.setEnabled(false);
		matrixYField.setBackgroundResource(android.R.color.transparent);

		batchExpiryDateLayout.setEnabled(false);
		batchExpiryDateField.setEnabled(false);
		batchExpiryDateField.setBackgroundResource(android.R.color.transparent);

		qtyLayout.setEnabled(true);
		qtyField.setEnabled(true);
		qtyField.setBackground(fieldBackground);

		unitPriceLayout.setEnabled(true);
		unitPriceField.setEnabled(true);
		unitPriceField.setBackground(fieldBackground);

		unitCostLayout.setEnabled(true);
		unitCostField.setEnabled(true);
		unitCostField.setBackground(fieldBackground);

		itemRemarkLayout.setEnabled(true);
		itemRemarkField.setEnabled(true);
		itemRemarkField.setBackground(fieldBackground);

		serialNoLayout.setEnabled(false);
		serialNoField.setEnabled(false);
		serialNoField.setBackgroundResource(android.R.color.transparent);

		altSerialNoLayout.setEnabled(false);
		altSerialNoField.setEnabled(false);
		altSerialNoField.setBackgroundResource(android.R.color.transparent);

		matrixBarcodeLayout.setEnabled(false);
		matrixBarcodeField.setEnabled(false);
		matrixBarcodeField.setBackgroundResource(android.R.color.transparent);

		batchNoLayout.setEnabled(false);
		batchNoField.setEnabled(false);
		batchNoField.setBackgroundResource(android.R.color.transparent);

		batchExpiryDateLayout.setEnabled(false);
		batchExpiryDateField.setEnabled(false);
		batchExpiryDateField.setBackgroundResource(android.R.color.transparent);

		packingLabelLayout.setEnabled(true);
		packingLabelField.setEnabled(true);
		packingLabelField.setBackground(fieldBackground);

		cartonLayout.setEnabled(true);
		cartonField.setEnabled(true);
		cartonField.setBackground(fieldBackground);

		// Serial-stock items lock quantity and open the alternate serial number field for editing.
		if (StockType.SERIAL == transferNoteItem.getStockType()) {
			altSerialNoLayout.setEnabled(true);
			altSerialNoField.setEnabled(true);
			altSerialNoField.setBackground(fieldBackground);

			qtyLayout.setEnabled(false);
			qtyField.setEnabled(false);
			qtyField.setBackgroundResource(android.R.color.transparent);
		}

		// For these six statuses every input is locked, which also overrides the serial-stock case
		// above. onCreateOptionsMenu inflates actions only for OPEN or SAVED, so none of these
		// statuses gets apply or delete.
		if(TransferNote.TransferNoteStatus.CONFIRMED == this.transferNoteStatus
				|| TransferNote.TransferNoteStatus.CANCELLED == this.transferNoteStatus
				|| TransferNote.TransferNoteStatus.COMPLETED == this.transferNoteStatus
				|| TransferNote.TransferNoteStatus.SHIPPED == this.transferNoteStatus
				|| TransferNote.TransferNoteStatus.PARTIALLY_SHIPPED == this.transferNoteStatus
				|| TransferNote.TransferNoteStatus.RECEIVED == this.transferNoteStatus) {
			qtyLayout.setEnabled(false);
			qtyField.setEnabled(false);
			qtyField.setBackgroundResource(android.R.color.transparent);

			unitPriceLayout.setEnabled(false);
			unitPriceField.setEnabled(false);
			unitPriceField.setBackgroundResource(android.R.color.transparent);

			unitCostLayout.setEnabled(false);
			unitCostField.setEnabled(false);
			unitCostField.setBackgroundResource(android.R.color.transparent);

			itemRemarkLayout.setEnabled(false);
			itemRemarkField.setEnabled(false);
			itemRemarkField.setBackgroundResource(android.R.color.transparent);

			serialNoLayout.setEnabled(false);
			serialNoField.setEnabled(false);
			serialNoField.setBackgroundResource(android.R.color.transparent);

			altSerialNoLayout.setEnabled(false);
			altSerialNoField.setEnabled(false);
			altSerialNoField.setBackgroundResource(android.R.color.transparent);

			matrixBarcodeLayout.setEnabled(false);
			matrixBarcodeField.setEnabled(false);
			matrixBarcodeField.setBackgroundResource(android.R.color.transparent);

			batchNoLayout.setEnabled(false);
			batchNoField.setEnabled(false);
			batchNoField.setBackgroundResource(android.R.color.transparent);

			packingLabelLayout.setEnabled(false);
			packingLabelField.setEnabled(false);
			packingLabelField.setBackgroundResource(android.R.color.transparent);

			cartonLayout.setEnabled(false);
			cartonField.setEnabled(false);
			cartonField.setBackgroundResource(android.R.color.transparent);
		} else {
			// Unit price stays editable unless the access flag is false. The true argument is
			// passed as the default.
			if (!getSessionData().getAccessFlag("AllowToEditUnitPriceAtTransferNote", true)) {
				unitPriceLayout.setEnabled(false);
				unitPriceField.setEnabled(false);
				unitPriceField.setBackgroundResource(android.R.color.transparent);
			}
		}

		// Each text field is cleared first and filled only when the item has a non-empty value, so
		// both null and "" show as blank.
		itemCodeField.setText(null);
		if (!TextUtils.isEmpty(transferNoteItem.getItemCode())) {
			itemCodeField.setText(transferNoteItem.getItemCode());
		}

		itemNameField.setText(null);
		if (!TextUtils.isEmpty(transferNoteItem.getItemName())) {
			itemNameField.setText(transferNoteItem.getItemName());
		}

		// Numeric fields are always filled, so a quantity of 0 shows as formatted zero rather than
		// blank.
		qtyField.setText(NumberFormatter.format(transferNoteItem.getQuantity(), qtyDecimalPlace));
		unitCostField.setText(NumberFormatter.format(transferNoteItem.getUnitCost(), priceDecimalPlace));
		unitPriceField.setText(NumberFormatter.format(transferNoteItem.getUnitPrice(), priceDecimalPlace));

		itemRemarkField.setText(null);
		if (!TextUtils.isEmpty(transferNoteItem.getRemark())) {
			itemRemarkField.setText(transferNoteItem.getRemark());
		}

		itemIdField.setText(null);
		// An id of 0 or less leaves the field blank.
		if (transferNoteItem.getItemId() > 0) {
			itemIdField.setText(String.valueOf(transferNoteItem.getItemId()));
		}

		altLookupField.setText(null);
		if (!TextUtils.isEmpty(transferNoteItem.getAltLookup())) {
			altLookupField.setText(transferNoteItem.getAltLookup());
		}

		// Starts with UNKNOWN's text and replaces it only when the item has a stock type, so a
		// null stock type still shows a value.
		stockTypeField.setText(StockType.UNKNOWN.toString());
		if (transferNoteItem.getStockType() != null) {
			stockTypeField.setText(transferNoteItem.getStockType().toString());
		}

		serialNoField.setText(null);
		if (!TextUtils.isEmpty(transferNoteItem.getSerialNumber())) {
			serialNoField.setText(transferNoteItem.getSerialNumber());
		}

		altSerialNoField.setText(null);
		if (!TextUtils.isEmpty(transferNoteItem.getAltSerialNumber())) {
			altSerialNoField.setText(transferNoteItem.getAltSerialNumber());
		}

		matrixBarcodeField.setText(null);
		if (!TextUtils.isEmpty(transferNoteItem.getMatrixBarcode())) {
			matrixBarcodeField.setText(transferNoteItem.getMatrixBarcode());
		}

		matrixXField.setText(null);
		if (!TextUtils.isEmpty(transferNoteItem.getMatrixX())) {
			matrixXField.setText(transferNoteItem.getMatrixX());
		}

		matrixYField.setText(null);
		if (!TextUtils.isEmpty(transferNoteItem.getMatrixY())) {
			matrixYField.setText(transferNoteItem.getMatrixY());
		}

		batchNoField.setText(null);
		if (!TextUtils.isEmpty(transferNoteItem.getBatchNumber())) {
			batchNoField.setText(transferNoteItem.getBatchNumber());
		}

		batchExpiryDateField.setText(null);
		// Only a non-null expiry date is formatted through DateUtils; otherwise the field stays
		// blank.
		if (transferNoteItem.getBatchExpiryDate() != null) {
			batchExpiryDateField.setText(DateUtils.formatDate(transferNoteItem.getBatchExpiryDate()));
		}

		packingLabelField.setText(null);
		if (!TextUtils.isEmpty(transferNoteItem.getPackingLabel())) {
			packingLabelField.setText(transferNoteItem.getPackingLabel());
		}

		// Carton is formatted with the quantity decimal places, matching its input filter.
		cartonField.setText(NumberFormatter.format(transferNoteItem.getCarton(), qtyDecimalPlace));
	}

	/**
	 * Actions appear only when the activity was started for a result (getCallingActivity is
	 * non-null) and the note is OPEN or SAVED. The method returns true in every case, including
	 * when nothing was inflated.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		if(getCallingActivity() != null) {
			if (transferNoteStatus == TransferNote.TransferNoteStatus.OPEN
					|| transferNoteStatus == TransferNote.TransferNoteStatus.SAVED) {
				getMenuInflater().inflate(R.menu.com_obtevia_xilnex_module_transfer_menu_activity_transfer_note_item_edit, menu);
			}
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Finishing without setResult hands the caller the framework's default cancelled result,
		// so edits made here are dropped.
		if (android.R.id.home == item.getItemId()) {
			finish();
			return true;
		}
		else if (R.id.vActionDelete == item.getItemId()) {
			// Without a calling activity the tap is consumed and nothing happens, because there is
			// no one to return the item to.
			if (getCallingActivity() != null) {
				DialogHelper.createDialog(this, null, "Delete item from transfer note cart?", true, getString(StringResources.general_delete),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
												int which) {
								// prepare a shout message
								String shoutMessage;
								// The message pairs the item name with the matrix barcode, the
								// serial number or the item code, depending on stock type. For
								// example, a serial item named Pen with serial S1 gives "Item 'Pen
								// (S1)' removed". Each collectItemFromFields call writes the same
								// field values into the same object, so every call here sees the
								// same item.
								if (StockType.MATRIX == TransferNoteItemEditActivity.this.collectItemFromFields().getStockType()) {
									shoutMessage = "Item '" + TransferNoteItemEditActivity.this.collectItemFromFields().getItemName() + " ("
											+ TransferNoteItemEditActivity.this.collectItemFromFields().getMatrixBarcode() + ")' removed";
								} else if (StockType.SERIAL == TransferNoteItemEditActivity.this.collectItemFromFields().getStockType()) {
									shoutMessage = "Item '" + TransferNoteItemEditActivity.this.collectItemFromFields().getItemName() + " ("
											+ TransferNoteItemEditActivity.this.collectItemFromFields().getSerialNumber() + ")' removed";
								} else {
									shoutMessage = "Item '" + TransferNoteItemEditActivity.this.collectItemFromFields().getItemName() + " ("
											+ TransferNoteItemEditActivity.this.collectItemFromFields().getItemCode() + ")' removed";
								}

								// return the removed item to the caller
								Intent intent = new Intent();
								// The removed item uses the same extra key as start and the apply
								// path.
								intent.putExtra("transferNoteItemVo.extra", TransferNoteItemEditActivity.this.collectItemFromFields().serialize());
								intent.putExtra(resultMessageKey, shoutMessage);
								// The caller tells a removal apart from an edit (RESULT_OK) by this code
								// alone, since both carry the item under the same extra key.
								TransferNoteItemEditActivity.this.setResult(Activity.RESULT_FIRST_USER, intent);
								TransferNoteItemEditActivity.this
										.finish();
							}
						}, getString(StringResources.general_cancel), null)
						.show();
			}
			return true;
		}
		else if (R.id.vActionApply == item.getItemId()) {
			if(getCallingActivity() != null) {
				if (validateQuantity()) {
					Intent intent = new Intent();
					// The caller receives the mutated item under the same key it passed to start,
					// together with RESULT_OK.
					intent.putExtra("transferNoteItemVo.extra", collectItemFromFields().serialize());
					setResult(Activity.RESULT_OK, intent);
					finish();
				}
			}
			return true;
		} else {
			// Any other menu item goes to the superclass handling.
			return super.onOptionsItemSelected(item);
		}
	}
}
