/*
 * Runs each request as one task on a shared thread pool. send builds a form body, POSTs it and
 * reads the reply as UTF-8 text, and toObject turns the Gson tree into plain Java maps, lists and
 * boxed values. Any exception along the way, whether from the connection, an HTTP error status or
 * a reply whose top level is not a JSON object, is replaced by a locally built answer. The
 * listener is then called once, through a main-looper Handler, after all background work has
 * finished.
 */
package com.by.yuquan.app.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.by.yuquan.base.AppUtils;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * HTTP layer of the service classes: posts the parameters (with the interface version) on a
 * background thread, parses the JSON answer into HashMap / ArrayList (integers stay integers) and
 * calls the listener on the main thread: success with the whole answer when its code is 200,
 * else fail with the answer, or with code -1 and a message when no answer came.
 */
public abstract class BaseService {
    /**
     * A cached pool creates threads as requests arrive and reuses idle ones, so concurrent
     * requests do not queue behind each other.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    protected Context context;

    protected BaseService(Context context) {
        // Only the application context is kept, and MySelfService compares against it to detect a
        // new application.
        this.context = context.getApplicationContext();
    }

    protected void post(final String url, final HashMap<String, Object> params, final OnLoadListener<HashMap> listener) {
        EXECUTOR.execute(() -> {
            HashMap answer;
            try {
                // A top-level JSON array or primitive fails the HashMap cast and lands in the
                // catch, just like a network error.
                answer = (HashMap) toObject(JsonParser.parseString(send(url, params)));
            } catch (Exception e) {
                answer = new HashMap();
                answer.put("code", -1);
                answer.put("msg", "网络异常");
            }
            final HashMap result = answer;
            // Only an Integer 200 passes. toObject turns a JSON 200 into an Integer, but "200" as
            // a string or 200.0 goes to fail.
            final boolean ok = Integer.valueOf(200).equals(answer.get("code"));
            // The Handler moves the callback onto the main looper, so listeners may touch views.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (ok) {
                    listener.success(result);
                } else {
                    listener.fail(result);
                }
            });
        });
    }

    private static String send(String url, HashMap<String, Object> params) throws Exception {
        // Example: params {page=2} give the body "version=…&page=2".
        StringBuilder body = new StringBuilder("version=" + AppUtils.getAppVersion());
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            // Keys and values are URL-encoded as UTF-8 and null becomes "". So {a=null, b="x y"}
            // appends "&a=&b=x+y", in the map's iteration order.
            body.append('&').append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(entry.getValue() == null ? "" : String.valueOf(entry.getValue()), "UTF-8"));
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Allows 10 s to connect and 15 s per read; a timeout throws and becomes the -1
            // answer.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(15000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body.toString().getBytes("UTF-8"));
            }
            // getInputStream throws for HTTP status 400 and above, so those replies also become
            // the -1 answer.
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                // read returns -1 at the end of the stream, which stops the loop.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, n);
                }
                return bytes.toString("UTF-8");
            }
        } finally {
            // Runs both on success and on every exception thrown inside the try.
            conn.disconnect();
        }
    }

    private static Object toObject(JsonElement element) {
        if (element.isJsonObject()) {
            // LinkedHashMap keeps the JSON key order for callers that iterate the map.
            HashMap<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                map.put(entry.getKey(), toObject(entry.getValue()));
            }
            return map;
        }
        if (element.isJsonArray()) {
            ArrayList<Object> list = new ArrayList<>();
            for (JsonElement item : element.getAsJsonArray()) {
                list.add(toObject(item));
            }
            return list;
        }
        // JSON null becomes Java null, so get on such a key gives the same result as on a missing
        // key.
        if (element.isJsonNull()) {
            return null;
        }
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean();
        }
        // A number comes back as its literal text and is tried as int, then long, then double. So
        // 42 gives Integer 42, 5000000000 gives a Long, and 1.5 or 1e3 gives a Double.
        String text = primitive.getAsString();
        if (primitive.isString()) {
            return text;
        }
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            try {
                return Long.parseLong(text);
            } catch (NumberFormatException e2) {
                return Double.parseDouble(text);
            }
        }
    }
}
