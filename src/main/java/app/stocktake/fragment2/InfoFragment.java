/*
 * Shows the header of the current stock take session, namely its status, id, date and outlet, and
 * lets a session without a positive id change its date. Each resume, and each openStockTake
 * callback, rebinds the views from the session held by the activity's StockTakeManager. A date
 * picked in the Material date picker is written into that session inside a write transaction on
 * the Realm this fragment opens in onViewCreated and closes in onDestroy. The host must be a
 * StockTakeActivity and is told about this fragment through FragmentSwitchListener.
 */
package app.stocktake.fragment2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.DateUtils;
import app.common.LogTags;
import app.group.SalesOrder;
import com.obtevia.xilnex.minventory.R;
import app.stocktake.StockTakeCallback;
import app.stocktake.StockTakeManager;
import app.stocktake.view.StockTakeEditView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.obtevia.xilnex.module.stocktake.internal.RealmProvider;
import com.obtevia.xilnex.module.stocktake.presentation.view.activity.StockTakeActivity;

import io.realm.Realm;

import java.util.Calendar;
import java.util.Date;

public class InfoFragment extends BaseSessionFragment implements View.OnClickListener, StockTakeEditView
{
    private Realm realm;
    /**
     * Used both for logging and as the key passed to switchFragment in onAttach.
     */
    public static final String TAG = LogTags.tag("StockTakeInfoSubInfoFragment");

    private TextView statusView;
    private TextView sessionIdView;
    private TextView dateView;
    private MaterialButton dateButton;
    private TextView outletView;

    /**
     * Only hideLoading and showError reach the activity; the other display callbacks do nothing.
     */
    @Override
    public void hideLoading()
    {
        ((StockTakeActivity) requireActivity()).hideLoading();
    }

    @Override
    public void showLoading()
    {

    }

    @Override
    public void showError(String message)
    {
        ((StockTakeActivity) requireActivity()).showError(message);
    }

    @Override
    public void showWarning(String message)
    {

    }

    @Override
    public void showEmpty()
    {

    }

    /**
     * requireActivity throws IllegalStateException when the fragment is detached.
     */
    private StockTakeManager getPresenter()
    {
        return ((StockTakeActivity) requireActivity()).getStockTakeManager();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Rebinding on every resume makes the header match the session the manager holds at that
        // moment.
        goBack();


    }

    public static InfoFragment newInstance()
    {
        return new InfoFragment();
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // The casts to StockTakeActivity elsewhere depend on this host type, so any other host is
        // rejected here.
        if (!(context instanceof StockTakeActivity))
            throw new IllegalStateException("base activity is not StockTakeActivity");

        try
        {
            // If the host lacks FragmentSwitchListener, the cast failure is printed and attaching
            // continues.
            FragmentSwitchListener fragmentSwitchListener = (FragmentSwitchListener) context;
            fragmentSwitchListener.switchFragment(TAG, this);
        } catch (ClassCastException e)
        {
            e.printStackTrace();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.com_obtevia_xilnex_module_stocktake_fragment_stock_take_info_sub_info, container, false);
    }

    @Override
    public void onDestroy()
    {
        // Closes the Realm opened in onViewCreated.
        realm.close();
        super.onDestroy();

    }

    @Override
    public void onDetach()
    {
        super.onDetach();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        statusView = view.findViewById(R.id.vStatus);
        sessionIdView = view.findViewById(R.id.vSessionId);
        dateView = view.findViewById(R.id.vDate);
        dateButton = view.findViewById(R.id.vBtnDate);
        outletView = view.findViewById(R.id.vOutlet);

        // The date picker's confirm listener writes through this Realm.
        realm = RealmProvider.openRealm(getSettings());

        dateButton.setOnClickListener(this);
    }

    @Override
    public void showStockTakeItem(SalesOrder stockTake)
    {
        // Do nothing.
    }

    /**
     * Rebinds from the manager's current session rather than from the passed stockTake.
     */
    @Override
    public void openStockTake(SalesOrder stockTake)
    {
        goBack();
    }

    @Override
    public void showDetails(String invoiceUrl, String orderNumber,
                            StockTakeCallback callback, boolean completeOnReopen)
    {
        // Do nothing.
    }


    @Override
    public void goBack()
    {
        bindSession(getPresenter().getSession());
    }

    @Override
    public void onClick(View view)
    {
        // Without a session there is no date to edit, so the click is ignored.
        if (view.getId() == R.id.vBtnDate && getPresenter().getSession() != null)
            showDatePicker(getPresenter().getSession().getDate());
    }

    /**
     * Shows a date picker and stores the picked date in the session
     *
     * @param initialDate initial date to be shown in calender
     */
    private void showDatePicker(Date initialDate)
    {
        // Starts from the current date and time when the session has no date.
        Calendar calendar = Calendar.getInstance();
        if (initialDate != null)
            calendar.setTime(initialDate);

        MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();
        // The picker selects in milliseconds, so the calendar's year, month and day are passed to
        // DateUtils.DateConverter.toMillis as the preselected day.
        builder.setSelection(DateUtils.DateConverter.toMillis(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
        );
        MaterialDatePicker<Long> dialog = builder.build();
        dialog.show(getChildFragmentManager(), dialog.toString());
        dialog.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener<Long>()
        {
            @Override
            public void onPositiveButtonClick(Long selection)
            {
                // The transaction wraps only the setDate call; the text view update follows after
                // the commit.
                realm.beginTransaction();
                Date calenderDate = DateUtils.DateConverter.toDate(selection);
                // picking today keeps the current time of day
                if (DateUtils.startOfDay(calenderDate).compareTo(DateUtils.startOfDay(new Date())) == 0)
                    calenderDate = Calendar.getInstance().getTime();
                // The session is looked up again when the button is pressed, not taken from when
                // the picker opened.
                getPresenter().getSession().setDate(calenderDate);
                realm.commitTransaction();
                // Updates only the date text instead of rebinding the whole session.
                dateView.setText(DateUtils.formatDate(calenderDate));
            }
        });
    }

    /**
     * Every view is cleared before being filled, so a null session shows an empty header with the
     * date button visible.
     */
    private void bindSession(SalesOrder session)
    {
        dateButton.setVisibility(View.VISIBLE);
        statusView.setText(null);
        sessionIdView.setText(null);
        dateView.setText(null);
        outletView.setText(null);

        if (session != null)
        {
            // A saved session (id greater than 0) hides the date button, so only a session without
            // a positive id can change its date.
            if (session.getSessionId() > 0)
                dateButton.setVisibility(View.GONE);
            statusView.setText(SalesOrder.statusName(session.getStatus()));
            // Id 0 shows " - " and id 42 shows "42".
            sessionIdView.setText(session.getSessionId() == 0 ? " - " : String.valueOf(session.getSessionId()));
            dateView.setText(DateUtils.formatDate(session.getDate()));
            outletView.setText(session.getOutlet());

        }
    }
}
