/*
 * Asks the user for an adjustment category, type and reason, shows only the fields the caller
 * marked required, and hands the entered text to an AdjustmentListener. newInstance packs the
 * flags and option lists into arguments and onCreate unpacks them. onCreateDialog then builds the
 * views and buttons, and onStart replaces the positive button's handler so that a failed check
 * keeps the dialog open. Dropdown adapters are built on the first tap of each field. Error
 * messages are set by the apply check and cleared as the user types or picks an option, and the
 * listener must be set before either button is pressed.
 */
package app.stocktake.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.fragment.app.DialogFragment;

import com.obtevia.xilnex.minventory.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

public class CompleteAdjustmentDialog extends DialogFragment implements View.OnClickListener, TextWatcher, AdapterView.OnItemSelectedListener {

    private ArrayList<String> categories; //category string arraylist
    private ArrayList<String> types; //type string arraylist
    private TextInputLayout categoryLayout;
    private AppCompatAutoCompleteTextView categoryInput;
    private TextInputLayout typeLayout;
    private AppCompatAutoCompleteTextView typeInput;
    private TextInputLayout reasonLayout;
    private TextInputEditText reasonInput;
    /**
     * Each required flag decides both visibility and validation; a field that is not required is
     * hidden and never receives an error.
     */
    private boolean categoryRequired;
    private boolean typeRequired;
    private boolean reasonRequired;
    /**
     * Called on apply and on cancel without a null check.
     */
    private AdjustmentListener listener;

    /**
     * A missing or empty list gets a single placeholder entry so the dropdown still shows
     * something; that placeholder is an ordinary option and is added to the list taken from the
     * arguments.
     */
    private void setupCategoryAdapter() {
        if (categories == null) {
            categories = new ArrayList<>();
        }
        if (categories.size() == 0) {
            categories.add("(Category is not setup)");
        }
        ArrayAdapter<String> categoryAdapter = new ArrayAdapter<>(requireActivity(), R.layout.com_obtevia_xilnex_module_stocktake_dropdown_menu_popup_item, categories);
        categoryInput.setAdapter(categoryAdapter);
    }

    private void setupTypeAdapter() {
        if (types == null) {
            types = new ArrayList<>();
        }
        if (types.size() == 0) {
            types.add("Type is not setup");
        }
        ArrayAdapter<String> typesAdapter = new ArrayAdapter<>(requireActivity(), R.layout.com_obtevia_xilnex_module_stocktake_dropdown_menu_popup_item, types);
        typeInput.setAdapter(typesAdapter);
    }

