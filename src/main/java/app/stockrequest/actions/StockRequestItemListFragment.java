/*
 * Shows the lines of the current stock request and lets the user add, edit and remove them while
 * the request is still open. Items come in from the search view or from a barcode scan broadcast
 * and reach the type-specific handlers in itemAddListener. Each handler checks that a request
 * model exists, that its status is neither CONFIRMED nor CANCELLED, and that ItemStockValidator
 * accepts the item, then wraps it as a WeightedItemDetails of quantity 1.0 and passes it to
 * addItem. Presenter, cart service and repository are fetched from the hosting
 * StockRequestActivity on every call, so they work only while the fragment is attached to that
 * activity. Every change ends in onClear, which redraws the search area, the list and the grand
 * total from the presenter's current model.
 */
package app.stockrequest.actions;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.integration.android.IntentIntegrator;

import app.common.DialogHelper;
import app.common.DialogHelper2;
import app.common.LogTags;

import app.session.feedback.FeedbackPlayer;
import app.session.result.Result;

import app.item.Address;
import app.item.DatedEntry;
import app.item.FullItem;
import app.item.ItemLabels;
import app.item.StockType;
import app.item.WeightedItemDetails;

import app.stock.item.BundleItem;
import app.stock.item.Item;
import app.stock.item.ItemSession;
import app.stock.item.MatrixItem;
import app.stock.item.MatrixVariantItem;
import app.stock.item.NormalItem;
import app.stock.item.PostpackItem;
import app.stock.item.PrepackItem;
import app.stock.item.RealmItemSearcher;
import app.stock.item.RecipeItem;
import app.stock.item.SerialItem;

import app.inventory.model.ItemDao;
import app.inventory.model.StockRepository;

import inventory.validation.ItemStockValidator;

import app.stock.filter.QuickItemDialogFragment;

import c.f.f.c.c.matrix.dialog.MatrixGroupItemDialog;

import com.obtevia.xilnex.minventory.R;
import app.res2.StringRes;

import app.cache.listener.WriteListener;
import app.search.presenter.StockRequestPresenter2;
import stockrequest.adapter.ProductCartAdapter;
import stockrequest.model.StockRequest;
import stockrequest.model.StockRequestItem;
import stockrequest.presenter.MessageCallback;

import com.google.android.material.button.MaterialButton;
import com.obtevia.design.widget.QuantitySelectorView;
import com.obtevia.widget.ErrorRetryView;
import com.obtevia.widget.EventLogView;
import com.obtevia.widget.SmartTextInputEditText;
import com.obtevia.widget.j.EventItem;
import com.obtevia.xilnex.module.item.widget.ItemSearchView;
import com.obtevia.xilnex.module.stockrequest.presentation.view.activity.StockRequestActivity;
import com.obtevia.xilnex.module.stockrequest.presentation.view.activity.StockRequestBarcodeScannerActivity;

import java.util.Date;
import java.util.List;

/**
 * Fragment for the item-list page of a stock request. It listens for clicks on the scan and find
 * buttons and receives progress, submit and change callbacks. All request data lives in the
 * presenter owned by the host activity, so this class keeps only view references, theme colours
 * and helpers.
 */
public class StockRequestItemListFragment extends StockRequestDetailFragment implements View.OnClickListener, WriteListener {
    /**
     * Used as the key when the fragment registers itself with the host in onAttach.
     */
    public static final String TAG = LogTags.tag("StockRequestItemListFragment");
    /**
     * Holds the item search and scan controls; refreshView hides it whenever the request status is
     * CONFIRMED or CANCELLED.
     */
    private View searchView;
    private MaterialButton findItemButton;
    private ItemSearchView itemSearchView;
    private ImageView scanBarcodeButton;
    private EventLogView eventLogView;
    private RecyclerView itemRecyclerView;
    private TextView grandTotalView;
    private View amountSummaryView;
    /**
     * Background and text colours for success and failure messages in the event log. They are read
     * from the theme in onViewCreated and applied by displayMessage.
     */
    private int positiveColor;
    private int onPositiveColor;
    private int negativeColor;
    private int onNegativeColor;

