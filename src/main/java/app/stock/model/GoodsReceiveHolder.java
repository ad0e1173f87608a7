package app.stock.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson wrapper for a receive payload; either the single goodsReceive or the goodsReceiveds list is
 * filled, and whichever key is absent stays null.
 */
public class GoodsReceiveHolder {
	@SerializedName("goodsReceive")
	private GoodsReceive goodsReceive;// Represents /goodsReceive
	@SerializedName("goodsReceiveds")
	private List<GoodsReceive> goodsReceiveds;// Represents /goodsReceiveds

	public GoodsReceive getGoodsReceive() {
		return goodsReceive;
	}

	public List<GoodsReceive> getGoodsReceiveds() {
		return goodsReceiveds;
	}

	public void setGoodsReceive(GoodsReceive goodsReceive) {
		this.goodsReceive = goodsReceive;
	}
}
