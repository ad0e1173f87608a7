/*
 * Android screen that loads one transfer note by the id passed in its start intent, lists the
 * note's lines and lets the user set ship quantities before creating a shipment from them.
 * TransferPresenter loads the note and creates the shipment. It reports back through the
 * TransferItemsView methods: showProgress and hideProgress drive the progress dialog,
 * onItemsChanged refreshes the list, onError shows retry alerts and showClosePrompt returns
 * RESULT_OK to the caller. Quantity edits travel from the adapter's click listener into the
 * presenter's own items, which the create button then checks before asking for confirmation. The
 * presenter is built at the end of onCreate and released in onDestroy, and every showAlert call
 * reuses one shared dialog builder.
 */
package com.obtevia.xilnex.module.transfer.presentation.view.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obtevia.xilnex.minventory.R;
import app.ui.strings.StringResources;
import app.common.DialogHelper;
import com.obtevia.widget.ErrorRetryView;
import app.api.v2.TransferNoteService;
import app.inventory.model.ItemDao;
import app.transfer.mapper.TransferLineMapper;
import app.transfer.presenter.TransferPresenter;
import app.transfer.exception.TransferException;
import app.transfer.error.ErrorType;
import com.obtevia.xilnex.module.transfer.presentation.controller.ShipmentController;
import app.transfer.model.TransferNote;
import app.transfer.model.TransferNoteItem;
import app.transfer.adapter.ShipmentItemAdapter;
import app.transfer.view.TransferItemsView;

import java.util.UUID;

/**
 * Activity for creating a 'NEW' shipment by inputting quantities to ship and
 * creating a new shipment.
 */
public class TransferNoteShipmentNewActivity extends BaseFragmentHostActivity implements View.OnClickListener, TransferItemsView {
	/**
	 * Built from the session data in onCreate and handed to the presenter as its item source.
	 */
	private ItemDao itemDao;
	private Button resetAllButton;
	private Button fulfillAllButton;
	private Button createShipmentButton;
	private RecyclerView itemsRecyclerView;
/** Dialog */
	private ProgressDialog progressDialog;
	/**
	 * Created on the first showAlert call and reused afterwards, so showAlert must reset the title
	 * and buttons it does not set on each call.
	 */
	private AlertDialog.Builder alertDialogBuilder = null;
	private TransferNoteService transferNoteService = new TransferNoteService();
	/**
	 * The same mapper instance is given to both the shipment controller and the presenter.
	 */
	private TransferLineMapper transferLineMapper = new TransferLineMapper();
	private ShipmentItemAdapter adapter;
	private ShipmentController shipmentController;

	/**
	 * Holds the loaded transfer; everything except onDestroy uses it without a null check, so
	 * those paths assume onCreate got past the id check.
	 */
	private TransferPresenter transferPresenter;

