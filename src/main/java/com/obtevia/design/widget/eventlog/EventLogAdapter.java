/*
 * Shows event log entries as rows of a RecyclerView and colours each row by the entry's type. The
 * constructor keeps the given list, or an empty one when given null. onCreateViewHolder inflates
 * the layout whose resource id getItemViewType returns. Each EventViewHolder reads the type
 * colours from the theme once, when it is created, and bind then fills in the time, the message
 * and those colours for each entry it is handed.
 */
package com.obtevia.design.widget.eventlog;

import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obtevia.xilnex.minventory.R;

import app.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class EventLogAdapter extends RecyclerView.Adapter {

    private List<EventLogEntry> items;

    public EventLogAdapter(List<EventLogEntry> items) {
        setItems(items);
    }

    private void setItems(List<EventLogEntry> entries) {
        // Null becomes an empty list so getItemCount and onBindViewHolder never dereference null;
        // a non-null list is stored by reference, so the caller and the adapter share it.
        this.items = entries == null ? new ArrayList<>() : entries;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses one layout, and its resource id serves as the view type so
        // onCreateViewHolder can inflate straight from viewType.
        return R.layout.wd_event_log_view_dialog_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((EventViewHolder) holder).bind(items.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row's XML layout params apply while
        // leaving RecyclerView to attach the view itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(viewType, parent, false);
        return new EventViewHolder(v);
    }

    class EventViewHolder extends RecyclerView.ViewHolder {
        private final TextView timeView;
        private final TextView messageView;
        private final View tagView;

        /**
         * Filled once in the constructor from the current theme and reused for every bind of this
         * holder.
         */
        int positiveColor;
        int negativeColor;
        int neutralColor;


        public void bind(EventLogEntry entry) {

            timeView.setText(DateUtils.DateFormatter.formatDateTime(entry.getDate()));
            messageView.setText(entry.getMessage());

            // CUSTOM reaches the default branch, where the entry's background colour is applied to
            // the time text, the message text and the tag alike.
            switch (entry.getType()) {
                case POSITIVE:
                    timeView.setTextColor(positiveColor);
                    messageView.setTextColor(positiveColor);
                    tagView.setBackgroundColor(positiveColor);
                    break;
                case NEGATIVE:
                    timeView.setTextColor(negativeColor);
                    messageView.setTextColor(negativeColor);
                    tagView.setBackgroundColor(negativeColor);
                    break;
                case NEUTRAL:
                    timeView.setTextColor(neutralColor);
                    messageView.setTextColor(neutralColor);
                    tagView.setBackgroundColor(neutralColor);
                    break;
                default:
                    timeView.setTextColor(entry.getBackgroundColor());
                    messageView.setTextColor(entry.getBackgroundColor());
                    tagView.setBackgroundColor(entry.getBackgroundColor());
                    break;
            }

        }

        private EventViewHolder(View itemView) {
            super(itemView);
            timeView = itemView.findViewById(R.id.vEventTime);
            messageView = itemView.findViewById(R.id.vEventMessage);
            tagView = itemView.findViewById(R.id.vTag);

            // With a null attribute set, only the theme's values for the EventLogView attributes
            // are read; any attribute the theme lacks yields 0, which as an ARGB int is fully
            // transparent.
            final TypedArray a =
                    itemView.getContext().getTheme()
                            .obtainStyledAttributes(null, R.styleable.EventLogView, 0, 0);

            positiveColor = a.getInt(R.styleable.EventLogView_eventLogViewPositiveColor, 0);
            a.getInt(R.styleable.EventLogView_eventLogViewOnPositiveColor, 0);
            negativeColor = a.getInt(R.styleable.EventLogView_eventLogViewNegativeColor, 0);
            a.getInt(R.styleable.EventLogView_eventLogViewOnNegativeColor, 0);
            neutralColor = a.getInt(R.styleable.EventLogView_eventLogViewNeutralColor, 0);
            a.getInt(R.styleable.EventLogView_eventLogViewOnNeutralColor, 0);
        }
    }
}
