/*
 * Shows the X and Y values of a matrix as two groups of choice chips and reports which ones the
 * user checked. newInstance stores the two lists in arguments, onCreate reads them back, and
 * onCreateDialog adds one chip per value to each group. Each chip's check listener adds or removes
 * its text in selectedX or selectedY, and the Apply button passes those two lists to the listener.
 */
package app.stocktake.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.obtevia.xilnex.minventory.R;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;
import com.google.android.material.chip.ChipGroup;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class MatrixFilterDialog extends DialogFragment {

    /**
     * Replaced in onCreate by the lists taken from the arguments.
     */
    private ArrayList<String> xItems = new ArrayList<>();
    private ArrayList<String> yItems = new ArrayList<>();

    private ChipGroup xGroup;
    private ChipGroup yGroup;

    /**
     * Start empty for every dialog instance; no earlier selection is restored.
     */
    private List<String> selectedX = new ArrayList<>();
    private List<String> selectedY = new ArrayList<>();

    private MatrixFilterListener listener;

    public static MatrixFilterDialog newInstance(@NotNull ArrayList<String> xItems, @NotNull ArrayList<String> yItems) {
        MatrixFilterDialog instance = new MatrixFilterDialog();
        Bundle args = new Bundle();
        args.putStringArrayList("args.mx.x", xItems);
        args.putStringArrayList("args.mx.y", yItems);
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The item lists travel only in the arguments, so the dialog must be created through
        // newInstance.
        if (getArguments() == null) {
            throw new IllegalStateException();
        }
        xItems = getArguments().getStringArrayList("args.mx.x");
        yItems = getArguments().getStringArrayList("args.mx.y");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View content = LayoutInflater.from(requireContext()).inflate(R.layout.com_obtevia_xilnex_module_stocktake_dialog_matrix_group_filter, null, false);
        xGroup = content.findViewById(R.id.vMatrixXGroup);
        yGroup = content.findViewById(R.id.vMatrixYGroup);
        populateChips(xItems, yItems);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(requireContext());
        alertDialogBuilder.setView(content);
        alertDialogBuilder.setPositiveButton(getString(R.string.com_obtevia_xilnex_module_stockTake_segment_apply), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Passes the live selection lists, not copies; the listener must be set before
                // Apply is tapped.
                listener.onApply(selectedX, selectedY);
            }
        });
        // With a null listener, Cancel just closes the dialog and the listener is never called.
        alertDialogBuilder.setNegativeButton(getString(R.string.com_obtevia_xilnex_module_stockTake_general_cancel), null);
        return alertDialogBuilder.create();
    }

    /**
     * Adds chips without clearing the groups first, so each further call adds another set of
     * chips.
     */
    public void populateChips(List<String> xItems, List<String> yItems) {
        for (String item : xItems) {
            Chip chip = new Chip(requireContext());
            // The Choice style makes each chip checkable, and the check listener below depends on
            // that.
            ChipDrawable chipDrawable = ChipDrawable.createFromAttributes(requireContext(), null, 0, R.style.Widget_MaterialComponents_Chip_Choice);
            chip.setChipDrawable(chipDrawable);
            chip.setText(item);
            chip.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        // Selection is tracked by label text, so chips with the same label share
                        // entries, and unchecking one removes only the first matching string.
                        selectedX.add(buttonView.getText().toString());

                    } else {
                        selectedX.remove(buttonView.getText().toString());
                    }
                }
            });
            xGroup.addView(chip);
        }
        for (String item : yItems) {
            Chip chip = new Chip(requireContext());
            ChipDrawable chipDrawable = ChipDrawable.createFromAttributes(requireContext(), null, 0, R.style.Widget_MaterialComponents_Chip_Choice);
            chip.setChipDrawable(chipDrawable);
            chip.setText(item);
            chip.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        selectedY.add(buttonView.getText().toString());

                    } else {
                        selectedY.remove(buttonView.getText().toString());
                    }
                }
            });
            yGroup.addView(chip);
        }
    }

    public interface MatrixFilterListener {
        void onApply(List<String> selectedX, List<String> selectedY);
    }

    public void setListener(@NotNull MatrixFilterListener listener) {
        this.listener = listener;
    }
}
