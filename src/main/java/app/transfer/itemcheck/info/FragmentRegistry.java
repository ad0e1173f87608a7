package app.transfer.itemcheck.info;

import androidx.fragment.app.Fragment;

/**
 * Registers a {@link Fragment} with the hosting activity under a tag
 *
 * @see Fragment
 */
public interface FragmentRegistry {
	/**
	 * Registers the fragment with the host under the given key.
	 */
	void registerTab(String eventUid, Fragment impl);
}
