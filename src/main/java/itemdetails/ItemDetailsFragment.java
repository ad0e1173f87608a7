/*
 * Shows the details of one stock item: general and custom fields come from a locally stored
 * record, then prices and measurements come from a remote request. onViewCreated binds every view
 * and looks the item up through ItemDao by the id in the arguments. It copies the record into a
 * shared ItemDetails with applyItemFields, shows it with bindDetails, then calls loadItem. A
 * response is merged into the same ItemDetails by applyItemResponse and shown by showItem, which
 * also decides which price rows the current Account may see; a failure shows a message, warning
 * marks and a retry button. onCreateView must read the account before onViewCreated builds the DAO
 * with it, and onDestroyView closes the DAO and cancels pending requests.
 */
package itemdetails;

import android.os.Bundle;
import android.text.TextUtils;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import app.core.util.NumberFormatter;
import app.cache.session.Account;
import app.cache.session.SessionManager;
import app.api.v2.ItemApi;
import app.stock.model.ItemDetail;
import com.obtevia.xilnex.minventory.R;
import app.item.StringIds;
import app.inventory.model.ItemDao;
import app.inventory.model.ItemDetails;
import app.inventory.model.ProductPrice;
import net.rentarex.ApiRequestQueue;
import net.rentarex.VolleyConfig;

/**
 * The {@link Fragment} that displays item details, including various pricing information.
 */
public class ItemDetailsFragment extends Fragment {

    /**
     * Remote loader for prices and measurements, created in the constructor, so the same instance
     * serves every view this fragment creates.
     */
    private ItemApi itemLoader;
    /**
     * Local lookup, created anew in each onViewCreated with the session account and closed in
     * onDestroyView, so its lifetime follows the view's.
     */
    private ItemDao itemDetailsLoader;

    // Root view
    private LinearLayout rootView;

    // Error Message
    private RelativeLayout errorMessageContainer;
    /**
     * The error listener shows the error text and retry button together, and the retry click hides
     * them together.
     */
    private TextView apiErrorText;
    private Button retryButton;

    // LoadingProgressBar
    private ContentLoadingProgressBar loadingProgressBar;

    // Scan Code
    private CardView scanCodeCard;
    /**
     * Filled from the "scan.code" argument; its card is hidden when that argument is null or
     * empty.
     */
    private TextView scanCodeText;

    // General Info
    private TextView itemCodeText;
    private TextView divisionText;
    private TextView departmentText;
    private TextView typeText;
    private TextView groupText;
    private TextView categoryText;
    private TextView brandText;
    private TextView modelText;
    private TextView alternateLookupText;
    private TextView vendorText;
    private TextView descriptionText;
    private TextView attributeText;
    private TextView unitOfMeasurementText;
    private TextView unitOfMeasurementFactorText;
    private TextView tariffCodeText;
    private TextView tariffDescriptionText;
    private TextView sizeText;
    private TextView colorText;
    private TextView weightText;
    private TextView heightText;
    private TextView widthText;
    private TextView lengthText;
    /**
     * Reveals additionalInfoContainer once and then hides itself, so the section cannot be
     * collapsed again within the same view.
     */
    private Button expendButton;

    //Additional info
    private LinearLayout additionalInfoContainer;

    // Price Info
    private CardView pricingCard;
    /**
     * Each container wraps one price row and is shown or hidden per permission by
     * updatePricingVisibility; the matching text views below hold the formatted values.
     */
    private LinearLayout salesPriceContainer;
    private LinearLayout employeePriceContainer;
    private LinearLayout wholesalePriceContainer;
    private LinearLayout customPriceContainer;
    private LinearLayout suggestedPriceContainer;
    private LinearLayout webPriceContainer;
    private LinearLayout webDealerPriceContainer;
    private LinearLayout costContainer;
    private TextView salesPriceText;
    private TextView employeePriceText;
    private TextView wholesalePriceText;
    private TextView customPriceText;
    private TextView suggestedPriceText;
    private TextView webPriceText;
    private TextView webDealerPriceText;
    private TextView costText;

