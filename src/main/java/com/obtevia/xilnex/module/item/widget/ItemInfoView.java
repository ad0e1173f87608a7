/*
 * Custom vertical layout that sums up one item in three identifier groups, primary, secondary and
 * batch, each hidden when it has nothing to show. setItem fills the name, code and alternate
 * lookup from any item. It fills the matrix, serial and batch text only for items that implement
 * AddressedItem, ExtendedItemLabels or DatedEntry, and clears that text otherwise. setItem and the
 * two visibility setters each end in updateVisibility, which sets each row container from its text
 * and then derives the groups and a bottom spacer from those results. Callers such as the item
 * search screen can reach the group views directly and hide them after setItem; openItemDetails
 * opens the detail screen for the stored item.
 */
package com.obtevia.xilnex.module.item.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.item.AddressedItem;
import app.item.BaseItem;
import app.item.DatedEntry;
import app.item.ExtendedItemLabels;
import com.obtevia.xilnex.minventory.R;
import lib.common.modules.item.core.details.ItemDetailsLauncher;
import app.util.DateUtils;
import lib.common.util.LineBuilder;

import java.util.Date;

/**
 * 1. item name
 * 2. item code
 * 3. alternate lookup
 * 4. serial number
 * 5. alt-serial number
 * 6. batch number
 * 7. expiry date
 * 8. matrix barcode
 * 9. matrix alt info (city + zip)
 */
public class ItemInfoView extends LinearLayout {

	/**
	 * Group views whose visibility updateVisibility derives from the rows inside them and the show
	 * flags below.
	 */
	private LinearLayout batchIdentifierView;
	private FrameLayout secondaryIdentifierView;
	private LinearLayout primaryIdentifierView;

	private TextView nameView;

	private LinearLayout itemCodeContainer;
	private TextView itemCodeView;
	private LinearLayout alternateLookupContainer;
	private TextView alternateLookupView;

	private LinearLayout matrixInfoContainer;
	private TextView matrixInfoView;

	private LinearLayout serialInfoContainer;

	private LinearLayout serialNumberContainer;
	private TextView serialNumberView;
	private LinearLayout altSerialNumberContainer;
	private TextView altSerialNumberView;

	private LinearLayout batchNumberContainer;
	private TextView batchNumberView;
	private LinearLayout batchExpiryContainer;
	private TextView batchExpiryView;

	/**
	 * Spacer shown only when the name is visible and at least one identifier view below it is
	 * shown.
	 */
	private View bottomMarginView;

	/**
	 * Item last passed to setItem, or null; getItem returns it and openItemDetails reads its id.
	 */
	private BaseItem item;

	/**
	 * Group switches, all true by default. Each one can only hide its group; it never shows a
	 * group whose rows are empty.
	 */
	private boolean showPrimaryIdentifier = true;
	private boolean showSecondaryIdentifier = true;
	private boolean showBatchIdentifier = true;

