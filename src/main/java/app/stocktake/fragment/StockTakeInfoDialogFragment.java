/*
 * Shows the header details of the current stock take session (outlet, status, session id and date)
 * and lets the user pick a new date for it. The session comes from the hosting StockTakeActivity
 * and is re-read on every resume, so the views found in onViewCreated must exist before
 * bindStockTake runs. A date tap opens a Material date picker, and a confirmed day is kept in
 * selectedDate and shown in the field. saveChanges later writes selectedDate onto the session
 * order inside a Realm transaction.
 */
package app.stocktake.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.group.SalesOrder;
import com.obtevia.xilnex.minventory.R;
import app.stocktake.fragment2.BaseFragment;
import app.stocktake.item.presenter.StockTakeItemContract;
import app.util.DateUtils;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obtevia.xilnex.module.stocktake.internal.RealmProvider;
import com.obtevia.xilnex.module.stocktake.presentation.view.activity.StockTakeActivity;

import io.realm.Realm;

import java.util.Calendar;
import java.util.Date;

public class StockTakeInfoDialogFragment extends BaseFragment implements View.OnClickListener {

    private TextInputEditText dateInput;
    private TextInputLayout dateLayout;
    private TextInputEditText statusInput;
    private TextInputEditText sessionIdInput;
    private TextInputEditText outletInput;

    private Date selectedDate;

    /**
     * Casts the hosting activity, so this fragment only works inside a StockTakeActivity; any
     * other host throws ClassCastException here.
     */
    private StockTakeItemContract getStockTakeHolder() {
        return ((StockTakeActivity) requireActivity()).getSession();
    }

    private void showDatePicker(Date date) {


        // The date is split into year, month and day, so the picker preselects that calendar day
        // and drops the time. The date must be non-null, because setTime reads from it.
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();
        builder.setSelection(DateUtils.DateConverter.toMillis(cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH)));


        com.google.android.material.datepicker.MaterialDatePicker<Long> picker = builder.build();
        picker.show(getFragmentManager(), picker.toString());
        picker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener<Long>() {
            @Override
            public void onPositiveButtonClick(Long selection) {
                // A confirmed day that falls on today is replaced by the current instant, so
                // today's entry keeps the real time of day. Any other day keeps whatever time
                // DateConverter.toDate returns. For example, confirming today at 14:30 stores
                // today 14:30.
                Date selectedDate = DateUtils.DateConverter.toDate(selection);
                Date sodDate = DateUtils.startOfDay(selectedDate);
                Date todDate = DateUtils.startOfDay(new Date());
                int diff = sodDate.compareTo(todDate);
                if (diff == 0) {
                    Calendar cal = Calendar.getInstance();
                    selectedDate = cal.getTime();
                }
                // Qualified with the outer class because the local selectedDate above shadows the
                // field.
                StockTakeInfoDialogFragment.this.selectedDate = selectedDate;
                dateInput.setText(DateUtils.formatDate(selectedDate));
            }
        });


    }

    /**
     * A null order leaves every field and selectedDate as they were.
     */
    private void bindStockTake(SalesOrder salesOrder) {
        if (salesOrder != null) {

            // Seeds selectedDate from the stored order so that saveChanges sees no change until
            // the user picks a new date.
            this.selectedDate = salesOrder.getOrderDate();

            outletInput.setText(salesOrder.getCustomerName());
            statusInput.setText(SalesOrder.statusName(salesOrder.getStatus()));
            // A local id of 0 shows the placeholder text instead of a number.
            sessionIdInput.setText(salesOrder.getLocalId() == 0 ?
                    "<Auto Number>" : Long.toString(salesOrder.getLocalId()));
            dateInput.setText(DateUtils.formatDate(salesOrder.getOrderDate()));
            //noinspection ConstantConditions
            if (3 == salesOrder.getStatus() || 4 == salesOrder.getStatus() || 5 == salesOrder.getStatus() || 6 == salesOrder.getStatus()) {
                dateInput.setOnClickListener(null);
                dateInput.setEnabled(false);
                dateLayout.setEndIconVisible(false);
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.com_obtevia_xilnex_module_stocktake_dialog_fragment_stock_take_info, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinding on each resume also resets selectedDate to the stored order date.
        bindStockTake(getStockTakeHolder().getView());
    }

    public void saveChanges() {

        Realm realm = null;

        // A positive local id opens the cache Realm; zero or negative opens the main Realm.
        if (getStockTakeHolder().getView().getLocalId() > 0) {
            realm = RealmProvider.openCacheRealm(getSettings());
        } else {
            realm = RealmProvider.openRealm(getSettings());
        }

        // != compares Date references. A date from the picker is a new object and triggers the
        // write, while the date copied in bindStockTake is the same reference and skips it.
        if (getStockTakeHolder().getView().getOrderDate() != selectedDate) {
            // The setter runs between begin and commit, so the new date is written as one Realm
            // transaction.
            realm.beginTransaction();
            getStockTakeHolder().getView().setOrderDate(selectedDate);
            realm.commitTransaction();
        }

        //close db connection
        realm.close();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        //views
        statusInput = view.findViewById(R.id.vStatus);
        sessionIdInput = view.findViewById(R.id.vSessionId);
        dateInput = view.findViewById(R.id.vDate);
        outletInput = view.findViewById(R.id.vOutlet);
        dateLayout = view.findViewById(R.id.vDateLayout);

        //listeners
        dateInput.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.vDate) {
            showDatePicker(selectedDate);
        }
    }
}
