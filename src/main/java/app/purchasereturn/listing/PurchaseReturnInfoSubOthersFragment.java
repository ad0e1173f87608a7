/*
 * Edits three more header fields of the presenter's purchase return: remarks, exchange rate and
 * currency code. onStart rebinds the views from the presenter's return and only then attaches
 * three TextWatchers, and onStop detaches them, so the text set on start is not written back. A
 * refreshList call while started runs with the watchers attached, so the bound text is written
 * back through them. Each watcher saves the trimmed text into the return inside a transaction on
 * the Realm opened in onViewCreated and closed in onDestroyView.
 */
package app.purchasereturn.listing;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obtevia.xilnex.minventory.R;
import app.purchasereturn.data.PurchaseReturn;
import c.f.f.c.e.k.actions.TextCallback;
import app.purchasereturn.view.ReturnEditView;
import purchasereturn.presenter.PurchaseReturnPresenter;
import app.common.LogTags;
import app.core.util.NumberFormatter;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obtevia.xilnex.module.purchasereturn.internal.PurchaseReturnRealmFactory;
import com.obtevia.xilnex.module.purchasereturn.presentation.view.activity.PurchaseReturnActivity;

import io.realm.Realm;

public class PurchaseReturnInfoSubOthersFragment extends PurchaseReturnFragment implements ReturnEditView {
    private static final String TAG = LogTags.tag("PurchaseReturnInfoSubOthersFragment");

    private TextInputLayout remarksLayout;
    private TextInputEditText remarksView;
    private View exchangeRateView;
    private TextInputLayout exchangeRateLayout;
    private TextInputEditText exchangeRateEdit;
    private View currencyCodeView;
    private TextInputLayout currencyCodeLayout;
    private TextInputEditText currencyCodeEdit;

    private Realm realm;
    /**
     * Read once in onViewCreated from the custom field receivingPriceDecimalPoint, default 0, and
     * passed to NumberFormatter when showing the exchange rate.
     */
    private int decimalPoint;

    /**
     * Called only after refreshList in onStart, so setText during binding never reaches the
     * watchers.
     */
    private void addTextListeners() {
        remarksView.addTextChangedListener(remarksWatcher);
        exchangeRateEdit.addTextChangedListener(exchangeRateWatcher);
        currencyCodeEdit.addTextChangedListener(currencyCodeWatcher);
    }

    /**
     * Called from onStop, pairing each add in onStart with one remove, so watchers never pile up
     * across restarts.
     */
    private void removeTextListeners() {
        remarksView.removeTextChangedListener(remarksWatcher);
        exchangeRateEdit.removeTextChangedListener(exchangeRateWatcher);
        currencyCodeEdit.removeTextChangedListener(currencyCodeWatcher);
    }

    private PurchaseReturnPresenter getPresenter() {
        return ((PurchaseReturnActivity) requireActivity()).getPresenter();
    }
    public static PurchaseReturnInfoSubOthersFragment newInstance() {
        return new PurchaseReturnInfoSubOthersFragment();
    }

