package stub.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in routes of the master-data sync (GET /apps/v2/sync/{scope}?startTimeStamp=&limit=), part
 * of the API server stand-in. Each scope pages through one collection of the server's documents
 * (the items are the item catalogue's seed data). A document's change stamp is its "rowVersion":
 * documents without one (seeded or added since) get the next number when a sync asks, so a sync
 * from a timestamp returns what was added or changed after it, oldest first, at most "limit".
 */
class SyncRoutes implements ApiServer.Routes {

    /** Path segment, collection and reply key (the collection has the reply key's name). */
    private static final String[][] SCOPES = {
            {"items", "items"}, {"uniqueItems", "uniqueItems"}, {"alternateUniqueItems", "alternateUniqueItems"},
            {"barcodeLookups", "barcodeLookups"}, {"productMatrix", "productMatrices"}, {"packages", "packageItems"},
            {"batches", "batches"}, {"stocks", "stocks"}, {"itemvendors", "itemVendors"},
            {"vendorpricechanges", "vendorPriceSchedules"}, {"cells", "cells"}, {"taxcodes", "taxCodes"},
            {"locationprices", "locationPrices"}, {"clientprices", "clientPrices"}, {"clientGroupPrices", "clientGroupPrices"},
            {"datafilteringprofiles", "profiles"}, {"datafilteringprofileitems", "profileItems"},
            {"datafilteringprofilelocations", "profileLocations"},
    };

    @Override
    public void register(ApiServer server) {
        for (String[] scope : SCOPES) {
            server.route("GET", "/apps/v2/sync/" + scope[0], call -> {
                synchronized (server.docs(scope[1])) {
                    return page(server, scope[1], call);
                }
            });
        }
    }

    private static Map<String, Object> page(ApiServer server, String collection, ApiServer.Call call) {
        String start = call.query("startTimeStamp");
        long after = start == null ? 0 : Long.parseLong(start);
        int limit = Integer.parseInt(call.query("limit"));
        Map<String, String> filters = new LinkedHashMap<>();
        // "GLOBAL" asks for the stock of every outlet.
        if (call.query("outletId") != null && !call.query("outletId").equals("GLOBAL")) {
            filters.put("outletId", call.query("outletId"));
        }
        long rowVersion = 0;
        for (JsonObject doc : server.docs(collection)) {
            rowVersion = Math.max(rowVersion, doc.has("rowVersion") ? doc.get("rowVersion").getAsLong() : 0);
        }
        for (JsonObject doc : server.docs(collection)) {
            if (!doc.has("rowVersion")) {
                doc.addProperty("rowVersion", ++rowVersion);
            }
        }
        List<JsonObject> changed = new ArrayList<>();
        for (JsonObject doc : server.where(collection, filters)) {
            if (doc.get("rowVersion").getAsLong() > after) {
                changed.add(doc);
            }
        }
        changed.sort(Comparator.comparingLong(doc -> doc.get("rowVersion").getAsLong()));
        List<JsonObject> page = changed.subList(0, Math.min(limit, changed.size()));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put(collection, ApiServer.array(page));
        data.put("lastTimestamp", String.valueOf(page.isEmpty() ? after : page.get(page.size() - 1).get("rowVersion").getAsLong()));
        return data;
    }
}
