/*
 * Keeps one receive session in memory, edits its item list for a receiving screen, and then
 * submits it to the server. `load` or `setReceive` must supply the session before `addItem`,
 * `removeItem`, `updateItemQuantity`, `validateItem` or `confirm` runs, because each of them reads
 * the items without a null check. Item edits change the session's item objects in place. `confirm`
 * maps the session to a `CountSession` with `ReceiveDtoMapper` and sends it through `SessionApi`.
 * On success it replaces the current session with one mapped back from the server's reply, and it
 * reports outcomes through the `ReceiveActionDelegate` view or as `Result` values.
 */
package app.bulktransfer.presenter;

import android.text.TextUtils;

import app.api.v2.SessionApi;
import app.batch.model.ReceiveDao;
import app.batch.model.ReceiveItem;
import app.batch.model.ReceiveSession;
import app.cache.session.SessionManager;
import app.inventory.model.ItemDao;
import app.item.StockType;
import app.item.WeightedItemDetails;
import app.receive.mapper.ReceiveDtoMapper;
import app.receive.mapper.ReceiveMapper;
import app.resources5.StringResources;
import app.session.Session;
import app.session.result.Result;
import app.stock.model.CountSession;

import quatelor.delegate.ReceiveActionDelegate;
import quatelor.delegate.ReceiveResultCallback;

import com.android.volley.TimeoutError;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.util.DateUtils;

import io.realm.RealmObject;

import net.rentarex.ApiRequestQueue;
import net.rentarex.RequestHelper;

import java.util.Date;
import java.util.UUID;

public class QuateLorPresenter {

    private final SessionApi client;
    private final ItemDao store;
    private final ReceiveDao repository;
    private final ReceiveActionDelegate view;

    /**
     * The session that every method reads and edits; it stays null until `load` or `setReceive`
     * runs.
     */
    private ReceiveSession receive;

    public QuateLorPresenter(final ItemDao dao, final ReceiveDao receiveDao,
                                        final SessionApi restClient, final ReceiveActionDelegate delegate) {
        store = dao;
        repository = receiveDao;
        client = restClient;
        view = delegate;
    }

    /**
     * Whatever the DAO lookup returns for the uid becomes the current session, null included.
     */
    private void loadDocument(final String uid) {
        setReceive(repository.findSessionByUid(uid));
    }

    /**
     * Either merges a scan into an existing line or appends a new line, and returns failure only
     * for a repeated pack label. Quantities come from `item.getWeight()`: a merge adds it to the
     * saved quantity, so a line at 2.0 hit with a weight of 1.5 becomes 3.5, and a new line starts
     * at the weight.
     */
    public Result addItem(final WeightedItemDetails item, final Double quantity, final String packLabel,
                          final boolean isPackCode) {
        for (int i = 0; i < receive.getItems().size(); i++) {
            final ReceiveItem savedItem = receive.getItems().get(i);

            // Pack-label scans never merge. A label that equals any saved scan code, ignoring
            // case, is rejected, while an empty or null label skips the check and always falls
            // through to a new line.
            if (isPackCode) {
                if (!TextUtils.isEmpty(packLabel)) {
                    if (packLabel.equalsIgnoreCase(savedItem.getScanCode())) {
                        return Result.failure(Session.getContext().getString(
                                StringResources.com_obtevia_xilnex_module_quateLor_packLabelExistingInList, packLabel));
                    }
                }
            } else {
                // Item-code scans merge into the first line with the same item id. Matrix lines
                // also need equal city and zip, ignoring case; a matrix line with other values is
                // passed over and the loop goes on, so each city and zip pair ends up on its own
                // line.
                if (savedItem.getItemId() == item.getItemId()) {

                    if (StockType.MATRIX == savedItem.getItemType()) {
                        if (StockType.MATRIX == savedItem.getItemType() &&
                                savedItem.getCity().equalsIgnoreCase(item.getCity()) &&
                                savedItem.getZip().equalsIgnoreCase(item.getZip())) {

                            (receive.getItems().get(i))
                                    .setQuantity(savedItem.getQuantity() + item.getWeight());
                            (receive.getItems().get(i)).setLastModified(new Date());
                            return Result.success();
                        }
                    } else {
                        (receive.getItems().get(i)).setQuantity(savedItem.getQuantity() + item.getWeight());
                        (receive.getItems().get(i)).setLastModified(new Date());
                        return Result.success();
                    }
                }
            }
        }

        store.findById(item.getItemId());

        final ReceiveItem receiveItem;

        // A session held by Realm gets its new line created in that same Realm before it joins the
        // item list; a detached session gets a plain object.
        if (RealmObject.isManaged(receive)) {
            receiveItem = ReceiveItem.create(RealmObject.getRealm(receive), receive.getUid(), item, isPackCode, packLabel);
        } else {
            receiveItem = new ReceiveItem(item, receive.getUid(), isPackCode, packLabel);
        }

        receiveItem.setQuantity(item.getWeight());
        // Pack scans show the pack label as their code with the scan type text "Pack Label"; other
        // scans show the item's short name with "Item Code".
        receiveItem.setItemCode(isPackCode ? packLabel : item.getShortName());
        receiveItem.setScanType(isPackCode ? "Pack Label" : "Item Code");

        receive.getItems().add(receiveItem);

        return Result.success();
    }

