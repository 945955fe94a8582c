package com.by.yuquan.stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The backend replacement: a small HTTP server on loopback that stands in for the app's backend
 * server. Its state starts from stubs/data.json ("{base}" there becomes this server's address) and
 * lives in memory; each endpoint under /api/ computes its answer from the request and that state
 * and answers {"code":200,"msg":...,"data":...}, or a refusal with another code. Other paths
 * answer a plain page (computed by its route, if it has one), or a placeholder picture for .png/.jpg.
 *
 * Start: mvn -B -q test-compile exec:java -Dexec.classpathScope=test
 *        -Dexec.mainClass=com.by.yuquan.stubs.BackendServer -Dexec.args=8080
 */
public class BackendServer {
    /** Computes the "data" of an answer; throws Refusal to refuse the request. */
    public interface Api {
        Object handle(Map<String, String> params) throws Refusal;
    }

    public static class Refusal extends Exception {
        public Refusal(String message) {
            super(message);
        }
    }

    /** A 1x1 grey PNG, the picture served for every picture address. */
    private static final byte[] PICTURE = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGM4c+YMAATMAmU5mmUsAAAAAElFTkSuQmCC");
    public static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
            .serializeNulls().create();

    /** The in-memory state, one entry per part of the seed file. */
    public final Map<String, Object> data;
    private final Map<String, Api> routes = new HashMap<>();
    private final HttpServer server;

    @SuppressWarnings("unchecked")
    public BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        String seed = new String(Files.readAllBytes(new File("stubs/data.json").toPath()), StandardCharsets.UTF_8);
        data = GSON.fromJson(seed.replace("{base}", baseUrl()), Map.class);
        UserApi.register(this);
        GoodsApi.register(this);
        AboutApi.register(this);
        OrderApi.register(this);
        CollectionApi.register(this);
        ProfitApi.register(this);
        FansApi.register(this);
        ShareApi.register(this);
        DetailApi.register(this);
        SearchApi.register(this);
        server.createContext("/", this::serve);
        server.start();
    }

    public void route(String path, Api api) {
        routes.put(path, api);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    @SuppressWarnings("unchecked")
    public <T> T part(String name) {
        return (T) data.get(name);
    }

    private synchronized void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
        byte[] body;
        String type = "application/json; charset=utf-8";
        if (path.startsWith("/api/")) {
            Map<String, Object> answer = new HashMap<>();
            Api api = routes.get(path);
            if (api == null) {
                answer.put("code", 404);
                answer.put("msg", "接口不存在");
            } else {
                try {
                    answer.put("data", api.handle(params));
                    answer.put("code", 200);
                    answer.put("msg", "成功");
                } catch (Refusal refusal) {
                    answer.put("code", 400);
                    answer.put("msg", refusal.getMessage());
                }
            }
            body = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        } else if (path.endsWith(".png") || path.endsWith(".jpg")) {
            type = "image/png";
            body = PICTURE;
        } else {
            type = "text/html; charset=utf-8";
            String heading = path;
            Api page = routes.get(path);
            if (page != null) {
                // a page that stands in for an outside site and records what it does there
                try {
                    heading = String.valueOf(page.handle(params));
                } catch (Refusal refusal) {
                    heading = refusal.getMessage();
                }
            }
            body = ("<html><head><title>" + heading + "</title></head><body><h1>" + heading + "</h1></body></html>")
                    .getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Page number page (from 1; below 1 counts as 1) of a list, size items a page. */
    public static <T> List<T> page(List<T> all, int page, int size) {
        size = Math.max(size, 0);
        int from = Math.min(all.size(), (Math.max(page, 1) - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static void parse(String text, Map<String, String> params) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        BackendServer backend = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend replacement on " + backend.baseUrl());
    }
}
