package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static stub.server.ApiServer.holder;
import static stub.server.ApiServer.text;
import static stub.server.ApiServer.today;
import static stub.server.ApiServer.within;

/**
 * Stand-in routes of the back end's goods receiving (stubs/data/receiving.json seeds them):
 * goods receives ("goodsReceives"), purchase orders ("purchaseOrders"), queues ("queues"),
 * transfer notes with their shipments ("transferNotes"), vendors ("vendors") and compulsory
 * fields ("compulsoryFields"). A goods receive against purchase orders adds its received
 * quantities to the orders' lines and moves their status on.
 */
class ReceivingRoutes implements ApiServer.Routes {

    private static final String V2 = "/logic/v2";

    @Override
    public void register(ApiServer server) {
        server.route("GET", V2 + "/goodsReceive", call -> holder("goodsReceiveds", receives(server, call)));
        server.route("GET", V2 + "/goodsReceive/{id}", call -> holder("goodsReceive", server.require("goodsReceives", call.param("id"))));
        server.route("POST", V2 + "/goodsReceive", call -> holder("goodsReceive", create(server, call)));
        server.route("PUT", V2 + "/goodsReceive/{id}", call -> {
            JsonObject doc = server.require("goodsReceives", call.param("id"));
            JsonObject body = call.body().getAsJsonObject("goodsReceive");
            for (String key : body.keySet()) {
                if (!"id".equals(key)) {
                    doc.add(key, body.get(key));
                }
            }
            return holder("goodsReceive", doc);
        });

        // "query" is matched before the {id} route.
        server.route("GET", V2 + "/PurchaseOrder/query", call -> {
            List<JsonObject> found = new ArrayList<>();
            for (String id : list(call.query("purchaseOrderId"))) {
                JsonObject order = server.find("purchaseOrders", "id", id);
                if (order != null) {
                    found.add(order);
                }
            }
            return holder("purchaseOrders", found);
        });
        server.route("GET", V2 + "/PurchaseOrder/{id}", call -> holder("purchaseOrder", server.find("purchaseOrders", "id", call.param("id"))));
        server.route("GET", V2 + "/PurchaseOrder", call -> holder("purchaseOrders", ApiServer.array(orders(server, call))));

        server.route("GET", V2 + "/queue/{id}", call -> holder("queue", server.find("queues", "id", call.param("id"))));
        server.route("GET", V2 + "/transfernote/{id}/shipments", call -> holder("transferNote", server.find("transferNotes", "id", call.param("id"))));

        server.route("GET", V2 + "/vendors/query", call -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject vendor : server.docs("vendors")) {
                if (contains(vendor, "code", call.query("code")) && contains(vendor, "name", call.query("name"))) {
                    found.add(vendor);
                }
            }
            return holder("vendors", found);
        });
        server.route("GET", V2 + "/vendors/branchvendors/query", call -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject vendor : server.docs("vendors")) {
                boolean branch = vendor.has("allowAllOutlets") && vendor.get("allowAllOutlets").getAsBoolean();
                if (!branch && vendor.has("listBranchVendors") && call.query("outletid") != null) {
                    for (JsonElement outlet : vendor.getAsJsonArray("listBranchVendors")) {
                        JsonElement outletId = outlet.getAsJsonObject().get("outletId");
                        branch |= outletId != null && call.query("outletid").equalsIgnoreCase(outletId.getAsString());
                    }
                }
                if (branch) {
                    found.add(vendor);
                }
            }
            return holder("vendors", found);
        });

        server.route("GET", V2 + "/compulsoryField/query", call -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject field : server.docs("compulsoryFields")) {
                if (call.query("module") == null || call.query("module").equalsIgnoreCase(field.get("module").getAsString())) {
                    found.add(field);
                }
            }
            return holder("compulsoryFields", found);
        });
    }

    private static List<String> list(String commaSeparated) {
        List<String> values = new ArrayList<>();
        if (commaSeparated != null) {
            for (String value : commaSeparated.split(",")) {
                if (!value.trim().isEmpty()) {
                    values.add(value.trim());
                }
            }
        }
        return values;
    }

    private static boolean contains(JsonObject doc, String field, String part) {
        if (part == null || part.isEmpty()) {
            return true;
        }
        String value = text(doc, field);
        return value != null && value.toLowerCase(Locale.ROOT).contains(part.toLowerCase(Locale.ROOT));
    }

    private static List<JsonObject> receives(ApiServer server, ApiServer.Call call) {
        List<String> types = list(call.query("receiveType"));
        boolean showAll = Boolean.parseBoolean(call.query("showAll"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject receive : server.docs("goodsReceives")) {
            String type = text(receive, "receiveType");
            boolean typeMatches = types.isEmpty();
            for (String wanted : types) {
                typeMatches |= wanted.equalsIgnoreCase(type);
            }
            boolean outletMatches = showAll || call.query("outlet") == null || call.query("outlet").equalsIgnoreCase(text(receive, "outlet"));
            if (typeMatches && outletMatches && within(text(receive, "receiveDate"), call.query("datefrom"), call.query("dateto"))) {
                found.add(receive);
            }
        }
        return found;
    }

    private static List<JsonObject> orders(ApiServer server, ApiServer.Call call) {
        List<String> vendorIds = list(call.query("vendorId"));
        List<String> vendorNames = list(call.query("vendorName"));
        List<String> references = list(call.query("referencePoNo"));
        boolean dateFilter = !Boolean.parseBoolean(call.query("disableDateFilter"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject order : server.docs("purchaseOrders")) {
            if (call.query("outletid") != null && !call.query("outletid").isEmpty()
                    && !call.query("outletid").equalsIgnoreCase(text(order, "producerOutletId"))
                    && !call.query("outletid").equalsIgnoreCase(text(order, "producerOutlet"))) {
                continue;
            }
            if (call.query("id") != null && !call.query("id").equals(text(order, "id"))) {
                continue;
            }
            if (!vendorIds.isEmpty() && !vendorIds.contains(text(order, "vendorId"))) {
                continue;
            }
            if (!vendorNames.isEmpty() && !anyIgnoreCase(vendorNames, text(order, "vendorName"))) {
                continue;
            }
            if (!references.isEmpty() && !anyIgnoreCase(references, text(order, "referencePONo"))) {
                continue;
            }
            if (dateFilter && !within(text(order, "issueDate"), call.query("datefrom"), call.query("dateto"))) {
                continue;
            }
            found.add(order);
        }
        return found;
    }

    private static boolean anyIgnoreCase(List<String> values, String value) {
        for (String candidate : values) {
            if (candidate.equalsIgnoreCase(value)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the posted receive under a new id and, for a purchase order receive, books its
     * received quantities on the orders named in its poNumber ("12,15").
     */
    private static JsonObject create(ApiServer server, ApiServer.Call call) {
        JsonObject receive = call.body().getAsJsonObject("goodsReceive");
        if (receive == null) {
            throw new ApiServer.Fail(400, "Missing goodsReceive");
        }
        receive = receive.deepCopy();
        receive.remove("id");
        if (text(receive, "receiveDate") == null) {
            receive.addProperty("receiveDate", today());
        }
        if (text(receive, "receivedStatus") == null) {
            receive.addProperty("receivedStatus", "Completed");
        }
        // A transfer receive names its transfer note in refId; the receive holds it as its document.
        if ("TransferReceive".equalsIgnoreCase(text(receive, "receiveType")) && text(receive, "documentId") == null
                && receive.has("refId") && receive.get("refId").isJsonArray() && receive.getAsJsonArray("refId").size() > 0) {
            receive.addProperty("documentId", receive.getAsJsonArray("refId").get(0).getAsString());
        }
        server.insert("goodsReceives", receive);

        if ("PurchaseOrder".equalsIgnoreCase(text(receive, "receiveType")) && receive.has("receivedItems")) {
            for (String orderId : list(text(receive, "poNumber"))) {
                JsonObject order = server.find("purchaseOrders", "id", orderId);
                if (order != null && order.has("poItems")) {
                    book(order, receive.getAsJsonArray("receivedItems"));
                }
            }
        }
        return receive;
    }

    private static void book(JsonObject order, JsonArray receivedItems) {
        boolean complete = true;
        for (JsonElement element : order.getAsJsonArray("poItems")) {
            JsonObject line = element.getAsJsonObject();
            double received = line.has("totalReceived") ? line.get("totalReceived").getAsDouble() : 0;
            for (JsonElement itemElement : receivedItems) {
                JsonObject item = itemElement.getAsJsonObject();
                boolean sameLine = item.has("refItemId") && !item.get("refItemId").isJsonNull()
                        ? text(item, "refItemId").equals(text(line, "id"))
                        : text(line, "itemCode") != null && text(line, "itemCode").equalsIgnoreCase(text(item, "itemCode"));
                if (sameLine && item.has("quantityReceived")) {
                    received += item.get("quantityReceived").getAsDouble();
                }
            }
            line.addProperty("totalReceived", received);
            complete &= received >= (line.has("enterQuantity") ? line.get("enterQuantity").getAsDouble() : 0);
        }
        order.addProperty("status", complete ? "Completed" : "PartiallyReceived");
    }
}
