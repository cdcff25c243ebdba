/*
 * Stand-in for the app's API server (tuner-hub.example, not reachable here): a small HTTP server on 127.0.0.1
 * that keeps each user's cloud favorites in memory. POST /favorites uploads one, GET /favorites lists a user's,
 * POST /account/delete drops the user and its data. Answers are JSON: status, msg and data.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ApiServer {
    private final HttpServer server;
    private final Map<String, Map<String, String>> favoritesByUser = new HashMap<>();

    public ApiServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/favorites", this::onFavorites);
        server.createContext("/account/delete", this::onDeleteAccount);
        server.start();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void onFavorites(HttpExchange exchange) throws IOException {
        Map<String, String> form = readForm(exchange);
        String user = form.get("user_id");
        if (user == null || user.isEmpty()) {
            reply(exchange, 401, "{\"status\":401,\"msg\":\"Not signed in\"}");
            return;
        }
        Map<String, String> favorites = favoritesByUser.computeIfAbsent(user, key -> new LinkedHashMap<>());
        if ("POST".equals(exchange.getRequestMethod())) {
            String station = "{\"id\":" + Long.parseLong(form.get("id")) + ",\"name\":" + quote(form.get("name"))
                    + ",\"path\":" + quote(form.get("path")) + ",\"uploaded\":true}";
            favorites.put(form.get("id"), station);
            reply(exchange, 200, "{\"status\":200}");
        } else
            reply(exchange, 200, "{\"status\":200,\"data\":[" + String.join(",", favorites.values()) + "]}");
    }

    private synchronized void onDeleteAccount(HttpExchange exchange) throws IOException {
        favoritesByUser.remove(readForm(exchange).get("user_id"));
        reply(exchange, 200, "{\"status\":200}");
    }

    private static Map<String, String> readForm(HttpExchange exchange) throws IOException {
        String form = "POST".equals(exchange.getRequestMethod())
                ? new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)
                : exchange.getRequestURI().getRawQuery();
        Map<String, String> values = new HashMap<>();
        for (String pair : form == null ? new String[0] : form.split("&")) {
            String[] keyValue = pair.split("=", 2);
            values.put(keyValue[0], keyValue.length > 1 ? URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8) : "");
        }
        return values;
    }

    private static String quote(String value) {
        return "\"" + (value == null ? "" : value.replace("\\", "\\\\").replace("\"", "\\\"")) + "\"";
    }

    private static void reply(HttpExchange exchange, int code, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
