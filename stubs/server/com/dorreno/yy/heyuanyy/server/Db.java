/*
 * Stand-in for the app's server, which cannot be had: its state, kept in memory as small JsonObjects,
 * loaded from server-data.json (back-office data + starting state) and reloaded on reset.
 * Callers hold the AppServer lock, so nothing here synchronizes itself.
 */
package com.dorreno.yy.heyuanyy.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Db {

    /** The data file as loaded: categories, banners, distances, prices, scenes, appVersion, pay settings. */
    final JsonObject data;

    final Map<String, JsonObject> users = new LinkedHashMap<>();
    final Map<String, JsonObject> videos = new LinkedHashMap<>();
    final Map<String, JsonObject> comments = new LinkedHashMap<>();
    final Map<String, JsonObject> shops = new LinkedHashMap<>();          // listings ("爆款"), by shopId
    final Map<String, JsonObject> specs = new LinkedHashMap<>();          // specifications, by commodityId
    final Map<String, JsonObject> carts = new LinkedHashMap<>();
    final Map<String, JsonObject> orders = new LinkedHashMap<>();         // one per shop of a checkout, holds "items"
    final Map<String, JsonObject> addresses = new LinkedHashMap<>();
    final Map<String, JsonObject> pays = new LinkedHashMap<>();           // payments started, by pay id
    final Map<String, JsonObject> adverts = new LinkedHashMap<>();        // by commodityId
    final Map<String, JsonObject> merchantApps = new LinkedHashMap<>();   // by user id
    final Map<String, JsonObject> artistApps = new LinkedHashMap<>();     // by user id
    final Map<String, JsonObject> scenes = new LinkedHashMap<>();
    final List<JsonObject> records = new ArrayList<>();                   // wallet movements
    final List<JsonObject> shopComments = new ArrayList<>();
    final List<JsonObject> rewards = new ArrayList<>();
    final List<JsonObject> reports = new ArrayList<>();
    final List<JsonObject> feedback = new ArrayList<>();
    final Map<String, Set<String>> follows = new HashMap<>();        // user -> followed users
    final Map<String, Set<String>> shopFollows = new HashMap<>();    // user -> followed shops
    final Map<String, Set<String>> likes = new HashMap<>();          // video -> users who liked it
    final Map<String, Set<String>> checkins = new HashMap<>();       // scene -> users admitted
    final Map<String, String> tokens = new HashMap<>();              // token -> user id
    final Map<String, String> sms = new HashMap<>();                 // phone -> last code
    final Map<String, JsonObject> devices = new HashMap<>();         // push udid -> {userId, city}
    String lastPayId;
    private long seq = 10000;

    Db() {
        InputStream in = Db.class.getClassLoader().getResourceAsStream("server-data.json");
        if (in == null) throw new IllegalStateException("server-data.json is not on the class path");
        data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonObject u : list(data, "users")) {
            JsonObject user = newUser(s(u, "id"), s(u, "phone"), s(u, "password"));
            for (Map.Entry<String, JsonElement> e : u.entrySet()) {
                if (!e.getKey().equals("follows")) user.add(e.getKey(), e.getValue());
            }
            users.put(s(user, "id"), user);
            follows.put(s(user, "id"), strings(u, "follows"));
        }
        for (JsonObject v : list(data, "videos")) {
            likes.put(s(v, "id"), strings(v, "likedBy"));
            v.remove("likedBy");
            videos.put(s(v, "id"), v);
        }
        for (JsonObject c : list(data, "comments")) comments.put(s(c, "id"), c);
        for (JsonObject sh : list(data, "shops")) {
            for (JsonObject sp : list(sh, "specifications")) {
                sp.addProperty("shopId", s(sh, "shopId"));
                sp.addProperty("userId", s(sh, "userId"));
                specs.put(s(sp, "commodityId"), sp);
            }
            sh.remove("specifications");
            shops.put(s(sh, "shopId"), sh);
        }
        for (JsonObject a : list(data, "adverts")) adverts.put(s(a, "commodityId"), a);
        for (JsonObject sc : list(data, "scenes")) {
            scenes.put(s(sc, "id"), sc);
            checkins.put(s(sc, "id"), new HashSet<String>());
        }
    }

    /** A new account with the defaults every user starts with. */
    static JsonObject newUser(String id, String phone, String password) {
        JsonObject u = new JsonObject();
        u.addProperty("id", id);
        u.addProperty("phone", phone);
        u.addProperty("password", password);
        u.addProperty("nickName", "用户" + phone.substring(Math.max(0, phone.length() - 4)));
        for (String k : new String[]{"headpUrl", "frontCover", "sex", "wechat", "addrDetail", "education", "signature",
                "realName", "idCard", "openid", "zfbNumber", "zfbRealName", "referrer"}) {
            u.addProperty(k, "");
        }
        u.addProperty("userType", "1");       // 1 user, 2 artist, 3 merchant, 4 artist + merchant
        u.addProperty("userStatus", "10A");   // real name: 10A none, 10C in review, 10B verified, 10D rejected
        u.addProperty("income", "0.00");      // ledger SY (tips, promotion)
        u.addProperty("mIncome", "0.00");     // ledger SC (mall sales)
        return u;
    }

    String id() {
        return String.valueOf(++seq);
    }

    JsonObject userByPhone(String phone) {
        for (JsonObject u : users.values()) if (phone.equals(s(u, "phone"))) return u;
        return null;
    }

    Set<String> set(Map<String, Set<String>> m, String key) {
        Set<String> s = m.get(key);
        if (s == null) m.put(key, s = new HashSet<>());
        return s;
    }

    /** Number of users following userId. */
    int followers(String userId) {
        int n = 0;
        for (Set<String> f : follows.values()) if (f.contains(userId)) n++;
        return n;
    }

    /** Checks the last SMS code sent to phone and uses it up. */
    void useCode(String phone, String code) {
        String sent = sms.get(phone);
        if (sent == null || !sent.equals(code)) throw new AppServer.Fail("验证码错误");
        sms.remove(phone);
    }

    /** Adds money to a ledger of the user ("income" SY / "mIncome" SC) and records the movement. */
    void credit(JsonObject user, String field, BigDecimal amount, String tradeType, String note) {
        BigDecimal after = dec(s(user, field)).add(amount);
        user.addProperty(field, money(after));
        JsonObject r = new JsonObject();
        r.addProperty("userId", s(user, "id"));
        r.addProperty("ledger", "income".equals(field) ? "SY" : "SC");
        r.addProperty("tradeType", tradeType);
        r.addProperty("money", money(amount.abs()));
        r.addProperty("historyMoney", money(after));
        r.addProperty("completeTime", now());
        r.addProperty("note", note);
        r.addProperty("credit", amount.signum() > 0);
        records.add(0, r);
    }

    // ---------- small helpers ----------

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static List<JsonObject> list(JsonObject o, String k) {
        List<JsonObject> l = new ArrayList<>();
        JsonElement e = o.get(k);
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) l.add(x.getAsJsonObject());
        return l;
    }

    static Set<String> strings(JsonObject o, String k) {
        Set<String> s = new HashSet<>();
        JsonElement e = o.get(k);
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) s.add(x.getAsString());
        return s;
    }

    /** A copy of o with only the keys given. */
    static JsonObject pick(JsonObject o, String... keys) {
        JsonObject r = new JsonObject();
        for (String k : keys) {
            JsonElement e = o.get(k);
            if (e != null) r.add(k, e);
        }
        return r;
    }

    static JsonArray array(List<? extends JsonElement> l) {
        JsonArray a = new JsonArray();
        for (JsonElement e : l) a.add(e);
        return a;
    }

    /** Page page (1-based, ten a page) of l. */
    static <T> List<T> page(List<T> l, String page) {
        int p;
        try {
            p = Math.max(1, Integer.parseInt(page.trim()));
        } catch (RuntimeException e) {
            p = 1;
        }
        int from = Math.min(l.size(), (p - 1) * 10);
        return new ArrayList<>(l.subList(from, Math.min(l.size(), from + 10)));
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static BigDecimal dec(String s) {
        try {
            return new BigDecimal(s.trim());
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }

    /** A positive amount from the client, refused with msg otherwise. */
    static BigDecimal amount(String s, String msg) {
        BigDecimal d;
        try {
            d = new BigDecimal(s.trim());
        } catch (RuntimeException e) {
            throw new AppServer.Fail(msg);
        }
        if (d.signum() <= 0 || d.scale() > 2) throw new AppServer.Fail(msg);
        return d;
    }

    static String money(BigDecimal d) {
        return d.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** Whether v is one of options. */
    static boolean in(String v, String... options) {
        for (String o : options) if (o.equals(v)) return true;
        return false;
    }

    static int integer(String s, int dflt) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return dflt;
        }
    }
}
