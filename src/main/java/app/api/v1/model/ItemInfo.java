package app.api.v1.model;

import c.e.c.x.c_2;

/**
 * Fields are read only by the parser; nothing in this class exposes them.
 */
@Deprecated
public class ItemInfo {
	
	@c_2("itemCode")
	@SuppressWarnings("unused")
	private String itemCode;
	
	@c_2("itemName")
	@SuppressWarnings("unused")
	private String itemName;
	
	@c_2("category")
	@SuppressWarnings("unused")
	private String category;

}
