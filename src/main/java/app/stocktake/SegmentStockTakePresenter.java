/*
 * Drives a stock take by segment screen around one segment, a Receipt whose entries are
 * Realm-backed lines. The segment is loaded from local storage or the server, scanned items are
 * validated and merged into its lines, and it is sent back as a save, confirm or cancel request.
 * Each network method first hands the view a loading text and cancels any earlier request with its
 * own tag. On success it maps the server reply into a new segment and passes it to the view. Most
 * methods read the segment field, so setSegment or a load must come before items are added or the
 * segment is submitted.
 */
package app.stocktake;

import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import app.util.DateUtils;
import app.core.util.NumberFormatter;
import net.rentarex.ApiRequestQueue;
import net.rentarex.RequestHelper;
import app.api.v2.CompulsoryFieldApi;
import app.api.v2.StockTakeService;
import app.cache.session.Account;
import app.group.Receipt;
import app.group.ReceiptEntry;
import app.group.StockTakeDao;
import app.inventory.model.ItemDao;
import app.inventory.model.ProductPrice;
import app.item.StockType;
import app.item.WeightedItemDetails;
import app.profile.data.ProfileItem;
import app.profile.data.ProfileItemRepository;
import app.resources3.StringResources;
import app.session.Session;
import app.session.result.Result;
import app.stock.mapping.ItemBalanceMapper;
import app.stock.mapping.SegmentRequestBuilder;
import app.stock.mapping.StockTakeMapper;
import app.stock.model.FieldDefinition;
import app.stock.model.StockIssue;
import app.stocktake.model.PendingChange;
import app.stocktake.presenter.StockTakeListActions;

import io.realm.Case;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.RealmObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * All mutable state lives in the three non-final fields below, and the network callbacks overwrite
 * them, so a late reply replaces the segment shown unless its tag was cancelled first.
 */
public class SegmentStockTakePresenter {

    /**
     * Receives the loading text, error messages with a retry callback, the current segment after
     * each successful load or submit, and the success text.
     */
    private final StockTakeListActions view;
    /**
     * Supplies one access right for the profile check and the numeric custom field values used by
     * the quantity limit in addItem.
     */
    private final Account settings;
    private final ItemDao itemRepository;
    private final StockTakeDao segmentRepository;
    private final StockTakeService segmentApi;
    private final CompulsoryFieldApi compulsoryFieldApi;
    private final ProfileItemRepository itemProfileRepository;

    /**
     * Lazily built copy of the profile entries for every profile id on the segment; null until
     * getItems first runs.
     */
    private List<ProfileItem> items;
    /**
     * Current segment; null until setSegment or a load completes, and replaced as a whole by each
     * successful server reply.
     */
    private Receipt segment;
    /**
     * Lines mapped from the compulsory field reply; getSegmentLines hands out an empty list while
     * this is still null.
     */
    private List<PendingChange> segmentLines;

    public SegmentStockTakePresenter(Account settings, ItemDao itemRepository, StockTakeDao segmentRepository,
                                     StockTakeService segmentApi, CompulsoryFieldApi compulsoryFieldApi, ProfileItemRepository itemProfileRepository,
                                     StockTakeListActions view) {
        this.settings = settings;
        this.itemRepository = itemRepository;
        this.segmentRepository = segmentRepository;
        this.segmentApi = segmentApi;
        this.compulsoryFieldApi = compulsoryFieldApi;
        this.itemProfileRepository = itemProfileRepository;
        this.view = view;
    }

