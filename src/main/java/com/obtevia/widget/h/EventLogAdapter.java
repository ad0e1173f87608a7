package com.obtevia.widget.h;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obtevia.xilnex.minventory.R;
import com.obtevia.widget.j.EventItem;

import app.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The type Event log adapter.
 */
public class EventLogAdapter extends RecyclerView.Adapter {


	private List<EventItem> items;

	/**
	 * Instantiates a new Event log adapter.
	 *
	 * @param events the events
	 */
	public EventLogAdapter(List<EventItem> events) {
		// A null list is replaced by an empty one, so getItemCount and binding never need a null
		// check.
		this.setItems(events);
	}

	/**
	 * Set items.
	 *
	 * @param items the items
	 */
	private void setItems(List<EventItem> items) {
		if (items == null) {
			items = new ArrayList<>();
		}
		this.items = items;

	}


	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public int getItemViewType(int position) {
		// Every row uses one layout, and the layout id doubles as the view type, which
		// onCreateViewHolder inflates directly.
		return R.layout.item_event_log;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		final EventViewHolder viewHolder = (EventViewHolder) holder;
		viewHolder.bind(items.get(position));
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// The view type is the layout resource id returned by getItemViewType, so it can be
		// inflated as is.
		View v = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
		return new EventViewHolder(v);
	}


	/**
	 * The type Event view holder.
	 */
	class EventViewHolder extends RecyclerView.ViewHolder {

		/**
		 * The Event time.
		 */
		TextView eventTime;
		/**
		 * The Event message.
		 */
		TextView eventMessage;
		View statusBar;

		/**
		 * Bind.
		 *
		 * @param item the item
		 */
		public void bind(final EventItem item) {
			// The date goes through the shared formatter, so its output format is set there and
			// not here.
			eventTime.setText(DateUtils.DateFormatter.format(item.getDate()));
			eventMessage.setText(item.getMessage());
			// A color of 0 means none was given, as the two-argument EventItem constructor leaves
			// it; the bar then falls back to the background color.
			if (item.getColor() != 0) {
				statusBar.setBackgroundColor(item.getColor());
			} else {
				statusBar.setBackgroundColor(itemView.getResources().getColor(R.color.colorBackground));
			}
		}

		/**
		 * Instantiates a new Event view holder.
		 *
		 * @param v the v
		 */
		private EventViewHolder(View v) {
			super(v);
			eventTime = v.findViewById(R.id.vEventTime);
			eventMessage = v.findViewById(R.id.vEventMessage);
			statusBar = v.findViewById(R.id.vStatusBar);
		}
	}
}
