/*
 * Serves the transfer-note routes over the server's "transferNotes" collection and outlets. Search
 * keeps notes whose outlets match the queried outlet by id or name and whose transferDate falls in
 * the range by string comparison, up to the limit. Create and update pass through fill, which adds
 * outlet names and a missing date, numbers lines without an id, sets their quantity left to ship
 * and recomputes totals. A shipment subtracts each positive shipping quantity from its line,
 * answers 400 on excess or nothing shipped, appends a numbered shipment and sets the status.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static stub.server.ApiServer.holder;
import static stub.server.ApiServer.text;

/**
 * Stand-in routes of the back end's transfer notes and transfer requests (stubs/data/transfer.json
 * seeds them into "transferNotes", the collection the receiving routes read shipments from, and the
 * maintenance settings of category Transfer): search by outlets and transfer date, create, update,
 * and new shipments, plus the outlet list (the "outlets" of core.json). A saved note gets its ids,
 * outlet names, totals and each line's quantity still to ship; a shipment takes its lines'
 * shipping quantities off what is left to ship and moves the note to Partially_Shipped or Shipped.
 */
class TransferRoutes implements ApiServer.Routes {

    private static final String BASE = "/logic/v2/transfernote";
    private static final String COLLECTION = "transferNotes";

    @Override
    public void register(ApiServer server) {
        server.route("GET", "/logic/v2/outlets", call -> ApiServer.outlets(server.docs("outlets")));

        server.route("GET", BASE + "/search", call -> {
            List<JsonObject> found = new ArrayList<>();
            int limit = call.query("limit") == null ? Integer.MAX_VALUE : Integer.parseInt(call.query("limit"));
            for (JsonObject note : server.docs(COLLECTION)) {
                String date = text(note, "transferDate");
                if (outlet(server, note, "transferFrom", call.query("outletFrom")) && outlet(server, note, "transferTo", call.query("outletTo"))
                        && (call.query("dateFrom") == null || (date != null && date.compareTo(call.query("dateFrom")) >= 0))
                        && (call.query("dateTo") == null || (date != null && date.compareTo(call.query("dateTo")) <= 0))
                        && found.size() < limit) {
                    found.add(note);
                }
            }
            JsonObject data = new JsonObject();
            data.add("transferNotes", ApiServer.array(found));
            return data;
        });

        server.route("POST", BASE, call -> {
            JsonObject note = call.body().getAsJsonObject("transferNote").deepCopy();
            note.remove("id");
            return holder("transferNote", server.insert(COLLECTION, fill(server, note)));
        });

        server.route("PUT", BASE + "/{id}", call -> {
            JsonObject note = server.require(COLLECTION, call.param("id"));
            JsonObject body = call.body().getAsJsonObject("transferNote");
            for (String key : body.keySet()) {
                if (!"id".equals(key)) {
                    note.add(key, body.get(key));
                }
            }
            return holder("transferNote", fill(server, note));
        });

        server.route("POST", BASE + "/{id}/shipments", call -> {
            JsonObject note = server.require(COLLECTION, call.param("id"));
            JsonArray shipped = new JsonArray();
            JsonArray sent = call.body().getAsJsonObject("transferNote").getAsJsonArray("transferItems");
            for (JsonElement element : sent == null ? new JsonArray() : sent) {
                JsonObject line = element.getAsJsonObject();
                double quantity = number(line, "shippingQuantity");
                if (quantity <= 0) {
                    continue;
                }
                JsonObject item = line(note, text(line, "id"));
                if (item == null || quantity > number(item, "unTransferredQty")) {
                    throw new ApiServer.Fail(400, "Shipping quantity exceeds the quantity left to ship of line " + text(line, "id"));
                }
                item.addProperty("unTransferredQty", number(item, "unTransferredQty") - quantity);
                JsonObject shipmentLine = new JsonObject();
                shipmentLine.addProperty("id", shipped.size() + 1);
                shipmentLine.add("documentItemId", item.get("id"));
                for (String key : new String[]{"itemId", "itemCode", "itemName", "stockType", "matrixBarcode", "valueX", "valueY", "serialNo", "batchNo", "uom"}) {
                    if (item.has(key)) {
                        shipmentLine.add(key, item.get(key));
                    }
                }
                shipmentLine.addProperty("expectedQuantity", quantity);
                shipped.add(shipmentLine);
            }
            if (shipped.size() == 0) {
                throw new ApiServer.Fail(400, "Nothing to ship");
            }
            JsonArray shipments = note.has("shipments") && note.get("shipments").isJsonArray() ? note.getAsJsonArray("shipments") : new JsonArray();
            JsonObject shipment = new JsonObject();
            shipment.addProperty("id", shipments.size() + 1);
            shipment.addProperty("documentId", text(note, "id"));
            shipment.addProperty("documentType", "Transfer");
            for (JsonElement line : shipped) {
                line.getAsJsonObject().add("shipmentId", shipment.get("id"));
            }
            shipment.add("shipmentItems", shipped);
            shipments.add(shipment);
            note.add("shipments", shipments);
            boolean left = false;
            for (JsonElement item : note.getAsJsonArray("transferItems")) {
                left |= number(item.getAsJsonObject(), "unTransferredQty") > 0;
            }
            note.addProperty("status", left ? "Partially_Shipped" : "Shipped");
            return holder("transferNote", note);
        });
    }

