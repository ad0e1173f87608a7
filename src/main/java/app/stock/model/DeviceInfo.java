/*
 * Describes the running device for Gson to write under the annotated keys. Only processorId is set
 * by the constructor, and no field here has a getter or setter. The other fields keep their
 * defaults (null, false or 0) unless Gson fills them by reflection.
 */
package app.stock.model;

import com.google.gson.annotations.SerializedName;

public class DeviceInfo {
	@SerializedName("computerName")
	private String computerName;
	@SerializedName("localIpAddress")
	private String localIpAddress;
	@SerializedName("macAddress")
	private String macAddress;
	@SerializedName("processorSpec")
	private String processorSpec;// Represents processorSpec / cpu
	@SerializedName("localTime")
	private String localTime;
	@SerializedName("upTime")
	private String upTime;
	@SerializedName("osVersion")
	private String osVersion;
	@SerializedName("totalMemorySize")
	private String totalMemorySize;
	@SerializedName("apiVersion")
	private String apiVersion;
	@SerializedName("memoryLeft")
	private String memoryLeft;
	/**
	 * Primitive booleans and siteId are always serialized, as false or 0 when unset. Unset String
	 * fields are null, and Gson omits nulls by default.
	 */
	@SerializedName("inactive")
	private boolean inactive;
	@SerializedName("hddSize")
	private String hddSize;
	@SerializedName("privatePcEnabled")
	private boolean privatePcEnabled;
	@SerializedName("fullscreenEnabled")
	private boolean fullscreenEnabled;
	@SerializedName("appVersion")
	private String appVersion;
	@SerializedName("processorId")
	private String processorId;
	@SerializedName("remark")
	private String remark;
	@SerializedName("siteId")
	private int siteId;
	@SerializedName("lastDefaultLocationId")
	private String lastDefaultLocationId; // last default location id
	@SerializedName("lastLocationId")
	private String lastLocationId;
	@SerializedName("lastSyncDateTime")
	private String lastSyncDateTime;
	@SerializedName("lastUserLogin")
	private String lastUserLogin;
	@SerializedName("country")
	private String country;
	@SerializedName("region")
	private String region;
	@SerializedName("city")
	private String city;
	@SerializedName("zipcode")
	private String zipcode;
	@SerializedName("latitude")
	private String latitude;
	@SerializedName("longitude")
	private String longitude;
	@SerializedName("syncX")
	private String syncX;
	@SerializedName("publicIp")
	private String publicIp;

	/**
	 * The sole constructor stores processorId as given, with no check.
	 */
	public DeviceInfo(String processorId) {
		this.processorId = processorId;
	}

}
