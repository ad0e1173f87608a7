package com.obtevia.widget.i;

import java.util.List;

/**
 * The interface Expandable group.
 */
public interface ExpandableGroup {

	/**
	 * Gets children.
	 *
	 * @return the children
	 */
	List<?> getChildren();

	/**
	 * Has children boolean.
	 *
	 * @return the boolean
	 */
	boolean hasChildren();
}
