package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in routes of the back end's transfer item check (stubs/data/itemcheck.json): the posted
 * check is stored in "transferItemCheckings"; when it names an outlet to transfer to, its checked
 * lines become a new transfer note ("transferNotes", from the check's outlet to that outlet) whose
 * id is returned. The eligible outlets of a setting are the outlets whose "locationSettings" row of
 * that name is true. The transfer types are startchain's/transfer's maintenance settings.
 */
class ItemCheckRoutes implements ApiServer.Routes {

    @Override
    public void register(ApiServer server) {
        server.route("POST", "/logic/v2/transferitemChecking", call -> {
            JsonObject check = call.body().getAsJsonObject("transferItemChecking");
            JsonArray items = check == null ? null : check.getAsJsonArray("checkingItems");
            if (items == null || items.size() == 0) {
                throw new ApiServer.Fail(400, "The check has no items");
            }
            check = check.deepCopy();
            check.remove("id");
            server.insert("transferItemCheckings", check);
            JsonObject refs = new JsonObject();
            String to = check.has("transferToId") && !check.get("transferToId").isJsonNull() ? check.get("transferToId").getAsString() : null;
            if (to != null && !to.isEmpty()) {
                JsonObject note = new JsonObject();
                note.add("transferFrom", check.get("outletId"));
                note.addProperty("transferTo", to);
                note.add("transferType", check.get("transfertype"));
                note.addProperty("status", "NEW");
                JsonArray lines = new JsonArray();
                for (JsonElement item : items) {
                    JsonObject line = new JsonObject();
                    line.add("itemId", item.getAsJsonObject().get("itemId"));
                    line.add("itemCode", item.getAsJsonObject().get("itemCode"));
                    line.add("quantity", item.getAsJsonObject().get("quantity"));
                    lines.add(line);
                }
                note.add("transferItems", lines);
                refs.add("transferNoteId", server.insert("transferNotes", note).get("id"));
            }
            return refs;
        });

        server.route("GET", "/logic/v2/outlets/eligibleoutlets", call -> {
            List<JsonObject> outlets = new ArrayList<>();
            for (JsonObject outlet : server.docs("outlets")) {
                for (JsonObject setting : server.docs("locationSettings")) {
                    if (setting.has("outletId") && setting.get("outletId").getAsString().equals(outlet.get("id").getAsString())
                            && setting.get("settingName").getAsString().equalsIgnoreCase(call.query("settingname"))
                            && "true".equalsIgnoreCase(setting.get("settingValue").getAsString())) {
                        outlets.add(outlet);
                    }
                }
            }
            return ApiServer.outlets(outlets);
        });
    }
}
