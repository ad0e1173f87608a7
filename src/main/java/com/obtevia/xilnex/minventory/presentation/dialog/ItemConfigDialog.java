/*
 * Creates an item-resolver dialog whose arguments carry a base item plus optional address, label,
 * dated-entry, item and weight details. It also supplies the custom view and result extras that
 * the base dialog asks for. newInstance sorts the given item into those optional roles by the
 * interfaces it implements. newInstanceWithArgs then copies each accepted detail into a simple
 * parcelable under its own argument key. The custom view holds a cost field that is disabled for
 * serial stock, and its text is returned as an extra.
 */
package com.obtevia.xilnex.minventory.presentation.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.obtevia.xilnex.minventory.R;

import app.item.Address;
import app.item.AddressValidator;
import app.item.BaseItem;
import app.item.BaseItemParcel;
import app.item.DatedEntry;
import app.item.Item;
import app.item.ItemLabels;
import app.item.ItemValidator;
import app.item.ItemValidator2;
import app.item.RecordValidator;
import app.item.SimpleAddress;
import app.item.SimpleDatedEntry;
import app.item.SimpleItem;
import app.item.SimpleItemLabels;
import app.item.StockType;
import app.item.Weighted;
import app.itemresolver.ExplicitItemResolverDialog;

public class ItemConfigDialog extends ExplicitItemResolverDialog {

    /**
     * Each role receives the item itself when the item implements that interface, and null
     * otherwise. For example, an item implementing Address and Weighted fills the matrix and
     * weight slots and leaves the other three null.
     */
    public static ItemConfigDialog newInstance(ExplicitItemResolverDialog.ResolverConfig dialogConfig, BaseItem item) {
        return newInstanceWithArgs(
                dialogConfig,
                item,
                item instanceof Address ? (Address) item : null,
                item instanceof ItemLabels ? (ItemLabels) item : null,
                item instanceof DatedEntry ? (DatedEntry) item : null,
                item instanceof Item ? (Item) item : null,
                item instanceof Weighted ? (Weighted) item : null);
    }

    /**
     * Builds the dialog arguments, adding the extra item details that are present and valid.
     */
    public static ItemConfigDialog newInstanceWithArgs(ExplicitItemResolverDialog.ResolverConfig dialogConfig,
                                                       BaseItem item, Address matrix, ItemLabels serial, DatedEntry batch, Item storage, Weighted itemWithWeight) {
        // The config and base item are always stored. The remaining details are added only when
        // present and accepted, so any of the later keys may be missing from the bundle.
        Bundle args = new Bundle();
        args.putParcelable("args.cfg", dialogConfig);
        args.putParcelable("args.im", new BaseItemParcel(item));

        if (AddressValidator.isValid(matrix)) {
            // Only the line1, city and zip values are copied into the stored address.
            args.putParcelable("args.mx", new SimpleAddress(matrix.getLine1(), matrix.getCity(), matrix.getZip()));
        }

        if (ItemValidator2.hasName(serial)) {
            args.putParcelable("args.sl", new SimpleItemLabels(serial.getName(), serial.getCode()));
        }

        if (RecordValidator.isValid(batch)) {
            args.putParcelable("args.bh", new SimpleDatedEntry(batch.getLabel(), batch.getDate2(), batch.getTag()));
        }

        if (ItemValidator.isValid(storage)) {
            args.putParcelable("args.se", new SimpleItem(storage.getId2(), storage.getTitle(), storage.getCode2()));
        }

        // Unlike the other details, the weight has no validator: any non-null holder adds its
        // value under "args.qty".
        if (itemWithWeight != null) {
            args.putDouble("args.qty", itemWithWeight.getWeight());
        }

        ItemConfigDialog dialog = new ItemConfigDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected View createCustomView(StockType targetType) {
        View root = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_custom_view_test, null);

        // the cost field is disabled for serial items
        if (targetType == StockType.SERIAL) {
            root.findViewById(R.id.vCostContainer).setEnabled(false);
        }
        return root;
    }

    /**
     * Returns the cost entered in the custom view as a result extra.
     */
    @Override
    protected Bundle createResultExtras(View customView) {
        // The cost is returned as the raw typed text under "ea.ct", without parsing.
        TextInputEditText vCost = customView.findViewById(R.id.vCost);
        Bundle extras = new Bundle();
        extras.putString("ea.ct", vCost.getText().toString());
        return extras;
    }
}
