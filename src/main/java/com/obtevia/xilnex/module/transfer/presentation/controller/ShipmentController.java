/*
 * Turns each presenter event into several TransferItemsView callbacks in a fixed order, so a
 * screen can respond under whichever names it implements. Before an error or a loaded note is
 * shown, all three loading callbacks are dismissed first.
 */
package com.obtevia.xilnex.module.transfer.presentation.controller;

import app.transfer.error.ErrorType;
import app.transfer.exception.TransferException;
import app.transfer.mapper.TransferLineMapper;
import app.transfer.model.TransferNote;
import app.transfer.view.TransferItemsView;

/**
 * Hands TransferPresenter's results to a transfer activity: the note, its errors, progress and
 * messages, under the callback names the transfer note, transfer request and new shipment screens
 * implement.
 */
public class ShipmentController {

    private final TransferItemsView view;
    private final TransferLineMapper mapper;

    public ShipmentController(TransferItemsView view, TransferLineMapper mapper) {
        this.view = view;
        this.mapper = mapper;
    }

    /**
     * The same message goes to all three progress callbacks in this order.
     */
    public void showLoading(String message) {
        view.onProgressMessage(message);
        view.onShowLoading(message);
        view.showProgress(message);
    }

    private void hideLoading() {
        view.onProgressDismissed();
        view.onHideLoading();
        view.hideProgress();
    }

    /**
     * Loading is hidden first so no progress indicator stays over the error. The two error
     * callbacks then get the same arguments.
     */
    public void showError(String tag, TransferException e, ErrorType retry, boolean canCancel) {
        hideLoading();
        view.showError(tag, e, retry, canCancel);
        view.onError(tag, e, retry, canCancel);
    }

    public void showTransfer(TransferNote note) {
        hideLoading();
        view.onNoteUpdated(note);
        view.showTransferNote(note);
        view.onTransferNoteLoaded(note);
    }

    /**
     * The note itself is not passed on; the view is only told to refresh its menu, its view and
     * its items.
     */
    public void onTransferUpdated(TransferNote note) {
        view.refreshOptionsMenu();
        view.refreshView();
        view.onItemsChanged();
    }

    public void showMessage(String message) {
        view.onFragmentMessage(message);
        view.onInfoMessage(message);
        view.onMessage(message);
    }

    /**
     * The message goes only to the close prompt.
     */
    public void showShipmentMessage(String message) {
        view.showClosePrompt(message);
    }
}
