/*
 * Immutable holder of one enabled state, read through getEnabled.
 */
package app.cache.flag;

public class BooleanFlag {
	private final boolean enabled;

	public BooleanFlag(String flagId, boolean enabled) {
		this.enabled = enabled;
	}

	public boolean getEnabled() {
		return enabled;
	}
}
