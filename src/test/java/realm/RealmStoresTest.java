/*
 * Exercises the stores and DAOs directly over Realm without any screen. Each test builds its DAO
 * or repository from an account with a fresh company id, because store names come from that id. It
 * writes records, closes and reopens where persistence is the point, and asserts on filtered
 * queries, replacement by key and deletes that also remove child records. Small builders at the
 * bottom make stock adjustment drafts and lines, stock cells, an anonymous BaseItem and a stock
 * take Receipt. Every test closes what it opened before it ends.
 */
package realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.batch.model.ReceiveDao;
import app.batch.model.ReceiveItem;
import app.batch.model.ReceiveSession;
import app.cache.session.Account;
import app.group.Receipt;
import app.group.StockTakeDao;
import app.inventory.model.ItemSegmentChecking;
import app.inventory.model.ItemSegmentCheckingDao;
import app.purchasereturn.data.PurchaseReturn;
import app.purchasereturn.data.PurchaseReturnRepository;
import app.item.BaseItem;
import app.item.StockType;
import app.receiving.model.ReceivingDao;
import app.receiving.model.ReceivingItem;
import app.receiving.model.ReceivingSession;
import app.stock.adjustment.StockAdjustmentDao;
import app.stock.adjustment.StockAdjustmentItem;
import app.stock.adjustment.StockAdjustmentSession;
import app.stock.cell.CellStore;
import app.stock.cell.StockCell;
import app.transfercheck.data.TransferItemCheckDao;
import app.transfercheck.data.TransferItemCheckItem;
import app.transfercheck.data.TransferItemCheckSession;

