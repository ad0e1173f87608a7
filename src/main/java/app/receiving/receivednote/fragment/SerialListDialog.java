/*
 * Lists the items being received and lets the user open a SerialEditDialog for any of them to
 * enter serial numbers, then confirms and submits the whole list. Items arrive as a Parcelable
 * list, and tapping one gathers the serials already held by every other item so the editor can
 * reject cross-item duplicates. The editor returns its edited copy through SaveListener, and the
 * entries are copied onto the item with the same itemKey. Apply asks for confirmation before
 * handing the items to the CompletionListener. ReceivingItem and SerialEntry are the value types
 * passed between the dialogs as parcels and as Gson JSON.
 */
package app.receiving.receivednote.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.DialogHelper2;
import app.receiving.adapter.SerialListAdapter;
import com.obtevia.xilnex.minventory.R;
import app.res.StringResources;

import java.util.ArrayList;
import java.util.List;

public class SerialListDialog extends DialogFragment implements View.OnClickListener {
    private RecyclerView itemsRecycler;
    private Context context;

    private SerialListAdapter adapter;
    /**
     * After loading, items points to the same list as allItems, so both fields see the same
     * changes.
     */
    private List<ReceivingItem> allItems = new ArrayList<>();
    private List<ReceivingItem> items = new ArrayList<>();

    private CompletionListener completionListener;

    private long lastClickTime = 0;

    /**
     * Items travel in the arguments as parcels; ReceivingItem.writeToParcel and its Parcel
     * constructor define the format.
     */
    public static SerialListDialog newInstance(ArrayList<ReceivingItem> items) {
        SerialListDialog fragment = new SerialListDialog();
        Bundle args = new Bundle();
        args.putParcelableArrayList("ars.mn.io", items);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;

        if (context instanceof CompletionListener) {
            completionListener = (CompletionListener) context;
        }
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);