    /**
     * Plays the success and error sounds; created in onAttach, so the handlers below rely on the
     * fragment having been attached first.
     */
    private FeedbackPlayer feedbackPlayer;
    /**
     * The host activity seen as a fragment host; assigned in onAttach and used there to register
     * this fragment under TAG.
     */
    private StockRequestFragmentHost listener;
    /**
     * Created in onViewCreated; updateGrandTotal feeds it the request's items, or null to empty
     * it.
     */
    private ProductCartAdapter itemAdapter;
    /**
     * Search controller built in onViewCreated and disposed in onDestroyView. Barcode scans do not
     * use it: each scan opens its own RealmItemSearcher.
     */
    private RealmItemSearcher addItemController;
    /**
     * Number of decimal places allowed for quantities, read from the config custom field with a
     * default of 0. It is shared by the list adapter, the edit dialog's quantity selector and the
     * quick item dialog.
     */
    private int quantityDecimalPoint;
    /**
     * Set to the looked-up item's stock key by the normal, postpack, prepack and serial handlers
     * once validation passes. The bundle, matrix and matrix-variant paths leave it unchanged.
     */
    private String pendingItemKey;
    /**
     * A single validator instance reused for every lookup result.
     */
    private final ItemStockValidator stockItemValidator = new ItemStockValidator();
    /**
     * Receives each lookup result already split by stock type, from both the search view and
     * barcode scan sessions. Every handler hides the keyboard first. Each then rejects the item
     * when there is no request model, and again when the status is CONFIRMED or CANCELLED, playing
     * the error sound in both cases.
     */
    private ItemSession.ResultHandler itemAddListener = new ItemSession.ResultHandler() {
        @Override
        public void handleBundle(BundleItem item) {
            DialogHelper2.hideKeyboard(getActivity());
            // With no loaded request there is nothing to add to, so a fixed error text is shown
            // and the method returns early.
            if (getStockRequestState().getModel() == null) {
                displayMessage("An error occurred [STOCK_REQUEST_INFO_NOT_FOUND]", false);
                feedbackPlayer.playError();
                return;
            }

            // Status matching ignores case, so "confirmed" also blocks adding. A null status does
            // not equal either literal, so it counts as open and the item goes on to validation.
            if (!"CONFIRMED".equalsIgnoreCase(getStockRequestState().getModel().getStatus()) && !"CANCELLED".equalsIgnoreCase(getStockRequestState().getModel().getStatus())) {
                // Asks the validator whether this item id may be requested, using the cart
                // service, the stock repository and the configured contact id, which is passed for
                // both contact arguments. A failed result carries the message shown to the user.
                Result result = stockItemValidator.validateRequest(
                        getStockRequestStore(),
                        getStockRequestSession(),
                        item.getItemId(),
                        getConfig().getContact().getId(),
                        getConfig().getContact().getId(),
                        false,
                        true
                );
                if (!result.isSuccess()) {
                    displayMessage(result.getMessage(), false);
                    feedbackPlayer.playError();
                    return;
                }


                // Each optional facet is passed only when the bundle implements that interface and
                // is null otherwise; the starting quantity is always 1.0.
                WeightedItemDetails itemDetails = new WeightedItemDetails(
                        item,
                        item instanceof ItemLabels ? (ItemLabels) item : null,
                        item instanceof Address ? (Address) item : null,
                        item instanceof DatedEntry ? (DatedEntry) item : null,
                        null,
                        1.0
                );
                addItem(itemDetails);
            } else {
                // Rejection for a closed request, with the actual status filled into the message.
                displayMessage(getString(StringRes.com_obtevia_xilnex_module_stockRequest_warning_rejectActionAddItem_requestStatus, getStockRequestState().getModel().getStatus()), false);
                feedbackPlayer.playError();
            }
        }

        @Override
        public void handleText(String text) {
            DialogHelper2.hideKeyboard(getActivity());
            if (getStockRequestState().getModel() == null) {
                displayMessage("An error occurred [STOCK_REQUEST_INFO_NOT_FOUND]", false);
                feedbackPlayer.playError();
                return;
            }

            if (!"CONFIRMED".equalsIgnoreCase(getStockRequestState().getModel().getStatus()) && !"CANCELLED".equalsIgnoreCase(getStockRequestState().getModel().getStatus())) {
                displayMessage(getString(StringRes.com_obtevia_xilnex_module_stockRequest_warning_inputText_itemNotFound_desc, text), false);
                feedbackPlayer.playError();
            } else {
                displayMessage(getString(StringRes.com_obtevia_xilnex_module_stockRequest_warning_rejectActionAddItem_requestStatus, getStockRequestState().getModel().getStatus()), false);
                feedbackPlayer.playError();
            }
        }

        @Override
        public void handleMatrix(MatrixItem item) {
            DialogHelper2.hideKeyboard(getActivity());
            if (getStockRequestState().getModel() == null) {
                displayMessage("An error occurred [STOCK_REQUEST_INFO_NOT_FOUND]", false);
                feedbackPlayer.playError();
                return;
            }

            if (!"CONFIRMED".equalsIgnoreCase(getStockRequestState().getModel().getStatus()) && !"CANCELLED".equalsIgnoreCase(getStockRequestState().getModel().getStatus())) {
                Result result = stockItemValidator.validateRequest(
                        getStockRequestStore(),
                        getStockRequestSession(),
                        item.getItemId(),
                        getConfig().getContact().getId(),
                        getConfig().getContact().getId(),
                        false,
                        true
                );
                if (!result.isSuccess()) {
                    displayMessage(result.getMessage(), false);
                    feedbackPlayer.playError();
                    return;
                }

                // The dialog is shown through the parent fragment manager without a tag.
                // Cancelling adds nothing.
                MatrixGroupItemDialog.newInstance(item.getStockKey(), item.getItemId(), new MatrixGroupItemDialog.SelectionListener() {
                    @Override
                    public void onSelectionConfirmed(List<WeightedItemDetails> list, String s) {
                        // Each selected variant goes through addItem separately, so three
                        // selections give three result messages and three sounds. An empty
                        // selection adds nothing.
                        if (list.size() > 0) {
                            for (WeightedItemDetails detail : list) {
                                addItem(detail);
                            }
                        }
                    }

                    @Override
                    public void onSelectionCancelled() {
                        // do nothing
                    }
                }).show(getParentFragmentManager(), null);
            } else {
                displayMessage(getString(StringRes.com_obtevia_xilnex_module_stockRequest_warning_rejectActionAddItem_requestStatus, getStockRequestState().getModel().getStatus()), false);
                feedbackPlayer.playError();
            }
        }

        @Override
        public void handleMatrixVariant(MatrixVariantItem item) {
            DialogHelper2.hideKeyboard(getActivity());
            if (getStockRequestState().getModel() == null) {
                displayMessage("An error occurred [STOCK_REQUEST_INFO_NOT_FOUND]", false);
                feedbackPlayer.playError();
                return;
            }

            if (!"CONFIRMED".equalsIgnoreCase(getStockRequestState().getModel().getStatus()) && !"CANCELLED".equalsIgnoreCase(getStockRequestState().getModel().getStatus())) {
                Result result = stockItemValidator.validateRequest(
                        getStockRequestStore(),
                        getStockRequestSession(),
                        item.getItemId(),
                        getConfig().getContact().getId(),
                        getConfig().getContact().getId(),
                        false,
                        true
                );
                if (!result.isSuccess()) {
                    displayMessage(result.getMessage(), false);
                    feedbackPlayer.playError();
                    return;
                }

                // The line1, city and zip values are taken once here, so later reads of the
                // adapter return these captured values.
                String line1 = item.getLine1();
                String city = item.getCity();
                String zip = item.getZip();
                // Adapter that exposes the variant as a FullItem. The date, tag and label getters
                // return null when the variant has no catalog. Code and name are always null, so
                // addItem's serial branch never applies to a variant.
                FullItem fullItem = new FullItem() {
                    @Override
                    public long getItemId() {
                        return item.getItemId();
                    }

                    @Override
                    public String getShortName() {
                        return item.getShortName();
                    }

                    @Override
                    public String getFullName() {
                        return item.getFullName();
                    }

                    @Override
                    public String getDescription() {
                        return item.getDescription();
                    }

                    @Override
                    public String getLine1() {
                        return line1;
                    }

                    @Override
                    public String getNote() {
                        return item.getNote();
                    }

                    @Override
                    public boolean isBatch() {
                        return item.isBatch();
                    }

                    @Override
                    public Date getDate2() {
                        return item.getCatalog() == null ? null : item.getCatalog().getDate2();
                    }

                    @Override
                    public String getTag() {
                        return item.getCatalog() == null ? null : item.getCatalog().getTag();
                    }

                    @Override
                    public StockType getItemType() {
                        return item.getItemType();
                    }

                    @Override
                    public String getLabel() {
                        return item.getCatalog() == null ? null : item.getCatalog().getLabel();
                    }

                    @Override
                    public String getCity() {
                        return city;
                    }

                    @Override
                    public String getZip() {
                        return zip;
                    }

                    @Override
                    public String getCode() {
                        return null;
                    }

                    @Override
                    public String getName() {
                        return null;
                    }
                };

                // Wrapped with quantity 1.0 and no extra details, then added through the shared
                // addItem path.
                WeightedItemDetails itemDetails = new WeightedItemDetails(fullItem, null, 1.0);
                addItem(itemDetails);
            } else {
                displayMessage(getString(StringRes.com_obtevia_xilnex_module_stockRequest_warning_rejectActionAddItem_requestStatus, getStockRequestState().getModel().getStatus()), false);
                feedbackPlayer.playError();
            }
        }

        @Override
        public void handleNormal(NormalItem item) {
            DialogHelper2.hideKeyboard(getActivity());
            if (getStockRequestState().getModel() == null) {
                displayMessage("An error occurred [STOCK_REQUEST_INFO_NOT_FOUND]", false);
                feedbackPlayer.playError();
                return;
            }

            if (!"CONFIRMED".equalsIgnoreCase(getStockRequestState().getModel().getStatus()) && !"CANCELLED".equalsIgnoreCase(getStockRequestState().getModel().getStatus())) {
                Result result = stockItemValidator.validateRequest(
                        getStockRequestStore(),
                        getStockRequestSession(),
                        item.getItemId(),
                        getConfig().getContact().getId(),
                        getConfig().getContact().getId(),
                        false,
                        true
                );
                if (!result.isSuccess()) {
                    displayMessage(result.getMessage(), false);
                    feedbackPlayer.playError();
                    return;
                }

                // Recorded only after validation succeeds, so a rejected item leaves the previous
                // key in place.
                pendingItemKey = item.getStockKey();
                // Only identity, description, note, batch flag, type and the catalog-derived
                // values are forwarded. Line1, zip, code, city and name are null, so addItem's
                // message uses the short name.
                FullItem fullItem = new FullItem() {
                    @Override
                    public long getItemId() {
                        return item.getItemId();
                    }

                    @Override
                    public String getShortName() {
                        return item.getShortName();
                    }

                    @Override
                    public String getFullName() {
                        return item.getFullName();
                    }

                    @Override
                    public String getDescription() {
                        return item.getDescription();
                    }

                    @Override
                    public String getLine1() {
                        return null;
                    }

                    @Override
                    public String getNote() {
                        return item.getNote();
                    }

                    @Override
                    public boolean isBatch() {
                        return item.isBatch();
                    }

                    @Override
                    public Date getDate2() {
                        return item.getCatalog() == null ? null : item.getCatalog().getDate2();
                    }

                    @Override
                    public String getTag() {
                        return item.getCatalog() == null ? null : item.getCatalog().getTag();
                    }

                    @Override
                    public StockType getItemType() {
                        return item.getItemType();
                    }

                    @Override
                    public String getLabel() {
                        return item.getCatalog() == null ? null : item.getCatalog().getLabel();
                    }

                    @Override
                    public String getZip() {
                        return null;
                    }

                    @Override
                    public String getCode() {
                        return null;
                    }

                    @Override
                    public String getCity() {
                        return null;
                    }

                    @Override
                    public String getName() {
                        return null;
                    }
                };

                // Every accepted normal item starts at quantity 1.0; the quantity can be changed
                // later in the edit dialog opened from the list.
                WeightedItemDetails itemDetails = new WeightedItemDetails(fullItem, null, 1.0);
                addItem(itemDetails);
            } else {
                displayMessage(getString(StringRes.com_obtevia_xilnex_module_stockRequest_warning_rejectActionAddItem_requestStatus, getStockRequestState().getModel().getStatus()), false);
                feedbackPlayer.playError();
            }
        }

        @Override
        public void handlePostpack(PostpackItem item) {
            DialogHelper2.hideKeyboard(getActivity());
            if (getStockRequestState().getModel() == null) {
                displayMessage("An error occurred [STOCK_REQUEST_INFO_NOT_FOUND]", false);
                feedbackPlayer.playError();
                return;
            }

            if (!"CONFIRMED".equalsIgnoreCase(getStockRequestState().getModel().getStatus()) && !"CANCELLED".equalsIgnoreCase(getStockRequestState().getModel().getStatus())) {
                Result result = stockItemValidator.validateRequest(
                        getStockRequestStore(),
                        getStockRequestSession(),
                        item.getItemId(),
                        getConfig().getContact().getId(),
                        getConfig().getContact().getId(),
                        false,
                        true
                );
                if (!result.isSuccess()) {
                    displayMessage(result.getMessage(), false);
                    feedbackPlayer.playError();
                    return;
                }

                pendingItemKey = item.getStockKey();
                // Same adapter shape as the normal item. Catalog-backed values fall back to null
                // when the item has no catalog.
                FullItem fullItem = new FullItem() {
                    @Override
                    public long getItemId() {
                        return item.getItemId();
                    }

                    @Override
                    public String getShortName() {
                        return item.getShortName();
                    }

                    @Override
                    public String getFullName() {
                        return item.getFullName();
                    }

                    @Override
                    public String getDescription() {
                        return item.getDescription();
                    }

                    @Override
                    public String getLine1() {
                        return null;
                    }

                    @Override
                    public String getNote() {
                        return item.getNote();
                    }

                    @Override
                    public boolean isBatch() {
                        return item.isBatch();
                    }

                    @Override
                    public Date getDate2() {
                        return item.getCatalog() == null ? null : item.getCatalog().getDate2();
                    }

                    @Override
                    public String getTag() {
                        return item.getCatalog() == null ? null : item.getCatalog().getTag();
                    }

                    @Override
                    public StockType getItemType() {
                        return item.getItemType();
                    }

                    @Override
                    public String getLabel() {
                        return item.getCatalog() == null ? null : item.getCatalog().getLabel();
                    }

                    @Override
                    public String getZip() {
                        return null;
                    }

                    @Override
                    public String getCode() {
                        return null;
                    }

                    @Override
                    public String getCity() {
                        return null;
                    }

                    @Override
                    public String getName() {
                        return null;
                    }
                };

                WeightedItemDetails itemDetails = new WeightedItemDetails(fullItem, null, 1.0);
                addItem(itemDetails);
            } else {
                displayMessage(getString(StringRes.com_obtevia_xilnex_module_stockRequest_warning_rejectActionAddItem_requestStatus, getStockRequestState().getModel().getStatus()), false);
                feedbackPlayer.playError();
            }
        }

        @Override
        public void handlePrepack(PrepackItem item) {
            DialogHelper2.hideKeyboard(getActivity());
            if (getStockRequestState().getModel() == null) {
                displayMessage("An error occurred [STOCK_REQUEST_INFO_NOT_FOUND]", false);
                feedbackPlayer.playError();
                return;
            }

            if (!"CONFIRMED".equalsIgnoreCase(getStockRequestState().getModel().getStatus()) && !"CANCELLED".equalsIgnoreCase(getStockRequestState().getModel().getStatus())) {
                Result result = stockItemValidator.validateRequest(
                        getStockRequestStore(),
                        getStockRequestSession(),
                        item.getItemId(),
                        getConfig().getContact().getId(),
                        getConfig().getContact().getId(),
                        false,
                        true
                );
                if (!result.isSuccess()) {
                    displayMessage(result.getMessage(), false);
                    feedbackPlayer.playError();
                    return;
                }

                pendingItemKey = item.getStockKey();
                // Same adapter shape as the normal item, so the added line's message shows the
                // short name.
                FullItem fullItem = new FullItem() {
                    @Override
                    public long getItemId() {
                        return item.getItemId();
                    }

                    @Override
                    public String getShortName() {
                        return item.getShortName();
                    }

                    @Override
                    public String getFullName() {
                        return item.getFullName();
                    }

                    @Override
                    public String getDescription() {
                        return item.getDescription();
                    }

                    @Override
                    public String getLine1() {
                        return null;
                    }

                    @Override
                    public String getNote() {
                        return item.getNote();
                    }

                    @Override
                    public boolean isBatch() {
                        return item.isBatch();
                    }

                    @Override
                    public Date getDate2() {
                        return item.getCatalog() == null ? null : item.getCatalog().getDate2();
                    }

                    @Override
                    public String getTag() {
                        return item.getCatalog() == null ? null : item.getCatalog().getTag();
                    }

                    @Override
                    public StockType getItemType() {
                        return item.getItemType();
                    }

                    @Override
                    public String getLabel() {
                        return item.getCatalog() == null ? null : item.getCatalog().getLabel();
                    }

                    @Override
                    public String getZip() {
                        return null;
                    }

                    @Override
                    public String getCode() {
                        return null;
                    }

                    @Override
                    public String getCity() {
                        return null;
                    }

                    @Override
                    public String getName() {
                        return null;
                    }
                };

                WeightedItemDetails itemDetails = new WeightedItemDetails(fullItem, null, 1.0);
                addItem(itemDetails);
            } else {
                displayMessage(getString(StringRes.com_obtevia_xilnex_module_stockRequest_warning_rejectActionAddItem_requestStatus, getStockRequestState().getModel().getStatus()), false);
                feedbackPlayer.playError();
            }
        }

        @Override
        public void handleRecipe(RecipeItem item) {
            DialogHelper2.hideKeyboard(getActivity());
            if (getStockRequestState().getModel() == null) {
                displayMessage("An error occurred [STOCK_REQUEST_INFO_NOT_FOUND]", false);
                feedbackPlayer.playError();
                return;
            }

            if (!"CONFIRMED".equalsIgnoreCase(getStockRequestState().getModel().getStatus()) && !"CANCELLED".equalsIgnoreCase(getStockRequestState().getModel().getStatus())) {
                Result result = stockItemValidator.validateRequest(
                        getStockRequestStore(),
                        getStockRequestSession(),
                        item.getItemId(),
                        getConfig().getContact().getId(),
                        getConfig().getContact().getId(),
                        false,
                        true
                );
                if (!result.isSuccess()) {
                    displayMessage(result.getMessage(), false);
                } else {
                    displayMessage(getString(StringRes.com_obtevia_xilnex_module_stockRequest_warning_cannotAddRecipeItem_withItemNameCode, item.getFullName(), item.getShortName()), false);
                }
                // One error sound covers both messages, since both outcomes are refusals.
                feedbackPlayer.playError();
            } else {
                displayMessage(getString(StringRes.com_obtevia_xilnex_module_stockRequest_warning_rejectActionAddItem_requestStatus, getStockRequestState().getModel().getStatus()), false);
                feedbackPlayer.playError();
            }
        }

        @Override
        public void handleSerial(SerialItem item) {
            DialogHelper2.hideKeyboard(getActivity());
            if (getStockRequestState().getModel() == null) {
                displayMessage("An error occurred [STOCK_REQUEST_INFO_NOT_FOUND]", false);
                feedbackPlayer.playError();
                return;
            }

            if (!"CONFIRMED".equalsIgnoreCase(getStockRequestState().getModel().getStatus()) && !"CANCELLED".equalsIgnoreCase(getStockRequestState().getModel().getStatus())) {
                Result result = stockItemValidator.validateRequest(
                        getStockRequestStore(),
                        getStockRequestSession(),
                        item.getItemId(),
                        getConfig().getContact().getId(),
                        getConfig().getContact().getId(),
                        false,
                        true
                );
                if (!result.isSuccess()) {
                    displayMessage(result.getMessage(), false);
                    feedbackPlayer.playError();
                    return;
                }

                // Set before the name check below, so a serial item that is later refused still
                // updates the pending key.
                pendingItemKey = item.getStockKey();
                // Unlike the other adapters, this one forwards the item's code and name; addItem's
                // message for serial types uses that name.
                FullItem fullItem = new FullItem() {
                    @Override
                    public long getItemId() {
                        return item.getItemId();
                    }

                    @Override
                    public String getShortName() {
                        return item.getShortName();
                    }

                    @Override
                    public String getFullName() {
                        return item.getFullName();
                    }

                    @Override
                    public String getDescription() {
                        return item.getDescription();
                    }

                    @Override
                    public String getLine1() {
                        return null;
                    }

                    @Override
                    public String getNote() {
                        return item.getNote();
                    }

                    @Override
                    public boolean isBatch() {
                        return item.isBatch();
                    }

                    @Override
                    public Date getDate2() {
                        return item.getCatalog() == null ? null : item.getCatalog().getDate2();
                    }

                    @Override
                    public String getCode() {
                        return item.getCode();
                    }

                    @Override
                    public String getTag() {
                        return item.getCatalog() == null ? null : item.getCatalog().getTag();
                    }

                    @Override
                    public StockType getItemType() {
                        return item.getItemType();
                    }

                    @Override
                    public String getLabel() {
                        return item.getCatalog() == null ? null : item.getCatalog().getLabel();
                    }

                    @Override
                    public String getZip() {
                        return null;
                    }

                    @Override
                    public String getCity() {
                        return null;
                    }

                    @Override
                    public String getName() {
                        return item.getName();
                    }
                };

                WeightedItemDetails itemDetails = new WeightedItemDetails(fullItem, null, 1.0);
                // The name reaches the details through the adapter's getName. A null or empty name
                // lets the item through, while a name such as "A1" stops it with the not-allowed
                // warning and the error sound.
                if (!TextUtils.isEmpty(itemDetails.getName())) { // SerialNumber
                    displayMessage(getString(StringRes.com_obtevia_xilnex_module_stockRequest_warning_addStockRequestItem_notAllowAddItemWithSerialNo_desc), false);
                    feedbackPlayer.playError();
                    return;
                }
                addItem(itemDetails);
            } else {
                displayMessage(getString(StringRes.com_obtevia_xilnex_module_stockRequest_warning_rejectActionAddItem_requestStatus, getStockRequestState().getModel().getStatus()), false);
                feedbackPlayer.playError();
            }
        }

        @Override
        public void handleOther(Item item) {
            DialogHelper2.hideKeyboard(getActivity());

            if (getStockRequestState().getModel() == null) {
                displayMessage("An error occurred [STOCK_REQUEST_INFO_NOT_FOUND]", false);
                feedbackPlayer.playError();
                return;
            }

            if (!"CONFIRMED".equalsIgnoreCase(getStockRequestState().getModel().getStatus()) && !"CANCELLED".equalsIgnoreCase(getStockRequestState().getModel().getStatus())) {
                Result result = stockItemValidator.validateRequest(
                        getStockRequestStore(),
                        getStockRequestSession(),
                        item.getItemId(),
                        getConfig().getContact().getId(),
                        getConfig().getContact().getId(),
                        false,
                        true
                );
                if (!result.isSuccess()) {
                    displayMessage(result.getMessage(), false);
                    feedbackPlayer.playError();
                    return;
                }

                // Starts with the generic unsupported-type message naming the item by full and
                // short name.
                String errMsg = getString(StringRes.com_obtevia_xilnex_module_stockRequest_warning_unknownStockType_withItemNameCode_notSupportItemType_desc, item.getFullName(), item.getShortName());
                // When the item type's text is non-empty, the message is replaced by one that also
                // names the type. An empty type text keeps the generic message.
                if (!TextUtils.isEmpty(item.getItemType().toString()))
                    errMsg = getString(StringRes.com_obtevia_xilnex_module_stockRequest_warning_inputStockType_withItemNameCode_notSupportStockType_desc, item.getFullName(), item.getShortName(), item.getItemType().toString());
                displayMessage(errMsg, false);
                feedbackPlayer.playError();
            } else {
                displayMessage(getString(StringRes.com_obtevia_xilnex_module_stockRequest_warning_rejectActionAddItem_requestStatus, getStockRequestState().getModel().getStatus()), false);
                feedbackPlayer.playError();
            }
        }
    };

