/*
 * Shows a modal editor for one line of a receiving session: it takes a ReceivingItem serialized
 * into its arguments, fills the form from local repositories, lets the user set quantity, cost,
 * discount, unit of measure, batch and serial details, and returns the edited item through
 * ItemEditorListener. The lifecycle order matters: onAttach opens the repositories, onCreate
 * unpacks the arguments, onCreateDialog resolves currentItem, loads the unit list, looks up a
 * prior unit cost and calls populateFields, and onDestroy closes the repositories. Changes to
 * quantity, cost, discount percent or unit flow into recalculateTotals, which derives the line
 * total and the discount amount. The positive button is wired in an OnShowListener so that serial,
 * batch and order-limit checks can keep the dialog open on failure; on success the item goes to
 * onItemAdded or onItemUpdated and the dialog is dismissed.
 */
package app.receiving.receivednote.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.cache.session.Account;
import app.cache.session.SessionManager;
import app.inventory.model.BrandRepository;
import app.inventory.model.ItemDao;
import app.inventory.model.ItemSummary;
import app.inventory.model.ItemVariantRepository;
import app.inventory.model.LocationPrice;
import app.inventory.model.LocationPriceDao;
import app.inventory.model.PackageItem;
import app.inventory.model.PackageItemStore;
import app.inventory.model.ProductPrice;
import app.inventory.model.StockBatch;
import app.inventory.model.StockBatchRepository;
import app.inventory.model.StockRepository;
import app.item.BaseItem;
import app.item.StockType;
import app.receiving.model.BasketItem;
import app.receiving.model.ReceivingDao;
import app.receiving.model.ReceivingSession;
import com.obtevia.xilnex.minventory.R;
import app.res.StringResources;
import app.session.result.Result;
import app.stock.item.MatrixItem;
import app.stock.item.MatrixVariantItem;
import app.stock.item.RealmItemSearcher;
import app.util.DateUtils;
import app.common.DialogHelper2;
import app.core.util.NumberFormatter;
import app.validation.ReceiveValidator;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.obtevia.design.widget.QuantitySelectorView;
import com.obtevia.widget.SmartTextInputEditText;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * Dialog for editing received quantity
 */
