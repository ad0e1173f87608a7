/*
 * Whole-number quantity picker with an optional label, a quantity text and increase and decrease
 * image buttons, all routed through this view's onClick. setQuantity is the single path that
 * changes quantity. It clamps the value to the minimum and maximum, calls onMaxExceeded or
 * onMinExceeded when clamping happens, reports the direction through onQuantityChanged and
 * rewrites the text. When clickEditable is true, tapping the number opens a dialog for typing a
 * value, which also goes through setQuantity.
 */
package com.obtevia.widget;

import com.obtevia.xilnex.minventory.R;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import core.util.common.DisplayUtils;

import java.util.Locale;

public class QuantitySelectorView extends LinearLayout implements View.OnClickListener {
    private TextView selectorLabel;
    private TextView quantityLabel;
    private ImageView increaseButton;
    private ImageView decreaseButton;

    private int minimumQuantity = 1, maximumQuantity = Integer.MAX_VALUE;
    private QuantityChangeListener listener;
    /**
     * quantity starts at 0, which lets init's setQuantity(minimumQuantity) get past the equality
     * check.
     */
    private int quantity;

    private boolean clickEditable = false;

    /**
     * Flags passed to onQuantityChanged: increaseCode when the new quantity is larger than the old
     * one, decreaseCode otherwise.
     */
    public int increaseCode = 1;
    public int decreaseCode = -1;

    public QuantitySelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.widget_quantity_selector_view, this, true);
        setOrientation(VERTICAL);

        selectorLabel = findViewById(R.id.quantity_selector_label);
        increaseButton = findViewById(R.id.quantity_increase);
        decreaseButton = findViewById(R.id.quantity_decrease);
        quantityLabel = findViewById(R.id.quantity_label);

        quantityLabel.setOnClickListener(this);
        increaseButton.setOnClickListener(this);
        decreaseButton.setOnClickListener(this);

        // With quantity at 0 and minimum 1, this draws the initial "1" before any listener can be
        // set.
        setQuantity(minimumQuantity);
    }


    public ImageView getDecreaseView() {
        return decreaseButton;
    }

    public ImageView getIncreaseView() {
        return increaseButton;
    }

    public QuantityChangeListener getListener() {
        return listener;
    }

    public int getMaximumQuantity() {
        return maximumQuantity;
    }

    public int getMinimumQuantity() {
        return minimumQuantity;
    }

    public int getQuantity() {
        return quantity;
    }

    public TextView getQuantityLabelView() {
        return quantityLabel;
    }

    public TextView getQuantitySelectorLabel() {
        return selectorLabel;
    }

    public String getQuantitySelectorLabelText() {
        return selectorLabel.getText().toString();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == decreaseButton.getId()) {
            // The buttons compare for equality, not range. If the bounds change so that quantity
            // falls outside them, a press still calls setQuantity, which clamps. For example,
            // quantity 5 with a new minimum of 10 becomes 10 after decrease.
            if (quantity != getMinimumQuantity())
                setQuantity(quantity - 1);
        } else if (id == increaseButton.getId()) {
            if (quantity != getMaximumQuantity())
                setQuantity(quantity + 1);
        } else if (clickEditable && id == quantityLabel.getId()) {
            // Show a dialog:
            final AlertDialog dialog = new AlertDialog.Builder(getContext()).create();
            final EditText input = new EditText(dialog.getContext());

            // Setup EditText:
            input.setInputType(InputType.TYPE_CLASS_NUMBER);
            input.setText(String.format("%s", getQuantity()));
            input.setSingleLine();
            input.setSelectAllOnFocus(true);

            // Setup dialog:
            dialog.setTitle("Quantity");
            // The range line is shown only when a maximum other than Integer.MAX_VALUE has been
            // set.
            if (getMaximumQuantity() != Integer.MAX_VALUE)
                dialog.setMessage(String.format("(Min: %s \u16eb Max: %s)", getMinimumQuantity(), getMaximumQuantity()));
            dialog.setView(input, DisplayUtils.dpToPx(getContext(), 20.0F), 0, DisplayUtils.dpToPx(getContext(), 16.0F), 0);
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, getContext().getString(StringResources.general_apply),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Empty input, or input that does not parse such as a number too large
                            // for int, falls back to maximumQuantity.
                            int q = getMaximumQuantity();
                            try {
                                q = Integer.parseInt(input.getText().toString());
                            } catch (NumberFormatException ignored) {
                            }
                            setQuantity(q);
                        }
                    });
            dialog.setButton(AlertDialog.BUTTON_NEGATIVE, getContext().getString(StringResources.general_cancel),
                    (DialogInterface.OnClickListener) null);

            if (dialog.getWindow() != null)
                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

            dialog.show();
        }
    }

    public void setClickEditable(boolean clickEditable) {
        this.clickEditable = clickEditable;
    }

    public void setListener(QuantityChangeListener listener) {
        this.listener = listener;
    }

    public void setMaximumQuantity(int maximumQuantity) {
        this.maximumQuantity = maximumQuantity;
    }

    public void setMinimumQuantity(int minimumQuantity) {
        this.minimumQuantity = minimumQuantity;
    }

    public void setQuantity(int quantity) {
        // The same value returns here, before any listener callback or text update.
        if (this.quantity == quantity) return;

        // Validate quantity:
        if (quantity > maximumQuantity) {
            if (this.listener != null)
                this.listener.onMaxExceeded(this);

            // Set maximum value:
            quantity = maximumQuantity;
        } else if (quantity < minimumQuantity) {
            if (this.listener != null)
                this.listener.onMinExceeded(this);

            // Set minimum value:
            quantity = minimumQuantity;
        }

        final int oldQuantity = this.quantity;
        this.quantity = quantity;

        if (this.listener != null) {
            // Direction is judged on the clamped value. For example, quantity already at a maximum
            // of 10 with a request of 15 clamps back to 10, and onQuantityChanged is still called
            // with decreaseCode.
            this.listener.onQuantityChanged(this, oldQuantity < quantity ? increaseCode : decreaseCode);
        }

        // Locale.US with "%,d" groups with commas whatever the device locale is, so 12345 shows as
        // "12,345".
        quantityLabel.setText(String.format(Locale.US, "%,d", getQuantity()));
    }

    public void setQuantitySelectorLabelText(String text) {
        // Null or empty text hides the label completely.
        if (TextUtils.isEmpty(text)) {
            selectorLabel.setVisibility(GONE);
        } else {
            selectorLabel.setVisibility(VISIBLE);
            selectorLabel.setText(text);
        }
    }

    public interface QuantityChangeListener {
        void onMaxExceeded(QuantitySelectorView view);

        void onMinExceeded(QuantitySelectorView view);

        void onQuantityChanged(QuantitySelectorView view, int flag);
    }
}
