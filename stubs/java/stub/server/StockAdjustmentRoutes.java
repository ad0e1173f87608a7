package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stub.server.ApiServer.holder;
import static stub.server.ApiServer.same;
import static stub.server.ApiServer.text;

/**
 * Stand-in routes of the back end's stock adjustments (stubs/data/stockadjustment.json seeds them):
 * adjustments ("stockAdjustments", each with its "adjustItems"), the progress names
 * ("stockAdjustmentProgresses") and the maintenance settings ("maintenanceSettings", by category
 * and type). A create gives the adjustment and each of its items an id and stamps the issue date;
 * cancel moves it to CANCELLED and keeps who cancelled it.
 */
class StockAdjustmentRoutes implements ApiServer.Routes {

    private static final String BASE = "/logic/v2/stocks/stockadjustment";
    private static final String COLLECTION = "stockAdjustments";

    @Override
    public void register(ApiServer server) {
        server.route("GET", "/logic/v2/generalsetting/maintenancesetting", call -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject setting : server.docs("maintenanceSettings")) {
                if (same(setting, "category", call.query("category")) && same(setting, "type", call.query("type"))) {
                    found.add(setting);
                }
            }
            return holder("maintenanceSettings", ApiServer.array(found));
        });

        // "query" and "progress" are matched before the {id} route.
        server.route("GET", BASE + "/query", call -> {
            List<JsonObject> found = new ArrayList<>();
            String types = call.query("stocktaketype");
            for (JsonObject doc : server.docs(COLLECTION)) {
                String issued = text(doc, "issueDateTime");
                if (same(doc, "outletId", call.query("outletId"))
                        && (types == null || (text(doc, "stockTakeType") != null && ("," + types + ",").contains("," + text(doc, "stockTakeType") + ",")))
                        && (call.query("issueDateFrom") == null || (issued != null && issued.compareTo(call.query("issueDateFrom")) >= 0))
                        && (call.query("issueDateTo") == null || (issued != null && issued.compareTo(call.query("issueDateTo")) <= 0))) {
                    found.add(doc);
                }
            }
            return holder("stockTakeTitles", ApiServer.array(found));
        });
        server.route("GET", BASE + "/progress", call -> {
            List<String> names = new ArrayList<>();
            for (JsonObject progress : server.docs("stockAdjustmentProgresses")) {
                names.add(text(progress, "name"));
            }
            return holder("adjustmentProgresses", names);
        });
        server.route("GET", BASE + "/{id}", call -> holder("stocksTakeTitle", server.require(COLLECTION, call.param("id"))));

        server.route("POST", BASE, call -> {
            JsonObject doc = adjustment(call).deepCopy();
            doc.remove("id");
            if (text(doc, "stockTakeType") == null) {
                doc.addProperty("stockTakeType", "StockAdjustment");
            }
            doc.addProperty("issueDateTime", ApiServer.today());
            server.insert(COLLECTION, doc);
            numberItems(doc);
            return holder("stocksTakeTitle", doc);
        });
        server.route("PUT", BASE + "/{id}", call -> {
            JsonObject doc = server.require(COLLECTION, call.param("id"));
            if ("CANCELLED".equals(text(doc, "status"))) {
                throw new ApiServer.Fail(409, "Stock adjustment " + call.param("id") + " is cancelled");
            }
            JsonObject body = adjustment(call);
            for (String key : body.keySet()) {
                if (!"id".equals(key) && !"issueDateTime".equals(key)) {
                    doc.add(key, body.get(key));
                }
            }
            numberItems(doc);
            return holder("stocksTakeTitle", doc);
        });
        server.route("PUT", BASE + "/{id}/cancel", call -> {
            JsonObject doc = server.require(COLLECTION, call.param("id"));
            if ("CANCELLED".equals(text(doc, "status"))) {
                throw new ApiServer.Fail(409, "Stock adjustment " + call.param("id") + " is already cancelled");
            }
            doc.addProperty("status", "CANCELLED");
            doc.add("cancelOutlet", call.body().get("cancelOutlet"));
            doc.add("cancelOutletId", call.body().get("cancelOutletId"));
            doc.add("cancelRemark", call.body().get("cancelRemark"));
            return holder("stocksTakeTitle", doc);
        });
    }

    /** The adjustment of a create or update body ({"stocksTakeTitle": {...}}), or a 400 reply. */
    private static JsonObject adjustment(ApiServer.Call call) {
        JsonElement title = call.body().get("stocksTakeTitle");
        if (title == null || !title.isJsonObject()) {
            throw new ApiServer.Fail(400, "No stock adjustment in the request");
        }
        return title.getAsJsonObject();
    }

    /** Gives each item without an id the next one, and the adjustment's id as its stockTakeId. */
    private static void numberItems(JsonObject doc) {
        JsonElement items = doc.get("adjustItems");
        if (items == null || !items.isJsonArray()) {
            return;
        }
        long next = 0;
        for (JsonElement item : items.getAsJsonArray()) {
            next = Math.max(next, item.getAsJsonObject().has("id") ? item.getAsJsonObject().get("id").getAsLong() : 0);
        }
        for (JsonElement item : (JsonArray) items) {
            JsonObject line = item.getAsJsonObject();
            if (!line.has("id") || line.get("id").getAsLong() == 0) {
                line.addProperty("id", ++next);
            }
            if (doc.has("id")) {
                line.add("stockTakeId", doc.get("id"));
            }
        }
    }
}
