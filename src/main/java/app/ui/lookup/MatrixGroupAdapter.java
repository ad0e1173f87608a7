/*
 * Edits per-barcode quantities for the items of a matrix group. Each row shows the X and Y values
 * and the barcode, plus a whole-number quantity field. A TextWatcher writes each edit into the
 * quantities map keyed by barcode; that map is the caller's own, read back through getQuantities
 * and replaced through setData. attachListeners and detachListeners add and remove the watcher as
 * rows enter and leave the window. The focused row is tracked in selectedPosition, so its focus
 * and cursor come back when the row is re-attached. A positive maxQuantity turns on an over-limit
 * error and pulls focus back to fields that exceed it.
 */
package app.ui.lookup;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obtevia.xilnex.minventory.R;
import c.f.f.c.c.matrix.dialog.MatrixGroupItemDialog.MatrixItemInfo;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MatrixGroupAdapter extends RecyclerView.Adapter<MatrixGroupAdapter.MatrixSelectionViewHolder> {
    private InputMethodManager inputMethodManager;
    private List<MatrixItemInfo> items;
    /**
     * This map is the one passed in, not a copy, so edits made here are visible to whoever
     * supplied it.
     */
    private HashMap<String, Double> quantities;
    /**
     * This holds the adapter position of the row whose field last gained focus. The value -1 means
     * no row has been focused yet.
     */
    private int selectedPosition = -1;
    /**
     * This defaults to 0, and any value of 0 or less disables both the error message and the focus
     * pull-back.
     */
    private double maxQuantity;

    public MatrixGroupAdapter(Context context, HashMap<String, Double> quantities,
                              List<MatrixItemInfo> matrixItems) {
        this.inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        this.items = matrixItems != null ? matrixItems : new ArrayList<>();
        this.quantities = quantities;
    }

    public HashMap<String, Double> getQuantities() {
        return quantities;
    }

    @Override
    public void onBindViewHolder(MatrixSelectionViewHolder holder, int position) {
        holder.bind(position, items.get(position));
    }

    @Override
    public MatrixSelectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_matrix_group_item_selection, parent, false);
        return new MatrixSelectionViewHolder(view);
    }

    @Override
    public void onViewAttachedToWindow(MatrixSelectionViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        holder.attachListeners();
    }

    @Override
    public void onViewDetachedFromWindow(MatrixSelectionViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.detachListeners();
    }

    /**
     * This replaces the items and the quantities map together. A null item list becomes an empty
     * list, and every row is rebound.
     */
    public void setData(HashMap<String, Double> quantities,
                        List<MatrixItemInfo> matrixItems) {
        this.items = matrixItems != null ? matrixItems : new ArrayList<>();
        this.quantities = quantities;
        notifyDataSetChanged();
    }

    public void setMaxQuantity(double maxQuantity) {
        this.maxQuantity = maxQuantity;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Text that parses as an int returns that int. Text that does not parse returns 0, for example
     * "abc", "" or "99999999999", which overflows int.
     */
    private static int parseOrZero(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    class MatrixSelectionViewHolder extends RecyclerView.ViewHolder {
        private final View hideView;
        private final TextView matrixX, matrixY, barcodeView;
        private final TextInputLayout inputLayout;
        private final TextInputEditText input;
        private MatrixItemInfo item;

        private MatrixSelectionViewHolder(View itemView) {
            super(itemView);
            hideView = itemView.findViewById(R.id.vHideView);
            matrixX = itemView.findViewById(R.id.vMatrixX);
            matrixY = itemView.findViewById(R.id.vMatrixY);
            inputLayout = itemView.findViewById(R.id.vInputQtyLayout);
            input = itemView.findViewById(R.id.vInputQty);
            barcodeView = itemView.findViewById(R.id.vBarcode);
        }

        /**
         * Rows with no barcode always start at 0. A stored quantity is truncated for display, so
         * 3.7 shows as "3", and a stored value of zero or less shows as "0".
         */
        public void bind(int position, MatrixItemInfo item) {
            this.item = item;
            matrixX.setText(item.getXValue());
            matrixY.setText(item.getYValue());
            barcodeView.setText(item.getBarcode());

            hideView.setVisibility(View.GONE);

            final int existedCount;
            if (TextUtils.isEmpty(item.getBarcode()) || quantities.get(item.getBarcode()) == null) {
                existedCount = 0;
            } else {
                existedCount = quantities.get(item.getBarcode()) > 0 ? quantities.get(item.getBarcode()).intValue() : 0;
            }
            // If the watcher is still attached when this runs, setText goes through
            // afterTextChanged. A shown 0 then removes the entry, and a positive value is written
            // back as a whole number.
            input.setText(String.valueOf(existedCount));

            // This listener captures the position from bind time. attachListeners later swaps it
            // for one that reads getAdapterPosition.
            input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (hasFocus) {
                        selectedPosition = position;
                    }
                }
            });
        }

        /**
         * This must run while the row is attached. Only then is the watcher live, so typing
         * updates quantities.
         */
        private void attachListeners() {
            input.addTextChangedListener(watcher);
            // This replaces the focus listener set in bind, so it also records the focused row
            // in selectedPosition.
            input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        selectedPosition = getAdapterPosition();
                    }
                    if (input.getText() == null || TextUtils.isEmpty(input.getText().toString())) return;
                    int existedValue = 0;
                    try {
                        existedValue = Integer.parseInt(input.getText().toString());
                    } catch (NumberFormatException e) {
                        // do nothing
                    }
                    // With maxQuantity 10, a field holding 15 gets focus requested again. The
                    // request is posted so it runs after the current focus change finishes, which
                    // keeps the user on the over-limit row.
                    if (existedValue > 0 && maxQuantity > 0) {
                        if (existedValue > maxQuantity) {
                            itemView.post(new Runnable() {
                                @Override
                                public void run() {
                                    input.requestFocus();
                                }
                            });
                        }
                    }
                }
            });
            // When the previously focused row comes back on screen, focus returns to it. The
            // cursor is placed after the last character.
            if (selectedPosition == getAdapterPosition()) {
                input.requestFocus();
                input.setSelection(input.getText().length());
            }
        }

        /**
         * The watcher is removed before the view can be rebound to another item. Focus is cleared,
         * and the keyboard is hidden only if this row held the tracked focus.
         */
        private void detachListeners() {
            input.removeTextChangedListener(watcher);
            input.clearFocus();
            if (selectedPosition == getAdapterPosition()) {
                inputMethodManager.hideSoftInputFromWindow(input.getWindowToken(), 0);
            }
        }

        private TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty entry, or a value of zero or less, removes the barcode entry; a
                // non-numeric entry counts as zero.
                if (editable == null || TextUtils.isEmpty(editable.toString()) ||
                        parseOrZero(editable.toString()) <= 0 || barcodeView.getText() == null) {
                    // Removal uses the item's barcode as the key. Putting a value, below, uses the
                    // barcode view's text instead.
                    if (quantities.get(item.getBarcode()) != null) {
                        quantities.remove(item.getBarcode());
                    }
                } else {
                    // parseOrZero was positive, so this parse succeeds here and quantity is never
                    // null when it is stored.
                    Double quantity = null;
                    try {
                        quantity = Integer.parseInt(editable.toString()) + 0.0;
                    } catch (NumberFormatException e) {
                        // do nothing
                    }

                    // With maxQuantity 10, typing 12 shows "Max value allowed : 10", but 12.0 is
                    // still stored below. The limit only flags the value and does not block it.
                    if (quantity != null && maxQuantity > 0 && quantity > maxQuantity) {
                        inputLayout.setError("Max value allowed : " + (int) maxQuantity);
                    } else {
                        inputLayout.setError(null);
                    }

                    quantities.put(barcodeView.getText().toString(), quantity);
                }
            }
        };
    }
}
