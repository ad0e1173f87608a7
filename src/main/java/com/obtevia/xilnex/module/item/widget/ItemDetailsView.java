/*
 * Custom vertical layout that shows the identifying fields of one item and hides each field that
 * has no text. setItem fills the name, code and alternate lookup from any item. It fills the
 * matrix, serial and batch fields only when the item implements AddressedItem, ExtendedItemLabels
 * or DatedEntry, and clears them otherwise. Every path ends in updateVisibility, which sets each
 * row from its text, then each container from its rows, and finally applies the three show flags.
 * Passing null clears all text, which leaves every text-driven row and container hidden.
 */
package com.obtevia.xilnex.module.item.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.item.AddressedItem;
import app.item.BaseItem;
import app.item.DatedEntry;
import app.item.ExtendedItemLabels;
import com.obtevia.xilnex.minventory.R;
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
public class ItemDetailsView extends LinearLayout {

	private TextView nameView;
	private TextView codeView;
	private TextView alternateLookupView;

	private LinearLayout batchInfoContainer;
	private TextView batchNumberView;
	private TextView batchExpiryView;

	private LinearLayout secondaryIdentifierView;

	private LinearLayout serialInfoContainer;
	private TextView serialNoView;
	private TextView altSerialNoView;

	private LinearLayout matrixInfoContainer;
	private TextView matrixBarcodeView;
	private TextView matrixInfoView;

	/**
	 * Item last passed to setItem, or null; getItem returns it as is.
	 */
	private BaseItem item;

	/**
	 * Flags applied last in updateVisibility; a false flag hides its group even when it has text.
	 * All three start true.
	 */
	private boolean showPrimaryIdentifiers = true;
	private boolean showSecondaryIdentifiers = true;
	private boolean showBatchInfo = true;

	public ItemDetailsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	private void initViews() {
		setOrientation(VERTICAL);

		// Inflating with attachToRoot true adds the layout's children to this view, so the
		// findViewById calls below find them.
		LayoutInflater.from(getContext()).inflate(R.layout.widget_item_details_view, this, true);

		nameView = ((TextView) findViewById(R.id.vItemName));
		codeView = ((TextView) findViewById(R.id.vItemCode));
		alternateLookupView = ((TextView) findViewById(R.id.vItemAlternateLookup));

		batchInfoContainer = findViewById(R.id.vBatchInfoContainer);
		batchNumberView = ((TextView) findViewById(R.id.vBatchNumber));
		batchExpiryView = ((TextView) findViewById(R.id.vBatchExpiry));

		secondaryIdentifierView = findViewById(R.id.vSecondaryIdentifierView);

		serialInfoContainer = findViewById(R.id.vSerialInfoContainer);
		serialNoView = ((TextView) findViewById(R.id.vSerialNo));
		altSerialNoView = ((TextView) findViewById(R.id.vAltSerialNo));

		matrixInfoContainer = findViewById(R.id.vMatrixInfoContainer);
		matrixBarcodeView = ((TextView) findViewById(R.id.vMatrixBarcode));
		matrixInfoView = ((TextView) findViewById(R.id.vMatrixInfo));
	}