    /** Outlet names, totals, line ids and quantities left to ship of a saved note. */
    private static JsonObject fill(ApiServer server, JsonObject note) {
        for (String side : new String[]{"From", "To"}) {
            JsonObject outlet = server.find("outlets", "id", text(note, "transfer" + side));
            outlet = outlet != null ? outlet : server.find("outlets", "name", text(note, "transfer" + side));
            if (outlet != null) {
                note.add(side.toLowerCase(Locale.ROOT) + "Company", outlet.get("name"));
            }
        }
        if (text(note, "transferDate") == null) {
            note.addProperty("transferDate", ApiServer.today());
        }
        double quantity = 0;
        double price = 0;
        long nextId = 1;
        JsonArray items = note.has("transferItems") && note.get("transferItems").isJsonArray() ? note.getAsJsonArray("transferItems") : new JsonArray();
        for (JsonElement element : items) {
            nextId = Math.max(nextId, (long) number(element.getAsJsonObject(), "id") + 1);
        }
        for (JsonElement element : items) {
            JsonObject item = element.getAsJsonObject();
            if (number(item, "id") < 1) {
                item.addProperty("id", nextId++);
                item.addProperty("unTransferredQty", number(item, "enterQuantity"));
            }
            quantity += number(item, "enterQuantity");
            price += number(item, "enterQuantity") * number(item, "enterCost");
        }
        note.add("transferItems", items);
        note.addProperty("totalQuantity", quantity);
        note.addProperty("totalPrice", price);
        return note;
    }

    private static JsonObject line(JsonObject note, String id) {
        for (JsonElement item : note.getAsJsonArray("transferItems")) {
            if (String.valueOf((long) number(item.getAsJsonObject(), "id")).equals(id)) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    /** A note's outlet (its id or, as the transfer screens save it, its name) is the queried outlet id. */
    private static boolean outlet(ApiServer server, JsonObject note, String field, String outletId) {
        JsonObject outlet = outletId == null ? null : server.find("outlets", "id", outletId);
        return outletId == null || outletId.equalsIgnoreCase(text(note, field))
                || (outlet != null && text(outlet, "name").equalsIgnoreCase(text(note, field)));
    }

    private static double number(JsonObject doc, String field) {
        JsonElement value = doc.get(field);
        return value == null || value.isJsonNull() ? 0 : value.getAsDouble();
    }
}
