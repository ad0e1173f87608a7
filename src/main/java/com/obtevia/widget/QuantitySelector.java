/*
 * Numeric entry field with decrement and increment buttons that keeps its value in currentValue as
 * a BigDecimal, truncated to maximumFractionDigits when floatEnabled is true and to a whole number
 * otherwise. The buttons parse the field, apply stepSize and pass the result to setValue, which
 * clamps to minValue, rewrites the text through formatter and notifies the ValueChangeListener.
 * Typing updates currentValue through a TextWatcher without truncation or clamping, and losing
 * focus reformats the text and calls the FocusLostListener. A step or bound set while floatEnabled
 * is false is truncated to a whole number, so fractional values need setFloatEnabled(true) first.
 */
package com.obtevia.widget;

import com.obtevia.xilnex.minventory.R;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import app.validation.DecimalInputFilter;
import app.core.util.NumberFormatter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class QuantitySelector extends LinearLayout {
    private TextInputLayout layout;
    private TextInputEditText input;
    private MaterialButton decrementButton;
    private MaterialButton incrementButton;

    private int maximumFractionDigits = 4;
    private BigDecimal stepSize = BigDecimal.ONE;
    private BigDecimal minValue = BigDecimal.ZERO;
    /**
     * maxValue is not used by setValue. The default formatter reads it to show "current / max".
     */
    private BigDecimal maxValue = new BigDecimal(Integer.MAX_VALUE);
    private BigDecimal currentValue = BigDecimal.ZERO;
    /**
     * floatEnabled starts as false, so values are whole numbers until setFloatEnabled(true) is
     * called.
     */
    private boolean maxValueVisible, floatEnabled;

    private QuantitySelector.Formatter formatter = new DefaultFormatter();
    private ValueChangeListener valueChangeListener;
    private FocusLostListener focusLostListener;

    /**
     * Holds the flag from the most recent setValue call.
     */
    private boolean notifyListener;

    public QuantitySelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.com_obtevia_widget_quantity_selector, this, true);

        layout = findViewById(R.id.vQuantityLayout);
        input = findViewById(R.id.vQuantity);
        decrementButton = findViewById(R.id.vDecrementButton);
        incrementButton = findViewById(R.id.vIncrementButton);

        decrementButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moving focus into the field means a later loss of focus reformats it and calls
                // the FocusLostListener.
                input.requestFocus();
                double currentValue = QuantitySelector.this.currentValue.doubleValue();
                try {
                    // Text that does not parse falls back to the stored value (an empty field has
                    // already set it to 0) before the step is applied.
                    currentValue = Double.parseDouble(input.getText() == null ? "0.00" : input.getText().toString());
                } catch (NumberFormatException ignored) {
                }
                // Example: text "2.5" and step 1 give 1.5 through BigDecimal subtraction. setValue
                // then truncates it, giving 1 when floats are off, and clamps it to minValue. Text
                // such as "3 / 10" or "1,234" does not parse, so the stored value is used.
                setValue(BigDecimal.valueOf(currentValue).subtract(stepSize).doubleValue(), true);
            }
        });

        incrementButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                input.requestFocus();
                double currentValue = QuantitySelector.this.currentValue.doubleValue();
                try {
                    currentValue = Double.parseDouble(input.getText() == null ? "0.00" : input.getText().toString());
                } catch (NumberFormatException ignored) {
                }
                setValue(BigDecimal.valueOf(currentValue).add(stepSize).doubleValue(), true);
            }
        });

        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text equal to the formatter's output is skipped, so updateText's own setText
                // does not feed back into currentValue.
                if (formatter.format(QuantitySelector.this).equals(s.toString())) return;
                double textValue = 0d;
                try {
                    // Text that does not parse, including an empty field, counts as 0. Typed
                    // values are stored without truncation or clamping.
                    textValue = Double.parseDouble(input.getText() == null ? "0.00" : input.getText().toString());
                } catch (NumberFormatException ignored) {}

                BigDecimal eValue = BigDecimal.valueOf(textValue);

                // Suppress change if values are same:
                if (currentValue.compareTo(eValue) != 0) {
                    currentValue = eValue;
                    notifyValueChanged();
                }
            }
        });
        input.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // Rewrites the field from currentValue, which replaces raw typed text with the
                    // formatted value.
                    updateText();
                    notifyFocusLost();
                }
            }
        });
    }

    private void notifyFocusLost() {
        if (focusLostListener != null)
            focusLostListener.onFocusLost();
    }

    private void notifyValueChanged() {
        if (valueChangeListener != null) {
            valueChangeListener.onValueChanged(currentValue.doubleValue());
        }
    }

    private void updateText() {
        input.setText(formatter.format(this));
    }

    public double getCurrentValue() {
        return currentValue.doubleValue();
    }

    public double getMaxValue() {
        return maxValue.doubleValue();
    }

    public int getMaximumFractionDigits() {
        return maximumFractionDigits;
    }

    public double getMinValue() {
        return minValue.doubleValue();
    }

    public double getStepSize() {
        return stepSize.doubleValue();
    }

    public boolean isMaxValueVisible() {
        return maxValueVisible;
    }

    public void setValue(double value, boolean notifyListener) {
        // Round down to the allowed number of fraction digits:

        BigDecimal bd = new BigDecimal(Double.toString(value)).setScale(floatEnabled ? maximumFractionDigits : 0, RoundingMode.DOWN);

        this.notifyListener = notifyListener;

        // Only the lower bound is applied here.
        if (bd.compareTo(minValue) < 0) {
            bd = minValue;
        }

        // Suppress change if values are same:
        if (currentValue.compareTo(bd) == 0) {
            // The text is rewritten even when the number is unchanged, so the field always shows
            // the formatted value.
            updateText();
            return;
        }
        // This store is what the TextWatcher compares against. Because updateText writes exactly
        // the formatter's output, the watcher returns early and does not notify a second time.
        currentValue = bd;

        updateText();

        if (this.notifyListener)
            notifyValueChanged();
    }

    public void setEditable(boolean editable) {
        if (!editable) {
            layout.setEnabled(false);
            incrementButton.setVisibility(GONE);
            decrementButton.setVisibility(GONE);
        } else {
            layout.setEnabled(true);
            incrementButton.setVisibility(VISIBLE);
            decrementButton.setVisibility(VISIBLE);
        }
    }

    public void setError(String error) {
        layout.setError(error);
    }

    public void setFloatEnabled(boolean floatEnabled) {
        if (this.floatEnabled == floatEnabled) return;
        this.floatEnabled = floatEnabled;
        if (!floatEnabled) {
            stepSize = stepSize.setScale(0, RoundingMode.DOWN);
            minValue = minValue.setScale(0, RoundingMode.DOWN);
            maxValue = maxValue.setScale(0, RoundingMode.DOWN);
            // The left side is evaluated before the assignment, so the old value is compared with
            // its truncated form. For example, 2.5 becomes 2 and triggers an update and a
            // notification whatever the notifyListener flag is, while 3 compares equal and nothing
            // happens.
            if (currentValue.compareTo(currentValue = currentValue.setScale(0, RoundingMode.DOWN)) != 0) {
                updateText();
                notifyValueChanged();
            }
        }
    }

    public void setMaxValue(double maxValue) {
        // validate number:
        if (maxValue < Integer.MIN_VALUE) maxValue = Integer.MIN_VALUE;
        else if (maxValue > Integer.MAX_VALUE) maxValue = Integer.MAX_VALUE;

        this.maxValue = new BigDecimal(maxValue).setScale(floatEnabled ? maximumFractionDigits : 0, RoundingMode.DOWN);
    }

    public void setMaxValueVisible(boolean maxValueVisible) {
        this.maxValueVisible = maxValueVisible;
    }

    public void setMaximumFractionDigits(int maximumFractionDigits) {
        // Zero is allowed. A negative count throws IllegalStateException.
        if (maximumFractionDigits < 0) throw new IllegalStateException("'maximumFractionDigits' must be positive number");
        this.maximumFractionDigits = maximumFractionDigits;
        // Replaces all input filters on the field with a single DecimalInputFilter built from the
        // new digit count. Values that are already stored keep their existing scale.
        input.setFilters(new InputFilter[]{new DecimalInputFilter(9, maximumFractionDigits)});
    }

    public void setMinValue(double minValue) {
        // validate number:
        if (minValue < Integer.MIN_VALUE) minValue = Integer.MIN_VALUE;
        else if (minValue > Integer.MAX_VALUE) minValue = Integer.MAX_VALUE;

        this.minValue = new BigDecimal(minValue).setScale(floatEnabled ? maximumFractionDigits : 0, RoundingMode.DOWN);
    }

    public void setOnEditorLoseFocusListener(FocusLostListener listener) {
        focusLostListener = listener;
    }

    @Override
    public void setOnKeyListener(OnKeyListener l) {
        // Key events go to the inner text field, not to this layout.
        input.setOnKeyListener(l);
    }

    public void setOnValueChangeListener(ValueChangeListener listener) {
        valueChangeListener = listener;
    }

    public void setStepSize(double stepSize) {
        // Zero or a negative step throws, and a step above Integer.MAX_VALUE is capped.
        if (stepSize <= 0) throw new IllegalStateException("'stepSize' must be non-zero positive number");
        // validate number:
        if (stepSize > Integer.MAX_VALUE) stepSize = Integer.MAX_VALUE;
        this.stepSize = new BigDecimal(Double.toString(stepSize)).setScale(floatEnabled ? maximumFractionDigits : 0, RoundingMode.DOWN);
    }

    public interface FocusLostListener {
        void onFocusLost();
    }

    public interface ValueChangeListener {
        void onValueChanged(double currentValue);
    }

    public interface Formatter {
        String format(QuantitySelector selector);
    }

    static class DefaultFormatter implements Formatter {

        private final DecimalFormat decimalFormat;

        public DefaultFormatter() {
            decimalFormat = new DecimalFormat();
            decimalFormat.setGroupingUsed(true);
            decimalFormat.setGroupingSize(3);
            decimalFormat.setMinimumFractionDigits(0);
        }

        @Override
        public String format(QuantitySelector selector) {
            // Read on every call so a later setMaximumFractionDigits takes effect.
            decimalFormat.setMaximumFractionDigits(selector.getMaximumFractionDigits());
            if (selector.isMaxValueVisible())
                return String.format("%s / %s",
                        decimalFormat.format(selector.getCurrentValue()),
                        decimalFormat.format(selector.getMaxValue()));
            else return NumberFormatter.format(selector.getCurrentValue(), selector.maximumFractionDigits);
        }
    }
}
