package app.stock.filter;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resource.StockResources;
import app.resource.StockViewIds;
import app.resource.StringResources;
import app.stock.adapter.FilterSelectionAdapter;
import com.base.util.DialogHelper;

import java.util.ArrayList;

/**
 * Dialog that lets the user pick one or more entries and reports them to a FilterListener; the
 * filter option chosen at creation decides which callback receives the selection.
 */
public class QuickFilterDialog extends DialogFragment implements SearchView.OnQueryTextListener {

    private static final String FILTER_OPTN_BY = "arg.fr.by";
    private ArrayList<String> selectedKeys;
    private ArrayList<String> selectedValues;
    private FilterListener listener;
    private FilterSelectionAdapter adapter;
    private int filterOption;

    /**
     * The keys and values lists travel in the arguments bundle so they survive re-creation of the
     * fragment; filterOption 0 means the selection is reported as keys, any other value as values.
     */
    public static QuickFilterDialog newInstance(ArrayList<String> keys, ArrayList<String> values, int filterOption){

        QuickFilterDialog filterDialog = new QuickFilterDialog();
        Bundle args = new Bundle();
        args.putStringArrayList("arg.fr.sk.te", keys);
        args.putStringArrayList("arg.fr.sd.sk.te", values);
        args.putInt(FILTER_OPTN_BY, filterOption);
        filterDialog.O2(args);

        return filterDialog;
    }

    @Override
    public void I1(Bundle savedInstanceState) {

        super.I1(savedInstanceState);

        // Without arguments both lists start empty and filterOption keeps its default of 0, so the
        // dialog behaves as a key filter with nothing to choose.
        if(this.Q0() != null) {
            selectedKeys = this.Q0().getStringArrayList("arg.fr.sk.te");
            selectedValues = this.Q0().getStringArrayList("arg.fr.sd.sk.te");
            filterOption = this.Q0().getInt(FILTER_OPTN_BY);
        } else {
            selectedKeys = new ArrayList();
            selectedValues = new ArrayList();
        }
    }

    @Override
    public Dialog j3(Bundle savedInstanceState) {

        // Inflated with a null parent because the view is handed to the AlertDialog builder below,
        // which attaches it.
        final View view = H2().getLayoutInflater().inflate(StockResources.com_obtevia_xilnex_module_stock_dialog_quick_item_filter, null);

        RecyclerView recyclerView = (RecyclerView) view.findViewById(StockViewIds.vRecyclerView);
        SearchView searchInput = (SearchView) view.findViewById(StockViewIds.vSearchView);
        searchInput.setOnQueryTextListener(this);
        // Option 0 filters by keys, which has no search input
        if(filterOption == 0){
            searchInput.setVisibility(View.GONE);
        }

        adapter = new FilterSelectionAdapter();
        recyclerView.h(new DividerItemDecoration(I2(), LinearLayoutManager.VERTICAL));
        recyclerView.setLayoutManager(new LinearLayoutManager(I2()));
        recyclerView.setAdapter(adapter);

        //Load the values
        adapter.updateData(selectedKeys, selectedValues);

        // The dialog is not cancelable, so it closes only through its own buttons.
        AlertDialog.Builder builder = new AlertDialog.Builder(I2());
        builder.u(StringResources.com_obtevia_xilnex_module_stock_filter_stockType);
        builder.w(view);
        builder.d(false);
        // The positive button gets a null listener here and is wired in the show listener instead,
        // so a click with no selection can keep the dialog open; the default listener would always
        // dismiss it.
        builder.r(l1(StringResources.general_apply), null);
        builder.k(l1(StringResources.general_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                e3();
            }
        });
        final AlertDialog dialog = builder.a();

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {

                // The button exists only once the dialog is shown, which is why it is looked up
                // here rather than after create.
                Button b = dialog.e(DialogInterface.BUTTON_POSITIVE);
                b.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        ArrayList<String> selected = adapter.getSelectedValues();
                        // An empty selection shows an alert and leaves the dialog open; the
                        // listener is not called.
                        if(selected.size() == 0){
                            DialogHelper.buildAlert(
                                    I2(), null,
                                    l1(StringResources.com_obtevia_xilnex_module_stock_filter_noValueSelected),
                                    true,
                                    l1(StringResources.general_dismiss),
                                    null).show();
                            return;
                        }

                        // The listener must be set before the user applies a selection, otherwise
                        // this call fails with a null listener.
                        if(filterOption == 0){
                            listener.onFilterByKeys(selected);
                        } else {
                            listener.onFilterByValues(selected);
                        }

                        e3();
                    }
                });
            }
        });

        return dialog;
    }

    public void setListener(FilterListener listener) {
        this.listener = listener;
    }

    /**
     * Filters the list on every change to the query text; returning false leaves the SearchView's
     * default handling in place.
     */
    @Override
    public boolean j0(String s) {
        adapter.getFilter().filter(s);
        return false;
    }

    /**
     * Submitting the query does nothing extra, since the list is already filtered as the text
     * changes.
     */
    @Override
    public boolean z0(String s) {
        return false;
    }

    public interface FilterListener {

        void onFilterByValues(ArrayList<String> values);

        void onFilterByKeys(ArrayList<String> keys);
    }
}