    /**
     * Cancels queued requests under both tags, then closes both DAOs. Call it last, since `load`,
     * `addItem` and `confirm` go through those DAOs.
     */
    public void release() {
        ApiRequestQueue.getInstance().cancelAll("tg.gt.bk.tr.re");
        ApiRequestQueue.getInstance().cancelAll("tg.pt.bk.tr.re");
        store.close();
        repository.close();
    }

    public ReceiveSession getReceive() {
        return receive;
    }

    /**
     * Submits the current session as confirmed and reports back through the view; the method
     * returns before the server answers.
     */
    public void confirm(final String code, final ReceiveResultCallback callback) {
        view.displayMessage(Session.getContext().getString(StringResources.com_obtevia_xilnex_module_quateLor_loading));

        // Clears earlier submits queued under the same tag as the one sent below, before the new
        // one goes out.
        ApiRequestQueue.getInstance().cancelAll("tg.pt.bk.tr.re");

        final CountSession dto = new ReceiveDtoMapper().toDto(receive);
        // The mapper sends the session's own status, and its create date as the confirm date.
        // These lines replace both with CONFIRM and the current time, and set the signed-in user's
        // name as confirmer.
        dto.setSessionStatus(CountSession.SessionStatus.CONFIRM);
        dto.setConfirmDate(new Date());
        dto.setConfirmedBy(SessionManager.getInstance().getCurrentAccount().getUsername());

        client.submitSession(code, dto, new Response.Listener<CountSession>() {
            @Override
            public void onResponse(CountSession response) {
                // This runs before `setReceive`, so the delete still uses the old session's uid.
                // The reply is then mapped under a fresh random uid, so the confirmed session gets
                // a uid different from the deleted one.
                repository.deleteSession(receive.getUid());
                final ReceiveSession expectedReceive = new ReceiveMapper().toModel(response, UUID.randomUUID().toString());
                setReceive(expectedReceive);

                view.onSessionUpdated(expectedReceive);
                view.displaySession(expectedReceive);
                view.displayNote(String.format(Session.getContext().getString(
                        StringResources.com_obtevia_xilnex_module_quateLor_postSuccessfully_msg), expectedReceive.getReferenceNo()));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // A timeout or an HTTP 409 passes the code back together with the default 409
                // text. Any other error passes null as the code, plus the message `RequestHelper`
                // derives from the error.
                if (volleyError instanceof TimeoutError ||
                        (volleyError.networkResponse != null && 409 == volleyError.networkResponse.statusCode)) {
                    view.onInputRequested(code,
                            Session.getContext().getString(StringResources.volley_error_409_default), callback);
                } else {
                    view.onInputRequested(null, RequestHelper.getErrorMessage(volleyError), callback);
                }
            }
        }, "tg.pt.bk.tr.re", false);
    }