	/**
	 * Order matters here. Row visibility must be set before the container checks read it, and the
	 * flags come last so they can only hide a row, never show one without text.
	 */
	private void updateVisibility() {

		codeView.setVisibility(codeView.getText().length() != 0 ? VISIBLE : GONE);
		alternateLookupView.setVisibility(alternateLookupView.getText().length() != 0 ? VISIBLE : GONE);
		batchNumberView.setVisibility(batchNumberView.getText().length() != 0 ? VISIBLE : GONE);
		batchExpiryView.setVisibility(batchExpiryView.getText().length() != 0 ? VISIBLE : GONE);
		serialNoView.setVisibility(serialNoView.getText().length() != 0 ? VISIBLE : GONE);
		altSerialNoView.setVisibility(altSerialNoView.getText().length() != 0 ? VISIBLE : GONE);
		matrixBarcodeView.setVisibility(matrixBarcodeView.getText().length() != 0 ? VISIBLE : GONE);
		matrixInfoView.setVisibility(matrixInfoView.getText().length() != 0 ? VISIBLE : GONE);

		// Example: serial "S1" with an empty alt-serial leaves serialNoView visible and
		// altSerialNoView gone, so serialInfoContainer is visible.
		matrixInfoContainer.setVisibility((matrixBarcodeView.getVisibility() == GONE && matrixInfoView.getVisibility() == GONE) ? GONE : VISIBLE);
		serialInfoContainer.setVisibility((serialNoView.getVisibility() == GONE && altSerialNoView.getVisibility() == GONE) ? GONE : VISIBLE);

		/** Apply global settings */

		codeView.setVisibility(showPrimaryIdentifiers && codeView.getVisibility() == VISIBLE ? VISIBLE : GONE);
		alternateLookupView.setVisibility(showPrimaryIdentifiers && alternateLookupView.getVisibility() == VISIBLE ? VISIBLE : GONE);
		// The secondary group shows when the matrix or serial container is visible and the flag
		// allows it; in the example above it becomes visible.
		secondaryIdentifierView.setVisibility(showSecondaryIdentifiers && (matrixInfoContainer.getVisibility() == VISIBLE || serialInfoContainer.getVisibility() == VISIBLE) ? VISIBLE : GONE);
		// The batch container shows when either the number or the expiry has text, so an expiry
		// date with no batch number is still shown.
		batchInfoContainer.setVisibility(showBatchInfo && (batchNumberView.getVisibility() == VISIBLE || batchExpiryView.getVisibility() == VISIBLE) ? VISIBLE : GONE);
	}

	public void setItem(@Nullable BaseItem item) {

		// Stored before the null check, so getItem also reports a cleared view.
		this.item = item;

		// Null clears every text field, so updateVisibility hides all rows that depend on text.
		if (item == null) {

			/** Reset settings */

			nameView.setText(null);
			codeView.setText(null);
			alternateLookupView.setText(null);

			batchNumberView.setText(null);
			batchExpiryView.setText(null);

			serialNoView.setText(null);
			altSerialNoView.setText(null);

			matrixBarcodeView.setText(null);
			matrixInfoView.setText(null);
		}
		else {

			/** Item name */
			nameView.setText(item.getFullName());

			/** Item code */
			codeView.setText(item.getShortName());

			/** Alternate Lookup */
			alternateLookupView.setText(item.getNote());
			
			// Items that are not addressed get both matrix fields cleared, so values from a
			// previously shown item don't remain.
			if (item instanceof AddressedItem) {
				/** Matrix Barcode/Address (Line 1) */
				matrixBarcodeView.setText(((AddressedItem) item).getLine1());

				// Only a non-empty city or zip is appended to the builder, and the result is
				// trimmed before display.
				LineBuilder lineBuilder = new LineBuilder(" | ");
				if (!TextUtils.isEmpty(((AddressedItem) item).getCity())) {
					lineBuilder.append(((AddressedItem) item).getCity());
				}
				if (!TextUtils.isEmpty(((AddressedItem) item).getZip())) {
					lineBuilder.append(((AddressedItem) item).getZip());
				}

				/** Matrix Info (City + Zip) */
				matrixInfoView.setText(lineBuilder.toString().trim());

			}
			else {
				matrixBarcodeView.setText(null);
				matrixInfoView.setText(null);
			}

			/** Serial Number & Alt-Serial Number */
			if (item instanceof ExtendedItemLabels) {
				ExtendedItemLabels extendedItem = (ExtendedItemLabels) item;
				serialNoView.setText(extendedItem.getName());
				altSerialNoView.setText(extendedItem.getCode());
			}
			else {
				serialNoView.setText(null);
				altSerialNoView.setText(null);
			}

			/** Batch Number & Expiry Date */
			if (item instanceof DatedEntry) {
				DatedEntry batchItem = (DatedEntry) item;
				batchNumberView.setText(batchItem.getLabel());

				Date expiryDate = batchItem.getDate2();
				// A missing expiry date sets null text, which reads as empty, so updateVisibility
				// hides that row.
				batchExpiryView.setText(expiryDate != null ? DateUtils.formatDate(expiryDate) : null);
			}
			else {
				batchNumberView.setText(null);
				batchExpiryView.setText(null);
			}
		}

		updateVisibility();
	}

	public BaseItem getItem() {
		return item;
	}

}
