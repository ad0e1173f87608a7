/*
 * Shows two groups of choice chips, one for each string list supplied at creation, records which
 * chip labels are checked in each group, and hands both selections to a listener when the positive
 * button is pressed. newInstance packs the lists into the fragment arguments and onCreate reads
 * them back. onCreateDialog inflates the layout, looks up the two chip groups and only then adds
 * the chips, because addChips writes into those groups. The selection lists change only through
 * the chip check listeners.
 */
package c.f.f.c.c.matrix.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.DialogFragment;

import com.obtevia.xilnex.minventory.R;
import app.item.StringIds;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;
import com.google.android.material.chip.ChipGroup;

import androidx.appcompat.app.AlertDialog;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class MatrixGroupFilterDialog extends DialogFragment {

    /**
     * Set through setFilterListener; called with both selection lists when the positive button is
     * pressed.
     */
    private FilterListener filterListener;
    private ChipGroup groupX;
    private ChipGroup groupY;
    private ArrayList<String> itemsX = new ArrayList<>();
    private ArrayList<String> itemsY = new ArrayList<>();
    /**
     * Labels of the currently checked X chips, in the order they were checked; this same list
     * object is what the listener receives.
     */
    private List<String> selectedX = new ArrayList<>();
    private List<String> selectedY = new ArrayList<>();

    public MatrixGroupFilterDialog(){
    }

    /**
     * The lists travel in the fragment arguments, so onCreate can read them again when the
     * fragment is recreated.
     */
    public static MatrixGroupFilterDialog newInstance(ArrayList<String> itemsX, ArrayList<String> itemsY){
        MatrixGroupFilterDialog dialog = new MatrixGroupFilterDialog();
        Bundle args = new Bundle();
        args.putStringArrayList("args.mx.x", itemsX);
        args.putStringArrayList("args.mx.y", itemsY);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // A dialog made with the public constructor instead of newInstance has no arguments and
        // fails here.
        if (getArguments() == null){
            throw new IllegalStateException();
        }else{
            itemsX = getArguments().getStringArrayList("args.mx.x");
            itemsY = getArguments().getStringArrayList("args.mx.y");
        }
    }

    @SuppressLint("InflateParams")
    @NotNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final LayoutInflater inflater = LayoutInflater.from(requireContext());
        // Inflated without a parent because the AlertDialog supplies the container, which is why
        // the lint check is suppressed.
        final View filterDialogView = inflater.inflate(R.layout.com_obtevia_xilnex_module_item_dialog_matrix_group_filter, null, false);

        // Both groups must be found before addChips runs, since it adds every chip into them.
        groupX = filterDialogView.findViewById(R.id.vMatrixXGroup);
        groupY = filterDialogView.findViewById(R.id.vMatrixYGroup);

        //add chips
        addChips(itemsX, itemsY);

        final AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setView(filterDialogView);
        builder.setPositiveButton(getString(StringIds.general_apply), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Holds the labels checked at this moment: checking S and M, then unchecking S,
                // gives selectedX = [M].
                filterListener.onApply(selectedX, selectedY);
            }
        });
        // With no click listener, cancel only dismisses the dialog and the filter listener is not
        // called.
        builder.setNegativeButton(getString(StringIds.com_obtevia_xilnex_module_item_general_cancel), null);
        return builder.create();
    }

    /**
     * Adds one choice-styled chip for each label to groupX and groupY. Each chip's listener adds
     * its label on check and removes it on uncheck. remove drops only the first equal entry, so
     * duplicate labels each contribute one entry while checked.
     */
    public void addChips(List<String> X, List<String> Y){
        for ( String x : X){
            final Chip button = new Chip(requireContext());
            // The Choice chip style makes the chip checkable, and that is what drives the
            // checked-change listener.
            ChipDrawable chipDrawable = ChipDrawable.createFromAttributes(requireContext(), null, 0, R.style.Widget_MaterialComponents_Chip_Choice);
            button.setChipDrawable(chipDrawable);
            button.setText(x);
            button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(isChecked){
                        selectedX.add(buttonView.getText().toString());
                    }else{
                        selectedX.remove(buttonView.getText().toString());
                    }
                }
            });
            groupX.addView(button);
        }
        for ( String y : Y){
            final Chip button = new Chip(requireContext());
            ChipDrawable chipDrawable = ChipDrawable.createFromAttributes(requireContext(), null, 0, R.style.Widget_MaterialComponents_Chip_Choice);
            button.setChipDrawable(chipDrawable);
            button.setText(y);
            button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(isChecked){
                        selectedY.add(buttonView.getText().toString());
                    }else{
                        selectedY.remove(buttonView.getText().toString());
                    }
                }
            });
            groupY.addView(button);
        }
    }

    public void setFilterListener(FilterListener filterListener){
        this.filterListener = filterListener;
    }

    public interface FilterListener {

        void onApply(List<String> x, List<String> y);

    }
}
