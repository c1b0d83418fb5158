/*
 * Stand-in for the servers that this app talks to and that can't be had here (the hot-search service,
 * the app's backend): one small HTTP server on this machine (the JDK's), on which each stand-in registers
 * the paths it answers. Every request is kept, so that a caller can see what reached it.
 */
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StubServer {
    /** One request as it arrived. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final String body;

        Request(String method, String path, Map<String, String> query, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
        }
    }

    /** An answer: status code and JSON body. */
    public static final class Response {
        public final int status;
        public final String body;

        public Response(int status, String body) {
            this.status = status;
            this.body = body;
        }
    }

    /** Answers the requests to one path. */
    public interface Route {
        Response handle(Request request) throws IOException;
    }

    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final List<Request> requests = new ArrayList<>();
    private HttpServer http;

    /** Answers [path] (and everything under it) with [route]. */
    public synchronized StubServer route(String path, Route route) {
        routes.put(path, route);
        return this;
    }

    /** Starts listening on 127.0.0.1:[port] (0 picks a free port); returns the base URL. */
    public synchronized String start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Request request = new Request(exchange.getRequestMethod(), exchange.getRequestURI().getPath(),
                    parseQuery(exchange.getRequestURI().getRawQuery()), body);
            Response response;
            try {
                synchronized (this) {
                    requests.add(request);
                }
                Route route = find(request.path);
                response = route == null ? new Response(404, "{\"code\":404,\"msg\":\"not found\"}") : route.handle(request);
            } catch (RuntimeException | IOException e) {
                response = new Response(500, "{\"code\":500,\"msg\":\"" + e.getMessage() + "\"}");
            }
            byte[] bytes = response.body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(response.status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        http.start();
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        HttpServer running;
        // The lock is let go before stopping: stop waits for a request in hand, which takes the lock to record itself.
        synchronized (this) {
            running = http;
            http = null;
        }
        if (running != null) {
            running.stop(0);
        }
    }

    /** All requests so far, oldest first. */
    public synchronized List<Request> requests() {
        return new ArrayList<>(requests);
    }

    /** The requests that reached [path] so far, oldest first. */
    public synchronized List<Request> requests(String path) {
        List<Request> found = new ArrayList<>();
        for (Request request : requests) {
            if (request.path.equals(path)) found.add(request);
        }
        return found;
    }

    private synchronized Route find(String path) {
        Route best = null;
        int length = -1;
        for (Map.Entry<String, Route> entry : routes.entrySet()) {
            String prefix = entry.getKey();
            if ((path.equals(prefix) || path.startsWith(prefix.endsWith("/") ? prefix : prefix + "/")) && prefix.length() > length) {
                best = entry.getValue();
                length = prefix.length();
            }
        }
        return best;
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            query.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return query;
    }
}
