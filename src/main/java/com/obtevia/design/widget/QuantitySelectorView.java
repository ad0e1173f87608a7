/*
 * Shows an editable decimal quantity as a horizontal row: a decrement button, a label and an
 * increment button. Values are kept as BigDecimal, cut to maximumFractionDigits places when
 * floatEnabled and to whole numbers otherwise. Both buttons and the edit dialog feed
 * setCurrentValue, which truncates, clamps to minValue..maxValue, and skips unchanged values. It
 * then redraws the label through valueFormatter and notifies the listener. applyAttributes sets
 * float mode before the bounds and step so they are scaled with the final mode, and builds
 * labelView before the first label update.
 */
package com.obtevia.design.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

import com.obtevia.xilnex.minventory.R;
import app.resources.DrawableRes;
import app.resources.StringRes;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class QuantitySelectorView extends LinearLayout
{
	public interface OnValueChangeListener
	{
		void onValueChanged(QuantitySelectorView quantitySelectorView, double oldValue, double newValue);
	}

	public interface ValueFormatter
	{
		String format(QuantitySelectorView quantitySelectorView);
	}

	private static final int defaultLabelAppearance = R.attr.textAppearanceBody1;
	/**
	 * Indexed by the decrementButtonAttr and incrementButtonAttr enum values, so those values must
	 * stay in 0..8. The default index 1 picks buttonNeutralUnelevatedColoredIconStyle.
	 */
	private static final int[] iconButtonStyles = new int[]{R.attr.buttonNeutralUnelevatedIconStyle, R.attr.buttonNeutralUnelevatedColoredIconStyle, R.attr.buttonNeutralOutlineIconStyle, R.attr.buttonPositiveUnelevatedIconStyle, R.attr.buttonPositiveUnelevatedColoredIconStyle, R.attr.buttonPositiveOutlineIconStyle, R.attr.buttonNegativeUnelevatedIconStyle, R.attr.buttonNegativeUnelevatedColoredIconStyle, R.attr.buttonNegativeOutlineIconStyle};

	private boolean maxValueVisible;
	private boolean floatEnabled;
	private boolean touchEditable;

	/**
	 * Read each time a bound, step or value is set, so changing it later does not rescale values
	 * already stored.
	 */
	private int maximumFractionDigits = 4;

	/**
	 * BigDecimal keeps repeated steps exact: adding 0.1 three times gives 0.3 rather than a binary
	 * approximation.
	 */
	private BigDecimal stepSize = BigDecimal.ONE;
	private BigDecimal minValue = BigDecimal.ZERO;
	private BigDecimal maxValue = new BigDecimal(Integer.MAX_VALUE);
	private BigDecimal currentValue = BigDecimal.ZERO;

	private final int dialogPadding;
	private OnValueChangeListener valueChangeListener;
	private ValueFormatter valueFormatter = new DefaultValueFormatter();

	private CharSequence touchEditTitleText;
	private CharSequence touchEditCancelText;
	private CharSequence touchEditApplyText;

	private MaterialButton decrementButton;
	private MaterialButton incrementButton;
	private MaterialTextView labelView;
	/**
	 * Used only for the edit dialog's starting text. US symbols and no grouping keep it in a form
	 * that Double.parseDouble and the '.' split in DecimalInputFilter both accept.
	 */
	private final DecimalFormat decimalFormat;

	public QuantitySelectorView(Context context, AttributeSet attributeSet)
	{
		this(context, attributeSet, 0);
	}

	public QuantitySelectorView(Context context, AttributeSet attributeSet, int defStyle)
	{
		super(context, attributeSet, defStyle);

		int[] attrs = new int[]{ R.attr.dialogPreferredPadding };
		// A resource id of 0 (TypedValue().data) makes this read from the theme; the padding falls
		// back to 0 when the attribute is missing.
		TypedArray paddingTypedArray = context.obtainStyledAttributes(new TypedValue().data, attrs);
		dialogPadding = paddingTypedArray.getDimensionPixelSize(0, 0);
		paddingTypedArray.recycle();

		decimalFormat = new DecimalFormat();
		decimalFormat.setGroupingUsed(false);
		decimalFormat.setMinimumFractionDigits(0);
		decimalFormat.setDecimalFormatSymbols(DecimalFormatSymbols.getInstance(Locale.US));

		setOrientation(HORIZONTAL);
		setFocusable(false);
		applyAttributes(context, attributeSet, defStyle);
	}

	private void applyAttributes(final Context context, AttributeSet attributeSet, int defStyle)
	{
		TypedArray typedArray = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.QuantitySelectorView, defStyle, 0);

		// Must precede the min, max and step calls. Otherwise a stepSize of "0.5" would be
		// truncated to 0 at scale 0, and enabling float mode later does not restore it.
		setFloatEnabled(typedArray.getBoolean(R.styleable.QuantitySelectorView_floatEnabled, false));

		if(typedArray.hasValue(R.styleable.QuantitySelectorView_minValue))
		{
			// The attribute is parsed as a string, so a non-numeric value throws
			// NumberFormatException here.
			setMinValue(new BigDecimal(typedArray.getString(R.styleable.QuantitySelectorView_minValue)).doubleValue());
		}

		if(typedArray.hasValue(R.styleable.QuantitySelectorView_maxValue))
		{
			setMaxValue(new BigDecimal(typedArray.getString(R.styleable.QuantitySelectorView_maxValue)).doubleValue());
		}

		if(typedArray.hasValue(R.styleable.QuantitySelectorView_stepSize))
		{
			setStepSize(new BigDecimal(typedArray.getString(R.styleable.QuantitySelectorView_stepSize)).doubleValue());
		}

		setTouchEditable(typedArray.getBoolean(R.styleable.QuantitySelectorView_touchEditable, false));
		setTouchEditTitleText(typedArray.getText(R.styleable.QuantitySelectorView_touchEditTitleText));
		setTouchEditCancelText(typedArray.getText(R.styleable.QuantitySelectorView_touchEditCancelText));
		setTouchEditApplyText(typedArray.getText(R.styleable.QuantitySelectorView_touchEditApplyText));

		setMaxValueVisible(typedArray.getBoolean(R.styleable.QuantitySelectorView_maxValueVisible, false));

		final int decrementButtonStyle = iconButtonStyles[typedArray.getInt(R.styleable.QuantitySelectorView_decrementButtonAttr, 1)];
		final int incrementButtonStyle = iconButtonStyles[typedArray.getInt(R.styleable.QuantitySelectorView_incrementButtonAttr, 1)];

		// In the layout editor a fixed Material style is used instead of the theme-attribute
		// fallback.
		final int labelStyle = typedArray.getResourceId(R.styleable.QuantitySelectorView_labelTextAppearance, isInEditMode() ? R.style.TextAppearance_MaterialComponents_Body1 : defaultLabelAppearance);
		final int labelPadding = context.getResources().getDimensionPixelSize(R.dimen.grid_2);

		this.decrementButton = new MaterialButton(context, null, decrementButtonStyle);
		this.decrementButton.setGravity(Gravity.CENTER_VERTICAL);
		this.decrementButton.setIcon(ContextCompat.getDrawable(context, DrawableRes.ic_remove_black_24dp));
		this.decrementButton.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				// Going through setCurrentValue clamps the result: with min 0, step 5 and current
				// 3, the value -2 becomes 0.
				setCurrentValue(currentValue.subtract(stepSize).doubleValue());
			}
		});

		this.incrementButton = new MaterialButton(context, null, incrementButtonStyle);
		this.incrementButton.setGravity(Gravity.CENTER_VERTICAL);
		this.incrementButton.setIcon(ContextCompat.getDrawable(context, DrawableRes.ic_add_black_24dp));
		this.incrementButton.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				setCurrentValue(currentValue.add(stepSize).doubleValue());
			}
		});

		this.labelView = new MaterialTextView(context, null);
		this.labelView.setPadding(labelPadding, 0, labelPadding, 0);
		// Weight 1 lets the label take all space left between the two buttons.
		this.labelView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1F));
		this.labelView.setSingleLine();
		this.labelView.setMinEms(4);
		this.labelView.setMinLines(1);
		this.labelView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
		this.labelView.setGravity(Gravity.CENTER);
		TextViewCompat.setTextAppearance(this.labelView, labelStyle);
		this.labelView.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				if(touchEditable)
					showEditDialog();
			}
		});

		// Must run after labelView exists, because updateLabel dereferences it.
		updateLabel();

		addView(this.decrementButton);
		addView(this.labelView);
		addView(this.incrementButton);

		// Runs after the children are added so the override below passes the state on to the
		// buttons and label.
		setEnabled(typedArray.getBoolean(R.styleable.QuantitySelectorView_enabled, true));

		typedArray.recycle();
	}

	private void notifyValueChanged(double oldValue)
	{
		// Reports the already-assigned currentValue, so callers must update the field before
		// calling this.
		if(valueChangeListener != null)
			valueChangeListener.onValueChanged(this, oldValue, currentValue.doubleValue());
	}

	private void updateLabel()
	{
		labelView.setText(valueFormatter.format(this));
	}

	public boolean isMaxValueVisible()
	{
		return maxValueVisible;
	}

	public double getCurrentValue()
	{
		return currentValue.doubleValue();
	}

	public MaterialButton getDecrementButton()
	{
		return decrementButton;
	}

	public MaterialButton getIncrementButton()
	{
		return incrementButton;
	}

	public MaterialTextView getLabelView()
	{
		return labelView;
	}

	public double getMaxValue()
	{
		return maxValue.doubleValue();
	}

	public int getMaximumFractionDigits()
	{
		return maximumFractionDigits;
	}

	public double getMinValue()
	{
		return minValue.doubleValue();
	}

	public double getStepSize()
	{
		return stepSize.doubleValue();
	}

	public CharSequence getTouchEditApplyText()
	{
		// A null or empty custom text falls back to the shared string resource.
		return !TextUtils.isEmpty(touchEditApplyText) ? touchEditApplyText : getContext().getString(StringRes.general_apply);
	}

	public CharSequence getTouchEditCancelText()
	{
		return !TextUtils.isEmpty(touchEditCancelText) ? touchEditCancelText : getContext().getString(StringRes.general_cancel);
	}

	public CharSequence getTouchEditTitleText()
	{
		return touchEditTitleText;
	}

	public void setCurrentValue(double currentValue)
	{
		// Double.toString avoids the binary expansion that new BigDecimal(0.1) would give. DOWN
		// truncates toward zero: with 4 digits 2.99999 becomes 2.9999, and with float off -1.7
		// becomes -1. A clamped result takes the bound's own scale.
		BigDecimal bigDecimalValue = new BigDecimal(Double.toString(currentValue)).setScale(floatEnabled ? maximumFractionDigits : 0, RoundingMode.DOWN);

		// Make sure the value isn't lower than the minimum value.
		if(bigDecimalValue.compareTo(minValue) < 0)
			bigDecimalValue = minValue;

		// Make sure the value isn't higher than the maximum value.
		else if(bigDecimalValue.compareTo(maxValue) > 0)
			bigDecimalValue = maxValue;

		// compareTo ignores scale, so 2.0 and 2.0000 count as equal, and neither the label nor the
		// listener is touched.
		if(this.currentValue.compareTo(bigDecimalValue) == 0)
			return;

		BigDecimal oldValue = this.currentValue;
		this.currentValue = bigDecimalValue;

		updateLabel();
		notifyValueChanged(oldValue.doubleValue());
	}

	@Override
	public void setEnabled(boolean enabled)
	{
		super.setEnabled(enabled);

		// Propagates the state so the buttons and label stop reacting to clicks along with the
		// container.
		for(int i = 0; i < getChildCount(); i++)
		{
			View child = getChildAt(i);
			child.setEnabled(enabled);
		}
	}

	public void setFloatEnabled(boolean floatEnabled)
	{
		if(this.floatEnabled == floatEnabled)
			return;

		this.floatEnabled = floatEnabled;

		if(!floatEnabled)
		{
			// Turning float mode off truncates the stored step and bounds, e.g. a step of 2.75
			// becomes 2. Turning it back on does not restore the lost digits.
			stepSize = stepSize.setScale(0, RoundingMode.DOWN);
			minValue = minValue.setScale(0, RoundingMode.DOWN);
			maxValue = maxValue.setScale(0, RoundingMode.DOWN);

			BigDecimal oldValue = currentValue;
			currentValue = currentValue.setScale(0, RoundingMode.DOWN);

			// Only a real change, such as 3.7 becoming 3, redraws the label and notifies the
			// listener.
			if(oldValue.compareTo(currentValue) != 0)
			{
				updateLabel();
				notifyValueChanged(oldValue.doubleValue());
			}
		}
	}

	public void setMaxValue(double maxValue)
	{
		// Clamping to the int range turns infinities into finite numbers, since Double.toString of
		// an infinity cannot be parsed by BigDecimal. The current value is not re-clamped here;
		// only later setCurrentValue calls apply the new bound.
		if(maxValue < Integer.MIN_VALUE)
			maxValue = Integer.MIN_VALUE;
		else if(maxValue > Integer.MAX_VALUE)
			maxValue = Integer.MAX_VALUE;

		this.maxValue = new BigDecimal(Double.toString(maxValue)).setScale(floatEnabled ? maximumFractionDigits : 0, RoundingMode.DOWN);

		// labelView is still null while applyAttributes runs, before the views are built. The
		// label is refreshed because it may show maxValue.
		if(labelView != null)
			updateLabel();
	}

	public void setMaxValueVisible(boolean maxValueVisible)
	{
		this.maxValueVisible = maxValueVisible;
	}

	public void setMaximumFractionDigits(int maximumFractionDigits)
	{
		// Zero is accepted despite the message; it affects only values set and formatted
		// afterwards.
		if(maximumFractionDigits < 0)
			throw new IllegalStateException("'maximumFractionDigits' must be positive number");

		this.maximumFractionDigits = maximumFractionDigits;
	}

	public void setMinValue(double minValue)
	{
		if(minValue < Integer.MIN_VALUE)
			minValue = Integer.MIN_VALUE;
		else if(minValue > Integer.MAX_VALUE)
			minValue = Integer.MAX_VALUE;

		this.minValue = new BigDecimal(Double.toString(minValue)).setScale(floatEnabled ? maximumFractionDigits : 0, RoundingMode.DOWN);
	}

	public void setOnValueChangeListener(OnValueChangeListener onValueChangeListener)
	{
		this.valueChangeListener = onValueChangeListener;
	}

	public void setStepSize(double stepSize)
	{
		if(stepSize <= 0)
			throw new IllegalStateException("'stepSize' must be non-zero positive number");

		// Larger steps are capped to keep them within the default int-sized range.
		if(stepSize > Integer.MAX_VALUE)
			stepSize = Integer.MAX_VALUE;

		this.stepSize = new BigDecimal(Double.toString(stepSize)).setScale(floatEnabled ? maximumFractionDigits : 0, RoundingMode.DOWN);
	}

	public void setTouchEditApplyText(CharSequence touchEditApplyText)
	{
		this.touchEditApplyText = touchEditApplyText;
	}

	public void setTouchEditCancelText(CharSequence touchEditCancelText)
	{
		this.touchEditCancelText = touchEditCancelText;
	}

	public void setTouchEditTitleText(CharSequence touchEditTitleText)
	{
		this.touchEditTitleText = touchEditTitleText;
	}

	public void setTouchEditable(boolean touchEditable)
	{
		this.touchEditable = touchEditable;
	}

	private void showEditDialog()
	{
		final AlertDialog dialog = new AlertDialog.Builder(getContext()).create();

		final EditText editText = new EditText(dialog.getContext());
		// The keyboard allows digits only; the decimal flag is added in float mode and the sign
		// flag only when minValue is negative.
		editText.setInputType(InputType.TYPE_CLASS_NUMBER);

		if(floatEnabled)
			editText.setInputType(editText.getInputType() | InputType.TYPE_NUMBER_FLAG_DECIMAL);

		if(minValue.compareTo(BigDecimal.ZERO) < 0)
			editText.setInputType(editText.getInputType() | InputType.TYPE_NUMBER_FLAG_SIGNED);

		// Limits typed fraction digits to maximumFractionDigits. The shared formatter is updated
		// to the same digit count so the starting text matches.
		editText.setFilters(new InputFilter[]{ new DecimalInputFilter(maximumFractionDigits) });
		decimalFormat.setMaximumFractionDigits(maximumFractionDigits);
		editText.setText(decimalFormat.format(currentValue));
		editText.setSingleLine();
		editText.setSelectAllOnFocus(true);

		dialog.setTitle(getTouchEditTitleText());
		dialog.setView(editText, dialogPadding, dialogPadding, dialogPadding, 0);
		dialog.setButton(DialogInterface.BUTTON_POSITIVE, getTouchEditApplyText(), new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				try
				{
					// Parsed text still goes through truncation and clamping. Empty text, a lone
					// "-" or a lone "." throws NumberFormatException and only shows the toast.
					setCurrentValue(Double.parseDouble(editText.getText().toString()));
				}
				catch(NumberFormatException ex)
				{
					Toast.makeText(getContext(), "An error occurred", Toast.LENGTH_SHORT).show();
				}
			}
		});
		// A null listener just dismisses the dialog and leaves the value unchanged.
		dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getTouchEditCancelText(), (DialogInterface.OnClickListener) null);

		if(dialog.getWindow() != null)
			dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

		dialog.setOnShowListener(new DialogInterface.OnShowListener()
		{
			@Override
			public void onShow(DialogInterface dialog)
			{
				// Focusing once the dialog is shown lets setSelectAllOnFocus select the current
				// text, so typing replaces it.
				editText.requestFocus();
			}
		});
		dialog.show();
	}

	private static class DecimalInputFilter implements InputFilter
	{
		private int maxFractionDigits = 4;

		public DecimalInputFilter(int maxFractionDigits)
		{
			this.maxFractionDigits = maxFractionDigits;
		}

		@Override
		public CharSequence filter(CharSequence source, int sourceStart, int sourceEnd, Spanned spanned, int spannedStart, int spannedEnd)
		{
			// Only the existing text is inspected, not the incoming source or the replaced range.
			// The text is split on a literal dot.
			String[] valueParts = spanned.toString().split("\\.");

			// With a maximum of 2, "1.25" gives 2 + 1 - 2 = 1 > 0, so the insertion is rejected;
			// "1.2" gives 0, so it passes. Returning "" replaces the insertion with nothing, and
			// null keeps it as typed.
			if(valueParts.length > 1 && (valueParts[1].length() + 1 - maxFractionDigits) > 0)
			{
				return "";
			}

			return null;
		}
	}

	static class DefaultValueFormatter implements ValueFormatter
	{
		private final DecimalFormat decimalFormat;

		public DefaultValueFormatter()
		{
			// Unlike the dialog formatter, this one uses the default locale and grouping, so
			// 12345.5 may appear as "12,345.5".
			decimalFormat = new DecimalFormat();
			decimalFormat.setGroupingUsed(true);
			decimalFormat.setGroupingSize(3);
			decimalFormat.setMinimumFractionDigits(0);
		}

		@Override
		public String format(QuantitySelectorView quantitySelectorView)
		{
			// Synced on every call, so a change to maximumFractionDigits shows at the next label
			// update.
			decimalFormat.setMaximumFractionDigits(quantitySelectorView.getMaximumFractionDigits());

			if(quantitySelectorView.isMaxValueVisible())
			{
				// With maxValueVisible the label reads like "3 / 10"; otherwise it shows only the
				// current value.
				return String.format("%s / %s", decimalFormat.format(quantitySelectorView.getCurrentValue()), decimalFormat.format(quantitySelectorView.getMaxValue()));
			}
			else
				return String.format("%s", decimalFormat.format(quantitySelectorView.getCurrentValue()));
		}
	}
}