    // Custom Fields
    private TextView customField1Text;
    private TextView customField2Text;
    private TextView customField3Text;
    private TextView customField4Text;
    private TextView customField5Text;
    private TextView customField6Text;
    private TextView customField7Text;
    private TextView customField8Text;
    private TextView customField9Text;
    private TextView customField10Text;
    private TextView customField11Text;
    private TextView customField12Text;
    private TextView customField13Text;
    private TextView customField14Text;
    private TextView customField15Text;

    // Other Info
    private LinearLayout colorTagContainer;
    private LinearLayout createdByContainer;
    /**
     * These cards, like the color tag and created-by rows, are set to GONE in onViewCreated, and
     * nothing in this class makes them visible again.
     */
    private CardView commissionCard;
    private CardView purchaseInfoCard;
    private CardView barcodeCard;
    private CardView stockCard;

    /**
     * Used when the item id is not found in the local store; unlike errorMessageContainer, which
     * reports remote failures, this path hides the whole rootView.
     */
    private TextView errorRetryText;
    private LinearLayout errorRetryContainer;

    // Data
    private Account account;
    /**
     * Locally found record, kept so the retry button can reload with its record id; it is null
     * when the lookup fails, and onViewCreated then never calls loadItem.
     */
    private ProductPrice item;
    /**
     * One ItemDetails per view, shared by two writers: applyItemFields fills the local fields and
     * applyItemResponse the remote ones, while bindDetails and showItem each read their own half.
     */
    private ItemDetails viewModel;

    /**
     * The fragment system needs a public no-argument constructor to re-create the fragment, so
     * per-item data arrives through the arguments set in newInstance.
     */
    public ItemDetailsFragment() {
        itemLoader = new ItemApi();
    }

    /**
     * Fetches measurements and prices for one item. Passing this fragment as the request tag lets
     * onDestroyView cancel any pending request through ApiRequestQueue.
     */
    private void loadItem(long itemId) {
        // The response parameter below shadows the item field; it carries only the remote
        // measurements and prices, not the local record.
        itemLoader.fetchItem(itemId,
                new Response.Listener<ItemDetail>() {
                    @Override
                    public void onResponse(ItemDetail item) {
                        // Hiding the remote-error container first means a successful retry also
                        // clears an earlier failure.
                        errorMessageContainer.setVisibility(View.GONE);
                        // The merge must run before showItem, because showItem reads from
                        // viewModel rather than from the response.
                        applyItemResponse(item);
                        showItem(viewModel);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError e) {
                        // The failure path reveals the container, text and retry button, stops the
                        // progress bar, and then replaces the remote-owned fields with warning
                        // marks through showLoadError.
                        errorMessageContainer.setVisibility(View.VISIBLE);
                        apiErrorText.setVisibility(View.VISIBLE);
                        retryButton.setVisibility(View.VISIBLE);
                        loadingProgressBar.setVisibility(View.GONE);
                        // The message text is built by VolleyConfig from the activity and the
                        // Volley error.
                        apiErrorText.setText(VolleyConfig.getErrorMessage(getActivity(), e));
                        showLoadError();
                    }
                }, this, true);

    }

