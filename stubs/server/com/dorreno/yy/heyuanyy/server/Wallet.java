/*
 * Stand-in for the app's server, which cannot be had: money — balances and their records,
 * withdrawals, referrals, mall orders, tips, and the payments started by every pay call. A payment
 * stays unpaid until the payment service reports it (here: AppServer.completePayment, tests only).
 */
package com.dorreno.yy.heyuanyy.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import static com.dorreno.yy.heyuanyy.server.AppServer.Fail;
import static com.dorreno.yy.heyuanyy.server.AppServer.ok;
import static com.dorreno.yy.heyuanyy.server.Db.s;

final class Wallet {

    private Wallet() {
    }

    static void register(AppServer srv) {
        srv.on("castOutMoney", q -> {
            JsonObject u = q.me();
            String type = q.s("type"), ledger = q.s("note");
            if (!Db.in(ledger, "income", "mIncome")) throw new Fail("提现账户错误");
            if ("TXWX".equals(type)) {
                if (s(u, "openid").isEmpty()) throw new Fail("02", "还未微信授权");
            } else if ("TXZFB".equals(type)) {
                if (s(u, "zfbNumber").isEmpty() || s(u, "zfbRealName").isEmpty()) throw new Fail("03", "还未绑定支付宝");
            } else {
                throw new Fail("提现方式错误");
            }
            if (!s(u, "phone").equals(q.s("phone"))) throw new Fail("手机号与账号不符");
            BigDecimal money = Db.amount(q.s("money"), "请输入正确的提现金额");
            if (Db.dec(s(u, ledger)).compareTo(money) < 0) throw new Fail("余额不足");
            q.db.useCode(q.s("phone"), q.s("smsCode"));
            q.db.credit(u, ledger, money.negate(), type, "提现");
            return ok("提现申请已提交");
        });
        srv.on("cashoutList", q -> {
            String me = q.myId();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject r : q.db.records) if (me.equals(s(r, "userId")) && q.s("tradeType").equals(s(r, "ledger"))) l.add(r);
            JsonArray a = new JsonArray();
            for (JsonObject r : Db.page(l, q.s("page"))) a.add(Db.pick(r, "tradeType", "money", "historyMoney", "completeTime"));
            return ok("获取成功", a);
        });
        srv.on("incomeList", q -> {
            String me = q.myId();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject r : q.db.records) if (me.equals(s(r, "userId")) && r.get("credit").getAsBoolean()) l.add(r);
            JsonArray a = new JsonArray();
            for (JsonObject r : Db.page(l, q.s("page"))) a.add(Db.pick(r, "money", "note", "completeTime"));
            return ok("获取成功", a);
        });
        srv.on("getMyExtension", q -> {
            String me = q.myId();
            int sum = 0, artist = 0, business = 0, collaborator = 0;
            for (JsonObject u : q.db.users.values()) {
                if (!me.equals(s(u, "referrer"))) continue;
                String t = s(u, "userType");
                sum++;
                if (Db.in(t, "2", "4")) artist++;
                if (Db.in(t, "3", "4")) business++;
                if ("5".equals(t)) collaborator++;
            }
            JsonObject r = new JsonObject();
            r.addProperty("sum", String.valueOf(sum));
            r.addProperty("artist", String.valueOf(artist));
            r.addProperty("business", String.valueOf(business));
            r.addProperty("collaborator", String.valueOf(collaborator));
            return ok("获取成功", r);
        });
        srv.on("asdExtension", q -> {
            JsonObject u = q.me();
            if (!s(u, "extension").isEmpty()) throw new Fail("您已提交过推广申请");
            u.addProperty("extension", "10A");
            return ok("申请已提交，请等待审核");
        });
        srv.on("orderPayWx", q -> orderPay(q, "WX"));
        srv.on("orderPayZfb", q -> orderPay(q, "ZFB"));
        srv.on("againPayWx", q -> againPay(q, "WX"));
        srv.on("againPayZfb", q -> againPay(q, "ZFB"));
        srv.on("getRewardWX", q -> reward(q, "WX"));
        srv.on("getRewardZFB", q -> reward(q, "ZFB"));
    }

    /** Creates one unpaid order per shop of the cartStr and starts their payment. */
    private static JsonObject orderPay(AppServer.Req q, String channel) {
        JsonObject co = Shop.checkout(q);
        if (!co.has("address")) throw new Fail("请先添加收货地址");
        String me = q.myId();
        JsonArray ids = new JsonArray();
        Set<String> bought = new HashSet<>();
        for (JsonObject g : Db.list(co, "groups")) {
            JsonObject o = new JsonObject();
            String id = q.db.id();
            o.addProperty("orderId", id);
            o.addProperty("orderNo", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + id);
            o.addProperty("userId", me);
            o.addProperty("shopId", s(g, "shopId"));
            o.addProperty("merchantId", s(g, "merchantId"));
            o.addProperty("payType", "SC" + channel);
            o.addProperty("fare", s(g, "fare"));
            o.addProperty("total", s(g, "total"));
            o.addProperty("createTime", Db.now());
            o.add("address", co.get("address"));
            for (JsonObject it : Db.list(g, "items")) {
                it.addProperty("orderItemId", q.db.id());
                it.addProperty("status", "10A");   // 10A unpaid, 10B paid, 10C shipped/used, 10D returned/refunded
                it.addProperty("isRefund", "N");
                it.addProperty("comment", false);
                bought.add(s(it, "commodityId"));
            }
            o.add("items", g.get("items"));
            q.db.orders.put(id, o);
            ids.add(id);
        }
        q.db.carts.values().removeIf(c -> me.equals(s(c, "userId")) && bought.contains(s(c, "commodityId")));
        JsonObject refs = new JsonObject();
        refs.add("orderIds", ids);
        return pay(q, channel, "mall", Db.dec(s(co, "orderTotal")), refs);
    }

    private static JsonObject againPay(AppServer.Req q, String channel) {
        JsonObject o = q.db.orders.get(q.s("orderId"));
        if (o == null || !q.myId().equals(s(o, "userId"))) throw new Fail("订单不存在");
        if (!"10A".equals(Shop.orderStatus(o))) throw new Fail("该订单已支付");
        JsonObject refs = new JsonObject();
        JsonArray ids = new JsonArray();
        ids.add(s(o, "orderId"));
        refs.add("orderIds", ids);
        return pay(q, channel, "mall", Db.dec(s(o, "total")), refs);
    }

    private static JsonObject reward(AppServer.Req q, String channel) {
        String me = q.myId();
        JsonObject v = q.db.videos.get(q.s("videoId"));
        if (v == null || !"10B".equals(s(v, "status"))) throw new Fail("视频不存在");
        if (me.equals(s(v, "authorId"))) throw new Fail("不能给自己打赏");
        BigDecimal money = Db.amount(q.s("money"), "请输入正确的打赏金额");
        JsonObject t = new JsonObject();
        t.addProperty("id", q.db.id());
        t.addProperty("userId", me);
        t.addProperty("authorId", s(v, "authorId"));
        t.addProperty("videoId", s(v, "id"));
        t.addProperty("money", Db.money(money));
        t.addProperty("paid", false);
        t.addProperty("completeTime", "");
        q.db.rewards.add(0, t);
        JsonObject refs = new JsonObject();
        refs.addProperty("rewardId", s(t, "id"));
        return pay(q, channel, "reward", money, refs);
    }

    /** Records an unpaid payment and answers what the WeChat / Alipay SDK takes to pay it. */
    static JsonObject pay(AppServer.Req q, String channel, String kind, BigDecimal amount, JsonObject refs) {
        JsonObject cfg = q.db.data.getAsJsonObject("pay");
        String id = "P" + q.db.id();
        JsonObject p = refs;
        p.addProperty("payId", id);
        p.addProperty("kind", kind);
        p.addProperty("channel", channel);
        p.addProperty("userId", q.myId());
        p.addProperty("amount", Db.money(amount));
        p.addProperty("paid", false);
        p.addProperty("createTime", Db.now());
        q.db.pays.put(id, p);
        q.db.lastPayId = id;
        JsonObject r = new JsonObject();
        String stamp = String.valueOf(System.currentTimeMillis() / 1000);
        if ("WX".equals(channel)) {
            r.addProperty("appid", s(cfg, "wxAppId"));
            r.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
            r.addProperty("package", "Sign=WXPay");
            r.addProperty("partnerid", s(cfg, "wxMchId"));
            // The prepayid here is this stub's own payment id. With WeChat Pay, the prepayid is
            // the id returned by WeChat's unified-order API for a prepayment it has created.
            r.addProperty("prepayid", id);
            r.addProperty("timestamp", stamp);
            StringBuilder b = new StringBuilder();
            for (String k : new String[]{"appid", "noncestr", "package", "partnerid", "prepayid", "timestamp"}) {
                b.append(k).append('=').append(s(r, k)).append('&');
            }
            r.addProperty("sign", md5(b + "key=" + s(cfg, "wxKey")));
        } else {
            String biz = "{\"out_trade_no\":\"" + id + "\",\"total_amount\":\"" + Db.money(amount)
                    + "\",\"subject\":\"" + s(cfg, "subject") + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}";
            String order = "app_id=" + s(cfg, "alipayAppId") + "&biz_content=" + enc(biz) + "&charset=utf-8"
                    + "&method=alipay.trade.app.pay&sign_type=RSA2&timestamp=" + enc(Db.now()) + "&version=1.0";
            // This sign is an uppercase MD5 hex of the order string with a configured key
            // appended, even though the string declares sign_type RSA2. With Alipay, RSA2 means
            // the parameters are signed with the merchant's RSA private key using SHA-256, giving
            // a Base64 signature.
            r.addProperty("response", order + "&sign=" + md5(order + s(cfg, "alipayKey")));
        }
        return ok("下单成功", r);
    }

    /** The payment service's notification that a payment was paid; see AppServer.completePayment. */
    static boolean complete(Db db, String id) {
        JsonObject p = db.pays.get(id);
        JsonObject order = db.orders.get(id);
        if (p == null && !id.isEmpty() && (order == null || "10A".equals(Shop.orderStatus(order)))) {
            for (JsonObject x : db.pays.values()) {   // the latest unpaid payment of that order / listing / advert / tip
                if (!x.get("paid").getAsBoolean() && (Db.in(id, s(x, "targetId"), s(x, "rewardId"))
                        || x.has("orderIds") && x.getAsJsonArray("orderIds").contains(new JsonPrimitive(id)))) p = x;
            }
        }
        if (p == null || p.get("paid").getAsBoolean()) return false;
        p.addProperty("paid", true);
        switch (s(p, "kind")) {
            case "mall":
                for (JsonElement oid : p.getAsJsonArray("orderIds")) {
                    JsonObject o = db.orders.get(oid.getAsString());
                    if (o == null || !"10A".equals(Shop.orderStatus(o))) continue;
                    for (JsonObject it : Db.list(o, "items")) {
                        it.addProperty("status", "10B");
                        JsonObject sp = db.specs.get(s(it, "commodityId"));
                        if (sp != null) {
                            int left = sp.get("commodityReserve").getAsInt() - Db.integer(s(it, "commodityNum"), 0);
                            sp.addProperty("commodityReserve", Math.max(0, left));
                        }
                    }
                    o.addProperty("payType", "SC" + s(p, "channel"));
                    o.addProperty("payTime", Db.now());
                    JsonObject merchant = db.users.get(s(o, "merchantId"));
                    if (merchant != null) db.credit(merchant, "mIncome", Db.dec(s(o, "total")), "SC", "商城订单收入");
                }
                return true;
            case "listing":
            case "advert": {
                JsonObject x = ("listing".equals(s(p, "kind")) ? db.shops : db.adverts).get(s(p, "targetId"));
                if (x == null) return true;
                boolean running = "listing".equals(s(p, "kind")) ? Shop.live(x) : Shop.live(x, "10D");
                Calendar end = Calendar.getInstance();
                if (running && x.has("expireAt")) end.setTimeInMillis(x.get("expireAt").getAsLong());
                end.add(Calendar.MONTH, Db.integer(s(p, "months"), 1));
                x.addProperty("expireAt", end.getTimeInMillis());
                x.addProperty("adDuration", s(p, "months"));
                x.addProperty("adTotalPrice", s(p, "amount"));
                if (!running) x.addProperty("status", x.has("approved") && x.get("approved").getAsBoolean() ? "10C" : "10B");
                return true;
            }
            case "reward":
                for (JsonObject t : db.rewards) {
                    if (!s(p, "rewardId").equals(s(t, "id"))) continue;
                    t.addProperty("paid", true);
                    t.addProperty("completeTime", Db.now());
                    JsonObject author = db.users.get(s(t, "authorId"));
                    if (author != null) db.credit(author, "income", Db.dec(s(t, "money")), "SY", "视频打赏");
                }
                return true;
            default:
                return true;
        }
    }

    private static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                b.append(String.format("%02X", x));
            }
            return b.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
