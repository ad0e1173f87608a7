package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stub.server.ApiServer.holder;
import static stub.server.ApiServer.same;
import static stub.server.ApiServer.text;
import static stub.server.ApiServer.today;
import static stub.server.ApiServer.within;

/**
 * Stand-in routes of the back end's stock takes under /logic/v2/stockTake (stubs/data/stocktake.json
 * seeds them): segments ("stockTakeSegments": a counted area with its "segmentItems", status Saved,
 * Confirmed or Cancelled) and stock takes ("stockTakes": built from segment ids, their
 * "recordItems" sum each item's counted quantity over those segments and compare it with the
 * on-hand quantity of "stockTakeOnHand"). A cancelled segment or a completed or cancelled stock
 * take can't be changed (409).
 */
class StockTakeRoutes implements ApiServer.Routes {

    private static final String BASE = "/logic/v2/stockTake";
    private static final String SEGMENTS = "stockTakeSegments";
    private static final String STOCK_TAKES = "stockTakes";

    @Override
    public void register(ApiServer server) {
        // segments: "segment" paths are matched before the stock take {id} paths
        server.route("GET", BASE + "/segment", call -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject doc : server.docs(SEGMENTS)) {
                String date = text(doc, "issueDate");
                if (same(doc, "outlet", call.query("outlet"))
                        && ("true".equals(call.query("showAll")) || !"Cancelled".equals(text(doc, "status")))
                        && within(date, call.query("datefrom"), call.query("dateto"))) {
                    found.add(doc);
                }
            }
            return holder("segments", ApiServer.array(found));
        });
        server.route("GET", BASE + "/segment/{id}", call -> holder("segment", server.require(SEGMENTS, call.param("id"))));
        server.route("POST", BASE + "/segment", call -> {
            JsonObject doc = body(call, "segment").deepCopy();
            doc.remove("id");
            if (text(doc, "issueDate") == null) {
                doc.addProperty("issueDate", today());
            }
            server.insert(SEGMENTS, doc);
            numberItems(doc.get("segmentItems"), "id");
            return holder("segment", doc);
        });
        server.route("PUT", BASE + "/segment/{id}", call -> {
            JsonObject doc = server.require(SEGMENTS, call.param("id"));
            if ("Cancelled".equals(text(doc, "status"))) {
                throw new ApiServer.Fail(409, "Segment " + call.param("id") + " is cancelled");
            }
            JsonObject body = body(call, "segment");
            for (String key : body.keySet()) {
                if (!"id".equals(key)) {
                    doc.add(key, body.get(key));
                }
            }
            numberItems(doc.get("segmentItems"), "id");
            return holder("segment", doc);
        });
        server.route("PUT", BASE + "/segment/{id}/cancel", call -> {
            JsonObject doc = server.require(SEGMENTS, call.param("id"));
            if ("Cancelled".equals(text(doc, "status"))) {
                throw new ApiServer.Fail(409, "Segment " + call.param("id") + " is already cancelled");
            }
            doc.addProperty("status", "Cancelled");
            JsonObject body = body(call, "segment");
            if (body.has("remark")) {
                doc.add("remark", body.get("remark"));
            }
            return holder("segment", doc);
        });

        // stock takes
        server.route("GET", BASE, call -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject doc : server.docs(STOCK_TAKES)) {
                String date = text(doc, "issueDateTime");
                if (same(doc, "outletId", call.query("outlet"))
                        && same(doc, "stockTakeType", call.query("stockTakeType"))
                        && ("true".equals(call.query("showAll")) || !"CANCELLED".equals(text(doc, "status")))
                        && within(date, call.query("issuedateFrom"), call.query("issuedateTo"))) {
                    found.add(doc);
                }
            }
            return holder("stockTakeTitles", ApiServer.array(found));
        });
        server.route("GET", BASE + "/{id}", call -> holder("stocksTakeTitle", server.require(STOCK_TAKES, call.param("id"))));
        server.route("POST", BASE, call -> {
            JsonObject doc = body(call, "stocksTakeTitle").deepCopy();
            doc.remove("id");
            if (text(doc, "stockTakeType") == null) {
                doc.addProperty("stockTakeType", "StockTake");
            }
            if (text(doc, "status") == null) {
                doc.addProperty("status", "SAVED");
            }
            doc.addProperty("issueDateTime", today());
            JsonElement ids = call.body().get("segmentHeaderIds");
            if (ids != null && ids.isJsonArray() && ids.getAsJsonArray().size() > 0) {
                doc.add("recordItems", countSegments(server, ids.getAsJsonArray()));
            }
            server.insert(STOCK_TAKES, doc);
            numberItems(doc.get("recordItems"), "stockTakeId");
            return holder("stocksTakeTitle", doc);
        });
        server.route("PUT", BASE + "/update/{id}", call -> {
            JsonObject doc = open(server, call.param("id"));
            JsonObject body = body(call, "stocksTakeTitle");
            for (String key : body.keySet()) {
                if (!"id".equals(key) && !"issueDateTime".equals(key) && !"status".equals(key)) {
                    doc.add(key, body.get(key));
                }
            }
            numberItems(doc.get("recordItems"), "stockTakeId");
            return holder("stocksTakeTitle", doc);
        });
        server.route("PUT", BASE + "/{id}/Complete", call -> {
            open(server, call.param("id")).addProperty("status", "COMPLETED");
            return null;
        });
        server.route("PUT", BASE + "/{id}/Cancel", call -> {
            JsonObject doc = open(server, call.param("id"));
            doc.addProperty("status", "CANCELLED");
            return holder("stocksTakeTitle", doc);
        });
    }

    /** A stock take that may still change, or a 409 reply. */
    private static JsonObject open(ApiServer server, String id) {
        JsonObject doc = server.require(STOCK_TAKES, id);
        String status = text(doc, "status");
        if ("COMPLETED".equals(status) || "CANCELLED".equals(status)) {
            throw new ApiServer.Fail(409, "Stock take " + id + " is " + status.toLowerCase(Locale.ENGLISH));
        }
        return doc;
    }

    /** One record line per item counted in the segments: physical = sum of the counts. */
    private static JsonArray countSegments(ApiServer server, JsonArray ids) {
        Map<String, JsonObject> lines = new LinkedHashMap<>();
        for (JsonElement id : ids) {
            JsonObject segment = server.require(SEGMENTS, id.getAsString());
            if ("Cancelled".equals(text(segment, "status"))) {
                throw new ApiServer.Fail(409, "Segment " + id.getAsString() + " is cancelled");
            }
            JsonElement items = segment.get("segmentItems");
            if (items == null || !items.isJsonArray()) {
                continue;
            }
            for (JsonElement element : items.getAsJsonArray()) {
                JsonObject item = element.getAsJsonObject();
                String code = text(item, "itemCode");
                JsonObject line = lines.get(code);
                if (line == null) {
                    line = new JsonObject();
                    line.add("itemId", item.get("itemId"));
                    line.addProperty("itemCode", code);
                    line.add("name", item.get("itemName"));
                    line.add("shelfNo", item.get("shelfNo"));
                    line.addProperty("physicalQuantity", 0.0);
                    JsonObject stock = server.find("stockTakeOnHand", "itemCode", code);
                    line.addProperty("onHandQuantity", stock == null ? 0.0 : stock.get("quantity").getAsDouble());
                    lines.put(code, line);
                }
                double counted = item.has("quantity") && !item.get("quantity").isJsonNull() ? item.get("quantity").getAsDouble() : 0.0;
                line.addProperty("physicalQuantity", line.get("physicalQuantity").getAsDouble() + counted);
                line.addProperty("differencesQty", line.get("physicalQuantity").getAsDouble() - line.get("onHandQuantity").getAsDouble());
            }
        }
        JsonArray array = new JsonArray();
        lines.values().forEach(array::add);
        return array;
    }

    /** Gives each line without an id the next one. */
    private static void numberItems(JsonElement items, String key) {
        if (items == null || !items.isJsonArray()) {
            return;
        }
        long next = 0;
        for (JsonElement item : items.getAsJsonArray()) {
            JsonElement id = item.getAsJsonObject().get(key);
            next = Math.max(next, id != null && !id.isJsonNull() ? id.getAsLong() : 0);
        }
        for (JsonElement item : items.getAsJsonArray()) {
            JsonElement id = item.getAsJsonObject().get(key);
            if (id == null || id.isJsonNull() || id.getAsLong() == 0) {
                item.getAsJsonObject().addProperty(key, ++next);
            }
        }
    }

    /** The document of a body ({"segment": {...}} or {"stocksTakeTitle": {...}}), or a 400 reply. */
    private static JsonObject body(ApiServer.Call call, String name) {
        JsonElement doc = call.body().isJsonObject() ? call.body().getAsJsonObject().get(name) : null;
        if (doc == null || !doc.isJsonObject()) {
            throw new ApiServer.Fail(400, "No " + name + " in the request");
        }
        return doc.getAsJsonObject();
    }
}
