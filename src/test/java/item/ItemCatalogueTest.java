/*
 * Seeds one account's item store with item 101, its stock row, an outlet price, a group price, a
 * barcode and a pack row. The tests then check that RealmItemSearcher resolves all three codes to
 * that item and reports unknown text, that a resolved item reflects a later delete, which of the
 * group, outlet and default prices wins, and what ItemStockValidator accepts. The realm stays open
 * through each test and is closed in tearDown.
 */
package item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.cache.session.Account;
import app.cache.session.SessionManager;
import app.cache.session.SessionTicket;
import app.inventory.model.BarcodeEntry;
import app.inventory.model.ClientGroupPrice;
import app.inventory.model.ItemDao;
import app.inventory.model.ItemRecord;
import app.inventory.model.ItemSummary;
import app.inventory.model.LocationPrice;
import app.inventory.model.ProductPrice;
import app.inventory.model.StockRepository;
import app.item.PriceScheme;
import app.session.result.Result;
import app.stock.item.BundleItem;
import app.stock.item.Item;
import app.stock.item.ItemSession;
import app.stock.item.MatrixItem;
import app.stock.item.MatrixVariantItem;
import app.stock.item.NormalItem;
import app.stock.item.PostpackItem;
import app.stock.item.PrepackItem;
import app.stock.item.RealmItemSearcher;
import app.stock.item.SerialItem;

import com.obtevia.xilnex.module.item.internal.RealmItemProvider;

import inventory.validation.ItemStockValidator;

import io.realm.Realm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Item look-up: the scan-code resolver, the price rules and the stock validator over the item store. */
@RunWith(RobolectricTestRunner.class)
public class ItemCatalogueTest {
    /**
     * Static and bumped in setUp, so each test gets its own company and a store that earlier tests
     * have not touched.
     */
    private static int company = 7300;
    private Account account;
    private Realm realm;

    @Before
    public void setUp() {
        company++;
        account = new Account("item", company, 1, null, null, new SessionTicket("tk-item", null, company, "item"), null, null, null);
        SessionManager.getInstance().saveAccount(account);
        // The account is saved and made current before the store is opened; tearDown clears the
        // current account so it does not carry into later tests.
        SessionManager.getInstance().setCurrentAccount(account);
        realm = RealmItemProvider.getRealm(account);
        realm.beginTransaction();
        // The rows as the sync tasks store them: item 101 with its stock row at outlet 1 ...
        ProductPrice tea = new ProductPrice();
        tea.setRecordId(101);
        tea.setExternalId("NRM-001");
        tea.setName("Tea 1");
        tea.setEmail("Normal");
        tea.setDefaultPrice(6);
        ItemSummary stock = new ItemSummary(1);
        stock.updateOutletId(101);
        stock.updateName("1");
        // The validator test later turns this flag off, which makes the same sale fail when the
        // final argument is true.
        stock.updateReviewNeeded(true);
        tea.getAdjustments().add(stock);
        LocationPrice outletPrice = new LocationPrice();
        // Outlet 2's price of 6.6 and the VIP group's 5.7 are the two overrides that the price
        // test ranks against the default of 6.
        outletPrice.setOutletId("2");
        outletPrice.setDefaultPrice(6.6);
        tea.getOutletPrices().add(outletPrice);
        ClientGroupPrice groupPrice = new ClientGroupPrice();
        groupPrice.setName("VIP");
        groupPrice.setDefaultPrice(5.7);
        tea.getGroupPrices().add(groupPrice);
        realm.copyToRealm(tea);
        // ... its barcode, and a pack barcode of the same item at outlet 1.
        BarcodeEntry barcode = new BarcodeEntry();
        barcode.setId(1);
        barcode.setBarcode("955000101");
        barcode.setCategoryId(101);
        realm.copyToRealm(barcode);
        ItemRecord pack = new ItemRecord();
        pack.setLocalId(1);
        pack.setRemoteId(101);
        pack.setBarcode("PK-101");
        pack.setCode("1");
        realm.copyToRealm(pack);
        realm.commitTransaction();
    }

    @After
    public void tearDown() {
        realm.close();
        SessionManager.getInstance().setCurrentAccount(null);
    }

    /** Collects what the resolver hands back: the item, or the text it could not resolve. */
    private static class Collector extends ItemSession.ResultHandler {
        /**
         * Set by whichever item handler the resolver calls; it stays null when only handleText
         * runs.
         */
        Item item;
        String notFound;