public class ItemQuantityDialog extends DialogFragment implements View.OnClickListener,
        AdapterView.OnItemClickListener {
    /**
     * Unit name to preselect in the dropdown. It comes from the arguments and is replaced by the
     * package label in the POSTPACK branch of onCreateDialog. When it is empty, refreshUomDropdown
     * selects the first, default entry instead.
     */
    private String savedUomName;
    /**
     * Package chosen as the unit; null means the default unit with factor 1. It is assigned only
     * by onItemClick and by the POSTPACK branch of onCreateDialog, so setting the dropdown text
     * alone leaves it unchanged. recalculateTotals, findUnitCost and the unit info text all read
     * it.
     */
    private PackageItem selectedUom=null;

    /**
     * Holds the argument stored under EXTRA_SERIAL_ID. findUnitCost, isSerialDuplicate and the
     * validator use it as the receiving session uid, not as the serial number of an item.
     */
    private String serialNo = null;

    /**
     * Mutable line data passed into the dialog as JSON and handed back to the listener after
     * editing. expectedQty is held in base units, because populateFields divides it by uomFactor
     * for display, while qty is multiplied by the factor in the unit info text (qty 3 with factor
     * 12 shows 36).
     */
    public static class ReceivingItem {
        public ReceivingItem(String item, Long itemRef,long itemId, String itemName, String itemCode, String subCode, StockType itemType, boolean hasBatch, String batchNo, String batchKey, Date batchExpiry, String matrixBarcode, String matrixX, String matrixY, String serialNo, String altSerialNo, Long uomId, String uomName, Double uomFactor, String alternateLookup, String remark, Double costPrice, Double discountPercent, Double discountAmount, Double qty,Double uomqty, Double expectedQty)
        {
                this.itemId = itemId;
                this.itemName = itemName;
                this.itemCode = itemCode;
                this.subCode = subCode;
                this.itemType = itemType;
                this.hasBatch = hasBatch;
                this.batchNo = batchNo;
                this.batchKey = batchKey;
                this.batchExpiry = batchExpiry;
                this.matrixBarcode = matrixBarcode;
                this.matrixX = matrixX;
                this.matrixY = matrixY;
                this.serialNo = serialNo;
                this.altSerialNo = altSerialNo;
                this.uomId = uomId;
                this.uomName = uomName;
                this.uomFactor = uomFactor;
                this.alternateLookup = alternateLookup;
                this.remark = remark;
                this.costPrice = costPrice;
                this.discountPercent = discountPercent;
                this.discountAmount = discountAmount;
                this.qty = qty;
                this.expectedQty = expectedQty;
            }
        private long itemId;
        private String itemName;
        private String itemCode;
        private StockType itemType;
        private boolean hasBatch;
        private String batchNo;
        private String batchKey;
        private Date batchExpiry;
        private String matrixBarcode;
        private String matrixX;
        private String matrixY;
        private String serialNo;
        private String altSerialNo;
        private Long uomId;
        private String uomName;
        private Double uomFactor;
        private String alternateLookup;
        private String remark;
        private Double costPrice;
        private Double discountPercent;
        private Double discountAmount;
        private Double qty;
        private Double expectedQty;
        private String subCode;

        /**
         * In this file the setters are called from the positive-button handler, which writes the
         * edited form values into the dialog's item before handing it to the listener.
         */
        public void setAltSerialNo(String altSerialNo) {
            this.altSerialNo = altSerialNo;
        }

        public void setBatchNo(String batchNo) {
            this.batchNo = batchNo;
        }

        public void setBatchKey(String batchKey) {
            this.batchKey = batchKey;
        }

        public void setSerialNo(String serialNo) {
            this.serialNo=serialNo;
        }

        public void setUomId(Long uomId) {
            this.uomId=uomId;
        }

        public void setUomName(String uomName) {
            this.uomName = uomName;
        }

        public void setUomFactor(Double uomFactor) {
            this.uomFactor = uomFactor;
        }

        public void setQty(Double qty) {
            this.qty=qty;
        }

        public void setCostPrice(Double costPrice) {
            this.costPrice = costPrice;
        }

        public void setDiscountPercent(Double discountPercent) {
            this.discountPercent = discountPercent;
        }

        public void setDiscountAmount(Double discountAmount) {
            this.discountAmount = discountAmount;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setBatchExpiry(Date batchExpiry) {
            this.batchExpiry=batchExpiry;
        }
        public Double getCostPrice() {
            return this.costPrice;
        }

        public String getBatchKey() {
            return batchKey;
        }

        public String getSerialNo() {
            return this.serialNo;
        }

        public Long getUomId() {
            return uomId;
        }

        public Double getQty(){
            return this.qty;
        }

        public Double getExpectedQty(){
            return this.expectedQty;
        }

        public String getBatchNo() {
            return this.batchNo;
        }

        public Date getBatchExpiry() {
            return this.batchExpiry;
        }

        public Double getDiscountPercent() {
            return this.discountPercent;
        }

        public Double getDiscountAmount() {
            return this.discountAmount;
        }

        public String getRemark() {
            return this.remark;
        }

        public long getItemId() {
            return itemId;
        }

        public String getItemName() {
            return itemName;
        }

        public String getItemCode() {
            return itemCode;
        }

        public StockType getItemType() {
            return itemType;
        }

        /**
         * Decides whether populateFields shows the batch section and whether the positive button
         * demands a batch number and an expiry date before accepting the line.
         */
        public boolean isBatchTracked() {
            return hasBatch;
        }

        public String getMatrixBarcode() {
            return matrixBarcode;
        }

        public String getMatrixX() {
            return matrixX;
        }

        public String getMatrixY() {
            return matrixY;
        }

        public String getAltSerialNo() {
            return altSerialNo;
        }

        public String getUomName() {
            return uomName;
        }

        public Double getUomFactor() {
            return uomFactor;
        }

        public String getAlternateLookup() {
            return alternateLookup;
        }

        public String getSubCode() {
            return this.subCode;
        }

        /**
         * Fluent builder for ReceivingItem. Each field left unset reaches the constructor as null,
         * false or 0. onCreateDialog uses it to rebuild the line for a POSTPACK item.
         */
        public static class ReceivingItemBuilder {

            private String item;
            private Long itemRef;
            private long itemId;
            private String itemName;
            private String itemCode;
            private String subCode;
            private StockType itemType;
            private boolean hasBatch;
            private String batchNo;
            private String batchKey;
            private Date batchExpiry;
            private String matrixBarcode;
            private String matrixX;
            private String matrixY;
            private String serialNo;
            private String altSerialNo;
            private Long uomId;
            private String uomName;
            private Double uomFactor;
            private String alternateLookup;
            private String remark;
            private Double costPrice;
            private Double discountPercent;
            private Double discountAmount;
            private Double qty;
            private Double expectedQty;
            private Double uomQty;

            public ReceivingItemBuilder setItem(String item){
                this.item = item;
                return this;
            }
            public ReceivingItemBuilder setItemRef(Long itemRef){
                this.itemRef = itemRef;
                return this;
            }
            public ReceivingItemBuilder setItemId(long itemId){
                this.itemId = itemId;
                return this;
            }
            public ReceivingItemBuilder setItemName(String itemName){
                this.itemName = itemName;
                return this;
            }
            public ReceivingItemBuilder setItemCode(String itemCode){
                this.itemCode =itemCode;
                return this;
            }
            public ReceivingItemBuilder setSubCode(String subCode){
                this.subCode = subCode;
                return this;
            }
            public ReceivingItemBuilder setItemType(StockType itemType){
                this.itemType = itemType;
                return this;
            }
            public ReceivingItemBuilder setHasBatch(boolean hasBatch){
                this.hasBatch = hasBatch;
                return this;
            }
            public ReceivingItemBuilder setBatchNo(String batchNo){
                this.batchNo = batchNo;
                return this;
            }
            public ReceivingItemBuilder setBatchKey(String batchKey){
                this.batchKey =batchKey;
                return this;
            }
            public ReceivingItemBuilder setBatchExpiry(Date batchExpiry){
                this.batchExpiry =batchExpiry;
                return this;
            }
            public ReceivingItemBuilder setMatrixBarcode(String matrixBarcode){
                this.matrixBarcode =matrixBarcode;
                return this;
            }
            public ReceivingItemBuilder setMatrixX(String matrixX){
                this.matrixX =matrixX;
                return this;
            }
            public ReceivingItemBuilder setMatrixY(String matrixY){
                this.matrixY =matrixY;
                return this;
            }
            public ReceivingItemBuilder setSerialNo(String serialNo){
                this.serialNo =serialNo;
                return this;
            }
            public ReceivingItemBuilder setAltSerialNo(String altSerialNo){
                this.altSerialNo =altSerialNo;
                return this;
            }
            public ReceivingItemBuilder setUomId(Long uomId){
                this.uomId =uomId;
                return this;
            }
            public ReceivingItemBuilder setUomName(String uomName){
                this.uomName =uomName;
                return this;
            } public ReceivingItemBuilder setUomFactor(Double uomFactor){
                this.uomFactor =uomFactor;
                return this;
            } public ReceivingItemBuilder setAlternateLookup(String alternateLookup){
                this.alternateLookup =alternateLookup;
                return this;
            }
            public ReceivingItemBuilder setRemark(String remark){
                this.remark =remark;
                return this;
            }
            public ReceivingItemBuilder setCostPrice(Double costPrice){
                this.costPrice =costPrice;
                return this;
            }
            public ReceivingItemBuilder setDiscountPercent(Double discountPercent){
                this.discountPercent =discountPercent;
                return this;
            }
            public ReceivingItemBuilder setDiscountAmount(Double discountAmount){
                this.discountAmount =discountAmount;
                return this;
            }
            public ReceivingItemBuilder setQty(Double qty){
                this.qty =qty;
                return this;
            }
            public ReceivingItemBuilder setExpectedQty(Double expectedQty){
                this.expectedQty=expectedQty;
                return this;
            }
            public ReceivingItemBuilder setUomQty(Double uomQty){
                this.uomQty=uomQty;
                return this;
            }

            // the item list's names for the same setters (called in the same order as above)
            public ReceivingItemBuilder alternateLookup(String alternateLookup){ return setAlternateLookup(alternateLookup); }
            public ReceivingItemBuilder altSerialNo(String altSerialNo){ return setAltSerialNo(altSerialNo); }
            public ReceivingItemBuilder batchTracked(boolean hasBatch){ return setHasBatch(hasBatch); }
            public ReceivingItemBuilder batchExpiry(Date batchExpiry){ return setBatchExpiry(batchExpiry); }
            public ReceivingItemBuilder batchNo(String batchNo){ return setBatchNo(batchNo); }
            public ReceivingItemBuilder batchKey(String batchKey){ return setBatchKey(batchKey); }
            public ReceivingItemBuilder costPrice(Double costPrice){ return setCostPrice(costPrice); }
            public ReceivingItemBuilder discountAmount(Double discountAmount){ return setDiscountAmount(discountAmount); }
            public ReceivingItemBuilder discountPercent(Double discountPercent){ return setDiscountPercent(discountPercent); }
            public ReceivingItemBuilder itemCode(String itemCode){ return setItemCode(itemCode); }
            public ReceivingItemBuilder itemId(long itemId){ return setItemId(itemId); }
            public ReceivingItemBuilder itemName(String itemName){ return setItemName(itemName); }
            public ReceivingItemBuilder remark(String remark){ return setRemark(remark); }
            public ReceivingItemBuilder subCode(String subCode){ return setSubCode(subCode); }
            public ReceivingItemBuilder matrixBarcode(String matrixBarcode){ return setMatrixBarcode(matrixBarcode); }
            public ReceivingItemBuilder matrixX(String matrixX){ return setMatrixX(matrixX); }
            public ReceivingItemBuilder matrixY(String matrixY){ return setMatrixY(matrixY); }
            public ReceivingItemBuilder uomId(Long uomId){ return setUomId(uomId); }
            public ReceivingItemBuilder qty(Double qty){ return setQty(qty); }
            public ReceivingItemBuilder existingQty(Double expectedQty){ return setExpectedQty(expectedQty); }
            public ReceivingItemBuilder baseQty(Double uomQty){ return setUomQty(uomQty); }
            /**
             * extraQty stores its argument into itemRef and batchUuid stores it into item, as the
             * delegated setters show.
             */
            public ReceivingItemBuilder extraQty(Long itemRef){ return setItemRef(itemRef); }
            public ReceivingItemBuilder batchUuid(String item){ return setItem(item); }
            public ReceivingItemBuilder serialNo(String serialNo){ return setSerialNo(serialNo); }
            public ReceivingItemBuilder itemType(StockType itemType){ return setItemType(itemType); }
            public ReceivingItemBuilder uomName(String uomName){ return setUomName(uomName); }
            public ReceivingItemBuilder uomRate(Double uomFactor){ return setUomFactor(uomFactor); }

            /**
             * Arguments must follow the constructor's parameter order exactly. qty, uomQty and
             * expectedQty are all Double, so swapping two of them would still compile and would
             * mix up the quantities.
             */
            public ReceivingItem build(){return new ReceivingItem(this.item,this.itemRef,this.itemId,this.itemName,this.itemCode,this.subCode,this.itemType,this.hasBatch,this.batchNo,this.batchKey,
                                                                 this.batchExpiry,this.matrixBarcode,this.matrixX,this.matrixY,this.serialNo,
                                                                this.altSerialNo,this.uomId,this.uomName,this.uomFactor,this.alternateLookup,this.remark,this.costPrice,this.discountPercent,this.discountAmount,this.qty,this.uomQty,this.expectedQty);}
        }

        /**
         * The builder under the names ReceivedNoteSessionInfoActivity calls (its FullItem names:
         * note = alternate lookup, code = alt serial, label = batch no, tag = batch key, date2 =
         * batch expiry, line1/city/zip = matrix barcode/x/y, name = serial no; tax amount = discount
         * percent, discount = discount amount, package id = uom id, base quantity = uom quantity).
         */
        public static class Builder extends ReceivingItemBuilder {
            public Builder setNote(String note){ setAlternateLookup(note); return this; }
            public Builder setCode(String code){ setAltSerialNo(code); return this; }
            public Builder setBatch(boolean batch){ setHasBatch(batch); return this; }
            public Builder setDate2(Date date2){ setBatchExpiry(date2); return this; }
            public Builder setLabel(String label){ setBatchNo(label); return this; }
            public Builder setTag(String tag){ setBatchKey(tag); return this; }
            public Builder setCost(Double cost){ setCostPrice(cost); return this; }
            public Builder setDiscount(Double discount){ setDiscountAmount(discount); return this; }
            public Builder setTaxAmount(Double taxAmount){ setDiscountPercent(taxAmount); return this; }
            /**
             * shortName fills the item code, fullName the item name and description the sub code.
             */
            public Builder setShortName(String shortName){ setItemCode(shortName); return this; }
            public Builder setFullName(String fullName){ setItemName(fullName); return this; }
            public Builder setDescription(String description){ setSubCode(description); return this; }
            public Builder setLine1(String line1){ setMatrixBarcode(line1); return this; }
            public Builder setCity(String city){ setMatrixX(city); return this; }
            public Builder setZip(String zip){ setMatrixY(zip); return this; }
            public Builder setPackageId(Long packageId){ setUomId(packageId); return this; }
            public Builder setQuantity(Double quantity){ setQty(quantity); return this; }
            public Builder setExpectedQuantity(Double expectedQuantity){ setExpectedQty(expectedQuantity); return this; }
            public Builder setBaseQuantity(Double baseQuantity){ setUomQty(baseQuantity); return this; }
            /**
             * referenceNo fills itemRef and batchNumber fills item, the same two fields that
             * extraQty and batchUuid reach.
             */
            public Builder setReferenceNo(Long referenceNo){ setItemRef(referenceNo); return this; }
            public Builder setBatchNumber(String batchNumber){ setItem(batchNumber); return this; }
            public Builder setName(String name){ setSerialNo(name); return this; }
            public Builder setUom(String uom){ setUomName(uom); return this; }
            public Builder setUomRate(Double uomRate){ setUomFactor(uomRate); return this; }
        }

    }

    /**
     * Entry of the unit dropdown. An itemId of 0 marks the default unit. Any other value is a
     * PackageItem local id, which onItemClick looks up again through uomService.
     */
    public static class UomOption {
        private long itemId;
        private String name;

        /**
         * Builds the default entry. Its id of 0 is what makes onItemClick clear selectedUom and
         * use factor 1.
         */
        public UomOption(String name, double factor) {
            this.itemId = 0;
            this.name = name;
        }

        public UomOption(PackageItem item) {
            this.itemId = item.getLocalId();
            this.name = item.getLabel();
        }

        public long getItemId() {
            return itemId;
        }

        public String getName() {
            return name;
        }

        /**
         * ArrayAdapter shows each entry through toString, so this is the text the field holds
         * after a pick, which the positive button compares with package labels.
         */
        @Override
        public String toString() {
            return name;
        }
    }

    /**
     * Read-only summary of one matrix variant: item id, barcode, x and y values, and received and
     * expected quantities. In this file instances are created through MatrixItemInfoBuilder.
     */
    public static class MatrixItemInfo {
        @Override
        public String toString() {
            return "MatrixItemInfo{" +
                    "itemId='" + itemId + '\'' +
                    ", \nbarcode='" + barcode + '\'' +
                    ", \nx='" + x + '\'' +
                    ", \ny='" + y + '\'' +
                    ", \nqty='" + qty + '\'' +
                    ", \nexpectedQty='" + expectedQty + '}';
        }

        private long itemId;
        private String barcode;
        private String x;
        private String y;
        private double qty;
        private double expectedQty;

        private MatrixItemInfo(long itemId, String barcode, String x, String y, double qty, double expectedQty) {
            this.itemId = itemId;
            this.barcode = barcode;
            this.x = x;
            this.y = y;
            this.qty = qty;
            this.expectedQty = expectedQty;
        }

        public static class MatrixItemInfoBuilder {
            private long itemId;
            private String barcode;
            private String x;
            private String y;
            private double qty;
            private double expectedQty;

            public MatrixItemInfoBuilder setItemId(long itemId) {
                this.itemId = itemId;
                return this;
            }

            public MatrixItemInfoBuilder setBarcode(String barcode) {
                this.barcode = barcode;
                return this;
            }

            public MatrixItemInfoBuilder setX(String x) {
                this.x = x;
                return this;
            }

            public MatrixItemInfoBuilder setY(String y) {
                this.y = y;
                return this;
            }

            public MatrixItemInfoBuilder setQty(double qty) {
                this.qty = qty;
                return this;
            }

            public MatrixItemInfoBuilder setExpectedQty(double expectedQty) {
                this.expectedQty = expectedQty;
                return this;
            }

            public MatrixItemInfo build() {
                return new MatrixItemInfo(itemId, barcode, x, y, qty, expectedQty);
            }

        }
    }

    /**
     * Callbacks to the host. onItemAdded runs after a new line passes the checks, or at once for a
     * serial line whose cost is hidden. onItemUpdated runs in edit mode with the selected matrix
     * ids. onCancel comes from the Cancel button, and onClearAll from the neutral button in edit
     * mode.
     */
    public interface ItemEditorListener {
        void onItemAdded(ReceivingItem item);

        void onItemUpdated(ReceivingItem item, ArrayList<String> selectedMatrixIds);

        void onCancel();

        void onClearAll(ArrayList<String> selectedMatrixIds);
    }

    /**
     * Argument keys shared by newInstance and onCreate. A value written under one key must be read
     * under the same key with the matching Bundle type, or onCreate gets the type's default.
     */
    private static final String EXTRA_ITEM_IO = "ars.im.io";
    private static final String EXTRA_SERIAL_ID = "ars.sn.id";
    private static final String EXTRA_RECEIVING_ID = "ars.vr.id";
    private static final String EXTRA_RECEIVE_DATE = "ars.rg.de";
    private static final String EXTRA_ITEM_CURRENT_COST = "ars.ps.ct";
    private static final String EXTRA_SAVED_UOM_NAME = "ars.ps.um";
    private static final String EXTRA_OVER_RECEIVE_QUANTITY = "ars.ps.mx.ed.qy";
    private static final String EXTRA_PO_RECEIVE_QUANTITY_EDIT_TOLERANCE_PERCENT = "ars.ps.po.re.qy.ed.td.pt";
    private static final String EXTRA_PO_RECEIVE_QUANTITY_EDIT_ROUNDING_MODE = "ars.ps.po.re.qy.ed.td.rg";
    private static final String EXTRA_ALLOW_WITHOUT_ORDER_LIMIT = "ars.paw.or.lt";
    private static final String EXTRA_SELECTED_MATRIX_ITEMS_UID_LIST = "ars.rr.mt.im.uid.lt";
    private static final String EXTRA_IS_MATRIX_GROUP_ITEM = "ars.is.mx.gp.im";
    private static final String EXTRA_IS_AN_EDIT = "ars.is.an.et";
    private static final String EXTRA_IS_EDITABLE = "ars.is.ee";

    /**
     * Repositories opened in onAttach for the current account and closed in onDestroy. They must
     * not be used before onAttach or after onDestroy.
     */
    private Account currentAccount;
    private BrandRepository alternateLookupService;
    private StockBatchRepository batchLookupService;
    private ItemDao itemService;
    private StockRepository stockService;
    private PackageItemStore uomService;
    private LocationPriceDao priceService;
    private ItemVariantRepository serialService;

    /**
     * View references filled in onCreateDialog. They are null until then, so populateFields and
     * the listeners must not run any earlier.
     */
    private QuantitySelectorView qtySelector;
    private TextView totalCostView;
    private View uomSelectionView;
    private TextInputLayout uomSelectionLayout;
    private AutoCompleteTextView uomSelectionField;
    private TextView uomInfoView;

    private Chip stockTypeChip;
    private View salesPriceView;
    private TextView expectedQtyView;

    private View costView;
    private TextInputLayout costLayout;
    private SmartTextInputEditText costField;
    private TextInputLayout itemNameLayout;
    private SmartTextInputEditText itemNameField;
    private TextInputLayout itemCodeLayout;
    private SmartTextInputEditText itemCodeField;

    private TextInputLayout alternateLookupLayout;
    private SmartTextInputEditText alternateLookupField;
    private TextInputLayout salesPriceLayout;
    private SmartTextInputEditText salesPriceField;
    private TextInputLayout onHandLayout;
    private SmartTextInputEditText onHandField;
    private TextInputLayout itemRemarkLayout;
    private SmartTextInputEditText itemRemarkField;

    private View qtyInfoView;
    private View matrixGroupInfoView;

    /**
     * Line being edited, unpacked from the arguments in onCreate. onCreateDialog may replace it
     * for a POSTPACK item, and the positive button writes the form values into it.
     */
    private ReceivingItem receivingItem;

    private TextInputLayout discountPercentLayout;
    private SmartTextInputEditText discountPercentField;
    private TextInputLayout discountAmountLayout;
    private SmartTextInputEditText discountAmountField;

    private View batchInfoView;
    private TextInputLayout batchNoLayout;
    private SmartTextInputEditText batchNoField;
    private TextInputLayout batchExpiryLayout;
    private SmartTextInputEditText batchExpiryField;
    private MaterialButton batchExpiryButton;

    private View serialInfoView;
    private TextInputLayout serialNoLayout;
    private SmartTextInputEditText serialNoField;
    private TextInputLayout altSerialNoLayout;
    private SmartTextInputEditText altSerialNoField;

    private View matrixInfoView;
    private TextInputLayout matrixBarcodeLayout;
    private SmartTextInputEditText matrixBarcodeField;
    private TextInputLayout matrixXLayout;
    private SmartTextInputEditText matrixXField;
    private TextInputLayout matrixYLayout;
    private SmartTextInputEditText matrixYField;
    private ImageView matrixFilterButton;

    /**
     * Receives the result. It is set in onAttach when the host implements the interface, or
     * through setItemEditorListener, and is cleared in onDestroy. Every callback site checks it
     * for null.
     */
    private ItemEditorListener listener;
    /**
     * Product record for receivingItem's item id, set in onCreateDialog after any POSTPACK
     * rebuild. refreshUomDropdown takes the default unit name from its comment, and findUnitCost
     * and populateFields read prices from it.
     */
    private ProductPrice currentItem;

    /**
     * Packages offered as alternative units, filled by loadUomList. The positive button searches
     * it by label to pick the unit stored on the line.
     */
    private List<PackageItem> uomList;
    /**
     * Checks a new line against the order. It is used only when the order limit applies and a
     * positive tolerance is set.
     */
    ReceiveValidator validator = new ReceiveValidator();

        /**
         * Receiving document id for the vendor price lookup. The default of 0 makes findUnitCost
         * skip that fallback.
         */
        private long receivingId;
    private Date receiveDate;
    private boolean allowUomFunction = false;

    /**
     * Order-limit inputs. When arguments exist, onCreate replaces them with Bundle values, which
     * are 0 for absent keys, so maxQty and poTolerancePercent are not null afterwards.
     * poRoundingMode 1 rounds the tolerant maximum up, 2 rounds it down, and any other value keeps
     * it unrounded.
     */
    private Double maxQty = null;
    private Double poTolerancePercent = null;
    private Integer poRoundingMode = null;
    private boolean allowWithoutOrderLimit = true;

    /**
     * Matrix variant ids received from the caller and passed back unchanged through onItemUpdated
     * and onClearAll. The value may be null if the caller passed null.
     */
    private ArrayList<String> selectedMatrixIds = new ArrayList<>();

    /**
     * Batch expiry chosen for the line. populateFields seeds it from the item and the date picker
     * replaces it. The positive button requires it for batch-tracked items.
     */
    private Date batchExpiryDate = null;

    /**
     * Runs before onCreate and onCreateDialog, so the repositories are ready when the dialog is
     * built. If the host context implements ItemEditorListener, it replaces any listener set
     * earlier through setItemEditorListener.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ItemEditorListener) {
            listener = (ItemEditorListener) context;
        }

        currentAccount = SessionManager.getInstance().getCurrentAccount();
        alternateLookupService = new BrandRepository(currentAccount);
        batchLookupService = new StockBatchRepository(currentAccount);
        itemService = new ItemDao(currentAccount);
        stockService = new StockRepository(currentAccount);
        uomService = new PackageItemStore(currentAccount);
        priceService = new LocationPriceDao(currentAccount);
        serialService = new ItemVariantRepository(currentAccount);
    }

    /**
     * Expects the arguments written by newInstance. Without them receivingItem stays null and
     * onCreateDialog cannot build the form.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Gson builds a new ReceivingItem from the JSON, so edits made in the dialog reach the
            // caller only through the listener, not through the instance passed to newInstance.
            receivingItem = new Gson().fromJson(getArguments().getString(EXTRA_ITEM_IO), ReceivingItem.class);

            serialNo = getArguments().getString(EXTRA_SERIAL_ID, null);
            receivingId = getArguments().getLong(EXTRA_RECEIVING_ID, 0);
            // A missing date falls back to the current time.
            receiveDate = new Date(getArguments().getLong(EXTRA_RECEIVE_DATE, new Date().getTime()));

            double itemCurrentCost = getArguments().getDouble(EXTRA_ITEM_CURRENT_COST);
            savedUomName = getArguments().getString(EXTRA_SAVED_UOM_NAME, null);

            maxQty = getArguments().getDouble(EXTRA_OVER_RECEIVE_QUANTITY);
            poTolerancePercent = getArguments().getDouble(EXTRA_PO_RECEIVE_QUANTITY_EDIT_TOLERANCE_PERCENT);
            poRoundingMode = getArguments().getInt(EXTRA_PO_RECEIVE_QUANTITY_EDIT_ROUNDING_MODE);
            allowWithoutOrderLimit = getArguments().getBoolean(EXTRA_ALLOW_WITHOUT_ORDER_LIMIT);
            selectedMatrixIds = getArguments().getStringArrayList(EXTRA_SELECTED_MATRIX_ITEMS_UID_LIST);

            // These defaults match the field initializers, so a missing flag behaves like a new,
            // editable line outside matrix group mode.
            matrixGroupMode = getArguments().getBoolean(EXTRA_IS_MATRIX_GROUP_ITEM, false);
            editMode = getArguments().getBoolean(EXTRA_IS_AN_EDIT, false);
            editable = getArguments().getBoolean(EXTRA_IS_EDITABLE, true);
        }
    }

    /**
     * Clears the listener so no callback reaches the host after destruction, then closes each
     * repository that onAttach opened. The null checks cover a destroy without a prior attach.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        listener = null;

        if (alternateLookupService != null) {
            alternateLookupService.close();
        }
        if (batchLookupService != null) {
            batchLookupService.close();
        }
        if (itemService != null) {
            itemService.close();
        }
        if (stockService != null) {
            stockService.close();
        }
        if (uomService != null) {
            uomService.close();
        }
        if (priceService != null) {
            priceService.close();
        }
        if (serialService != null) {
            serialService.close();
        }
    }

    /**
     * Lets a caller other than the host context receive the results. When the host context itself
     * implements the listener, onAttach overwrites whatever was set here before attaching.
     */
    public void setItemEditorListener(ItemEditorListener listener) {
        this.listener = listener;
    }

    /**
     * Builds the dialog with its arguments. unitCost and maxAllowedReceiveQuantity are unboxed
     * into the Bundle, so they must not be null; a null tolerance or rounding mode is left out
     * (read back as 0: no tolerance). receiveDate must not be null either.
     */
    public static ItemQuantityDialog newInstance(
            ReceivingItem item,
            String serialId,
            long receivingId,
            Date receiveDate,
            Double unitCost,
            String savedUomName,
            Double maxAllowedReceiveQuantity,
            Double poReceiveTolerancePercent,
            Integer poRoundingMode,
            boolean allowWithoutOrderLimit,
            ArrayList<String> currentSelectedMatrixIds,
            boolean isMatrixGroupItem,
            boolean isEdit,
            boolean isEditable
    ) {
        ItemQuantityDialog fragment = new ItemQuantityDialog();

        Bundle bundle = new Bundle();
        // The item travels as JSON, so any field added to ReceivingItem must be one Gson can write
        // and read back.
        bundle.putString(EXTRA_ITEM_IO, new Gson().toJson(item));
        bundle.putString(EXTRA_SERIAL_ID, serialId);
        bundle.putLong(EXTRA_RECEIVING_ID, receivingId);
        bundle.putLong(EXTRA_RECEIVE_DATE, receiveDate.getTime());
        bundle.putDouble(EXTRA_ITEM_CURRENT_COST, unitCost);
        bundle.putString(EXTRA_SAVED_UOM_NAME, savedUomName);

        bundle.putDouble(EXTRA_OVER_RECEIVE_QUANTITY, maxAllowedReceiveQuantity);
        if (poReceiveTolerancePercent != null) bundle.putDouble(EXTRA_PO_RECEIVE_QUANTITY_EDIT_TOLERANCE_PERCENT, poReceiveTolerancePercent);
        if (poRoundingMode != null) bundle.putInt(EXTRA_PO_RECEIVE_QUANTITY_EDIT_ROUNDING_MODE, poRoundingMode);
        bundle.putBoolean(EXTRA_ALLOW_WITHOUT_ORDER_LIMIT, allowWithoutOrderLimit);
        bundle.putStringArrayList(EXTRA_SELECTED_MATRIX_ITEMS_UID_LIST, currentSelectedMatrixIds);
        bundle.putBoolean(EXTRA_IS_MATRIX_GROUP_ITEM, isMatrixGroupItem);
        bundle.putBoolean(EXTRA_IS_AN_EDIT, isEdit);
        bundle.putBoolean(EXTRA_IS_EDITABLE, isEditable);

        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Reports whether the typed serial already appears, ignoring case, as a basket name under any
     * SERIAL line of the session whose uid is in serialNo; for example, abc123 matches an existing
     * ABC123. The DAO is closed on both the early-return path and the fall-through path.
     */
    private boolean isSerialDuplicate(String serial) {
        ReceivingDao dao = new ReceivingDao(currentAccount);
        ReceivingSession session = dao.findByUid(serialNo);
        for (app.receiving.model.ReceivingItem item : session.getItems()) {
            if (StockType.SERIAL == item.getItemType()) {
                for (BasketItem basket : item.getBatches2()) {
                    if (serial.equalsIgnoreCase(basket.getName())) {
                        dao.close();
                        return true;
                    }
                }
            }
        }
        dao.close();
        return false;
    }

    /**
     * Looks for a unit cost already used for the same item in the current receiving session. The
     * first session line that matches wins. Only lines with a positive package id and a positive
     * unit price are considered. If nothing matches and receivingId > 0, the vendor price for the
     * outlet and receive date is used instead. The result is null when item or serialId is empty.
     */
    private Double findUnitCost(ReceivingItem item, String serialId) {
        Double unitCost = null;
        // Everything below needs a line and a session uid. Otherwise unitCost stays null and
        // populateFields falls back to the location or product cost.
        if (item != null && !TextUtils.isEmpty(serialId)) {
            ReceivingDao dao = new ReceivingDao(currentAccount);
            ReceivingSession session = dao.findByUid(serialId);
            if (session != null && session.getItems() != null) {
                for (app.receiving.model.ReceivingItem sessionItem : session.getItems()) {
                    // Matching depends on the item type. SERIAL lines match on item code and
                    // serial name, MATRIX lines on item code and variant barcode, and other lines
                    // on batch number first and then on unit of measure.
                    if (sessionItem.getPackageIdValue() != null && sessionItem.getPackageIdValue() > 0) {
                        if (StockType.SERIAL == item.getItemType()) {
                            if (
                                !TextUtils.isEmpty(sessionItem.getShortName()) &&
                                !TextUtils.isEmpty(item.getItemCode()) &&
                                sessionItem.getShortName().equalsIgnoreCase(item.getItemCode()) &&
                                !TextUtils.isEmpty(sessionItem.getName()) &&
                                !TextUtils.isEmpty(item.getSerialNo()) &&
                                sessionItem.getName().equalsIgnoreCase(item.getSerialNo()) &&
                                sessionItem.getUnitPriceValue() != null &&
                                sessionItem.getUnitPriceValue() > 0
                            ) {
                                unitCost = sessionItem.getUnitPriceValue();
                                break;
                            }
                        } else if (StockType.MATRIX == item.getItemType()) {
                            if (
                                    !TextUtils.isEmpty(sessionItem.getShortName()) &&
                                            !TextUtils.isEmpty(item.getItemCode()) &&
                                            sessionItem.getShortName().equalsIgnoreCase(item.getItemCode()) &&
                                            !TextUtils.isEmpty(sessionItem.getLine1()) &&
                                            !TextUtils.isEmpty(item.getMatrixBarcode()) &&
                                            sessionItem.getLine1().equalsIgnoreCase(item.getMatrixBarcode()) &&
                                            sessionItem.getUnitPriceValue() != null &&
                                            sessionItem.getUnitPriceValue() > 0
                            ) {
                                unitCost = sessionItem.getUnitPriceValue();
                                break;
                            }
                        } else {
                            // A batch line matching both item code and batch number wins at once.
                            // When the batch differs, the same session line is still tested by the
                            // unit rules below.
                            if (sessionItem.isBatch()) {
                                if (
                                    !TextUtils.isEmpty(sessionItem.getShortName()) &&
                                    !TextUtils.isEmpty(item.getItemCode()) &&
                                    sessionItem.getShortName().equalsIgnoreCase(item.getItemCode()) &&
                                    !TextUtils.isEmpty(sessionItem.getLabel()) &&
                                    !TextUtils.isEmpty(item.getBatchNo()) &&
                                    sessionItem.getLabel().equalsIgnoreCase(item.getBatchNo()) &&
                                    sessionItem.getUnitPriceValue() != null &&
                                    sessionItem.getUnitPriceValue() > 0
                                ) {
                                    unitCost = sessionItem.getUnitPriceValue();
                                    break;
                                }
                            }
                            // With the unit function on, the selected unit decides. A session line
                            // stored under the chosen package must carry the same non-EACH remark
                            // as the field text. A line without a package matches when the remark
                            // and the field text name the same non-EACH unit, or when both are
                            // empty or EACH. For example, selectedUom null, field text BOX, remark
                            // box and no storage id match the second branch.
                            if (allowUomFunction) {
                                // Reads the dropdown text, so findUnitCost must run after
                                // loadUomList has set it. onCreateDialog calls them in that order.
                                String selectedUomText = uomSelectionField.getText().toString();
                                if (
                                    !TextUtils.isEmpty(sessionItem.getShortName()) &&
                                    !TextUtils.isEmpty(item.getItemCode()) &&
                                    sessionItem.getUnitPriceValue() != null &&
                                    sessionItem.getUnitPriceValue() > 0 &&
                                    sessionItem.getShortName().equalsIgnoreCase(item.getItemCode()) &&
                                    sessionItem.getStorageIdValue() != null &&
                                    sessionItem.getStorageIdValue() > 0 &&
                                    selectedUom != null &&
                                    sessionItem.getStorageIdValue() == selectedUom.getLocalId() &&
                                    !TextUtils.isEmpty(sessionItem.getRemarkValue()) &&
                                    !TextUtils.isEmpty(selectedUomText) &&
                                    !"EACH".equalsIgnoreCase(sessionItem.getRemarkValue()) &&
                                    selectedUomText.equalsIgnoreCase(sessionItem.getRemarkValue())
                                ) {
                                    unitCost = sessionItem.getUnitPriceValue();
                                    break;
                                } else if (
                                        !TextUtils.isEmpty(sessionItem.getShortName()) &&
                                                !TextUtils.isEmpty(item.getItemCode()) &&
                                                sessionItem.getShortName().equalsIgnoreCase(item.getItemCode()) &&
                                                sessionItem.getUnitPriceValue() != null &&
                                                sessionItem.getUnitPriceValue() > 0 &&
                                                (sessionItem.getStorageIdValue() == null || sessionItem.getStorageIdValue() < 1) &&
                                                selectedUom == null &&
                                                !TextUtils.isEmpty(sessionItem.getRemarkValue()) &&
                                                !"EACH".equalsIgnoreCase(sessionItem.getRemarkValue()) &&
                                                !TextUtils.isEmpty(selectedUomText) &&
                                                !"EACH".equalsIgnoreCase(selectedUomText) &&
                                                sessionItem.getRemarkValue().equalsIgnoreCase(selectedUomText)
                                ) {
                                    unitCost = sessionItem.getUnitPriceValue();
                                    break;
                                } else if (
                                        !TextUtils.isEmpty(sessionItem.getShortName()) &&
                                                !TextUtils.isEmpty(item.getItemCode()) &&
                                                sessionItem.getShortName().equalsIgnoreCase(item.getItemCode()) &&
                                                sessionItem.getUnitPriceValue() != null &&
                                                sessionItem.getUnitPriceValue() > 0 &&
                                                (sessionItem.getStorageIdValue() == null || sessionItem.getStorageIdValue() < 1) &&
                                                selectedUom == null &&
                                                (TextUtils.isEmpty(selectedUomText) || (!TextUtils.isEmpty(selectedUomText) && "EACH".equalsIgnoreCase(selectedUomText))) &&
                                                (TextUtils.isEmpty(sessionItem.getRemarkValue()) || (!TextUtils.isEmpty(sessionItem.getRemarkValue()) && "EACH".equalsIgnoreCase(sessionItem.getRemarkValue())))
                                ) {
                                    unitCost = sessionItem.getUnitPriceValue();
                                    break;
                                }
                            } else {
                                // Without the unit function, only session lines without a package
                                // are considered. Their remark is compared with the product's
                                // default unit taken from currentItem's comment, and empty or EACH
                                // on both sides counts as the plain unit.
                                String defaultUom = currentItem.getComment();
                                if (
                                    !TextUtils.isEmpty(sessionItem.getShortName()) &&
                                    !TextUtils.isEmpty(item.getItemCode()) &&
                                    sessionItem.getUnitPriceValue() != null &&
                                    sessionItem.getUnitPriceValue() > 0 &&
                                    sessionItem.getShortName().equalsIgnoreCase(item.getItemCode()) &&
                                    selectedUom == null &&
                                    (sessionItem.getStorageIdValue() == null || sessionItem.getStorageIdValue() < 1) &&
                                    !TextUtils.isEmpty(sessionItem.getRemarkValue()) &&
                                    !TextUtils.isEmpty(defaultUom) &&
                                    defaultUom.equalsIgnoreCase(sessionItem.getRemarkValue())
                                ) {
                                    unitCost = sessionItem.getUnitPriceValue();
                                    break;
                                } else if (
                                        !TextUtils.isEmpty(sessionItem.getShortName()) &&
                                                !TextUtils.isEmpty(item.getItemCode()) &&
                                                sessionItem.getUnitPriceValue() != null &&
                                                sessionItem.getUnitPriceValue() > 0 &&
                                                sessionItem.getShortName().equalsIgnoreCase(item.getItemCode()) &&
                                                selectedUom == null &&
                                                (sessionItem.getStorageIdValue() == null || sessionItem.getStorageIdValue() < 1) &&
                                                (TextUtils.isEmpty(defaultUom) || (!TextUtils.isEmpty(defaultUom) && "EACH".equalsIgnoreCase(defaultUom))) &&
                                                (TextUtils.isEmpty(sessionItem.getRemarkValue()) || (!TextUtils.isEmpty(sessionItem.getRemarkValue()) && "EACH".equalsIgnoreCase(sessionItem.getRemarkValue())))
                                ) {
                                    unitCost = sessionItem.getUnitPriceValue();
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            dao.close();

            // Reached only when no session line matched. The vendor price lookup uses the current
            // outlet, the receiving id and the receive date.
            if (unitCost == null && receivingId > 0) {
                unitCost = currentItem.findVendorPrice(currentAccount.getContact().getId(), receivingId, receiveDate);
            }
        }
        return unitCost;
    }

    /**
     * Collects the packages that contain this item and keeps those whose package product is
     * missing or not enabled and whose stock summary asks for review, then rebuilds the dropdown.
     * The outlet summary decides when it exists; the global summary, queried with an empty outlet
     * id, is consulted only when the outlet has none.
     */
    private void loadUomList() {
        long packageId = receivingItem.getItemId();
        List<PackageItem> data = uomService.findAllByContentItemId(packageId);
        List<PackageItem> uomList = new ArrayList<>();
        if (data != null) {
            for (PackageItem uom : data) {
                ProductPrice item = itemService.findById(uom.getRemoteId());
                ItemSummary summary = stockService.findByItemAndOutlet(uom.getRemoteId(), currentAccount.getContact().getId(), false, true);
                ItemSummary globalSummary = stockService.findByItemAndOutlet(uom.getRemoteId(), "", false, true);
                boolean isWarning = false;
                boolean isWarningGlobal = false;

                if (item != null && item.isEnabled()) {
                    continue;
                }

                boolean hasUomOutLetData = summary != null;
                if (hasUomOutLetData) {
                    isWarning = summary.checkReviewNeeded();
                }
                if (globalSummary != null) {
                    isWarningGlobal = globalSummary.checkReviewNeeded();
                }

                // For example, an outlet summary that needs no review excludes the package even
                // when the global summary does need review.
                if (hasUomOutLetData && isWarning) {
                    uomList.add(uom);
                } else if (!hasUomOutLetData && isWarningGlobal) {
                    uomList.add(uom);
                }
            }
        }
        // This assignment replaces the placeholder list the click handlers set before calling, so
        // the next click only opens the dropdown.
        this.uomList = uomList;
        refreshUomDropdown();
    }

    /**
     * Puts the default unit first, named from currentItem's comment or EACH, with factor 1. One
     * entry per loaded package follows it.
     */
    private void refreshUomDropdown() {
        List<UomOption> items = new ArrayList<>();

        String defaultUomName = "EACH";
        if(currentItem!=null && !TextUtils.isEmpty(currentItem.getComment())){
            defaultUomName=currentItem.getComment();
        }
        double defaultUomFactor = 1d;
        items.add(new UomOption(defaultUomName,defaultUomFactor));

        // The adapter is attached and the list opened only when there is at least one package.
        // With none, the field shows the default name but offers no choices.
        if (uomList != null && uomList.size() > 0) {
            for (PackageItem uom : uomList) {
                items.add(new UomOption(uom));
            }
            ArrayAdapter<UomOption> adapter = new ArrayAdapter<>
                (
                        requireContext(),
                        R.layout.com_obtevia_xilnex_module_receiving_dropdown_menu_popup_item,
                        items
                );
            uomSelectionField.setAdapter(adapter);
            uomSelectionField.showDropDown();
        }
        // A saved unit name selects the first entry with the same name, ignoring case, and shows
        // its factor. If no entry matches, the field text is left as it was.
        if (!TextUtils.isEmpty(savedUomName)) {
            for (int position = 0; position < items.size(); position++) {
                UomOption option = items.get(position);
                String name = option.getName();
                if (savedUomName.equalsIgnoreCase(name)) {
                    uomSelectionField.setListSelection(position);
                    // The false argument sets the text without running the adapter filter, so the
                    // dropdown is not narrowed to this name. selectedUom is not touched here.
                    uomSelectionField.setText(name,false);

                    double uomQty = qtySelector.getCurrentValue();
                    // The factor shown is selectedUom's amount, else the line's own positive
                    // uomFactor, else 1. Quantity 2 with factor 6 shows a unit quantity of 12.0.
                    double uomFactor = selectedUom != null ?
                            selectedUom.getAmount() : (receivingItem.getUomFactor() != null && receivingItem.getUomFactor() > 0 ? receivingItem.getUomFactor() : 1d);
                    uomInfoView.setText("(Uom factor : " + uomFactor + " . Uom Qty : " + (uomQty * uomFactor) + ")");
                    break;
                }
            }
        }
        else {
            // Entry 0 always exists because the default unit is added first, so this branch works
            // even when no packages were loaded.
            UomOption option = items.get(0);
            String name = option.getName();
            uomSelectionField.setListSelection(0);
            uomSelectionField.setText(name,false);

            uomInfoView.setText("(Uom factor : " + defaultUomFactor + " . Uom Qty : " + (qtySelector.getCurrentValue() * defaultUomFactor) + ")");
        }
        // In edit mode the unit of an existing line cannot be changed.
        if (editMode) {
            uomSelectionField.setEnabled(false);
        }
    }

    /**
     * Fills the form from the item and the local stock and price data, then shows, hides, enables
     * or disables sections by item type, access rights and the edit flags. A positive unitCost
     * overrides the default cost. currentItem must be set beforehand, because it supplies prices
     * when the outlet has no location price.
     */
    private void populateFields(ReceivingItem item, Double unitCost) {
        // populate on hand
        ItemSummary summary = stockService.findByItemAndOutlet(item.getItemId(), currentAccount.getContact().getId(), false, true);

        LocationPrice locationPrice = priceService.findByItemAndOutlet(item.getItemId(), currentAccount.getContact().getId());

        // Identity, price, on-hand, discount amount and matrix fields are display only. The
        // discount amount is derived by recalculateTotals.
        itemNameLayout.setEnabled(false);
        itemNameField.setEnabled(false);

        itemCodeLayout.setEnabled(false);
        itemCodeField.setEnabled(false);

        alternateLookupLayout.setEnabled(false);
        alternateLookupField.setEnabled(false);

        salesPriceLayout.setEnabled(false);
        salesPriceField.setEnabled(false);

        onHandLayout.setEnabled(false);
        onHandField.setEnabled(false);

        discountAmountLayout.setEnabled(false);
        discountAmountField.setEnabled(false);

        matrixBarcodeLayout.setEnabled(false);
        matrixBarcodeField.setEnabled(false);

        matrixXLayout.setEnabled(false);
        matrixXField.setEnabled(false);

        matrixYLayout.setEnabled(false);
        matrixYField.setEnabled(false);

        Account account = Objects.requireNonNull(SessionManager.getInstance().getCurrentAccount());
        // Decimal places for quantities and prices come from account custom fields, 0 when unset,
        // and every number written below uses them.
        Integer quantityDecimal = account.getCustomFieldValue("receivingQuantityDecimalPoint", 0);
        Integer priceDecimal = Objects.requireNonNull(SessionManager.getInstance().getCurrentAccount()).getCustomFieldValue("receivingPriceDecimalPoint", 0);

    // A type without a label here, such as UNKNOWN, leaves the chip empty.
    String type = "";
        if (StockType.NORMAL == item.getItemType()) {
            type = "Normal Item";
        } else if (StockType.MATRIX == item.getItemType()) {
            type = "Matrix Item";
        } else if (StockType.SERIAL == item.getItemType()) {
            type = "Serial Item";
        } else if (StockType.BUNDLE == item.getItemType()) {
            type = "Bundle Item";
        } else if (StockType.POSTPACK == item.getItemType()) {
            type = "Postpack Item";
        } else if (StockType.PREPACK == item.getItemType()) {
            type = "Prepack Item";
        } else if (StockType.SERVICE == item.getItemType()) {
            type = "Service Item";
        } else if (StockType.WEIGHTED == item.getItemType()) {
            type = "Weighted Item";
        } else if (StockType.VOUCHER == item.getItemType()) {
            type = "Voucher Item";
        } else if (StockType.RECIPE == item.getItemType()) {
            type = "Recipe Item";
        }
        stockTypeChip.setText(type);

        itemNameField.setText(item.getItemName());
        itemCodeField.setText(item.getItemCode());

        alternateLookupField.setText(item.getAlternateLookup());

        // The outlet's location price takes precedence over the product's default price.
        double defaultPrice = locationPrice == null ? currentItem.getDefaultPrice() : locationPrice.getDefaultPriceValue();
        salesPriceField.setText(NumberFormatter.format(defaultPrice, priceDecimal));

        // A line without a quantity starts at 1.
        qtySelector.setCurrentValue(item.getQty() != null ? item.getQty() : 1);

        if (summary != null) {
            onHandField.setText(NumberFormatter.format(summary.getOnHandQuantity(), quantityDecimal));
        }

        // Cost priority: the location or product custom cost, replaced by a positive unitCost, and
        // in edit mode replaced again by the line's stored cost, or 0 when that is null. For
        // example, a custom cost of 5.00 with a session cost of 4.50 shows 4.50 for a new line.
        double defaultCost = locationPrice == null ? currentItem.getCustomCost() : locationPrice.getCustomCostValue();
        if(unitCost != null && unitCost > 0) {
            defaultCost = unitCost;
        }
        // Writing the cost fires the cost TextWatcher added in onCreateDialog, so the totals are
        // computed here without a separate call.
        costField.setText(NumberFormatter.format(defaultCost, priceDecimal));
        if (editMode) {
            double updatedCost = item.getCostPrice() != null ? item.getCostPrice() : 0d;
            costField.setText(NumberFormatter.format(updatedCost, priceDecimal));
        }

        double discountAmountValue = item.getDiscountAmount() != null ? item.getDiscountAmount() : 0d;
        double discountPercentageValue = item.getDiscountPercent() != null ? item.getDiscountPercent() : 0d;

        discountAmountField.setText(NumberFormatter.format(discountAmountValue, priceDecimal));
        discountPercentField.setText(NumberFormatter.format(discountPercentageValue, priceDecimal));

        // Without the cost view right, both the cost section and the sales price section are
        // hidden.
        boolean allowCostView = currentAccount.hasAccess("AllowCostView");
        if (allowCostView) {
            costView.setVisibility(View.VISIBLE);
            salesPriceView.setVisibility(View.VISIBLE);
        } else {
            costView.setVisibility(View.GONE);
            salesPriceView.setVisibility(View.GONE);
        }

        // Each section is first reset to hidden and disabled, then opened only for the types that
        // need it, so the result depends on this item alone.
        batchInfoView.setVisibility(View.GONE);
        batchNoLayout.setEnabled(false);
        batchNoField.setEnabled(false);
        batchExpiryLayout.setEnabled(false);
        batchExpiryField.setEnabled(false);
        batchExpiryButton.setVisibility(View.GONE);
        if (item.isBatchTracked()) {
            batchInfoView.setVisibility(View.VISIBLE);
            batchNoLayout.setEnabled(true);
            batchNoField.setEnabled(true);

            // The expiry text field stays disabled, so a date can only come from the picker
            // button, which keeps batchExpiryDate and the text in step.
            batchExpiryButton.setVisibility(View.VISIBLE);
            batchExpiryDate = item.getBatchExpiry();

            batchNoField.setText(item.getBatchNo());

            batchExpiryField.setText(item.getBatchExpiry() != null ? DateUtils.formatDate(item.getBatchExpiry()) : null);
        }

        serialInfoView.setVisibility(View.GONE);
        serialNoLayout.setEnabled(false);
        serialNoField.setEnabled(false);
        altSerialNoLayout.setEnabled(false);
        altSerialNoField.setEnabled(false);
        serialNoField.setText(null);
        altSerialNoField.setText(null);
        if (StockType.SERIAL == item.getItemType()) {
            serialInfoView.setVisibility(View.VISIBLE);
            serialNoLayout.setEnabled(true);
            serialNoField.setEnabled(true);
            altSerialNoLayout.setEnabled(true);
            altSerialNoField.setEnabled(true);
            serialNoField.setText(item.getSerialNo());
            altSerialNoField.setText(item.getAltSerialNo());
            // The user cannot change the quantity of a serial line.
            qtySelector.setEnabled(false);

            // For a new serial item that the user may not see the cost of, the line is added
            // immediately and the dialog closes without waiting for input.
            if (!allowCostView && !editMode && listener != null) {
                listener.onItemAdded(item);
                dismiss();
            }
        }

        qtyInfoView.setVisibility(View.VISIBLE);
        matrixInfoView.setVisibility(View.GONE);
        matrixGroupInfoView.setVisibility(View.GONE);

        // In matrix group mode, the quantity and single-variant sections give way to the group
        // view. The variants of the matrix item are gathered with zero received and expected
        // quantities.
        if (matrixGroupMode) {
            qtyInfoView.setVisibility(View.GONE);
            matrixInfoView.setVisibility(View.GONE);
            matrixGroupInfoView.setVisibility(View.VISIBLE);

            long itemId = item.getItemId();
            if (itemId > 0) {

                RealmItemSearcher itemSearcher=new RealmItemSearcher(Objects.requireNonNull(SessionManager.getInstance().getCurrentAccount()));
                itemSearcher.setListener(SessionManager.getInstance().getCurrentAccount().getContact());
                itemSearcher.setRefreshing(true);
                BaseItem item1 = itemSearcher.getItemById(itemId);
                if (item1 != null && StockType.MATRIX == item1.getItemType()) {
                    if (item1 instanceof MatrixItem) {
                        MatrixItem matrixItem = (MatrixItem) item1;

                        List<MatrixItemInfo> matrixItemsInfo = new ArrayList<>();
                        if (matrixItem.getVariants().size() > 0) {
                            for (MatrixVariantItem grid : matrixItem.getVariants()) {
                                if (grid == null) {
                                    continue;
                                }

                                MatrixItemInfo.MatrixItemInfoBuilder builder = new MatrixItemInfo.MatrixItemInfoBuilder();
                                builder.setBarcode(grid.getLine1());
                                builder.setX(grid.getCity());
                                builder.setY(grid.getZip());
                                builder.setQty(0);
                                builder.setExpectedQty(0);
                                builder.setItemId(grid.getItemId());
                                matrixItemsInfo.add(builder.build());
                            }
                        }

                    }
                }
            }
        }
        // A matrix line with a variant barcode shows that barcode and its x and y values. This
        // check is separate from the group branch above.
        if (StockType.MATRIX == item.getItemType() && !TextUtils.isEmpty(item.getMatrixBarcode())) {
            matrixInfoView.setVisibility(View.VISIBLE);
            matrixBarcodeLayout.setEnabled(true);
            matrixBarcodeField.setEnabled(true);

            matrixBarcodeField.setText(item.getMatrixBarcode());
            matrixXField.setText(item.getMatrixX());
            matrixYField.setText(item.getMatrixY());
        }

        // Recipe items hide the cost section even when the user has the cost view right.
        if (StockType.RECIPE == item.getItemType()) {
            costView.setVisibility(View.GONE);
        }
        // The expected quantity is stored in base units and shown divided by the factor. With
        // expected 24 and factor 12, the text reads 2, plus a second line with 24 because the
        // factor is above 1. A missing expected quantity shows 0.
        double uomFactor = item.getUomFactor() != null && item.getUomFactor() > 0 ? item.getUomFactor() : 1;
        double expectedToReceive = item.getExpectedQty() != null ? item.getExpectedQty() : 0;
        double uomExpectedQty = 0;
        if (item.getExpectedQty() != null) {
            expectedToReceive = item.getExpectedQty();
            uomExpectedQty = expectedToReceive / uomFactor;
        }
        String expectedQtyInfo = "";
        if (uomFactor > 1) {
            expectedQtyInfo = "Expected Qty : " + NumberFormatter.format(uomExpectedQty, quantityDecimal) + "\n(UOM) : " + NumberFormatter.format(expectedToReceive, quantityDecimal);
        } else {
            expectedQtyInfo = "Expected Qty : " + NumberFormatter.format(uomExpectedQty, quantityDecimal);
        }
        expectedQtyView.setText(expectedQtyInfo);
        itemRemarkField.setText(item.getRemark());

        // if not editable, then disable everything here
        if (!editable) {
            itemNameLayout.setEnabled(false);
            itemNameField.setEnabled(false);
            itemCodeLayout.setEnabled(false);
            itemCodeField.setEnabled(false);

            alternateLookupLayout.setEnabled(false);
            alternateLookupField.setEnabled(false);
            salesPriceLayout.setEnabled(false);
            salesPriceField.setEnabled(false);
            onHandLayout.setEnabled(false);
            onHandField.setEnabled(false);
            costLayout.setEnabled(false);
            costField.setEnabled(false);
            uomSelectionLayout.setEnabled(false);
            uomSelectionField.setEnabled(false);

            discountPercentLayout.setEnabled(false);
            discountPercentField.setEnabled(false);
            discountAmountLayout.setEnabled(false);
            discountAmountField.setEnabled(false);

            batchNoLayout.setEnabled(false);
            batchNoField.setEnabled(false);
            batchExpiryLayout.setEnabled(false);
            batchExpiryField.setEnabled(false);
            batchExpiryButton.setVisibility(View.GONE);

            serialNoLayout.setEnabled(false);
            serialNoField.setEnabled(false);
            altSerialNoLayout.setEnabled(false);
            altSerialNoField.setEnabled(false);

            matrixBarcodeLayout.setEnabled(false);
            matrixBarcodeField.setEnabled(false);
            matrixXLayout.setEnabled(false);
            matrixXField.setEnabled(false);
            matrixYLayout.setEnabled(false);
            matrixYField.setEnabled(false);

            itemRemarkLayout.setEnabled(false);
            itemRemarkField.setEnabled(false);

            // Besides turning off touch editing, the plus and minus buttons are made unclickable,
            // so the quantity cannot change at all.
            qtySelector.setTouchEditable(false);
            qtySelector.getIncrementButton().setClickable(false);
            qtySelector.getDecrementButton().setClickable(false);
        }
    }

    /**
     * Builds the form, wires its listeners, applies the order limit to the quantity, resolves the
     * item and its units, fills the fields, and chooses the buttons by the editable and edit
     * flags. The order of steps matters: listeners exist before populateFields writes values,
     * currentItem is loaded before loadUomList, and loadUomList runs before findUnitCost reads the
     * unit field.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        View view = inflater.inflate(
                R.layout.com_obtevia_xilnex_module_receiving_dialog_add_item_quantity_editor,
                null
        );
        // Every view is looked up before any listener is attached or populateFields runs, because
        // those steps write into these fields.
        stockTypeChip = view.findViewById(R.id.vStockType);
        View itemNameView = view.findViewById(R.id.vItemNameView);
        itemNameLayout = view.findViewById(R.id.vItemNameLayout);
        itemNameField = view.findViewById(R.id.vItemNameField);

        View itemCodeView = view.findViewById(R.id.vItemCodeView);
        itemCodeLayout = view.findViewById(R.id.vItemCodeLayout);
        itemCodeField = view.findViewById(R.id.vItemCodeField);

        View alternateLookupView = view.findViewById(R.id.vAlternateLookupView);
        alternateLookupLayout = view.findViewById(R.id.vAlternateLookupLayout);
        alternateLookupField = view.findViewById(R.id.vAlternateLookupField);

        salesPriceView = view.findViewById(R.id.vSalesPriceView);
        salesPriceLayout = view.findViewById(R.id.vSalesPriceLayout);
        salesPriceField = view.findViewById(R.id.vSalesPriceField);

        View onHandView = view.findViewById(R.id.vCurrentOnHandView);
        onHandLayout = view.findViewById(R.id.vCurrentOnHandLayout);
        onHandField = view.findViewById(R.id.vCurrentOnHandField);

        costView = view.findViewById(R.id.vCostView);
        costLayout = view.findViewById(R.id.vCostLayout);
        costField = view.findViewById(R.id.vCostField);

        totalCostView = view.findViewById(R.id.vTotalCostTxt);
        uomSelectionView = view.findViewById(R.id.vUomSelectionView);
        uomSelectionLayout = view.findViewById(R.id.vUomSelectionLayout);
        uomSelectionField = view.findViewById(R.id.vUomSelection);
        uomInfoView = view.findViewById(R.id.vUomInfoTxt);

        View discountView = view.findViewById(R.id.vDiscountView);

        View discountPercentView = view.findViewById(R.id.vDiscountPercentageView);
        discountPercentLayout = view.findViewById(R.id.vDiscountPercentageLayout);
        discountPercentField = view.findViewById(R.id.vDiscountPercentageField);
        View discountAmountView = view.findViewById(R.id.vDiscountAmountView);
        discountAmountLayout = view.findViewById(R.id.vDiscountAmountLayout);
        discountAmountField = view.findViewById(R.id.vDiscountAmountField);

        batchInfoView = view.findViewById(R.id.vBatchInfoView);
        View batchNoView = view.findViewById(R.id.vBatchNoView);
        batchNoLayout = view.findViewById(R.id.vBatchNoLayout);
        batchNoField = view.findViewById(R.id.vBatchNoField);
        View batchExpiryView = view.findViewById(R.id.vBatchExpiryView);
        batchExpiryLayout = view.findViewById(R.id.vBatchExpiryLayout);
        batchExpiryField = view.findViewById(R.id.vBatchExpiryField);
        batchExpiryButton = view.findViewById(R.id.vBtnBatchExpiry);

        serialInfoView = view.findViewById(R.id.vSerialInfoView);
        View serialNoView = view.findViewById(R.id.vSerialNoView);
        serialNoLayout = view.findViewById(R.id.vSerialNoLayout);
        serialNoField = view.findViewById(R.id.vSerialNoField);
        View altSerialNoView = view.findViewById(R.id.vAltSerialNoView);
        altSerialNoLayout = view.findViewById(R.id.vAltSerialNoLayout);
        altSerialNoField = view.findViewById(R.id.vAltSerialNoField);

        matrixInfoView = view.findViewById(R.id.vMatrixInfoView);
        matrixBarcodeLayout = view.findViewById(R.id.vMatrixBarcodeLayout);
        matrixBarcodeField = view.findViewById(R.id.vMatrixBarcodeField);
        View matrixXView = view.findViewById(R.id.vMatrixXView);
        matrixXLayout = view.findViewById(R.id.vMatrixXLayout);
        matrixXField = view.findViewById(R.id.vMatrixXField);
        View matrixYView = view.findViewById(R.id.vMatrixYView);
        matrixYLayout = view.findViewById(R.id.vMatrixYLayout);
        matrixYField = view.findViewById(R.id.vMatrixYField);

        View itemRemarkView = view.findViewById(R.id.vItemRemarkView);
        itemRemarkLayout = view.findViewById(R.id.vItemRemarkLayout);
        itemRemarkField = view.findViewById(R.id.vItemRemarkField);
        Drawable edittextBackground = itemRemarkField.getBackground();

        qtyInfoView = view.findViewById(R.id.vQtyInfoView);
        qtySelector = view.findViewById(R.id.vQty);
        expectedQtyView = view.findViewById(R.id.vExpectedQtyInfo);
        matrixGroupInfoView = view.findViewById(R.id.vMatrixGroupInfoView);
        View matrixFilterView = view.findViewById(R.id.vMatrixGroupFilterView);
        ImageView matrixXIcon = view.findViewById(R.id.vMatrixXIcon);
        TextView matrixXList = view.findViewById(R.id.vSelectedMatrixXList);
        ImageView matrixYIcon = view.findViewById(R.id.vMatrixYIcon);
        TextView matrixYList = view.findViewById(R.id.vSelectedMatrixYList);
        matrixFilterButton = view.findViewById(R.id.vBtnFilterMatrixXY);

        RecyclerView matrixGroupItemsRl = view.findViewById(R.id.vMatrixGroupItemsRecyclerView);

        // Both buttons share this class's onClick and its two-second debounce.
        batchExpiryButton.setOnClickListener(this);
        matrixFilterButton.setOnClickListener(this);

        // Read before findUnitCost, which matches units differently when the function is on, and
        // before the unit field is enabled or disabled below.
        allowUomFunction = currentAccount.getCustomFieldValue("allowUomFunction", false);

        // Without the modify-cost right, the cost field is disabled. populateFields does not
        // re-enable it.
        if (!currentAccount.hasAccess("AllowToModifyReceivingItemsCostInOpenAndSavedReceive")) {
            costField.setEnabled(false);
        }

        // Recomputes the unit info and the totals whenever the quantity changes. The factor here
        // falls back to the line's uomFactor, while recalculateTotals uses 1 when no package is
        // selected.
        qtySelector.setOnValueChangeListener(new QuantitySelectorView.OnValueChangeListener() {
            @Override
            public void onValueChanged(QuantitySelectorView source, double prevValue, double newValue) {
                double uomQty = qtySelector.getCurrentValue();
                double uomFactor = selectedUom != null ?
                        selectedUom.getAmount() : (receivingItem.getUomFactor() != null && receivingItem.getUomFactor() > 0 ? receivingItem.getUomFactor() : 1d);
                uomInfoView.setText("(Uom factor : " + uomFactor + " . Uom Qty : " + (uomQty * uomFactor) + ")");

                recalculateTotals();
            }
        });

        // Cost and discount percent edits recompute the totals. The discount amount field has no
        // watcher, so the value recalculateTotals writes there does not loop back.
        costField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                recalculateTotals();
            }
        });

        discountPercentField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                recalculateTotals();
            }
        });

        // In edit mode with the order limit on, the stored maximum caps the quantity. The
        // tolerance block below may raise that cap.
        if (editMode && !allowWithoutOrderLimit) {
            if (maxQty != null && maxQty > 0) {
                qtySelector.setMaxValue(maxQty);
            }
        }
        if (editMode && !allowWithoutOrderLimit) {
            if (maxQty != null && maxQty > 0) {
                if (poTolerancePercent != null && poTolerancePercent > 0) {
                    // Tolerance widens the cap to the maximum times (percent + 100), shifted two
                    // decimal places. With maximum 10 and 15 percent that gives 11.5, which mode 1
                    // rounds to 12, mode 2 to 11, and any other mode keeps as 11.5.
                    double maxReceiveAmt = BigDecimal.valueOf(maxQty).multiply(BigDecimal.valueOf(poTolerancePercent + 100)).movePointLeft(2).doubleValue();
                    if (poRoundingMode != null && 1 == poRoundingMode) {
                        maxReceiveAmt = new BigDecimal(maxReceiveAmt).setScale(0, RoundingMode.UP).doubleValue();
                    } else if (poRoundingMode != null && 2 == poRoundingMode) {
                        maxReceiveAmt = new BigDecimal(maxReceiveAmt).setScale(0, RoundingMode.DOWN).doubleValue();
                    }
                    qtySelector.setMaxValue(maxReceiveAmt);
                }
            }
        }

        // selectedUom is still null at this point, so the initial info shows the line's own
        // positive factor or 1.
        double uomQty = qtySelector.getCurrentValue();
        double uomFactor = selectedUom != null ?
                selectedUom.getAmount() : (receivingItem.getUomFactor() != null && receivingItem.getUomFactor() > 0 ? receivingItem.getUomFactor() : 1d);
        uomInfoView.setText("(Uom factor : " + uomFactor + " . Uom Qty : " + (uomQty * uomFactor) + ")");

        uomSelectionView.setVisibility(View.VISIBLE);
        uomSelectionField.setOnClickListener(this);
        uomSelectionField.setOnItemClickListener(this);
        // The end icon and a click on the field both load the units on first use and afterwards
        // just open the dropdown. loadUomList below normally fills the list before either is
        // pressed.
        uomSelectionLayout.setEndIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (uomList == null) {
                    uomList = new ArrayList<>();
                    loadUomList();
                } else {
                    uomSelectionField.showDropDown();
                }
            }
        });

        // For a POSTPACK item with the unit function on, the line switches to the product
        // referenced by its first package. The package label becomes both the saved unit and the
        // selected unit, and the line is rebuilt from that product with the old quantity and a
        // factor of 1.
        if(allowUomFunction && StockType.POSTPACK == receivingItem.getItemType())
        {
            long itemId = receivingItem.getItemId();
            PackageItem uom = uomService.findFirstByPackageId(itemId);
            if(uom != null){
                savedUomName=uom.getLabel();
                selectedUom=uom;

                long packageId = uom.getPackageId();
                ProductPrice  item = itemService.findById(packageId);
                // getQty is unboxed here, so a POSTPACK line needs a non-null quantity to reach
                // this point.
                double oldQty=receivingItem.getQty();
                StockType type = StockType.UNKNOWN;
                if (item != null) {
                    // The product's type is read from a text field compared ignoring case. An
                    // unmatched text leaves the type UNKNOWN, which populateFields shows as an
                    // empty chip.
                    if ("Normal".equalsIgnoreCase(item.getEmail())) {
                        type = StockType.NORMAL;
                    } else if ("Matrix".equalsIgnoreCase(item.getEmail())) {
                        type = StockType.MATRIX;
                    } else if ("Bundle".equalsIgnoreCase(item.getEmail())) {
                        type = StockType.BUNDLE;
                    } else if ("Postpack".equalsIgnoreCase(item.getEmail())) {
                        type = StockType.POSTPACK;
                    } else if ("Prepack".equalsIgnoreCase(item.getEmail())) {
                        type = StockType.PREPACK;
                    } else if ("Service".equalsIgnoreCase(item.getEmail())) {
                        type = StockType.SERVICE;
                    } else if ("Serial".equalsIgnoreCase(item.getEmail())) {
                        type = StockType.SERIAL;
                    } else if ("Weighted".equalsIgnoreCase(item.getEmail())) {
                        type = StockType.WEIGHTED;
                    } else if ("Voucher".equalsIgnoreCase(item.getEmail())) {
                        type = StockType.VOUCHER;
                    } else if ("Recipe".equalsIgnoreCase(item.getEmail())) {
                        type = StockType.RECIPE;
                    }

                    // Cost, discounts, batch, serial, matrix and unit fields are cleared, so
                    // findUnitCost and populateFields start from the product's own defaults.
                    ReceivingItem.ReceivingItemBuilder builder = new ReceivingItem.ReceivingItemBuilder();
                    builder.setAlternateLookup(item.getGroupName());
                    builder.setAltSerialNo(null);
                    builder.setHasBatch(item.isApproved());
                    builder.setBatchExpiry(null);
                    builder.setBatchNo(null);
                    builder.setBatchKey(null);
                    builder.setCostPrice(null);
                    builder.setDiscountAmount(null);
                    builder.setDiscountPercent(null);
                    builder.setItemCode(item.getExternalId());
                    builder.setItemId(item.getRecordId());
                    builder.setItemName(item.getName());
                    builder.setRemark(null);
                    builder.setSubCode(item.getProductCode());
                    builder.setMatrixBarcode(null);
                    builder.setMatrixX(null);
                    builder.setMatrixY(null);
                    builder.setUomId(null);
                    builder.setQty(oldQty);
                    builder.setExpectedQty(null);
                    builder.setUomQty(null);
                    builder.setItemRef(null);
                    builder.setItem(null);
                    builder.setSerialNo(null);
                    builder.setItemType(type);
                    builder.setUomName(null);
                    builder.setUomFactor(1.0);
                    receivingItem=builder.build();
                }
            }
        }



        // Loaded after any POSTPACK rebuild so it describes the line actually being edited, and
        // before loadUomList because the dropdown's default name comes from it.
        currentItem = itemService.findById(this.receivingItem.getItemId());
        loadUomList();

        // Units can only be changed when the function is on and the dialog is editable.
        // refreshUomDropdown also locks the field in edit mode.
        if (!allowUomFunction || !editable) {
            uomSelectionField.setEnabled(false);
        }

        // A new editable line looks up a prior session cost. Edit mode and read-only dialogs pass
        // the line's stored cost instead.
        populateFields(receivingItem, editable && !editMode ? findUnitCost(receivingItem, serialNo) : receivingItem.getCostPrice());

        int positiveResId = StringResources.com_obtevia_xilnex_module_receiving_addToList;
        if (editMode) {
            positiveResId = StringResources.com_obtevia_xilnex_module_receiving_update;
        }

        AlertDialog dialog = null;
        // Editable dialogs get an action button plus Cancel, and in edit mode also a Clear All
        // button that hands the selected matrix ids to onClearAll. A read-only dialog gets only a
        // dismiss button.
        if(editable){
            if(editMode) {
                AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
                builder.setTitle(null);
                builder.setView(view);
                builder.setCancelable(false);
                // Passing null here and wiring the button in the OnShowListener stops AlertDialog
                // from closing on every press, so a failed check can return and keep the form
                // open.
                builder.setPositiveButton(positiveResId, null);
                builder.setNegativeButton(StringResources.general_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onCancel();
                        }
                    }
                });
                builder.setNeutralButton(StringResources.general_clearAll, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (listener != null) {
                            listener.onClearAll(selectedMatrixIds);
                        }
                    }
                });

                dialog = builder.create();
            }else {
                AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
                builder.setTitle(null);
                builder.setView(view);
                builder.setCancelable(false);
                builder.setPositiveButton(positiveResId, null);
                builder.setNegativeButton(StringResources.general_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onCancel();
                        }
                    }
                });

                dialog = builder.create();
            }
            AlertDialog created = dialog;
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialogInterface) {
                    // getButton returns the button only once the dialog is shown, which is why the
                    // handler is attached in onShow.
                    Button button = created.getButton(DialogInterface.BUTTON_POSITIVE);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            serialNoField.setError(null);
                            altSerialNoField.setError(null);

                            // Serial checks run in this order: a serial is required; it must not
                            // exist in the variant repository; it must not appear in the session
                            // unless it is the line's own serial; and an alternate serial is
                            // required whose pair with the serial is not already stored. Each
                            // failure sets an error on its field and keeps the dialog open.
                            if (StockType.SERIAL == receivingItem.getItemType()) {
                                if (TextUtils.isEmpty(serialNoField.getText().toString())) {
                                    serialNoField.setError("Please key in serial no");
                                    return;
                                }

                                String serialNo = serialNoField.getText().toString();
                                if (serialService.findByUniqueId(serialNo) != null) {
                                    serialNoField.setError(String.format("Serial no %s already exist", serialNo));
                                    return;
                                }

                                // A line keeping its current serial skips the session check, so it
                                // is not reported against its own entry.
                                if (!serialNo.equalsIgnoreCase(receivingItem.getSerialNo()) && isSerialDuplicate(serialNo)) {
                                    serialNoField.setError(String.format("Serial Item '%s (%s)' with serial no %s already exist in current list", receivingItem.getItemName(), receivingItem.getItemCode(), serialNo));
                                    return;
                                }

                                if (TextUtils.isEmpty(altSerialNoField.getText().toString())) {
                                    altSerialNoField.setError("Please key in alternate serial no");
                                    return;
                                }
                                String altSerialNo = altSerialNoField.getText().toString();
                                if (alternateLookupService.findByUniqueIds(altSerialNo, serialNo) != null) {
                                    altSerialNoField.setError(String.format("Serial no %s with alternate serial no %s already exist", serialNo, altSerialNo));
                                    return;
                                }
                            }

                            // Without a listener, nothing further is built or validated and the
                            // dialog just closes.
                            if (listener != null) {
                                Double costPrice = null;
                                // Cost becomes null when blank or unparseable, while both
                                // discounts fall back to 0. NumberFormatException is swallowed, so
                                // text such as 1,5 leaves the default value.
                                if (costField.getText() != null && !TextUtils.isEmpty(costField.getText().toString().trim())) {
                                    try {
                                        costPrice = Double.parseDouble(costField.getText().toString());
                                    } catch (NumberFormatException ignored) {
                                    }
                                }
                                Double discountPercent = 0d;
                                if (discountPercentField.getText() != null && !TextUtils.isEmpty(discountPercentField.getText().toString().trim())) {
                                    try {
                                        discountPercent = Double.parseDouble(discountPercentField.getText().toString());
                                    } catch (NumberFormatException ignored) {
                                    }
                                }
                                Double discountAmount = 0d;
                                if (discountAmountField.getText() != null && !TextUtils.isEmpty(discountAmountField.getText().toString().trim())) {
                                    try {
                                        discountAmount = Double.parseDouble(discountAmountField.getText().toString());
                                    } catch (NumberFormatException ignored) {
                                    }
                                }
                                String remark = null;
                                if (itemRemarkField.getText() != null) {
                                    remark = itemRemarkField.getText().toString();
                                }

                                // The unit is the last package whose label equals the field text,
                                // ignoring case. The default entry is not in uomList, so choosing
                                // it yields null and the line keeps its own unit name.
                                PackageItem uom = null;
                                if (!TextUtils.isEmpty(uomSelectionField.getText())) {
                                    for (PackageItem item : uomList) {
                                        if (uomSelectionField.getText().toString().equalsIgnoreCase(item.getLabel())) {
                                            uom = item;
                                        }
                                    }
                                }

                                currentItem.getComment();

                                // importedItem is the same object as receivingItem, so the setters
                                // below change the dialog's own item. If the order check later
                                // fails, a second press sees the values the first press wrote.
                                ReceivingItem importedItem = receivingItem;

                                // A batch line needs a batch number and then an expiry date. Each
                                // missing value shows a message and keeps the dialog open.
                                if (importedItem.isBatchTracked()) {

                                    String itemCode = importedItem.getItemCode();
                                    String itemId = String.valueOf(importedItem.getItemId());
                                    String batchNo = !TextUtils.isEmpty(batchNoField.getText().toString()) ? batchNoField.getText().toString() : null;
                                    if (TextUtils.isEmpty(batchNo)) {
                                        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(requireContext());
                                        String message = getString(StringResources.com_obtevia_xilnex_module_receiving_warning_withoutBatchNo, itemId);
                                        dialogBuilder.setMessage(message);
                                        dialogBuilder.setPositiveButton(StringResources.general_dismiss, null);
                                        dialogBuilder.show();
                                        return;
                                    } else {
                                        if (batchExpiryDate == null) {
                                            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(requireContext());
                                            String message = getString(StringResources.com_obtevia_xilnex_module_receiving_warning_withoutBatchExpiryDate, itemCode, batchNo);
                                            dialogBuilder.setMessage(message);
                                            dialogBuilder.setPositiveButton(StringResources.general_dismiss, null);
                                            dialogBuilder.show();
                                            return;
                                        } else {
                                            // Looks up existing batches of this item with this
                                            // number at the current outlet. Any of them with a
                                            // different expiry day blocks the line, and batches
                                            // without an expiry are skipped. Both sides are cut to
                                            // the start of the day, so expiries on the same day
                                            // compare equal whatever their time.
                                            List<StockBatch> batchItems = batchLookupService.findBatches(
                                                    importedItem.getItemId(),
                                                    batchNo,
                                                    null,
                                                    currentAccount.getContact().getId(),
                                                    null,
                                                    null,
                                                    null,
                                                    true
                                            );
                                            if (batchItems.size() > 0) {
                                                Date expiryDate = DateUtils.startOfDay(batchExpiryDate);
                                                for (StockBatch batchItem : batchItems) {
                                                    if (batchItem.getExpiryDate() == null) {
                                                        continue;
                                                    }

                                                    Date existingExpiryDate = DateUtils.startOfDay(batchItem.getExpiryDate());

                                                    // check expiry date
                                                    if (expiryDate.compareTo(existingExpiryDate) != 0) {
                                                        String fillingExpiryDate = DateUtils.formatDate(batchExpiryDate);
                                                        String existingExpiryDateText = DateUtils.formatDate(batchItem.getExpiryDate());
                                                        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(requireContext());
                                                        String message = getString(StringResources.com_obtevia_xilnex_module_receiving_warning_batchExpiryDateNotSameWithExpected, fillingExpiryDate, itemCode, batchNo, existingExpiryDateText);
                                                        dialogBuilder.setMessage(message);
                                                        dialogBuilder.setPositiveButton(StringResources.general_dismiss, null);
                                                        dialogBuilder.show();
                                                        return;
                                                    }
                                                }
                                            }
                                            importedItem.setBatchNo(batchNo);
                                            importedItem.setBatchExpiry(batchExpiryDate);
                                            // The batch key is set to the current outlet's contact
                                            // id.
                                            importedItem.setBatchKey(currentAccount.getContact().getId());
                                        }
                                    }
                                }

                                // Form values are written back only after the serial and batch
                                // checks have passed.
                                importedItem.setQty(qtySelector.getCurrentValue());
                                importedItem.setCostPrice(costPrice);
                                importedItem.setUomId(uom != null ? uom.getLocalId() : null);
                                importedItem.setUomName(uom != null ? uom.getLabel() : receivingItem.getUomName());
                                // Factor priority: the chosen package's positive amount, else the
                                // line's positive factor, else 1.
                                importedItem.setUomFactor(uom != null && uom.getAmount() > 0 ? uom.getAmount() :
                                        (receivingItem != null && receivingItem.getUomFactor() != null && receivingItem.getUomFactor() > 0 ? receivingItem.getUomFactor() : 1));
                                importedItem.setDiscountPercent(discountPercent);
                                importedItem.setDiscountAmount(discountAmount);
                                importedItem.setRemark(remark);
                                importedItem.setSerialNo(!TextUtils.isEmpty(serialNoField.getText().toString()) ? serialNoField.getText().toString() : null);
                                importedItem.setAltSerialNo(!TextUtils.isEmpty(altSerialNoField.getText().toString()) ? altSerialNoField.getText().toString() : null);

                                // update back
                                if (editMode) {
                                    listener.onItemUpdated(importedItem, selectedMatrixIds);
                                } else {
                                    // The validator checks a new line against the order only when
                                    // the limit applies and a positive tolerance is set. A failure
                                    // shows its message and keeps the dialog open.
                                    if (!allowWithoutOrderLimit && poTolerancePercent != null && poTolerancePercent > 0) {
                                        Result result = validator.validateReceiveLine(
                                            currentAccount,
                                            serialNo,
                                            importedItem.getItemType(),
                                            importedItem.getItemCode(),
                                            importedItem.getBatchNo(),
                                            importedItem.getUomName(),
                                            importedItem.getMatrixBarcode(),
                                            importedItem.getSerialNo(),
                                            importedItem.getQty(),
                                            importedItem.getUomFactor(),
                                            false
                                        );

                                        if (!result.isSuccess()) {
                                            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(requireContext());
                                            dialogBuilder.setMessage(result.getMessage());
                                            dialogBuilder.setPositiveButton(StringResources.general_dismiss, null);
                                            dialogBuilder.show();
                                            return;
                                        }
                                    }

                                    listener.onItemAdded(importedItem);
                                    DialogHelper2.hideKeyboard(requireActivity());
                                }
                            }

                            // Reached after a successful add or update, or straight away when
                            // there is no listener.
                            dismiss();
                        }
                    });
                }
            });
        }
        else{
            // A read-only dialog shows only a dismiss button, which closes it without any
            // callback.
            AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
            builder.setTitle(null);
            builder.setView(view);
            builder.setCancelable(false);
            builder.setPositiveButton(StringResources.general_dismiss, null);
            dialog = builder.create();
        }

        DialogHelper2.hideKeyboard(requireActivity());
        return dialog;
    }

    /**
     * Derives the total cost and the discount amount from the cost, discount percent, selected
     * unit factor and quantity, rounding inputs to the account's decimal places with HALF_UP. With
     * 2 price decimals and 0 quantity decimals, cost 10, 10 percent, factor 12 and quantity 3 give
     * a net price of 9.00, a total of 324.00 and a discount amount of 36.00. A quantity of 2.5
     * would be rounded to 3 first.
     */
    private void recalculateTotals() {
        Account account = Objects.requireNonNull(SessionManager.getInstance().getCurrentAccount());
        Integer quantityDecimal = account.getCustomFieldValue("receivingQuantityDecimalPoint", 0);
        Integer priceDecimal = Objects.requireNonNull(SessionManager.getInstance().getCurrentAccount()).getCustomFieldValue("receivingPriceDecimalPoint", 0);

        // Blank or unparseable text counts as 0, so a half-typed value never throws while the user
        // is typing.
        double costPrice = 0.0;
        if (!TextUtils.isEmpty(costField.getText())) {
            try {
                costPrice = Double.parseDouble(costField.getText().toString());
            } catch (NumberFormatException ignored) {
            }
        }

        double discountPercent = 0;
        if (!TextUtils.isEmpty(discountPercentField.getText())) {
            try {
                discountPercent = Double.parseDouble(discountPercentField.getText().toString());
            } catch (NumberFormatException ignored) {
            }
        }

        BigDecimal costPriceDecimal = new BigDecimal(costPrice).setScale(priceDecimal, RoundingMode.HALF_UP);
        BigDecimal discountDecimal = new BigDecimal(0).setScale(priceDecimal, RoundingMode.HALF_UP);
        if (discountPercent > 0) {
            // The discount is not rounded here. Rounding happens after it is subtracted, which
            // keeps 10 percent of 10.00 at a net 9.00.
            discountDecimal = costPriceDecimal.multiply(new BigDecimal(discountPercent / 100));
        }

        // Only a selected package changes the factor. The line's own uomFactor, shown in the info
        // text, is not used for the total.
        double uomFactor = 1;
        if (selectedUom != null) {
            uomFactor = selectedUom.getAmount();
        }
        // The factor is rounded to the quantity decimals, so with 0 quantity decimals a factor of
        // 1.5 becomes 2.
        BigDecimal uomFactorDecimal = new BigDecimal(uomFactor).setScale(quantityDecimal, RoundingMode.HALF_UP);

        BigDecimal realPriceDecimal = costPriceDecimal.subtract(discountDecimal).setScale(priceDecimal, RoundingMode.HALF_UP);

        double qty = qtySelector.getCurrentValue();
        BigDecimal qtyDecimal = new BigDecimal(qty).setScale(quantityDecimal, RoundingMode.HALF_UP);
        double totalCost = realPriceDecimal.multiply(uomFactorDecimal).multiply(qtyDecimal).setScale(priceDecimal, RoundingMode.HALF_UP).doubleValue();
        String totalCostText = NumberFormatter.format(totalCost);
        totalCostView.setText(getString(StringResources.com_obtevia_xilnex_module_receiving_editor_totalCost, totalCostText));

        BigDecimal defaultDecimal = new BigDecimal(0d).setScale(priceDecimal, RoundingMode.HALF_UP);
        // The discount amount field is overwritten with the per-unit discount times factor and
        // quantity, or 0 when no percent is given. After populateFields sets the discount percent,
        // the shown amount is this derived value, not the stored one.
        double discountAmount = discountPercent > 0 ? discountDecimal.multiply(uomFactorDecimal).multiply(qtyDecimal).doubleValue() : defaultDecimal.doubleValue();
        discountAmountField.setText(NumberFormatter.format(discountAmount, priceDecimal));
    }

    /**
     * Time of the last accepted click, taken from the elapsed-realtime clock so that changes to
     * the wall clock do not affect the debounce.
     */
    private long lastClickTime = 0;

    /**
     * The debounce is shared by every view using this handler, so tapping the expiry button right
     * after the unit field is also ignored.
     */
    @Override
    public void onClick(View view) {
        //catching double click in 2 secs gap
        if(SystemClock.elapsedRealtime() - lastClickTime < 2000){
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        if (R.id.vUomSelection == view.getId()) {
            if (uomList == null) {
                uomList = new ArrayList<>();
                loadUomList();
            } else {
                uomSelectionField.showDropDown();
            }
        } else if (R.id.vBtnBatchExpiry == view.getId()) {
            if (editable) {
                // The picker opens on the current expiry, or on today when none is set.
                Calendar calendar = Calendar.getInstance();
                if (batchExpiryDate != null) {
                    calendar.setTime(batchExpiryDate);
                }

                MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();
                builder.setSelection(DateUtils.DateConverter.toMillis(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)));
                MaterialDatePicker<Long> pickerDialog = builder.build();
                pickerDialog.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener<Long>() {
                    @Override
                    public void onPositiveButtonClick(Long selection) {
                        Date selectedDate = DateUtils.DateConverter.toDate(selection);

                        Date selectedDateWithoutTime = DateUtils.startOfDay(selectedDate);
                        Date todayDateWithoutTime = DateUtils.startOfDay(new Date());
                        // Picking today keeps the current time of day. Other days keep the time
                        // the converter returns.
                        if (selectedDateWithoutTime.compareTo(todayDateWithoutTime) == 0) {
                            selectedDate = Calendar.getInstance().getTime();
                        }

                        batchExpiryField.setText(DateUtils.formatDate(selectedDate));

                        batchExpiryDate = selectedDate;
                    }
                });
                pickerDialog.show(getParentFragmentManager(), pickerDialog.toString());
            }
        } else if (R.id.vBtnFilterMatrixXY == view.getId()) {
        }
    }

    /**
     * Picking the default entry (id 0) clears selectedUom and uses factor 1. Any other entry
     * reloads its package by local id. Both paths refresh the info text and the totals.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
        UomOption option = (UomOption) adapterView.getItemAtPosition(index);
        if (option != null && option.getItemId() != 0) {
            selectedUom = uomService.findById(option.getItemId());
            double uomQty = qtySelector.getCurrentValue();
            double uomFactor = selectedUom.getAmount();
            uomInfoView.setText("(Uom factor : " + uomFactor + " . Uom Qty : " + (uomQty * uomFactor) + ")");
        } else {
            selectedUom = null;
            double uomQty = qtySelector.getCurrentValue();
            double uomFactor = 1;
            uomInfoView.setText("(Uom factor : " + uomFactor + " . Uom Qty : " + (uomQty * uomFactor) + ")");
        }
        recalculateTotals();
    }

    /**
     * Modes taken from the arguments: matrixGroupMode switches populateFields to the group view,
     * editMode turns the dialog into an update of an existing line, and editable set to false
     * makes everything read-only. These defaults apply when the dialog has no arguments.
     */
    private boolean matrixGroupMode = false;
    private boolean editMode = false;
    private boolean editable = true;
}