    /**
     * Flags default to true, so a missing flag keeps the field shown. A field hidden here stays
     * hidden on later binds.
     */
    private void bindData(PurchaseReturn purchaseReturn) {
        if(!getComponent().getFlagValue("Mobility_Show_PurchaseReturn_ExchangeRate", true)){
            exchangeRateView.setVisibility(View.GONE);
        }
        if(!getComponent().getFlagValue("Mobility_Show_PurchaseReturn_CurrencyCode", true)){
            currencyCodeView.setVisibility(View.GONE);
        }
        // Inputs are re-enabled before the type check, so only the current return decides whether
        // they are locked.
        remarksView.setEnabled(true);
        exchangeRateLayout.setEnabled(true);
        currencyCodeLayout.setEnabled(true);
        if (purchaseReturn != null) {
            // Only return type code 2 locks these inputs here.
            if(purchaseReturn.getReturnTypeCode() == 2) {
                remarksLayout.setEnabled(false);
                exchangeRateLayout.setEnabled(false);
                currencyCodeLayout.setEnabled(false);
            }
            remarksView.setText(purchaseReturn.getComment());
            // The exchange rate shown is the return's subtotal, formatted with decimalPoint
            // decimals.
            exchangeRateEdit.setText(NumberFormatter.format(purchaseReturn.getSubTotal(),decimalPoint));
            // The currency code field shows the return's remarks, and only when they are
            // non-empty; otherwise the field keeps whatever text it had.
            if(!TextUtils.isEmpty(purchaseReturn.getRemarks())) {
                currencyCodeEdit.setText(purchaseReturn.getRemarks());
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any other host fails right away, which lets getPresenter cast without checking.
        if (!(context instanceof PurchaseReturnActivity)) {
            throw new IllegalStateException("base activity is not PurchaseReturnActivity");
        }
        // A host that does not implement FragmentNavigator only gets a printed stack trace, and
        // attaching goes on.
        try {
            ((FragmentNavigator) context).openFragment(TAG, this);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.com_obtevia_xilnex_module_purchasereturn_fragment_purchase_return_info_sub_others, container, false);
        return layout;
    }

    @Override
    public void onDestroyView() {
        if (realm != null)
            realm.close();
        super.onDestroyView();
    }

    @Override
    public void openReturn(String message, String sourceReturnId, TextCallback callback,
                           boolean onlySynced) {

    }

    @Override
    public void bindReturn(PurchaseReturn orderReturn) {

    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showError(String error) {
    }

    @Override
    public void showTitle(String title) {
    }

    @Override
    public void showEmptyState() {
    }

    @Override
    public void onStop() {
        super.onStop();
        removeTextListeners();
    }

    @Override
    public void onStart() {
        super.onStart();
        refreshList();
        addTextListeners();
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void refreshList() {
        bindData(getPresenter().getPurchaseReturn());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        remarksLayout = (TextInputLayout) view.findViewById(R.id.vRemarksLayout);
        remarksView = (TextInputEditText) view.findViewById(R.id.vRemarks);
        exchangeRateView = view.findViewById(R.id.vExchangeRateView);
        exchangeRateLayout = (TextInputLayout) view.findViewById(R.id.vExchangeRateLayout);
        exchangeRateEdit = (TextInputEditText) view.findViewById(R.id.vExchangeRate);
        currencyCodeView = view.findViewById(R.id.vCurrencyCodeView);
        currencyCodeLayout = (TextInputLayout) view.findViewById(R.id.vCurrencyCodeLayout);
        currencyCodeEdit = (TextInputEditText) view.findViewById(R.id.vCurrencyCode);

        realm = PurchaseReturnRealmFactory.getRealm(getComponent());
        // Read after the Realm is opened and before onStart first binds, so formatting always has
        // a value.
        decimalPoint = getComponent().getCustomFieldValue("receivingPriceDecimalPoint",0);

    }

    @Override
    public void clearFields() {

    }

    @Override
    public void setFieldEnabled(String fieldName, boolean enabled) {

    }

    private TextWatcher remarksWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Does nothing when the presenter has no return. Otherwise the trimmed text goes to
            // the return's comment; blank or whitespace-only text stores null.
            if(getPresenter().getPurchaseReturn() != null) {
                realm.beginTransaction();
                if (remarksView.getText() != null && !TextUtils.isEmpty(remarksView.getText().toString().trim())) {
                    getPresenter().getPurchaseReturn().setComment(remarksView.getText().toString().trim());
                }else{
                    getPresenter().getPurchaseReturn().setComment(null);
                }
                realm.commitTransaction();
            }
        }
    };

    private TextWatcher exchangeRateWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Returns early when the presenter has no return, so no transaction is opened.
            if(getPresenter().getPurchaseReturn() == null)
                return;
            realm.beginTransaction();
            double exchangeRate = 0;
            // Example: "1.25" stores 1.25; "abc" fails to parse and stores 0; empty or blank text
            // takes the else branch and stores 0.00. Each path commits the transaction opened
            // above.
            if (exchangeRateEdit.getText() != null && !TextUtils.isEmpty(exchangeRateEdit.getText().toString().trim())) {
                try{
                    exchangeRate = Double.parseDouble(exchangeRateEdit.getText().toString().trim());
                }catch (NumberFormatException e){
                    // unparsable input is stored as 0
                }
                getPresenter().getPurchaseReturn().setSubTotal(exchangeRate);
                realm.commitTransaction();
            } else {
                getPresenter().getPurchaseReturn().setSubTotal(0.00);
                realm.commitTransaction();
            }
        }
    };

    private TextWatcher currencyCodeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Does nothing when the presenter has no return. Otherwise the trimmed currency code
            // goes to the return's remarks field; blank text stores null.
            if(getPresenter().getPurchaseReturn() != null) {
                realm.beginTransaction();
                if (currencyCodeEdit.getText() != null && !TextUtils.isEmpty(currencyCodeEdit.getText().toString().trim())) {
                    getPresenter().getPurchaseReturn().setRemarks(currencyCodeEdit.getText().toString().trim());
                }else{
                    getPresenter().getPurchaseReturn().setRemarks(null);
                }
                realm.commitTransaction();
            }
        }
    };
}