    /**
     * Adds the details to the request through the presenter. On success it shows a message whose
     * bracketed part depends on the type: line1 for matrix, name for serial, short name otherwise.
     * For example, full name "Tea" with short name "T01" gives "Item 'Tea (T01)' added".
     */
    private void addItem(WeightedItemDetails item) {
        Result result = getStockRequestState().addItemFromProduct(item);
        if (result.isSuccess()) {
            displayMessage(StockType.MATRIX == item.getItemType() ? ("Item '" + item.getFullName() + " (" + item.getLine1() + ")' added") :
                    StockType.SERIAL == item.getItemType() ? ("Item '" + item.getFullName() + " (" + item.getName() + ")' added") :
                            ("Item '" + item.getFullName() + " (" + item.getShortName() + ")' added"), true);
            // Both branches call onClear, so the list and total are redrawn whether or not the add
            // succeeded.
            onClear();
            feedbackPlayer.playSuccess();
        } else {
            // The presenter's message is preferred, then the error's text. If both are null,
            // displayMessage receives null and logs the add-item prompt instead of a failure text.
            displayMessage(result.getMessage()!=null?result.getMessage():(result.getError()!=null?result.getError().toString():null), false);
            feedbackPlayer.playError();
            onClear();
        }
    }

    /**
     * Fills the list and total from the given request. A null request or one with no items clears
     * the adapter and empties the total text, so a request with zero lines shows no total.
     */
    private void updateGrandTotal(StockRequest stockRequest) {
        if (stockRequest == null || stockRequest.getItems().size() < 1) {
            itemAdapter.updateItems(null);
            grandTotalView.setText(null);
            return;
        }
        itemAdapter.updateItems(stockRequest.getItems());
        // The grand total is shown with the literal prefix from the format string, in the default
        // string form of getGrandTotal.
        grandTotalView.setText(String.format("RM %s", stockRequest.getGrandTotal()));
    }

