/*
 * Shows a non-cancelable dialog with a spinner of a placeholder plus fifteen custom field labels,
 * and reports the chosen label to a CustomFieldListener. newInstance stores the preselected label
 * in the arguments and sets the listener; onAttach replaces that listener when the host context
 * implements the interface, and onDetach clears it. onCreateDialog fills the spinner and selects
 * the stored label if it matches. It wires Apply in an OnShowListener so Apply reports the
 * selection, with the placeholder mapped to null, before dismissing. Cancel reports onCancel
 * instead.
 */
package app.transfer.itemcheck.info;

import app.common.DialogHelper2;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import com.obtevia.xilnex.minventory.R;
import app.resources4.StringResourceIds;

import app.common.DialogHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog for custom field selection (display type)
 */
public class CustomFieldSelectionDialog extends androidx.fragment.app.DialogFragment {

    public static String TAG = "DisplayCustomFieldSelectionDialog";

    public interface CustomFieldListener {

        void onCustomFieldSelected(String field);

        void onCancel();

    }

    /**
     * Callback target; may be null, in which case both buttons close the dialog without reporting
     * anything.
     */
    private CustomFieldListener listener;
    private Spinner fieldSpinner;

    private List<String> customFields = new ArrayList<>();


    public static CustomFieldSelectionDialog newInstance(String selectedField, CustomFieldListener listener) {

        CustomFieldSelectionDialog dialogFragment = new CustomFieldSelectionDialog();

        Bundle bundle = new Bundle();
        // The same argument key is read back in onCreateDialog to preselect the spinner entry.
        bundle.putString("sd.dy.cm.fd", selectedField);
        dialogFragment.setArguments(bundle);

        dialogFragment.setListener(listener);

        return dialogFragment;
    }

    @Override
    public void onAttach(Context context) {

        super.onAttach(context);

        if (context instanceof CustomFieldListener) {

            this.listener = (CustomFieldListener) context;
        }
    }

    @Override
    public void onDetach() {

        // Dropping the listener on onDetach means later button clicks skip the callbacks instead of
        // calling into a detached host.
        this.listener = null;

        super.onDetach();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        View view = getActivity().getLayoutInflater().inflate(
                R.layout.com_obtevia_xilnex_module_transferitemcheck_dialog_display_custom_field_selection, null);

        View viewContainer = view.findViewById(R.id.vRootContainer);

        fieldSpinner = (Spinner) view.findViewById(R.id.vDisplayCustomFieldSelectionSpinner);

        // The list is rebuilt on every onCreateDialog so a recreated dialog does not append a
        // second copy of the labels.
        this.customFields = new ArrayList<>();

        // Index 0 is the placeholder, which the spinner shows when no stored label matches, and
        // which Apply turns into null.
        this.customFields.add("- Select Custom Field -");

        this.customFields.add("Custom Field 1");

        this.customFields.add("Custom Field 2");

        this.customFields.add("Custom Field 3");

        this.customFields.add("Custom Field 4");

        this.customFields.add("Custom Field 5");

        this.customFields.add("Custom Field 6");

        this.customFields.add("Custom Field 7");

        this.customFields.add("Custom Field 8");

        this.customFields.add("Custom Field 9");

        this.customFields.add("Custom Field 10");

        this.customFields.add("Custom Field 11");

        this.customFields.add("Custom Field 12");

        this.customFields.add("Custom Field 13");

        this.customFields.add("Custom Field 14");

        this.customFields.add("Custom Field 15");

        ArrayAdapter<String> customFieldAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, this.customFields);

        fieldSpinner.setAdapter(customFieldAdapter);

        fieldSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        String selectedField = null;
        if (getArguments() != null) {

            selectedField = getArguments().getString("sd.dy.cm.fd");
        }

        // Matching ignores case, so a stored value of custom field 3 selects index 3; an empty or
        // null value, or one with no match, leaves the placeholder at index 0.
        if (!TextUtils.isEmpty(selectedField)) {

            for (int index = 0; index < this.customFields.size(); index++) {

                if (selectedField.equalsIgnoreCase(this.customFields.get(index))) {

                    this.fieldSpinner.setSelection(index);
                }
            }
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setTitle(getString(StringResourceIds.com_obtevia_xilnex_module_transferitemcheck_displaySecondaryInfo));
        builder.setView(view);

        // Both the builder and the fragment are made non-cancelable, so back presses and outside
        // touches do not close the dialog; only the two buttons do.
        builder.setCancelable(false);
        setCancelable(false);

        // Passing null here keeps the button but leaves its click handling to the OnShowListener
        // below.
        builder.setPositiveButton(StringResourceIds.general_apply, null);

        // The standard negative-button handling still dismisses the dialog after this callback
        // runs.
        builder.setNegativeButton(StringResourceIds.general_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                if (listener != null) {

                    listener.onCancel();
                }
            }
        });

        final AlertDialog dialog = builder.create();

        // the apply button is wired after showing so the dialog is only dismissed explicitly
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialogInterface) {

                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {

                        // The dialog is dismissed whether or not a listener was present to receive
                        // the choice.
                        if (listener != null) {

                            String selectedField = fieldSpinner.getSelectedItem().toString();
                            if ("- Select Custom Field -".equalsIgnoreCase(selectedField)) {

                                selectedField = null;
                            }
                            listener.onCustomFieldSelected(selectedField);
                        }

                        dismiss();
                    }
                });
            }
        });
        DialogHelper2.hideKeyboard(getActivity());
        return dialog;
    }

    /**
     * A listener set here is overwritten in onAttach when the host context itself implements
     * CustomFieldListener.
     */
    public void setListener(CustomFieldListener listener) {

        this.listener = listener;
    }

}
