package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stub.server.ApiServer.holder;
import static stub.server.ApiServer.text;
import static stub.server.ApiServer.today;
import static stub.server.ApiServer.within;

/**
 * Stand-in routes of the back end's stock requests and approvals (stubs/data/stockrequest.json
 * seeds "stockRequests" and "approvals"): create, update, confirm, cancel, get and query a stock
 * request; query, get, approve and reject an approval. An approve or reject marks the sent
 * approval steps with the signed-in user and today; a rejected step rejects the approval, and the
 * approval is approved once every compulsory step is. The result is copied to the approved
 * document's approvalStatus when it is a stock request.
 */
class StockRequestRoutes implements ApiServer.Routes {

    private static final String BASE = "/logic/v2/stockrequest";
    private static final String REQUESTS = "stockRequests";
    private static final String APPROVALS = "approvals";

    @Override
    public void register(ApiServer server) {
        server.route("POST", BASE, call -> {
            AuthRoutes.user(server, call);
            JsonObject request = call.body().getAsJsonObject("stockRequest").deepCopy();
            request.remove("id");
            if (!request.has("issueDate") || request.get("issueDate").isJsonNull()) {
                request.addProperty("issueDate", today());
            }
            return holder("stockRequest", server.insert(REQUESTS, request));
        });
        server.route("PUT", BASE + "/{id}", call -> holder("stockRequest", merge(server, call, null)));
        server.route("PUT", BASE + "/{id}/confirm", call -> holder("stockRequest", merge(server, call, "Confirmed")));
        server.route("PUT", BASE + "/{id}/cancelled", call -> {
            JsonObject request = merge(server, call, "Cancelled");
            request.addProperty("cancelledDate", today());
            return holder("stockRequest", request);
        });
        server.route("GET", BASE + "/query", call -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject request : server.docs(REQUESTS)) {
                if (same(request, "fromLocation", call.query("outletFrom")) && same(request, "toLocation", call.query("outletTo"))
                        && within(text(request, "issueDate"), call.query("dateFrom"), call.query("dateTo"))) {
                    found.add(request);
                }
            }
            JsonObject data = new JsonObject();
            data.add("stockRequests", ApiServer.array(found));
            return data;
        });
        server.route("GET", BASE + "/{id}", call -> holder("stockRequest", server.require(REQUESTS, call.param("id"))));

        server.route("GET", "/logic/v2/approval/query", call -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject approval : server.docs(APPROVALS)) {
                if (same(approval, "outlet", call.query("outlet"))
                        && within(text(approval, "issueDateTime"), call.query("datefrom"), call.query("dateto"))) {
                    found.add(approval);
                }
            }
            JsonObject data = new JsonObject();
            data.add("approvals", ApiServer.array(found));
            return data;
        });
        server.route("GET", "/logic/v2/approval/{id}", call -> holder("approval", server.require(APPROVALS, call.param("id"))));
        server.route("PUT", "/logic/v2/approval/{id}/approve", call -> holder("approval", perform(server, call, "Approved")));
        server.route("PUT", "/logic/v2/approval/{id}/reject", call -> holder("approval", perform(server, call, "Rejected")));
    }

    /** Copies the sent request over the stored one (its id stays), with a new status if given. */
    private static JsonObject merge(ApiServer server, ApiServer.Call call, String status) {
        AuthRoutes.user(server, call);
        JsonObject request = server.require(REQUESTS, call.param("id"));
        JsonObject body = call.body().getAsJsonObject("stockRequest");
        for (String key : body == null ? new ArrayList<String>() : new ArrayList<>(body.keySet())) {
            if (!"id".equals(key) && !body.get(key).isJsonNull()) {
                request.add(key, body.get(key));
            }
        }
        if (status != null) {
            request.addProperty("status", status);
        }
        return request;
    }

    private static JsonObject perform(ApiServer server, ApiServer.Call call, String status) {
        JsonObject user = AuthRoutes.user(server, call);
        JsonObject approval = server.require(APPROVALS, call.param("id"));
        if (!"Pending".equalsIgnoreCase(text(approval, "status"))) {
            throw new ApiServer.Fail(409, "Approval " + call.param("id") + " is " + text(approval, "status"));
        }
        JsonArray sent = call.body().getAsJsonArray("approvalDetails");
        for (JsonElement element : sent == null ? new JsonArray() : sent) {
            String detailId = element.getAsJsonObject().get("id").getAsString();
            JsonObject step = null;
            for (JsonElement stored : approval.getAsJsonArray("approvalDetails")) {
                if (detailId.equals(stored.getAsJsonObject().get("id").getAsString())) {
                    step = stored.getAsJsonObject();
                }
            }
            if (step == null) {
                throw new ApiServer.Fail(404, "Approval detail id: " + detailId + " not found");
            }
            step.addProperty("status", status);
            step.add("performBy", user.get("username"));
            step.addProperty("performedDateTime", today());
        }
        boolean approved = true;
        for (JsonElement stored : approval.getAsJsonArray("approvalDetails")) {
            JsonObject step = stored.getAsJsonObject();
            if ("Rejected".equals(text(step, "status"))) {
                approval.addProperty("status", "Rejected");
            }
            approved &= !"Compulsory".equals(text(step, "approvalType")) || "Approved".equals(text(step, "status"));
        }
        if (approved && "Pending".equals(text(approval, "status"))) {
            approval.addProperty("status", "Approved");
        }
        if ("StockRequest".equals(text(approval, "type")) && approval.has("documentId")) {
            JsonObject request = server.find(REQUESTS, "id", approval.get("documentId").getAsString());
            if (request != null) {
                request.add("approvalStatus", approval.get("status"));
            }
        }
        return approval;
    }

    private static boolean same(JsonObject doc, String field, String wanted) {
        return wanted == null || wanted.equalsIgnoreCase(text(doc, field));
    }
}
