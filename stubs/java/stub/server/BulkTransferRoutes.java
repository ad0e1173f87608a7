package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Stand-in route of the back end's bulk transfer receive ("QuateLor") sessions: a posted session
 * ({"sessionX": ...}) with its scanned packs and items is stored in "sessions" under a new id and
 * returned; a repeated post with the same idempotency_key returns the stored one.
 */
class BulkTransferRoutes implements ApiServer.Routes {

    @Override
    public void register(ApiServer server) {
        server.route("POST", "/logic/v2/sessionX", call -> {
            JsonObject session = call.body().getAsJsonObject("sessionX");
            JsonArray details = session == null ? null : session.getAsJsonArray("sessionDetails");
            if (details == null || details.size() == 0) {
                throw new ApiServer.Fail(400, "The session has no items");
            }
            String key = call.header("idempotency_key");
            JsonObject stored = key == null ? null : server.find("sessions", "idempotencyKey", key);
            if (stored == null) {
                stored = session.deepCopy();
                stored.remove("id");
                stored.addProperty("idempotencyKey", key);
                server.insert("sessions", stored);
            }
            JsonObject holder = new JsonObject();
            holder.add("sessionX", stored);
            return holder;
        });
    }
}
