/*
 * Rebuilds PrintJob values from JSON by reading the numeric "___jt" field and handing the element
 * back to Gson as the matching concrete class. The table is filled once in the static initializer.
 * Subclasses are not registered, so the delegated call uses Gson's field mapping. Any
 * List<PrintJob> field inside comes back through this class element by element, which resolves
 * nested and batched jobs recursively.
 */
package app.print.model;

import android.util.SparseArray;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public class PrintJobDeserializer implements JsonDeserializer<PrintJob> {

    // Job type ("___jt") to concrete job class
    private static final SparseArray<Class<? extends PrintJob>> typeRegistry;

    /**
     * Each code maps to one class. Putting an existing key again replaces its class, and the order
     * of puts does not matter because SparseArray keeps its keys sorted.
     */
    private static void declareInstance(SparseArray<Class<? extends PrintJob>> sparseArray) {
        sparseArray.put(65552, TextJob.class);
        sparseArray.put(65568, CopiesJob.class);
        sparseArray.put(65584, FlagJob.class);
        sparseArray.put(65600, BatchJob.class);
        sparseArray.put(65616, ReferenceJob.class);
        sparseArray.put(65632, QuickCodeJob.class);
        sparseArray.put(65648, BarcodeJob.class);
        sparseArray.put(65664, ArrayJob.class);
        sparseArray.put(131088, CreditNoteJob.class);
        sparseArray.put(393232, SeedLogJob.class);
        sparseArray.put(262160, InvoiceJob.class);
        sparseArray.put(196624, TransferJob.class);
        sparseArray.put(327696, ReceiptJob.class);
        sparseArray.put(458768, ShiftJob.class);
        sparseArray.put(524304, TransactionJob.class);
        sparseArray.put(589840, StatusJob.class);
        sparseArray.put(1048592, StockBlockJob.class);
        sparseArray.put(1114128, GiftCardRedeemJob.class);
        sparseArray.put(1179664, GiftCardSaleJob.class);
        sparseArray.put(1245200, TicketJob.class);
        sparseArray.put(1310736, RegisterJob.class);
        sparseArray.put(655376, OrderJob.class);
    }

    static {
        SparseArray<Class<? extends PrintJob>> sparseArray = new SparseArray<>();
        typeRegistry = sparseArray;
        declareInstance(sparseArray);
    }

    @Override
    public PrintJob deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
        // getAsJsonObject throws if the element is not an object, and a missing "___jt" makes get
        // return null, so the call throws NullPointerException. For example,
        // {"___jt":65600,"js":[...]} selects BatchJob.
        int intValue = jsonElement.getAsJsonObject().get("___jt").getAsInt();

        Class cls = typeRegistry.get(intValue);
        if (cls != null) return (PrintJob) jsonDeserializationContext.deserialize(jsonElement, cls);

        // Reached for any code with no entry; the message carries the code.
        throw new UnsupportedOperationException("Class not declared for [PrintJob : " + intValue + "]");
    }
}
