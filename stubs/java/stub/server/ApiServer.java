package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's back end (its sign-in host and its API host), which can't be had: a small
 * HTTP server on 127.0.0.1 and a free port, holding JSON documents in memory, seeded from every
 * stubs/data/*.json file (each top-level key is a collection: an array of documents). Replies are
 * the app's WbResponse shape ({ok, status, data} or {ok, status, error}) computed from the
 * documents and the request. Each part registers its routes in a {@link Routes} class listed in
 * {@link #MODULES}.
 */
public class ApiServer {

    /** A part's routes. */
    public interface Routes {
        void register(ApiServer server);
    }

    /** Every part's routes: a part adds its own class here. */
    private static final Routes[] MODULES = {
            new AuthRoutes(),
            new ItemRoutes(),
            new ReceivingRoutes(),
            new StockAdjustmentRoutes(),
            new StockRequestRoutes(),
            new StockTakeRoutes(),
            new SyncRoutes(),
            new StartChainRoutes(),
            new TransferRoutes(),
            new ItemCheckRoutes(),
            new BulkTransferRoutes(),
    };

    /** Answers one request: the returned value is the reply's data (null gives no data). */
    public interface Handler {
        Object handle(Call call);
    }

    /** A reply that is this value's JSON alone, without the WbResponse shape (e.g. a bare number). */
    public static class Raw {
        final Object value;

        public Raw(Object value) {
            this.value = value;
        }
    }

    /** An error reply: thrown from a handler, answered with this HTTP status and message. */
    public static class Fail extends RuntimeException {
        final int status;

        public Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** One received request, kept in {@link #requests()} for tests. */
    public static class Call {
        public final String method;
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, String> query = new LinkedHashMap<>();
        /** Header names in lower case. */
        public final Map<String, String> headers = new LinkedHashMap<>();
        public final JsonElement body;

        Call(String method, String path, JsonElement body) {
            this.method = method;
            this.path = path;
            this.body = body;
        }

        public String param(String name) {
            return params.get(name);
        }

        public String query(String name) {
            return query.get(name);
        }

        public String header(String name) {
            return headers.get(name.toLowerCase());
        }

        public JsonObject body() {
            return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }
    }

    private static class Route {
        final String method;
        final String[] segments;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.segments = split(pattern);
            this.handler = handler;
        }

        boolean matches(Call call, String[] path) {
            if (!method.equals(call.method) || segments.length != path.length) {
                return false;
            }
            for (int i = 0; i < path.length; i++) {
                if (segments[i].startsWith("{")) {
                    call.params.put(segments[i].substring(1, segments[i].length() - 1), path[i]);
                } else if (!segments[i].equalsIgnoreCase(path[i])) {
                    call.params.clear();
                    return false;
                }
            }
            return true;
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer http;
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, List<JsonObject>> store = new LinkedHashMap<>();
    private final List<Call> requests = Collections.synchronizedList(new ArrayList<>());

    private ApiServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool());
    }

    /** Starts a server with the seed data of stubs/data (or the folder named by -Dstub.data). */
    public static ApiServer start() {
        try {
            ApiServer server = new ApiServer();
            File[] files = new File(System.getProperty("stub.data", "stubs/data")).listFiles((d, n) -> n.endsWith(".json"));
            Arrays.sort(files);
            for (File file : files) {
                JsonObject seed = JsonParser.parseString(Files.readString(file.toPath())).getAsJsonObject();
                for (String collection : seed.keySet()) {
                    for (JsonElement doc : seed.getAsJsonArray(collection)) {
                        server.docs(collection).add(doc.getAsJsonObject());
                    }
                }
            }
            for (Routes module : MODULES) {
                module.register(server);
            }
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void stop() {
        http.stop(0);
    }

    /** http://127.0.0.1:port, the API host (BaseApi.setOverrideUri). */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** The sign-in host's base (RemoteAuthService.setOverrideBaseUri). */
    public String authUrl() {
        return url() + "/v5";
    }

    public void route(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler));
    }

    /** Every request received so far, oldest first. */
    public List<Call> requests() {
        return requests;
    }

    // ---- the document store ----

    /** The live list of a collection's documents (created empty on first use). */
    public synchronized List<JsonObject> docs(String collection) {
        return store.computeIfAbsent(collection, k -> Collections.synchronizedList(new ArrayList<>()));
    }

    /** The first document whose field equals the value (compared as text, ignoring case), or null. */
    public JsonObject find(String collection, String field, Object value) {
        synchronized (docs(collection)) {
            for (JsonObject doc : docs(collection)) {
                if (equal(doc.get(field), String.valueOf(value))) {
                    return doc;
                }
            }
        }
        return null;
    }

    /**
     * The documents whose fields equal every given value (as text, ignoring case); a filter naming
     * a field that a document doesn't have is ignored (paging and other parameters).
     */
    public List<JsonObject> where(String collection, Map<String, String> filters) {
        List<JsonObject> found = new ArrayList<>();
        synchronized (docs(collection)) {
            for (JsonObject doc : docs(collection)) {
                boolean match = true;
                for (Map.Entry<String, String> filter : filters.entrySet()) {
                    JsonElement value = doc.get(filter.getKey());
                    match &= value == null || equal(value, filter.getValue());
                }
                if (match) {
                    found.add(doc);
                }
            }
        }
        return found;
    }

    private static boolean equal(JsonElement value, String text) {
        return value != null && value.isJsonPrimitive() && value.getAsString().equalsIgnoreCase(text);
    }

