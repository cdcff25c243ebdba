/*
 * Stand-in for the app's API server (tuner-hub.example): HTTP on 127.0.0.1, users' cloud favorites in memory.
 * Form POSTs: favorites uploads one, favorites/list lists them, account/delete drops the user's data.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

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
  private final Map<String, Map<String, JSONObject>> favoritesByUser = new HashMap<>();

  public ApiServer() throws IOException {
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/", this::handle);
    server.start();
  }

  public String getUrl() {
    return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
  }

  public synchronized int favoriteCount(String user) {
    return favoritesByUser.getOrDefault(user, Map.of()).size();
  }

  public void stop() {
    server.stop(0);
  }

  private synchronized void handle(HttpExchange exchange) throws IOException {
    try {
      answer(exchange);
    } catch (JSONException e) {
      throw new IOException(e);
    }
  }

  private void answer(HttpExchange exchange) throws IOException, JSONException {
    Map<String, String> form = new HashMap<>();
    for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
      String[] keyValue = pair.split("=", 2);
      form.put(keyValue[0], URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8));
    }
    String path = exchange.getRequestURI().getPath();
    Map<String, JSONObject> favorites = favoritesByUser.computeIfAbsent(form.get("user_id"), user -> new LinkedHashMap<>());
    JSONObject answer = new JSONObject().put("status", 200);
    if (path.equals("/favorites"))
      favorites.put(form.get("id"), new JSONObject().put("id", Long.parseLong(form.get("id")))
          .put("name", form.get("name")).put("path", form.get("path")).put("uploaded", true));
    else if (path.equals("/favorites/list"))
      answer.put("data", new JSONArray(favorites.values()));
    else
      favoritesByUser.remove(form.get("user_id"));
    byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
    exchange.sendResponseHeaders(200, body.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(body);
    }
  }
}
