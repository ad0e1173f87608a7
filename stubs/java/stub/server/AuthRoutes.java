package stub.server;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import static stub.server.ApiServer.text;

/**
 * Stand-in routes of the sign-in host (base /v5): password and QR sign-in give a token, which
 * authenticate turns into the user's company and expiry, and the user's details. Users, companies
 * and the issued tokens are the documents "users", "companies" and "tokens".
 */
public class AuthRoutes implements ApiServer.Routes {
    private static final long DAY_MS = 24L * 60 * 60 * 1000;

    @Override
    public void register(ApiServer server) {
        server.route("POST", "/v5/auth/login", call -> {
            JsonObject user = server.find("users", "username", text(call.body(), "Identifier"));
            if (user == null || !user.get("password").getAsString().equals(text(call.body(), "Password"))) {
                throw new ApiServer.Fail(400, "Invalid username or password");
            }
            return issueToken(server, user);
        });
        server.route("POST", "/v5/auth/qrlogin", call -> {
            JsonObject user = server.find("users", "qrCode", text(call.body(), "xlqr"));
            if (user == null) {
                throw new ApiServer.Fail(400, "Invalid QR code");
            }
            return issueToken(server, user);
        });
        server.route("POST", "/v5/auth/authenticate", call -> {
            JsonObject token = token(server, call);
            JsonObject user = server.find("users", "username", token.get("username").getAsString());
            JsonObject company = server.find("companies", "id", user.get("companyId").getAsInt());
            JsonObject data = new JsonObject();
            data.addProperty("identifier", user.get("username").getAsString());
            data.addProperty("comid", "c_" + company.get("id").getAsInt());
            data.addProperty("expiredon", token.get("expiredOn").getAsString());
            data.addProperty("offSetMinutes", company.get("offsetMinutes").getAsInt());
            return data;
        });
        server.route("GET", "/v5/comUsers/userDetail/{username}", call -> {
            token(server, call);
            JsonObject user = server.find("users", "username", call.param("username"));
            if (user == null) {
                return null;
            }
            JsonObject data = new JsonObject();
            for (String field : new String[]{"salesPersonName", "firstName", "lastName", "email", "phone"}) {
                data.add(field, user.get(field));
            }
            return data;
        });
    }

    /** The signed-in user of the request's "token" header, for any route that needs one; else a 401 reply. */
    public static JsonObject user(ApiServer server, ApiServer.Call call) {
        return server.find("users", "username", token(server, call).get("username").getAsString());
    }

    private static JsonObject token(ApiServer server, ApiServer.Call call) {
        JsonObject token = server.find("tokens", "token", call.header("token"));
        if (token == null) {
            throw new ApiServer.Fail(401, "Sign-in required");
        }
        return token;
    }

    private static JsonObject issueToken(ApiServer server, JsonObject user) {
        JsonObject token = new JsonObject();
        token.addProperty("token", UUID.randomUUID().toString());
        token.addProperty("username", user.get("username").getAsString());
        token.addProperty("expiredOn", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(System.currentTimeMillis() + DAY_MS)));
        server.insert("tokens", token);
        JsonObject data = new JsonObject();
        data.add("token", token.get("token"));
        return data;
    }
}
