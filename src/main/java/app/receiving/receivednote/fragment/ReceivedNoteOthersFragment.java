/*
 * Shows extra text, date and number fields of the current receiving session and saves each edit
 * into the session object, inside a Realm write transaction. The session comes from whichever of
 * two host activities holds the fragment. The host also decides whether onViewCreated opens the
 * cache Realm or the receiving Realm, and onDestroyView closes it. updateFieldStates sets what is
 * visible and enabled from the session's auto-receive flag, item count, receiving type and account
 * flags, then fillFields copies stored values into the fields. Text watchers are detached while
 * onResume and hideLoading refill the fields and attached again afterwards, so a refill is never
 * saved as user input; onPause detaches them.
 */
package app.receiving.receivednote.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;

import com.obtevia.xilnex.minventory.R;
import receiving.control.ResultCallback;
import app.receiving.view.ReceivingNoteView;
import app.validation.DecimalInputFilter;
import app.receiving.model.ReceivingSession;
import receiving.session.ReceivingSessionImpl;
import app.util.DateUtils;
import app.core.util.NumberFormatter;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.google.android.material.textfield.TextInputLayout;
import com.obtevia.widget.SmartTextInputEditText;
import com.obtevia.xilnex.module.receiving.internal.ReceivingRealmFactory;
import com.obtevia.xilnex.module.receiving.receivednote.presentation.view.activity.ReceivedNoteSessionActivity;
import com.obtevia.xilnex.module.receiving.receivednote.presentation.view.activity.ReceivedNoteSessionInfoActivity;
import io.realm.Realm;
import io.realm.RealmObject;

import java.util.Calendar;
import java.util.Date;

/**
 * Implements ReceivingNoteView so the host's presenter can call back into the fragment. Most of
 * those callbacks are empty; only hideLoading and addItem refresh the fields. As the click
 * listener it handles just the two invoice date buttons.
 */
