/*
 * Display callbacks a transfer screen implements: a note, status text with a success flag, and a
 * message.
 */
package app.transfer.fragment;

import app.transfer.model.TransferNote;

public interface TransferView {

    void showNote(TransferNote note);
    void setStatus(String text, boolean isSuccess);
    void showMessage(String msg);
}
