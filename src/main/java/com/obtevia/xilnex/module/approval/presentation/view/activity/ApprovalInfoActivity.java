/*
 * Shows one approval record, loaded by the id in the launching intent, and lets the user approve
 * or reject a single pending step of it. onCreate wires the views, opens a Realm for the session
 * account, builds the repository, presenter and adapter on top of it, and then asks the presenter
 * to load the id. Of the ApprovalEditView callbacks implemented here, showEmptyState rebinds the
 * header and step list from getPresenter().getApproval(), submitApproval shows a retry dialog, and
 * clearInput marks the result as changed. A tap on a step row decides whether the approve/reject
 * bar appears and stores selectedItem, which approve and reject then validate and send. onDestroy
 * releases the presenter, then the repository, then the realm.
 */
package com.obtevia.xilnex.module.approval.presentation.view.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.DialogHelper;
import app.session.result.Result;
import app.api.v2.ApprovalApi;
import app.stock.model.ApprovalList;
import com.obtevia.xilnex.minventory.R;
import app.resources.strings.StringResources;
import app.approval.data.ApprovalDetail;
import app.approval.data.ApprovalEntity;
import app.approval.data.ApprovalRepository;
import app.base.module.feature.approval.mapper.detail.ApprovalDetailMapper;
import app.base.module.feature.approval.presenter.ApprovalPresenter;
import app.approval.validation.ApprovalValidator;
import app.approval.adapter.ApprovalInfoAdapter;
import app.approval.controller.ApprovalController;
import app.approval.controller.SearchListener;
import app.approval.view.ApprovalEditView;
import app.approval.view.ApprovalListener;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.obtevia.xilnex.module.approval.internal.RealmApprovalConfig;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class ApprovalInfoActivity extends ApprovalBaseActivity implements ApprovalEditView, View.OnClickListener {

    //Base Components
    private Realm realm;
    /**
     * Built on the Realm opened in onCreate; closed in onDestroy before that Realm.
     */
    private ApprovalRepository repository;
    /**
     * Holds the current approval that bindApproval, onClick, the row listener and the validator
     * read; null until onCreate runs.
     */
    private ApprovalPresenter presenter;
    private ApprovalInfoAdapter adapter;
    private ProgressDialog progressDialog;
    /**
     * Created on first use and reused by every showDialog call, which is why that method resets
     * each setting before applying new ones.
     */
    private MaterialAlertDialogBuilder alertDialog;

    private final ApprovalValidator validator = new ApprovalValidator();
    /**
     * Each entity passed to showApproval is handed to these listeners in list order.
     */
    private List<ApprovalListener> listeners = new ArrayList<>();

    //View
    private Chip statusChip;
    private TextInputEditText docTypeInput;
    private TextInputEditText docIdInput;
    private TextInputEditText requestByInput;
    /**
     * Holds the approve and reject buttons; it stays hidden unless a row tap passes the status and
     * group checks.
     */
    private View buttonView;

    /**
     * The step that approve and reject act on. Every row tap resets it to null, and only an
     * eligible row sets it, so the validator can receive null.
     */
    private ApprovalDetail selectedItem = null;
    /**
     * Set by clearInput; it makes onBackPressed return RESULT_OK to the caller.
     */
    private boolean resultChanged = false;

    @Override
    public void clearInput() {
        // No field is cleared here; the method only records that the approval changed, so the
        // launching screen gets RESULT_OK on back.
        resultChanged = true;
    }

    @Override
    public void showContent() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Dismisses the spinner that showMessage opened.
        hideProgress();
    }

    @Override
    public void showMessage(String message) {
        // A message is shown as a blocking progress dialog carrying that text, not as a toast.
        showProgress(message);
    }

    @Override
    public void showError(String errorMessage) {
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showEmptyState() {
        invalidateOptionsMenu();
        hideProgress();
        // Rebinds from the presenter's current approval, so getApproval must be non-null here;
        // bindApproval reads its status, group name, sync version, note and details.
        bindApproval(getPresenter().getApproval());
    }

    public ApprovalPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showApproval(final ApprovalEntity approvalEntity) {
        notifyListeners(approvalEntity);
    }

    @Override
    public void dismiss() {

    }

    public void hideProgress() {
        // Guards the case where no spinner has been created yet.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public void notifyListeners(ApprovalEntity approvalEntity) {
        final List<ApprovalListener> listeners = this.listeners;
        for (ApprovalListener listener : listeners) {
            listener.onApprovalChanged(approvalEntity);
        }
    }

    @Override
    public void submitApproval(final String query, String message, final SearchListener listener, final boolean shouldCancel) {
        // Closes any spinner first so it does not stay over the dialog.
        hideProgress();

        // An empty message becomes null, so the dialog shows no message text.
        String msg = !TextUtils.isEmpty(message) ? message : null;
        if (listener != null) {
            // With shouldCancel, the dialog offers Retry and Cancel. Retry calls listener.onSearch
            // with the same query; for loadApproval's listener, that reloads the same id.
            if (shouldCancel) {
                showDialog(false, null, msg,
                        getString(StringResources.com_obtevia_xilnex_module_approval_retry), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                listener.onSearch(query);
                            }
                        },
                        getString(StringResources.com_obtevia_xilnex_module_approval_cancel), null, null, null);
            } else {
                // Without shouldCancel, Retry is the only button, and the dialog is not
                // cancelable, so dismissing it means retrying.
                showDialog(false, null, msg,
                        getString(StringResources.com_obtevia_xilnex_module_approval_retry), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                listener.onSearch(query);
                            }
                        }, null, null, null, null);
            }
        } else {
            // With no listener, a single Cancel-labelled positive button with no action just
            // closes the dialog.
            showDialog(false, null, msg,
                    getString(StringResources.com_obtevia_xilnex_module_approval_cancel), null, null, null, null, null);
        }
    }

    public void showProgress(String message) {
        // The default loading text is replaced only by a message that has non-whitespace text; for
        // example, "  " keeps the default.
        String msg = getString(StringResources.general_loading);
        if (message != null && !TextUtils.isEmpty(message.trim())) {
            msg = message;
        }
        // Dismisses any earlier spinner so only one is open and its reference is not lost when the
        // field is overwritten.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        progressDialog = DialogHelper.createProgressDialog(this, msg, false, false);
        // Skips showing while the activity is finishing, so no dialog window is attached to an
        // activity being torn down.
        if (!isFinishing() && progressDialog != null) {
            progressDialog.show();
        }
    }

    public void showDialog(boolean cancel,
                           String title,
                           String message,
                           String positiveButton, DialogInterface.OnClickListener positiveListener,
                           String negativeButton, DialogInterface.OnClickListener negativeListener,
                           String neutralButton, DialogInterface.OnClickListener neutralListener) {
        // The builder keeps the settings of earlier calls, so the title and the negative and
        // neutral buttons are cleared before being set. Otherwise a button from an earlier dialog
        // would reappear; for example, Cancel would carry over onto the single-Retry dialog.
        if (alertDialog == null) {
            alertDialog = new MaterialAlertDialogBuilder(this);
        }
        alertDialog.setTitle(null);
        if (!TextUtils.isEmpty(title)) {
            alertDialog.setTitle(title);
        }
        alertDialog.setCancelable(cancel);
        alertDialog.setMessage(message);
        alertDialog.setPositiveButton(positiveButton, positiveListener);
        alertDialog.setNegativeButton(null, null);
        if (!TextUtils.isEmpty(negativeButton)) {
            alertDialog.setNegativeButton(negativeButton, negativeListener);
        }
        alertDialog.setNeutralButton(null, null);
        if (!TextUtils.isEmpty(neutralButton)) {
            alertDialog.setNeutralButton(neutralButton, neutralListener);
        }
        // Each call builds and shows a new dialog from the shared builder.
        alertDialog.show();
    }

    @Override
    public void onBackPressed() {
        // Without clearInput having run, no result is set, so the caller receives the default
        // cancelled result.
        if (resultChanged) {
            setResult(Activity.RESULT_OK, new Intent());
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Each tap creates a fresh UUID action key for the request; the retry paths in approve and
        // reject reuse a key passed back to them.
        if (R.id.vBtnApprove == v.getId()) {
            approve(UUID.randomUUID().toString());
        } else if (R.id.vBtnReject == v.getId()) {
            reject(UUID.randomUUID().toString());
        } else if (R.id.vViewDocInfoTxt == v.getId()) {
            // "View document" works only for these three group names with a positive sync version,
            // which is passed on as the document id. The target activity is looked up by class
            // name at runtime; if it is absent, the exception is caught and a toast is shown.
            // Other group names, or a sync version of 0 or less, do nothing.
            if ("Purchase Order".equalsIgnoreCase(getPresenter().getApproval().getGroupName()) && getPresenter().getApproval().getSyncVersion() > 0) {

                try {
                    long id = getPresenter().getApproval().getSyncVersion();
                    Class<?> clazz = Class.forName("com.obtevia.xilnex.module.purchaseorder.presentation.view.activity.PurchaseOrderActivity");
                    Intent intent = new Intent(this, clazz);
                    // Extra key under which the purchase order screen receives the id.
                    intent.putExtra("ea.id", id);
                    startActivity(intent);
                } catch (ClassNotFoundException e) {
                    Toast.makeText(this, "Failed open document", Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                }

            } else if ("Stock Adjustment".equalsIgnoreCase(getPresenter().getApproval().getGroupName()) && getPresenter().getApproval().getSyncVersion() > 0) {

                try {
                    long id = getPresenter().getApproval().getSyncVersion();
                    Class<?> clazz = Class.forName("com.obtevia.xilnex.module.stockadjustment.presentation.view.activity.StockAdjustmentMainActivity");
                    Intent intent = new Intent(this, clazz);
                    intent.putExtra("stockAdjustmentVo.extra.id", id);
                    // Both flags are passed as false along with the stock adjustment id.
                    intent.putExtra("is.we.me", false);
                    intent.putExtra("is.dt.me", false);
                    startActivity(intent);
                } catch (ClassNotFoundException e) {
                    Toast.makeText(this, "Failed open document", Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                }
            } else if ("Stock Request".equalsIgnoreCase(getPresenter().getApproval().getGroupName()) && getPresenter().getApproval().getSyncVersion() > 0) {

                try {
                    long id = getPresenter().getApproval().getSyncVersion();
                    Class<?> clazz = Class.forName("com.obtevia.xilnex.module.stockrequest.presentation.view.activity.StockRequestRecordActivity");
                    Intent intent = new Intent(this, clazz);
                    intent.putExtra("stockRequestVo.extra.id", id);
                    startActivity(intent);
                } catch (ClassNotFoundException e) {
                    Toast.makeText(this, "Failed open document", Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * Launches this screen for a result, passing the approval id under "id"; the caller's result
     * callback gets RESULT_OK only when clearInput ran before back was pressed.
     */
    public static void start(Activity activity, int requestCode, long id) {
        Intent intent = new Intent(activity, ApprovalInfoActivity.class);
        intent.putExtra("id", id);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.com_obtevia_xilnex_module_approval_activity_approval_info);

        final Toolbar toolbar = (Toolbar) findViewById(R.id.vToolbar);

        statusChip = (Chip) findViewById(R.id.vStatus);
        findViewById(R.id.vRootContainer);
        docTypeInput = (TextInputEditText) findViewById(R.id.vDocType);
        docIdInput = (TextInputEditText) findViewById(R.id.vDocId);
        TextView docViewInfoBtn = (TextView) findViewById(R.id.vViewDocInfoTxt);
        requestByInput = (TextInputEditText) findViewById(R.id.vRequestBy);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.vRecyclerView);
        buttonView = findViewById(R.id.vButtonView);
        Button rejectBtn = (MaterialButton) findViewById(R.id.vBtnReject);
        Button approveBtn = (MaterialButton) findViewById(R.id.vBtnApprove);

        setSupportActionBar(toolbar);
        if (null != getSupportActionBar()) {
            getSupportActionBar().setTitle(getString(StringResources.com_obtevia_xilnex_module_approval_approvalInfo_title));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Hidden at start; only an eligible row tap shows it.
        buttonView.setVisibility(View.GONE);

        docViewInfoBtn.setOnClickListener(this);
        rejectBtn.setOnClickListener(this);
        approveBtn.setOnClickListener(this);


        // The empty href only gives the text link styling; taps are handled by the click listener
        // set above. On API 24 and higher HtmlCompat is used with flags 0, and below that the
        // one-argument Html.fromHtml.
        String linkHtml = "<a href=\"\">View document</a>";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            docViewInfoBtn.setText(HtmlCompat.fromHtml(linkHtml, 0));
        } else {
            docViewInfoBtn.setText(Html.fromHtml(linkHtml));
        }

        // Opened for the current session account; it must exist before the repository is built on
        // it.
        this.realm = RealmApprovalConfig.openRealm(this.getComponent());

        this.repository = new ApprovalRepository(this.realm);
        // The presenter gets the local repository, an API client and a controller wrapping this
        // activity as its view.
        this.presenter = new ApprovalPresenter(this.repository, new ApprovalApi(), new ApprovalController(this));
        this.adapter = new ApprovalInfoAdapter();

        // The adapter receives the user's groups as filters.
        this.adapter.setFilters(getComponent().getUserGroups());

        // Approve/reject buttons are shown only for a pending step that belongs to one of the user's groups
        this.adapter.setOnItemClickListener(new ApprovalInfoAdapter.OnInfoClickListener() {
            @Override
            public void onItemClick(ApprovalDetail data, boolean isViewOnly) {
                // Clears the selection first, so a view-only or ineligible tap leaves nothing
                // selected for approve or reject.
                selectedItem = null;
                if (isViewOnly) {
                    buttonView.setVisibility(View.GONE);
                } else {
                    // Three conditions must all hold: the whole approval is pending, this step is
                    // pending, and the step names a group. That group is then matched, ignoring
                    // case, against the user's groups. For example, a step group "Finance" with
                    // user groups ["finance", "ops"] shows the buttons and selects the step, while
                    // ["ops"] alone hides them.
                    if ("Pending".equalsIgnoreCase(getPresenter().getApproval().getStatus()) && "Pending".equalsIgnoreCase(data.getStatus()) && !TextUtils.isEmpty(data.getGroup())) {
                        boolean valid = false;
                        for (String group : getComponent().getUserGroups()) {
                            if (data.getGroup().equalsIgnoreCase(group)) {
                                valid = true;
                                break;
                            }
                        }
                        if (valid) {
                            selectedItem = data;
                            buttonView.setVisibility(View.VISIBLE);
                        } else {
                            buttonView.setVisibility(View.GONE);
                        }
                    } else {
                        buttonView.setVisibility(View.GONE);
                    }
                }
            }
        });

        recyclerView.setAdapter(this.adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        // A missing extra defaults to id 0.
        loadApproval(getIntent().getLongExtra("id", 0));
    }

    private void loadApproval(final long id) {
        // The retry listener ignores the query and reloads the same id with a new listener.
        this.presenter.loadApproval(id, new SearchListener() {
            @Override
            public void onSearch(String query) {
                loadApproval(id);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The Realm is closed last, after the presenter and repository that were built on it have
        // been released.
        super.onDestroy();
        if (this.presenter != null) {
            this.presenter.release();
        }
        if (this.repository != null) {
            this.repository.close();
        }
        if (this.realm != null) {
            this.realm.close();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow goes through onBackPressed, so it applies the same result logic.
        if (android.R.id.home == item.getItemId()) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void bindApproval(ApprovalEntity approvalEntity) {
        // Each rebind hides the buttons, so a row must be tapped again before acting.
        buttonView.setVisibility(View.GONE);
        // Status matching ignores case. An unmatched or null status gets the "new" colour, yet the
        // chip text falls back to "Pending" only when the status is empty. For example, "approved"
        // gets the approved colour and shows "approved" as given.
        if ("Approved".equalsIgnoreCase(approvalEntity.getStatus())) {
            statusChip.setChipBackgroundColorResource(R.color.com_obtevia_xilnex_module_approval_status_approved);
        } else if ("Rejected".equalsIgnoreCase(approvalEntity.getStatus())) {
            statusChip.setChipBackgroundColorResource(R.color.com_obtevia_xilnex_module_approval_status_rejected);
        } else if ("Pending".equalsIgnoreCase(approvalEntity.getStatus())) {
            statusChip.setChipBackgroundColorResource(R.color.com_obtevia_xilnex_module_approval_status_pending);
        } else if ("Cancelled".equalsIgnoreCase(approvalEntity.getStatus())) {
            statusChip.setChipBackgroundColorResource(R.color.com_obtevia_xilnex_module_approval_status_cancelled);
        } else {
            statusChip.setChipBackgroundColorResource(R.color.com_obtevia_xilnex_module_approval_status_new);
        }
        statusChip.setText(!TextUtils.isEmpty(approvalEntity.getStatus()) ? approvalEntity.getStatus() : "Pending");


        // Only the three known groups are shown, in a fixed spelling; for example, "purchase
        // order" is displayed as "Purchase Order", and any other group leaves the field blank.
        String documentType = "";
        if ("Purchase Order".equalsIgnoreCase(approvalEntity.getGroupName())) {
            documentType = "Purchase Order";
        } else if ("Stock Adjustment".equalsIgnoreCase(approvalEntity.getGroupName())) {
            documentType = "Stock Adjustment";
        } else if ("Stock Request".equalsIgnoreCase(approvalEntity.getGroupName())) {
            documentType = "Stock Request";
        }

        docTypeInput.setText(documentType);
        // The sync version is shown as the document number when it is positive; 0 or less shows
        // blank.
        String documentId = approvalEntity.getSyncVersion() > 0 ? String.valueOf(approvalEntity.getSyncVersion()) : "";
        docIdInput.setText(documentId);
        // The note fills the requested-by field; an empty note shows " - ".
        String request = TextUtils.isEmpty(approvalEntity.getNote()) ? " - " : approvalEntity.getNote();
        requestByInput.setText(request);

        // Details come from the presenter's current approval, not from the argument approvalEntity.
        this.adapter.updateItems(getPresenter().getApproval().getDetails());
    }

    private void approve(String actionKey) {
        // The validator receives the account, the selected step (possibly null), the approval and
        // the action name. On failure, its message is shown with a Dismiss button and nothing is
        // sent.
        Result result = validator.validateAction(this.getComponent(), this.selectedItem, this.getPresenter().getApproval(), "Approve");
        if (!result.isSuccess()) {
            showDialog(false, null, result.getMessage(),
                    getString(StringResources.com_obtevia_xilnex_module_approval_dismiss), null, null, null, null, null);
            return;
        }

        // The request always carries exactly one detail, mapped from the selected step.
        final ApprovalList approvalList = new ApprovalList();
        final app.stock.model.ApprovalDetail approvalDetail = new ApprovalDetailMapper().map(this.selectedItem);
        List<app.stock.model.ApprovalDetail> approvalDetailList = new ArrayList<>();
        approvalDetailList.add(approvalDetail);
        approvalList.setApprovalDetails(approvalDetailList);

        // On retry, the key passed back is reused, or a new UUID is used if it is null. approve
        // then runs again from the top, including validation.
        this.getPresenter().approve(actionKey, approvalList, new SearchListener() {
            @Override
            public void onSearch(String query) {
                if (query == null) {
                    query = UUID.randomUUID().toString();
                }
                approve(query);
            }
        });
    }

    private void reject(String actionKey) {
        // Same flow as approve, but the action name "Reject" goes to the validator.
        Result result = validator.validateAction(this.getComponent(), this.selectedItem, this.getPresenter().getApproval(), "Reject");
        if (!result.isSuccess()) {
            showDialog(false, null, result.getMessage(),
                    getString(StringResources.com_obtevia_xilnex_module_approval_dismiss), null, null, null, null, null);
            return;
        }

        final ApprovalList approvalList = new ApprovalList();
        final app.stock.model.ApprovalDetail approvalDetail = new ApprovalDetailMapper().map(this.selectedItem);
        List<app.stock.model.ApprovalDetail> approvalDetailList = new ArrayList<>();
        approvalDetailList.add(approvalDetail);
        approvalList.setApprovalDetails(approvalDetailList);

        // Retries reject with the returned key, or a new UUID if it is null, validating again.
        this.getPresenter().reject(actionKey, approvalList, new SearchListener() {
            @Override
            public void onSearch(String query) {
                if (query == null) {
                    query = UUID.randomUUID().toString();
                }
                reject(query);
            }
        });
    }
}