    /**
     * Creates an instance of {@link ItemDetailsFragment}
     *
     * @param itemId ID of item required.
     * @param scanCode scan code required.
     * @return {@link ItemDetailsFragment}
     */
    public static ItemDetailsFragment newInstance(long itemId, String scanCode) {
        // These keys must match the reads in onViewCreated ("item.id") and bindDetails
        // ("scan.code"). If the fragment is created without these arguments, getArguments()
        // returns null and those reads throw.
        ItemDetailsFragment fragment = new ItemDetailsFragment();
        Bundle args = new Bundle();
        args.putLong("item.id", itemId);
        args.putString("scan.code", scanCode);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Writes only the remote-owned fields. Attribute and size use isEmpty, so both null and ""
     * show "-". Measurements are turned into text directly, and prices go through NumberFormatter.
     * The final updatePricingVisibility call is the only place the pricing card can become
     * visible, so it appears only after prices have arrived.
     */
    private void showItem(ItemDetails view) {
        attributeText.setText(TextUtils.isEmpty(view.getAttribute()) ? "-" : view.getAttribute());
        sizeText.setText(!TextUtils.isEmpty(view.getSize()) ? view.getSize() : "-");
        weightText.setText(String.valueOf(view.getWeight()));
        heightText.setText(String.valueOf(view.getHeight()));
        widthText.setText(String.valueOf(view.getWidth()));
        lengthText.setText(String.valueOf(view.getLength()));
        salesPriceText.setText(NumberFormatter.format(view.getSalesPrice()));
        employeePriceText.setText(NumberFormatter.format(view.getEmployeePrice()));
        wholesalePriceText.setText(NumberFormatter.format(view.getWholesalePrice()));
        customPriceText.setText(NumberFormatter.format(view.getCustomPrice()));
        suggestedPriceText.setText(NumberFormatter.format(view.getSuggestedPrice()));
        webPriceText.setText(NumberFormatter.format(view.getWebPrice()));
        webDealerPriceText.setText(NumberFormatter.format(view.getWebDealerPrice()));
        costText.setText(NumberFormatter.format(view.getCost()));

        updatePricingVisibility();
    }

    private void bindDetails(ItemDetails item) {
        // A null or empty scan code hides the card; a value such as "ABC123" shows the card with
        // that text.
        if (TextUtils.isEmpty(getArguments().getString("scan.code"))) {
            scanCodeCard.setVisibility(View.GONE);
        } else {
            scanCodeCard.setVisibility(View.VISIBLE);
            scanCodeText.setText(getArguments().getString("scan.code"));
        }

        // These general fields test only for null. A null value shows "-", but an empty string
        // leaves a blank row. Department and description are always set to null by
        // applyItemFields, so both always show "-".
        itemCodeText.setText(item.getItemCode() == null ? "-" : item.getItemCode());
        divisionText.setText(item.getDivision() == null ? "-" : item.getDivision());
        departmentText.setText(item.getDepartment() == null ? "-" : item.getDepartment());
        typeText.setText(item.getItemType() == null ? "-" : item.getItemType());
        groupText.setText(item.getGroup() == null ? "-" : item.getGroup());
        categoryText.setText(item.getCategory() == null ? "-" : item.getCategory());
        brandText.setText(item.getBrand() == null ? "-" : item.getBrand());
        modelText.setText(item.getItemModel() == null ? "-" : item.getItemModel());
        alternateLookupText.setText(item.getAlternateLookup() == null ? "-" : item.getAlternateLookup());
        vendorText.setText(item.getVendor() == null ? "-" : item.getVendor());
        descriptionText.setText(item.getDescription() == null ? "-" : item.getDescription());
        unitOfMeasurementText.setText(item.getUnitOfMeasurement() == null ? "-" : item.getUnitOfMeasurement());
        // The factor is turned into text as it is, with no "-" fallback.
        unitOfMeasurementFactorText.setText(String.valueOf(item.getUnitOfMeasurementFactor()));
        tariffCodeText.setText(item.getTariffCode() == null ? "-" : item.getTariffCode());
        tariffDescriptionText.setText(item.getTariffDescription() == null ? "-" : item.getTariffDescription());
        colorText.setText(item.getColor() == null ? "-" : item.getColor());

        // Custom fields use isEmpty, so both null and "" become "-".
        customField1Text.setText(TextUtils.isEmpty(item.getCustomField1()) ? "-" : item.getCustomField1());
        customField2Text.setText(TextUtils.isEmpty(item.getCustomField2()) ? "-" : item.getCustomField2());
        customField3Text.setText(TextUtils.isEmpty(item.getCustomField3()) ? "-" : item.getCustomField3());
        customField4Text.setText(TextUtils.isEmpty(item.getCustomField4()) ? "-" : item.getCustomField4());
        customField5Text.setText(TextUtils.isEmpty(item.getCustomField5()) ? "-" : item.getCustomField5());
        customField6Text.setText(TextUtils.isEmpty(item.getCustomField6()) ? "-" : item.getCustomField6());
        customField7Text.setText(TextUtils.isEmpty(item.getCustomField7()) ? "-" : item.getCustomField7());
        customField8Text.setText(TextUtils.isEmpty(item.getCustomField8()) ? "-" : item.getCustomField8());
        customField9Text.setText(TextUtils.isEmpty(item.getCustomField9()) ? "-" : item.getCustomField9());
        customField10Text.setText(TextUtils.isEmpty(item.getCustomField10()) ? "-" : item.getCustomField10());
        customField11Text.setText(TextUtils.isEmpty(item.getCustomField11()) ? "-" : item.getCustomField11());
        customField12Text.setText(TextUtils.isEmpty(item.getCustomField12()) ? "-" : item.getCustomField12());
        customField13Text.setText(TextUtils.isEmpty(item.getCustomField13()) ? "-" : item.getCustomField13());
        customField14Text.setText(TextUtils.isEmpty(item.getCustomField14()) ? "-" : item.getCustomField14());
        customField15Text.setText(TextUtils.isEmpty(item.getCustomField15()) ? "-" : item.getCustomField15());
    }

    /**
     * Marks every field that showItem writes with a warning sign, while the locally sourced
     * general info stays as bound. Pricing visibility is not recomputed here, so after a failure
     * on the first load the pricing card stays hidden, as onViewCreated left it.
     */
    private void showLoadError() {
        attributeText.setText("⚠");
        sizeText.setText("⚠");
        weightText.setText("⚠");
        heightText.setText("⚠");
        lengthText.setText("⚠");
        widthText.setText("⚠");
        salesPriceText.setText("⚠");
        employeePriceText.setText("⚠");
        wholesalePriceText.setText("⚠");
        customPriceText.setText("⚠");
        suggestedPriceText.setText("⚠");
        webPriceText.setText("⚠");
        webDealerPriceText.setText("⚠");
        costText.setText("⚠");
    }

    /**
     * Touches only the remote-owned fields, so none of the values written earlier by
     * applyItemFields are overwritten. The wholesale price is read from getWholesalesPrice.
     */
    private void applyItemResponse(ItemDetail response) {
        viewModel.setAttribute(response.getAttribute());
        viewModel.setSize(response.getSize());
        viewModel.setWeight(response.getWeight());
        viewModel.setHeight(response.getHeight());
        viewModel.setLength(response.getLength());
        viewModel.setWidth(response.getWidth());
        viewModel.setSalesPrice(response.getSalesPrice());
        viewModel.setEmployeePrice(response.getEmployeePrice());
        viewModel.setWholesalePrice(response.getWholesalesPrice());
        viewModel.setCustomPrice(response.getCustomPrice());
        viewModel.setSuggestedPrice(response.getSuggestedPrice());
        viewModel.setWebPrice(response.getWebPrice());
        viewModel.setWebDealerPrice(response.getWebDealerPrice());
        viewModel.setCost(response.getCost());
    }
    
    /**
     * Copies the locally stored fields into viewModel. SKU is copied but not displayed by
     * bindDetails.
     * Each ProductPrice getter is read for the field ItemSync stores in it (the item code in
     * externalId, custom field 1 in productCode, ...); the sync keeps no department or description.
     */
    private void applyItemFields(ProductPrice productPrice) {
        viewModel.setSku(productPrice.getSku());
        viewModel.setItemCode(productPrice.getExternalId());
        viewModel.setDivision(productPrice.getCurrency());
        viewModel.setDepartment(null);
        viewModel.setItemType(productPrice.getDisplayName());
        viewModel.setGroup(productPrice.getZone());
        viewModel.setCategory(productPrice.getAddress());
        viewModel.setBrand(productPrice.getTypeName());
        viewModel.setItemModel(productPrice.getAlias());
        viewModel.setAlternateLookup(productPrice.getGroupName());
        viewModel.setVendor(productPrice.getPhone());
        viewModel.setDescription(null);
        viewModel.setUnitOfMeasurement(productPrice.getComment());
        // The factor is later shown raw by bindDetails through String.valueOf.
        viewModel.setUnitOfMeasurementFactor(productPrice.getDiscount());
        viewModel.setTariffCode(productPrice.getLocation());
        viewModel.setTariffDescription(productPrice.getStatus());
        viewModel.setColor(productPrice.getRegion());
        viewModel.setCustomField1(productPrice.getProductCode());
        viewModel.setCustomField2(productPrice.getSku());
        viewModel.setCustomField3(productPrice.getDescription());
        viewModel.setCustomField4(productPrice.getProductName());
        viewModel.setCustomField5(productPrice.getBrand());
        viewModel.setCustomField6(productPrice.getImageUrl());
        viewModel.setCustomField7(productPrice.getUnitName());
        viewModel.setCustomField8(productPrice.getLabel());
        viewModel.setCustomField9(productPrice.getCategory());
        viewModel.setCustomField10(productPrice.getNote());
        viewModel.setCustomField11(productPrice.getCode());
        viewModel.setCustomField12(productPrice.getTitle());
        viewModel.setCustomField13(productPrice.getSummary());
        viewModel.setCustomField14(productPrice.getSubtitle());
        viewModel.setCustomField15(productPrice.getRemark());
    }

    /**
     * Works in two stages. While the master permission AllowPricingDetailView is held, each
     * container is set from its own permission, and the card is shown if any container ended up
     * visible. The final check then hides the card when every container is gone or the master
     * permission is missing. Without the master permission, the containers keep whatever
     * visibility they had.
     */
    private void updatePricingVisibility() {
        if (account.hasAccess("AllowPricingDetailView")) {
            salesPriceContainer.setVisibility(account.hasAccess("AllowPriceScheme1") ? View.VISIBLE : View.GONE);
            employeePriceContainer.setVisibility(account.hasAccess("AllowPriceScheme2") ? View.VISIBLE : View.GONE);
            wholesalePriceContainer.setVisibility(account.hasAccess("AllowPriceScheme3") ? View.VISIBLE : View.GONE);
            customPriceContainer.setVisibility(account.hasAccess("AllowPriceScheme4") ? View.VISIBLE : View.GONE);
            suggestedPriceContainer.setVisibility(account.hasAccess("AllowPriceScheme5") ? View.VISIBLE : View.GONE);
            webPriceContainer.setVisibility(account.hasAccess("AllowPriceScheme6") ? View.VISIBLE : View.GONE);
            webDealerPriceContainer.setVisibility(account.hasAccess("AllowPriceScheme7") ? View.VISIBLE : View.GONE);
            costContainer.setVisibility(account.hasAccess("AllowCostView") ? View.VISIBLE : View.GONE);
        
            // Example: an account holding the master permission and AllowCostView but no price
            // scheme leaves only costContainer visible, so this test passes and the card is shown.
            if(salesPriceContainer.getVisibility() == View.VISIBLE
                    || employeePriceContainer.getVisibility() == View.VISIBLE
                    || wholesalePriceContainer.getVisibility() == View.VISIBLE
                    || customPriceContainer.getVisibility() == View.VISIBLE
                    || suggestedPriceContainer.getVisibility() == View.VISIBLE
                    || webPriceContainer.getVisibility() == View.VISIBLE
                    || webDealerPriceContainer.getVisibility() == View.VISIBLE
                    || costContainer.getVisibility() == View.VISIBLE) {
                pricingCard.setVisibility(View.VISIBLE);
            }
        }

        // && binds tighter than ||, so this reads as (every container GONE) or (no master
        // permission). In the cost-only example the first part is false and the master permission
        // is held, so the card stays visible. Without the master permission the card is hidden
        // whatever the containers show.
        if(salesPriceContainer.getVisibility() == View.GONE
                && employeePriceContainer.getVisibility() == View.GONE
                && wholesalePriceContainer.getVisibility() == View.GONE
                && customPriceContainer.getVisibility() == View.GONE
                && suggestedPriceContainer.getVisibility() == View.GONE
                && webPriceContainer.getVisibility() == View.GONE
                && webDealerPriceContainer.getVisibility() == View.GONE
                && costContainer.getVisibility() == View.GONE
                || !account.hasAccess("AllowPricingDetailView")) {
            pricingCard.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Read here, before onViewCreated, which passes it to ItemDao and later relies on it in
        // updatePricingVisibility.
        account = SessionManager.getInstance().getCurrentAccount();
        return inflater.inflate(R.layout.fragment_item_details, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes the DAO that onViewCreated opened for this view.
        itemDetailsLoader.close();
        // Cancels the requests that loadItem tagged with this fragment, tied to the view being
        // torn down.
        ApiRequestQueue.getInstance().cancelAll(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view.findViewById(R.id.vRootView);

        //Error Message
        errorMessageContainer = view.findViewById(R.id.vErrorMessageContainer);
        apiErrorText = view.findViewById(R.id.vApiErrorMessage);
        retryButton = view.findViewById(R.id.vRetryApiButton);

        // Loading view
        loadingProgressBar = view.findViewById(R.id.vLoadingProgressBar);

        // Scan Code
        scanCodeCard = view.findViewById(R.id.vScanCodeCard);
        scanCodeText = view.findViewById(R.id.vScanCode);

        // General Info
        itemCodeText = view.findViewById(R.id.vItemCode);
        divisionText = view.findViewById(R.id.vDivision);
        departmentText = view.findViewById(R.id.vDepartment);
        typeText = view.findViewById(R.id.vType);
        groupText = view.findViewById(R.id.vGroup);
        categoryText = view.findViewById(R.id.vCategory);
        brandText = view.findViewById(R.id.vBrand);
        modelText = view.findViewById(R.id.vModel);
        alternateLookupText = view.findViewById(R.id.vAlternateLookup);
        vendorText = view.findViewById(R.id.vVendor);
        expendButton = view.findViewById(R.id.vExpendButton);
        descriptionText = view.findViewById(R.id.vDescription);
        attributeText = view.findViewById(R.id.vAttribute);
        unitOfMeasurementText = view.findViewById(R.id.vUnitOfMeasurement);
        unitOfMeasurementFactorText = view.findViewById(R.id.vUnitOfMeasurementFactor);
        tariffCodeText = view.findViewById(R.id.vTariffCode);
        tariffDescriptionText = view.findViewById(R.id.vTariffDescription);
        sizeText = view.findViewById(R.id.vSize);
        colorText = view.findViewById(R.id.vColor);
        weightText = view.findViewById(R.id.vWeight);
        heightText = view.findViewById(R.id.vHeight);
        widthText = view.findViewById(R.id.vWidth);
        lengthText = view.findViewById(R.id.vLength);

        // Additional info
        additionalInfoContainer = view.findViewById(R.id.vAdditionGeneralInfo);

        // Price Info
        pricingCard = view.findViewById(R.id.vPricingCard);
        salesPriceContainer = view.findViewById(R.id.vSalesPriceContainer);
        employeePriceContainer = view.findViewById(R.id.vEmployeePriceContainer);
        wholesalePriceContainer = view.findViewById(R.id.vWholesalePriceContainer);
        suggestedPriceContainer = view.findViewById(R.id.vSuggestedPriceContainer);
        customPriceContainer = view.findViewById(R.id.vCustomPriceContainer);
        webPriceContainer = view.findViewById(R.id.vWebPriceContainer);
        webDealerPriceContainer = view.findViewById(R.id.vWebDealerPriceContainer);
        costContainer = view.findViewById(R.id.vCostContainer);
        salesPriceText = view.findViewById(R.id.vSalesPrice);
        employeePriceText = view.findViewById(R.id.vEmployeePrice);
        wholesalePriceText = view.findViewById(R.id.vWholesalePrice);
        customPriceText = view.findViewById(R.id.vCustomPrice);
        suggestedPriceText = view.findViewById(R.id.vSuggestedPrice);
        webPriceText = view.findViewById(R.id.vWebPrice);
        webDealerPriceText = view.findViewById(R.id.vWebDealerPrice);
        costText = view.findViewById(R.id.vCost);
        // The pricing card starts hidden; only updatePricingVisibility, called after a successful
        // response, can reveal it.
        pricingCard.setVisibility(View.GONE);

        // custom Fields
        customField1Text = view.findViewById(R.id.vCustomField1);
        customField2Text = view.findViewById(R.id.vCustomField2);
        customField3Text = view.findViewById(R.id.vCustomField3);
        customField4Text = view.findViewById(R.id.vCustomField4);
        customField5Text = view.findViewById(R.id.vCustomField5);
        customField6Text = view.findViewById(R.id.vCustomField6);
        customField7Text = view.findViewById(R.id.vCustomField7);
        customField8Text = view.findViewById(R.id.vCustomField8);
        customField9Text = view.findViewById(R.id.vCustomField9);
        customField10Text = view.findViewById(R.id.vCustomField10);
        customField11Text = view.findViewById(R.id.vCustomField11);
        customField12Text = view.findViewById(R.id.vCustomField12);
        customField13Text = view.findViewById(R.id.vCustomField13);
        customField14Text = view.findViewById(R.id.vCustomField14);
        customField15Text = view.findViewById(R.id.vCustomField15);

        // Color tag and creator
        colorTagContainer = view.findViewById(R.id.vColorTagContainer);
        createdByContainer = view.findViewById(R.id.vCreatedByContainer);
        TextView colorTag = view.findViewById(R.id.vColorTag);
        TextView createdBy = view.findViewById(R.id.vCreatedBy);
        // The color tag and created-by rows are hidden for every item.
        colorTagContainer.setVisibility(View.GONE);
        createdByContainer.setVisibility(View.GONE);

        // Commissions
        commissionCard = view.findViewById(R.id.vCommissionCard);
        TextView commission1 = view.findViewById(R.id.vCommission1);
        TextView commission1Rate = view.findViewById(R.id.vCommission1Rate);
        TextView commission2 = view.findViewById(R.id.vCommission2);
        TextView commission2Rate = view.findViewById(R.id.vCommission2Rate);
        TextView commission3 = view.findViewById(R.id.vCommission3);
        TextView commission3Rate = view.findViewById(R.id.vCommission3Rate);
        TextView commission4 = view.findViewById(R.id.vCommission4);
        TextView commission4Rate = view.findViewById(R.id.vCommission4Rate);
        TextView driverCommission1 = view.findViewById(R.id.vDriverCommission1);
        TextView driverCommission1Rate = view.findViewById(R.id.vDriverCommission1Rate);
        TextView installerCommission1 = view.findViewById(R.id.vInstallerCommission1);
        TextView installerCommission1Rate = view.findViewById(R.id.vInstallerCommission1Rate);
        commissionCard.setVisibility(View.GONE);

        // Purchase Info
        purchaseInfoCard = view.findViewById(R.id.vPurchaseInfoCard);
        TextView expiryCalculation = view.findViewById(R.id.vExpiryCalculation);
        TextView shelfLifeInDays = view.findViewById(R.id.vShelfLifeInDays);
        TextView dayBeforeExpiry = view.findViewById(R.id.vDayBeforeExpiry);
        TextView unavailableDateFrom = view.findViewById(R.id.vUnavailableDateFrom);
        TextView unavailableDateTo = view.findViewById(R.id.vUnavailableDateTo);
        TextView unavailableRamark = view.findViewById(R.id.vUnavailableRamark);
        purchaseInfoCard.setVisibility(View.GONE);

        // Barcode
        barcodeCard = view.findViewById(R.id.vBarcodeCard);
        barcodeCard.setVisibility(View.GONE);

        // Stock
        stockCard = view.findViewById(R.id.vStockCard);
        stockCard.setVisibility(View.GONE);

        errorRetryText = view.findViewById(R.id.vErrorRetryView);
        errorRetryContainer = view.findViewById(R.id.vErrorRetryContainer);

        // Order matters here. viewModel and the DAO must exist before the lookup, applyItemFields
        // and loadItem use them, and the DAO needs the account read in onCreateView.
        viewModel = new ItemDetails();
        itemDetailsLoader = new ItemDao(account);
        item = itemDetailsLoader.findById(getArguments().getLong("item.id"));
        // Retry hides the error text and button, shows the progress bar and requests again with
        // the same record id from the stored local item.
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                apiErrorText.setVisibility(View.GONE);
                retryButton.setVisibility(View.GONE);
                loadingProgressBar.setVisibility(View.VISIBLE);
                loadItem(item.getRecordId());
            }
        });

        // Expands only from the collapsed state; once shown, the section stays visible because the
        // button hides itself.
        expendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(additionalInfoContainer.getVisibility() == View.GONE) {
                    // The transition has to begin before the visibility change so that the layout
                    // change is animated.
                    TransitionManager.beginDelayedTransition(rootView, new AutoTransition());
                    additionalInfoContainer.setVisibility(View.VISIBLE);
                    expendButton.setVisibility(View.GONE);
                }
            }
        });

        // If the id is not found locally, the whole root is hidden, a not-found message is shown
        // and no remote request is made. Otherwise the local fields are shown at once, and prices
        // are then fetched using the record id from the local record rather than the argument id.
        if(item == null) {
            rootView.setVisibility(View.GONE);
            errorRetryContainer.setVisibility(View.VISIBLE);
            errorRetryText.setText(getString(StringIds.general_search_itemNotFound));
        } else {
            applyItemFields(item);
            bindDetails(viewModel);
            loadItem(item.getRecordId());
        }
    }
}
