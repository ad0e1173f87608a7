/*
 * Shows a dialog that lets the user pick entries from a list and hands the picks to a
 * FilterListener. newInstance packs the keys, values and filter option into arguments, onCreate
 * reads them back, and onCreateDialog fills a FilterSelectionAdapter with them and wires the
 * search box to the adapter's filter. The Apply button refuses an empty selection; otherwise it
 * reports to onFilterByKeys when the option is 0 or to onFilterByValues for any other option, then
 * dismisses.
 */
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

import com.obtevia.xilnex.minventory.R;
import app.resource.StringResources;
import app.stock.adapter.FilterSelectionAdapter;
import app.common.DialogHelper;

import java.util.ArrayList;

public class QuickFilterDialog extends DialogFragment implements SearchView.OnQueryTextListener {

    private static final String FILTER_OPTN_BY = "arg.fr.by";
    private ArrayList<String> selectedKeys;
    private ArrayList<String> selectedValues;
    private FilterListener listener;
    private FilterSelectionAdapter adapter;
    private int filterOption;

    /**
     * Passing the data through arguments lets the fragment get it back after the system recreates
     * it; each list is read in onCreate under the same key it is stored with here.
     */
    public static QuickFilterDialog newInstance(ArrayList<String> keys, ArrayList<String> values, int filterOption){

        QuickFilterDialog filterDialog = new QuickFilterDialog();
        Bundle args = new Bundle();
        args.putStringArrayList("arg.fr.sk.te", keys);
        args.putStringArrayList("arg.fr.sd.sk.te", values);
        args.putInt(FILTER_OPTN_BY, filterOption);
        filterDialog.setArguments(args);

        return filterDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Without arguments both lists start empty and filterOption keeps its default of 0, so the
        // dialog behaves as the keys filter.
        if(this.getArguments() != null) {
            selectedKeys = this.getArguments().getStringArrayList("arg.fr.sk.te");
            selectedValues = this.getArguments().getStringArrayList("arg.fr.sd.sk.te");
            filterOption = this.getArguments().getInt(FILTER_OPTN_BY);
        } else {
            selectedKeys = new ArrayList();
            selectedValues = new ArrayList();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        final View view = requireActivity().getLayoutInflater().inflate(R.layout.com_obtevia_xilnex_module_stock_dialog_quick_item_filter, null);

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.vRecyclerView);
        SearchView searchInput = (SearchView) view.findViewById(R.id.vSearchView);
        searchInput.setOnQueryTextListener(this);
        // Option 0 filters by keys, which has no search input
        if(filterOption == 0){
            searchInput.setVisibility(View.GONE);
        }

        adapter = new FilterSelectionAdapter();
        recyclerView.addItemDecoration(new DividerItemDecoration(requireContext(), LinearLayoutManager.VERTICAL));
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(adapter);

        //Load the values
        adapter.updateData(selectedKeys, selectedValues);

        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setTitle(StringResources.com_obtevia_xilnex_module_stock_filter_stockType);
        builder.setView(view);
        // Back press and outside touches don't close it, so the dialog closes only through Cancel
        // or a successful Apply.
        builder.setCancelable(false);
        // A null listener here keeps the button from dismissing on its own; the real handler is
        // attached in onShow, once the button exists, so an empty selection can leave the dialog
        // open.
        builder.setPositiveButton(getString(StringResources.general_apply), null);
        builder.setNegativeButton(getString(StringResources.general_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dismiss();
            }
        });
        final AlertDialog dialog = builder.create();

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {

                Button b = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                b.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        ArrayList<String> selected = adapter.getSelectedValues();
                        // An empty selection shows a notice and returns before the listener is
                        // called, leaving the dialog open for another choice.
                        if(selected.size() == 0){
                            DialogHelper.createDialog(
                                    requireContext(), null,
                                    getString(StringResources.com_obtevia_xilnex_module_stock_filter_noValueSelected),
                                    true,
                                    getString(StringResources.general_dismiss),
                                    null).show();
                            return;
                        }

                        // The listener is called without a null check, so setListener must be
                        // called before the user can tap Apply with a selection.
                        if(filterOption == 0){
                            listener.onFilterByKeys(selected);
                        } else {
                            listener.onFilterByValues(selected);
                        }

                        dismiss();
                    }
                });
            }
        });

        return dialog;
    }

    public void setListener(FilterListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        // Each keystroke narrows the adapter's list through its Filter; returning false leaves the
        // SearchView's default handling in place.
        adapter.getFilter().filter(s);
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        return false;
    }

    public interface FilterListener {

        void onFilterByValues(ArrayList<String> values);

        void onFilterByKeys(ArrayList<String> keys);
    }
}