public class ReceivedNoteOthersFragment extends BaseReceivedNoteFragment
		implements ReceivingNoteView, View.OnClickListener {

	/**
	 * Opened in onViewCreated and closed in onDestroyView. Every watcher and date listener calls
	 * its session setter between beginTransaction and commitTransaction on this instance.
	 */
	private Realm realm;

	private View remarksView;
	private TextInputLayout remarksLayout;
	private SmartTextInputEditText remarksField;

	private View forwarderInfoView;

	private View forwarderInvoiceNoOneView;
	private TextInputLayout forwarderInvoiceNoOneLayout;
	private SmartTextInputEditText forwarderInvoiceNoOneField;

	private View forwarderInvoiceDateOneView;
	private TextInputLayout forwarderInvoiceDateOneLayout;
	private SmartTextInputEditText forwarderInvoiceDateOneField;
	private MaterialButton forwarderInvoiceDateOneButton;

	private View forwarderCostOneView;
	private TextInputLayout forwarderCostOneLayout;
	private SmartTextInputEditText forwarderCostOneField;

	private View forwarderInvoiceNoTwoView;
	private TextInputLayout forwarderInvoiceNoTwoLayout;
	private SmartTextInputEditText forwarderInvoiceNoTwoField;

	private View forwarderInvoiceDateTwoView;
	private TextInputLayout forwarderInvoiceDateTwoLayout;
	private SmartTextInputEditText forwarderInvoiceDateTwoField;
	private MaterialButton forwarderInvoiceDateTwoButton;

	private View forwarderCostTwoView;
	private TextInputLayout forwarderCostTwoLayout;
	private SmartTextInputEditText forwarderCostTwoField;

	private View exchangeRateInfoView;

	private View exchangeRateView;
	private TextInputLayout exchangeRateLayout;
	private SmartTextInputEditText exchangeRateField;

	private View currencyCodeView;
	private TextInputLayout currencyCodeLayout;
	private SmartTextInputEditText currencyCodeField;

	private ContentLoadingProgressBar loadingProgressBar;

	/**
	 * Read from the account custom field "receivingPriceDecimalPoint", default 0, in
	 * onViewCreated. It configures the input filter of the three numeric fields and sets the
	 * decimals used to format stored numbers back into them.
	 */
	private int decimalPoint;

	/**
	 * After each edit, trims the remarks text and stores it with setPurchaseNo. Empty or blank
	 * text is stored as null, so "  A12 " is saved as "A12" and "   " as null.
	 */
	private TextWatcher remarksWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			// The session check comes before beginTransaction, so an edit with no session does
			// nothing and never opens a transaction.
			if (null == getPresenter().getSession()) {
				return;
			}

			realm.beginTransaction();

			getPresenter().getSession().setPurchaseNo(remarksField.getText() != null
					&& !TextUtils.isEmpty(remarksField.getText().toString().trim())
					? remarksField.getText().toString().trim() : null);

			realm.commitTransaction();
		}
	};

	/**
	 * Same trim-or-null rule as the remarks watcher; the result is stored with setReference.
	 */
	private TextWatcher forwarderInvoiceNoOneWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			if (null == getPresenter().getSession()) {
				return;
			}

			realm.beginTransaction();

			getPresenter().getSession().setReference(forwarderInvoiceNoOneField.getText() != null
					&& !TextUtils.isEmpty(forwarderInvoiceNoOneField.getText().toString().trim())
					? forwarderInvoiceNoOneField.getText().toString().trim() : null);

			realm.commitTransaction();
		}
	};

	/**
	 * Parses the trimmed text as a double and stores it with setPendingQuantity. Empty text gives
	 * 0.0. Text that Double.parseDouble rejects (a lone "." is one case) is caught and also stored
	 * as 0.0.
	 */
	private TextWatcher forwarderCostOneWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			if (null == getPresenter().getSession()) {
				return;
			}

			// The transaction opens before parsing, so both the normal path and the
			// NumberFormatException path must commit it.
			realm.beginTransaction();

			try {
				final double cost = forwarderCostOneField.getText() != null
						&& !TextUtils.isEmpty(forwarderCostOneField.getText().toString().trim())
						? Double.parseDouble(forwarderCostOneField.getText().toString().trim()) : 0.0;
				getPresenter().getSession().setPendingQuantity(cost);

				realm.commitTransaction();
			} catch (NumberFormatException e) {
				getPresenter().getSession().setPendingQuantity(0.0);
				realm.commitTransaction();
			}
		}
	};

	/**
	 * Same trim-or-null rule; the second invoice number field is stored with setCurrencyCode.
	 */
	private TextWatcher forwarderInvoiceNoTwoWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			if (null == getPresenter().getSession()) {
				return;
			}

			realm.beginTransaction();

			getPresenter().getSession().setCurrencyCode(forwarderInvoiceNoTwoField.getText() != null
					&& !TextUtils.isEmpty(forwarderInvoiceNoTwoField.getText().toString().trim())
					? forwarderInvoiceNoTwoField.getText().toString().trim() : null);

			realm.commitTransaction();
		}
	};

	/**
	 * Same parse-or-zero rule as the first cost watcher; the value goes to setAmount, and
	 * unparsable text stores 0.0.
	 */
	private TextWatcher forwarderCostTwoWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			if (null == getPresenter().getSession()) {
				return;
			}

			realm.beginTransaction();

			try {
				final double cost = forwarderCostTwoField.getText() != null
						&& !TextUtils.isEmpty(forwarderCostTwoField.getText().toString().trim())
						? Double.parseDouble(forwarderCostTwoField.getText().toString().trim()) : 0.0;
				getPresenter().getSession().setAmount(cost);

				realm.commitTransaction();
			} catch (NumberFormatException e) {
				getPresenter().getSession().setAmount(0.0);
				realm.commitTransaction();
			}
		}
	};

	/**
	 * Same parse-or-zero rule; the exchange rate field is stored with setTotalValue.
	 */
	private TextWatcher exchangeRateWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			if (null == getPresenter().getSession()) {
				return;
			}

			realm.beginTransaction();

			try {
				final double exchangeRate = exchangeRateField.getText() != null
						&& !TextUtils.isEmpty(exchangeRateField.getText().toString().trim())
						? Double.parseDouble(exchangeRateField.getText().toString().trim()) : 0.0;
				getPresenter().getSession().setTotalValue(exchangeRate);

				realm.commitTransaction();
			} catch (NumberFormatException e) {
				getPresenter().getSession().setTotalValue(0.0);
				realm.commitTransaction();
			}
		}
	};

	/**
	 * Same trim-or-null rule; the currency code field is stored with setNotes.
	 */
	private TextWatcher currencyCodeWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			if (null == getPresenter().getSession()) {
				return;
			}

			realm.beginTransaction();

			getPresenter().getSession().setNotes(currencyCodeField.getText() != null
					&& !TextUtils.isEmpty(currencyCodeField.getText().toString().trim())
					? currencyCodeField.getText().toString().trim() : null);

			realm.commitTransaction();
		}
	};

	/**
	 * Called from onResume and hideLoading after updateFieldStates has filled the fields. Attaching the watchers
	 * afterwards keeps that fill from writing straight back to the session.
	 */
	private void attachWatchers() {
		remarksField.addTextChangedListener(remarksWatcher);

		forwarderInvoiceNoOneField.addTextChangedListener(forwarderInvoiceNoOneWatcher);

		forwarderCostOneField.addTextChangedListener(forwarderCostOneWatcher);
		// Each time focus is gained or lost with a session present, the field is replaced with the stored value,
		// formatted with decimalPoint. Because the text watcher is already attached, this rewrite
		// is parsed and written back to the session. The focus listeners are not removed in
		// detachWatchers.
		forwarderCostOneField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (null == getPresenter().getSession()) {
					return;
				}
				forwarderCostOneField.setText(NumberFormatter.format(getPresenter().getSession().getPendingQuantity(), decimalPoint));
			}
		});

		forwarderInvoiceNoTwoField.addTextChangedListener(forwarderInvoiceNoTwoWatcher);

		forwarderCostTwoField.addTextChangedListener(forwarderCostTwoWatcher);
		// Same focus rewrite as the first cost field, but the value is taken from getAmount.
		forwarderCostTwoField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (null == getPresenter().getSession()) {
					return;
				}
				forwarderCostTwoField.setText(NumberFormatter.format(getPresenter().getSession().getAmount(), decimalPoint));
			}
		});

		currencyCodeField.addTextChangedListener(currencyCodeWatcher);

		exchangeRateField.addTextChangedListener(exchangeRateWatcher);
		// On focus change, the exchange rate field is rewritten from getTotalValue, formatted with
		// decimalPoint.
		exchangeRateField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (null == getPresenter().getSession()) {
					return;
				}
				exchangeRateField.setText(NumberFormatter.format(getPresenter().getSession().getTotalValue(), decimalPoint));
			}
		});
	}

	/**
	 * Removes only the seven text watchers; the focus listeners stay.
	 * TextView.removeTextChangedListener ignores a listener that is not attached, so calling this
	 * twice, or before any attach, is harmless.
	 */
	private void detachWatchers() {
		remarksField.removeTextChangedListener(remarksWatcher);

		forwarderInvoiceNoOneField.removeTextChangedListener(forwarderInvoiceNoOneWatcher);

		forwarderCostOneField.removeTextChangedListener(forwarderCostOneWatcher);

		forwarderInvoiceNoTwoField.removeTextChangedListener(forwarderInvoiceNoTwoWatcher);

		forwarderCostTwoField.removeTextChangedListener(forwarderCostTwoWatcher);

		currencyCodeField.removeTextChangedListener(currencyCodeWatcher);

		exchangeRateField.removeTextChangedListener(exchangeRateWatcher);
	}

	/**
	 * Copies stored session values into the fields. If RealmObject.isValid reports the session
	 * invalid, for example deleted or its Realm closed, nothing is filled. For text values, a
	 * field is written only when the stored value is non-empty, so an empty stored value leaves
	 * whatever text the field already has.
	 */
	private void fillFields(ReceivingSession session) {
		if (RealmObject.isValid(session)) {
			if (!TextUtils.isEmpty(session.getPurchaseNo())) {
				remarksField.setText(session.getPurchaseNo());
			}

			if (!TextUtils.isEmpty(session.getReference())) {
				forwarderInvoiceNoOneField.setText(session.getReference());
			}

			if (null != session.getArrivalDate()) {
				forwarderInvoiceDateOneField.setText(DateUtils.formatDate(session.getArrivalDate()));
			}

			// A stored cost of 0, which is what the watcher saves for empty text, leaves the field
			// untouched. An emptied cost field is therefore not refilled with a formatted zero.
			if (session.getPendingQuantity() > 0) {
				forwarderCostOneField.setText(NumberFormatter.format(session.getPendingQuantity(), decimalPoint));
			}

			if (!TextUtils.isEmpty(session.getCurrencyCode())) {
				forwarderInvoiceNoTwoField.setText(session.getCurrencyCode());
			}

			if (null != session.getReceivedDate()) {
				forwarderInvoiceDateTwoField.setText(DateUtils.formatDate(session.getReceivedDate()));
			}
			if (session.getAmount() > 0) {
				forwarderCostTwoField.setText(NumberFormatter.format(session.getAmount(), decimalPoint));
			}

			if (!TextUtils.isEmpty(session.getNotes())) {
				currencyCodeField.setText(session.getNotes());
			}

			// Unlike the two costs, the exchange rate is written even when it is 0, so this field
			// always shows a formatted value after a fill.
			exchangeRateField.setText(NumberFormatter.format(session.getTotalValue(), decimalPoint));
		}
	}

	/**
	 * Picks the session source by host type. A ReceivedNoteSessionInfoActivity host supplies
	 * getSession(); any other host is cast to ReceivedNoteSessionActivity. The fragment must be
	 * attached to one of these two hosts when this is called. The watchers call it on every edit,
	 * so the host is looked up again each time.
	 */
	@NonNull
	private ReceivingSessionImpl getPresenter() {
		return getContext() instanceof ReceivedNoteSessionInfoActivity
				? ((ReceivedNoteSessionInfoActivity) requireActivity()).getSession()
				: ((ReceivedNoteSessionActivity) requireActivity()).getSessionPresenter();
	}

	/**
	 * For the info host this returns isOnlineMode; for the other host it returns isNewSession.
	 * onViewCreated uses the result to choose between the cache Realm and the receiving Realm.
	 */
	private boolean isInfoActivity() {
		return getContext() instanceof ReceivedNoteSessionInfoActivity
				? ((ReceivedNoteSessionInfoActivity) requireActivity()).isOnlineMode()
				: ((ReceivedNoteSessionActivity) requireActivity()).isNewSession();
	}

	/**
	 * Takes no arguments; all state comes from the host activity.
	 */
	public static ReceivedNoteOthersFragment newInstance() {
		return new ReceivedNoteOthersFragment();
	}

	/**
	 * Only the year, month and day of the date, read in the default time zone, are passed to
	 * DateConverter.toMillis as the initial selection. The picker is shown through the child
	 * fragment manager, and the caller's listener receives the chosen value as a Long.
	 */
	private void showDatePicker(Date date, MaterialPickerOnPositiveButtonClickListener<Long> listener) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();
		builder.setSelection(DateUtils.DateConverter.toMillis(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)));
		MaterialDatePicker<Long> picker = builder.build();
		picker.addOnPositiveButtonClickListener(listener);
		picker.show(getChildFragmentManager(), picker.toString());
	}

	/**
	 * Starts from a baseline: both sections and both date buttons visible, text and number fields
	 * enabled, date fields disabled because only the pickers set them. It then narrows step by
	 * step. The baseline resets only the two section containers and the buttons, so rows hidden by
	 * account flags further down stay hidden on later calls. With a null session only the baseline
	 * is applied before fillFields.
	 */
	@SuppressLint("WrongConstant")
	private void updateFieldStates(ReceivingSession session) {
		forwarderInfoView.setVisibility(View.VISIBLE);
		exchangeRateInfoView.setVisibility(View.VISIBLE);
		forwarderInvoiceDateOneButton.setVisibility(View.VISIBLE);
		forwarderInvoiceDateTwoButton.setVisibility(View.VISIBLE);
		remarksLayout.setEnabled(true);
		remarksField.setEnabled(true);
		forwarderInvoiceNoOneLayout.setEnabled(true);
		forwarderInvoiceNoOneField.setEnabled(true);
		forwarderInvoiceDateOneLayout.setEnabled(false); // disable...
		forwarderInvoiceDateOneField.setEnabled(false); // disable...
		forwarderCostOneLayout.setEnabled(true);
		forwarderCostOneField.setEnabled(true);
		forwarderInvoiceNoTwoLayout.setEnabled(true);
		forwarderInvoiceNoTwoField.setEnabled(true);
		forwarderInvoiceDateTwoLayout.setEnabled(false); // disable...
		forwarderInvoiceDateTwoField.setEnabled(false); // disable...
		forwarderCostTwoLayout.setEnabled(true);
		forwarderCostTwoField.setEnabled(true);
		currencyCodeLayout.setEnabled(true);
		currencyCodeField.setEnabled(true);
		exchangeRateLayout.setEnabled(true);
		exchangeRateField.setEnabled(true);

		if (null != session) {
			// Auto-receive: hides both date buttons and the forwarder section, leaves only remarks
			// editable, fills the fields and returns early. Account flags are therefore never
			// applied on this path.
			if (session.isAutoReceive()) {

				forwarderInvoiceDateOneButton.setVisibility(View.GONE);
				forwarderInvoiceDateTwoButton.setVisibility(View.GONE);
				forwarderInfoView.setVisibility(View.GONE);

				remarksLayout.setEnabled(true);
				remarksField.setEnabled(true);
				forwarderInvoiceNoOneLayout.setEnabled(false);
				forwarderInvoiceNoOneField.setEnabled(false);
				forwarderInvoiceDateOneLayout.setEnabled(false);
				forwarderInvoiceDateOneField.setEnabled(false);
				forwarderCostOneLayout.setEnabled(false);
				forwarderCostOneField.setEnabled(false);
				forwarderInvoiceNoTwoLayout.setEnabled(false);
				forwarderInvoiceNoTwoField.setEnabled(false);
				forwarderInvoiceDateTwoLayout.setEnabled(false);
				forwarderInvoiceDateTwoField.setEnabled(false);
				forwarderCostTwoLayout.setEnabled(false);
				forwarderCostTwoField.setEnabled(false);
				currencyCodeLayout.setEnabled(false);
				currencyCodeField.setEnabled(false);
				exchangeRateLayout.setEnabled(false);
				exchangeRateField.setEnabled(false);

				fillFields(session);

				return;
			}

			// An item count of 4 or 3 hides the date buttons and disables every field, remarks
			// included.
			if (session.getItemCount() == 4) {
				forwarderInvoiceDateOneButton.setVisibility(View.GONE);
				forwarderInvoiceDateTwoButton.setVisibility(View.GONE);
				remarksLayout.setEnabled(false);
				remarksField.setEnabled(false);
				forwarderInvoiceNoOneLayout.setEnabled(false);
				forwarderInvoiceNoOneField.setEnabled(false);
				forwarderInvoiceDateOneLayout.setEnabled(false);
				forwarderInvoiceDateOneField.setEnabled(false);
				forwarderCostOneLayout.setEnabled(false);
				forwarderCostOneField.setEnabled(false);
				forwarderInvoiceNoTwoLayout.setEnabled(false);
				forwarderInvoiceNoTwoField.setEnabled(false);
				forwarderInvoiceDateTwoLayout.setEnabled(false);
				forwarderInvoiceDateTwoField.setEnabled(false);
				forwarderCostTwoLayout.setEnabled(false);
				forwarderCostTwoField.setEnabled(false);
				currencyCodeLayout.setEnabled(false);
				currencyCodeField.setEnabled(false);
				exchangeRateLayout.setEnabled(false);
				exchangeRateField.setEnabled(false);
			} else if (session.getItemCount() == 3) {
				forwarderInvoiceDateOneButton.setVisibility(View.GONE);
				forwarderInvoiceDateTwoButton.setVisibility(View.GONE);
				remarksLayout.setEnabled(false);
				remarksField.setEnabled(false);
				forwarderInvoiceNoOneLayout.setEnabled(false);
				forwarderInvoiceNoOneField.setEnabled(false);
				forwarderInvoiceDateOneLayout.setEnabled(false);
				forwarderInvoiceDateOneField.setEnabled(false);
				forwarderCostOneLayout.setEnabled(false);
				forwarderCostOneField.setEnabled(false);
				forwarderInvoiceNoTwoLayout.setEnabled(false);
				forwarderInvoiceNoTwoField.setEnabled(false);
				forwarderInvoiceDateTwoLayout.setEnabled(false);
				forwarderInvoiceDateTwoField.setEnabled(false);
				forwarderCostTwoLayout.setEnabled(false);
				forwarderCostTwoField.setEnabled(false);
				currencyCodeLayout.setEnabled(false);
				currencyCodeField.setEnabled(false);
				exchangeRateLayout.setEnabled(false);
				exchangeRateField.setEnabled(false);
			}

			// This check reads the count through getPresenter rather than the session parameter.
			// It also covers a count of 0, which the branches above do not handle, with the same
			// full lock.
			if (4 == getPresenter().getSession().getItemCount()
					|| 3 == getPresenter().getSession().getItemCount()
					|| 0 == getPresenter().getSession().getItemCount()) {
				forwarderInvoiceDateOneButton.setVisibility(View.GONE);
				forwarderInvoiceDateTwoButton.setVisibility(View.GONE);
				remarksLayout.setEnabled(false);
				remarksField.setEnabled(false);
				forwarderInvoiceNoOneLayout.setEnabled(false);
				forwarderInvoiceNoOneField.setEnabled(false);
				forwarderInvoiceDateOneLayout.setEnabled(false);
				forwarderInvoiceDateOneField.setEnabled(false);
				forwarderCostOneLayout.setEnabled(false);
				forwarderCostOneField.setEnabled(false);
				forwarderInvoiceNoTwoLayout.setEnabled(false);
				forwarderInvoiceNoTwoField.setEnabled(false);
				forwarderInvoiceDateTwoLayout.setEnabled(false);
				forwarderInvoiceDateTwoField.setEnabled(false);
				forwarderCostTwoLayout.setEnabled(false);
				forwarderCostTwoField.setEnabled(false);
				currencyCodeLayout.setEnabled(false);
				currencyCodeField.setEnabled(false);
				exchangeRateLayout.setEnabled(false);
				exchangeRateField.setEnabled(false);
			}

			// The account flags are chosen by receiving type: PO, then transfer receive, and every
			// other revision value falls to the direct-receive flags. Each flag defaults to true,
			// so a missing flag leaves its row visible.
			if (ReceivingSession.RECEIVING_TYPE_PO == session.getRevision()) {
				if (!getAccount().getFlagValue("Mobility_Show_PurchaseReceive_Remarks", true)) {
					remarksView.setVisibility(View.GONE);
				}
				if (!getAccount().getFlagValue("Mobility_Show_PurchaseReceive_ForwarderInvoiceNo1", true)) {
					forwarderInvoiceNoOneView.setVisibility(View.GONE);
				}
				if (!getAccount().getFlagValue("Mobility_Show_PurchaseReceive_ForwarderInvoiceDate1", true)) {
					forwarderInvoiceDateOneView.setVisibility(View.GONE);
				}
				if (!getAccount().getFlagValue("Mobility_Show_PurchaseReceive_ForwarderCost1", true)) {
					forwarderCostOneView.setVisibility(View.GONE);
				}
				if (!getAccount().getFlagValue("Mobility_Show_PurchaseReceive_ForwarderInvoiceNo2", true)) {
					forwarderInvoiceNoTwoView.setVisibility(View.GONE);
				}
				if (!getAccount().getFlagValue("Mobility_Show_PurchaseReceive_ForwarderInvoiceDate2", true)) {
					forwarderInvoiceDateTwoView.setVisibility(View.GONE);
				}
				if (!getAccount().getFlagValue("Mobility_Show_PurchaseReceive_ForwarderCost2", true)) {
					forwarderCostTwoView.setVisibility(View.GONE);
				}
				if (!getAccount().getFlagValue("Mobility_Show_PurchaseReceive_ExchangeRate", true)) {
					exchangeRateView.setVisibility(View.GONE);
				}
				if (!getAccount().getFlagValue("Mobility_Show_PurchaseReceive_CurrencyCode", true)) {
					currencyCodeView.setVisibility(View.GONE);
				}
			} else if (ReceivingSession.RECEIVING_TYPE_TRANSFER_RECEIVE == session.getRevision()) {
				if (!getAccount().getFlagValue("Mobility_Show_TransferReceive_Remarks", true)) {
					remarksView.setVisibility(View.GONE);
				}
				if (!getAccount().getFlagValue("Mobility_Show_TransferReceive_ForwarderInvoiceNo1", true)) {
					forwarderInvoiceNoOneView.setVisibility(View.GONE);
				}
				if (!getAccount().getFlagValue("Mobility_Show_TransferReceive_ForwarderInvoiceDate1", true)) {
					forwarderInvoiceDateOneView.setVisibility(View.GONE);
				}
				if (!getAccount().getFlagValue("Mobility_Show_TransferReceive_ForwarderCost1", true)) {
					forwarderCostOneView.setVisibility(View.GONE);
				}
				if (!getAccount().getFlagValue("Mobility_Show_TransferReceive_ForwarderInvoiceNo2", true)) {
					forwarderInvoiceNoTwoView.setVisibility(View.GONE);
				}
				if (!getAccount().getFlagValue("Mobility_Show_TransferReceive_ForwarderInvoiceDate2", true)) {
					forwarderInvoiceDateTwoView.setVisibility(View.GONE);
				}
				if (!getAccount().getFlagValue("Mobility_Show_TransferReceive_ForwarderCost2", true)) {
					forwarderCostTwoView.setVisibility(View.GONE);
				}
				if (!getAccount().getFlagValue("Mobility_Show_TransferReceive_ExchangeRate", true)) {
					exchangeRateView.setVisibility(View.GONE);
				}
				if (!getAccount().getFlagValue("Mobility_Show_TransferReceive_CurrencyCode", true)) {
					currencyCodeView.setVisibility(View.GONE);
				}
			} else {
				if (!getAccount().getFlagValue("Mobility_Show_DirectReceive_Remarks", true)) {
					remarksView.setVisibility(View.GONE);
				}
				if (!getAccount().getFlagValue("Mobility_Show_DirectReceive_ForwarderInvoiceNo1", true)) {
					forwarderInvoiceNoOneView.setVisibility(View.GONE);
				}
				if (!getAccount().getFlagValue("Mobility_Show_DirectReceive_ForwarderInvoiceDate1", true)) {
					forwarderInvoiceDateOneView.setVisibility(View.GONE);
				}
				if (!getAccount().getFlagValue("Mobility_Show_DirectReceive_ForwarderCost1", true)) {
					forwarderCostOneView.setVisibility(View.GONE);
				}
				if (!getAccount().getFlagValue("Mobility_Show_DirectReceive_ForwarderInvoiceNo2", true)) {
					forwarderInvoiceNoTwoView.setVisibility(View.GONE);
				}
				if (!getAccount().getFlagValue("Mobility_Show_DirectReceive_ForwarderInvoiceDate2", true)) {
					forwarderInvoiceDateTwoView.setVisibility(View.GONE);
				}
				if (!getAccount().getFlagValue("Mobility_Show_DirectReceive_ForwarderCost2", true)) {
					forwarderCostTwoView.setVisibility(View.GONE);
				}
				if (!getAccount().getFlagValue("Mobility_Show_DirectReceive_ExchangeRate", true)) {
					exchangeRateView.setVisibility(View.GONE);
				}
				if (!getAccount().getFlagValue("Mobility_Show_DirectReceive_CurrencyCode", true)) {
					currencyCodeView.setVisibility(View.GONE);
				}
			}

			// The forwarder section is hidden only when all six of its rows are gone. For example,
			// if only the second-cost flag is true, the section stays visible with just that row.
			if (View.GONE == forwarderInvoiceNoOneView.getVisibility() && View.GONE == forwarderInvoiceDateOneView.getVisibility()
					&& View.GONE == forwarderCostOneView.getVisibility() && View.GONE == forwarderInvoiceNoTwoView.getVisibility()
					&& View.GONE == forwarderInvoiceDateTwoView.getVisibility() && View.GONE == forwarderCostTwoView.getVisibility()) {
				forwarderInfoView.setVisibility(View.GONE);
			}
			// The exchange-rate section is hidden only when both the currency code row and the
			// exchange rate row are gone.
			if (View.GONE == currencyCodeView.getVisibility()
					&& View.GONE == exchangeRateView.getVisibility()) {
				exchangeRateInfoView.setVisibility(View.GONE);
			}
		}

		// Fills after the states are set, for the null-session path and the non-auto-receive path;
		// the auto-receive path filled and returned earlier.
		fillFields(session);
	}

	/**
	 * Left empty. The loading bar is hidden in onViewCreated and is never shown by this fragment.
	 */
	@Override
	public void showLoading() {
	}

	/**
	 * Loading finishing is the cue to re-apply field states from the now-loaded session. addItem
	 * reuses this path. The watchers are off around it, as in onResume, so the refilled text is
	 * not written back.
	 */
	@Override
	public void hideLoading() {
		detachWatchers();
		updateFieldStates(getPresenter().getSession());
		// Reattach only while resumed. When paused, onPause has already removed the watchers and
		// onResume will add them back, so attaching here as well would register a second copy of
		// each one.
		if (isResumed()) {
			attachWatchers();
		}
	}

	@Override
	public void showMessage(String message) {
	}

	@Override
	public void searchItem(String title, String content, ResultCallback callback, boolean hot) {
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.com_obtevia_xilnex_module_receiving_fragment_received_note_session_sub_others_info, container, false);
	}

	/**
	 * Binds the views and wires the two date buttons to onClick. It then reads decimalPoint,
	 * applies the numeric filters and opens the Realm. Each view lifecycle owns exactly one Realm,
	 * which onDestroyView closes.
	 */
	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		remarksView = view.findViewById(R.id.vRemarksView);
		remarksLayout = view.findViewById(R.id.vRemarksLayout);
		remarksField = view.findViewById(R.id.vRemarksField);
		forwarderInfoView = view.findViewById(R.id.vForwarderInfoView);
		view.findViewById(R.id.vForwarderInvoiceOneInfoView);
		forwarderInvoiceNoOneView = view.findViewById(R.id.vForwarderInvoiceNoOneView);
		forwarderInvoiceNoOneLayout = view.findViewById(R.id.vForwarderInvoiceNoOneLayout);
		forwarderInvoiceNoOneField = view.findViewById(R.id.vForwarderInvoiceNoOneField);
		forwarderInvoiceDateOneView = view.findViewById(R.id.vForwarderInvoiceDateOneView);
		forwarderInvoiceDateOneLayout = view.findViewById(R.id.vForwarderInvoiceDateOneLayout);
		forwarderInvoiceDateOneField = view.findViewById(R.id.vForwarderInvoiceDateOneField);
		forwarderInvoiceDateOneButton = view.findViewById(R.id.vBtnForwarderInvoiceDateOne);
		forwarderCostOneView = view.findViewById(R.id.vForwarderCostOneView);
		forwarderCostOneLayout = view.findViewById(R.id.vForwarderCostOneLayout);
		forwarderCostOneField = view.findViewById(R.id.vForwarderCostOneField);

		view.findViewById(R.id.vForwarderInvoiceTwoInfoView);
		forwarderInvoiceNoTwoView = view.findViewById(R.id.vForwarderInvoiceNoTwoView);
		forwarderInvoiceNoTwoLayout = view.findViewById(R.id.vForwarderInvoiceNoTwoLayout);
		forwarderInvoiceNoTwoField = view.findViewById(R.id.vForwarderInvoiceNoTwoField);
		forwarderInvoiceDateTwoView = view.findViewById(R.id.vForwarderInvoiceDateTwoView);
		forwarderInvoiceDateTwoLayout = view.findViewById(R.id.vForwarderInvoiceDateTwoLayout);
		forwarderInvoiceDateTwoField = view.findViewById(R.id.vForwarderInvoiceDateTwoField);
		forwarderInvoiceDateTwoButton = view.findViewById(R.id.vBtnForwarderInvoiceDateTwo);
		forwarderCostTwoView = view.findViewById(R.id.vForwarderCostTwoView);
		forwarderCostTwoLayout = view.findViewById(R.id.vForwarderCostTwoLayout);
		forwarderCostTwoField = view.findViewById(R.id.vForwarderCostTwoField);

		exchangeRateInfoView = view.findViewById(R.id.vExchangeRateInfoView);
		exchangeRateView = view.findViewById(R.id.vExchangeRateView);
		exchangeRateLayout = view.findViewById(R.id.vExchangeRateLayout);
		exchangeRateField = view.findViewById(R.id.vExchangeRateField);
		currencyCodeView = view.findViewById(R.id.vCurrencyCodeView);
		currencyCodeLayout = view.findViewById(R.id.vCurrencyCodeLayout);
		currencyCodeField = view.findViewById(R.id.vCurrencyCodeField);

		loadingProgressBar = view.findViewById(R.id.vLoadingProgressBar);

		forwarderInvoiceDateOneButton.setOnClickListener(this);
		forwarderInvoiceDateTwoButton.setOnClickListener(this);

		loadingProgressBar.setVisibility(View.GONE);

		decimalPoint = getAccount().getCustomFieldValue("receivingPriceDecimalPoint", 0);
		// setFilters replaces any filters declared in the layout. The same DecimalInputFilter
		// settings apply to both costs and the exchange rate.
		forwarderCostOneField.setFilters(new InputFilter[] {new DecimalInputFilter(9, decimalPoint)});
		forwarderCostTwoField.setFilters(new InputFilter[] {new DecimalInputFilter(9, decimalPoint)});
		exchangeRateField.setFilters(new InputFilter[] {new DecimalInputFilter(9, decimalPoint)});

		remarksField.getBackground();

		// The Realm is opened after the views are bound but before onResume, whose watchers and
		// fills depend on it.
		if (isInfoActivity()) {
			realm = ReceivingRealmFactory.openCacheRealm(getAccount());
		} else {
			realm = ReceivingRealmFactory.openReceivingRealm(getAccount());
		}
	}

	/**
	 * Only the two invoice date buttons are registered, so other ids fall through and nothing
	 * happens.
	 */
	@Override
	public void onClick(View v) {
		if (R.id.vBtnForwarderInvoiceDateOne == v.getId()) {
			Calendar calendar = Calendar.getInstance();
			// The picker starts on today when there is no session or no stored arrival date.
			if (getPresenter().getSession() != null && getPresenter().getSession().getArrivalDate() != null) {
				calendar.setTime(getPresenter().getSession().getArrivalDate());
			}
			showDatePicker(calendar.getTime(), new MaterialPickerOnPositiveButtonClickListener<Long>() {
				@Override
				public void onPositiveButtonClick(Long selectedDate) {
					// The field text is updated even without a session; the date is stored only
					// when a session exists. The date fields have no watchers, so this transaction
					// is the only place the date is saved.
					final Date date = DateUtils.DateConverter.toDate(selectedDate);
					forwarderInvoiceDateOneField.setText(DateUtils.formatDate(date));

					if (null == getPresenter().getSession()) {
						return;
					}

					realm.beginTransaction();

					getPresenter().getSession().setArrivalDate(date);

					realm.commitTransaction();
				}
			});
		} else if (R.id.vBtnForwarderInvoiceDateTwo == v.getId()) {
			Calendar calendar = Calendar.getInstance();
			// Same flow as the first date button, but it reads getReceivedDate and saves with
			// setReceivedDate.
			if (getPresenter().getSession() != null && getPresenter().getSession().getReceivedDate() != null) {
				calendar.setTime(getPresenter().getSession().getReceivedDate());
			}
			showDatePicker(calendar.getTime(), new MaterialPickerOnPositiveButtonClickListener<Long>() {
				@Override
				public void onPositiveButtonClick(Long selectedDate) {
					final Date date = DateUtils.DateConverter.toDate(selectedDate);
					forwarderInvoiceDateTwoField.setText(DateUtils.formatDate(date));

					if (null == getPresenter().getSession()) {
						return;
					}

					realm.beginTransaction();

					getPresenter().getSession().setReceivedDate(date);

					realm.commitTransaction();
				}
			});
		}
	}

	/**
	 * The order matters: fields are refilled first and the watchers attached after, so the refill
	 * does not trigger writes.
	 */
	@Override
	public void onResume() {
		super.onResume();

		/** UI update **/
		updateFieldStates(getPresenter().getSession());

		/** watchers **/
		attachWatchers();
	}

	/**
	 * Detaching here pairs with the attach in onResume, so each watcher is attached at most once
	 * across pause and resume cycles.
	 */
	@Override
	public void onPause() {
		super.onPause();

		/** watchers **/
		detachWatchers();
	}

	/**
	 * Closes the Realm opened in onViewCreated. onPause has already run by this point, so no text
	 * watcher can start a transaction on the closed Realm.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();

		realm.close();
	}

	/**
	 * Hides the host's progress indicator through the method each host type provides. A host of
	 * neither type is left unchanged.
	 */
	@Override
	public void onSubmit() {
		if (getActivity() instanceof ReceivedNoteSessionActivity) {
			((ReceivedNoteSessionActivity) requireActivity()).hideProgress();
		} else if (getActivity() instanceof ReceivedNoteSessionInfoActivity) {
			((ReceivedNoteSessionInfoActivity) requireActivity()).hideProgressDialog();
		}
	}

	/**
	 * Passes the error text to the host's progress display; the fragment has no error view of its
	 * own.
	 */
	@Override
	public void showError(String error) {
		if (getActivity() instanceof ReceivedNoteSessionActivity) {
			((ReceivedNoteSessionActivity) requireActivity()).showProgress(error);
		} else if (getActivity() instanceof ReceivedNoteSessionInfoActivity) {
			((ReceivedNoteSessionInfoActivity) requireActivity()).showProgressDialog(error);
		}
	}

	/**
	 * Ignores the item passed in and re-reads the host's session through the same detach, update
	 * and reattach path as hideLoading.
	 */
	@Override
	public void addItem(ReceivingSession item) {
		hideLoading();
	}

	@Override
	public void refresh() {
	}

	@Override
	public void onBack() {
	}

	@Override
	public void showItem(ReceivingSession item) {
	}
}
