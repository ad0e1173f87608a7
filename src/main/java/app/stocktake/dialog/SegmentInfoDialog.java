/*
 * Shows a bottom sheet with the current stock take segment's details, read from the hosting
 * activity's presenter, and lets the user change its date and remarks. onCreateView finds the
 * fields and wires the clicks, and onResume binds the segment each time the dialog resumes.
 * onClick then opens the date picker, dismisses, or writes the chosen date and remarks back to the
 * segment, inside a Realm transaction when the segment is managed. selectedDate carries the date
 * shown in the field from picking to applying.
 */
package app.stocktake.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.util.DateUtils;
import app.group.Receipt;
import com.obtevia.xilnex.minventory.R;
import app.stocktake.SegmentStockTakePresenter;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.google.android.material.textfield.TextInputEditText;
import com.obtevia.xilnex.module.stocktake.presentation.view.activity.StockTakeSegmentActivity;

import io.realm.RealmObject;

import java.util.Calendar;
import java.util.Date;

public class SegmentInfoDialog extends BottomSheetDialogFragment implements
        View.OnClickListener {

    private TextInputEditText outletField;
    private TextInputEditText statusField;
    private TextInputEditText sessionIdField;
    private TextInputEditText issueByField;
    private TextInputEditText dateField;
    private TextInputEditText remarksField;
    private MaterialButton dismissButton;
    private MaterialButton applyButton;

    /**
     * Date shown in the date field; binding resets it to the segment's stored date, and it is
     * written to the segment only when apply is pressed.
     */
    private Date selectedDate;

    /**
     * Casts the context, so the dialog must be hosted by StockTakeSegmentActivity or this throws
     * ClassCastException; requireContext throws IllegalStateException when the fragment is
     * detached.
     */
    private SegmentStockTakePresenter getViewModel() {
        return ((StockTakeSegmentActivity) requireContext()).getPresenter();
    }

    /**
     * Opens a date picker preselected on the given date's calendar day; on confirm only
     * selectedDate and the date field change, and the segment is untouched until apply.
     */
    private void showDatePicker(Date date) {
        final Calendar current = Calendar.getInstance();
        current.setTime(date);

        MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();
        // The selection is built from year, month and day alone, so the time of day in date is
        // dropped for preselection.
        builder.setSelection(
                DateUtils.DateConverter.toMillis(
                        current.get(Calendar.YEAR),
                        current.get(Calendar.MONTH),
                        current.get(Calendar.DAY_OF_MONTH))
        );

        MaterialDatePicker<Long> picker = builder.build();
        picker.show(getChildFragmentManager(), picker.toString());
        picker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener<Long>() {
            @Override
            public void onPositiveButtonClick(Long selection) {
                Date newDate = DateUtils.DateConverter.toDate(selection);

                // picking today keeps the current time of day
                if (DateUtils.startOfDay(newDate).compareTo(DateUtils.startOfDay(new Date())) == 0) {
                    newDate = Calendar.getInstance().getTime();
                }

                // Kept in the field so that apply and a later reopen of the picker both use the
                // last confirmed pick.
                selectedDate = newDate;
                dateField.setText(DateUtils.formatDate(selectedDate));
            }
        });
    }

    /**
     * Fills every field from the segment and resets selectedDate to the stored date, so an
     * unapplied pick is discarded whenever onResume runs again.
     */
    private void bindSegment(Receipt segment) {
        selectedDate = segment.getDateValue();

        outletField.setText(segment.getNoteValue());
        statusField.setText(segment.getLabelValue());
        // A local id of 0 means the segment has no number yet, so a placeholder is shown instead
        // of "0".
        sessionIdField.setText(
                segment.getLocalIdValue() == 0
                        ? "<Auto Number>"
                        : Long.toString(segment.getLocalIdValue()));
        issueByField.setText(segment.getCodeValue());
        dateField.setText(DateUtils.formatDate(segment.getDateValue()));
        // A null or empty tag is shown as a single space, and apply would then store that space as
        // the tag.
        remarksField.setText(TextUtils.isEmpty(segment.getTagValue()) ? " " : segment.getTagValue());

        // A label of Saved, Confirmed or Cancelled, in any letter case, makes the sheet read-only:
        // remarks and date are disabled and apply is hidden, leaving only dismiss. Nothing here
        // re-enables these controls.
        if ("Saved".equalsIgnoreCase(segment.getLabelValue())
                || "Confirmed".equalsIgnoreCase(segment.getLabelValue())
                || "Cancelled".equalsIgnoreCase(segment.getLabelValue())) {
            remarksField.setEnabled(false);
            applyButton.setVisibility(View.GONE);
            dateField.setEnabled(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View dialog = inflater.inflate(R.layout.com_obtevia_xilnex_module_stocktake_dialog_stock_take_segment_info, container, false);

        outletField = dialog.findViewById(R.id.vOutlet);
        statusField = dialog.findViewById(R.id.vStatus);
        sessionIdField = dialog.findViewById(R.id.vSessionID);
        issueByField = dialog.findViewById(R.id.vIssueBy);
        dateField = dialog.findViewById(R.id.vDate);
        remarksField = dialog.findViewById(R.id.vRemarks);
        dismissButton = dialog.findViewById(R.id.vBtnDismiss);
        applyButton = dialog.findViewById(R.id.vBtnApply);

        dateField.setOnClickListener(this);
        dismissButton.setOnClickListener(this);
        applyButton.setOnClickListener(this);

        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Rebinding on every resume picks up changes made to the presenter's segment while the
        // dialog was in the background.
        bindSegment(getViewModel().getSegment());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.vBtnApply) {
            // Realm only allows changes to a managed object inside a write transaction; an
            // unmanaged segment is changed directly with no transaction.
            if (RealmObject.isManaged(getViewModel().getSegment())) {
                RealmObject.getRealm(getViewModel().getSegment()).beginTransaction();
            }

            if (getViewModel().getSegment().getDateValue() != selectedDate) {
                getViewModel().getSegment().assignDate(selectedDate);
            }
            getViewModel().getSegment().assignTag(remarksField.getText().toString());

            if (RealmObject.isManaged(getViewModel().getSegment())) {
                RealmObject.getRealm(getViewModel().getSegment()).commitTransaction();
            }
            dismiss();
        } else if (v.getId() == R.id.vBtnDismiss) {
            dismiss();
        } else if (v.getId() == R.id.vDate) {
            // Passing selectedDate makes a reopened picker start on the last confirmed day rather
            // than the stored one.
            showDatePicker(selectedDate);
        }
    }
}