    public void setListener(@NonNull AdjustmentListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every setting arrives in the arguments, so creating the dialog other than through
        // newInstance fails here.
        if (getArguments() == null) {
            throw new IllegalStateException();
        }
        categoryRequired = getArguments().getBoolean("ea.is.cy.cy", false);
        typeRequired = getArguments().getBoolean("ea.is.te.cy", false);
        reasonRequired = getArguments().getBoolean("ea.is.rn.cy", false);
        // These lists may be null; the adapter setup methods turn null into an empty list.
        categories = getArguments().getStringArrayList("ea.cy.lt");
        types = getArguments().getStringArrayList("ea.te.lt");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int enter) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Clears the reason layout's error once any text is present; empty text leaves the error
        // as it is.
        if (reasonInput.getText() != null && !TextUtils.isEmpty(reasonInput.getText().toString())) {
            reasonLayout.setError(null);
        }
    }

    @Override
    public void onStart() {
        // The positive button exists only once the dialog is shown, which is why its handler is
        // attached here rather than in onCreateDialog. Setting the button's click listener
        // directly replaces the builder's default, so the dialog no longer closes on its own when
        // a check fails.
        super.onStart();
        ((AlertDialog) getDialog())
                .getButton(AlertDialog.BUTTON_POSITIVE)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Each required field is rechecked on every press, and a field now filled
                        // has its earlier error cleared.
                        if (categoryRequired) {
                            if (categoryInput.getText() == null || TextUtils.isEmpty(categoryInput.getText().toString())) {
                                categoryLayout.setError(getString(R.string.com_obtevia_xilnex_module_stockTake_categoryRequired_msg));
                            } else {
                                categoryLayout.setError(null);
                            }
                        }
                        if (typeRequired) {
                            if (typeInput.getText() == null || TextUtils.isEmpty(typeInput.getText().toString())) {
                                // The type error goes on the input itself while the category error
                                // goes on its layout; the final check reads each error from where
                                // it was set.
                                typeInput.setError(getString(R.string.com_obtevia_xilnex_module_stockTake_typeRequired_msg));
                            } else {
                                typeInput.setError(null);
                            }
                        }
                        if (reasonRequired) {
                            if (reasonInput.getText() == null || TextUtils.isEmpty(reasonInput.getText().toString())) {
                                reasonInput.setError(getString(R.string.com_obtevia_xilnex_module_stockTake_reasonRequired_msg));
                            }
                        }
                        // Hidden fields never get errors, so they never block confirmation; the
                        // listener still receives the text of all three fields, hidden ones
                        // included.
                        if (categoryLayout.getError() == null && typeInput.getError() == null && reasonInput.getError() == null) {
                            listener.onConfirm(
                                    categoryInput.getText() == null ? null : categoryInput.getText().toString(),
                                    typeInput.getText() == null ? null : typeInput.getText().toString(),
                                    reasonInput.getText() != null ? reasonInput.getText().toString() : null);
                            // The explicit dismiss is needed because the replaced handler bypasses
                            // the builder's automatic close.
                            dismiss(); // proactively dismiss dialog now
                        }
                    }
                });
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        LayoutInflater inflater = LayoutInflater.from(requireContext());
        // Inflated with a null parent because the AlertDialog supplies the window for the view.
        View content = inflater.inflate(R.layout.com_obtevia_xilnex_module_stocktake_dialog_complete_adjustment_compulsory_fields, null, false);

        categoryLayout = content.findViewById(R.id.vCategoryLayout);
        categoryInput = content.findViewById(R.id.vCategory);
        typeLayout = content.findViewById(R.id.vTypeLayout);
        typeInput = content.findViewById(R.id.vType);
        reasonLayout = content.findViewById(R.id.vReasonLayout);
        reasonInput = content.findViewById(R.id.vReason);

        if (!categoryRequired) {
            categoryLayout.setVisibility(View.GONE);
        }
        if (!typeRequired) {
            typeLayout.setVisibility(View.GONE);
        }
        if (!reasonRequired) {
            reasonLayout.setVisibility(View.GONE);
        }
        reasonInput.addTextChangedListener(this);
        categoryInput.setOnClickListener(this);
        categoryInput.setOnItemSelectedListener(this);
        categoryLayout.setEndIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                categoryInput.showDropDown();
            }
        });

        typeInput.setOnClickListener(this);
        typeInput.setOnItemSelectedListener(this);
        typeLayout.setEndIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                typeInput.showDropDown();
            }
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setView(content);
        // A null listener here; onStart installs the real handler once the button exists.
        builder.setPositiveButton(getString(R.string.com_obtevia_xilnex_module_stockTake_general_apply),
                null);
        builder.setNegativeButton(getString(R.string.com_obtevia_xilnex_module_stockTake_general_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancel reports to the listener straight away, with no fields checked.
                listener.onCancel();
            }
        });

        return builder.create();
    }

    @Override
    public void onClick(View view) {
        // Both fields share this handler and are told apart by view ID; each adapter is built on
        // the first tap and reused after that.
        if (view.getId() == R.id.vCategory) {
            if (categoryInput.getAdapter() == null) {
                setupCategoryAdapter();
            }
            categoryInput.showDropDown();
        } else if (view.getId() == R.id.vType) {
            if (typeInput.getAdapter() == null) {
                setupTypeAdapter();
            }
            typeInput.showDropDown();
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // The category and type errors are checked separately, so both can be cleared in the same
        // call.
        if (categoryInput.getText() != null && !TextUtils.isEmpty(categoryInput.getText().toString())) {

            categoryLayout.setError(null);
        }
        if (typeInput.getText() != null && !TextUtils.isEmpty(typeInput.getText().toString())) {

            typeInput.setError(null);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * onConfirm is followed by dismiss; onCancel comes from the negative button.
     */
    public interface AdjustmentListener {
        void onConfirm(String category, String type, String reason);

        void onCancel();
    }

    /**
     * The lists are stored in the arguments as given, under the same keys onCreate reads back.
     */
    public static CompleteAdjustmentDialog newInstance(boolean categoryRequired, boolean typeRequired, boolean reasonRequired,
                                                       ArrayList<String> categories, ArrayList<String> types) {
        CompleteAdjustmentDialog instance = new CompleteAdjustmentDialog();
        Bundle args = new Bundle();
        args.putBoolean("ea.is.cy.cy", categoryRequired);
        args.putBoolean("ea.is.te.cy", typeRequired);
        args.putBoolean("ea.is.rn.cy", reasonRequired);
        args.putStringArrayList("ea.cy.lt", categories);
        args.putStringArrayList("ea.te.lt", types);
        instance.setArguments(args);
        return instance;
    }
}
