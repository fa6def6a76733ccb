/*
 * Stand-in for the Ralsavia backend API server (outside, cannot be had here): a small HTTP server on
 * 127.0.0.1 (a free port) that answers the requests DefaultRalsaviaService makes, computing every answer from
 * the JSON data it is started with, in the envelope ApiResponse parses ({"error": false, "data": ...} or
 * {"error": true, "errorCode", "errorMessage"}). Data keys: publications, issues (each with its sections and
 * url), feedId, sessionCount, sections, featuredArticles, configuration, configurations (by project id), products, productBundles, purchases,
 * tokens (the store's receipts: token and productId), pageSize, credentials, users, account, session, channels, startup.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BackendStandIn {
    private final HttpServer server;
    private final JSONObject data;
    private final Map<String, Integer> hits = new ConcurrentHashMap<>();

    private BackendStandIn(JSONObject data, int port) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/", this::handle);
        server.start();
    }

    /** On a free port. */
    public static BackendStandIn start(String json) throws IOException, JSONException {
        return start(json, 0);
    }

    public static BackendStandIn start(String json, int port) throws IOException, JSONException {
        return new BackendStandIn(new JSONObject(json), port);
    }

    /** The API base URL, http://127.0.0.1:PORT/api/ (the configuration's platform URL names it). */
    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
    }

    /** How many requests reached this path (without the query). */
    public int hits(String path) {
        return hits.getOrDefault(path, 0);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/api/".length());
        hits.merge(path, 1, Integer::sum);
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], URLDecoder.decode(kv.length > 1 ? kv[1] : "", "UTF-8"));
        }
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JSONObject answer = new JSONObject();
        try {
            synchronized (data) {
                answer.put("error", false).put("data", answer(path.split("/"), query, text.isEmpty() ? new JSONObject() : new JSONObject(text)));
            }
        } catch (Failure failure) {
            answer = envelope(failure.code, failure.getMessage());
        } catch (JSONException e) {
            answer = envelope("error.badRequest", e.getMessage());
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(HttpURLConnection.HTTP_OK, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JSONObject envelope(String code, String message) {
        try {
            return new JSONObject().put("error", true).put("errorCode", code).put("errorMessage", message);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private Object answer(String[] segments, Map<String, String> query, JSONObject body) throws JSONException, Failure {
        switch (segments[0]) {
            case "publications":
                JSONObject publication = find("publications", "id", segments[1]);
                return segments.length == 2 ? publication
                        : new JSONObject().put("publicationId", segments[1]).put("issues", filter("issues", "publicationId", segments[1]));
            case "issues":
                JSONObject issue = find("issues", "id", segments[1]);
                if (segments.length == 2) {
                    return issue;
                }
                JSONArray sections = issue.optJSONArray("sections") == null ? new JSONArray() : issue.getJSONArray("sections");
                return new JSONObject().put("issueId", segments[1]).put("publicationId", issue.optString("publicationId"))
                        .put("count", sections.length()).put("sections", sections);
            case "sections":
                return page(list("sections"), Integer.parseInt(query.getOrDefault("start", "0")));
            case "featured":
                String publicationId = query.get("publicationId");
                return new JSONObject().put("articles", publicationId == null ? list("featuredArticles") : filter("featuredArticles", "publicationId", publicationId));
            case "configuration":
                return object("configuration");
            case "configurations":
                JSONObject configuration = object("configurations").optJSONObject(segments[1]);
                if (configuration == null) {
                    throw new Failure("error.notFound", "No configuration for project " + segments[1]);
                }
                return configuration;
            case "metadata":
                JSONObject described = find("issues", "url", body.optString("url"));
                return new JSONObject().put("title", body.optString("title")).put("subtitle", body.optString("subtitle"))
                        .put("url", body.optString("url")).put("issueId", described.optString("id"))
                        .put("articles", filter("featuredArticles", "issueId", described.optString("id")));
            case "credentials":
                boolean valid = false;
                for (int i = 0; i < list("credentials").length(); i++) {
                    JSONObject c = list("credentials").getJSONObject(i);
                    valid |= c.optString("url").equals(body.optString("url")) && c.optString("bundleId").equals(body.optString("bundleId"))
                            && c.optBoolean("production", true) == body.optBoolean("production");
                }
                return new JSONObject().put("result", valid);
            case "users":
                return new JSONObject().put("result", remove("users", "id", body.optString("userId")));
            case "logout":
                return new JSONObject().put("result", data.remove("session") != null);
            case "catalog":
                return new JSONObject().put("products", list("products"));
            case "bundles":
                return find("productBundles", "id", segments[1]);
            case "purchases":
                return purchases(Integer.parseInt(query.getOrDefault("start", "0")), body);
            case "requests":
                return request(body);
            case "feed":
                return feed(body.optString("action"));
            default:
                throw new Failure("error.notFound", "No such API path: " + String.join("/", segments));
        }
    }

    /** Registers the purchase on the first page's call, then pages the user's purchases; a token the store never issued for that product is refused. */
    private JSONObject purchases(int start, JSONObject body) throws JSONException, Failure {
        String userId = body.optString("userId");
        String token = body.optString("purchaseToken");
        if (start == 0 && !token.isEmpty() && filter("purchases", "id", token).length() == 0) {
            boolean issued = false;
            for (int i = 0; i < list("tokens").length(); i++) {
                JSONObject receipt = list("tokens").getJSONObject(i);
                issued |= receipt.optString("token").equals(token) && receipt.optString("productId").equals(body.optString("productId"));
            }
            if (!issued) {
                throw new Failure("error.purchase.invalid", "Unknown purchase token");
            }
            JSONObject product = find("products", "productId", body.optString("productId"));
            list("purchases").put(new JSONObject().put("id", token).put("userId", userId).put("product", product)
                    .put("purchaseDate", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date())));
        }
        return page(filter("purchases", "userId", userId), start);
    }

    private JSONObject request(JSONObject body) throws JSONException, Failure {
        switch (body.optString("action")) {
            case "deleteAccount":
                if (data.remove("account") == null) {
                    throw new Failure("error.unauthorized", "No account is signed in");
                }
                break;
            case "contact":
                if (body.optString("email").isEmpty() || body.optString("message").isEmpty()) {
                    throw new Failure("error.contact.invalid", "Email and message are required");
                }
                list("messages").put(body);
                break;
            case "feedback":
                list("feedback").put(body);
                break;
            case "dismissModal":
                list("dismissedModals").put(body.optString("id"));
                break;
            default:
                throw new Failure("error.unknownAction", "Unknown action " + body.optString("action"));
        }
        return new JSONObject().put("result", true);
    }

    private JSONObject feed(String action) throws JSONException, Failure {
        switch (action) {
            case "channels":
                return new JSONObject().put("channels", list("channels"));
            case "bundle":
                return new JSONObject().put("feedId", data.optString("feedId")).put("sessionCount", data.optInt("sessionCount", 1))
                        .put("publications", list("publications")).put("issues", list("issues"));
            case "startup":
                JSONObject startup = new JSONObject(object("startup").toString());
                JSONObject modal = startup.optJSONObject("modal");
                if (modal != null && list("dismissedModals").toString().contains(JSONObject.quote(modal.optString("id")))) {
                    startup.remove("modal");
                }
                return startup;
            default:
                throw new Failure("error.unknownAction", "Unknown feed " + action);
        }
    }

    private JSONObject page(JSONArray all, int start) throws JSONException {
        JSONArray items = new JSONArray();
        for (int i = start; i < Math.min(all.length(), start + data.optInt("pageSize", 10)); i++) {
            items.put(all.get(i));
        }
        return new JSONObject().put("total", all.length()).put("start", start).put("items", items);
    }

    private JSONArray list(String key) throws JSONException {
        if (data.optJSONArray(key) == null) {
            data.put(key, new JSONArray());
        }
        return data.getJSONArray(key);
    }

    private JSONObject object(String key) throws Failure {
        JSONObject object = data.optJSONObject(key);
        if (object == null) {
            throw new Failure("error.notFound", "No " + key);
        }
        return object;
    }

    private JSONArray filter(String key, String field, String value) throws JSONException {
        JSONArray found = new JSONArray();
        for (int i = 0; i < list(key).length(); i++) {
            if (list(key).getJSONObject(i).optString(field).equals(value)) {
                found.put(list(key).getJSONObject(i));
            }
        }
        return found;
    }

    private JSONObject find(String key, String field, String value) throws JSONException, Failure {
        JSONArray found = filter(key, field, value);
        if (found.length() == 0) {
            throw new Failure("error.notFound", "No " + key + " with " + field + " " + value);
        }
        return found.getJSONObject(0);
    }

    private boolean remove(String key, String field, String value) throws JSONException {
        for (int i = 0; i < list(key).length(); i++) {
            if (list(key).getJSONObject(i).optString(field).equals(value)) {
                list(key).remove(i);
                return true;
            }
        }
        return false;
    }

    private static class Failure extends Exception {
        final String code;

        Failure(String code, String message) {
            super(message);
            this.code = code;
        }
    }
}
