/*
 * Shows a list of Batch records passed in as parcelable arguments. Tapping one opens it in
 * BatchItemEditorDialog to edit its items, and after a yes/no confirmation the list goes to an
 * OnBatchConfirmedListener. newInstance stores the list in the arguments. onCreateDialog reads it
 * into items and selectedItems and builds the adapter and the AlertDialog. onAttachFragment wires
 * each child editor so its saved items are copied back to batches with a matching remark. The
 * listener comes from the host context in onAttach or from setListener, and is cleared in
 * onDetach. Batch and BatchItem are the Parcelable models, each with its own fluent builder.
 */
package app.receiving.receivednote.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obtevia.xilnex.minventory.R;
import app.receiving.adapter.ItemListAdapter;
import app.common.DialogHelper2;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ReceivingBatchDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Saved in onAttach and used for the layout manager and the item divider in onCreateDialog.
     */
    private Context context;
    private ItemListAdapter adapter;
    private RecyclerView itemsRecyclerView;

    private List<Batch> items = new ArrayList<>();
    /**
     * Once the arguments are read, selectedItems points to the same list object as items, so a
     * change through either is seen by both and by the adapter.
     */
    private List<Batch> selectedItems = new ArrayList<>();

    /**
     * Gets onConfirm with selectedItems when the user answers yes; it may stay null, in which case
     * confirming only dismisses.
     */
    private OnBatchConfirmedListener listener;
    /**
     * Holds the elapsedRealtime of the last click that onClick accepted; the initial zero lets the
     * first click through.
     */
    private long lastClickTime = 0;

    /**
     * The list is stored under the key "ars.mn.io"; onCreateDialog reads it back with the same key, so both
     * must change together.
     */
    public static ReceivingBatchDialog newInstance(ArrayList<Batch> data) {
        final ReceivingBatchDialog frag = new ReceivingBatchDialog();

        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("ars.mn.io", data);

        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // A host activity that implements the interface becomes the listener automatically;
        // otherwise setListener must supply one.
        if (context instanceof OnBatchConfirmedListener) {
            listener = (OnBatchConfirmedListener) context;
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);

        // Runs for every child fragment attached to this dialog, including each
        // BatchItemEditorDialog shown from an item tap, so every editor gets a save listener.
        if (fragment instanceof BatchItemEditorDialog) {
            ((BatchItemEditorDialog) fragment).setOnSaveListener(new BatchItemEditorDialog.OnSaveListener() {
                @Override
                public void onSave(Batch data) {
                    for (int i = 0; i < selectedItems.size(); i++) {
                        Batch b = selectedItems.get(i);
                        // Batches are matched by remark, ignoring case. A batch with a null remark
                        // never matches, a saved batch with a null remark matches nothing, and
                        // every matching batch receives the same items list instance.
                        if (b.getRemark() != null && b.getRemark().equalsIgnoreCase(data.getRemark())) {
                            List<BatchItem> items = data.getItems();
                            selectedItems.get(i).setItems(items);
                        }
                    }

                    // The adapter is given the whole selectedItems list again so the edited rows
                    // are redrawn.
                    adapter.updateItems(selectedItems);
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the listener here also drops one given through setListener, so it has to be set
        // again after a re-attach.
        listener = null;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        //outlets
        View view = requireActivity().getLayoutInflater().inflate(R.layout.com_obtevia_xilnex_module_receiving_dialog_batch_item_list, null);

        itemsRecyclerView = view.findViewById(R.id.vItemsRecyclerView);

        //get data
        if( getArguments() != null ) {
            List<Batch> data = new ArrayList<>();
            data = getArguments().getParcelableArrayList("ars.mn.io");
            // getParcelableArrayList returns null when the key is missing. Then items stays empty
            // and selectedItems keeps its own separate empty list.
            if( data != null ) {
                this.items.addAll(data);
                this.selectedItems = items;
            }
        }

        //setup popup
        adapter = new ItemListAdapter(this.selectedItems);
        adapter.setOnItemClickListener(new ItemListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Batch data) {
                // The editor is shown through the child fragment manager so that onAttachFragment
                // sees it and attaches the save listener.
                BatchItemEditorDialog.newInstance(data).show(getChildFragmentManager(), null);
            }
        });

        //setup recycler view
        itemsRecyclerView.setAdapter(adapter);
        itemsRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        itemsRecyclerView.addItemDecoration(new DividerItemDecoration(this.context, DividerItemDecoration.VERTICAL));
        itemsRecyclerView.setHasFixedSize(true);

        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setTitle(null);
        builder.setView(view);
        // Neither the back key nor an outside touch closes the dialog; it ends only through its
        // buttons.
        builder.setCancelable(false);
        // The positive button gets a null handler here and its real handler in onShow. Replacing
        // the button's own click listener stops the automatic dismiss, so the dialog stays open
        // until the user says yes.
        builder.setPositiveButton(getString(R.string.general_apply), null);
        builder.setNegativeButton(getString(R.string.general_cancel), null);

        final AlertDialog dialog = builder.create();

        DisplayMetrics displaymetrics = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int height = displaymetrics.heightPixels;
        int percentage = 90;
        // The dialog takes 90% of the screen height in pixels; for example, 2000 px becomes 2000 *
        // 90 / 100 = 1800 px.
        height = height * percentage / 100;

        //window manager setting
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, height);
        dialog.setCanceledOnTouchOutside(false);

        //click listener
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                Button button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A second dialog asks for confirmation, and only its yes branch delivers
                        // the list and closes this dialog.
                        AlertDialog.Builder builder2 = new AlertDialog.Builder(requireContext());
                        builder2.setMessage(R.string.com_obtevia_xilnex_module_receiving_warning_areYouSureWantToComplete);
                        builder2.setPositiveButton(R.string.com_obtevia_xilnex_module_receiving_yes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (listener != null) {
                                    // The confirmed list is selectedItems itself, including any
                                    // items replaced by editor saves.
                                    listener.onConfirm(selectedItems);
                                }
                                DialogHelper2.hideKeyboard(requireActivity());

                                dismiss();
                            }
                        });
                        builder2.setNegativeButton(R.string.com_obtevia_xilnex_module_receiving_no, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Answering no only hides the keyboard, and this dialog stays open
                                // for more edits.
                                DialogHelper2.hideKeyboard(requireActivity());
                            }
                        });
                        builder2.setCancelable(true);
                        builder2.show();
                    }
                });
            }
        });

        DialogHelper2.hideKeyboard(requireActivity());
        return dialog;
    }

    /**
     * Accepts at most one click per two seconds and hides the keyboard for the accepted ones.
     */
    @Override
    public void onClick(View view) {
        // ignore repeated clicks within two seconds
        if (SystemClock.elapsedRealtime() - lastClickTime < 2000) {
            return;
        }
        // Only accepted clicks move the timestamp. With an accepted click at 10000 ms, a click at
        // 11500 ms is dropped and one at 12100 ms passes.
        lastClickTime = SystemClock.elapsedRealtime();

        DialogHelper2.hideKeyboard(requireActivity());
    }

    public void setListener(OnBatchConfirmedListener listener) {
        this.listener = listener;
    }

    //interface
    public interface OnBatchConfirmedListener {
        /**
         * Receives the dialog's working list, the same object the adapter shows, not a copy.
         */
        public void onConfirm(List<ReceivingBatchDialog.Batch> data);
    }

    //data model
    public static class Batch implements Parcelable {
        private List<BatchItem> items;
        private String reference;
        private long createdTime;
        private String supplier;
        private double shipping;
        /**
         * Kept as a boxed Double so that a missing discount stays null, unlike shipping and rate,
         * which default to 0.
         */
        private Double discount;
        private String remark;
        private double rate;

        public Batch(String reference, long createdTime, String supplier, double shipping, Double discount, String remark, double rate, List<BatchItem> items) {
            this.reference = reference;
            this.createdTime = createdTime;
            this.supplier = supplier;
            this.shipping = shipping;
            this.discount = discount;
            this.remark = remark;
            this.rate = rate;

            // A null items argument becomes an empty list, so getItems and getTotal can iterate
            // without a null check.
            this.items = items == null ? new ArrayList<BatchItem>() : items;
        }

        public List<BatchItem> getItems() {
            // Also guards against a null list, returning a fresh empty list that is then stored on
            // the batch.
            if (items == null)
                items = new ArrayList<>();
            return items;
        }

        public String getReference() {
            return reference;
        }

        public long getCreatedTime() {
            return createdTime;
        }

        public String getSupplier() {
            return supplier;
        }

        public double getShipping() {
            return shipping;
        }

        /**
         * Sums unitPrice * quantity over the items, skipping totals of zero or below. For example,
         * items of 2 x 5.0 and 1 x -3.0 give 10.0. Shipping, discount and rate are not included.
         */
        public double getTotal() {
            double total = 0;
            for (BatchItem item : getItems()) {
                if (item.getTotalPrice() > 0 ) {
                    total += item.getTotalPrice();
                }
            }
            return total;
        }

        public Double getDiscount() {
            return discount;
        }

        public String getRemark() {
            return remark;
        }

        public double getRate() {
            return rate;
        }

        public void setItems(List<BatchItem> items) {
            // Null is replaced by an empty list, matching the constructor. A non-null list is
            // stored as is, so batches given the same list share it.
            this.items = items == null ? new ArrayList<BatchItem>() : items;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order here must match the read order in Batch(Parcel). The items are
            // written with writeList, so each BatchItem is flattened through its own
            // writeToParcel.
            dest.writeList(this.items);
            dest.writeString(this.reference);
            dest.writeLong(this.createdTime);
            dest.writeString(this.supplier);
            dest.writeDouble(this.shipping);
            // writeValue keeps the boxed discount, so a null discount is written as null.
            dest.writeValue(this.discount);
            dest.writeString(this.remark);
            dest.writeDouble(this.rate);
        }

        /**
         * Reads in the same order writeToParcel writes; a null discount comes back as null.
         */
        protected Batch(Parcel in) {
            // readList appends into an existing list, so the list has to be created first. The
            // BatchItem class loader lets the items be rebuilt from the parcel.
            this.items = new ArrayList<>();
            in.readList(this.items, BatchItem.class.getClassLoader());
            this.reference = in.readString();
            this.createdTime = in.readLong();
            this.supplier = in.readString();
            this.shipping = in.readDouble();
            this.discount = (Double) in.readValue(Double.class.getClassLoader());
            this.remark = in.readString();
            this.rate = in.readDouble();
        }

        /**
         * Android uses CREATOR to rebuild Batch objects, including the list that newInstance puts
         * into the arguments.
         */
        public static final Parcelable.Creator<Batch> CREATOR = new Parcelable.Creator<Batch>() {
            @Override
            public Batch createFromParcel(Parcel source) {
                return new Batch(source);
            }

            @Override
            public Batch[] newArray(int size) {
                return new Batch[size];
            }
        };

        /**
         * Unset fields keep the Java defaults: null, 0 or 0.0. items stays null unless withItems
         * is called, and the Batch constructor then puts an empty list in its place.
         */
        public static class BatchBuilder {
            private List<ReceivingBatchDialog.BatchItem> items;
            private String reference;
            private long createdTime;
            private String supplier;
            private double shipping;
            private Double discount;
            private String remark;
            private double rate;

            public BatchBuilder withItems(List<BatchItem> data) {
                // The same null-to-empty rule as setItems, applied before build.
                this.items = data == null ? new ArrayList<BatchItem>() : data;
                return this;
            }

            public BatchBuilder withReference(String reference) {
                this.reference = reference;
                return this;
            }

            public BatchBuilder withCreatedTime(long time) {
                this.createdTime = time;
                return this;
            }

            public BatchBuilder withSupplier(String supplier) {
                this.supplier = supplier;
                return this;
            }

            public BatchBuilder withShipping(double shipping) {
                this.shipping = shipping;
                return this;
            }

            public BatchBuilder withDiscount(Double discount) {
                this.discount = discount;
                return this;
            }

            public BatchBuilder withRemark(String remark) {
                this.remark = remark;
                return this;
            }

            public BatchBuilder withRate(double rate) {
                this.rate = rate;
                return this;
            }

            public ReceivingBatchDialog.Batch build() {
                return new ReceivingBatchDialog.Batch(reference, createdTime, supplier, shipping, discount, remark, rate, items);
            }
        }

    }

    /**
     * Parcelable line item of a Batch. getTotalPrice feeds Batch.getTotal, and the write and read
     * order must stay in step.
     */
    public static class BatchItem implements Parcelable {

        private Date date;
        private String code;
        private String name;
        private String description;
        private long id;
        private String note;
        private double unitPrice;
        /**
         * Boxed like Batch.discount, so an item can have no discount at all rather than 0.
         */
        private Double discount;
        private double quantity;

        public BatchItem(Date date, String code, String name, String description, long id, String note, double unitPrice, Double discount, double quantity) {
            this.date = date;
            this.code = code;
            this.name = name;
            this.description = description;
            this.id = id;
            this.note = note;
            this.unitPrice = unitPrice;
            this.discount = discount;
            this.quantity = quantity;
        }

        public Date getDate() {
            return date;
        }

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }

        public double getUnitPrice() {
            return unitPrice;
        }

        /**
         * This is the undiscounted line value: 2.5 x 4 gives 10.0, and the discount is not
         * applied.
         */
        public double getTotalPrice() {
            return (unitPrice * quantity);
        }

        public Double getDiscount() {
            return discount;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The Date is stored as epoch milliseconds, with -1 used as the marker for a null
            // date.
            dest.writeLong(this.date != null ? this.date.getTime() : -1);
            dest.writeString(this.code);
            dest.writeString(this.name);
            dest.writeString(this.description);
            dest.writeLong(this.id);
            dest.writeString(this.note);
            dest.writeDouble(this.unitPrice);
            // Same as Batch: the boxed discount is written, so null stays null.
            dest.writeValue(this.discount);
            dest.writeDouble(this.quantity);
        }

        protected BatchItem(Parcel in) {
            long tmpDate = in.readLong();
            // The marker -1 is turned back into a null date; any other value is rebuilt as a Date
            // with that millisecond time.
            this.date = tmpDate == -1 ? null : new Date(tmpDate);
            this.code = in.readString();
            this.name = in.readString();
            this.description = in.readString();
            this.id = in.readLong();
            this.note = in.readString();
            this.unitPrice = in.readDouble();
            // readValue returns the boxed value or null, matching the writeValue call in
            // writeToParcel.
            this.discount = (Double) in.readValue(Double.class.getClassLoader());
            this.quantity = in.readDouble();
        }

        public static final Parcelable.Creator<BatchItem> CREATOR = new Parcelable.Creator<BatchItem>() {
            @Override
            public BatchItem createFromParcel(Parcel source) {
                return new BatchItem(source);
            }

            @Override
            public BatchItem[] newArray(int size) {
                return new BatchItem[size];
            }
        };

        /**
         * Fluent builder with the same fields as BatchItem; any field left unset keeps its Java
         * default of null, 0 or 0.0.
         */
        public static class BatchItemBuilder {
            
            private Date date;
            private String name;
            private String code;
            private String description;
            private long id;
            private String note;
            private double unitPrice;
            private Double discount;
            private double quantity;

            public BatchItemBuilder withDate(Date date) {
                this.date = date;
                return this;
            }
            
            public BatchItemBuilder withCode(String code) {
                this.code = code;
                return this;
            }

            public BatchItemBuilder withName(String name) {
                this.name = name;
                return this;
            }

            public BatchItemBuilder withDescription(String description) {
                this.description = description;
                return this;
            }

            public BatchItemBuilder withId(long id) {
                this.id = id;
                return this;
            }

            public BatchItemBuilder withNote(String note) {
                this.note = note;
                return this;
            }

            public BatchItemBuilder withUnitPrice(double unitPrice) {
                this.unitPrice = unitPrice;
                return this;
            }

            public BatchItemBuilder withDiscount(Double discount) {
                this.discount = discount;
                return this;
            }

            public BatchItemBuilder withQuantity(double quantity) {
                this.quantity = quantity;
                return this;
            }

            public ReceivingBatchDialog.BatchItem build() {
                return new ReceivingBatchDialog.BatchItem(date, name, code, description, id, note, unitPrice, discount, quantity);
            }
        }
    }

}
