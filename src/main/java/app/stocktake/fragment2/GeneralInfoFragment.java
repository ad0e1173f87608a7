/*
 * Edits the descriptive fields of the stock take session held by the activity's StockTakeManager.
 * On resume, goBack refills the form from the session and then text watchers are attached. The
 * watchers write trimmed description and remarks straight into the session inside a write
 * transaction on this fragment's Realm, and onPause detaches them again. A session with a positive
 * id is shown read only, while one without a positive id gets a type dropdown whose picked entry
 * is also written into the session. The fragment needs a StockTakeActivity host and reports itself
 * to it through FragmentSwitchListener when attached.
 */
package app.stocktake.fragment2;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.common.LogTags;
import app.group.SalesOrder;
import com.obtevia.xilnex.minventory.R;
import app.stocktake.StockTakeCallback;
import app.stocktake.StockTakeManager;
import app.stocktake.view.StockTakeEditView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obtevia.xilnex.module.stocktake.internal.RealmProvider;
import com.obtevia.xilnex.module.stocktake.presentation.view.activity.StockTakeActivity;

import io.realm.Realm;

import java.util.ArrayList;

public class GeneralInfoFragment extends BaseSessionFragment implements StockTakeEditView, View.OnClickListener
{
    private TextInputEditText descriptionInput;
    private TextView issueByView;
    private TextInputEditText remarksInput;
    private TextInputLayout typeLayout;
    private AutoCompleteTextView typeInput;

    /**
     * Opened in onViewCreated, used for every write to the session and closed in onDestroy.
     */
    private Realm realm;
    /**
     * Serves both as the log tag and as the key handed to switchFragment in onAttach.
     */
    private static final String TAG = LogTags.tag("StockTakeInfoSubGeneralInfoFragment");

    /**
     * Only afterTextChanged acts, so each edit to the description produces one write.
     */
    private TextWatcher descriptionWatcher = new TextWatcher()
    {
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
        {

        }

        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
        {

        }

        public void afterTextChanged(Editable editable)
        {
            // With no session there is nothing to write, and the early return means no transaction
            // is left open.
            if (getPresenter().getSession() == null)
                return;
            realm.beginTransaction();
            // Stores the trimmed text, so "  Shelf A  " becomes "Shelf A"; empty or blank text
            // stores null rather than an empty string.
            if (descriptionInput.getText() != null && !TextUtils.isEmpty(descriptionInput.getText().toString().trim()))
            {
                getPresenter().getSession().setDescription(descriptionInput.getText().toString().trim());
            } else
            {
                getPresenter().getSession().setDescription(null);
            }
            // commit the transaction
            realm.commitTransaction();
        }
    };
    /**
     * Follows the same write scheme as the description watcher, applied to remarks.
     */
    private TextWatcher remarksWatcher = new TextWatcher()
    {
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
        {

        }

        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
        {
        }

        public void afterTextChanged(Editable editable)
        {
            if (getPresenter().getSession() == null)
                return;
            realm.beginTransaction();
            // Blank remarks such as "   " are stored as null, and other text is stored trimmed.
            if (remarksInput.getText() != null && !TextUtils.isEmpty(remarksInput.getText().toString().trim()))
            {
                getPresenter().getSession().setRemarks(remarksInput.getText().toString().trim());
            } else
            {
                getPresenter().getSession().setRemarks(null);
            }
            // commit the transaction
            realm.commitTransaction();
        }
    };

    /**
     * Only onResume calls this, and only after goBack has filled the form, so the setText calls in
     * fillForm do not fire the watchers and write back into the session.
     */
    private void addWatchers()
    {
        descriptionInput.addTextChangedListener(descriptionWatcher);
        remarksInput.addTextChangedListener(remarksWatcher);

    }

    /**
     * Paired with addWatchers in onResume, so pause and resume cycles do not stack extra copies of
     * each watcher.
     */
    private void removeWatchers()
    {
        descriptionInput.removeTextChangedListener(descriptionWatcher);
        remarksInput.removeTextChangedListener(remarksWatcher);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        removeWatchers();
    }

    /**
     * Loading and error display are delegated to the host activity, while the other view callbacks
     * do nothing here.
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
     * The manager lives on the host activity, and requireActivity throws IllegalStateException
     * when the fragment is not attached.
     */
    private StockTakeManager getPresenter()
    {
        return ((StockTakeActivity) requireActivity()).getStockTakeManager();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // The form is refilled before the watchers are attached, so filling it does not count as a
        // user edit.
        goBack();
        addWatchers();
        // Only a session without a positive id, which is still editable, gets dropdown entries.
        if (getPresenter().getSession() != null && getPresenter().getSession().getSessionId() <= 0)
            setupTypeDropdown();

    }

