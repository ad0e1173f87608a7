package app.cache.field;

/**
 * An outlet setting kept on the account: name (lower case), value and the type of the value.
 */
public class CustomField {
	private String name;
	/**
	 * Held as Object; the type says which kind of value it is, so readers cast by it.
	 */
	private Object value;
	private OutletSettingType type;

	public CustomField(String name, Object value, OutletSettingType type) {
		this.name = name;
		this.value = value;
		this.type = type;
	}

	public Object getValue() {
		return value;
	}

	public OutletSettingType getType() {
		return type;
	}

	public enum OutletSettingType {
		UNKNOWN, BOOLEAN, STRING, NUMBER, DECIMAL
	}
}