    /**
     * Presenter that holds the current request model and performs adds. It is fetched from the
     * activity on every call, so this works only while the fragment is attached.
     */
    private StockRequestPresenter2 getStockRequestState() {
        return ((StockRequestActivity) getActivity()).getPresenter();
    }

    /**
     * The activity's cart service, passed to the validator as its item store.
     */
    private ItemDao getStockRequestStore() {
        return ((StockRequestActivity) getActivity()).getCartService();
    }

    /**
     * The activity's stock request service, passed to the validator as its repository.
     */
    private StockRepository getStockRequestSession() {
        return ((StockRequestActivity) getActivity()).getStockRequestService();
    }

    /**
     * Creates the fragment with an empty arguments bundle; no state is passed in this way.
     */
    public static StockRequestItemListFragment newInstance() {
        StockRequestItemListFragment fragment = new StockRequestItemListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Shows a message in the event log and forwards it to the activity. A null or blank text, for
     * example "  ", which trims to empty, logs the add-item prompt instead and leaves the colours
     * as they were.
     */
    private void displayMessage(String errMsg, boolean success) {
        if (errMsg != null && !TextUtils.isEmpty(errMsg.trim())) {
            // The activity is checked here because this can run from asynchronous callbacks after
            // the fragment has been detached.
            if (getActivity() != null)
                ((StockRequestActivity) getActivity()).onEntry(errMsg);
            eventLogView.addEvent(new EventItem(new Date(), errMsg), true);
            // The success flag picks the positive or negative colour pair for the whole log view;
            // the icon is then updated to match.
            if (success) {
                eventLogView.setBackgroundColor(positiveColor);
                eventLogView.setTextColor(onPositiveColor);
            } else {
                eventLogView.setBackgroundColor(negativeColor);
                eventLogView.setTextColor(onNegativeColor);
            }
            eventLogView.applyIcon();
        } else {
            eventLogView.addEvent(new EventItem(new Date(), getString(StringRes.com_obtevia_xilnex_module_stockRequest_warning_addItem_toContinue)), false);
        }
    }

    /**
     * Shows the search controls, then hides them again for a closed request and logs its status.
     * It then redraws the list and total from the model it was given.
     */
    private void refreshView(StockRequest model) {
        searchView.setVisibility(View.VISIBLE);
        // The status is read from the presenter rather than from the model argument; onClear
        // passes the presenter's model, so the two match on that path.
        if (getStockRequestState().getModel() != null && getStockRequestState().getModel().getStatus() != null && ("CONFIRMED".equalsIgnoreCase(getStockRequestState().getModel().getStatus()) || "CANCELLED".equalsIgnoreCase(getStockRequestState().getModel().getStatus()))) {
            searchView.setVisibility(View.GONE);
            eventLogView.addEvent(new EventItem(new Date(), String.format("Stock Request is '%s'", getStockRequestState().getModel().getStatus())), false);
        }
        updateGrandTotal(model);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (!(context instanceof StockRequestActivity))
            throw new IllegalStateException("base activity is not StockRequestActivity");
        IntentFilter filter = new IntentFilter("action.receive.result.scan.barcode");
        // Registered through LocalBroadcastManager, so only broadcasts from inside this app with
        // the scan action reach scanResultReceiver.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(scanResultReceiver, filter);
        try {
            // The feedback player and host registration are set up here, before any view exists,
            // so callbacks arriving after attach can play sounds.
            feedbackPlayer = new FeedbackPlayer(getActivity());
            listener = (StockRequestFragmentHost) context;
            listener.registerFragment(TAG, this);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.com_obtevia_xilnex_module_stockrequest_fragment_stock_request_item_list, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        addItemController.dispose();
    }

    @Override
    public void onDetach() {
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(scanResultReceiver);
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onFinish() {
        ((StockRequestActivity) getActivity()).hideProgress();
    }

    @Override
    public void onLoad(String message) {
        ((StockRequestActivity) getActivity()).showProgressDialog(message);
    }

    @Override
    public void onSubmitResult(String result, boolean successful) {
        displayMessage(result, successful);
    }

    @Override
    public void onStockRequestChanged(StockRequest stockRequest) {
        onClear();
    }

    @Override
    public void onResume() {
        super.onResume();
        onClear();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        searchView = view.findViewById(R.id.vSearchView);
        findItemButton = view.findViewById(R.id.vBtnFindItem);
        itemSearchView = view.findViewById(R.id.vItemSearchView);
        scanBarcodeButton = view.findViewById(R.id.vBtnScanBarcode);
        eventLogView = view.findViewById(R.id.vEventLogView);
        itemRecyclerView = view.findViewById(R.id.vItemRecyclerView);
        ErrorRetryView errorRetryView = view.findViewById(R.id.vErrorRetryView);
        grandTotalView = view.findViewById(R.id.vGrandTotal);
        amountSummaryView = view.findViewById(R.id.vAmountSummaryView);

        // The four theme attributes are read in order, so indexes 0 to 3 in the getColor calls
        // below match positive, on-positive, negative and on-negative.
        TypedValue colorTypedValue = new TypedValue();
        // -- get colors from theme
        TypedArray array = requireContext().obtainStyledAttributes(colorTypedValue.data, new int[]{
                R.attr.colorPositive,
                R.attr.colorOnPositive,
                R.attr.colorNegative,
                R.attr.colorOnNegative,

        });
        // Each colour falls back to a fixed palette colour when the theme does not define the
        // attribute. The typed array is recycled once all four values have been read.
        positiveColor = array.getColor(0, ContextCompat.getColor(requireContext(), R.color.green_A400));
        onPositiveColor = array.getColor(1, ContextCompat.getColor(requireContext(), R.color.black_alpha87));
        negativeColor = array.getColor(2, ContextCompat.getColor(requireContext(), R.color.red_A400));
        onNegativeColor = array.getColor(3, ContextCompat.getColor(requireContext(), R.color.white_alpha87));
        array.recycle();
        // The amount summary area is always hidden on this page.
        amountSummaryView.setVisibility(View.GONE);

        scanBarcodeButton.setOnClickListener(this);
        findItemButton.setOnClickListener(this);
        // The search view is limited to the configured contact's outlet and to active items, and
        // its results go to the same handlers used for barcode scans.
        itemSearchView.setOutletFilter(getConfig().getContact());
        itemSearchView.setFilterIsActiveItem(true);
        itemSearchView.setResultCallback(itemAddListener);
        itemSearchView.setOutletFilter(getConfig().getContact());
        eventLogView.addEvent(null, false);
        quantityDecimalPoint = getConfig().getCustomFieldValue("globalQuantityDecimalPoint", 0);
        // A tap on a list line opens an edit dialog, unless the request is confirmed or cancelled,
        // in which case a toast explains why nothing can change.
        itemAdapter = new ProductCartAdapter(quantityDecimalPoint, new ProductCartAdapter.OnProductClickListener() {
            @Override
            public void onItemClick(View v, final StockRequestItem stockItem) {
                if ("CONFIRMED".equalsIgnoreCase(getStockRequestState().getModel().getStatus())) {
                    Toast.makeText(requireContext(), "This stock request is confirmed", Toast.LENGTH_LONG).show();
                } else if ("CANCELLED".equalsIgnoreCase(getStockRequestState().getModel().getStatus())) {
                    Toast.makeText(requireContext(), "This stock request is cancelled", Toast.LENGTH_LONG).show();
                } else {
                    // The dialog is filled from the tapped line: names, note, remarks and current
                    // quantity. The quantity selector uses the same decimal setting as the list.
                    View itemEditView = getLayoutInflater().inflate(R.layout.com_obtevia_xilnex_module_stockrequest_dialog_stock_request_item_edit, null);
                    TextView itemName = itemEditView.findViewById(R.id.vItemName);
                    TextView itemCode = itemEditView.findViewById(R.id.vItemCode);
                    TextView itemAlternateLookup = itemEditView.findViewById(R.id.vAlternateLookup);
                    QuantitySelectorView quantitySelector = itemEditView.findViewById(R.id.vQuantitySelector);
                    SmartTextInputEditText remarkField = itemEditView.findViewById(R.id.vRemarkField);
                    itemName.setText(stockItem.getFullName());
                    itemCode.setText(stockItem.getShortName());
                    itemAlternateLookup.setText(stockItem.getNote());
                    remarkField.setText(stockItem.getRemarks());
                    quantitySelector.setMaximumFractionDigits(quantityDecimalPoint);
                    quantitySelector.setCurrentValue(stockItem.getQuantity());
                    AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
                    builder.setTitle(getString(StringRes.com_obtevia_xilnex_module_stockRequest_editRequestItem));
                    builder.setView(itemEditView);
                    builder.setPositiveButton(StringRes.general_apply, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Applying a quantity of zero counts as removing the line. It goes
                            // through the activity's handleScanResult with the stock key and a
                            // removal message, and returns before any remark change is applied.
                            if (quantitySelector.getCurrentValue() == 0) {
                                String errMsg = StockType.MATRIX == stockItem.getItemType() ? ("Item '" + stockItem.getFullName() + " (" + stockItem.getLine1() + ")' removed") :
                                        ("Item '" + stockItem.getFullName() + " (" + stockItem.getShortName() + ")' removed");
                                ((StockRequestActivity) getActivity()).handleScanResult(stockItem.getStockKey(), errMsg);
                                return;
                            }
                            // The item is written back only when the quantity changed or the
                            // remarks differ, and only if a request model exists. Remarks are
                            // compared ignoring case, so "ok" to "OK" counts as unchanged, and a
                            // null remark against an empty field also counts as unchanged.
                            if ((stockItem.getQuantity() != quantitySelector.getCurrentValue() || (stockItem.getRemarks() == null && !TextUtils.isEmpty(remarkField.getText().toString()) || stockItem.getRemarks() != null && !stockItem.getRemarks().equalsIgnoreCase(remarkField.getText().toString()))) && getStockRequestState().getModel() != null) {
                                // A new quantity is copied into the requested, approved, received
                                // and issued quantities, so all four match the value chosen in the
                                // dialog.
                                if (stockItem.getQuantity() != quantitySelector.getCurrentValue()) {
                                    stockItem.setQuantity(quantitySelector.getCurrentValue());
                                    stockItem.setApprovedQuantity(quantitySelector.getCurrentValue());
                                    stockItem.setReceivedQuantity(quantitySelector.getCurrentValue());
                                    stockItem.setIssuedQuantity(quantitySelector.getCurrentValue());
                                }
                                // Uses the same change rule as the condition above. The line is
                                // changed in place before it is handed to the activity's
                                // addItemFromResult.
                                if (stockItem.getRemarks() == null && !TextUtils.isEmpty(remarkField.getText()) || stockItem.getRemarks() != null && !stockItem.getRemarks().equalsIgnoreCase(remarkField.getText().toString())) {
                                    stockItem.setRemarks(remarkField.getText().toString());
                                }
                                ((StockRequestActivity) getActivity()).addItemFromResult(stockItem);
                            }
                        }
                    });
                    builder.setNegativeButton(StringRes.general_cancel, null);
                    // Delete uses the same removal path and message as setting the quantity to
                    // zero, and only runs when a request model exists.
                    builder.setNeutralButton(StringRes.general_delete, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface d, int i) {
                            if (getStockRequestState().getModel() != null) {
                                String errMsg = StockType.MATRIX == stockItem.getItemType() ? ("Item '" + stockItem.getFullName() + " (" + stockItem.getLine1() + ")' removed") :
                                        ("Item '" + stockItem.getFullName() + " (" + stockItem.getShortName() + ")' removed");
                                ((StockRequestActivity) getActivity()).handleScanResult(stockItem.getStockKey(), errMsg);
                            }
                        }
                    });
                    builder.show();
                }
            }
        });
        // Vertical list with a divider between lines.
        itemRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        itemRecyclerView.setAdapter(itemAdapter);
        itemRecyclerView.addItemDecoration(new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL));

        // The search controller is built from the config, tied to the configured contact and set
        // to refreshing.
        addItemController = new RealmItemSearcher(getConfig());
        addItemController.setListener(getConfig().getContact());
        addItemController.setRefreshing(true);
        // First redraw, once the adapter and total view exist.
        onClear();
    }

    @Override
    public void onClear() {
        refreshView(getStockRequestState().getModel());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.vBtnScanBarcode == id) {
            // With no model loaded this check is false, so the scanner still opens; the handlers
            // then report the missing request when a result arrives.
            if (getStockRequestState().getModel() != null && ("CANCELLED".equalsIgnoreCase(getStockRequestState().getModel().getStatus()) || "CONFIRMED".equalsIgnoreCase(getStockRequestState().getModel().getStatus()))) {
                DialogHelper.createDialog(getActivity(), null, String.format("Failed to open scanner. Request status is %s", getStockRequestState().getModel().getStatus()),
                        true, getString(StringRes.general_dismiss), null).show();
                DialogHelper2.hideKeyboard(getActivity());
            } else {
                openBarcodeScanner();
            }
        } else if (R.id.vBtnFindItem == id) {
            DialogFragment dialog = QuickItemDialogFragment.newInstanceWithModule(
                    false,
                    true,
                    false,
                    false,
                    quantityDecimalPoint,
                    0.0,
                    6
            );
            dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogFragment);
            dialog.show(getParentFragmentManager(), null);
        }
    }

    /**
     * Starts a ZXing scan through IntentIntegrator using the app's own capture activity, with the
     * beep on and the orientation not locked.
     */
    protected final void openBarcodeScanner() {
        // Construct an intent to scan barcode
        IntentIntegrator scanIntentBuilder = new IntentIntegrator(getActivity());

        scanIntentBuilder.setCaptureActivity(StockRequestBarcodeScannerActivity.class);
        scanIntentBuilder.setBeepEnabled(true);
        scanIntentBuilder.setOrientationLocked(false);
        scanIntentBuilder.initiateScan();
    }

    /**
     * Turns a scan broadcast into an item lookup. The scanned text is passed as is, including null
     * when the extra is missing, to a fresh RealmItemSearcher session, so scanned codes reach the
     * same handlers as typed searches.
     */
    private BroadcastReceiver scanResultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is checked again, ignoring case, even though the filter already matches
            // it, so only scan results start a lookup.
            if (intent != null && intent.getAction() != null && "action.receive.result.scan.barcode".equalsIgnoreCase(intent.getAction())) {
                String scanResult = intent.getStringExtra("action.receive.result.scan.barcode.result");
                new RealmItemSearcher(getConfig()).openSession(requireContext(), scanResult, itemAddListener);
            }
        }
    };

    /**
     * Errors, completion, entry, message and flush callbacks take no action here. Messages the
     * user sees come through onSubmitResult and the handlers' displayMessage calls instead.
     */
    @Override
    public void onError(String message, Exception exception, MessageCallback callback, boolean deleted) {

    }

    @Override
    public void onDone() {
        // do nothing
    }

    @Override
    public void onEntry(String event) {
        // do nothing
    }

    @Override
    public void showMessage(String message) {
        // do nothing
    }

    @Override
    public void onFlush() {
        // do nothing
    }

    @Override
    public void onComplete(StockRequest request) {
        // do nothing
    }

}
