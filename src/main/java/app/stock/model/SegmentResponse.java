/*
 * Gson envelope for stock issues, holding one in segment or several in segments; the constructor
 * fills only segment and leaves segments null.
 */
package app.stock.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SegmentResponse {
	@SerializedName("segment")
	private StockIssue segment;

	@SerializedName("segments")
	private List<StockIssue> segments;

	public SegmentResponse(StockIssue segment) {
		this.segment = segment;
	}

	public StockIssue getSegment() {
		return segment;
	}

	public List<StockIssue> getSegments() {
		return segments;
	}
}
