package com.obtevia.widget.i;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The type Expandable view holder.
 */
public class ExpandableViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

	/**
	 * The Expanded.
	 */
	protected boolean expanded = false;
	private ExpandListener adapter;

	/**
	 * Instantiates a new Expandable view holder.
	 *
	 * @param itemView the item view
	 */
	public ExpandableViewHolder(View itemView) {
		super(itemView);
	}

	/**
	 * Collapse.
	 */
	protected void collapse() {
		// The state flips before the adapter is notified, so a second click toggles back.
		setExpanded(false);
		updateIndicator(true);
		if (adapter != null) {
			// The holder's current adapter position is passed; with no adapter set, only the
			// indicator changes.
			adapter.onCollapse(getAdapterPosition());
		}
	}

	/**
	 * Expand.
	 */
	protected void expand() {
		// The indicator is told "not collapsed" when expanding.
		setExpanded(true);
		updateIndicator(false);
		if (adapter != null) {
			adapter.onExpand(getAdapterPosition());
		}
	}

	/**
	 * Update indicator.
	 *
	 * @param collapsed the collapsed
	 */
	public void updateIndicator(boolean collapsed) {
	}

	/**
	 * Sets expanded.
	 *
	 * @param expanded the expanded
	 */
	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
	}

	/**
	 * Bind click listener.
	 */
	public void bindClickListener() {
		// Clicks are wired only when the holder reports itself expandable; by default every holder
		// does.
		if (isExpandable()) {
			itemView.setOnClickListener(this);
		}
	}

	/**
	 * Is expandable boolean.
	 *
	 * @return the boolean
	 */
	public boolean isExpandable() {
		// Override this to return false for groups that should not respond to clicks.
		return true;
	}

	/**
	 * Sets adapter.
	 *
	 * @param adapter the adapter
	 */
	public void setAdapter(ExpandListener adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		if (expanded) {
			collapse();
		} else {
			expand();
		}
	}


	/**
	 * The interface Expand listener.
	 */
	public interface ExpandListener {
		/**
		 * On expand.
		 *
		 * @param flatPosition the flat position
		 */
		void onExpand(int flatPosition);

		/**
		 * On collapse.
		 *
		 * @param flatPosition the flat position
		 */
		void onCollapse(int flatPosition);
	}


}
