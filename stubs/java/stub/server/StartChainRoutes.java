package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in routes of the start chain on the API host: the app version check, and the session
 * initialisation (server time, device site, the user's outlets, outlet profile, access rights,
 * outlet settings, field settings, user groups, item segment rules). Documents: "appVersions",
 * "serverClock" (offsetSeconds added to this machine's time), "clientSites" (by processorId), "outlets" and
 * "users" (core.json), "locationSettings", "fieldSettings", "itemSegmentCheckings".
 */
public class StartChainRoutes implements ApiServer.Routes {

    @Override
    public void register(ApiServer server) {
        server.route("GET", "/logic/v2/appVersion", call -> server.docs("appVersions").get(0));

        server.route("GET", "/logic/v1/publish/time", call -> {
            AuthRoutes.user(server, call);
            JsonObject clock = server.docs("serverClock").isEmpty() ? new JsonObject() : server.docs("serverClock").get(0);
            long offset = clock.has("offsetSeconds") ? clock.get("offsetSeconds").getAsLong() : 0;
            return new ApiServer.Raw(System.currentTimeMillis() / 1000 + offset);
        });

        server.route("POST", "/logic/v2/clientSite", call -> {
            AuthRoutes.user(server, call);
            String device = call.body().get("processorId").getAsString();
            JsonObject site = server.find("clientSites", "processorId", device);
            if (site == null) {
                site = new JsonObject();
                site.addProperty("processorId", device);
                site.addProperty("siteId", server.docs("clientSites").size() + 1);
                server.insert("clientSites", site);
            }
            JsonObject data = new JsonObject();
            data.add("siteId", site.get("siteId"));
            return data;
        });

        server.route("GET", "/logic/v2/outlets/permittedOutlets", call -> {
            List<JsonObject> outlets = new ArrayList<>();
            for (JsonElement id : AuthRoutes.user(server, call).getAsJsonArray("outletIds")) {
                outlets.add(server.find("outlets", "id", id.getAsString()));
            }
            return ApiServer.outlets(outlets);
        });

        server.route("GET", "/logic/v2/companyInfo", call -> {
            AuthRoutes.user(server, call);
            JsonObject outlet = server.find("outlets", "id", call.query("outletId"));
            if (outlet == null) {
                throw new ApiServer.Fail(404, "No outlet " + call.query("outletId"));
            }
            JsonObject info = new JsonObject();
            info.add("printedName", outlet.get("name"));
            info.add("branchCode", outlet.get("code"));
            for (String field : new String[]{"printedAddress", "registrationNumber", "gstRegistrationNumber", "mainContact",
                    "mainContactTel", "branchGroup", "outletOwnership", "outletType", "fax"}) {
                info.add(field, outlet.get(field));
            }
            JsonObject data = new JsonObject();
            data.add("companyInfo", info);
            return data;
        });

        server.route("GET", "/logic/v2/userAccess", call -> {
            JsonObject data = new JsonObject();
            data.add("accesses", AuthRoutes.user(server, call).get("accessRights"));
            return data;
        });

        server.route("GET", "/logic/v2/settings/location", call -> {
            AuthRoutes.user(server, call);
            String names = call.query("settingName");
            List<String> wanted = names == null ? null : Arrays.asList(names.toLowerCase().split(","));
            List<JsonObject> settings = new ArrayList<>();
            for (JsonObject setting : server.docs("locationSettings")) {
                boolean outlet = !setting.has("outletId") || setting.get("outletId").getAsString().equals(call.query("outletId"));
                if (outlet && (wanted == null || wanted.contains(setting.get("settingName").getAsString().toLowerCase()))) {
                    settings.add(setting);
                }
            }
            JsonObject data = new JsonObject();
            data.add("companyLocationSettings", ApiServer.array(settings));
            return data;
        });

        server.route("GET", "/logic/v2/generalsetting/mobileconfiguration", call -> {
            AuthRoutes.user(server, call);
            JsonObject data = new JsonObject();
            data.add("fieldSettings", ApiServer.array(server.docs("fieldSettings")));
            return data;
        });

        server.route("GET", "/logic/v2/usergroup/groups", call -> {
            JsonObject user = AuthRoutes.user(server, call);
            JsonObject data = new JsonObject();
            data.add("username", user.get("username"));
            data.add("groups", user.has("groups") ? user.get("groups") : new JsonArray());
            return data;
        });

        server.route("GET", "/logic/v2/itemSegmentChecking", call -> {
            AuthRoutes.user(server, call);
            JsonObject data = new JsonObject();
            data.add("itemSegmentCheckings", ApiServer.array(server.docs("itemSegmentCheckings")));
            return data;
        });
    }
}
