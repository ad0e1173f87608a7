/*
 * Loads one matrix item by id from the current account's item searcher and lists its variants in
 * an adapter where quantities are entered. Two spinners, filled from the variants' getCity and
 * getZip values, narrow the visible list. On confirm, positive quantities become
 * WeightedItemDetails that go to a SelectionListener together with the shelf code. newInstance
 * stores the shelf code and item id in the arguments, and setLimit must come before onCreateDialog
 * because the limit is handed to the adapter there. The state shared between the spinner listeners
 * and the confirm button is the quantities map, the full variant list and the currently filtered
 * list.
 */
package c.f.f.c.c.matrix.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cache.session.SessionManager;
import app.item.BaseItem;
import com.obtevia.xilnex.minventory.R;
import app.item.StockType;
import app.item.StringIds;
import app.item.WeightedItemDetails;
import app.stock.item.MatrixItem;
import app.stock.item.MatrixVariantItem;
import app.stock.item.RealmItemSearcher;
import app.ui.lookup.MatrixGroupAdapter;
import app.common.DialogHelper2;
import app.common.DialogHelper;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class MatrixGroupItemDialog extends DialogFragment {

    /**
     * Argument keys for the shelf code and the top-level item id written by newInstance.
     */
    private static final String ARG_SHELF_CODE = "sh.ce";
    private static final String ARG_ITEM_ID = "im.id";
    private SelectionListener selectionListener;
    /**
     * Read from the arguments in onCreateDialog and passed back unchanged to onSelectionConfirmed.
     */
    private String shelfCode = null;

    private Spinner xSpinner;
    private TextView xLabel;
    private Spinner ySpinner;
    private TextView yLabel;
    private MatrixGroupAdapter itemAdapter;
    private MatrixItem matrix;
    /**
     * Entered quantities keyed by a variant's line1 value, which is what buildItems matches
     * against; refreshed from the adapter before every refilter.
     */
    private HashMap<String, Double> quantities;
    /**
     * Every non-null variant of the loaded matrix; filteredItems is the subset the adapter
     * currently shows.
     */
    private List<MatrixItemInfo> allItems;
    private List<MatrixItemInfo> filteredItems;
    /**
     * Maximum quantity per item; a value of zero or less disables the check on confirm.
     */
    private double limit;

    /**
     * For each entry with a positive quantity, adds one WeightedItemDetails for every variant
     * whose line1 matches the key ignoring case. For example, {ab12=3.0, CD34=0.0} with a variant
     * AB12 gives one entry weighing 3.0. Null and non-positive entries are skipped, and output
     * order follows HashMap iteration.
     */
    private List<WeightedItemDetails> buildItems(String shelfCode, MatrixItem matrix, HashMap<String, Double> quantities){
        
        List<WeightedItemDetails> temp = new ArrayList<>();

        if(quantities != null && matrix != null) {
            for (Map.Entry<String, Double> entry : quantities.entrySet()) {
                if (entry != null && entry.getKey() != null && entry.getValue() != null && entry.getValue() > 0) {
                    for (MatrixVariantItem variantItem : matrix.getVariants()) {
                        if (variantItem != null && variantItem.getLine1() != null && !TextUtils.isEmpty(variantItem.getLine1())) {
                            if (variantItem.getLine1().equalsIgnoreCase(entry.getKey())) {
                                temp.add(new WeightedItemDetails(matrix, null, variantItem , null , null, entry.getValue()));
                            }
                        }
                    }
                }
            }
        }
        return temp;
    }

    /**
     * An empty value or ALL means no filter on that axis. With both filters an item must match
     * both, ignoring case, and with one filter only that one applies. Items whose value on a
     * filtered axis is empty are dropped. For example, x=Red and y=ALL keeps every item whose x is
     * red in any case. With no filter the input list itself is returned, not a copy; a null input
     * becomes an empty list.
     */
    private List<MatrixItemInfo> filterItems(String x, String y, List<MatrixItemInfo> items){

        if (items == null){
            items = new ArrayList<>();
        }
        List<MatrixItemInfo> temp = new ArrayList<>();

        if(TextUtils.isEmpty(x) || "ALL".equals(x)) x = null;
        if(TextUtils.isEmpty(y) || "ALL".equals(y)) y = null;

        if(x != null && y != null){
            for(MatrixItemInfo item : items){
                if (item != null && !TextUtils.isEmpty(item.getXValue())) {
                    if (x.equalsIgnoreCase(item.getXValue())) {
                        if (!TextUtils.isEmpty(item.getYValue())) {
                            if (y.equalsIgnoreCase(item.getYValue())) {
                                temp.add(item);
                            }
                        }
                    }
                }
            }
        }else{
            if(x != null) {
                for (MatrixItemInfo item : items) {
                    if (item != null && !TextUtils.isEmpty(item.getXValue())) {
                        if (x.equalsIgnoreCase(item.getXValue())) {
                            temp.add(item);
                        }
                    }
                }
            } else if(y != null) {
                for (MatrixItemInfo item : items) {
                    if (item != null && !TextUtils.isEmpty(item.getYValue())) {
                        if (y.equalsIgnoreCase(item.getYValue())) {
                            temp.add(item);
                        }
                    }
                }
            } else {
                return items;
            }
        }
        return temp;
    }

    /**
     * One row per variant: the item id, the line1 value held as barcode, and the city and zip
     * values used as the X and Y filter values. Its constructor is private, so only the enclosing
     * dialog creates rows.
     */
    public class MatrixItemInfo{
        private long itemId;
        private String barcode;
        private String xValue;
        private String yValue;

        private MatrixItemInfo(long itemId, String barcode, String xValue, String yValue){
            this.itemId = itemId;
            this.barcode = barcode;
            this.xValue = xValue;
            this.yValue = yValue;
        }

        public String getBarcode(){return this.barcode;}
        public String getXValue(){return this.xValue;}
        public String getYValue(){return this.yValue;}

        @NonNull
        @Override
        public String toString() {
            return "MatrixItemInfo{" + "itemId='" + itemId + "', \n" + "barcode='" + barcode + "', \n" + "x='" + xValue + "', \n" + "y='" + yValue + '}';
        }
    }

    /**
     * Without a listener here, one comes from onAttach if the host implements SelectionListener,
     * or from setSelectionListener.
     */
    public static MatrixGroupItemDialog newInstance(String accountCode, long topLevelItemId){
        return newInstance(accountCode, topLevelItemId,null);
    }

    /**
     * The account code is stored as the shelf code argument.
     */
    public static MatrixGroupItemDialog newInstance(String accountCode, long topLevelItemId, SelectionListener selectionListener){

        final MatrixGroupItemDialog dialog = new MatrixGroupItemDialog();
        // Supply account code and level one matrix details
        final Bundle args = new Bundle();
        args.putString(ARG_SHELF_CODE, accountCode);
        args.putLong(ARG_ITEM_ID, topLevelItemId);
        dialog.setArguments(args);
        // The listener is kept only in a field, not in the arguments.
        dialog.setSelectionListener(selectionListener);
        return dialog;
    }

    /**
     * Builds the distinct city and zip values in first-seen order, with ALL inserted at index 0.
     * For example, cities Red, Blue, Red give ALL, Red, Blue. The duplicate check is exact and
     * case-sensitive, so Red and red would both appear. With a null matrix both spinners hold only
     * ALL.
     */
    private void setupSpinners(MatrixItem matrixItem){

        xLabel.setText(getString(StringIds.matrixGroupItem_selection_dialog_matrix_x));
        yLabel.setText(getString(StringIds.matrixGroupItem_selection_dialog_matrix_y));

        List<String> xSpinnerList = new ArrayList<>();
        List<String> ySpinnerList = new ArrayList<>();

        if (matrixItem != null){
            for(MatrixVariantItem variantItem : matrixItem.getVariants()){
                if (variantItem != null && !TextUtils.isEmpty(variantItem.getCity())) {
                    boolean repeat = false;
                    for (String x : xSpinnerList) {
                        if (!TextUtils.isEmpty(x) && x.equals(variantItem.getCity())) {
                            repeat = true;
                        }
                    }
                    if (!repeat) {
                        xSpinnerList.add(variantItem.getCity());
                    }
                }
            }
            for(MatrixVariantItem variantItem : matrixItem.getVariants()){
                if (variantItem != null && !TextUtils.isEmpty(variantItem.getZip())) {
                    boolean repeat = false;
                    for (String y : ySpinnerList) {
                        if (!TextUtils.isEmpty(y) && y.equals(variantItem.getZip())) {
                            repeat = true;
                        }
                    }
                    if (!repeat) {
                        ySpinnerList.add(variantItem.getZip());
                    }
                }
            }
        }

        // Index 0 is always ALL, which both the listeners and filterItems read as no filter.
        xSpinnerList.add(0,"ALL");
        ySpinnerList.add(0,"ALL");

        ArrayAdapter xAdapter = new ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, xSpinnerList);
        xSpinner.setAdapter(xAdapter);
        xSpinner.setSelection(0);
        xSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Takes the adapter's current quantity map and passes it back with the new list,
                // so values already entered are handed on to the refiltered data.
                quantities = itemAdapter.getQuantities();

                // The Y filter comes from the other spinner's current selection, so a change on
                // either spinner applies both axes.
                String yFilter = null;
                String xFilter = null;
                if (ySpinner.getSelectedItem() != null && !TextUtils.isEmpty(ySpinner.getSelectedItem().toString())){
                    if(!ySpinner.getSelectedItem().toString().equals("ALL")){
                        yFilter = ySpinner.getSelectedItem().toString();
                    }
                }
                // At position 0 (ALL) xFilter stays null, so only the Y selection filters the
                // list.
                if (position != 0){
                    if(xSpinner.getSelectedItem() != null && !TextUtils.isEmpty(xSpinner.getSelectedItem().toString())){
                        if(!xSpinner.getSelectedItem().toString().equals("ALL")){
                            xFilter = xSpinner.getSelectedItem().toString();
                        }
                    }
                    filteredItems = filterItems(xFilter, yFilter, allItems);
                    itemAdapter.setData(quantities, filteredItems);
                } else {
                    filteredItems = filterItems(xFilter, yFilter, allItems);
                    itemAdapter.setData(quantities, filteredItems);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        ArrayAdapter yAdapter = new ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, ySpinnerList);
        ySpinner.setAdapter(yAdapter);
        ySpinner.setSelection(0);
        ySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Mirrors the X listener: takes the quantities from the adapter, reads the X
                // filter from the other spinner, and leaves Y unfiltered at position 0.
                quantities = itemAdapter.getQuantities();

                String xFilter = null;
                String yFilter = null;
                if (xSpinner.getSelectedItem() != null && !TextUtils.isEmpty(xSpinner.getSelectedItem().toString())){
                    if(!xSpinner.getSelectedItem().toString().equals("ALL")){
                        xFilter = xSpinner.getSelectedItem().toString();
                    }
                }
                if (position != 0){
                    if(ySpinner.getSelectedItem() != null && !TextUtils.isEmpty(ySpinner.getSelectedItem().toString())){
                        if(!ySpinner.getSelectedItem().toString().equals("ALL")){
                            yFilter = ySpinner.getSelectedItem().toString();
                        }
                    }
                    filteredItems = filterItems(xFilter, yFilter, allItems);
                    itemAdapter.setData(quantities, filteredItems);
                } else {
                    filteredItems = filterItems(xFilter, yFilter, allItems);
                    itemAdapter.setData(quantities, filteredItems);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that implements SelectionListener replaces any listener set earlier through
        // newInstance or setSelectionListener.
        if (context instanceof SelectionListener) {
            selectionListener = (SelectionListener) context;
        }
    }

    /**
     * Used by newInstance; a host implementing SelectionListener overrides this value when the
     * dialog attaches.
     */
    public void setSelectionListener(SelectionListener selectionListener){
        this.selectionListener = selectionListener;
    }

    /**
     * Must be called before the dialog is created, because onCreateDialog reads the limit once for
     * the adapter.
     */
    public void setLimit(double limit){
        this.limit = limit;
    }

    @Override
    public void onDetach() {
        // Cleared on detach; the cancel handler checks for null before calling it.
        selectionListener = null;
        super.onDetach();
    }

    @NotNull
    @Override
    @SuppressLint("InflateParams")
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Build dialog
        final View dialogView = getActivity().getLayoutInflater().inflate(R.layout.dialog_matrix_group_item_selection,null);

        xLabel = dialogView.findViewById(R.id.vSpinnerMatrixGroupXName);
        xSpinner = dialogView.findViewById(R.id.vSpinnerMatrixGroupX);
        yLabel = dialogView.findViewById(R.id.vSpinnerMatrixGroupYName);
        ySpinner = dialogView.findViewById(R.id.vSpinnerMatrixGroupY);
        RecyclerView itemRecycler = dialogView.findViewById(R.id.vRecyclerView);
        shelfCode = null;
        // Get the current account's realm instance and build a searcher on it
        final RealmItemSearcher searcher = new RealmItemSearcher(Objects.requireNonNull(SessionManager.getInstance().getCurrentAccount()));
        searcher.setListener(SessionManager.getInstance().getCurrentAccount().getContact());
        searcher.setRefreshing(true);
        // State is reset on each creation, so a recreated dialog reloads the matrix and starts
        // with empty quantities.
        matrix = null;
        quantities = new HashMap<>();
        allItems = new ArrayList<>();
        filteredItems = new ArrayList<>();
        // Stays 0 when there are no arguments, which skips the lookup and leaves an empty list
        // with ALL-only spinners.
        long itemId = 0;

        if (getArguments() != null){
            shelfCode = getArguments().getString(ARG_SHELF_CODE);
            itemId = getArguments().getLong(ARG_ITEM_ID);
        }

        // The adapter starts with the same quantities map instance held here.
        itemAdapter = new MatrixGroupAdapter(requireContext(), quantities, null);

        itemAdapter.setMaxQuantity(limit);

        itemRecycler.addItemDecoration(new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL));
        itemRecycler.setLayoutManager(new LinearLayoutManager(requireContext()));
        itemRecycler.setHasFixedSize(true);
        itemRecycler.setAdapter(itemAdapter);

        // Ids of zero or less skip the lookup.
        if (itemId > 0) {
            BaseItem item = searcher.getItemById(itemId);
            // Only an item that is a MatrixItem of type MATRIX has its variants listed; any other
            // result leaves allItems empty.
            if (item != null && StockType.MATRIX == item.getItemType() && item instanceof MatrixItem) {
                matrix = (MatrixItem) item;
                if(matrix.getVariants().size() > 0){
                    for(MatrixVariantItem variantItem : matrix.getVariants()){
                        if (variantItem != null) {
                            // The line1 value stored as barcode is also the key buildItems matches
                            // quantities against, and city and zip are the values offered in the
                            // spinners.
                            MatrixItemInfo itemInfo = new MatrixItemInfo(variantItem.getItemId(), variantItem.getLine1(), variantItem.getCity(), variantItem.getZip());
                            allItems.add(itemInfo);
                        }
                    }
                }
            }
            // filteredItems points at the same list as allItems until a spinner changes it.
            filteredItems = allItems;
        }

        // Must follow the matrix lookup, because the spinner values come from the matrix variants.
        setupSpinners(matrix);
        itemAdapter.setData(quantities, filteredItems);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(StringIds.matrixGroupItem_selection_dialog_matrix_module));
        builder.setView(dialogView);
        // The dialog can only be closed through its buttons.
        builder.setCancelable(false);
        // No listener here; the real handler is attached in onShow, so a failed limit check can
        // keep the dialog open instead of closing it automatically.
        builder.setPositiveButton(StringIds.general_confirm, null);
        builder.setNegativeButton(StringIds.general_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Does nothing if no listener was supplied or found on the host.
                if (selectionListener != null) {
                    selectionListener.onSelectionCancelled();
                }
            }
        });
        final AlertDialog dialog = builder.create();

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {

                // The button is looked up here because the AlertDialog's buttons exist only once
                // it is shown.
                final Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                positiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Build item list from the current quantities
                        if(matrix != null  && allItems != null) {
                            // Uses the full quantities map, so variants hidden by the current
                            // filter are still included.
                            final List<WeightedItemDetails> items = buildItems(shelfCode, matrix, quantities);
                            if (items.size() > 0) {
                                for (WeightedItemDetails item : items){
                                    // With limit 10 and a weight of 12, a message citing 10 is
                                    // shown, nothing is sent and the dialog stays open. The cast
                                    // truncates, so a limit of 10.5 is shown as 10.
                                    if (limit > 0 && item.getWeight() > limit) {
                                        DialogHelper.createDialog(requireContext(),
                                                null,
                                                MatrixGroupItemDialog.this.getString(StringIds.com_obtevia_xilnex_item_qtyExceedLimit, String.valueOf((int) limit)),
                                                true,
                                                MatrixGroupItemDialog.this.getString(StringIds.general_dismiss),
                                                null).show();
                                        return;
                                    }
                                }
                                // Called only when at least one item has a positive quantity;
                                // otherwise the dialog just dismisses without a callback.
                                selectionListener.onSelectionConfirmed(items, shelfCode);
                            }
                        }
                        // Dismisses even when no matrix was loaded.
                        MatrixGroupItemDialog.this.dismiss();
                    }
                });
            }
        });
        DialogHelper2.hideKeyboard(getActivity());
        return dialog;
    }

    /**
     * The shelf code given to newInstance comes back as accountCode; onSelectionCancelled is
     * called only from the cancel button.
     */
    public interface SelectionListener {
        void onSelectionConfirmed(List<WeightedItemDetails> items, String accountCode);
        void onSelectionCancelled();
    }
}
