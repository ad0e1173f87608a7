/*
 * Wraps a Gson response that may carry one StockTransfer under transferNote and a list under
 * transferNotes. A key missing from the JSON leaves its field null.
 */
package app.stock.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TransferNoteHolder {
	@SerializedName("transferNote")
	private StockTransfer transferNote;// Represents /transferNote

	@SerializedName("transferNotes")
	private List<StockTransfer> transferNotes;// Represents /transferNotes

	public StockTransfer getTransferNote() {
		return transferNote;
	}

	public List<StockTransfer> getTransferNotes() {
		return transferNotes;
	}

	public void setTransferNote(StockTransfer transferNote) {
		this.transferNote = transferNote;
	}
}
