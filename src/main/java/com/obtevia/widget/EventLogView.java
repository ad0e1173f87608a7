/*
 * Text view that shows the latest event message and keeps a bounded history of events flagged as
 * important, stored oldest first. A click first calls any listener given to setOnClickListener,
 * then opens EventLogDialogFragment with the history in newest-first order while openDialogOnClick
 * is true. historySize caps the list: addEvent drops the oldest entry when the list is full, and
 * setHistorySize trims the list when it shrinks.
 */
package com.obtevia.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textview.MaterialTextView;
import com.obtevia.widget.j.EventItem;

import java.util.ArrayList;

public class EventLogView extends MaterialTextView {
    private final ArrayList<EventItem> events = new ArrayList<>();
    private String emptyMessage;
    private View.OnClickListener clickListener;
    private DialogInterface.OnDismissListener dismissListener;
    /**
     * Maximum number of stored important events. setHistorySize treats zero or a negative size as
     * 30.
     */
    private int historySize = 30;
    private boolean openDialogOnClick = true;

    public EventLogView(Context context, AttributeSet attr) {
        super(context, attr);
        setup();
    }

    private void setup() {
        // emptyMessage is still null during construction, so the default message resource is used.
        if (TextUtils.isEmpty(emptyMessage))
            setEmptyMessage(getResources().getString(StringResources.log_default_message));

        // Setup icon:
        DrawableCompat.setTint(ContextCompat.getDrawable(getContext(), DrawableResources.ic_history_black_24dp),
                getCurrentTextColor());
        // Places the history icon at the end side of the text, which is the right side in
        // left-to-right layouts.
        setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResources.ic_history_black_24dp, 0);

        // The real listener is registered on super because the overridden setOnClickListener only
        // stores the caller's listener. This lets one click run both the caller's action and the
        // dialog.
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) clickListener.onClick(v);
                if (openDialogOnClick)
                    showHistoryDialog();
            }
        });
    }

    public String getEmptyMessage() {
        return emptyMessage;
    }

    public void addEvent(EventItem event, boolean isImportant) {
        // A null event only shows emptyMessage and leaves the history unchanged.
        if (event == null) {
            setText(emptyMessage);
            return;
        }

        // Events that are not important are displayed but not stored. Example: with historySize 30
        // and 30 stored, index 0 is removed before the append, so the count stays at 30.
        if (isImportant) {
            // Remove old items:
            if (events.size() >= historySize)
                events.remove(0);

            // Add event to list:
            events.add(event);
        }
        setText(event.getMessage());
    }

    public void showHistoryDialog() {
        ArrayList<EventItem> reversed = new ArrayList<>();

        // Reverse order:
        for (int i = events.size(); i > 0; i--)
            reversed.add(events.get(i - 1));

        EventLogDialogFragment fragment = EventLogDialogFragment.newInstance(reversed);
        if (dismissListener != null)
            fragment.setDismissListener(dismissListener);
        // The view's context must be a FragmentActivity, otherwise the cast throws
        // ClassCastException.
        fragment.show(((FragmentActivity) getContext()).getSupportFragmentManager(), null);
    }

    public void applyIcon() {
        // Setup icon:
        DrawableCompat.setTint(ContextCompat.getDrawable(getContext(), DrawableResources.ic_history_black_24dp),
                getCurrentTextColor());
        // Repeats the icon setup from construction so the tint can be reapplied, for example after
        // the text colour changes.
        setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResources.ic_history_black_24dp, 0);
    }

    public void setEmptyMessage(String emptyMessage) {
        this.emptyMessage = emptyMessage;
    }

    public void setHistorySize(int size) {
        if (size == historySize) return;

        // The equality check runs before this reset, so a zero or negative size becomes 30.
        if (size <= 0) size = 30;

        if (events.size() > size) {
            // Drops the oldest entries. Example: 30 events and a new size of 10 give num 20, and
            // the first 20 are removed, keeping the newest 10.
            int num = events.size() - size;
            for (int i = 0; i < num; i++)
                events.remove(0);
        }
        historySize = size;
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        // Only stores the listener. The internal listener set in setup calls it before the dialog
        // opens.
        clickListener = l;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dismissListener = listener;
    }
}