	public ItemInfoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	private void initViews() {
		setOrientation(VERTICAL);

		LayoutInflater.from(getContext()).inflate(R.layout.widget_item_info_view, this, true);

		nameView = ((TextView) findViewById(R.id.item_info_vItemName));

		primaryIdentifierView = findViewById(R.id.item_info_vPrimaryIdentifier);
		itemCodeContainer = findViewById(R.id.item_info_vItemCodeContainer);
		itemCodeView = ((TextView) findViewById(R.id.item_info_vItemCode));
		alternateLookupContainer = findViewById(R.id.item_info_vAlternateLookupContainer);
		alternateLookupView = ((TextView) findViewById(R.id.item_info_vAlternateLookup));

		secondaryIdentifierView = findViewById(R.id.item_info_vSecondaryIdentifier);
		matrixInfoContainer = findViewById(R.id.item_info_vMatrixInfoContainer);
		matrixInfoView = ((TextView) findViewById(R.id.item_info_vMatrixInfo));

		serialInfoContainer = findViewById(R.id.item_info_vSerialInfoContainer);
		serialNumberContainer = findViewById(R.id.item_info_vSerialNumberContainer);
		serialNumberView = ((TextView) findViewById(R.id.item_info_vSerialNumber));
		altSerialNumberContainer = findViewById(R.id.item_info_vAltSerialNumberContainer);
		altSerialNumberView = ((TextView) findViewById(R.id.item_info_vAltSerialNumber));

		batchIdentifierView = findViewById(R.id.item_info_vBatchIdentifier);
		batchNumberContainer = findViewById(R.id.item_info_vBatchNumberContainer);
		batchNumberView = ((TextView) findViewById(R.id.item_info_vBatchNumber));
		batchExpiryContainer = findViewById(R.id.item_info_vBatchExpiryContainer);
		batchExpiryView = ((TextView) findViewById(R.id.item_info_vBatchExpiry));

		bottomMarginView = findViewById(R.id.item_info_vBottomMarginView);
	}

	/**
	 * Row containers are set first from their text. The group views are then computed from those
	 * results, and the spacer comes last because it reads the groups' final state.
	 */
	private void updateVisibility() {

		itemCodeContainer.setVisibility(itemCodeView.getText().length() != 0 ? VISIBLE : GONE);
		alternateLookupContainer.setVisibility(alternateLookupView.getText().length() != 0 ? VISIBLE : GONE);
		serialNumberContainer.setVisibility(serialNumberView.getText().length() != 0 ? VISIBLE : GONE);
		altSerialNumberContainer.setVisibility(altSerialNumberView.getText().length() != 0 ? VISIBLE : GONE);
		batchNumberContainer.setVisibility(batchNumberView.getText().length() != 0 ? VISIBLE : GONE);
		batchExpiryContainer.setVisibility(batchExpiryView.getText().length() != 0 ? VISIBLE : GONE);
		matrixInfoContainer.setVisibility(matrixInfoView.getText().length() != 0 ? VISIBLE : GONE);

		serialInfoContainer.setVisibility((serialNumberView.getVisibility() == GONE && altSerialNumberView.getVisibility() == GONE) ? GONE : VISIBLE);

		primaryIdentifierView.setVisibility(showPrimaryIdentifier && (itemCodeView.getVisibility() == VISIBLE || alternateLookupView.getVisibility() == VISIBLE) ? VISIBLE : GONE);
		secondaryIdentifierView.setVisibility((showSecondaryIdentifier && (matrixInfoContainer.getVisibility() == VISIBLE || serialInfoContainer.getVisibility() == VISIBLE)) ? VISIBLE : GONE);
		// Example: a batch item with an expiry date shows its expiry container, which is enough to
		// show the batch group while showBatchIdentifier is true.
		batchIdentifierView.setVisibility((showBatchIdentifier && (batchNumberView.getVisibility() == VISIBLE || batchExpiryContainer.getVisibility() == VISIBLE)) ? VISIBLE : GONE);

		// The expiry container is counted here too, so an item whose only extra detail is an
		// expiry date still gets the bottom spacing.
		bottomMarginView.setVisibility((nameView.getVisibility() == VISIBLE) && (primaryIdentifierView.getVisibility() == VISIBLE || secondaryIdentifierView.getVisibility() == VISIBLE || batchExpiryContainer.getVisibility() == VISIBLE) ? VISIBLE : GONE);

	}