    /**
     * Removes the first line whose item key equals `itemKey`, ignoring case, and reports the
     * removal to the view; returns failure if no line matches.
     */
    public Result removeItem(final String itemKey) {
        String message;

        for (int i = 0; i < receive.getItems().size(); i++) {
            final ReceiveItem savedItem = receive.getItems().get(i);

            if (savedItem.getItemKey().equalsIgnoreCase(itemKey)) {
                receive.getItems().remove(i);

                // The removal message names the line by pack scan code, matrix barcode, serial
                // number or item code, tested in that order. So a pack-label line of matrix type
                // still shows its scan code.
                if ("Pack Label".equalsIgnoreCase(savedItem.getLabelText())) {
                    message = "Item '" + savedItem.getFullName() + " (" + savedItem.getScanCode() + ")' removed";
                } else if (StockType.MATRIX == savedItem.getItemType()) {
                    message = "Item '" + savedItem.getFullName() + " (" + savedItem.getLine1() + ")' removed";
                } else if (StockType.SERIAL == savedItem.getItemType()) {
                    message = "Item '" + savedItem.getFullName() + " (" + savedItem.getName() + ")' removed";
                } else {
                    message = "Item '" + savedItem.getFullName() + " (" + savedItem.getShortName() + ")' removed";
                }

                view.updateStatus(message, true);
                return Result.success();
            }
        }

        return Result.failure(Session.getContext().getString(
                StringResources.com_obtevia_xilnex_module_quateLor_removeTargetItemNotFound));
    }

    public void setReceive(ReceiveSession session) {
        receive = session;
    }

    public void load(final String uid) {
        loadDocument(uid);
    }

    /**
     * Overwrites the quantity of the first line whose key matches, ignoring case, rather than
     * adding to it, and stamps its modified time.
     */
    public Result updateItemQuantity(final String itemKey, final double newQuantity, final double previousQuantity) {
        for (int i = 0; i < receive.getItems().size(); i++) {
            final ReceiveItem savedItem = receive.getItems().get(i);

            if (savedItem.getItemKey().equalsIgnoreCase(itemKey)) {
                (getReceive().getItems().get(i)).setQuantity(newQuantity);
                (getReceive().getItems().get(i)).setLastModified(new Date());

                return Result.success();
            }
        }

        return Result.failure(Session.getContext().getString(
                StringResources.com_obtevia_xilnex_module_quateLor_updateTargetItemNotFound));
    }

    /**
     * Checks a scan against every saved line with the same item id before it is added, and returns
     * the first conflict found.
     */
    public Result validateItem(final WeightedItemDetails item) {
        for (final ReceiveItem details : receive.getItems()) {
            if (details.getItemId() == item.getItemId()) {
                // A serial item is a duplicate when a line with the same id already holds its
                // serial name, ignoring case.
                if (item.getItemType() == StockType.SERIAL) {
                    if (details.getName().equalsIgnoreCase(item.getName())) {
                        return Result.failure(Session.getContext().getString(
                                StringResources.com_obtevia_xilnex_module_quateLor_serialItemAlreadyAdded, item.getName()));
                    }
                }

                // For batch items, a line with the same label and tag, ignoring case, must also
                // carry the same `date2`. If all six values are non-null and the dates differ, the
                // scan fails with both dates formatted; a null in any of them skips the check.
                if (item.isBatch()) {
                    if (details.getLabel() != null && item.getLabel() != null && details.getLabel().equalsIgnoreCase(item.getLabel()) &&
                            details.getTag() != null && item.getTag() != null && details.getTag().equalsIgnoreCase(item.getTag()) &&
                            details.getDate2() != null && item.getDate2() != null && details.getDate2().compareTo(item.getDate2()) != 0) {
                        return Result.failure(String.format(Session.getContext().getString(
                                StringResources.com_obtevia_xilnex_module_quateLor_batchItemInconsistentBatchExpiry),
                                item.getFullName(), item.getLabel(), DateUtils.formatDate(item.getDate2()),
                                DateUtils.formatDate(details.getDate2())));
                    }
                }
            }
        }

        return Result.success();
    }
}
