/*
 * Shows the most recent logged event as coloured text and keeps a bounded history that opens in a
 * dialog when the view is clicked. The colours come from XML or theme attributes through
 * readStyleAttributes. addEntry and addCustomEntry go through insertEntry, which trims the oldest
 * entry at the limit, stores the new one and repaints the view through showEntry. The internal
 * click handler calls the caller's listener and then, if enabled, showHistoryDialog, which hands a
 * newest-first copy of the history to EventLogDialogFragment.
 */
package com.obtevia.design.widget.eventlog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.obtevia.xilnex.minventory.R;

import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.Date;

public class EventLogView extends MaterialTextView {
    public enum EventType {
        POSITIVE, NEGATIVE, NEUTRAL, CUSTOM
    }

    /**
     * Each plain colour is a background for its type, and the matching "on" colour is the text
     * colour drawn over it in showEntry.
     */
    int positiveColor;
    int onPositiveColor;
    int negativeColor;
    int onNegativeColor;
    int neutralColor;
    int onNeutralColor;

    private String emptyMessage;
    private View.OnClickListener clickListener;
    private DialogInterface.OnDismissListener dismissListener;

    private ArrayList<EventLogEntry> entries = new ArrayList<>();

    /**
     * 30 is also the value setHistorySize falls back to for sizes of zero or less.
     */
    private int historySize = 30;
    private boolean showDialogOnClick = true;

    public EventLogView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EventLogView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readStyleAttributes(context, attrs, defStyleAttr);
        initClickListener();

    }

    private void insertEntry(EventType type, int backgroundColor, int textColor, String title, String message, OnClickListener onClickListener, OnLongClickListener onLongClickListener) {
        EventLogEntry entry = new EventLogEntry(type, new Date(), backgroundColor, textColor, title, message, onClickListener, onLongClickListener);

        // The oldest entry is removed before appending, so the size never exceeds historySize;
        // with 30 entries and a limit of 30, index 0 goes and the new entry makes 30 again.
        if (entries.size() >= historySize)
            entries.remove(0);
        entries.add(entry);
        showEntry(type, backgroundColor, textColor, title, message);
    }

    private void readStyleAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // Values set in the XML attrs take precedence over theme defaults; an attribute set
        // nowhere reads as 0.
        final TypedArray a = context.getTheme()
                .obtainStyledAttributes(
                        attrs,
                        R.styleable.EventLogView,
                        defStyleAttr, 0);

        positiveColor = a.getInt(R.styleable.EventLogView_eventLogViewPositiveColor, 0);
        onPositiveColor = a.getInt(R.styleable.EventLogView_eventLogViewOnPositiveColor, 0);
        negativeColor = a.getInt(R.styleable.EventLogView_eventLogViewNegativeColor, 0);
        onNegativeColor = a.getInt(R.styleable.EventLogView_eventLogViewOnNegativeColor, 0);
        neutralColor = a.getInt(R.styleable.EventLogView_eventLogViewNeutralColor, 0);
        onNeutralColor = a.getInt(R.styleable.EventLogView_eventLogViewOnNeutralColor, 0);
    }

    private void initClickListener() {
        // super is used because this class overrides setOnClickListener to store the caller's
        // listener; the single internal listener set here dispatches to it.
        super.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onClick(v);
            }

            if (showDialogOnClick)
                showHistoryDialog();
        });
        setHistoryIcon();
    }

    private void showEntry(EventType type, int backgroundColor, int textColor, String title, String message) {
        EventLogEntry entry = new EventLogEntry(type, new Date(), backgroundColor, textColor, title, message, null, null);

        int foregroundColor;
        int entryBackgroundColor;

        // The POSITIVE, NEGATIVE and NEUTRAL types take the theme colours and ignore the passed
        // ones; only CUSTOM uses the colours stored on the entry.
        if (EventType.POSITIVE == entry.getType()) {
            foregroundColor = onPositiveColor;
            entryBackgroundColor = positiveColor;
        } else if (EventType.NEGATIVE == entry.getType()) {
            foregroundColor = onNegativeColor;
            entryBackgroundColor = negativeColor;
        } else if (EventType.NEUTRAL == entry.getType()) {
            foregroundColor = onNeutralColor;
            entryBackgroundColor = neutralColor;
        } else {
            foregroundColor = entry.getTextColor();
            entryBackgroundColor = entry.getBackgroundColor();
        }
        setBackgroundColor(entryBackgroundColor);
        setTextColor(foregroundColor);
        setText(entry.getMessage());
        setHistoryIcon();
    }

    private void setHistoryIcon() {
        Drawable d = ContextCompat.getDrawable(getContext(), R.drawable.ic_baseline_history_24);
        DrawableCompat.setTint(d, getCurrentTextColor());
        // The history icon is placed on the end side, which becomes the left side in right-to-left
        // layouts.
        setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_baseline_history_24, 0);
    }

    public String getEmptyMessage() {
        return emptyMessage;
    }

    public void addCustomEntry(int backgroundColor, int textColor, String title, String message, OnClickListener onClickListener, OnLongClickListener onLongClickListener) {
        insertEntry(EventType.CUSTOM, backgroundColor, textColor, title, message, onClickListener, onLongClickListener);
    }

    public void addEntry(EventType type, String title, String message, OnClickListener onClickListener, OnLongClickListener onLongClickListener) {
        // Colours of 0 are passed because the built-in types take theme colours; passing CUSTOM
        // here would paint with 0, which is transparent.
        insertEntry(type, 0, 0, title, message, onClickListener, onLongClickListener);
    }

    public void setShowDialogOnClick(boolean showDialogOnClick) {
        this.showDialogOnClick = showDialogOnClick;
    }

    public void logEntry(EventType type, int backgroundColor, int textColor, String title, String message) {
        // Only creates a timestamp; nothing is recorded or shown.
        new Date();
    }

    public void setEmptyMessage(String emptyMessage) {
        this.emptyMessage = emptyMessage;
    }

    public void setHistorySize(int historySize) {
        if (historySize == this.historySize)
            return;

        // Zero or negative sizes fall back to 30.
        if (historySize <= 0) {
            historySize = 30;
        }

        // Drops the oldest entries until the limit fits; for example, 30 entries with a new size
        // of 10 gives s = 20, which leaves the newest 10.
        if (entries.size() > historySize) {
            int s = entries.size() - historySize;
            for (int x = 0; x < s; x++) {
                entries.remove(0);
            }
        }
        this.historySize = historySize;
    }

    @Override
    public void setOnClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setOnDismissListener(final DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void logEntry(EventType type, String title, String message) {
        logEntry(type, 0, 0, title, message);
    }

    public void showHistoryDialog() {
        ArrayList<EventLogEntry> listCopy = new ArrayList<>();
        // Walks from the last entry back to the first so that the dialog lists the newest entry
        // first; for example, [A, B, C] becomes [C, B, A].
        for (int s = entries.size(); s > 0; s--) {
            listCopy.add(entries.get(s - 1));
        }

        EventLogDialogFragment fragment = EventLogDialogFragment.newInstance(listCopy);
        if (dismissListener != null) {
            fragment.setOnDismissListener(dismissListener);
        }
        // The view's context must be a FragmentActivity, otherwise this cast throws a
        // ClassCastException; the fragment is shown with no tag.
        fragment.show(((FragmentActivity) getContext()).getSupportFragmentManager(), null);
    }

}