	public void setItem(@Nullable BaseItem item) {

		// Stored before the null check, so getItem also reports a cleared view.
		this.item = item;

		// Null clears every text field, so updateVisibility hides all text-driven containers; the
		// name view keeps its own visibility.
		if (item == null) {

			/** Reset settings */

			nameView.setText(null);

			itemCodeView.setText(null);
			alternateLookupView.setText(null);

			matrixInfoView.setText(null);

			serialNumberView.setText(null);
			altSerialNumberView.setText(null);

			batchNumberView.setText(null);
			batchExpiryView.setText(null);
		}
		else {

			/** Item name */
			nameView.setText(item.getFullName());

			/** Item code */
			itemCodeView.setText(item.getShortName());

			/** Alternate Lookup */
			alternateLookupView.setText(item.getNote());

			if (item instanceof AddressedItem) {

				/** Matrix Barcode/Address (Line 1) */

				LineBuilder infoBuilder = new LineBuilder(" | ");

				if (!TextUtils.isEmpty(((AddressedItem) item).getLine1())) {
					infoBuilder.append(((AddressedItem) item).getLine1());
				}

				LineBuilder lineBuilder = new LineBuilder(" \u00b7 ");
				if (!TextUtils.isEmpty(((AddressedItem) item).getCity())) {
					lineBuilder.append(((AddressedItem) item).getCity());
				}
				if (!TextUtils.isEmpty(((AddressedItem) item).getZip())) {
					lineBuilder.append(((AddressedItem) item).getZip());
				}

				String info = lineBuilder.toString();

				if (!TextUtils.isEmpty(info)) {
					infoBuilder.append(info);
				}

				/** Matrix Info (City + Zip) */
				matrixInfoView.setText(infoBuilder.toString().trim());

			}
			else {

				// Items that are not addressed get the matrix text cleared, so a previous item's
				// address does not remain.
				matrixInfoView.setText(null);
			}

			/** Serial Number & Alt-Serial Number */
			if (item instanceof ExtendedItemLabels) {
				ExtendedItemLabels extendedItem = (ExtendedItemLabels) item;
				serialNumberView.setText(extendedItem.getName());
				altSerialNumberView.setText(extendedItem.getCode());
			}
			else {
				// Clearing both serial texts keeps values from a previously shown serial item from
				// remaining.
				serialNumberView.setText(null);
				altSerialNumberView.setText(null);

			}

			/** Batch Number & Expiry Date */
			if (item instanceof DatedEntry) {
				DatedEntry batchItem = (DatedEntry) item;
				batchNumberView.setText(batchItem.getLabel());

				Date expiryDate = batchItem.getDate2();
				// A missing expiry date sets null text, which reads as empty, so its container is
				// hidden.
				batchExpiryView.setText(expiryDate != null ? DateUtils.formatDate(expiryDate) : null);

			}
			else {
				batchNumberView.setText(null);
				batchExpiryView.setText(null);
			}
		}

		updateVisibility();
	}

	/**
	 * Re-runs updateVisibility at once, so the switch takes effect on the current item without
	 * calling setItem again.
	 */
	public void setBatchIdentifierVisible(boolean showBatch) {
		this.showBatchIdentifier = showBatch;
		updateVisibility();
	}

	/**
	 * Like the batch setter, this applies the new switch immediately through updateVisibility.
	 */
	public void setSecondaryIdentifierVisible(boolean showSecondary) {
		this.showSecondaryIdentifier = showSecondary;
		updateVisibility();
	}

	/**
	 * The group views are exposed so callers can adjust them, but a later updateVisibility, run by
	 * setItem or the setters, sets them again.
	 */
	public LinearLayout getBatchIdentifierView() {
		return batchIdentifierView;
	}

	public BaseItem getItem() {
		return item;
	}

	public TextView getItemNameView() {
		return nameView;
	}

	public LinearLayout getPrimaryIdentifierView() {
		return primaryIdentifierView;
	}

	public FrameLayout getSecondaryIdentifierView() {
		return secondaryIdentifierView;
	}

	/**
	 * Does nothing until an item has been set; otherwise it opens the details for the stored
	 * item's id.
	 */
	public void openItemDetails() {
		if(item != null) {
			ItemDetailsLauncher.open(getContext(), item.getItemId(), null);
		}
	}

}