        // The editor works on its own deserialized copy, so this listener is how its changes reach
        // the list shown here.
        if (childFragment instanceof SerialEditDialog) {
            SerialEditDialog editDialog = (SerialEditDialog) childFragment;
            editDialog.setSaveListener(new SerialEditDialog.SaveListener() {
                @Override
                public void save(ReceivingItem item) {
                    int pos;
                    // Matching is by itemKey ignoring case; the loop does not stop at the first
                    // hit, so every item with that key gets the same entry list, and items with a
                    // null key are skipped.
                    for (int i = 0; items.size() > i; i++) {
                        ReceivingItem rItem = items.get(i);
                        if (rItem.getItemKey() != null && rItem.getItemKey().equalsIgnoreCase(item.getItemKey())) {
                            pos = i;

                            List<SerialEntry> serialEntries = item.getSerialEntries();
                            items.get(pos).setSerialEntries(serialEntries);
                        }
                    }
                    // The adapter gets the whole list again so the row for the edited item shows
                    // its new serials.
                    adapter.setGroups(items);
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
        completionListener = null;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = requireActivity().getLayoutInflater().inflate(
                R.layout.com_obtevia_xilnex_module_receiving_dialog_serial_item_list,
                null);

        itemsRecycler = view.findViewById(R.id.vItemsRecyclerView);

        // When the arguments or the list are missing, items stays the empty list created with the
        // field.
        if (getArguments() != null) {
            List<ReceivingItem> list = new ArrayList<>();
            list = getArguments().getParcelableArrayList("ars.mn.io");
            if (list != null) {
                allItems.addAll(list);
                items = allItems;
            }
        }

        adapter = new SerialListAdapter(items);
        adapter.setListener(new SerialListAdapter.SerialListListener() {
            @Override
            public void onGroupClick(ReceivingItem item) {
                // Serials already used by the other items
                ArrayList<String> existingSerialNo = new ArrayList<>();
                for (ReceivingItem bItem : items) {
                    // Takes serials from items whose key differs from the clicked one: clicking
                    // key "A" collects from "B" and "C" but not from another "a". If the clicked
                    // key is empty, nothing is collected.
                    if (!TextUtils.isEmpty(item.getItemKey()) && !item.getItemKey().equalsIgnoreCase(bItem.getItemKey())
                            && bItem.getSerialEntries().size() > 0) {
                        for (SerialEntry entry : bItem.getSerialEntries()) {
                            if (entry != null && !TextUtils.isEmpty(entry.getSerialNo())) {
                                existingSerialNo.add(entry.getSerialNo());
                            }
                        }
                    }
                }

                // The collected list becomes existingSerials in the editor, where Add rejects any
                // serial it contains.
                SerialEditDialog dialog = SerialEditDialog.newInstance(item, existingSerialNo);
                dialog.show(getChildFragmentManager(), null);
            }
        });

        itemsRecycler.setAdapter(adapter);
        itemsRecycler.setLayoutManager(new LinearLayoutManager(context));
        itemsRecycler.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        itemsRecycler.setHasFixedSize(true);

        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setTitle(null);
        builder.setView(view);
        builder.setCancelable(false);
        // As in the editor, the positive button is wired in onShow so Apply opens a confirmation
        // instead of closing the list.
        builder.setPositiveButton(getString(StringResources.general_apply), null);
        builder.setNegativeButton(getString(StringResources.general_cancel), null);

        AlertDialog dialog = builder.create();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        final int height = displayMetrics.heightPixels * 90 / 100;
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                Button btnYes = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                btnYes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Yes submits and closes the list; No only hides the keyboard while the
                        // confirmation closes, leaving the list open.
                        AlertDialog.Builder bb = new AlertDialog.Builder(requireContext());
                        bb.setMessage(StringResources.com_obtevia_xilnex_module_receiving_warning_areYouSureWantToComplete);
                        bb.setPositiveButton(StringResources.com_obtevia_xilnex_module_receiving_yes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // With no listener the list is still dismissed, so the entered
                                // serials are dropped.
                                if (completionListener != null) {
                                    completionListener.submit(items);
                                }

                                DialogHelper2.hideKeyboard(requireActivity());
                                SerialListDialog.this.dismiss();
                            }
                        });
                        bb.setNegativeButton(StringResources.com_obtevia_xilnex_module_receiving_no, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                DialogHelper2.hideKeyboard(requireActivity());
                            }
                        });
                        bb.setCancelable(true);
                        bb.show();
                    }
                });

            }
        });

        DialogHelper2.hideKeyboard(requireActivity());

        return dialog;
    }

    @Override
    public void onClick(View view) {
        // Same 2000 ms debounce as the editor before hiding the keyboard.
        if (SystemClock.elapsedRealtime() - lastClickTime < 2000) {
            return;
        }

        lastClickTime = SystemClock.elapsedRealtime();

        DialogHelper2.hideKeyboard(requireActivity());
    }

    public void setCompletionListener(CompletionListener listener) {
        completionListener = listener;
    }

    public interface CompletionListener {
        void submit(List<ReceivingItem> items);
    }

    /**
     * Carries one item's details and its serial entries; it is passed as a parcel to this dialog
     * and as Gson JSON to SerialEditDialog.
     */
    public static class ReceivingItem implements Parcelable {
        private String code;
        private long id;
        private String name;
        private double qtyPending;
        private Double unitCost;
        private String itemKey;
        private List<SerialEntry> serialEntries;

        public ReceivingItem(
                String code,
                long id,
                String name,
                double qtyPending,
                Double unitCost,
                String itemKey,
                List<SerialEntry> serialEntries)
        {
            this.id = id;
            this.code = code;
            this.name = name;
            this.qtyPending = qtyPending;
            this.unitCost = unitCost;
            this.itemKey = itemKey;
            // A null list is replaced by an empty one so callers can add entries without checking.
            this.serialEntries =
                    (serialEntries == null)
                            ? new ArrayList<>()
                            : serialEntries;
        }

        public String getCode() {
            return code;
        }

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public double getQtyPending() {
            return qtyPending;
        }

        public Double getUnitCost() {
            return unitCost;
        }

        public String getItemKey() {
            return itemKey;
        }

        /**
         * Also guards instances whose list is null because they were built without running the
         * constructor, such as by Gson when the JSON has no list.
         */
        public List<SerialEntry> getSerialEntries() {
            if (serialEntries == null) {
                serialEntries = new ArrayList<>();
            }
            return serialEntries;
        }

        /**
         * Stores the given list itself, so after save the item here shares the list object that
         * the editor's copy holds.
         */
        public void setSerialEntries(List<SerialEntry> serialEntries) {
            this.serialEntries =
                    serialEntries == null
                            ? new ArrayList<>()
                            : serialEntries;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Fields are written in this order and must be read back in the same order by the Parcel
         * constructor below.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(code);
            parcel.writeLong(id);
            parcel.writeString(name);
            parcel.writeDouble(qtyPending);
            // writeValue is used because unitCost is a nullable Double; readValue returns null
            // again when it was null.
            parcel.writeValue(unitCost);
            parcel.writeString(itemKey);
            parcel.writeList(serialEntries);
        }

        protected ReceivingItem(Parcel in) {
            code = in.readString();
            id = in.readLong();
            name = in.readString();
            qtyPending = in.readDouble();
            unitCost = (Double) in.readValue(Double.class.getClassLoader());
            itemKey = in.readString();
            // readList fills an existing list, so the empty list is created first; SerialEntry's
            // class loader lets the parcelled entries be rebuilt.
            serialEntries = new ArrayList<>();
            in.readList(serialEntries, SerialEntry.class.getClassLoader());
        }

        public static final Creator<ReceivingItem> CREATOR = new Creator<ReceivingItem>() {
            @Override
            public ReceivingItem createFromParcel(Parcel in) {
                return new ReceivingItem(in);
            }

            @Override
            public ReceivingItem[] newArray(int size) {
                return new ReceivingItem[size];
            }
        };

        /**
         * Any field not set keeps its default of null or 0; a null entry list becomes an empty
         * list in the constructor.
         */
        public static class ReceivingItemBuilder {
            private String code;
            private long id;
            private String name;
            private double qtyPending;
            private Double unitCost;
            private String itemKey;
            private List<SerialEntry> serialEntries;

            public ReceivingItemBuilder() {

            }

            public ReceivingItem build() {
                return new ReceivingItem(code, id, name, qtyPending, unitCost, itemKey, serialEntries);
            }

            public ReceivingItemBuilder setCode(String code) {
                this.code = code;
                return this;
            }

            public ReceivingItemBuilder setId(long id) {
                this.id = id;
                return this;
            }

            public ReceivingItemBuilder setName(String name) {
                this.name = name;
                return this;
            }

            public ReceivingItemBuilder setQtyPending(double qtyPending) {
                this.qtyPending = qtyPending;
                return this;
            }

            public ReceivingItemBuilder setUnitCost(Double unitCost) {
                this.unitCost = unitCost;
                return this;
            }

            public ReceivingItemBuilder setItemKey(String itemKey) {
                this.itemKey = itemKey;
                return this;
            }

            public ReceivingItemBuilder setSerialEntries(List<SerialEntry> serialEntries) {
                this.serialEntries = serialEntries == null ? new ArrayList<>() : serialEntries;
                return this;
            }
        }

    }

    /**
     * One received serial number with its alternate serial, the owning item's code, id and name,
     * and the unit cost that applied when it was added.
     */
    public static class SerialEntry implements Parcelable {
        private String altSerialNo;
        private String serialNo;

        private String itemCode;
        private long itemId;
        private String itemName;

        private Double unitCost;

        /**
         * Arguments are positional and several are Strings, so a call that swaps altSerialNo,
         * itemCode, itemName or serialNo still compiles; the builder passes them in this exact
         * order.
         */
        public SerialEntry(
                String altSerialNo,
                String itemCode,
                long itemId,
                String itemName,
                String serialNo,
                Double unitCost)
        {
            this.altSerialNo = altSerialNo;
            this.itemCode = itemCode;
            this.itemId = itemId;
            this.itemName = itemName;
            this.serialNo = serialNo;
            this.unitCost = unitCost;
        }

        public String getAltSerialNo() {
            return altSerialNo;
        }

        public String getSerialNo() {
            return serialNo;
        }

        public Double getUnitCost() {
            return unitCost;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Write order here must match the Parcel constructor: altSerialNo, itemCode, itemId,
         * itemName, serialNo, then the nullable unitCost.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(altSerialNo);
            parcel.writeString(itemCode);
            parcel.writeLong(itemId);
            parcel.writeString(itemName);
            parcel.writeString(serialNo);
            parcel.writeValue(unitCost);
        }

        protected SerialEntry(Parcel in) {
            altSerialNo = in.readString();
            itemCode = in.readString();
            itemId = in.readLong();
            itemName = in.readString();
            serialNo = in.readString();
            unitCost = (Double) in.readValue(Double.class.getClassLoader());
        }

        public static final Creator<SerialEntry> CREATOR = new Creator<SerialEntry>() {
            @Override
            public SerialEntry createFromParcel(Parcel in) {
                return new SerialEntry(in);
            }

            @Override
            public SerialEntry[] newArray(int size) {
                return new SerialEntry[size];
            }
        };


        /**
         * Used by the editor's Add handler; fields left unset are passed to the constructor as
         * null or 0.
         */
        public static class SerialEntryBuilder {
            private String altSerialNo;
            private String serialNo;

            private String itemCode;
            private long itemId;
            private String itemName;
            private Double unitCost;

            public SerialEntryBuilder() {

            }

            public SerialEntry build() {
                return new SerialEntry(altSerialNo, itemCode, itemId, itemName, serialNo, unitCost);
            }

            public SerialEntryBuilder setAltSerialNo(String altSerialNo) {
                this.altSerialNo = altSerialNo;
                return this;
            }

            public SerialEntryBuilder setItemCode(String itemCode) {
                this.itemCode = itemCode;
                return this;
            }

            public SerialEntryBuilder setItemId(long itemId) {
                this.itemId = itemId;
                return this;
            }

            public SerialEntryBuilder setItemName(String itemName) {
                this.itemName = itemName;
                return this;
            }

            public SerialEntryBuilder setSerialNo(String serialNo) {
                this.serialNo = serialNo;
                return this;
            }

            public SerialEntryBuilder setUnitCost(Double unitCost) {
                this.unitCost = unitCost;
                return this;
            }
        }
    }

}
