/*
 * Stand-in for the app's server, which cannot be had: the mall as a buyer sees it — distance options,
 * search of live listings by text, distance and score, listing pages and reviews, followed shops,
 * the cart, checkout pricing (cartStr "shopId[commodityId:num;...]-shopId[...]"), purchase orders
 * and delivery addresses.
 */
package com.dorreno.yy.heyuanyy.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.dorreno.yy.heyuanyy.server.AppServer.Fail;
import static com.dorreno.yy.heyuanyy.server.AppServer.ok;
import static com.dorreno.yy.heyuanyy.server.Db.s;

final class Shop {

    private static final Pattern GROUP = Pattern.compile("-?([^\\[\\]]+?)\\[([^\\]]*)\\]");

    private Shop() {
    }

    static void register(AppServer srv) {
        srv.on("getJuliList", q -> {
            JsonArray a = new JsonArray();
            for (JsonObject d : Db.list(q.db.data, "distances")) a.add(Db.pick(d, "id", "distanceValue"));
            return ok("获取成功", a);
        });
        srv.on("getAllMallShop", q -> {
            double[] from = {parse(q.s("latitude")), parse(q.s("longitude"))};
            double limit = Db.integer(s(distance(q.db, q.opt("distanceId")), "metres"), 0);
            String text = q.opt("content");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject sh : q.db.shops.values()) {
                if (!live(sh) || !"open".equals(s(sh, "businessStatus"))) continue;
                if (!text.isEmpty() && !(s(sh, "commodityName") + s(sh, "category") + s(sh, "detail")).contains(text)) continue;
                double d = Double.isNaN(from[0]) || Double.isNaN(from[1]) ? 0 : metres(from, where(q.db, sh));
                if (limit > 0 && d > limit) continue;
                JsonObject o = Db.pick(sh, "shopId", "commodityName", "commodityPrice", "category");
                o.addProperty("distance", Math.round(d));
                o.addProperty("score", score(q.db, s(sh, "shopId")));
                o.add("images", images(sh, false));
                found.add(o);
            }
            Comparator<JsonObject> byDistance = Comparator.comparingDouble(o -> o.get("distance").getAsDouble());
            Collections.sort(found, "score".equals(q.s("sortType"))
                    ? Comparator.comparing((JsonObject o) -> Double.parseDouble(s(o, "score"))).reversed().thenComparing(byDistance)
                    : byDistance);
            JsonObject r = new JsonObject();
            r.add("list", Db.array(Db.page(found, q.s("page"))));
            return ok("获取成功", r);
        });
        srv.on("getExplpsionPromotion", q -> {
            JsonObject sh = q.db.shops.get(q.s("shopId"));
            JsonObject me = q.user();
            boolean mine = sh != null && me != null && s(me, "id").equals(s(sh, "userId"));
            if (sh == null || !live(sh) && !mine) throw new Fail("该商品不存在或已下架");
            JsonObject r = Db.pick(sh, "shopId", "status", "commodityName", "category", "commodityPrice", "detail",
                    "merchantAddr", "merchantPhone", "businessStatus", "businessTime", "serviceType", "feeArea", "remark",
                    "videoPath", "distanceId");
            r.addProperty("fare", Db.dec(s(sh, "fare")));
            r.addProperty("score", score(q.db, s(sh, "shopId")));
            r.addProperty("distanceValue", s(distance(q.db, s(sh, "distanceId")), "distanceValue"));
            r.addProperty("attention", me != null && q.db.set(q.db.shopFollows, s(me, "id")).contains(s(sh, "shopId")));
            r.add("images", images(sh, true));
            JsonArray specs = new JsonArray();
            for (JsonObject sp : specsOf(q.db, s(sh, "shopId"))) specs.add(spec(sp));
            r.add("specifications", specs);
            return ok("获取成功", r);
        });
        srv.on("getShopComment", q -> {
            JsonArray a = new JsonArray();
            for (JsonObject c : q.db.shopComments) {
                if (!q.s("shopId").equals(s(c, "shopId"))) continue;
                JsonObject o = Db.pick(c, "commoditySize", "content", "score", "createTime");
                o.add("appUser", Db.pick(q.db.users.get(s(c, "userId")), "headpUrl", "nickName"));
                a.add(o);
            }
            JsonObject r = new JsonObject();
            r.add("mallComments", a);
            return ok("获取成功", r);
        });
        srv.on("addShopAttention", q -> {
            String me = q.myId();
            if (!q.db.shops.containsKey(q.s("shopId"))) throw new Fail("店铺不存在");
            if (!q.db.set(q.db.shopFollows, me).add(q.s("shopId"))) throw new Fail("您已关注该店铺");
            return ok("关注成功");
        });
        srv.on("cancelShopAttention", q -> {
            if (!q.db.set(q.db.shopFollows, q.myId()).remove(q.s("shopId"))) throw new Fail("您未关注该店铺");
            return ok("已取消关注");
        });
        srv.on("shopAttentionList", q -> {
            JsonArray a = new JsonArray();
            for (String id : q.db.set(q.db.shopFollows, q.myId())) {
                JsonObject sh = q.db.shops.get(id);
                if (sh == null) continue;
                JsonObject o = Db.pick(sh, "shopId", "commodityName");
                o.addProperty("businessStatus", live(sh) ? s(sh, "businessStatus") : "rest");
                o.addProperty("headUrl", s(q.db.users.get(s(sh, "userId")), "headpUrl"));
                o.add("images", images(sh, false));
                a.add(o);
            }
            JsonObject r = new JsonObject();
            r.add("mallShops", a);
            return ok("获取成功", r);
        });
        srv.on("addShopCart", q -> {
            String me = q.myId();
            JsonObject sp = buyable(q.db, q.s("shopId"), q.s("commodityId"));
            int num = Db.integer(q.s("commodityNum"), 0);
            if (num <= 0) throw new Fail("请选择购买数量");
            JsonObject line = null;
            for (JsonObject c : q.db.carts.values()) {
                if (me.equals(s(c, "userId")) && s(sp, "commodityId").equals(s(c, "commodityId"))) line = c;
            }
            int total = num + (line == null ? 0 : line.get("commodityNum").getAsInt());
            if (total > sp.get("commodityReserve").getAsInt()) throw new Fail("库存不足");
            if (line == null) {
                line = new JsonObject();
                line.addProperty("cartId", q.db.id());
                line.addProperty("userId", me);
                line.addProperty("shopId", s(sp, "shopId"));
                line.addProperty("commodityId", s(sp, "commodityId"));
                q.db.carts.put(s(line, "cartId"), line);
            }
            line.addProperty("commodityNum", total);
            return ok("添加成功");
        });
        srv.on("getShopCart", q -> {
            String me = q.myId();
            Map<String, JsonObject> groups = new java.util.LinkedHashMap<>();
            for (Iterator<JsonObject> it = q.db.carts.values().iterator(); it.hasNext(); ) {
                JsonObject c = it.next();
                if (!me.equals(s(c, "userId"))) continue;
                JsonObject sp = q.db.specs.get(s(c, "commodityId"));
                JsonObject sh = q.db.shops.get(s(c, "shopId"));
                if (sp == null || sh == null) {   // the merchant deleted it
                    it.remove();
                    continue;
                }
                JsonObject g = groups.get(s(sh, "shopId"));
                if (g == null) {
                    g = Db.pick(sh, "shopId", "commodityName");
                    g.addProperty("businessStatus", live(sh) ? s(sh, "businessStatus") : "rest");
                    g.add("commodityList", new JsonArray());
                    groups.put(s(sh, "shopId"), g);
                }
                JsonObject line = Db.pick(c, "cartId", "commodityId", "shopId", "commodityNum");
                JsonObject spec = spec(sp);
                spec.addProperty("commodityPrice", Db.dec(s(sp, "commodityPrice")));
                line.add("specification", spec);
                g.getAsJsonArray("commodityList").add(line);
            }
            return ok("获取成功", Db.array(new ArrayList<>(groups.values())));
        });
        srv.on("editCart", q -> {
            JsonObject c = myLine(q);
            int num = Db.integer(q.s("commodityNum"), 0);
            if (num <= 0) throw new Fail("数量不能小于1");
            c.addProperty("commodityNum", num);
            return ok("修改成功");
        });
        srv.on("delCart", q -> {
            if (!q.opt("cartId").isEmpty()) {
                q.db.carts.remove(s(myLine(q), "cartId"));
            } else {
                String me = q.myId();
                q.db.carts.values().removeIf(c -> me.equals(s(c, "userId")) && q.s("shopId").equals(s(c, "shopId")));
            }
            return ok("删除成功");
        });
        srv.on("getTemporaryOrder", q -> {
            JsonObject co = checkout(q);
            JsonObject r = new JsonObject();
            r.addProperty("orderTotal", s(co, "orderTotal"));
            if (co.has("address")) r.add("mallAddress", co.get("address"));
            JsonArray carts = new JsonArray();
            for (JsonObject g : Db.list(co, "groups")) {
                JsonObject o = Db.pick(g, "shopId", "commodityAmount", "fare");
                JsonArray items = new JsonArray();
                for (JsonObject it : Db.list(g, "items")) {
                    items.add(Db.pick(it, "commodityId", "imagePath", "commodityDetail", "commoditySize", "commodityPrice", "commodityNum"));
                }
                o.add("commodities", items);
                carts.add(o);
            }
            r.add("resultCarts", carts);
            return ok("获取成功", r);
        });
        srv.on("getOrderConsumer", q -> {
            String me = q.myId();
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject o : q.db.orders.values()) if (me.equals(s(o, "userId"))) mine.add(0, o);
            JsonArray a = new JsonArray();
            for (JsonObject o : Db.page(mine, q.s("page"))) {
                JsonObject sh = q.db.shops.get(s(o, "shopId"));
                JsonObject r = Db.pick(o, "orderId", "orderNo", "createTime");
                r.addProperty("merchantAddr", s(sh, "merchantAddr"));
                r.addProperty("merchantPhone", s(sh, "merchantPhone"));
                r.addProperty("status", orderStatus(o));
                JsonArray items = new JsonArray();
                for (JsonObject it : Db.list(o, "items")) {
                    JsonObject c = Db.pick(it, "orderItemId", "imagePath", "commodityDetail", "commoditySize", "commodityPrice", "comment");
                    c.addProperty("commodityNum", s(it, "commodityNum"));
                    c.addProperty("shopId", s(o, "shopId"));
                    items.add(c);
                }
                r.add("commodities", items);
                a.add(r);
            }
            return ok("获取成功", a);
        });
        srv.on("addShopComment", q -> {
            String me = q.myId();
            JsonObject o = q.db.orders.get(q.s("orderId"));
            if (o == null || !me.equals(s(o, "userId")) || !q.s("shopId").equals(s(o, "shopId"))) throw new Fail("订单不存在");
            JsonObject item = null;
            for (JsonObject it : Db.list(o, "items")) {
                if (q.s("commoditySize").equals(s(it, "commoditySize")) && "10C".equals(s(it, "status"))
                        && !it.get("comment").getAsBoolean()) item = it;
            }
            if (item == null) throw new Fail("该商品暂不能评价");
            double score = Db.dec(q.s("score")).doubleValue();
            if (score < 1 || score > 5) throw new Fail("请选择评分");
            JsonObject c = new JsonObject();
            c.addProperty("shopId", s(o, "shopId"));
            c.addProperty("userId", me);
            c.addProperty("commoditySize", s(item, "commoditySize"));
            c.addProperty("content", q.need("content", "请输入评价内容"));
            c.addProperty("score", score);
            c.addProperty("createTime", Db.now());
            q.db.shopComments.add(0, c);
            item.addProperty("comment", true);
            return ok("评价成功");
        });
        srv.on("getMyAddress", q -> {
            String me = q.myId();
            JsonArray a = new JsonArray();
            for (JsonObject ad : q.db.addresses.values()) if (me.equals(s(ad, "userId"))) a.add(address(ad));
            return ok("获取成功", a);
        });
        srv.on("editMyAddress", q -> {
            String me = q.myId();
            JsonObject ad;
            if (q.opt("addressId").isEmpty()) {
                ad = new JsonObject();
                ad.addProperty("addressId", q.db.id());
                ad.addProperty("userId", me);
                ad.addProperty("defaultAddr", defaultAddress(q.db, me) == null ? "1" : "0");   // the first one is the default
            } else {
                ad = myAddress(q, q.s("addressId"));
            }
            ad.addProperty("receiver", q.need("receiver", "请输入收货人"));
            ad.addProperty("phone", q.need("phone", "请输入联系电话"));
            ad.addProperty("specificAddr", q.need("specificAddr", "请输入收货地址"));
            if ("1".equals(q.s("defaultAddr"))) {
                for (JsonObject other : q.db.addresses.values()) if (me.equals(s(other, "userId"))) other.addProperty("defaultAddr", "0");
                ad.addProperty("defaultAddr", "1");
            }
            q.db.addresses.put(s(ad, "addressId"), ad);
            return ok("保存成功");
        });
        srv.on("delMyAddress", q -> {
            JsonObject ad = myAddress(q, q.s("addressId"));
            q.db.addresses.remove(s(ad, "addressId"));
            if ("1".equals(s(ad, "defaultAddr"))) {
                for (JsonObject other : q.db.addresses.values()) {
                    if (s(ad, "userId").equals(s(other, "userId"))) {
                        other.addProperty("defaultAddr", "1");
                        break;
                    }
                }
            }
            return ok("删除成功");
        });
    }

    /**
     * Prices the cartStr for the address (addressId "" = default): {groups: [{shopId, merchantId,
     * items, commodityAmount, fare, total}], address?, orderTotal}. Refuses what cannot be bought.
     */
    static JsonObject checkout(AppServer.Req q) {
        String me = q.myId();
        JsonObject ad = q.opt("addressId").isEmpty() ? defaultAddress(q.db, me) : myAddress(q, q.s("addressId"));
        JsonObject co = new JsonObject();
        JsonArray groups = new JsonArray();
        BigDecimal all = BigDecimal.ZERO;
        Matcher m = GROUP.matcher(q.s("cartStr"));
        while (m.find()) {
            JsonObject sh = q.db.shops.get(m.group(1));
            if (sh == null || !live(sh)) throw new Fail("商品已下架");
            if (!"open".equals(s(sh, "businessStatus"))) throw new Fail("店铺正在休息");
            JsonArray items = new JsonArray();
            BigDecimal sum = BigDecimal.ZERO;
            for (String part : m.group(2).split(";")) {
                String[] cn = part.split(":");
                if (cn.length != 2) continue;
                JsonObject sp = buyable(q.db, m.group(1), cn[0].trim());
                int num = Db.integer(cn[1], 0);
                if (num <= 0) throw new Fail("请选择购买数量");
                if (num > sp.get("commodityReserve").getAsInt()) throw new Fail(s(sp, "commoditySize") + " 库存不足");
                JsonObject it = Db.pick(sp, "commodityId", "imagePath", "commodityDetail", "commoditySize", "commodityPrice");
                BigDecimal line = Db.dec(s(sp, "commodityPrice")).multiply(BigDecimal.valueOf(num));
                it.addProperty("commodityNum", String.valueOf(num));
                it.addProperty("shopIncome", Db.money(line));
                items.add(it);
                sum = sum.add(line);
            }
            if (items.size() == 0) continue;
            BigDecimal fare = fare(sh, ad);
            JsonObject g = new JsonObject();
            g.addProperty("shopId", s(sh, "shopId"));
            g.addProperty("merchantId", s(sh, "userId"));
            g.add("items", items);
            g.addProperty("commodityAmount", Db.money(sum));
            g.addProperty("fare", Db.money(fare));
            g.addProperty("total", Db.money(sum.add(fare)));
            groups.add(g);
            all = all.add(sum).add(fare);
        }
        if (groups.size() == 0) throw new Fail("请选择商品");
        co.add("groups", groups);
        if (ad != null) co.add("address", address(ad));
        co.addProperty("orderTotal", Db.money(all));
        return co;
    }

    /** Listing fare, none for 包邮/到店消费, plus the feeArea surcharge of the address's province. */
    private static BigDecimal fare(JsonObject sh, JsonObject ad) {
        String services = s(sh, "serviceType");
        if (services.contains("到店消费")) return BigDecimal.ZERO;
        BigDecimal fare = services.contains("包邮") ? BigDecimal.ZERO : Db.dec(s(sh, "fare"));
        String province = s(ad, "specificAddr").split("-")[0];
        for (String area : s(sh, "feeArea").split(";")) {
            String[] lv = area.split(":");
            if (lv.length == 2 && !lv[0].trim().isEmpty() && province.startsWith(lv[0].trim())) fare = fare.add(Db.dec(lv[1]));
        }
        return fare;
    }

    /** Whether the listing is published; a paid period that ran out turns it 10E (expired) here. */
    static boolean live(JsonObject sh) {
        return live(sh, "10E");
    }

    /** As live(listing), for an advert or listing whose expired status is the given one. */
    static boolean live(JsonObject x, String expired) {
        JsonElement end = x.get("expireAt");
        String st = s(x, "status");
        if (end != null && end.getAsLong() < System.currentTimeMillis() && Db.in(st, "10B", "10C", "10D") && !st.equals(expired)) {
            x.addProperty("status", expired);
        }
        return "10C".equals(s(x, "status"));
    }

    /** An on-sale spec of a live listing, or a refusal. */
    private static JsonObject buyable(Db db, String shopId, String commodityId) {
        JsonObject sp = db.specs.get(commodityId);
        JsonObject sh = db.shops.get(shopId);
        if (sp == null || sh == null || !shopId.equals(s(sp, "shopId")) || !live(sh)) throw new Fail("商品已下架");
        if (!"10B".equals(s(sp, "status"))) throw new Fail("该规格已下架");
        if (!"open".equals(s(sh, "businessStatus"))) throw new Fail("店铺正在休息");
        return sp;
    }

    static List<JsonObject> specsOf(Db db, String shopId) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject sp : db.specs.values()) if (shopId.equals(s(sp, "shopId"))) l.add(sp);
        return l;
    }

    /** A spec as the app reads it (reserve as a number). */
    static JsonObject spec(JsonObject sp) {
        return Db.pick(sp, "commodityId", "commoditySize", "commodityDetail", "commodityPrice", "imagePath",
                "commodityReserve", "status");
    }

    /** The listing's images: [{imagePath, originalImage?}]. */
    static JsonArray images(JsonObject sh, boolean originals) {
        JsonArray a = new JsonArray();
        for (JsonObject im : Db.list(sh, "images")) a.add(originals ? im : Db.pick(im, "imagePath"));
        return a;
    }

    /** Average review score with one decimal, "5.0" before the first review. */
    static String score(Db db, String shopId) {
        double sum = 0;
        int n = 0;
        for (JsonObject c : db.shopComments) {
            if (shopId.equals(s(c, "shopId"))) {
                sum += c.get("score").getAsDouble();
                n++;
            }
        }
        return n == 0 ? "5.0" : String.format(java.util.Locale.ROOT, "%.1f", sum / n);
    }

    /** Status of an order: that of its least advanced line. */
    static String orderStatus(JsonObject o) {
        String st = "10D";
        for (JsonObject it : Db.list(o, "items")) if (s(it, "status").compareTo(st) < 0) st = s(it, "status");
        return st;
    }

    private static JsonObject distance(Db db, String id) {
        for (JsonObject d : Db.list(db.data, "distances")) if (id.equals(s(d, "id"))) return d;
        return null;
    }

    /** [lat, lon] of the listing; listings the app creates have only a text address, so they take the town centre. */
    private static double[] where(Db db, JsonObject sh) {
        JsonObject at = sh.has("lat") ? sh : db.data.getAsJsonObject("defaultLocation");
        return new double[]{at.get("lat").getAsDouble(), at.get("lon").getAsDouble()};
    }

    private static double metres(double[] a, double[] b) {
        double la1 = Math.toRadians(a[0]), la2 = Math.toRadians(b[0]);
        double h = Math.pow(Math.sin((la2 - la1) / 2), 2)
                + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(Math.toRadians(b[1] - a[1]) / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    private static double parse(String s) {
        try {
            return Double.parseDouble(s);
        } catch (RuntimeException e) {
            return Double.NaN;
        }
    }

    private static JsonObject myLine(AppServer.Req q) {
        JsonObject c = q.db.carts.get(q.s("cartId"));
        if (c == null || !q.myId().equals(s(c, "userId"))) throw new Fail("购物车商品不存在");
        return c;
    }

    private static JsonObject myAddress(AppServer.Req q, String id) {
        JsonObject ad = q.db.addresses.get(id);
        if (ad == null || !q.myId().equals(s(ad, "userId"))) throw new Fail("收货地址不存在");
        return ad;
    }

    private static JsonObject defaultAddress(Db db, String userId) {
        for (JsonObject ad : db.addresses.values()) {
            if (userId.equals(s(ad, "userId")) && "1".equals(s(ad, "defaultAddr"))) return ad;
        }
        return null;
    }

    static JsonObject address(JsonObject ad) {
        return Db.pick(ad, "addressId", "receiver", "phone", "specificAddr", "defaultAddr");
    }
}
