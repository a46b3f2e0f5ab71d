/*
 * Stand-in for the app's loan API server (CallUrls.PFURL), which can't be had here. It serves on
 * 127.0.0.1 the requests as the app sends them (/?product_id=…&channel_id=…&service=NAME with a form
 * body) and answers each service from data.json beside this file: the entry under the service's
 * name for the id the request sends ("id", else "product_id"), as {"ret":200,"data":entry}, or a ret
 * of 404 with a message when there is none. Apply.checkifapply answers status "0" (not applied) for
 * a product that it doesn't list. Signs are not checked.
 */
package loanapi;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class LoanApiServer {

    /** data.json as loaded: service name, then id, then the answer's data. */
    public final JsonObject data;
    private final HttpServer server;

    public LoanApiServer(int port) throws IOException {
        try (Reader in = Files.newBufferedReader(Paths.get("stubs/loanapi/data.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** http://127.0.0.1:PORT, to stand where the app's server host is. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
        params.putAll(parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        String service = params.get("service");
        String id = params.containsKey("id") ? params.get("id") : params.get("product_id");
        JsonObject entries = service == null ? null : data.getAsJsonObject(service);
        JsonElement entry = entries == null || id == null ? null : entries.get(id);
        if (entry == null && "Apply.checkifapply".equals(service)) {
            entry = JsonParser.parseString("{\"status\":\"0\"}");
        }
        JsonObject answer = new JsonObject();
        if (entry == null) {
            answer.addProperty("ret", 404);
            answer.addProperty("msg", "no " + service + " for " + id);
        } else {
            answer.addProperty("ret", 200);
            answer.add("data", entry);
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parse(String form) {
        Map<String, String> params = new HashMap<>();
        if (form == null || form.isEmpty()) {
            return params;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }
}