    public static GeneralInfoFragment newInstance()
    {
        return new GeneralInfoFragment();
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // getPresenter and the loading calls cast the host to StockTakeActivity, so any other host
        // fails here at once.
        if (!(context instanceof StockTakeActivity))
            throw new IllegalStateException("base activity is not StockTakeActivity");

        try
        {
            // If the host does not implement FragmentSwitchListener, the cast failure is printed
            // and attaching carries on.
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
        return inflater.inflate(R.layout.com_obtevia_xilnex_module_stocktake_fragment_stock_take_info_sub_general_info, container, false);
    }

    @Override
    public void onDestroy()
    {
        // Closes the Realm opened in onViewCreated before the superclass tears the fragment down.
        realm.close();
        super.onDestroy();

    }

    @Override
    public void onDetach()
    {
        super.onDetach();
    }

    private void setupTypeDropdown()
    {
        ArrayList<String> list = getPresenter().getItemNames();
        // An empty name list gets a single placeholder entry so the dropdown still shows
        // something, and onItemClick does not store that entry as a type.
        if (list.size() == 0)
        {
            list.add("(Type is not setup)");
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(),
                R.layout.com_obtevia_xilnex_module_stocktake_dropdown_menu_popup_item,
                list);
        typeInput.setAdapter(adapter);


    }

    /**
     * Inputs are enabled first and then locked again for a saved session: id 15 disables
     * description, remarks and type and hides the dropdown arrow, while id 0 leaves them editable.
     */
    private void fillForm(SalesOrder session)
    {
        descriptionInput.setEnabled(true);
        remarksInput.setEnabled(true);
        typeInput.setEnabled(true);
        typeLayout.setEndIconVisible(true);
        if (session != null && session.getSessionId() > 0)
        {
            descriptionInput.setEnabled(false);
            remarksInput.setEnabled(false);

            typeInput.setEnabled(false);
            typeLayout.setEndIconVisible(false);
        }
        // Clearing first means a null session leaves empty fields instead of values from an
        // earlier session.
        descriptionInput.setText(null);
        issueByView.setText(null);
        remarksInput.setText(null);
        typeInput.setText(null);

        if (session != null)
        {
            descriptionInput.setText(session.getDescription() == null ? "" : session.getDescription());
            issueByView.setText(session.getIssuedBy() == null ? "" : session.getIssuedBy());
            remarksInput.setText(session.getRemarks() == null ? "" : session.getRemarks());
            // The false argument turns off filtering, so setting the text does not pop open the
            // dropdown.
            typeInput.setText(session.getType() != null ? session.getType() : "", false);
        }
    }

    @Override
    public void showStockTakeItem(SalesOrder stockTake)
    {
        // Do nothing.
    }

    @Override
    public void showDetails(String invoiceUrl, String orderNumber,
                            StockTakeCallback callback, boolean completeOnReopen)
    {
        // Do nothing.
    }

    /**
     * Rebinds the form to whatever session the manager holds at the time of the call.
     */
    @Override
    public void goBack()
    {
        fillForm(getPresenter().getSession());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        descriptionInput = view.findViewById(R.id.vDescription);
        issueByView = view.findViewById(R.id.vIssueBy);
        remarksInput = view.findViewById(R.id.vRemarks);
        typeLayout = view.findViewById(R.id.vTypeLayout);
        typeInput = view.findViewById(R.id.vType);

        // The realm is opened per fragment view and must match the single close in onDestroy.
        realm = RealmProvider.openRealm(getSettings());

        // Tapping the field itself and tapping its end icon both open the dropdown list.
        typeInput.setOnClickListener(this);

        typeLayout.setEndIconOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                typeInput.showDropDown();
            }
        });
        typeInput.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // The picked text is stored as the session type only when the presenter reports
                // names; otherwise, as in the placeholder case, the field is cleared.
                if (getPresenter().getItemNames() != null && getPresenter().getItemNames().size() != 0)
                {
                    realm.beginTransaction();
                    // By this point the AutoCompleteTextView has already put the picked entry's
                    // text into the field.
                    getPresenter().getSession().setType(typeInput.getText().toString());
                    realm.commitTransaction();
                } else typeInput.setText(null);

            }
        });
    }

    @Override
    public void onClick(View view)
    {
        if (view.getId() == R.id.vType)
            typeInput.showDropDown();
    }
}
