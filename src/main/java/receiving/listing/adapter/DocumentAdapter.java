/*
 * Holds a list of purchase orders and transfer documents and shows each as a row in a
 * RecyclerView. Documents enter through addDocument, which requires a positive id not yet listed,
 * and leave through removeDocument, which the row delete buttons also call. Each successful add or
 * remove notifies the RecyclerView of the single changed row and then calls the listener's
 * onDataChanged. The layout resource id doubles as the view type, so getItemViewType,
 * onCreateViewHolder and onBindViewHolder pick the purchase order or transfer holder from the same
 * value.
 */
package receiving.listing.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obtevia.xilnex.minventory.R;
import receiving.model.PurchaseOrder;
import receiving.model.TransferDocument;
import app.session.result.Result;
import app.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class DocumentAdapter<T> extends RecyclerView.Adapter {
    /**
     * Backing list in display order; index i here is adapter position i, which the notify calls
     * rely on.
     */
    private final List<T> documents = new ArrayList<>();

    private DocumentListener<T> listener;

    public Result addDocument(T document) {
        // Stays -1 for any object that is neither type, so the check below rejects it as an
        // invalid id.
        long documentId = -1;

        if (document instanceof PurchaseOrder) {
            documentId = ((PurchaseOrder) document).getId();
        } else if (document instanceof TransferDocument) {
            documentId = ((TransferDocument) document).getId();
        }

        if (documentId <= 0) return Result.failure("Invalid document ID");
        // Ids are compared across both types, so a transfer document with id 7 is refused while a
        // purchase order with id 7 is listed.
        if (indexOfDocumentId(documentId) >= 0) {
            return Result.failure(String.format("Document '%s' already added", documentId));
        }

        documents.add(document);
        // The new row is always last, e.g. adding the third document notifies position 2.
        notifyItemInserted(documents.size() - 1);

        if (listener != null) listener.onDataChanged();

        return Result.success();
    }

    /**
     * Adds one by one and returns one Result per input in the same order; a failure for one
     * document does not undo or stop the others, and each success fires its own insert
     * notification and onDataChanged.
     */
    public List<Result> addDocuments(List<T> documents) {
        List<Result> results = new ArrayList<>();
        for (T document: documents) {
            results.add(addDocument(document));
        }

        return results;
    }

    /**
     * Returns the backing list itself, so changes made through it bypass the notify calls and
     * onDataChanged.
     */
    public List<T> getItems() {
        return documents;
    }

    /**
     * Linear scan returning the first position whose id matches, or -1; elements of other types
     * never match.
     */
    public int indexOfDocumentId(long documentId) {
        for (int i = 0; i < this.documents.size(); i++) {
            T item = documents.get(i);

            if (item instanceof PurchaseOrder
                    && ((PurchaseOrder)item).getId() == documentId) return i;

            if (item instanceof TransferDocument
                    && ((TransferDocument)item).getId() == documentId) return i;
        }

        return -1;
    }

    public int removeDocument(T document) {
        // Finds the element by equals, not by id; when it is absent nothing is notified and -1 is
        // returned.
        int index = documents.indexOf(document);
        if (index >= 0) {
            documents.remove(index);
            notifyItemRemoved(index);

            if (listener != null) listener.onDataChanged();

            return index;
        }

        return -1;
    }

    public void setListener(DocumentListener<T> listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return documents.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns a layout resource id as the view type, which onCreateViewHolder inflates
        // directly; any other element type throws.
        T document = documents.get(position);

        if (document instanceof PurchaseOrder) {
            return R.layout.com_obtevia_xilnex_module_receiving_item_receiving_document_po;
        } else if (document instanceof TransferDocument) {
            return R.layout.com_obtevia_xilnex_module_receiving_item_receiving_document_tn;
        }

        throw new IllegalStateException();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DocumentAdapter.PoViewHolder) {
            PoViewHolder viewHolder = (PoViewHolder)holder;
            // The number passed is one-based, so the first row gets 1.
            viewHolder.bind(position + 1, (PurchaseOrder) documents.get(position));

        } else if (holder instanceof DocumentAdapter.TransferViewHolder) {
            TransferViewHolder viewHolder = (TransferViewHolder)holder;
            viewHolder.bind(position + 1, (TransferDocument) documents.get(position));

        } else {
            throw new IllegalStateException();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the layout id from getItemViewType, so it can be inflated as is.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);

        if (viewType == R.layout.com_obtevia_xilnex_module_receiving_item_receiving_document_po) {
            return new PoViewHolder(view);
            
        } else if (viewType == R.layout.com_obtevia_xilnex_module_receiving_item_receiving_document_tn) {
            return new TransferViewHolder(view);
            
        } else {
            throw new IllegalStateException();
        }
    }

    /**
     * Row for a purchase order; the row itself and its delete button share one click handler.
     */
    class PoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private TextView docIdText;
        private TextView refPoIdText;
        private TextView docRemarksText;
        private View vendorView;
        private TextView vendorCodeAndNameText;
        private TextView vendorSaleOrderText;
        private View expiryDateView;
        private TextView expiryDateText;

        private PurchaseOrder document;

        public PoViewHolder(View itemView) {
            super(itemView);

            this.docIdText = itemView.findViewById(R.id.vDocId);
            this.refPoIdText = itemView.findViewById(R.id.vRefPoId);
            this.docRemarksText = itemView.findViewById(R.id.vDocRemarks);
            this.vendorView = itemView.findViewById(R.id.vVendorView);
            this.vendorCodeAndNameText = itemView.findViewById(R.id.vVendorCodeAndName);
            this.vendorSaleOrderText = itemView.findViewById(R.id.vVendorSaleOrder);
            this.expiryDateView = itemView.findViewById(R.id.vExpiryDateView);
            this.expiryDateText = itemView.findViewById(R.id.vExpiryDate);
            
            ImageButton deleteButton = itemView.findViewById(R.id.vBtnDelete);

            itemView.setOnClickListener(this);
            deleteButton.setOnClickListener(this);
        }

        public void bind(final int position, PurchaseOrder document) {
            // Kept so onClick acts on the document this recycled holder currently shows.
            this.document = document;

            this.docIdText.setText(String.format("PO#%s", document.getId()));
            // Empty reference and remarks show " - " as a placeholder.
            this.refPoIdText.setText(TextUtils.isEmpty(document.getReferencePoId()) ? " - " : document.getReferencePoId());
            this.docRemarksText.setText(TextUtils.isEmpty(document.getRemarks()) ? " - " : document.getRemarks());
            // Builds e.g. "(V01) Supplier" from code V01 and name Supplier.
            this.vendorCodeAndNameText.setText(String.format("(%s) %s", document.getVendorCode(), document.getVendorName()));
            this.vendorSaleOrderText.setText(document.getVendorSalesOrder());

            // The vendor block is hidden only when code, name and sales order are all empty.
            if (TextUtils.isEmpty(document.getVendorCode())
                    && TextUtils.isEmpty(document.getVendorName())
                    && TextUtils.isEmpty(document.getVendorSalesOrder())) {
                this.vendorView.setVisibility(View.GONE);
            } else {
                this.vendorView.setVisibility(View.VISIBLE);
            }

            this.expiryDateView.setVisibility(document.getExpiryDate() == null ? View.GONE : View.VISIBLE);

            // The date is formatted only when present, so a null date gives empty text in a hidden
            // view.
            String expiryDate = document.getExpiryDate() != null ? DateUtils.formatDate(document.getExpiryDate()) : "";
            this.expiryDateText.setText(expiryDate);
        }

        @Override
        public void onClick(View view) {
            // Delete goes through the outer removeDocument, which notifies the removal and
            // onDataChanged; the unchecked cast back to T is needed because the holder stores the
            // concrete type.
            if (view.getId() == R.id.vBtnDelete) {
                removeDocument((T) document);

            } else if (view == itemView) {
                if (listener != null) listener.onItemClick(itemView, (T) document);
            }
        }
    }
    
    /**
     * Row for a transfer document, with the same delete and row-click handling as the purchase
     * order row.
     */
    class TransferViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private TextView docIdText;
        private TextView docRemarksText;
        private TextView transferFromText;
        private TextView transferToText;

        private TransferDocument document;

        public TransferViewHolder(View itemView) {
            super(itemView);

            this.docIdText = itemView.findViewById(R.id.vDocId);
            this.docRemarksText = itemView.findViewById(R.id.vDocRemarks);
            this.transferFromText = itemView.findViewById(R.id.vTransferFrom);
            this.transferToText = itemView.findViewById(R.id.vTransferTo);

            ImageButton deleteButton = itemView.findViewById(R.id.vBtnDelete);

            itemView.setOnClickListener(this);
            deleteButton.setOnClickListener(this);
        }

        public void bind(final int position, TransferDocument document) {
            this.document = document;

            // Shows e.g. "TN#15" for id 15.
            this.docIdText.setText(String.format("TN#%s", document.getId()));
            this.transferFromText.setText(String.format("%s", document.getTransferFrom()));
            this.transferToText.setText(String.format("%s", document.getTransferTo()));
            this.docRemarksText.setText(String.format("%s", document.getRemarks()));
        }

        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.vBtnDelete) {
                removeDocument((T) document);

            } else if (view == itemView) {
                if (listener != null) listener.onItemClick(itemView, (T) document);
            }
        }
    }

    /**
     * Callbacks for a row tap and for every successful add or remove, the latter after the
     * RecyclerView was notified.
     */
    public interface DocumentListener<T> {
        void onItemClick(View v, T document);

        void onDataChanged();
    }

}
