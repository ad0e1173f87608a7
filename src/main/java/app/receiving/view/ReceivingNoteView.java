/*
 * Extends ReceivingView with showing a message, showing one ReceivingSession, and refreshing.
 */
package app.receiving.view;

import app.receiving.model.ReceivingSession;

public interface ReceivingNoteView extends ReceivingView {

    void showMessage(String message);

    void showItem(ReceivingSession item);

    void refresh();

}
