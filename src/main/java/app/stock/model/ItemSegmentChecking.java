/*
 * Describes one item segment rule decoded from JSON: an outlet id, an outlet grouping with its
 * value, and an item grouping with its value. Each selection enum names the attribute that its
 * paired value string refers to, so the two are read together. The class exposes getters only.
 */
package app.stock.model;

import com.google.gson.annotations.SerializedName;

public class ItemSegmentChecking {

	@SerializedName ("id") private long itemSegmentId;
	@SerializedName ("outletId") private String outletId;
	/**
	 * Read together with outletGroupSelectionValue; a grouping name that is missing from
	 * OutletGroupSelection decodes to null.
	 */
	@SerializedName ("outletGroupSelection") private OutletGroupSelection outletGroupSelection;
	@SerializedName ("outletGroupSelectionValue") private String outletGroupSelectionValue;
	/**
	 * Read together with itemGroupSelectionValue; a grouping name that is missing from
	 * ItemGroupSelection decodes to null.
	 */
	@SerializedName ("itemGroupSelection") private ItemGroupSelection itemGroupSelection;
	@SerializedName ("itemGroupSelectionValue") private String itemGroupSelectionValue;


	public long getItemSegmentId () {
		return itemSegmentId;
	}

	public ItemGroupSelection getItemGroupSelection () {
		return itemGroupSelection;
	}

	public String getItemGroupSelectionValue () {
		return itemGroupSelectionValue;
	}

	public OutletGroupSelection getOutletGroupSelection () {
		return outletGroupSelection;
	}

	public String getOutletGroupSelectionValue () {
		return outletGroupSelectionValue;
	}

	public String getOutletId () {
		return outletId;
	}

	/**
	 * Wire names equal the constant names for CF1 to CF15 and are capitalised words for the rest,
	 * for example Department for DEPARTMENT.
	 */
	public static enum ItemGroupSelection {
		@SerializedName ("Brand") BRAND,
		@SerializedName ("Category") CATEGORY,
		@SerializedName ("CF1") CF1,
		@SerializedName ("CF2") CF2,
		@SerializedName ("CF3") CF3,
		@SerializedName ("CF4") CF4,
		@SerializedName ("CF5") CF5,
		@SerializedName ("CF6") CF6,
		@SerializedName ("CF7") CF7,
		@SerializedName ("CF8") CF8,
		@SerializedName ("CF9") CF9,
		@SerializedName ("CF10") CF10,
		@SerializedName ("CF11") CF11,
		@SerializedName ("CF12") CF12,
		@SerializedName ("CF13") CF13,
		@SerializedName ("CF14") CF14,
		@SerializedName ("CF15") CF15,
		@SerializedName ("Department") DEPARTMENT,
		@SerializedName ("Division") DIVISION,
		@SerializedName ("Group") GROUP,
		@SerializedName ("Model") MODEL,
		@SerializedName ("Type") TYPE;
	}

	/**
	 * Outlet-side counterpart with three groupings; GROUP and TYPE share wire names with
	 * ItemGroupSelection but decode separately, according to the declared field type.
	 */
	public static enum OutletGroupSelection {
		@SerializedName ("Group") GROUP,
		@SerializedName ("Ownership") OWNERSHIP,
		@SerializedName ("Type") TYPE;
	}
}
