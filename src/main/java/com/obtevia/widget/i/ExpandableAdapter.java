package com.obtevia.widget.i;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The type Expandable adapter.
 *
 * @param <PVH> the type parameter
 * @param <CVH> the type parameter
 */
public abstract class ExpandableAdapter<PVH extends ExpandableViewHolder, CVH extends RecyclerView.ViewHolder>
		extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ExpandableViewHolder.ExpandListener {


	private List<RecyclerView>
			attachedRecyclerViews;
	private ExpandStateListener listener;
	/**
	 * The Items.
	 */
	protected List<Object> items;

	/**
	 * Instantiates a new Expandable adapter.
	 *
	 * @param data the data
	 */
	public ExpandableAdapter(List<? extends ExpandableGroup> data) {
		// Flattening expands every group that has children, so all groups start open.
		this.items = flatten(data);
		this.attachedRecyclerViews = new ArrayList<>();
	}

	/**
	 * Collapse.
	 *
	 * @param modelItem    the model item
	 * @param flatPos      the flat pos
	 * @param isTriggering the is triggering
	 */
	private void collapseItem(
					final ExpandableWrapper modelItem, final int flatPos,
					final boolean isTriggering) {
		if (modelItem.isExpanded()) {
			modelItem.setExpanded(false);

			final List items = modelItem.getChildren();
			int subItemCount = 0;
			if (items != null) {
				subItemCount = items.size();
				// Removal runs from the last child back to the first so the earlier indexes stay
				// valid while the list shrinks.
				for (int i = subItemCount - 1; i >= 0; i--) {
					this.items.remove(flatPos + i + 1);
				}
				// Range removal is reported after the list has already changed, so the count
				// matches the new size.
				notifyItemRangeRemoved(flatPos + 1, subItemCount);
			}

			if (isTriggering && listener != null) {
				// The reported position leaves out the children shown before this group, so
				// listeners get a position counted in groups only.
				final int parentCount = this.countParentsBefore(flatPos);
				listener.onItemCollapsed(flatPos - parentCount);
			}
		}
	}

	/**
	 * Expand.
	 *
	 * @param modelItem    the model item
	 * @param flatPos      the flat pos
	 * @param isTriggering the is triggering
	 */
	private void expandItem(
					final ExpandableWrapper modelItem, final int flatPos,
					final boolean isTriggering) {
		if (!modelItem.isExpanded()) {
			modelItem.setExpanded(true);


			final List items = modelItem.getChildren();
			int subItemCount = 0;
			if (items != null) {
				subItemCount = items.size();
				// Children are inserted in order right after the parent, at flatPos + 1 onward,
				// keeping each group's children contiguous.
				for (int i = 0; i < subItemCount; i++) {
					this.items.add(flatPos + i + 1, items.get(i));
				}
				// Range insertion is reported after the items are added.
				notifyItemRangeInserted(flatPos + 1, subItemCount);
			}

			if (isTriggering && listener != null) {
				// For example, with the flat list [G0, c, c, G1] and G1 at flat position 3, two
				// children come before it, so the listener receives 1.
				final int parentCount = this.countParentsBefore(flatPos);
				listener.onItemExpanded(flatPos - parentCount);
			}
		}
	}

	/**
	 * Flatten list.
	 *
	 * @param items the items
	 * @return the list
	 */
	public static List<Object> flatten(List<? extends ExpandableGroup> items) {
		// Each group becomes a wrapper followed by its children; a group with children is marked
		// expanded to match the rows added.
		final List<Object> flatItemList = new ArrayList<>();
		final int size = items.size();
		for (int i = 0; i < size; i++) {
			final ExpandableGroup parent = items.get(i);
			final ExpandableWrapper listItem = new ExpandableWrapper(parent);
			flatItemList.add(listItem);
			if (listItem.hasChildren()) {
				listItem.setExpanded(true);
				for (int j = 0, levelSize = listItem.getChildren().size(); j < levelSize; j++) {
					flatItemList.add(listItem.getChildren().get(j));
				}
			}
		}

		return flatItemList;
	}

	/**
	 * Counts the child items placed before the given flat position.
	 *
	 * @param flatPos the flat pos
	 * @return the int
	 */
	private int countParentsBefore(final int flatPos) {
		// This counts the non-wrapper entries, the children, before flatPos, despite its name.
		if (flatPos == 0) {
			return 0;
		}

		int parentCountBefore = 0;
		for (int i = 0; i < flatPos; i++) {
			if (!(this.getItem(i) instanceof ExpandableWrapper)) {
				parentCountBefore++;
			}
		}

		return parentCountBefore;
	}

	/**
	 * Gets item.
	 *
	 * @param position the position
	 * @return the item
	 */
	protected Object getItem(int position) {
		// Out-of-range positions give null rather than throwing; callers treat null as an error or
		// skip it.
		return isItemWithinRange(position) ? items.get(position) : null;
	}

	/**
	 * Is in range boolean.
	 *
	 * @param position the position
	 * @return the boolean
	 */
	private boolean isItemWithinRange(final int position) {
		return position >= 0 && position < this.items.size();
	}

	/**
	 * Sets listener.
	 *
	 * @param listener the listener
	 */
	public void setListener(ExpandStateListener listener) {
		this.listener = listener;
	}

	@Override
	public void onExpand(int position) {
		final Object object = this.getItem(position);

		if (object instanceof ExpandableWrapper) {
			expandItem((ExpandableWrapper) object, position, true);
		}
	}

	@Override
	public void onCollapse(int position) {
		final Object object = this.getItem(position);

		if (object instanceof ExpandableWrapper) {
			collapseItem((ExpandableWrapper) object, position, true);
		}
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public int getItemViewType(int position) {
		Object object = getItem(position);

		if (object instanceof ExpandableWrapper) {
			// Type 0 is a group row and type 1 is a child row; onCreateViewHolder relies on these
			// two values.
			return 0;
		} else if (object != null) {
			return 1;
		} else {
			throw new IllegalStateException("Null object added");
		}
	}

	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView) {
		super.onAttachedToRecyclerView(recyclerView);
		this.attachedRecyclerViews.add(recyclerView);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		final Object object = getItem(position);

		if (object instanceof ExpandableWrapper) {
			final ExpandableViewHolder expandableParentHolder = (ExpandableViewHolder) holder;
			// The holder's expanded flag is reset from the model on every bind, because recycled
			// holders keep their old state.
			if (expandableParentHolder.isExpandable()) {
				expandableParentHolder.bindClickListener();
			}
			final ExpandableWrapper parent = (ExpandableWrapper) object;
			expandableParentHolder.setExpanded(parent.isExpanded());
			// The position passed on is the flat position, not the group index.
			onBindParentViewHolder((PVH) expandableParentHolder, position, parent.getItem());
		} else if (object != null) {
			onBindChildViewHolder((CVH) holder, position, object);
		} else {
			throw new IllegalStateException("Incorrect ViewHolder found");
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		if (viewType == 0) {
			final PVH pvh = onCreateParentViewHolder(parent);
			// Parent holders report clicks back to this adapter, which inserts or removes the
			// child rows.
			pvh.setAdapter(this);
			return pvh;
		} else if (viewType == 1) {
			return onCreateChildViewHolder(parent);
		} else {
			throw new IllegalStateException("Incorrect ViewType found");
		}
	}

	@Override
	public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
		super.onDetachedFromRecyclerView(recyclerView);
		this.attachedRecyclerViews.remove(recyclerView);
	}


	/**
	 * Wraps a group together with its expanded state.
	 */
	static class ExpandableWrapper {


		private ExpandableGroup item;
		private boolean expanded;


		/**
		 * Instantiates a new Expandable wrapper.
		 *
		 * @param item the item
		 */
		public ExpandableWrapper(ExpandableGroup item) {
			this.item = item;
			// Wrappers start collapsed; flatten sets expanded when the group has children.
			this.expanded = false;
		}


		/**
		 * Gets children.
		 *
		 * @return the children
		 */
		public List<?> getChildren() {
			return item.getChildren();
		}


		/**
		 * Gets the wrapped group.
		 *
		 * @return the group
		 */
		public ExpandableGroup getItem() {
			return item;
		}


		/**
		 * Is expanded boolean.
		 *
		 * @return the boolean
		 */
		public boolean isExpanded() {
			return expanded;
		}

		/**
		 * Has children boolean.
		 *
		 * @return the boolean
		 */
		public boolean hasChildren() {
			return item.hasChildren();
		}

		/**
		 * Sets expanded.
		 *
		 * @param expanded the expanded
		 */
		public void setExpanded(boolean expanded) {
			this.expanded = expanded;
		}

	}


	/**
	 * The interface Expand state listener.
	 */
// a listener for recording the expand/collapse action on the cell
	public interface ExpandStateListener {
		/**
		 * On item expanded.
		 *
		 * @param position the position
		 */
// callback triggered when [position] item is expanded
		void onItemExpanded(int position);


		/**
		 * On item collapsed.
		 *
		 * @param position the position
		 */
// callback triggered when [position] item is collapsed
		void onItemCollapsed(int position);
	}

	/**
	 * On bind child view holder.
	 *
	 * @param holder       the holder
	 * @param flatPosition the flat position
	 * @param child        the child
	 */
	public abstract void onBindChildViewHolder(
					CVH holder, int flatPosition, Object child);

	/**
	 * On bind parent view holder.
	 *
	 * @param parentViewHolder the parent view holder
	 * @param flatPosition     the flat position
	 * @param parent           the parent
	 */
	public abstract void onBindParentViewHolder(
					PVH parentViewHolder,
					final int flatPosition,
					ExpandableGroup parent);

	/**
	 * On create child view holder.
	 *
	 * @param viewGroup the view group
	 * @return the cvh
	 */
	public abstract CVH onCreateChildViewHolder(ViewGroup viewGroup);

	/**
	 * On create parent view holder.
	 *
	 * @param viewGroup the view group
	 * @return the pvh
	 */
	public abstract PVH onCreateParentViewHolder(ViewGroup viewGroup);
}
