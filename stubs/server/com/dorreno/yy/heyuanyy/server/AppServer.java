/*
 * Stand-in for the app's server, which cannot be had: an in-memory server on the JDK HttpServer that
 * answers every call of constants/ApiService (form POSTs to /app/<callName>, header "token" = session)
 * with the JSON of the app's beans, and serves uploaded files back under /files/<name>.
 * Back-office data and the starting state come from the class-path resource server-data.json.
 * Test hooks stand in for what no app call does: reading SMS codes, completing payments, reviewing.
 */
package com.dorreno.yy.heyuanyy.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public final class AppServer {

    /** One call of the app: answers the envelope, or throws Fail. */
    interface Call {
        JsonObject run(Req q);
    }

    /** A refused call: code "01" = no valid token, "02"/"03" as castOutMoney, "99" any other refusal. */
    static final class Fail extends RuntimeException {
        final String code;

        Fail(String code, String message) {
            super(message);
            this.code = code;
        }

        Fail(String message) {
            this("99", message);
        }
    }

    /** The arguments of one call. */
    static final class Req {
        final Db db;
        final Map<String, String> p;
        final String token;
        final String host;
        String fileMime;
        byte[] file;

        Req(Db db, Map<String, String> p, String token, String host) {
            this.db = db;
            this.p = p;
            this.token = token;
            this.host = host;
        }

        /** The argument as sent ("" when omitted). */
        String s(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        /** The argument, "" also for the text "null" the app sends for unset values. */
        String opt(String k) {
            String v = s(k);
            return "null".equals(v) ? "" : v;
        }

        /** A required argument; refused with msg when empty. */
        String need(String k, String msg) {
            String v = opt(k);
            if (v.isEmpty()) throw new Fail(msg);
            return v;
        }

        /** The user of the token, or null. */
        JsonObject user() {
            String id = token == null ? null : db.tokens.get(token);
            return id == null ? null : db.users.get(id);
        }

        /** The user of the token; code "01" when there is none. */
        JsonObject me() {
            JsonObject u = user();
            if (u == null) throw new Fail("01", "请先登录");
            return u;
        }

        String myId() {
            return Db.s(me(), "id");
        }
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final Map<String, Call> calls = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private Db db;

    private AppServer(int port) throws IOException {
        db = new Db();
        Accounts.register(this);
        Videos.register(this);
        Shop.register(this);
        Merchant.register(this);
        Wallet.register(this);
        http = HttpServer.create(new InetSocketAddress(port), 0);
        http.createContext("/", this::handle);
        // Daemon workers: a test JVM that never calls stop() still exits.
        http.setExecutor(Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "app-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    /** Starts a server on port (0 = any free port). */
    public static AppServer start(int port) {
        try {
            return new AppServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("服务器启动失败: " + e.getMessage(), e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** http://127.0.0.1:<port>/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    /** Back to the data file's state (uploads and sessions are dropped). */
    public synchronized void reset() {
        db = new Db();
        files.clear();
    }

    // ---------- test hooks ----------

    /** The last SMS code sent to phone, or null. */
    public synchronized String lastSmsCode(String phone) {
        return db.sms.get(phone);
    }

    /** Id of the last payment started by a pay call (it is also the WeChat prepayid / Alipay out_trade_no), or null. */
    public synchronized String lastPaymentId() {
        return db.lastPayId;
    }

    /**
     * The payment service's notification: marks a payment paid and applies it. id is the payment id
     * (lastPaymentId), or a mall order id / listing shopId / advert commodityId whose latest unpaid
     * payment is meant. False if there is no such unpaid payment.
     */
    public synchronized boolean completePayment(String id) {
        return Wallet.complete(db, id);
    }

    /**
     * Back-office review. kind: "merchant" / "artist" / "realName" (id = user id), "video" (video id),
     * "listing" (shop id), "advert" (commodity id). False if there is nothing under review with that id.
     */
    public synchronized boolean review(String kind, String id, boolean approve) {
        return Merchant.review(db, kind, id, approve);
    }

    /** City of the push registration (pushAddress) of device udid, if it is registered to userId; else null. */
    public synchronized String pushedCity(String udid, String userId) {
        JsonObject d = db.devices.get(udid);
        return d != null && userId.equals(Db.s(d, "userId")) ? Db.s(d, "city") : null;
    }

    // ---------- plumbing ----------

    void on(String name, Call c) {
        calls.put(name, c);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String host = ex.getRequestHeaders().getFirst("Host");
            if (host == null) host = "127.0.0.1:" + port();
            if (path.startsWith("/files/")) {
                serveFile(ex, path.substring(7));
                return;
            }
            Call call = path.startsWith("/app/") ? calls.get(path.substring(5)) : null;
            if (call == null) {
                send(ex, 404, "text/plain; charset=utf-8", "no such call".getBytes(StandardCharsets.UTF_8));
                return;
            }
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            Map<String, String> p = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), p);
            JsonObject answer;
            synchronized (this) {
                Req q = new Req(db, p, ex.getRequestHeaders().getFirst("token"), host);
                if (type != null && type.startsWith("multipart/form-data")) readMultipart(body, type, q);
                else parseForm(new String(body, StandardCharsets.UTF_8), p);
                try {
                    answer = call.run(q);
                } catch (Fail f) {
                    answer = envelope(f.code, f.getMessage(), false);
                }
            }
            String json = GSON.toJson(answer).replace("\"@/", "\"http://" + host + "/");
            send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    static JsonObject envelope(String code, String message, boolean status) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.addProperty("status", status);
        o.addProperty("token", "");
        return o;
    }

    /** Success envelope with message and result (result may be null). */
    static JsonObject ok(String message, JsonElement result) {
        JsonObject o = envelope("00", message, true);
        if (result != null) o.add("result", result);
        return o;
    }

    static JsonObject ok(String message) {
        return ok(message, null);
    }

    /** Stores an upload and answers its public URL (http://<Host>/files/<name>). */
    synchronized String store(Req q, String kind) {
        String ext = q.fileMime == null ? ".bin" : q.fileMime.contains("png") ? ".png"
                : q.fileMime.contains("jpeg") || q.fileMime.contains("jpg") ? ".jpg"
                : q.fileMime.contains("mp4") ? ".mp4" : q.fileMime.startsWith("video") ? ".mp4" : ".bin";
        String name = kind + "-" + q.db.id() + ext;
        files.put(name, q.file);
        return "http://" + q.host + "/files/" + name;
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        byte[] b;
        synchronized (this) {
            b = files.get(name);
        }
        if (b == null && name.startsWith("seed-") && name.endsWith(".png")) b = placeholderPng(name);
        if (b == null) {
            send(ex, 404, "text/plain; charset=utf-8", "no such file".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String mime = name.endsWith(".png") ? "image/png" : name.endsWith(".jpg") ? "image/jpeg"
                : name.endsWith(".mp4") ? "video/mp4" : "application/octet-stream";
        send(ex, 200, mime, b);
    }

    /** The seed data ships no media: its pictures are plain squares coloured after their name. */
    private static byte[] placeholderPng(String name) throws IOException {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.45f, 0.9f);
        for (int y = 0; y < 96; y++) for (int x = 0; x < 96; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, b.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(b);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[16384];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void parseForm(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) return;
        try {
            for (String pair : s.split("&")) {
                int i = pair.indexOf('=');
                if (i < 0) continue;
                p.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** multipart/form-data: the part "file" becomes q.file, other parts plain arguments. */
    private static void readMultipart(byte[] body, String type, Req q) {
        String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2;            // past the delimiter's CRLF
            int next = indexOf(body, delim, start);
            if (next < 0 || start >= body.length) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);   // data ends before CRLF--boundary
            String name = attr(head, "name"), mime = null;
            for (String line : head.split("\r\n")) {
                if (line.toLowerCase().startsWith("content-type:")) mime = line.substring(13).trim();
            }
            if ("file".equals(name)) {
                q.file = data;
                q.fileMime = mime;
            } else if (name != null) {
                q.p.put(name, new String(data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        int i = head.indexOf(" " + key + "=\"");
        if (i < 0) i = head.indexOf(";" + key + "=\"");
        if (i < 0) return null;
        int s = i + key.length() + 3;
        return head.substring(s, head.indexOf('"', s));
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** Port from args[0] (default 8090); prints the base URL. */
    public static void main(String[] args) {
        AppServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println(s.baseUrl());
    }
}