        @Override public void handleNormal(NormalItem normalItem) { item = normalItem; }
        @Override public void handlePrepack(PrepackItem prepackItem) { item = prepackItem; }
        @Override public void handlePostpack(PostpackItem postpackItem) { item = postpackItem; }
        @Override public void handleSerial(SerialItem serialItem) { item = serialItem; }
        @Override public void handleMatrix(MatrixItem matrixItem) { item = matrixItem; }
        @Override public void handleMatrixVariant(MatrixVariantItem matrixVariantItem) { item = matrixVariantItem; }
        @Override public void handleBundle(BundleItem bundleItem) { item = bundleItem; }
        @Override public void handleOther(Item other) { item = other; }
        @Override public void handleText(String text) { notFound = text; }
    }

    private Collector resolve(String code) {
        RealmItemSearcher searcher = new RealmItemSearcher(account);
        Collector collector = new Collector();
        // The collector's fields are read straight after this call, so the tests rely on the
        // handlers running before openSession returns.
        searcher.openSession(null, code, collector);
        return collector;
    }

    @Test
    public void theResolverFindsAnItemByCodeBarcodeAndPackCodeAndReportsAnUnknownCode() {
        // Lowercase nrm-001 matches the stored NRM-001, and the spaces around PK-101 are trimmed;
        // the stock key is the trimmed code as typed, so for nrm-001 it stays lowercase.
        for (String code : new String[]{"nrm-001", "955000101", " PK-101 "}) {
            Collector found = resolve(code);
            assertTrue(code, found.item instanceof NormalItem);
            assertEquals(code, 101, found.item.getItemId());
            assertEquals("Tea 1", found.item.getFullName());
            assertEquals(code.trim(), found.item.getStockKey());
        }
        // The unknown code comes back through handleText already trimmed, and no item handler
        // runs.
        Collector unknown = resolve(" NOPE-1 ");
        assertNull(unknown.item);
        assertEquals("NOPE-1", unknown.notFound);
    }

    @Test
    public void aFoundItemWhoseRecordASyncDeletesShowsThePlaceholder() {
        // The Item was resolved before the delete yet reflects it afterwards, with the placeholder
        // name and item id -1.
        Item item = resolve("nrm-001").item;
        realm.beginTransaction();
        realm.where(ProductPrice.class).equalTo("id", 101L).findAll().deleteAllFromRealm();
        realm.commitTransaction();
        assertEquals("-ITEM DELETED-", item.getFullName());
        assertEquals(-1, item.getItemId());
    }

    @Test
    public void aClientGroupPriceWinsOverTheOutletPriceAndTheItemsOwnPriceComesLast() {
        // Trace: outlet 2 with group vip gives the group's 5.7 although the outlet has 6.6; the
        // unmatched group Retail falls back to outlet 2's 6.6; outlet 1 with no group falls back
        // to the default 6.0. resolvePrice with vip at outlet 9, which has no price, gives 0.0,
        // not the default 6.
        ProductPrice tea = new ItemDao(account).findById(101);
        // the group matches ignoring case, before the outlet
        assertEquals(5.7, tea.resolvePriceOfType(PriceScheme.SALE_PRICE, "2", "vip", null), 0.001);
        assertEquals(6.6, tea.resolvePriceOfType(PriceScheme.SALE_PRICE, "2", "Retail", null), 0.001);
        assertEquals(6.0, tea.resolvePriceOfType(PriceScheme.SALE_PRICE, "1", null, null), 0.001);
        // resolvePrice matches the group exactly
        assertEquals(0.0, tea.resolvePrice("9", "vip", null), 0.001);
    }

    @Test
    public void theStockValidatorRefusesAnItemWithoutAStockRowOrInactiveWhenTheActiveCheckIsOn() {
        ItemStockValidator validator = new ItemStockValidator();
        ItemDao items = new ItemDao(account);
        StockRepository stocks = new StockRepository(account);
        // The first boolean is false in every call; the last one switches the active check, which
        // the test exercises by flipping the stock row's flag.
        assertTrue(validator.validateSale(items, stocks, 101, "1", "Main", false, true).isSuccess());
        Result noStock = validator.validateTransfer(items, stocks, 101, "2", "Branch", false, true);
        assertFalse(noStock.isSuccess());
        // Outlet 2 has no stock row for item 101, so the transfer fails, and its message is
        // compared word for word.
        assertEquals("Item 'Tea 1 (code: null)' cannot found stock record", noStock.getMessage());
        realm.beginTransaction();
        realm.where(ItemSummary.class).findFirst().updateReviewNeeded(false);
        realm.commitTransaction();
        // With the flag off, the same sale fails only while the last argument is true and passes
        // once it is false.
        assertFalse(validator.validateSale(items, stocks, 101, "1", "Main", false, true).isSuccess());
        assertTrue(validator.validateSale(items, stocks, 101, "1", "Main", false, false).isSuccess());
        assertFalse(validator.validateSale(items, stocks, 999, "1", "Main", false, true).isSuccess());
    }
}