import com.obtevia.xilnex.core.sync.SyncRepository;
import com.obtevia.xilnex.core.sync.SyncScopeRecord;
import com.obtevia.xilnex.module.quatelor.internal.BulkTransferRealmProvider;
import com.obtevia.xilnex.module.receiving.internal.ReceivingRealmFactory;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's stores and DAOs over the in-memory Realm stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RealmStoresTest {
    /**
     * Field initializers run once per JUnit test instance, so each test gets the next company id
     * starting at 7000.
     */
    private static int nextCompany = 7000;

    /** A fresh account each test: store names come from the company id. */
    private final Account account = new Account("tester", nextCompany++, 1, null, null, null, null, null, null);

    /**
     * Maps the arguments onto the fields the adjustment queries filter on: outletId through
     * withApprovedBy, the mode through withPosted and the issue date through withLastSyncAt; lines
     * and items start empty.
     */
    private static StockAdjustmentSession draft(String uid, String outletId, boolean wastage, Date issued) {
        return new StockAdjustmentSession.Builder(uid).withLines(null).withItems(null).withItemCount(0)
                .withPosted(wastage).withLastSyncAt(issued).withApprovedBy(outletId).build();
    }

    /**
     * A line is keyed by its code, which findItem and deleteItem look up.
     */
    private static StockAdjustmentItem line(String code, String name) {
        return new StockAdjustmentItem.StockAdjustmentItemBuilder(code).setItemName(name).build();
    }

    @Test
    public void aStoreKeepsItsDataWhenClosedAndReopenedAndACancelledTransactionChangesNothing() {
        StockAdjustmentDao dao = new StockAdjustmentDao(account);
        dao.saveAdjustment(draft("SA-1", "1", false, new Date()));
        dao.addItem("SA-1", line("IT-1", "Apple"));
        // Closing and building a new DAO below proves the session and its line were written to the
        // store, not only held in memory.
        dao.close();

        dao = new StockAdjustmentDao(account);
        StockAdjustmentSession session = dao.findAdjustment("SA-1");
        assertNotNull(session);
        assertEquals(1, session.getLines().size());
        assertEquals("Apple", session.getLines().get(0).getItemName());
        assertNotNull(dao.findItem("IT-1"));

        // The DAO's own Realm is used so the objects read through it are the ones the transaction
        // affects.
        Realm realm = dao.getRealm();
        realm.beginTransaction();
        session.assignWarehouseName("changed");
        session.getLines().add(line("IT-2", "Pear"));
        session.getLines().get(0).setTotalValue(9.0);
        // Cancelling rolls back every change made since beginTransaction; the managed objects then
        // show the stored values again, and the added line never reaches the store.
        realm.cancelTransaction();

        assertNull(session.getWarehouseName());
        assertEquals(1, session.getLines().size());
        assertNull(session.getLines().get(0).getTotalValue());
        assertNull(dao.findItem("IT-2"));
        dao.close();
    }

    @Test
    public void adjustmentsAreFoundByOutletModeAndIssueDateAndADeletedItemLeavesItsSession() {
        StockAdjustmentDao dao = new StockAdjustmentDao(account);
        // day2 is exactly one day after day1, since 86,400,000 milliseconds make 24 hours.
        Date day1 = new Date(1_700_000_000_000L), day2 = new Date(day1.getTime() + 86_400_000L);
        dao.saveAdjustment(draft("A", "1", false, day1));
        dao.saveAdjustment(draft("B", "1", true, day1));
        dao.saveAdjustment(draft("C", "2", false, day1));
        dao.saveAdjustment(draft("D", "1", false, day2));

        // Traced: B has the other mode, C outlet "2" and D a later day, so only A matches.
        List<StockAdjustmentSession> found = dao.findAdjustments(day1, day1, "1", 0, false);
        assertEquals(1, found.size());
        assertEquals("A", found.get(0).getSessionCode());
        // Widening the range to day2 adds D; B and C still fail the mode and outlet checks.
        assertEquals(2, dao.findAdjustments(day1, day2, "1", 0, false).size());
        // A null start leaves the range open below, so the result is still A and D.
        assertEquals(2, dao.findAdjustments(null, day2, "1", 0, false).size());

        dao.addItem("A", line("IT-1", "Apple"));
        // Deleting the line by its code also removes it from its session's list, as the size check
        // shows.
        dao.deleteItem("IT-1");
        assertNull(dao.findItem("IT-1"));
        assertEquals(0, dao.findAdjustment("A").getLines().size());

        dao.deleteAdjustment("A");
        assertNull(dao.findAdjustment("A"));
        dao.close();
    }

    @Test
    public void savedSegmentRulesReplaceTheStoredOnes() {
        ItemSegmentCheckingDao dao = new ItemSegmentCheckingDao(account);
        dao.saveAll(new RealmList<>(new ItemSegmentChecking("OLD", 1, "t", "c", "g", "old", null)));
        dao.close();

        // As at sign-in: the stored rules are cleared, then the new ones saved.
        dao = new ItemSegmentCheckingDao(account);
        // Clearing first removes "OLD", so only rules saved after this remain.
        dao.clearSegments();
        dao.saveAll(new RealmList<>(new ItemSegmentChecking("A", 2, "t", "c", "g", "first", null),
                new ItemSegmentChecking("B", 3, "t", "c", "g", "second", null)));
        // A rule with an existing code replaces the stored one, so the count stays at 2 and A now
        // reads "again".
        dao.saveAll(new RealmList<>(new ItemSegmentChecking("A", 2, "t", "c", "g", "again", null)));

        assertEquals(2, dao.findAll().size());
        assertEquals("again", dao.findAll().where().equalTo("code", "A").findFirst().getDescription());
        assertNull(dao.findAll().where().equalTo("code", "OLD").findFirst());
        dao.close();
    }

    @Test
    public void aSyncCheckpointIsOneRecordPerTableWhateverTheCase() {
        SyncRepository repository = new SyncRepository(account);
        // The false flag leaves the record without a last sync date, as the next assert shows.
        repository.saveRecord("master", "Items", "2024-01-01T00:00:00", false);
        // The table is found in lower case although it was saved as "Items": table names match
        // without regard to case.
        assertNull(repository.findByTable("items").getLastSyncDate());
        repository.close();

        repository = new SyncRepository(account);
        // "ITEMS" updates the same record instead of adding one; the true flag sets the last sync
        // date and marks it synced.
        repository.saveRecord("master", "ITEMS", "2024-02-01T00:00:00", true);
        SyncScopeRecord record = repository.findByTable("Items");
        // The third argument of saveRecord is what getScopeName returns.
        assertEquals("2024-02-01T00:00:00", record.getScopeName());
        assertTrue(record.isSynced());
        assertNotNull(record.getLastSyncDate());
        assertEquals(1, repository.getAllRecords().size());
        // The scope saved as "master" is found with "MASTER", so scope lookups also ignore case.
        assertEquals(1, repository.findByScope("MASTER").size());

        repository.deleteTable("items");
        assertNull(repository.findByTable("Items"));
        // After deleteTable no record of any case is left.
        assertFalse(repository.getAllRecords().iterator().hasNext());
        repository.close();
    }

    @Test
    public void stockTakesAreFoundByIssueDateAndOutletCode() {
        StockTakeDao dao = new StockTakeDao(account);
        Date day1 = new Date(1_700_000_000_000L), day2 = new Date(day1.getTime() + 86_400_000L);
        // The outlet code is stored through assignNote, which queryStockTakes filters on.
        Receipt first = stockTake(day1, "OUT1");
        dao.saveStockTake(first);
        dao.saveStockTake(stockTake(day1, "OUT2"));
        dao.saveStockTake(stockTake(day2, "OUT1"));

        // Traced: the OUT2 record fails the code and the day2 record the range, leaving the first
        // one.
        assertEquals(1, dao.queryStockTakes(day1, day1, "OUT1").size());
        // A null start keeps both OUT1 records up to day2.
        assertEquals(2, dao.queryStockTakes(null, day2, "OUT1").size());
        // With no dates and an empty code nothing is filtered, so all three come back.
        assertEquals(3, dao.queryStockTakes(null, null, "").size());
        // The stored date is read back under the receipt's uuid.
        assertEquals(day1, dao.findStockTake(first.getUuidValue()).getDateValue());
        dao.close();
    }

    @Test
    public void aDeletedReceiveSessionTakesItsItemsWithIt() {
        ReceiveDao dao = new ReceiveDao(account);
        dao.insertSession(new ReceiveSession.Builder("R-1").outletId("1").items(new RealmList<>(
                new ReceiveItem.Builder("I-1").itemId(11).build(), new ReceiveItem.Builder("I-2").itemId(12).build())).build());
        dao.insertSession(new ReceiveSession.Builder("R-2").outletId("2").build());
        // Only R-1 belongs to outlet "1"; null dates set no bounds.
        assertEquals(1, dao.querySessions("1", null, null).size());
        assertEquals(2, dao.findSessionByUid("R-1").getItems().size());

        dao.deleteSession("R-1");
        assertNull(dao.findSessionByUid("R-1"));
        // The provider opens the same store as the DAO, so the rows left after the delete can be
        // counted directly.
        Realm realm = BulkTransferRealmProvider.getRealm(account);
        // Both items of R-1 went with it, while R-2 is left as the only session.
        assertEquals(0, realm.where(ReceiveItem.class).findAll().size());
        assertEquals(1, realm.where(ReceiveSession.class).findAll().size());
        realm.close();
        dao.close();
    }

    @Test
    public void aReceivingSessionKeepsItsItemsAndTakesThemWhenDeleted() {
        ReceivingDao dao = new ReceivingDao(account);
        Date day1 = new Date(1_700_000_000_000L);
        ReceivingSession session = new ReceivingSession("GR-1");
        session.setDocumentNo("OUT1");
        session.setReceivedAt(day1);
        // Items are added to the session before save, so they are stored with it.
        session.getItems().add(new ReceivingItem("GR-1", product(11)));
        session.getItems().add(new ReceivingItem("GR-1", product(12)));
        dao.save(session);
        ReceivingSession other = new ReceivingSession("GR-2");
        other.setDocumentNo("OUT2");
        dao.save(other);
        dao.close();

        dao = new ReceivingDao(account);
        // GR-2 has another document number and no received date, so only GR-1 matches OUT1 over
        // day1.
        assertEquals(1, dao.search("OUT1", day1, day1).size());
        ReceivingSession stored = dao.findByUid("GR-1");
        assertEquals(2, stored.getItems().size());
        // Items come back in the order they were added: index 1 is the product with id 12.
        assertEquals(12, stored.getItems().get(1).getItemId());

        dao.delete("GR-1");
        assertNull(dao.findByUid("GR-1"));
        assertEquals(1, dao.findAll().size());
        Realm realm = ReceivingRealmFactory.openReceivingRealm(account);
        // Deleting GR-1 left no receiving items in the store; GR-2 had none.
        assertEquals(0, realm.where(ReceivingItem.class).findAll().size());
        realm.close();
        dao.close();
    }

    @Test
    public void aTransferCheckIsSavedOnceAndDeletedWithItsItemsOnly() {
        TransferItemCheckDao dao = new TransferItemCheckDao(account);
        TransferItemCheckSession check = new TransferItemCheckSession.Builder("TC-1").outletId("1").items(new RealmList<>(
                new TransferItemCheckItem.Builder("I-1").parentUid("TC-1").build())).build();
        dao.saveSession(check);
        // Saving the same session twice keeps a single stored row, so the outlet query below finds
        // one.
        dao.saveSession(check);
        // I-2 belongs to another parent uid, so deleting TC-1 must leave it.
        dao.saveItem(new TransferItemCheckItem.Builder("I-2").parentUid("TC-2").build());
        assertEquals(1, dao.findSessionsByOutlet(null, null, "1").size());

        // Removes the session and only the items whose parent is TC-1.
        dao.deleteSessionAndItems("TC-1");
        assertNull(dao.findSession("TC-1"));
        assertNull(dao.findItem("I-1"));
        assertNotNull(dao.findItem("I-2"));
        dao.close();
    }

    @Test
    public void aSavedPurchaseReturnReplacesTheOneWithItsUidAndIsFoundByOutletAndDate() {
        PurchaseReturnRepository repository = new PurchaseReturnRepository(account);
        Date day1 = new Date(1_700_000_000_000L), day2 = new Date(day1.getTime() + 86_400_000L);
        PurchaseReturn draft = new PurchaseReturn(0, day1, "V1", "OUT1");
        draft.setReturnDate(day1);
        repository.saveReturn(draft);
        draft.setRemarks("edited");
        // Saving the edited object again replaces the stored return with the same uid instead of
        // adding another.
        repository.saveReturn(draft);
        PurchaseReturn other = new PurchaseReturn(0, day2, "V1", "OUT1");
        other.setReturnDate(day2);
        repository.saveReturn(other);

        assertEquals("edited", repository.findPurchaseReturnByUid(draft.getUidValue()).getRemarks());
        // With no date bounds both returns of OUT1 are found, which also shows the resave made no
        // duplicate.
        assertEquals(2, repository.queryReturns("OUT1", null, null).size());
        // Bounded by day1 and day2, only one of the two returns matches.
        assertEquals(1, repository.queryReturns("OUT1", day1, day2).size());
        assertEquals(0, repository.queryReturns("OUT2", null, null).size());
        repository.close();
    }

    @Test
    public void aCellSyncedAgainReplacesItsRow() {
        CellStore store = new CellStore(account);
        store.saveCells(new RealmList<>(cell(1.0)));
        // The second save replaces the first row, so one cell with the newer price remains.
        store.saveCells(new RealmList<>(cell(2.0)));
        // The unit was stored as "A-01" but is found as "a-01", so this lookup ignores case.
        assertEquals(2.0, store.findCell("1", "a-01").getUnitPrice(), 0);
        store.close();
    }

    private static StockCell cell(double unitPrice) {
        // Both calls build cells with the same row id, outlet and unit; only the price differs.
        StockCell cell = new StockCell();
        cell.setRowId(5);
        cell.setOutletId("1");
        cell.setUnit("A-01");
        cell.setUnitPrice(unitPrice);
        return cell;
    }

    private static BaseItem product(long id) {
        // A minimal BaseItem: the given id, the NORMAL stock type, derived names and no batch
        // handling.
        return new BaseItem() {
            public long getItemId() { return id; }
            public StockType getItemType() { return StockType.NORMAL; }
            public String getShortName() { return "P" + id; }
            public String getFullName() { return "Product " + id; }
            public boolean isBatch() { return false; }
        };
    }

    private static Receipt stockTake(Date issued, String outletCode) {
        // A stock take with only its date and outlet code set, the two fields the stock take
        // queries filter on.
        Receipt receipt = new Receipt(1L);
        receipt.assignDate(issued);
        receipt.assignNote(outletCode);
        return receipt;
    }
}
