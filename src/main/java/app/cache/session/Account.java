/*
 * Holds per-user state that SessionManager persists as JSON: identity, the session ticket, company
 * data, and lookup maps for access flags, boolean flags and custom fields. Lookups return the
 * caller's default when a key is absent. The list getters recreate missing lists because instances
 * built by Gson bypass the constructor. Preference access and cache keys are derived from the
 * trimmed username and the component id.
 */
package app.cache.session;

import android.content.SharedPreferences;

import app.session.Session;
import app.cache.field.CustomField;
import app.cache.flag.BooleanFlag;
import app.cache.model.CompanyDetails;
import app.cache.model.Contact;
import app.cache.model.LoginUser;
import app.cache.key.CacheKeys;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class Account {
	/** user name, used as the unique identifier of the account */
	@SerializedName("un")
	private String username;

	/** component id */
	@SerializedName("com")
	private int componentId;

	/** the current session id */
	@SerializedName("si")
	private int sessionId;

	/** company details of the user */
	@SerializedName("cop")
	private CompanyDetails company;

	/** additional information registered for the current session */
	@SerializedName("xp")
	private LoginUser extraInfo;

	/** current session data */
	@SerializedName("ts")
	private SessionTicket ticket;

	/** list access flags */
	@SerializedName("ac")
	private HashMap<String, Boolean> accessFlags;

	/** boolean flags */
	@SerializedName("fs")
	private HashMap<String, BooleanFlag> flags;

	/** custom fields, keyed by lower-case name */
	@SerializedName("ls")
	private HashMap<String, CustomField> customFields;

	/** stores policies the user is assigned to */
	@SerializedName("pol")
	private List<Contact> policies;

	// user group information
	@SerializedName("ug")
	private List<String> userGroups;

	/** date the session was bound */
	@SerializedName("bd")
	private Date bindDate;

	@SerializedName("ei")
	private Long externalId;

	@SerializedName("di")
	private Long deviceId;

	public Account(
			String username,
			int componentId,
			int sessionId,
			CompanyDetails company,
			LoginUser extraInfo,
			SessionTicket ticket,
			HashMap<String, Boolean> accessFlags,
			List<Contact> policies,
			List<String> userGroups) {
		// A null username throws NullPointerException. SessionManager compares this trimmed form,
		// and removeAccount trims its argument the same way.
		this.username = username.trim();
		this.componentId = componentId;
		this.sessionId = sessionId;
		this.company = company;
		this.extraInfo = extraInfo;
		this.ticket = ticket;
		this.accessFlags = accessFlags;
		// Null lists become empty ArrayLists, so callers can iterate without null checks.
		this.policies = policies == null ? new ArrayList<>() : policies;
		this.userGroups = userGroups == null ? new ArrayList<>() : userGroups;
	}

	/**
	 * The key depends only on the component id and the field name, so accounts that share a
	 * component id produce the same key.
	 */
	public String getCacheKey(String fieldName) {
		return CacheKeys.buildKeyForRequest(this, fieldName);
	}

	public int getComponentId() {
		return componentId;
	}

	public Contact getContact() {
		// Throws NullPointerException when no company is set.
		return company.getOwner();
	}

	public CompanyDetails getCompany() {
		return company;
	}

	public BooleanFlag getFlag(String name) {
		// The name is lower-cased before lookup, so map keys must be stored in lower case. Unless
		// flags came from JSON, it stays null until setFlags runs, and this call then throws.
		return flags.get(name.toLowerCase());
	}

	public boolean getFlagValue(String name, boolean defaultValue) {
		BooleanFlag flag = getFlag(name);

		return flag == null
				? defaultValue
				: flag.getEnabled();
	}

	public List<Contact> getPolicies() {
		return policies == null
				? policies = new ArrayList<>()
				: policies;
	}

	public CustomField getCustomField(String name) {
		return customFields.get(name.toLowerCase());
	}

	public <T>T getCustomFieldValue(String name, T defaultValue) {
		CustomField field = getCustomField(name);

		if(field == null) {
			return defaultValue;
		}

		// Numeric values are cast to Double and narrowed to Integer, which drops the fraction: 3.0
		// gives 3 and 2.9 gives 2. Other types go through an unchecked cast, so a wrong T only
		// fails where the caller uses the result.
		if(field.getType() == CustomField.OutletSettingType.NUMBER
				&& field.getValue() != null) {
			return (T) Integer.valueOf(((Double)field.getValue()).intValue());
		}

		return (T)field.getValue();
	}

	public int getSessionId() {
		return sessionId;
	}

	public SessionTicket getTicket() {
		return ticket;
	}

	public List<String> getUserGroups() {
		return userGroups == null
				? userGroups = new ArrayList<>()
				: userGroups;
	}

	public SharedPreferences getPreferences() {
		return Session.getUserPreferences(this.username);
	}

	public String getPreferenceKey() {
		return Session.userPreferencesName(this.username);
	}

	@Deprecated
	public SharedPreferences getLegacyPreferences() {
		return Session.getTempPreferences(username);
	}

	public String getUsername() {
		return username;
	}

	public LoginUser getExtraInfo() {
		return extraInfo;
	}

	public boolean hasAccess(String flag) {
		return getAccessFlag(flag, false);
	}

	public boolean getAccessFlag(String flag, boolean defaultValue) {
		// Keys are matched exactly, without the lower-casing used for flags and custom fields; a
		// missing key returns defaultValue.
		Boolean value = accessFlags.get(flag);

		return value != null
				? value
				: defaultValue;
	}

	public void setFlags(HashMap<String, BooleanFlag> flags) {
		this.flags = flags;
	}

	public void setCustomFields(HashMap<String, CustomField> customFields) {
		this.customFields = customFields;
	}
}
