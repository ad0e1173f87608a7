/*
 * Form for a stock take's description, issuer, remarks and type, bound to the SalesOrder that the
 * host activity's session returns. onViewCreated finds the views and wires the type dropdown, and
 * onResume binds the order and locks the form when its status is 3 to 6. saveGeneralInfo is called
 * from outside while the view exists and writes the edited values back in a Realm transaction. The
 * list of types is loaded lazily, the first time the dropdown is opened.
 */
package app.stocktake.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import app.group.SalesOrder;
import com.obtevia.xilnex.minventory.R;
import app.stocktake.fragment2.BaseFragment;
import app.stocktake.item.presenter.StockTakeItemContract;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obtevia.xilnex.module.stocktake.internal.RealmProvider;
import com.obtevia.xilnex.module.stocktake.presentation.view.activity.StockTakeActivity;

import io.realm.Realm;

import java.util.ArrayList;

public class GeneralInfoFragment extends BaseFragment implements
        View.OnClickListener {

    private TextInputEditText descriptionField;
    private TextInputEditText issueByField;
    private TextInputEditText remarksField;
    private TextInputLayout typeLayout;
    private AutoCompleteTextView typeDropdown;

    private StockTakeItemContract getViewModel() {
        return ((StockTakeActivity) requireActivity()).getSession();
    }

    /**
     * Builds the dropdown adapter from the activity's type names; a null list becomes empty, and
     * an empty list gets one placeholder row so the popup is never blank. With no types set up,
     * the popup shows the single row "(Type is not setup)".
     */
    private void populateTypes() {
        ArrayList<String> types = ((StockTakeActivity) requireActivity()).getTypeNames();

        if (types == null) {
            types = new ArrayList<>();
        }

        if (types.size() == 0) {
            types.add("(Type is not setup)");
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                requireContext(),
                R.layout.com_obtevia_xilnex_module_stocktake_dropdown_menu_popup_item,
                types);

        typeDropdown.setAdapter(adapter);
    }

    /**
     * A null order leaves every field as inflated and the form editable.
     */
    private void bindGeneralInfo(SalesOrder salesOrder) {
        if (salesOrder != null) {
            descriptionField.setText(salesOrder.getDescription());
            issueByField.setText(salesOrder.getIssueBy());
            remarksField.setText(salesOrder.getRemarks());
            // Passing false sets the text without filtering, so binding does not pop up the
            // suggestion list.
            typeDropdown.setText(salesOrder.getTypeName(), false);

            // Statuses 3 to 6 lock the form; the dropdown's click listener is also cleared and its
            // end icon hidden, removing both paths that open the popup. Issue-by is never changed
            // here.
            if (3 == salesOrder.getStatus()
                    || 4 == salesOrder.getStatus()
                    || 5 == salesOrder.getStatus()
                    || 6 == salesOrder.getStatus()
            ) {
                descriptionField.setEnabled(false);
                typeDropdown.setEnabled(false);
                typeDropdown.setOnClickListener(null);
                typeLayout.setEndIconVisible(false);
                remarksField.setEnabled(false);
            }

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.com_obtevia_xilnex_module_stocktake_dialog_fragment_stock_take_general_info, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();

        bindGeneralInfo(getViewModel().getView());
    }

    /**
     * Opens the cache realm when the order has a positive local id, otherwise the main realm, and
     * closes it after commit. A field that is null, empty or only whitespace is skipped, so its
     * stored value stays; remarks of "  " leave remarks unchanged. Description and remarks are
     * stored trimmed and the type name untrimmed, and issue-by is not written.
     */
    public void saveGeneralInfo() {
        Realm realm;
        if (getViewModel().getView().getLocalId() > 0) {
            realm = RealmProvider.openCacheRealm(getSettings());
        } else {
            realm = RealmProvider.openRealm(getSettings());
        }
        realm.beginTransaction();
        if (descriptionField.getText() != null
                && !TextUtils.isEmpty(descriptionField.getText().toString().trim())) {
            getViewModel().getView().setDescription(
                    descriptionField.getText().toString().trim());
        }
        if (remarksField.getText() != null
                && !TextUtils.isEmpty(remarksField.getText().toString().trim())) {
            getViewModel().getView().setRemarks(
                    remarksField.getText().toString().trim());
        }
        if (typeDropdown.getText() != null
                && !TextUtils.isEmpty(typeDropdown.getText().toString().trim())) {
            getViewModel().getView().setTypeName(
                    typeDropdown.getText().toString());
        }
        realm.commitTransaction();
        realm.close();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        descriptionField = view.findViewById(R.id.vDescription);
        issueByField = view.findViewById(R.id.vIssueBy);
        remarksField = view.findViewById(R.id.vRemarks);
        typeLayout = view.findViewById(R.id.vTypeLayout);
        typeDropdown = view.findViewById(R.id.vType);

        typeDropdown.setOnClickListener(this);

        // The end icon and the click on the field share one path: build the adapter if it is
        // missing, then show the popup.
        typeLayout.setEndIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (typeDropdown.getAdapter() == null) {
                    populateTypes();
                }
                typeDropdown.showDropDown();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.vType) {
            if (typeDropdown.getAdapter() == null) {
                populateTypes();
            }
            typeDropdown.showDropDown();
        }
    }
}
