/*
 * Wraps a Gson response that may carry one receipt under goodsReceive, a list under
 * goodsReceiveds, or both. A key absent from the JSON leaves its field null.
 */
package app.stock.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GoodsReceiveHolder {
	@SerializedName("goodsReceive")
	private GoodsReceipt goodsReceive;// Represents /goodsReceive
	@SerializedName("goodsReceiveds")
	private List<GoodsReceipt> goodsReceiveds;// Represents /goodsReceiveds

	public GoodsReceipt getGoodsReceive() {
		return goodsReceive;
	}

	public List<GoodsReceipt> getGoodsReceiveds() {
		return goodsReceiveds;
	}

	public void setGoodsReceive(GoodsReceipt goodsReceive) {
		this.goodsReceive = goodsReceive;
	}
}