    /**
     * Fetches the compulsory field definitions for the segment stock take module. On success the
     * view gets the current segment first, then segmentLines is replaced by a new list, so a list
     * returned earlier by getSegmentLines is not updated in place. Both error branches give the
     * view a retry callback that runs this method again.
     */
    private void refreshLines() {
        view.loadList(Session.getContext().getString(StringResources.com_obtevia_xilnex_module_stockTake_general_loading));
        // Request tags join this presenter's toString with a fixed suffix, scoping cancellation to
        // this instance; cancelling first stops an older fetch from delivering after the new one.
        ApiRequestQueue.getInstance().cancelAll(this + "tg.gt.cy.fd");

        compulsoryFieldApi.fetchCompulsoryFields(FieldDefinition.ModuleType.STOCK_TAKE_BY_SEGMENT, new Response.Listener<List<FieldDefinition>>() {

            @Override
            public void onResponse(List<FieldDefinition> response) {
                view.finishLine(segment);
                segmentLines = new ItemBalanceMapper().toModelList(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(final VolleyError error) {
                // networkResponse is null for timeouts and connection failures, so it is checked
                // before the status code is read; a timeout and HTTP 409 share one fixed message,
                // while any other error shows the text extracted from it.
                if ((error instanceof TimeoutError) || (error.networkResponse != null && error.networkResponse.statusCode == 409)) {
                    String errorMsg = Session.getContext().getString(StringResources.volley_error_409_default);
                    view.submitList(null, errorMsg, new StockTakeCallback()  {
                        @Override
                        public void onRetry(String code) {
                            refreshLines();
                        }
                    }, true);
                } else {
                    String errorMsg = RequestHelper.getErrorMessage(error);
                    view.submitList(null, errorMsg, new StockTakeCallback()  {
                        @Override
                        public void onRetry(String code) {
                            refreshLines();
                        }
                    }, true);
                }

            }
        }, this + "tg.gt.cy.fd", true);
    }

    /**
     * Loads a segment by server id. A null reply is shown as no result with the caller's callback;
     * otherwise the reply is mapped, stored, given to both view methods, and refreshLines is
     * chained so the field definitions load after the segment is in place.
     */
    private void fetchSegment(long id, final StockTakeCallback callback) {
        view.loadList(Session.getContext().getString(StringResources.com_obtevia_xilnex_module_stockTake_general_loading));
        ApiRequestQueue.getInstance().cancelAll(this + "tg.gt.sk.te.st.sn");

        segmentApi.getSegment(id, new Response.Listener<StockIssue>() {

            @Override
            public void onResponse(StockIssue response) {
                if(response == null) {
                    // Display no result.
                    String msg = Session.getContext().getString(StringResources.search_noResult);
                    view.submitList(null, msg, callback , true);
                } else {
                    // Transform value.
                    Receipt result = new StockTakeMapper().toModel(response);
                    // Must be stored before refreshLines runs, because its success handler passes
                    // the segment field to the view.
                    setSegment(result);

                    view.finishLine(result);
                    view.postLine(result);
                    refreshLines();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                // Display error
                String errorMsg = RequestHelper.getErrorMessage(error);
                view.submitList(null, errorMsg, callback, true);
            }
        }, this + "tg.gt.sk.te.st.sn", true);
    }

    /**
     * Reads the segment from the local repository without any network call, then starts the
     * compulsory field fetch.
     */
    private void loadSegmentByCode(String code) {
        setSegment(segmentRepository.findStockTake(code));
        refreshLines();
    }

    /**
     * Runs three checks in order: the profile check, the stock type rules, then batch expiry
     * consistency. The first failure returns a formatted message; nothing in the segment is
     * changed here, and success is returned only when every check passes.
     */
    private Result validateItem(WeightedItemDetails pairItem) {

        // Check Item Profile
        if (getItems() != null && getItems().size() > 0 && !settings.hasAccess("AllowToAddItemInStockTakeBySegmentEvenItIsNotInProfile")) {
            ProductPrice p = itemRepository.findById(pairItem.getItemId());
            boolean valid = false;

            // The loop does not stop at the first match; once valid is true, later entries cannot
            // reset it.
            for (ProfileItem pi : getItems()) {
                if (pi.getName().equalsIgnoreCase("Item")) {
                    switch (pi.getDescription()) {
                        case "ItemType":
                            if ((pi.getCategory().equalsIgnoreCase("EqualsTo") && pi.getCode().equalsIgnoreCase(p.getDisplayName()))) {
                                valid = true;
                            }
                            break;
                        case "ItemCode":
                            if ((pi.getCategory().equalsIgnoreCase("EqualsTo") && pi.getCode().equalsIgnoreCase(p.getExternalId()))) {
                                valid = true;
                            }
                            break;
                        case "ItemCustomField1":
                            if ((pi.getCategory().equalsIgnoreCase("EqualsTo") && pi.getCode().equalsIgnoreCase(p.getProductCode()))) {
                                valid = true;
                            }
                            break;
                        case "ItemCustomField2":
                            if ((pi.getCategory().equalsIgnoreCase("EqualsTo") && pi.getCode().equalsIgnoreCase(p.getSku()))) {
                                valid = true;
                            }
                            break;
                        case "ItemCustomField3":
                            if ((pi.getCategory().equalsIgnoreCase("EqualsTo") && pi.getCode().equalsIgnoreCase(p.getDescription()))) {
                                valid = true;
                            }
                            break;
                        case "ItemCustomField4":
                            if ((pi.getCategory().equalsIgnoreCase("EqualsTo") && pi.getCode().equalsIgnoreCase(p.getProductName()))) {
                                valid = true;
                            }
                            break;
                        case "ItemCustomField5":
                            if ((pi.getCategory().equalsIgnoreCase("EqualsTo") && pi.getCode().equalsIgnoreCase(p.getBrand()))) {
                                valid = true;
                            }
                            break;
                        case "ItemCustomField6":
                            if ((pi.getCategory().equalsIgnoreCase("EqualsTo") && pi.getCode().equalsIgnoreCase(p.getImageUrl()))) {
                                valid = true;
                            }
                            break;
                        case "ItemModel":
                            if ((pi.getCategory().equalsIgnoreCase("EqualsTo") && pi.getCode().equalsIgnoreCase(p.getAlias()))) {
                                valid = true;
                            }
                            break;
                        case "ItemGroup":
                            if ((pi.getCategory().equalsIgnoreCase("EqualsTo") && pi.getCode().equalsIgnoreCase(p.getZone()))) {
                                valid = true;
                            }
                            break;
                        case "Item_Division":
                            if ((pi.getCategory().equalsIgnoreCase("EqualsTo") && pi.getCode().equalsIgnoreCase(p.getCurrency()))) {
                                valid = true;
                            }
                            break;
                        case "ItemDepartment":
                            if ((pi.getCategory().equalsIgnoreCase("EqualsTo") && pi.getCode().equalsIgnoreCase(p.getNotes()))) {
                                valid = true;
                            }
                            break;
                        case "Category":
                            if ((pi.getCategory().equalsIgnoreCase("EqualsTo") && pi.getCode().equalsIgnoreCase(p.getAddress()))) {
                                valid = true;
                            }
                            break;
                        case "TariffCode":
                            if ((pi.getCategory().equalsIgnoreCase("EqualsTo") && pi.getCode().equalsIgnoreCase(p.getLocation()))) {
                                valid = true;
                            }
                            break;
                    }
                }
            }

            if (!valid) {
                return Result.failure(String.format(  Session.getContext().getString(StringResources.com_obtevia_xilnex_module_stocktake_itemNotInProfile),
                        pairItem.getFullName())
                );
            }
        }

        // No Duplicate Serial Item
        RealmQuery<ReceiptEntry> query = segment.getEntriesValue().where();
        query.equalTo("itemId", pairItem.getItemId());
        RealmResults<ReceiptEntry> result = query.findAll();

        // SERIAL fails only when a line with the same serial exists, compared through the unit
        // field ignoring case. BUNDLE, SERVICE, VOUCHER and UNKNOWN always fail. Any other type
        // falls through to the batch check.
        switch (pairItem.getItemType()) {
            case SERIAL: {
                query = result.where();
                query.equalTo("unit", pairItem.getName(), Case.INSENSITIVE);
                ReceiptEntry line = query.findFirst();

                if (line != null) {
                    return Result.failure(String.format(Session.getContext().getString(StringResources.com_obtevia_xilnex_module_stockTake_session_serialItemAlreadyAdded),
                            pairItem.getName())
                    );
                }
            } break;
            case BUNDLE:
                return Result.failure(Session.getContext().getString(StringResources.com_obtevia_xilnex_module_stockTake_session_bundleTypeNotSupported));

            case SERVICE:
            case VOUCHER:
            case UNKNOWN:
                return Result.failure(Session.getContext().getString(StringResources.com_obtevia_xilnex_module_stockTake_withItemNameCode_stockTypeNotSupported,
                        pairItem.getFullName(), pairItem.getShortName()));
        }

        // Batch Consistency Test
        if(pairItem.isBatch()) {
            Date expectedExpDate = pairItem.getDate2(); // Batch Expiry Date
            query = segment.getEntriesValue().where();
            query.equalTo("itemId", pairItem.getItemId()).equalTo("comment", pairItem.getLabel(), Case.INSENSITIVE)
                    .equalTo("code", pairItem.getTag(), Case.INSENSITIVE);

            ReceiptEntry line = query.findFirst();
            // Expiry dates are compared only when both are present.
            if(line != null && expectedExpDate != null && line.getDate2() != null) {
                Date actualExpDate = line.getDate2();
                if(expectedExpDate.compareTo(actualExpDate) != 0) {
                    return Result.failure(String.format(Session.getContext().getString(StringResources.com_obtevia_xilnex_module_stockTake_stockTake_batchItemInconsistentBatchExpiry),
                            pairItem.getFullName(), pairItem.getLabel(), DateUtils.formatDate(expectedExpDate),
                            DateUtils.formatDate(actualExpDate))
                    );
                }
            }
        }

        return Result.success();
    }

    /**
     * Validates, then either adds the scanned weight to a matching line or creates a new one. On a
     * validation or limit failure it returns that failure and leaves the segment untouched.
     */
    public Result addItem(WeightedItemDetails pairItem, boolean stockType) {
        Result validation = validateItem(pairItem);
        if(!validation.isSuccess()) {
            return validation;
        }

        ReceiptEntry line = findExistingLine(pairItem, stockType);
        if (line != null) {

            // The general limit is overridden by the segment-specific value whenever that value is
            // positive. A final limit of zero means no limit, and the limit is checked only when
            // merging, never for a new line.
            double inventoryRestrictValue = settings.getCustomFieldValue("inventoryRestrictedValue", 0.0);
            double inventoryRestrictValueSTBySegment = settings.getCustomFieldValue("inventoryRestrictedValue_StockTakeSegment", 0.0);

            if (inventoryRestrictValueSTBySegment > 0.0) {
                inventoryRestrictValue = inventoryRestrictValueSTBySegment;
            }

            // Each double goes through BigDecimal.valueOf, which uses its decimal string, so 0.1
            // plus 0.2 compares as 0.3. Example: existing 8, scan 3, limit 10 gives 11, which is
            // over 10 and fails; the limit is shown with globalQuantityDecimalPoint decimals,
            // default 0.
            double compareValue = BigDecimal.valueOf(line.getAmountDisplay()).add(BigDecimal.valueOf(pairItem.getWeight())).doubleValue();

            if (inventoryRestrictValue > 0.0 && compareValue > inventoryRestrictValue) {
                int globalQuantityDecimalPoint = settings.getCustomFieldValue("globalQuantityDecimalPoint", 0);

                return Result.failure(Session.getContext().getString(StringResources.com_obtevia_xilnex_module_stockTake_failedAddItem,
                        pairItem.getFullName(), pairItem.getShortName(), NumberFormatter.format(inventoryRestrictValue, globalQuantityDecimalPoint)));

            }

            // The merge adds the scanned weight to the line's amount and refreshes its timestamp.
            line.assignAmount(line.getAmountDisplay() + pairItem.getWeight());
            line.updateTimestamp(new Date());
        } else {

            // The new line is created in the same Realm as the segment and tied to its uuid. The
            // quantity field stores 1 or 0 from the stockType flag, which findExistingLine matches
            // on, so the same item scanned with a different flag lands on a separate line.
            line = ReceiptEntry.createEntry(RealmObject.getRealm(segment),
                    segment.getUuidValue(), pairItem);
            line.assignAmount(pairItem.getWeight());
            line.assignQuantity(stockType ? 1 : 0);

            line.updateTimestamp(new Date());
            segment.getEntriesValue().add(line);
        }

        return Result.success();
    }

    /**
     * Sends the segment with the given remark as a cancel request. On success the segment is
     * replaced by the reply and the cancelled text shows its local id; unlike save and confirm,
     * the locally stored copy is not deleted. A timeout or 409 passes the document number and
     * false to the view, any other error null and true.
     */
    public void cancelSegment(final String remark, final String segmentDocNo, final StockTakeCallback callback) {

        view.loadList(Session.getContext().getString(StringResources.com_obtevia_xilnex_module_stockTake_general_loading));
        ApiRequestQueue.getInstance().cancelAll(this + "tg.cl.sl.te.st.sn");

        StockIssue data = new SegmentRequestBuilder().build(segment);
        data.setRemark(remark);

        segmentApi.cancelSegment(segmentDocNo, data, new Response.Listener<StockIssue>() {

            @Override
            public void onResponse(StockIssue response) {

                // Cancel Success, Load Data to next step.
                Receipt result = new StockTakeMapper().toModel(response);
                setSegment(result);

                view.finishLine(segment);
                view.postLine(segment);

                // Update UI
                view.setFilter(Session.getContext().getString(StringResources.com_obtevia_xilnex_module_stockTake_segment_segmentCancelled_msg, segment.getLocalIdValue()));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                if((error instanceof TimeoutError) || (error.networkResponse != null && error.networkResponse.statusCode == 409)) {
                    String errorMsg = Session.getContext().getString(StringResources.volley_error_409_default);
                    view.submitList(segmentDocNo, errorMsg, callback, false);
                } else {
                    String errorMsg = RequestHelper.getErrorMessage(error);
                    view.submitList(null, errorMsg, callback, true);
                }
            }
        }, this + "tg.cl.sl.te.st.sn", true);
    }

    /**
     * Same flow as saveSegment but with status CONFIRMED and its own request tag, so a pending
     * save is not cancelled by a confirm.
     */
    public void confirmSegment(final String segmentDocNo, final StockTakeCallback callback) {

        view.loadList(Session.getContext().getString(StringResources.com_obtevia_xilnex_module_stockTake_general_loading));
        ApiRequestQueue.getInstance().cancelAll(this + "tg.cm.sk.te.st.sn");

        StockIssue data = new SegmentRequestBuilder().build(segment);
        data.setStatus(StockIssue.IssueStatus.CONFIRMED);

        segmentApi.saveSegment(segmentDocNo, data, new Response.Listener<StockIssue>() {

            @Override
            public void onResponse(StockIssue response) {

                // Confirm Success, Load Data to next step.
                segmentRepository.deleteStockTake(segment.getUuidValue());

                Receipt result = new StockTakeMapper().toModel(response);
                setSegment(result);

                view.finishLine(segment);
                view.postLine(segment);

                // Update UI
                view.setFilter(Session.getContext().getString(StringResources.com_obtevia_xilnex_module_stockTake_segment_confirmedSuccess_msg, segment.getLocalIdValue()));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                if((error instanceof TimeoutError) || (error.networkResponse != null && error.networkResponse.statusCode == 409)) {
                    String errorMsg = Session.getContext().getString(StringResources.volley_error_409_default);
                    view.submitList(segmentDocNo, errorMsg, callback, false);
                } else {
                    String errorMsg = RequestHelper.getErrorMessage(error);
                    view.submitList(null, errorMsg, callback, true);
                }
            }
        }, this + "tg.cm.sk.te.st.sn", true);
    }

    /**
     * Closes both repositories and cancels all five request tags used by this class, so it should
     * be the last call on the presenter.
     */
    public void dispose() {
        itemRepository.close();
        segmentRepository.close();

        ApiRequestQueue.getInstance().cancelAll(this + "tg.gt.sk.te.st.sn");
        ApiRequestQueue.getInstance().cancelAll(this + "tg.se.sk.te.st.sn");
        ApiRequestQueue.getInstance().cancelAll(this + "tg.cm.sk.te.st.sn");
        ApiRequestQueue.getInstance().cancelAll(this + "tg.gt.cy.fd");
        ApiRequestQueue.getInstance().cancelAll(this + "tg.cl.sl.te.st.sn");

    }

    /**
     * Never returns null: the first call before any field reply stores and returns a new empty
     * list.
     */
    public List<PendingChange> getSegmentLines() {
        if (segmentLines == null)
            segmentLines =  new ArrayList<>();
        return segmentLines;
    }

    /**
     * Builds a chain of AND filters over the segment's lines and returns the first match or null.
     * The quantity filter compares against the same 1 or 0 flag that addItem stores.
     */
    public ReceiptEntry findExistingLine(WeightedItemDetails pairItem, boolean consignmentItem) {
        RealmQuery<ReceiptEntry> query = segment.getEntriesValue().where();
        query.equalTo("itemId", pairItem.getItemId()).and().equalTo("quantity", consignmentItem ? 1 : 0);

        // Storage matching: by id only when the count is zero, otherwise also by name and outlet.
        if(segment.getCountOrZero() == 0) {
            query.and().equalTo("revision", pairItem.getId2());
        } else {
            query.and().equalTo("revision", pairItem.getId2())
                    .and().equalTo("group", pairItem.getTitle(), Case.INSENSITIVE)
                    .and().equalTo("owner", pairItem.getCode2(), Case.INSENSITIVE);
        }

        // If it is batch item, we would like to accumulate the quantity for the same batch.
        if(pairItem.isBatch()) {
            query.and().equalTo("comment", pairItem.getLabel(), Case.INSENSITIVE)
                    .and().equalTo("code", pairItem.getTag(), Case.INSENSITIVE)
                    .and().equalTo("dueDate", pairItem.getDate2());
        }

        // If it is serial item, match on the serial number.
        if(pairItem.getItemType() == StockType.SERIAL) {
            query.and().equalTo("unit", pairItem.getName());
        }

        // If it is matrix item, we would like to accumulate the quantity for the same matrix item.
        if(pairItem.getItemType() == StockType.MATRIX) {
            query.and().equalTo("sku", pairItem.getLine1());
        }

        return query.findFirst();
    }

    /**
     * Copies each entry through the ProfileItem constructor, so the list is detached from
     * repository objects. For example, two profile ids with 3 and 2 entries give 5 copies in that
     * order. It is built once and kept even after setSegment swaps the segment, and the first call
     * needs a non-null segment.
     */
    public List<ProfileItem> getItems() {
        if(items == null) {
            List<ProfileItem> copiedItemProfiles = new ArrayList<>();

            for (Long profileId : segment.getIdsValue()) {
                for (ProfileItem item : itemProfileRepository.findByProfileId(profileId)) {
                    copiedItemProfiles.add(new ProfileItem(item.getId(), item.getName(),
                            item.getDescription(), item.getCode(), item.getCategory(), item
                            .getPrice(),
                            item.getSequence(), item.isDeleted(), item.getProfileId()));
                }
            }

            items = copiedItemProfiles;
        }

        return items;
    }

    /**
     * Returns the held segment itself, so lines added by addItem show up through it.
     */
    public Receipt getSegment() {
        return segment;
    }

    /**
     * Sends the segment with status SAVED. On success it deletes the local copy by the old uuid,
     * stores the mapped reply, notifies the view and shows the saved text with the new local id.
     */
    public void saveSegment(final String segmentDocNo, final StockTakeCallback callback) {

        view.loadList(Session.getContext().getString(StringResources.com_obtevia_xilnex_module_stockTake_general_loading));

        // Only an earlier save is cancelled here; confirm and cancel requests use other tags.
        ApiRequestQueue.getInstance().cancelAll(this + "tg.se.sk.te.st.sn");

        StockIssue data = new SegmentRequestBuilder().build(segment);
        data.setStatus(StockIssue.IssueStatus.SAVED);

        segmentApi.saveSegment(segmentDocNo, data, new Response.Listener<StockIssue>() {
            @Override
            public void onResponse(StockIssue response) {

                // Save Success, Load Data to next step.
                segmentRepository.deleteStockTake(segment.getUuidValue());

                Receipt result = new StockTakeMapper().toModel(response);
                setSegment(result);

                view.finishLine(segment);
                view.postLine(segment);

                // Update UI
                view.setFilter(Session.getContext().getString(StringResources.com_obtevia_xilnex_module_stockTake_segment_saveSuccess_msg, segment.getLocalIdValue()));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                if((error instanceof TimeoutError) || (error.networkResponse != null && error.networkResponse.statusCode == 409)) {
                    String errorMsg = Session.getContext().getString(StringResources.volley_error_409_default);
                    view.submitList(segmentDocNo, errorMsg, callback, false);
                } else {
                    String errorMsg = RequestHelper.getErrorMessage(error);
                    view.submitList(null, errorMsg, callback, true);
                }
            }
        }, this + "tg.se.sk.te.st.sn", true);
    }

    /**
     * The callback is used only for the no-result case and errors; a successful load never calls
     * it.
     */
    public void loadSegmentById(long id, StockTakeCallback callback) {
        fetchSegment(id, callback);
    }


    /**
     * Replaces only the segment; the cached profile entries and segmentLines are left as they
     * were.
     */
    public void setSegment(Receipt segment) {
        this.segment = segment;
    }

    /**
     * The segment is set at once from local storage, while the compulsory fields arrive later
     * through refreshLines.
     */
    public void openSegment(String code) {
        this.loadSegmentByCode(code);
    }
}
