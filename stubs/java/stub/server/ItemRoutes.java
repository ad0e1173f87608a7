package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in routes of the back end's item catalogue (stubs/data/item.json seeds it): one item with
 * its barcode, matrix variants, serials and package lines (GET /logic/v2/items/{id}), an item's
 * stock per outlet (GET /logic/v1/stock/{itemCode}/EntityStocks/{entity}, from "stocks" and the
 * outlets) and the storage cells (GET /logic/v2/cells, filtered by outlet, unit, item and pickable; without
 * showAll only cells that hold stock).
 */
class ItemRoutes implements ApiServer.Routes {

    @Override
    public void register(ApiServer server) {
        server.route("GET", "/logic/v2/items/{id}", call -> {
            JsonObject item = server.require("items", call.param("id")).deepCopy();
            String id = call.param("id");
            JsonObject barcode = server.find("barcodeLookups", "itemId", id);
            item.addProperty("barcode", barcode == null ? null : barcode.get("barcode").getAsString());
            item.addProperty("sellingPrice", item.get("salesPrice").getAsDouble());
            item.add("listProductMatrix", linked(server, "productMatrices", "itemId", id));
            item.add("listUniqueItems", linked(server, "uniqueItems", "itemId", id));
            item.add("listPackage", linked(server, "packageItems", "mainItemId", id));
            JsonObject data = new JsonObject();
            data.add("item", item);
            return data;
        });

        server.route("GET", "/logic/v1/stock/{code}/EntityStocks/{entity}", call -> {
            JsonObject item = server.find("items", "itemCode", call.param("code"));
            if (item == null) {
                // OutletStockInfoFragment sends the item's ID in the code's place.
                item = server.find("items", "id", call.param("code"));
            }
            if (item == null) {
                throw new ApiServer.Fail(404, "Item not found: " + call.param("code"));
            }
            JsonArray locations = new JsonArray();
            for (JsonObject stock : server.where("stocks", Collections.singletonMap("itemId", item.get("id").getAsString()))) {
                JsonObject outlet = server.find("outlets", "id", stock.get("outletId").getAsString());
                JsonObject location = new JsonObject();
                location.addProperty("locationId", stock.get("outletId").getAsString());
                location.addProperty("locationName", outlet == null ? null : outlet.get("name").getAsString());
                location.addProperty("availableQty", stock.get("availableQuantity").getAsDouble());
                location.addProperty("onHandQty", stock.get("onhandQuantity").getAsDouble());
                location.addProperty("salesOrderOty", 0d);
                location.addProperty("netQty", stock.get("availableQuantity").getAsDouble());
                locations.add(location);
            }
            JsonObject info = new JsonObject();
            info.add("itemCode", item.get("itemCode"));
            info.add("itemName", item.get("itemName"));
            info.add("category", item.get("category"));
            JsonObject data = new JsonObject();
            data.add("stockInfo", locations);
            data.add("itemInfo", info);
            return data;
        });

        server.route("GET", "/logic/v2/cells", call -> {
            boolean showAll = "true".equalsIgnoreCase(call.query("showAll"));
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject cell : server.docs("cells")) {
                JsonObject copy = cell.deepCopy();
                if (call.query("outlet") != null && !call.query("outlet").equalsIgnoreCase(cell.getAsJsonObject("outlet").get("id").getAsString())) {
                    continue;
                }
                if (call.query("unit") != null && !call.query("unit").equalsIgnoreCase(cell.get("unit").getAsString())) {
                    continue;
                }
                if (call.query("pickable") != null && Boolean.parseBoolean(call.query("pickable")) != cell.get("pickable").getAsBoolean()) {
                    continue;
                }
                if (call.query("itemId") != null) {
                    JsonArray contents = new JsonArray();
                    for (JsonElement line : cell.getAsJsonArray("contents")) {
                        if (line.getAsJsonObject().get("itemId").getAsString().equals(call.query("itemId"))) {
                            contents.add(line);
                        }
                    }
                    if (contents.size() == 0) {
                        continue;
                    }
                    copy.add("contents", contents);
                } else if (!showAll && cell.getAsJsonArray("contents").size() == 0) {
                    continue;
                }
                for (JsonElement line : copy.getAsJsonArray("contents")) {
                    addLots(server, line.getAsJsonObject(), cell.getAsJsonObject("outlet").get("id").getAsString());
                }
                found.add(copy);
            }
            JsonObject data = new JsonObject();
            data.add("cells", ApiServer.array(found));
            return data;
        });
    }

    /** A cell line's serials and batches: the unique items and batches of its item at the cell's outlet. */
    private static void addLots(ApiServer server, JsonObject line, String outlet) {
        Map<String, String> filter = new HashMap<>();
        filter.put("itemId", line.get("itemId").getAsString());
        filter.put("outlet", outlet);
        JsonArray serials = new JsonArray();
        for (JsonObject unique : server.where("uniqueItems", filter)) {
            JsonObject serial = new JsonObject();
            serial.add("itemId", line.get("itemId"));
            serial.add("serialNo", unique.get("uniqueId"));
            serials.add(serial);
        }
        filter.put("outletId", filter.remove("outlet"));
        JsonArray batches = new JsonArray();
        for (JsonObject stock : server.where("batches", filter)) {
            JsonObject batch = new JsonObject();
            batch.add("itemId", line.get("itemId"));
            batch.add("batchNo", stock.get("batchNo"));
            batch.add("batchQuantity", stock.get("quantity"));
            batches.add(batch);
        }
        line.add("serialInfo", serials);
        line.add("batchInfo", batches);
    }

    private static JsonArray linked(ApiServer server, String collection, String field, String id) {
        return ApiServer.array(server.where(collection, Collections.singletonMap(field, id)));
    }
}