    /** Adds a document, giving it the next numeric "id" when it has none. */
    public JsonObject insert(String collection, JsonObject doc) {
        synchronized (docs(collection)) {
            if (!doc.has("id")) {
                long max = 0;
                for (JsonObject other : docs(collection)) {
                    max = Math.max(max, other.has("id") ? other.get("id").getAsLong() : 0);
                }
                doc.addProperty("id", max + 1);
            }
            docs(collection).add(doc);
        }
        return doc;
    }

    /** The document of a collection with this id, or a 404 reply. */
    public JsonObject require(String collection, String id) {
        JsonObject doc = find(collection, "id", id);
        if (doc == null) {
            throw new Fail(404, "Not found: " + collection + " " + id);
        }
        return doc;
    }

    /**
     * Generic document routes under a base path: GET base (filtered by the query parameters that
     * name fields), GET base/{id}, POST base (creates, new id), PUT base/{id} (merges the body),
     * and, for each action given as "action=STATUS", POST and PUT base/{id}/action, which sets the
     * document's "status" field.
     */
    public void documents(String base, String collection, String... actions) {
        route("GET", base, call -> where(collection, call.query));
        route("GET", base + "/{id}", call -> require(collection, call.param("id")));
        route("POST", base, call -> insert(collection, call.body().deepCopy()));
        route("PUT", base + "/{id}", call -> {
            JsonObject doc = require(collection, call.param("id"));
            for (String key : call.body().keySet()) {
                doc.add(key, call.body().get(key));
            }
            return doc;
        });
        for (String action : actions) {
            String[] nameAndStatus = action.split("=");
            Handler handler = call -> {
                JsonObject doc = require(collection, call.param("id"));
                doc.addProperty("status", nameAndStatus[1]);
                return doc;
            };
            route("POST", base + "/{id}/" + nameAndStatus[0], handler);
            route("PUT", base + "/{id}/" + nameAndStatus[0], handler);
        }
    }

    // ---- HTTP ----

    private static String[] split(String path) {
        List<String> segments = new ArrayList<>();
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                segments.add(segment);
            }
        }
        return segments.toArray(new String[0]);
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonObject reply = new JsonObject();
        JsonElement raw = null;
        try (InputStream in = exchange.getRequestBody()) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            Call call = new Call(exchange.getRequestMethod(), exchange.getRequestURI().getPath(),
                    text.isEmpty() ? JsonNull.INSTANCE : JsonParser.parseString(text));
            exchange.getRequestHeaders().forEach((name, values) -> call.headers.put(name.toLowerCase(), values.get(0)));
            String rawQuery = exchange.getRequestURI().getRawQuery();
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    String[] kv = pair.split("=", 2);
                    call.query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                            kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
                }
            }
            requests.add(call);
            String[] path = split(call.path);
            Route route = null;
            for (Route candidate : routes) {
                if (candidate.matches(call, path)) {
                    route = candidate;
                    break;
                }
            }
            if (route == null) {
                throw new Fail(404, "No route: " + call.method + " " + call.path);
            }
            reply.addProperty("ok", true);
            reply.addProperty("status", "OK");
            Object data = route.handler.handle(call);
            if (data instanceof Raw) {
                raw = GSON.toJsonTree(((Raw) data).value);
            }
            reply.add("data", GSON.toJsonTree(data));
        } catch (Fail fail) {
            status = fail.status;
            reply = error(fail.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            reply = error(String.valueOf(e));
        }
        reply.addProperty("timestamp", (int) (System.currentTimeMillis() / 1000));
        byte[] bytes = GSON.toJson(raw != null ? raw : reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonObject error(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("ok", false);
        reply.addProperty("status", "ERROR");
        reply.addProperty("error", message);
        return reply;
    }

    /** A JSON array of the given documents (handlers may also return lists or plain objects). */
    public static JsonArray array(List<JsonObject> docs) {
        JsonArray array = new JsonArray();
        docs.forEach(array::add);
        return array;
    }

    /** A reply's data object: the value under the given name. */
    public static JsonObject holder(String name, Object value) {
        JsonObject holder = new JsonObject();
        holder.add(name, GSON.toJsonTree(value));
        return holder;
    }

    /** A document's field as text; null when it is missing or null. */
    public static String text(JsonObject doc, String field) {
        JsonElement value = doc.get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /** An empty filter matches every document. */
    public static boolean same(JsonObject doc, String field, String value) {
        return value == null || value.isEmpty() || value.equalsIgnoreCase(text(doc, field));
    }

    /** The outlets' ids and names, as the outlet lists reply them. */
    public static JsonObject outlets(List<JsonObject> outlets) {
        JsonArray pairs = new JsonArray();
        for (JsonObject outlet : outlets) {
            JsonObject pair = new JsonObject();
            pair.add("id", outlet.get("id"));
            pair.add("name", outlet.get("name"));
            pairs.add(pair);
        }
        JsonObject data = new JsonObject();
        data.add("outlets", pairs);
        return data;
    }

    /** Today as the documents' dates are written, "yyyy-MM-dd". */
    public static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
    }

    /** Dates compare as "yyyy-MM-dd" text; a missing bound is open, a missing date is in no bounded range. */
    public static boolean within(String date, String from, String to) {
        String day = date == null ? null : date.length() > 10 ? date.substring(0, 10) : date;
        return (from == null || (day != null && day.compareTo(from) >= 0))
                && (to == null || (day != null && day.compareTo(to) <= 0));
    }
}
