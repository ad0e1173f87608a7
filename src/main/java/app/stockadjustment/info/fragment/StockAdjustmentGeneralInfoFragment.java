/*
 * Shows and edits the general header fields of the presenter's current stock adjustment:
 * description, issued-by, type, progress, category and the default adjust type. Edits come from
 * the description watcher and from the picker dialog callbacks. They are written to the
 * presenter's current adjustment and, when the presenter reports unsaved changes, also to the
 * matching session record in its local store inside a transaction. The picker buttons read lists
 * cached by the presenter and ask it to load a list when fewer than two entries are cached; the
 * presenter's later ListView callbacks reopen the picker. refreshView picks visible sections from
 * flags, locks editing by status and rebinds texts, and it runs on resume and on presenter
 * callbacks.
 */
package app.stockadjustment.info.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obtevia.xilnex.module.stockadjustment.internal.StockAdjustmentRealmProvider;
import com.obtevia.xilnex.module.stockadjustment.presentation.view.activity.StockAdjustmentActivity;
import com.obtevia.xilnex.module.stockadjustment.presentation.view.activity.StockAdjustmentMainActivity;

import app.common.LogTags;
import com.obtevia.xilnex.minventory.R;
import app.resource.ids.ResourceIds;
import app.stock.adjustment.StockAdjustmentSession;
import app.stock.error.SearchException;
import app.stock.model3.AdjustmentDetail;
import app.stock.model3.Reference;
import app.stock.presenter.StockAdjustmentPresenter;
import app.stockadjustment.view.ListView;
import stockadjustment.presenter.MessageCallback;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ListView so the presenter can push results here. Most callbacks act only while
 * rootView is shown, so results that arrive while the sheet is hidden change nothing on screen.
 */
