/*
 * Stand-in for the app's backend, which can't be had: a small HTTP server (the JDK's, with Gson)
 * that answers the *.json POST paths the app calls, and only those, from the data files in
 * stubs/server/data. Each part of the app has its routes in a class of its own here.
 * resultCd "00" is success, "91" an expired sign-in.
 */
package com.fenvonia.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class StubServer {

    /** A route: the request's parameters (form fields or the JSON body) and the signed-in member. */
    public interface Route {
        Object handle(Request request) throws Exception;
    }

    /** An answer that is not JSON, such as a file. */
    public static class Raw {
        final String contentType;
        final byte[] body;

        public Raw(String contentType, byte[] body) {
            this.contentType = contentType;
            this.body = body;
        }
    }

    public class Request {
        public final JsonObject params;
        public final String path;
        final String session;

        Request(String path, JsonObject params, String session) {
            this.path = path;
            this.params = params;
            this.session = session;
        }

        /** The parameter as text, or null. */
        public String get(String name) {
            JsonElement e = params.get(name);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        /** The signed-in member, or null when there is no sign-in. */
        public JsonObject member() {
            String id = session == null ? null : sessions.get(session);
            return id == null ? null : data.find("members", "memberId", id);
        }

        /** Starts a sign-in for the member; the session cookie goes with the answer. */
        public void signIn(JsonObject member) {
            String token = UUID.randomUUID().toString();
            sessions.put(token, member.get("memberId").getAsString());
            newSession = token;
        }

        String newSession;
    }

    public final Data data;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    private final HttpServer http;

    public StubServer(int port) throws IOException {
        data = new Data();
        AccountRoutes.register(this);
        CourseRoutes.register(this);
        HomeworkRoutes.register(this);
        AssessmentRoutes.register(this);
        AreaRoutes.register(this);
        UnitRoutes.register(this);
        MemberRoutes.register(this);
        MainRoutes.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer server = new StubServer(port);
        System.out.println("stand-in server at " + server.url());
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** The route that answers the path, e.g. for a test to put back after answering otherwise. */
    public Route route(String path) {
        return routes.get(path);
    }

    /** A route that answers "91" unless a member is signed in. */
    public void memberRoute(String path, Route route) {
        routes.put(path, request -> request.member() == null ? result("91", "登录已过期") : route.handle(request));
    }

    public static JsonObject result(String resultCd, String resultMsg) {
        JsonObject o = new JsonObject();
        o.addProperty("resultCd", resultCd);
        o.addProperty("resultMsg", resultMsg);
        return o;
    }

    public static JsonObject ok() {
        return result("00", "成功");
    }

    /** The page of list that curPageNo and pageSize ask for (1-based; all of it without them). */
    public static JsonArray page(JsonArray list, Request request) {
        String no = request.get("curPageNo");
        String size = request.get("pageSize");
        if (no == null || size == null) {
            return list;
        }
        int from = (Integer.parseInt(no) - 1) * Integer.parseInt(size);
        JsonArray page = new JsonArray();
        for (int i = Math.max(from, 0); i < Math.min(from + Integer.parseInt(size), list.size()); i++) {
            page.add(list.get(i));
        }
        return page;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        byte[] body = readAll(exchange.getRequestBody());
        String session = null;
        String cookie = exchange.getRequestHeaders().getFirst("Cookie");
        if (cookie != null) {
            for (String part : cookie.split(";")) {
                String[] kv = part.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals("SESSION")) {
                    session = kv[1];
                }
            }
        }
        Route route = routes.get(name);
        int status = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            if (route == null) {
                status = 404;
                out = ("no such path: " + path).getBytes(StandardCharsets.UTF_8);
            } else {
                JsonObject params = params(exchange.getRequestURI().getRawQuery(), exchange.getRequestHeaders().getFirst("Content-Type"), body);
                Request request = new Request(name, params, session);
                Object answer = route.handle(request);
                System.out.println("stand-in server: " + name + " " + params);
                if (request.newSession != null) {
                    exchange.getResponseHeaders().add("Set-Cookie", "SESSION=" + request.newSession + "; Path=/");
                }
                if (answer instanceof Raw) {
                    type = ((Raw) answer).contentType;
                    out = ((Raw) answer).body;
                } else {
                    out = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static JsonObject params(String query, String contentType, byte[] body) {
        JsonObject params = new JsonObject();
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) {
            params = new JsonParser().parse(text).getAsJsonObject();
        } else if (!text.isEmpty()) {
            form(text, params);
        }
        if (query != null) {
            form(query, params);
        }
        return params;
    }

    private static void form(String text, JsonObject params) {
        for (String pair : text.split("&")) {
            String[] kv = pair.split("=", 2);
            params.addProperty(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
