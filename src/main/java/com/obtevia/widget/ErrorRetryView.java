/*
 * A vertical, horizontally centred panel with 16dp padding on every side, holding a description
 * text and a retry button from an inflated layout. The retry button's visibility follows whether a
 * click listener is attached, because setOnClickListener and hasOnClickListeners act on the button
 * rather than on this layout. show and hide toggle the whole panel.
 */
package com.obtevia.widget;

import com.obtevia.xilnex.minventory.R;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import core.util.common.DisplayUtils;

public class ErrorRetryView extends LinearLayout {
    private TextView descriptionView;
    private Button retryButton;

    public ErrorRetryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint("SetTextI18n")
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.widget_error_retry_view, this, true);
        int padding = DisplayUtils.dpToPx(getContext(), 16.0F);
        setPadding(padding, padding, padding, padding);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        descriptionView = findViewById(R.id.vErrorDescription);
        retryButton = findViewById(R.id.vRetryButton);
        // The button starts hidden and appears only once setOnClickListener attaches a listener.
        retryButton.setVisibility(GONE);

        // In the layout editor, sample text and a visible button make the preview show both parts.
        if (isInEditMode()) {
            descriptionView.setText("Error description");
            retryButton.setVisibility(VISIBLE);
        }
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public TextView getErrorDescriptionView() {
        return descriptionView;
    }

    public Button getRetryButton() {
        return retryButton;
    }

    @Override
    public boolean hasOnClickListeners() {
        // Reports the retry button's listener, not this layout's, to match the redirected
        // setOnClickListener.
        return retryButton.hasOnClickListeners();
    }

    public void setErrorDescription(CharSequence text) {
        descriptionView.setText(text);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        retryButton.setOnClickListener(l);
        // Passing null clears the button's listener, so hasOnClickListeners becomes false and the
        // button is hidden again.
        retryButton.setVisibility(retryButton.hasOnClickListeners() ? VISIBLE : GONE);
    }

    public void setRetryText(CharSequence text) {
        retryButton.setText(text);
    }
}
