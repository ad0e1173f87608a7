package app.stock.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson wrapper for a transfer payload; transferNote and transferNotes are read from separate keys,
 * and a key that is absent leaves its field null.
 */
public class TransferNoteHolder {
	@SerializedName("transferNote")
	private TransferNote transferNote;// Represents /transferNote

	@SerializedName("transferNotes")
	private List<TransferNote> transferNotes;// Represents /transferNotes

	public TransferNote getTransferNote() {
		return transferNote;
	}

	public List<TransferNote> getTransferNotes() {
		return transferNotes;
	}

	public void setTransferNote(TransferNote transferNote) {
		this.transferNote = transferNote;
	}
}