	/**
	 * Starts this activity for a result with the given transfer note id.
	 *
	 * @param activity
	 * @param transferNoteId
	 * @param requestCode
	 */
	public static void start(Activity activity, long transferNoteId, int requestCode) {
		Intent intent = new Intent(activity, TransferNoteShipmentNewActivity.class);
		// This key must match the one read in onCreate, or the id arrives as 0 and the screen
		// closes at once.
		intent.putExtra("transferNoteVo.extra.id", transferNoteId);
		activity.startActivityForResult(intent, requestCode);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// A missing extra yields the default 0, which is treated as no valid transfer note.
		final long transferNoteId = getIntent().getLongExtra("transferNoteVo.extra.id", 0L);
		if(transferNoteId == 0L) {
			// Only reached when the id is 0, so the toast always shows '0'.
			Toast.makeText(this, String.format("Unable to continue with transfer note '%s'", transferNoteId),
					Toast.LENGTH_SHORT).show();
			finish();
			return;
		}

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		setContentView(R.layout.com_obtevia_xilnex_module_transfer_activity_transfer_note_shipment_create);

		final View vContentView = findViewById(R.id.vContentView);
		resetAllButton = (Button) findViewById(R.id.vResetAll);
		fulfillAllButton = (Button) findViewById(R.id.vFulfillAll);
		itemsRecyclerView = (RecyclerView) findViewById(R.id.vNewShipmentItems);
		createShipmentButton = (Button) findViewById(R.id.vBtnCreateShipment);
		final ErrorRetryView vErrorRetryView = (ErrorRetryView) findViewById(R.id.vErrorRetryView);

		resetAllButton.setOnClickListener(this);
		fulfillAllButton.setOnClickListener(this);
		createShipmentButton.setOnClickListener(this);

		// The adapter starts without items; refreshItems gives it the presenter's list once the
		// presenter reports onItemsChanged.
		adapter = new ShipmentItemAdapter(null, new ShipmentItemAdapter.OnShipmentItemClickListener() {
			@Override
			public void onItemClick(final View view,
									final TransferNoteItem item) {
				// Copies the edited ship quantity into the presenter's item with the same id.
				// Items with an id of 0 or below never match, so they are not updated here.
				// Example: clicking the row of item 7 with quantity 3 sets item 7's ship quantity
				// to 3.
				for (TransferNoteItem transferNoteItem:transferPresenter.getTransfer().getItems()) {
					if(transferNoteItem.getId() > 0 && transferNoteItem.getId() == item.getId()) {
						transferNoteItem.setShipQuantity(item.getShipQuantity());
					}
				}
			}
		});

		itemsRecyclerView.setAdapter(adapter);
		itemsRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
		itemsRecyclerView.setLayoutManager(new LinearLayoutManager(this));

		// The DAO and controller must exist before the presenter, because its constructor takes
		// both.
		itemDao = new ItemDao(getSessionData());
		shipmentController = new ShipmentController(this, transferLineMapper);
		transferPresenter = new TransferPresenter(getSessionData().getContact(), itemDao, transferNoteService, transferLineMapper, shipmentController);

		// Asks Android to rebuild the menu; onCreateOptionsMenu inflates it only once the
		// presenter holds a transfer.
		invalidateOptionsMenu();
		loadTransferNote(transferNoteId);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// With no transfer yet, the menu stays empty but true is still returned so it can be shown
		// later.
		if(transferPresenter.getTransfer() != null) {
			getMenuInflater()
					.inflate(R.menu.com_obtevia_xilnex_module_transfer_menu_activity_transfer_note_shipment_create, menu);
		}
		return true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The presenter is null when onCreate finished early on a 0 id, so it is guarded here.
		if(transferPresenter != null) {
			transferPresenter.release();
		}
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		// Handle actions
		if (android.R.id.home == item.getItemId()){
			finish();
			return true;
		} else if(R.id.action_more == item.getItemId()) {
			// The "more" action only shows a toast saying editing is not supported.
			Toast.makeText(this, getString(StringResources.com_obtevia_xilnex_module_transfer_currentNotSupportEditFunction), Toast.LENGTH_SHORT).show();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	private void loadTransferNote(final long transferNoteId) {
		// On failure, the callback reloads with the same id, so each retry from the error alert
		// starts a fresh load.
		transferPresenter.loadTransfer(transferNoteId, new ErrorType() {
			@Override
			public void onLoadFailed(final String message) {
				loadTransferNote(transferNoteId);
			}

		});
	}

	private void refreshItems() {
		// Replaces the adapter's rows with the presenter's items and makes the list visible, which
		// it may not have been before the first load.
		adapter.setItems(transferPresenter.getTransfer().getItems());
		itemsRecyclerView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View view) {
		if(R.id.vFulfillAll == view.getId()) {
			adapter.selectAllQuantities();
		} else if(R.id.vResetAll == view.getId()) {
			adapter.clearQuantities();
		} else if(R.id.vBtnCreateShipment == view.getId()) {
			// A transfer with no lines at all gets a dismiss-only alert and no submission.
			if(transferPresenter.getTransfer().getItems().size() < 1) {
				AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
				alertDialog.setTitle(null);
				alertDialog.setMessage(getString(StringResources.com_obtevia_xilnex_module_transfer_noItemInformationFound));
				alertDialog.setCancelable(false);
				alertDialog.setPositiveButton(getString(StringResources.general_dismiss), null);
				alertDialog.show();
			} else {
				// Stops at the first non-null item with a quantity to ship above 0. If there is
				// none, the "all shipped" alert is shown instead of the confirmation.
				boolean hasItemToShip = false;
				for (TransferNoteItem item:
						transferPresenter.getTransfer().getItems()) {
					if(item!= null && item.getQuantityToShip() > 0.0) {
						hasItemToShip = true;
						break;
					}
				}

				if(!hasItemToShip) {
					AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
					alertDialog.setTitle(null);
					alertDialog.setMessage(getString(StringResources.com_obtevia_xilnex_module_transfer_allItemShipped));
					alertDialog.setCancelable(false);
					alertDialog.setPositiveButton(getString(StringResources.general_dismiss), null);
					alertDialog.show();
				} else {
					AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
					alertDialog.setMessage(getString(StringResources.com_obtevia_xilnex_module_transfer_createShipment) +"?");
					alertDialog.setPositiveButton(StringResources.general_create, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(final DialogInterface dialog, final int which) {
							// Each confirmation tap generates a new random UUID as the shipment
							// identity.
							submitShipment(UUID.randomUUID().toString());
						}
					});
					alertDialog.setNegativeButton(StringResources.general_cancel, null);
					alertDialog.show();
				}
			}
		}
	}

	@Override
	public void onError(final String message,
						final Exception e,
						final ErrorType callback,
						final boolean allowCancel) {
		// A TransferException shows its own message. Any other exception shows the text of its
		// cause instead, or its own text when it has no cause.
		if(e instanceof TransferException) {
			final String error = e.getMessage();
			// With a callback, the Retry button calls callback.onLoadFailed with the original
			// message. allowCancel decides whether a Cancel button is added next to it.
			if(callback != null) {
				if(allowCancel) {
					showAlert(false, null, error, getString(StringResources.general_retry), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							callback.onLoadFailed(message);
						}
					}, getString(StringResources.general_cancel), null, null, null);
				} else {
					showAlert(false, null, error, getString(StringResources.general_retry), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							callback.onLoadFailed(message);
						}
					}, null, null, null, null);
				}
			} else {
				showAlert(false, null, error, getString(StringResources.general_dismiss), null, null, null, null, null);
			}
		} else {
			// Throwable.toString gives the class name followed by the message, so the alert shows,
			// for example, "java.io.IOException: timeout".
			final String cause = (e.getCause() != null ? e.getCause() : e).toString();
			if(callback != null) {
				if(!allowCancel) {
					showAlert(false, null, cause, getString(StringResources.general_retry), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							callback.onLoadFailed(message);
						}
					}, null, null, null, null);
				} else {
					showAlert(false, null, cause, getString(StringResources.general_retry), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							callback.onLoadFailed(message);
						}
					}, getString(StringResources.general_cancel), null, null, null);
				}
			} else {
				// Without a callback, the only button is labelled cancel and just closes the
				// alert.
				showAlert(false, null, cause, getString(StringResources.general_cancel), null, null, null, null, null);
			}
		}

	}

	@Override
	public void onDetailLoaded() {

	}

	@Override
	public void onTransferNoteLoaded(final TransferNote transferNote) {

	}

	@Override
	public void onEmpty() {

	}

	@Override
	public void hideProgress() {
		dismissProgressDialog();
	}

	@Override
	public void onItemsChanged() {
		refreshItems();
	}

	@Override
	public void onMessage(final String message) {

	}

	@Override
	public void showProgress(final String message) {
		showProgressDialog(message);
	}

	@Override
	public void showClosePrompt(final String message) {
    		// A null or empty message falls back to "Close Page?". Pressing Close sets RESULT_OK
    		// with an empty intent for the activity that called start, then finishes.
    		showAlert(false, null, TextUtils.isEmpty(message) ? "Close Page?" : message, getString(StringResources.general_close), new DialogInterface.OnClickListener() {
    			@Override
    			public void onClick(final DialogInterface dialog, final int which) {
    				final Intent intent = new Intent();
		    		setResult(RESULT_OK, intent);
		    		finish();
			}
		}, null, null, null, null);
	}

	protected void submitShipment(final String identity) {
		// Creation is delegated to the presenter along with the session contact. The callback's
		// onLoadFailed triggers another submission.
		getPresenter().createShipment(identity, getSessionData().getContact(), new ErrorType() {
			@Override
			public void onLoadFailed(final String message) {
				// retries with the value handed back by the callback
				submitShipment(message);
			}
		});
	}

	public TransferPresenter getPresenter() {
		return transferPresenter;
	}

	public void dismissProgressDialog() {
		// Null until showProgressDialog has run at least once.
		if(progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	/**
	 * This Method should invoke when want to show an alert dialog.
	 *
	 * @param message the basic message to display
	 * @param positiveTxt button text for <i>OK</i> button
	 * @param oKListener listener for <i>OK</i> button
	 * @param negTxt button text for <i>Cancel</i> button
	 * @param neutralTxt button text for <i>Neutral</i> button
	 */
	public void showAlert(final boolean isCancelable,
						  final String title,
						  final String message,
						  final String positiveTxt,
						  final DialogInterface.OnClickListener oKListener,
						  final String negTxt,
						  final DialogInterface.OnClickListener cancelListener,
						  final String neutralTxt,
						  final DialogInterface.OnClickListener neutralListener) {

		if(alertDialogBuilder == null) {
			alertDialogBuilder = new AlertDialog.Builder(this);
		}

		// set title
		alertDialogBuilder.setTitle(null);
		// The title was just cleared above, so an empty title leaves the dialog without one.
		if(title != null && !TextUtils.isEmpty(title)) {
			alertDialogBuilder.setTitle(title);
		}

		alertDialogBuilder.setCancelable(isCancelable);
		// set dialog message
		alertDialogBuilder.setMessage(message);

		// The positive button is always set, with whatever text and listener are passed, even
		// null.
		alertDialogBuilder.setPositiveButton(positiveTxt, oKListener);

		// reset negative button
		alertDialogBuilder.setNegativeButton(null, null);
		// Without the reset above, a Cancel button from an earlier alert would carry over into a
		// call that passes no negTxt.
		if(negTxt != null && !TextUtils.isEmpty(negTxt)) {
			alertDialogBuilder.setNegativeButton(negTxt, cancelListener);
		}

		// reset neutral button
		alertDialogBuilder.setNeutralButton(null, null);
		// The neutral button is reset in the same way, so it appears only when this call supplies
		// text.
		if(neutralTxt != null && !TextUtils.isEmpty(neutralTxt)) {
			alertDialogBuilder.setNeutralButton(neutralTxt, neutralListener);
		}

		alertDialogBuilder.show();
	}

	/**
	 * shows progress dialog
	 *
	 * @param msg
	 */
	public void showProgressDialog(String msg) {

		final String loading = getString(StringResources.general_loading);

		// Null, empty or whitespace-only messages become the loading text; for example "  " trims
		// to "", which is replaced.
		if (msg == null || TextUtils.isEmpty(msg.trim())) {
			msg = loading;
		}

		// Dismisses the previous dialog before the field is overwritten, so an earlier one is not
		// left on screen with no reference to close it.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}

		progressDialog = DialogHelper.createProgressDialog(this, msg,
				false, false);
		// Skips showing while the activity is finishing, and guards against the helper returning
		// null.
		if (!isFinishing() && progressDialog != null) {
			progressDialog.show();
		}
	}
}