public class StockAdjustmentGeneralInfoFragment extends StockAdjustmentBottomSheetImpl
        implements View.OnClickListener, ListView {

    /**
     * Used as the log tag and as the key passed to the host's showFragment in onAttach.
     */
    public static final String TAG = LogTags.tag("StockAdjustmentInfoSubGeneralInfoFragment");

    /**
     * Each dialog is created on its first show and reused afterwards, so newInstance receives the
     * list or flag only on that first show.
     */
    private AdjustTypeSelectionDialog adjustTypeDialog = null;
    private CategorySelectionDialog categoryDialog = null;
    private ProgressSelectionDialog progressDialog = null;
    private FilterableTypeSelectionDialog typeDialog = null;

    private TextInputLayout descriptionLayout;
    private TextInputEditText descriptionInput;
    private TextView issuedByText;
    private TextView defaultAdjustTypeText;
    private MaterialButton defaultAdjustTypeButton;
    private View typeContainer;
    private TextView typeText;
    private MaterialButton typeButton;
    private View progressContainer;
    private TextView progressText;
    private MaterialButton progressButton;
    private View categoryContainer;
    private TextView categoryText;
    private MaterialButton categoryButton;
    private View rootView;
    /**
     * Captured in onViewCreated before any refresh, so refreshView can restore the editable look
     * after a locked state has set a transparent background.
     */
    private Drawable descriptionBackground;

    /**
     * Opened in onViewCreated and closed in onDestroyView, so its lifetime matches the view's.
     */
    private Realm realm;

    /**
     * Elapsed-realtime timestamp of the last accepted click; onClick drops any tap less than 1000
     * ms after it.
     */
    private long lastClickTime = 0;

    public StockAdjustmentGeneralInfoFragment() {
    }

    /**
     * Arguments are set to an empty bundle; all state comes from the host's presenter.
     */
    public static StockAdjustmentGeneralInfoFragment newInstance() {
        StockAdjustmentGeneralInfoFragment fragment = new StockAdjustmentGeneralInfoFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Replaced with the presenter's cached list each time openCategoryPicker runs.
     */
    private List<Reference> categories = new ArrayList<>();

    /**
     * Asks the presenter to load the category list. The callback it passes issues the same request
     * again whenever the presenter invokes it, so each invocation starts a new load.
     */
    private void observeCategories() {
        getController().requestCategoryList(message -> observeCategories());
    }

    /**
     * Filled from the presenter's getProductNames in openProgressPicker, not from a dedicated
     * progress getter.
     */
    private List<String> progresses = new ArrayList<>();

    private void observeProgresses() {
        getController().requestProgressList(message -> observeProgresses());
    }

    /**
     * Replaced with the presenter's cached types each time openTypePicker runs.
     */
    private List<Reference> types = new ArrayList<>();

    /**
     * Same request pattern as observeCategories, for the type list.
     */
    private void observeTypes() {
        getController().requestTypeList(message -> observeTypes());
    }

    /**
     * Added in onResume after refreshView has bound the texts, and removed in onPause, so binding
     * on resume does not feed back into the adjustment or the store.
     */
    private TextWatcher descriptionWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {

            // With no current adjustment, typing changes neither the presenter nor the store.
            if (getController().getCurrentAdjustment() != null) {
                // Blankness is judged on trimmed text. For example, "  Broken box " is set on the
                // adjustment as "Broken box", while "   " counts as empty and clears it.
                if ((descriptionInput.getText() != null) && !TextUtils.isEmpty(descriptionInput.getText().toString().trim())) {
                    getController().getCurrentAdjustment().setDescription(descriptionInput.getText().toString().trim());
                    // Only with the presenter's unsaved-changes flag set is the session row
                    // updated. The session receives the untrimmed text read on the next line, so "
                    // Broken box " is stored there with its spaces.
                    if (getController().hasUnsavedChangesFlag()) {
                        String description = descriptionInput.getText().toString();
                        getController().getLocalStore().getRealm().beginTransaction();
                        // The lookup runs inside the open transaction; a null session would make
                        // assignStatus throw a NullPointerException before the commit.
                        StockAdjustmentSession session = getController().getLocalStore().findById(getController().getCurrentAdjustment().getId());
                        session.assignStatus(description);
                        getController().getLocalStore().getRealm().copyToRealmOrUpdate(session);
                        getController().getLocalStore().getRealm().commitTransaction();
                    }
                } else {
                    // Empty input clears the description on the adjustment and, under the same
                    // flag, on the session.
                    getController().getCurrentAdjustment().setDescription(null);
                    if (getController().hasUnsavedChangesFlag()) {
                        getController().getLocalStore().getRealm().beginTransaction();
                        StockAdjustmentSession session = getController().getLocalStore().findById(getController().getCurrentAdjustment().getId());
                        session.assignStatus(null);
                        getController().getLocalStore().getRealm().copyToRealmOrUpdate(session);
                        getController().getLocalStore().getRealm().commitTransaction();
                    }
                }
            }
        }
    };

    /**
     * All five fields are cleared first so values from a previously shown adjustment do not remain
     * when the new detail has empty or null values. A null detail leaves them all blank. The
     * default adjust type text is not touched here.
     */
    @SuppressLint("SetTextI18n")
    private void bindInfoTexts(AdjustmentDetail detail) {

        descriptionInput.setText(null);
        issuedByText.setText(null);
        typeText.setText(null);
        progressText.setText(null);
        categoryText.setText(null);

        if (detail != null) {

            if (!TextUtils.isEmpty(detail.getDescription())) {
                descriptionInput.setText(detail.getDescription());
            }

            if (!TextUtils.isEmpty(detail.getIssuedBy())) {
                issuedByText.setText(detail.getIssuedBy());
            }

            if (!TextUtils.isEmpty(detail.getType())) {
                typeText.setText(detail.getType());
            }

            if (!TextUtils.isEmpty(detail.getProgress())) {
                progressText.setText(detail.getProgress());
            }

            if (!TextUtils.isEmpty(detail.getCategory())) {
                categoryText.setText(detail.getCategory());
            }
        }
    }

    // The presenter is owned by whichever of the two host activities this fragment is attached to
    private StockAdjustmentPresenter getController() {
        // getActivity is used for the type test because it can return null, while requireActivity
        // throws IllegalStateException when the fragment is detached.
        if (getActivity() instanceof StockAdjustmentMainActivity) {
            return ((StockAdjustmentMainActivity) requireActivity()).getController();
        }
        return ((StockAdjustmentActivity) requireActivity()).getController();
    }

    /**
     * Starts by resetting every control to enabled and fully opaque, so a lock applied for an
     * earlier adjustment does not carry over to an editable one.
     */
    private void refreshView(AdjustmentDetail detail) {

        descriptionLayout.setEnabled(true);
        descriptionInput.setEnabled(true);
        descriptionInput.setBackground(descriptionBackground);

        defaultAdjustTypeButton.setEnabled(true);
        categoryButton.setEnabled(true);
        progressButton.setEnabled(true);
        typeButton.setEnabled(true);

        defaultAdjustTypeButton.setAlpha(1.0f);
        categoryButton.setAlpha(1.0f);
        progressButton.setAlpha(1.0f);
        typeButton.setAlpha(1.0f);
        // New adjustments read the wastage-adjustment flag set and others read the
        // stock-adjustment flag set; each container is shown when its flag reads true and removed
        // from layout otherwise.
        if (getController().isNewAdjustment()) {

            typeContainer.setVisibility(getComponent().getFlagValue("Mobility_Show_WastageAdjustment_Type", true) ? View.VISIBLE : View.GONE);
            progressContainer.setVisibility(getComponent().getFlagValue("Mobility_Show_WastageAdjustment_Progress", true) ? View.VISIBLE : View.GONE);
            categoryContainer.setVisibility(getComponent().getFlagValue("Mobility_Show_WastageAdjustment_Category", true) ? View.VISIBLE : View.GONE);

        } else {

            typeContainer.setVisibility(getComponent().getFlagValue("Mobility_Show_StockAdjustment_Type", true) ? View.VISIBLE : View.GONE);
            progressContainer.setVisibility(getComponent().getFlagValue("Mobility_Show_StockAdjustment_Progress", true) ? View.VISIBLE : View.GONE);
            categoryContainer.setVisibility(getComponent().getFlagValue("Mobility_Show_StockAdjustment_Category", true) ? View.VISIBLE : View.GONE);
        }

        if (detail != null) {

            // Statuses are compared without regard to case, and any non-null approval id also
            // locks. For example, a status of "confirmed" locks, and "SAVED" with an approval id
            // still locks because this branch is checked first.
            if ("CONFIRMED".equalsIgnoreCase(detail.getStatus())
                    || "COMPLETED".equalsIgnoreCase(detail.getStatus())
                    || "CANCELLED".equalsIgnoreCase(detail.getStatus())
                    || detail.getApprovalId() != null) {

                // Locked state disables the description and all four picker buttons, makes the
                // input background transparent and dims the buttons to 0.3 alpha.
                descriptionLayout.setEnabled(false);
                descriptionInput.setEnabled(false);
                descriptionInput.setBackgroundResource(android.R.color.transparent);

                defaultAdjustTypeButton.setEnabled(false);
                categoryButton.setEnabled(false);
                progressButton.setEnabled(false);
                typeButton.setEnabled(false);

                defaultAdjustTypeButton.setAlpha(0.3f);
                categoryButton.setAlpha(0.3f);
                progressButton.setAlpha(0.3f);
                typeButton.setAlpha(0.3f);

            } else if ("SAVED".equalsIgnoreCase(detail.getStatus())) {

                descriptionLayout.setEnabled(true);
                descriptionInput.setEnabled(true);
                descriptionInput.setBackground(descriptionBackground);

                defaultAdjustTypeButton.setEnabled(true);
                categoryButton.setEnabled(true);
                progressButton.setEnabled(true);
                typeButton.setEnabled(true);

                defaultAdjustTypeButton.setAlpha(1.0f);
                categoryButton.setAlpha(1.0f);
                progressButton.setAlpha(1.0f);
                typeButton.setAlpha(1.0f);
            }
        }

        // Texts are bound last, after the enable state has been decided.
        bindInfoTexts(detail);
    }

    /**
     * Shows the dialog only when the cached list has more than one entry. With one entry or none
     * it requests a load instead, so a list of exactly one category never opens the dialog from
     * here.
     */
    private void openCategoryPicker() {
        categories = getController().getCategories();
        if (categories.size() > 1) {
            showCategoryDialog(categories);
        } else {
            observeCategories();
        }
    }

    private void openProgressPicker() {
        // The progress picker is fed from the presenter's product name list, with the same
        // more-than-one rule.
        progresses = getController().getProductNames();
        if (progresses.size() > 1) {
            showProgressDialog(progresses);
        } else {
            observeProgresses();
        }
    }

    /**
     * Same rule for types: more than one cached entry opens the dialog, otherwise a load is
     * requested.
     */
    private void openTypePicker() {
        types = getController().getTypes();
        if (types.size() > 1) {
            showTypeDialog(types);
        } else {
            observeTypes();
        }
    }

    /**
     * Copies every non-null reference through ReferenceBuilder, keeping id, name, code and
     * description, and skips null entries.
     */
    private void showCategoryDialog(List<Reference> categories) {
        final ArrayList<Reference> references = new ArrayList<>();
        for (Reference reference : categories) {
            if (reference != null) {
                app.stock.model3.Reference.ReferenceBuilder builder = new app.stock.model3.Reference.ReferenceBuilder(reference.getId());
                builder.setName(reference.getName());
                builder.setCode(reference.getCode());
                builder.setDescription(reference.getDescription());
                references.add(builder.build());
            }
        }
        if (categoryDialog == null) {
            categoryDialog = CategorySelectionDialog.newInstance(references);
        }
        // Not cancelable, so a back press or an outside touch does not dismiss it.
        categoryDialog.setCancelable(false);
        categoryDialog.show(getChildFragmentManager(), "tag.sk.at.cy.sn.dg");
    }

    /**
     * The caller passes isNewAdjustment as isAddition.
     */
    private void showAdjustTypeDialog(boolean isAddition) {
        if (adjustTypeDialog == null) {
            adjustTypeDialog = AdjustTypeSelectionDialog.newInstance(isAddition);
        }
        adjustTypeDialog.setCancelable(false);
        adjustTypeDialog.show(getChildFragmentManager(), "tag.sk.at.at.te.sn.dg");
    }

    /**
     * Null entries are dropped, and the strings are otherwise passed unchanged.
     */
    private void showProgressDialog(List<String> progresses) {
        final ArrayList<String> references = new ArrayList<>();
        for (String progress : progresses) {
            if (progress != null) {
                references.add(progress);
            }
        }
        if (progressDialog == null) {
            progressDialog = ProgressSelectionDialog.newInstance(references);
        }
        progressDialog.setCancelable(false);
        progressDialog.show(getChildFragmentManager(), "tag.sk.at.ps.sn.dg");
    }

    /**
     * Same copy-and-skip-null step as showCategoryDialog, for the filterable type dialog.
     */
    private void showTypeDialog(List<Reference> types) {
        final ArrayList<Reference> references = new ArrayList<>();
        for (Reference reference : types) {
            if (reference != null) {
                app.stock.model3.Reference.ReferenceBuilder builder = new app.stock.model3.Reference.ReferenceBuilder(reference.getId());
                builder.setName(reference.getName());
                builder.setCode(reference.getCode());
                builder.setDescription(reference.getDescription());
                references.add(builder.build());
            }
        }
        if (typeDialog == null) {
            typeDialog = FilterableTypeSelectionDialog.newInstance(references);
        }
        typeDialog.setCancelable(false);
        typeDialog.show(getChildFragmentManager(), "tag.sk.at.ty.sn.dg");
    }

    /**
     * The list argument is ignored; the picker reads the presenter's cached categories again.
     */
    @Override
    public void showAdjustments(List<Reference> adjustments) {
        if (rootView.isShown()) {
            openCategoryPicker();
        }
    }

    /**
     * The list argument is ignored; this reopens the type picker from the presenter's cache.
     */
    @Override
    public void showItems(List<Reference> items) {
        if (rootView.isShown()) {
            openTypePicker();
        }
    }

    @Override
    public void showItemList(List<Reference> items) {

    }

    /**
     * The codes argument is ignored; this reopens the progress picker from the presenter's product
     * names.
     */
    @Override
    public void showItemCodes(List<String> itemCodes) {
        if (rootView.isShown()) {
            openProgressPicker();
        }
    }

    @Override
    public void showErrors(List<String> errors) {

    }

    @Override
    public void showOptions(List<Reference> items) {

    }

    @Override
    public void showDetail(AdjustmentDetail detail) {
    }

    /**
     * The detail argument is ignored; onShowLoading refreshes from the presenter's current
     * adjustment instead.
     */
    @Override
    public void showItemDetail(AdjustmentDetail detail) {
        if (rootView.isShown()) {
            onShowLoading();
        }
    }

    /**
     * Re-renders from the presenter's current adjustment, which may be null, in which case all
     * texts are cleared.
     */
    @Override
    public void onShowLoading() {
        if (rootView.isShown()) {
            refreshView(getController().getCurrentAdjustment());
        }
    }

    @Override
    public void onNoData() {
    }

    /**
     * Acts only for a SearchException while visible. The dialog shows the exception's message, and
     * the message parameter is only handed to onRetry.accept.
     */
    @Override
    public void onError(String message, Exception exception, final MessageCallback onRetry, boolean isCancelEnable) {

        if (rootView.isShown() && exception instanceof SearchException) {

            String errorMessage = exception.getMessage();

            // Three layouts result: retry and cancel, retry alone when cancel is disabled, or a
            // single dismiss button when there is no retry callback. Both hosts receive the same
            // arguments.
            if (onRetry != null) {
                if (isCancelEnable) {
                    if (getActivity() instanceof StockAdjustmentMainActivity) {
                        ((StockAdjustmentMainActivity) requireActivity()).showAlertDialog(false, null,
                                errorMessage, getString(ResourceIds.general_retry), (d, which) -> onRetry.accept(message),
                                getString(ResourceIds.general_cancel), null, null, null);
                    } else {
                        ((StockAdjustmentActivity) requireActivity()).showAlertDialog(false, null,
                                errorMessage, getString(ResourceIds.general_retry), (d, which) -> onRetry.accept(message),
                                getString(ResourceIds.general_cancel), null, null, null);
                    }
                } else {
                    if (getActivity() instanceof StockAdjustmentMainActivity) {
                        ((StockAdjustmentMainActivity) requireActivity()).showAlertDialog(false, null,
                                errorMessage, getString(ResourceIds.general_retry), (d, which) -> onRetry.accept(message),
                                null, null, null, null);
                    } else {
                        ((StockAdjustmentActivity) requireActivity()).showAlertDialog(false, null,
                                errorMessage, getString(ResourceIds.general_retry), (d, which) -> onRetry.accept(message),
                                null, null, null, null);
                    }
                }
            } else {
                if (getActivity() instanceof StockAdjustmentMainActivity) {
                    ((StockAdjustmentMainActivity) requireActivity()).showAlertDialog(false, null,
                            errorMessage, getString(ResourceIds.general_dismiss), null,
                            null, null, null, null);
                } else {
                    ((StockAdjustmentActivity) requireActivity()).showAlertDialog(false, null,
                            errorMessage, getString(ResourceIds.general_dismiss), null,
                            null, null, null, null);
                }
            }
        }
    }

    /**
     * The two hosts expose different methods for the same progress display: showLoading on the
     * main activity and showProgress on the other.
     */
    @Override
    public void onMessage(String message) {
        if (rootView.isShown()) {
            if (getActivity() instanceof StockAdjustmentMainActivity) {
                ((StockAdjustmentMainActivity) requireActivity()).showLoading(message);
            } else {
                ((StockAdjustmentActivity) requireActivity()).showProgress(message);
            }
        }
    }

    @Override
    public void onComplete() {

    }

    /**
     * Despite its name, this only hides the host's progress display.
     */
    @Override
    public void onRetry() {
        if (rootView.isShown()) {
            if (getActivity() instanceof StockAdjustmentMainActivity) {
                ((StockAdjustmentMainActivity) requireActivity()).dismissProgress();
            } else {
                ((StockAdjustmentActivity) requireActivity()).dismissProgress();
            }
        }
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showStatusMessage(String message) {

    }

    /**
     * Attaching to any host other than the two stock adjustment activities fails at once.
     * Registration through FragmentNavigator is best effort: a host that does not implement it
     * only prints the ClassCastException, and the attach continues.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (!(context instanceof StockAdjustmentActivity) && !(context instanceof StockAdjustmentMainActivity)) {
            throw new IllegalStateException("base activity is not StockAdjustmentActivity");
        }
        try {
            ((FragmentNavigator) context).showFragment(TAG, this);
        } catch (final ClassCastException exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Callbacks are attached whenever a child dialog attaches to this fragment's child manager,
     * because they are not passed through newInstance.
     */
    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
        if (childFragment instanceof CategorySelectionDialog) {
            ((CategorySelectionDialog) childFragment).setCallback(new CategorySelectionDialog.CategorySelectionCallback() {
                @Override
                public void onSelect(Reference category) {

                    if (getController().getCurrentAdjustment() != null) {

                        // The category's description is what gets displayed and stored, not its
                        // name or code; a null category or an empty description clears it.
                        if (category != null && !TextUtils.isEmpty(category.getDescription())) {

                            categoryText.setText(category.getDescription());

                            getController().getCurrentAdjustment().setCategory(category.getDescription());

                            // The chosen category is written to the session through
                            // assignWarehouseName, using the text just shown in categoryText.
                            if (getController().hasUnsavedChangesFlag()) {
                                String categoryStr = categoryText.getText().toString();
                                getController().getLocalStore().getRealm().beginTransaction();
                                StockAdjustmentSession session = getController().getLocalStore().findById(getController().getCurrentAdjustment().getId());
                                session.assignWarehouseName(categoryStr);
                                getController().getLocalStore().getRealm().copyToRealmOrUpdate(session);
                                getController().getLocalStore().getRealm().commitTransaction();
                            }

                        } else {

                            getController().getCurrentAdjustment().setCategory(null);

                            if (getController().hasUnsavedChangesFlag()) {
                                getController().getLocalStore().getRealm().beginTransaction();
                                StockAdjustmentSession session = getController().getLocalStore().findById(getController().getCurrentAdjustment().getId());
                                session.assignWarehouseName(null);
                                getController().getLocalStore().getRealm().copyToRealmOrUpdate(session);
                                getController().getLocalStore().getRealm().commitTransaction();
                            }
                        }
                    }
                }
            });
        } else if (childFragment instanceof ProgressSelectionDialog) {
            ((ProgressSelectionDialog) childFragment).setCallback(new ProgressSelectionDialog.ProgressSelectionCallback() {
                @Override
                public void onSelect(String progress) {

                    if (getController().getCurrentAdjustment() != null) {

                        // Only null clears the progress; an empty string takes this branch and is
                        // stored as it is.
                        if (progress != null) {

                            progressText.setText(progress);

                            getController().getCurrentAdjustment().setProgress(progress);

                            if (getController().hasUnsavedChangesFlag()) {
                                String progressStr = progressText.getText().toString();
                                getController().getLocalStore().getRealm().beginTransaction();
                                StockAdjustmentSession session = getController().getLocalStore().findById(getController().getCurrentAdjustment().getId());
                                // The progress is written to the session through assignReference.
                                session.assignReference(progressStr);
                                getController().getLocalStore().getRealm().copyToRealmOrUpdate(session);
                                getController().getLocalStore().getRealm().commitTransaction();
                            }
                        } else {

                            getController().getCurrentAdjustment().setProgress(null);

                            if (getController().hasUnsavedChangesFlag()) {
                                getController().getLocalStore().getRealm().beginTransaction();
                                StockAdjustmentSession session = getController().getLocalStore().findById(getController().getCurrentAdjustment().getId());
                                session.assignReference(null);
                                getController().getLocalStore().getRealm().copyToRealmOrUpdate(session);
                                getController().getLocalStore().getRealm().commitTransaction();
                            }
                        }
                    }
                }
            });
        } else if (childFragment instanceof FilterableTypeSelectionDialog) {

            ((FilterableTypeSelectionDialog) childFragment).setCallback(new FilterableTypeSelectionDialog.OnTypeSelectedListener() {
                @Override
                public void onTypeSelected(Reference reference) {

                    if (getController().getCurrentAdjustment() != null) {

                        // As with categories, the type's description is the stored value, and a
                        // null reference or an empty description clears it.
                        if (reference != null && !TextUtils.isEmpty(reference.getDescription())) {

                            typeText.setText(reference.getDescription());

                            getController().getCurrentAdjustment().setType(reference.getDescription());

                            if (getController().hasUnsavedChangesFlag()) {
                                String typeStr = typeText.getText().toString();
                                getController().getLocalStore().getRealm().beginTransaction();
                                StockAdjustmentSession session = getController().getLocalStore().findById(getController().getCurrentAdjustment().getId());
                                // The type is written to the session through assignSessionLabel.
                                session.assignSessionLabel(typeStr);
                                getController().getLocalStore().getRealm().copyToRealmOrUpdate(session);
                                getController().getLocalStore().getRealm().commitTransaction();
                            }

                        } else {

                            getController().getCurrentAdjustment().setType(null);
                            if (getController().hasUnsavedChangesFlag()) {
                                getController().getLocalStore().getRealm().beginTransaction();
                                StockAdjustmentSession session = getController().getLocalStore().findById(getController().getCurrentAdjustment().getId());
                                session.assignSessionLabel(null);
                                getController().getLocalStore().getRealm().copyToRealmOrUpdate(session);
                                getController().getLocalStore().getRealm().commitTransaction();
                            }
                        }
                    }
                }
            });
        } else if (childFragment instanceof AdjustTypeSelectionDialog) {
            ((AdjustTypeSelectionDialog) childFragment).setCallback(new AdjustTypeSelectionDialog.AdjustTypeSelectionCallback() {
                @Override
                public void onSelect(String adjustType) {

                    if (getController().getCurrentAdjustment() != null) {

                        // Only the presenter's adjust type changes here; nothing is written to the
                        // local store for this field.
                        if (adjustType != null && !TextUtils.isEmpty(adjustType)) {

                            defaultAdjustTypeText.setText(adjustType);

                            getController().setAdjustType(adjustType);

                        } else {

                            // A null or empty choice falls back to "Wastage" for a new adjustment
                            // and to "Adjust Up" otherwise, and that fallback is both displayed
                            // and set on the presenter.
                            String defaultType;
                            if (getController().isNewAdjustment()) {
                                defaultType = "Wastage";
                            } else {
                                defaultType = "Adjust Up";
                            }

                            defaultAdjustTypeText.setText(defaultType);

                            getController().setAdjustType(defaultType);
                        }
                    }
                }
            });
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.com_obtevia_xilnex_module_stockadjustment_fragment_stock_adjustment_info_sub_general_info, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes the realm opened in onViewCreated, so the realm is opened once for each view
        // lifetime.
        realm.close();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removing the watcher while paused keeps later text changes, such as restored state, from
        // writing to the adjustment or the store.
        descriptionInput.removeTextChangedListener(descriptionWatcher);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The view is refreshed before the watcher is added, so the description set during binding
        // is not written back.
        refreshView(getController().getCurrentAdjustment());
        descriptionInput.addTextChangedListener(descriptionWatcher);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This view's isShown result gates most presenter callbacks.
        rootView = view.findViewById(R.id.vRoofView);
        descriptionLayout = view.findViewById(R.id.vDescriptionLayout);

        descriptionInput = view.findViewById(R.id.vDescription);
        issuedByText = view.findViewById(R.id.vIssueBy);
        typeContainer = view.findViewById(R.id.vTypeView);
        typeText = view.findViewById(R.id.vType);
        typeButton = view.findViewById(R.id.vBtnType);
        defaultAdjustTypeText = view.findViewById(R.id.vDefaultAdjustType);
        defaultAdjustTypeButton = view.findViewById(R.id.vBtnDefaultAdjustType);
        progressContainer = view.findViewById(R.id.vProgressView);
        progressText = view.findViewById(R.id.vProgress);
        progressButton = view.findViewById(R.id.vBtnProgress);
        categoryContainer = view.findViewById(R.id.vCategoryView);
        categoryText = view.findViewById(R.id.vCategory);
        categoryButton = view.findViewById(R.id.vBtnCategory);

        // Must be read before refreshView can replace the background with a transparent one.
        descriptionBackground = descriptionInput.getBackground();

        defaultAdjustTypeButton.setOnClickListener(this);
        categoryButton.setOnClickListener(this);
        progressButton.setOnClickListener(this);
        typeButton.setOnClickListener(this);

        // The default adjust type is bound once here from the presenter; refreshView does not
        // rebind it, and only the adjust type dialog's callback changes it later.
        String defaultType = getController().getAdjustType();
        defaultAdjustTypeText.setText(defaultType);

        // Uses the same component that supplies the feature flags in refreshView.
        realm = StockAdjustmentRealmProvider.openRealm(getComponent());
    }

    @Override
    public void onClick(View view) {
        // For example, a tap at 5000 ms sets lastClickTime to 5000, so a tap at 5600 is dropped
        // (600 < 1000). Because a dropped tap does not update lastClickTime, a tap at 6100 is
        // accepted.
        if ((SystemClock.elapsedRealtime() - lastClickTime) < (1000)) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        // Dispatches by view id to the matching picker; any other id is ignored after the debounce
        // timestamp has been updated.
        if (R.id.vBtnDefaultAdjustType == view.getId()) {
            showAdjustTypeDialog(getController().isNewAdjustment());
        } else if (R.id.vBtnCategory == view.getId()) {
            openCategoryPicker();
        } else if (R.id.vBtnProgress == view.getId()) {
            openProgressPicker();
        } else if (R.id.vBtnType == view.getId()) {
            openTypePicker();
        }
    }
}
