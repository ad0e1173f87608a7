/*
 * Numeric input widget with minus and plus buttons around a text field, holding its value as a
 * BigDecimal. Button presses, loss of focus and keyboard actions parse the typed text and pass it
 * to setValue, which truncates it to the allowed fraction digits, clamps it to the minimum and
 * maximum, moves the old value into previousValue and can report the change to the
 * ValueChangeListener. Each setValue call rewrites the text from the stored value through the
 * ValueFormatter. Setter order matters, because the bounds and step setters take their scale from
 * the floatEnabled and maximumFractionDigits values in force at the time of the call.
 */
package com.obtevia.xilnex.module.receiving.widget;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.core.util.NumberFormatter;
import com.obtevia.xilnex.minventory.R;
import app.validation.DecimalInputFilter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class QuantitySelector extends LinearLayout {
    private TextInputLayout inputLayout;
    private MaterialButton incrementButton;
    private MaterialButton decrementButton;
    private TextInputEditText quantityInput;
    /**
     * When null, loss of focus and keyboard actions do not apply the typed text at all, but the
     * buttons still do.
     */
    private ValueChangeListener valueChangeListener;
    private ValueFormatter formatter;

    private boolean maxValueVisible; // whether or not to display maximum value
    private boolean floatEnabled; // whether or not to enable floating number for the quantity

    /**
     * Scale used by setValue and the bounds and step setters while decimals are enabled, and the
     * fraction cap the formatter uses.
     */
    private int maximumFractionDigits = 4;
    private BigDecimal stepSize = BigDecimal.ONE; // in case of floating number can be 0.0 < stepSize < 1.0
    private BigDecimal minValue = BigDecimal.ZERO;
    /**
     * Defaults to the largest int, the same ceiling that setMinValue, setMaxValue and setStepSize
     * pin their inputs to.
     */
    private BigDecimal maxValue = new BigDecimal(Integer.MAX_VALUE);
    /**
     * Both start at the minimum; previousValue is what the listener receives as the old value.
     */
    private BigDecimal currentValue = minValue;
    private BigDecimal previousValue = minValue;

    public QuantitySelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Created before the views, so every updateText call has a formatter to use.
        formatter = new DefaultValueFormatter();
        initViews();
    }

    private void initViews() {
        setOrientation(VERTICAL);
        LayoutInflater
                .from(getContext())
                .inflate(R.layout.com_obtevia_xilnex_module_receiving_item_quantity_selector, this, true);
        inputLayout = findViewById(R.id.vQuantityLayout);
        quantityInput = findViewById(R.id.vQuantity);
        incrementButton = findViewById(R.id.vIncrementButton);
        decrementButton = findViewById(R.id.vDecrementButton);

        decrementButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                quantityInput.requestFocus();
                // Text that is empty or does not parse counts as the current value, so pressing
                // minus on bad text gives currentValue - step, which the clamp keeps in range.
                double value = currentValue.doubleValue();
                try {
                    // A null Editable is read as 0.00, while text that does not parse keeps the
                    // current value.
                    value = Double.parseDouble(quantityInput.getText() == null
                            ? "0.00"
                            : quantityInput.getText().toString());
                } catch (NumberFormatException nfe) {
                    // nothing to do
                }
                // Example: text 5, step 1 and minimum 0 give 4, while text 0 gives -1, which
                // setValue clamps back to 0; BigDecimal keeps 0.3 - 0.1 at 0.2 instead of the
                // double result 0.19999999999999998, which truncation to four digits would turn
                // into 0.1999.
                setValue(BigDecimal.valueOf(value).subtract(stepSize).doubleValue(), true);
            }
        });

        incrementButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                quantityInput.requestFocus();
                double value = currentValue.doubleValue();
                try {
                    value = Double.parseDouble(quantityInput.getText() == null
                            ? "0.00"
                            : quantityInput.getText().toString());
                } catch (NumberFormatException nfe) {
                    // nothing to do
                }
                // Parsed the same way as the minus button; with decimals on, text 9.5 and step 0.5
                // give 10.0, and a sum above maxValue is clamped down to maxValue.
                setValue(BigDecimal.valueOf(value).add(stepSize).doubleValue(), true);
            }
        });

        quantityInput.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                try {
                    // The text is applied only on loss of focus and only when a listener is set;
                    // text that does not parse is left as typed, with the value unchanged.
                    if (!hasFocus && valueChangeListener != null) {
                        setValue(Double.parseDouble(quantityInput.getText() == null
                                ? "0.00"
                                : quantityInput.getText().toString()), true);
                    }
                } catch (NumberFormatException nfe) {
                    // nothing to do
                }
            }
        });

        quantityInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true marks the action as handled, so TextView's default handling, such
                // as moving focus, is skipped for these actions.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_NEXT:
                    case EditorInfo.IME_ACTION_PREVIOUS:
                        try {
                            if (valueChangeListener != null) {
                                setValue(Double.parseDouble(quantityInput.getText() != null
                                        ? quantityInput.getText().toString()
                                        : "0.00"),
                                        true);
                            }
                        } catch (NumberFormatException nfe) {
                            // nothing to do
                        }
                        return true;
                    case EditorInfo.IME_ACTION_DONE:
                        // DONE hides the soft keyboard first, then applies the text the same way
                        // NEXT does.
                        InputMethodManager mgr = (InputMethodManager) getContext()
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (v != null) {
                            mgr.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        }
                        try {
                            if (valueChangeListener != null) {
                                setValue(Double.parseDouble(quantityInput.getText() != null
                                        ? quantityInput.getText().toString()
                                        : "0.00"),
                                        true);
                            }
                        } catch (NumberFormatException nfe) {
                            // nothing to do
                        }
                        return true;
                    // Returning false lets TextView run its default handling for every other
                    // action.
                    default:
                        return false;
                }
            }
        });
    }

    private void notifyValueChanged() {
        if (valueChangeListener != null) {
            // Called only after previousValue and currentValue have been updated, so the listener
            // gets the old value and then the new one.
            valueChangeListener.onValueChanged(previousValue.doubleValue(), currentValue.doubleValue());
        }
    }

    private void updateText() {
        // The formatter reads the widget's getters, so the text reflects the value, maximum and
        // digit count at the time of the call.
        quantityInput.setText(formatter.format(this));
    }

    public boolean isMaxValueVisible() {
        return maxValueVisible;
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

    public void setValue(double newValue, boolean notifyValueChanged) {
        // Going through Double.toString keeps the digits shown for the double, and
        // RoundingMode.DOWN then truncates toward zero: with maximumFractionDigits 2, 2.789
        // becomes 2.78 and -2.789 becomes -2.78; with decimals off, 2.9 becomes 2.
        BigDecimal formattedValue = new BigDecimal(Double.toString(newValue))
                .setScale(floatEnabled ? maximumFractionDigits : 0, RoundingMode.DOWN);
        // Clamping comes after truncation and uses the bounds as stored: with minimum 0 and
        // maximum 100, -3 becomes 0 and 250 becomes 100.
        if (formattedValue.compareTo(minValue) < 0) {
            formattedValue = minValue;
        } else if (formattedValue.compareTo(maxValue) > 0) {
            formattedValue = maxValue;
        }

        // check if the new value is equal to the current value then skip the handling
        if (currentValue.compareTo(formattedValue) == 0) {
            // The text is still rewritten, so whatever the user typed is replaced by the formatted
            // current value, and no change is reported.
            updateText();
            return;
        }

        // previousValue moves only when the value really changes.
        previousValue = currentValue;
        currentValue = formattedValue;
        updateText();
        // Passing false still updates the value, previousValue and the text, but the listener is
        // not called.
        if (notifyValueChanged) {
            notifyValueChanged();
        }
    }

    /**
     * When not editable, the disabled layout blocks typing and the hidden buttons block stepping,
     * so only setValue can change the value.
     */
    public void setEditable(boolean editable) {
        if (!editable) {
            inputLayout.setEnabled(false);
            incrementButton.setVisibility(View.GONE);
            decrementButton.setVisibility(View.GONE);
        } else {
            inputLayout.setEnabled(true);
            incrementButton.setVisibility(View.VISIBLE);
            decrementButton.setVisibility(View.VISIBLE);
        }
    }

    public void setFloatEnabled(boolean floatEnabled) {
        if (this.floatEnabled == floatEnabled) { // avoid if nothing changes
            return;
        }
        // Turning decimals on only sets the flag; the stored step, bounds and value keep their
        // scale until a setter or setValue runs again.
        this.floatEnabled = floatEnabled;
        if (!this.floatEnabled) { // readjust values on change to non-floating enabled
            // Turning decimals off truncates the step, the bounds and the value to whole numbers:
            // step 1.5 becomes 1, and a current value of 3.75 becomes 3, with the listener given
            // (3.75, 3).
            stepSize = stepSize.setScale(0, RoundingMode.DOWN);
            minValue = minValue.setScale(0, RoundingMode.DOWN);
            maxValue = maxValue.setScale(0, RoundingMode.DOWN);
            previousValue = currentValue;
            currentValue = currentValue.setScale(0, RoundingMode.DOWN);
            // The text and the listener are updated only when truncation changed the value, though
            // previousValue is overwritten in every case.
            if (previousValue.compareTo(currentValue) != 0) {
                updateText();
                notifyValueChanged();
            }
        }
    }

    public void setMaxValue(double maxValue) {
        // Values outside the int range are pinned to it, and the scale comes from floatEnabled at
        // call time, so calling this before setFloatEnabled(true) truncates 9.99 to 9.
        if (maxValue < Integer.MIN_VALUE) {
            maxValue = Integer.MIN_VALUE;
        } else if (maxValue > Integer.MAX_VALUE) {
            maxValue = Integer.MAX_VALUE;
        }
        // The current value is not clamped again here; the new maximum takes effect at the next
        // setValue.
        this.maxValue = new BigDecimal(Double.toString(maxValue))
                .setScale(floatEnabled ? maximumFractionDigits : 0, RoundingMode.DOWN);
    }

    public void setMaxValueVisible(boolean maxValueVisible) {
        this.maxValueVisible = maxValueVisible;
    }

    public void setMaximumFractionDigits(int maximumFractionDigits) {
        if (maximumFractionDigits < 0) {
            // Zero is accepted and gives whole-number results even with decimals enabled.
            throw new IllegalStateException("'maximumFractionDigits' must be positive number");
        }
        this.maximumFractionDigits = maximumFractionDigits;
        // setFilters replaces any filters already on the field with this one; the stored bounds,
        // step and value keep their old scale.
        quantityInput.setFilters(new InputFilter[] {
                new DecimalInputFilter(9, this.maximumFractionDigits)
        });
    }

    public void setMinValue(double minValue) {
        if (minValue < Integer.MIN_VALUE) {
            // Pinned and scaled like the maximum; because setValue tests the minimum first, a
            // minimum above the maximum sends low values to the minimum and high values to the
            // maximum.
            minValue = Integer.MIN_VALUE;
        } else if (minValue > Integer.MAX_VALUE) {
            minValue = Integer.MAX_VALUE;
        }
        this.minValue = new BigDecimal(Double.toString(minValue))
                .setScale(floatEnabled ? maximumFractionDigits : 0, RoundingMode.DOWN);
    }

    public void setOnValueChangeListener(ValueChangeListener valueChangeListener) {
        this.valueChangeListener = valueChangeListener;
    }

    public void setStepSize(double stepSize) {
        // Zero and negative steps throw; the step is truncated to the current scale, so 2.5 with
        // decimals off becomes 2.
        if (stepSize <= 0) {
            throw new IllegalStateException("'stepSize' must be non-zero positive number");
        } else if (stepSize > Integer.MAX_VALUE) {
            stepSize = Integer.MAX_VALUE;
        }
        this.stepSize = new BigDecimal(Double.toString(stepSize))
                .setScale(floatEnabled ? maximumFractionDigits : 0, RoundingMode.DOWN);
    }

    /**
     * Receives the old value and then the new one, both as doubles, on each reported change.
     */
    public interface ValueChangeListener {
        void onValueChanged(double oldValue, double newValue);
    }

    /**
     * Builds the field text from the selector's getters; the constructor installs
     * DefaultValueFormatter.
     */
    public interface ValueFormatter {
        String format(QuantitySelector selector);
    }

    static class DefaultValueFormatter implements ValueFormatter {
        private final DecimalFormat decimalFormat;

        public DefaultValueFormatter() {
            // Groups digits by three with no minimum fraction digits, so 1234.5 shows as 1,234.5
            // with comma grouping.
            decimalFormat = new DecimalFormat();
            decimalFormat.setGroupingUsed(true);
            decimalFormat.setGroupingSize(3);
            decimalFormat.setMinimumFractionDigits(0);
        }

        @Override
        public String format(QuantitySelector selector) {
            // The fraction cap is reset on every call, because the selector's digit count can
            // change after this formatter is created.
            decimalFormat.setMaximumFractionDigits(selector.getMaximumFractionDigits());
            // With the maximum visible, both numbers use this DecimalFormat, for example "12 /
            // 1,000"; otherwise NumberFormatter formats the current value on its own.
            if (selector.isMaxValueVisible()) {
                return String.format("%s / %s",
                        decimalFormat.format(selector.getCurrentValue()),
                        decimalFormat.format(selector.getMaxValue()));
            }
            return NumberFormatter.format(selector.getCurrentValue(), selector.maximumFractionDigits);
        }
    }
}
