/*
 * Stand-in for the app's server, which cannot be had: the merchant's side — the shop application,
 * listings ("爆款": created unpaid, paid for a price option, reviewed, published until they expire),
 * their specifications and open/rest state, adverts, orders received, and the back-office review.
 */
package com.dorreno.yy.heyuanyy.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import static com.dorreno.yy.heyuanyy.server.AppServer.Fail;
import static com.dorreno.yy.heyuanyy.server.AppServer.ok;
import static com.dorreno.yy.heyuanyy.server.Db.s;

final class Merchant {

    private static final String[] APPLICATION = {"merchantAddr", "businessLicense", "idCardZM", "idCardFM", "agencyCode",
            "merchantName", "phone", "produceAddr", "fixedPhone", "email", "wx", "qqNum", "merchandiseUrl"};

    private Merchant() {
    }

    static void register(AppServer srv) {
        srv.on("getAdvertisStatus", q -> ok("获取成功", q.db.merchantApps.get(q.myId())));
        srv.on("advertisInfo", q -> {
            String me = q.myId();
            JsonObject old = q.db.merchantApps.get(me);
            if (old != null && "10A".equals(s(old, "status"))) throw new Fail("申请审核中，请耐心等待");
            if (old != null && "10B".equals(s(old, "status"))) throw new Fail("您的申请已通过");
            JsonObject a = new JsonObject();
            for (String k : APPLICATION) a.addProperty(k, q.opt(k));
            q.need("merchantAddr", "请输入商家地址");
            q.need("businessLicense", "请上传营业执照");
            q.need("idCardZM", "请上传身份证照片");
            q.need("idCardFM", "请上传身份证照片");
            if (q.s("agencyCode").length() != 18) throw new Fail("请输入18位统一社会信用代码");
            q.need("merchantName", "请输入商家名称");
            if (!q.s("phone").matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
            a.addProperty("userId", me);
            a.addProperty("status", "10A");
            a.addProperty("createTime", Db.now());
            q.db.merchantApps.put(me, a);
            return ok("提交成功，请等待审核");
        });
        srv.on("explosionPromotionWX", q -> promote(q, "WX"));
        srv.on("explosionPromotionZFB", q -> promote(q, "ZFB"));
        srv.on("updateExplpsion", q -> {
            apply(q, myShop(q, q.s("shopId")));
            return ok("修改成功");
        });
        srv.on("getMyNewAdvert", q -> {
            String me = q.myId();
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject sh : q.db.shops.values()) if (me.equals(s(sh, "userId"))) mine.add(0, sh);
            JsonArray a = new JsonArray();
            for (JsonObject sh : Db.page(mine, q.s("page"))) {
                Shop.live(sh);
                JsonObject o = Db.pick(sh, "shopId", "status", "isRevise", "businessStatus", "commodityName", "category",
                        "commodityPrice", "detail", "createTime", "merchantAddr", "merchantPhone", "serviceType");
                o.add("adPrice", Db.pick(sh, "adDuration", "adTotalPrice"));
                o.add("images", Shop.images(sh, false));
                JsonArray specs = new JsonArray();
                for (JsonObject sp : Shop.specsOf(q.db, s(sh, "shopId"))) specs.add(Db.pick(sp, "commodityId", "commoditySize", "commodityReserve"));
                o.add("specifications", specs);
                a.add(o);
            }
            return ok("获取成功", a);
        });
        srv.on("updateShopStatus", q -> {
            JsonObject sh = myShop(q, q.s("shopId"));
            String st = q.s("businessStatus");
            if (!Db.in(st, "open", "rest")) throw new Fail("营业状态错误");
            sh.addProperty("businessStatus", st);
            return ok("open".equals(st) ? "已开始营业" : "已暂停营业");
        });
        srv.on("getSpecificationList", q -> {
            String me = q.myId();
            JsonArray a = new JsonArray();
            for (JsonObject sp : Shop.specsOf(q.db, q.s("shopId"))) {
                if (me.equals(s(sp, "userId"))) a.add(Db.pick(sp, "commodityId", "imagePath", "commoditySize", "commodityPrice"));
            }
            return ok("获取成功", a);
        });
        srv.on("getSpecification", q -> ok("获取成功", Shop.spec(mySpec(q, q.s("commodityId")))));
        srv.on("addSpecification", q -> {
            String me = q.myId();
            JsonObject sh = q.db.shops.get(q.s("shopId"));
            if (q.opt("shopId").isEmpty() || sh != null && !me.equals(s(sh, "userId"))) throw new Fail("店铺不存在");
            JsonObject sp;
            if (q.opt("commodityId").isEmpty()) {
                sp = new JsonObject();
                sp.addProperty("commodityId", q.db.id());
                sp.addProperty("shopId", q.s("shopId"));
                sp.addProperty("userId", me);
            } else {
                sp = mySpec(q, q.s("commodityId"));
            }
            String detail = q.need("commodityDetail", "请输入规格介绍");
            BigDecimal price = Db.amount(q.s("commodityPrice"), "请输入正确的价格");
            int reserve = Db.integer(q.s("commodityReserve"), -1);
            if (reserve < 0) throw new Fail("请输入正确的库存");
            String image = q.need("imagePath", "请上传规格图片");
            String size = q.need("commoditySize", "请输入规格");
            sp.addProperty("commodityDetail", detail);
            sp.addProperty("commodityPrice", Db.money(price));
            sp.addProperty("commodityReserve", reserve);
            sp.addProperty("imagePath", image);
            sp.addProperty("commoditySize", size);
            sp.addProperty("status", "10A".equals(q.s("status")) ? "10A" : "10B");
            q.db.specs.put(s(sp, "commodityId"), sp);
            return ok("保存成功");
        });
        srv.on("delSpecification", q -> {
            JsonObject sp = mySpec(q, q.s("commodityId"));
            q.db.specs.remove(s(sp, "commodityId"));
            q.db.carts.values().removeIf(c -> s(sp, "commodityId").equals(s(c, "commodityId")));
            return ok("删除成功");
        });
        srv.on("getAdvertPrice", q -> {
            JsonArray a = new JsonArray();
            for (JsonObject p : Db.list(q.db.data, "prices")) a.add(p);
            return ok("获取成功", a);
        });
        srv.on("getMyAdvertisList", q -> {
            String me = q.myId();
            JsonArray a = new JsonArray();
            for (JsonObject ad : q.db.adverts.values()) {
                if (!me.equals(s(ad, "userId")) || !q.opt("commodityId").isEmpty() && !q.s("commodityId").equals(s(ad, "commodityId"))) continue;
                Shop.live(ad, "10D");
                JsonObject o = Db.pick(ad, "commodityId", "category", "commodityName", "adWord", "commodityPrice", "payUrl",
                        "addr", "adImageUrl", "status", "applicationTime");
                o.add("adPrice", Db.pick(ad, "adDuration", "adTotalPrice"));
                a.add(o);
            }
            return ok("获取成功", a);
        });
        srv.on("advertisExtendWX", q -> advertise(q, "WX"));
        srv.on("advertisExtendZFB", q -> advertise(q, "ZFB"));
        srv.on("getExplosiveList", q -> {
            JsonObject v = q.db.videos.get(q.s("videoId"));
            if (v == null) throw new Fail("视频不存在");
            JsonArray a = new JsonArray();
            for (JsonObject ad : q.db.adverts.values()) {
                if (!Shop.live(ad, "10D") || !Db.in(s(ad, "spokesPersonId"), "", s(v, "authorId"))) continue;
                JsonObject o = Db.pick(ad, "commodityId", "commodityName", "payUrl", "addr", "status", "category",
                        "applicationTime", "adDuration", "spokesPersonId", "adWord");
                o.addProperty("adUrl", s(ad, "adImageUrl"));
                o.addProperty("commodityPrice", Db.dec(s(ad, "commodityPrice")));
                o.addProperty("merchantId", s(ad, "userId"));
                o.addProperty("adPrice", s(ad, "adTotalPrice"));
                a.add(o);
            }
            return ok("获取成功", a);
        });
        srv.on("getCustomOrder", q -> {
            String me = q.myId();
            List<JsonObject> lines = new ArrayList<>();
            for (JsonObject o : q.db.orders.values()) {
                if (!me.equals(s(o, "merchantId"))) continue;
                for (JsonObject it : Db.list(o, "items")) if (!"10A".equals(s(it, "status"))) lines.add(0, line(o, it));
            }
            return ok("获取成功", Db.array(Db.page(lines, q.s("page"))));
        });
        srv.on("getOrderDetail", q -> {
            JsonObject[] oi = myLine(q);
            JsonObject r = line(oi[0], oi[1]);
            r.addProperty("shopIncome", s(oi[1], "shopIncome"));
            r.addProperty("commodityNum", s(oi[1], "commodityNum"));
            r.addProperty("isRefund", s(oi[1], "isRefund"));
            r.getAsJsonObject("specification").addProperty("commodityPrice", s(oi[1], "commodityPrice"));
            return ok("获取成功", r);
        });
        srv.on("updateOrderStatus", q -> {
            JsonObject it = myLine(q)[1];
            String st = q.s("status");
            if (!Db.in(st, "10B", "10C", "10D")) throw new Fail("订单状态错误");
            if (st.equals(s(it, "status"))) throw new Fail("订单已是该状态");
            it.addProperty("status", st);
            return ok("订单状态已更新");
        });
        srv.on("refundMoney", q -> {
            JsonObject[] oi = myLine(q);
            JsonObject it = oi[1];
            if ("Y".equals(s(it, "isRefund"))) throw new Fail("该订单已退款");
            JsonObject me = q.me();
            BigDecimal money = Db.dec(s(it, "shopIncome"));
            if (Db.dec(s(me, "mIncome")).compareTo(money) < 0) throw new Fail("商城余额不足，无法退款");
            q.db.credit(me, "mIncome", money.negate(), "TK" + s(oi[0], "payType").replace("SC", ""), "订单退款");
            it.addProperty("isRefund", "Y");
            it.addProperty("status", "10D");
            JsonObject sp = q.db.specs.get(s(it, "commodityId"));
            if (sp != null) sp.addProperty("commodityReserve", sp.get("commodityReserve").getAsInt() + Db.integer(s(it, "commodityNum"), 0));
            return ok("退款成功");
        });
        srv.on("getRedPoint", q -> {
            String me = q.myId();
            int n = 0;
            for (JsonObject o : q.db.orders.values()) {
                if (!me.equals(s(o, "merchantId"))) continue;
                for (JsonObject it : Db.list(o, "items")) if ("10B".equals(s(it, "status"))) n++;
            }
            JsonObject r = AppServer.ok("获取成功");
            r.addProperty("result", String.valueOf(n));
            return r;
        });
    }

    /** explosionPromotion*: the 19-field form creates/refreshes an unpaid listing, the 3-field form pays an existing one. */
    private static JsonObject promote(AppServer.Req q, String channel) {
        JsonObject u = q.me();
        JsonObject sh = q.db.shops.get(q.s("shopId"));
        if (q.p.containsKey("commodityName")) {
            if (!Db.in(s(u, "userType"), "3", "4", "5")) throw new Fail("请先申请开店");
            if (q.opt("shopId").isEmpty()) throw new Fail("店铺编号错误");
            if (sh == null) {
                sh = new JsonObject();
                sh.addProperty("shopId", q.s("shopId"));
                sh.addProperty("userId", s(u, "id"));
                sh.addProperty("status", "10A");   // 10A unpaid, 10B paid/in review, 10C published, 10D stopped, 10E expired
                sh.addProperty("isRevise", "N");
                sh.addProperty("createTime", Db.now());
            } else if (!s(u, "id").equals(s(sh, "userId"))) {
                throw new Fail("店铺编号已被使用");
            }
        } else if (sh == null || !s(u, "id").equals(s(sh, "userId"))) {
            throw new Fail("店铺不存在");
        }
        Shop.live(sh);
        // checked before the form is applied: a refused call leaves a running listing as it is
        if (!Db.in(s(sh, "status"), "10A", "10E")) throw new Fail("该商品已在推广中");
        if (q.p.containsKey("commodityName")) {
            apply(q, sh);
            q.db.shops.put(s(sh, "shopId"), sh);
        }
        return pay(q, channel, "listing", sh);
    }

    /** advertisExtend*: creates or updates an advert (unpaid) and starts its payment. */
    private static JsonObject advertise(AppServer.Req q, String channel) {
        JsonObject u = q.me();
        if (!Db.in(s(u, "userType"), "3", "4", "5")) throw new Fail("请先申请开店");
        JsonObject ad;
        if (q.opt("commodityId").isEmpty()) {
            ad = new JsonObject();
            ad.addProperty("commodityId", q.db.id());
            ad.addProperty("userId", s(u, "id"));
            ad.addProperty("status", "10A");   // 10A unpaid, 10B paid/in review, 10C published, 10D expired, 10E rejected
            ad.addProperty("spokesPersonId", "");
        } else {
            ad = q.db.adverts.get(q.s("commodityId"));
            if (ad == null || !s(u, "id").equals(s(ad, "userId"))) throw new Fail("广告不存在");
            Shop.live(ad, "10D");
            if (!Db.in(s(ad, "status"), "10A", "10D", "10E")) throw new Fail("该广告已在推广中");
        }
        ad.addProperty("category", q.need("category", "请选择广告类型"));
        ad.addProperty("commodityName", q.need("commodityName", "请输入商品名称"));
        ad.addProperty("adWord", q.need("adWord", "请输入广告语"));
        ad.addProperty("adImageUrl", q.need("adImageUrl", "请上传广告图片"));
        ad.addProperty("commodityPrice", Db.money(Db.amount(q.s("commodityPrice"), "请输入正确的价格")));
        ad.addProperty("payUrl", q.need("payUrl", "请输入购买链接"));
        ad.addProperty("addr", q.need("addr", "请选择投放区域"));
        ad.addProperty("applicationTime", Db.now());
        q.db.adverts.put(s(ad, "commodityId"), ad);
        return pay(q, channel, "advert", ad);
    }

    /** Starts the payment of price option priceId for a listing or advert. */
    private static JsonObject pay(AppServer.Req q, String channel, String kind, JsonObject target) {
        JsonObject price = null;
        for (JsonObject p : Db.list(q.db.data, "prices")) if (q.s("priceId").equals(s(p, "id"))) price = p;
        if (price == null) throw new Fail("请选择推广时长");
        target.addProperty("adDuration", s(price, "adDuration"));
        target.addProperty("adTotalPrice", s(price, "adTotalPrice"));
        JsonObject refs = new JsonObject();
        refs.addProperty("targetId", s(target, "listing".equals(kind) ? "shopId" : "commodityId"));
        refs.addProperty("months", s(price, "adDuration"));
        return Wallet.pay(q, channel, kind, Db.dec(s(price, "adTotalPrice")), refs);
    }

    /** The listing fields of the explosionPromotion / updateExplpsion forms. */
    private static void apply(AppServer.Req q, JsonObject sh) {
        sh.addProperty("category", q.need("category", "请选择商品类型"));
        sh.addProperty("commodityName", q.need("commodityName", "请输入商品名称"));
        String[] images = q.s("images").split(";"), originals = q.s("originalImages").split(";");
        JsonArray a = new JsonArray();
        for (int i = 0; i < images.length; i++) {
            if (images[i].trim().isEmpty()) continue;
            JsonObject im = new JsonObject();
            im.addProperty("imagePath", images[i].trim());
            im.addProperty("originalImage", i < originals.length && !originals[i].trim().isEmpty() && !"null".equals(originals[i].trim())
                    ? originals[i].trim() : images[i].trim());
            a.add(im);
        }
        if (a.size() == 0) throw new Fail("请上传商品图片");
        sh.add("images", a);
        sh.addProperty("commodityPrice", Db.money(Db.amount(q.s("commodityPrice"), "请输入正确的价格")));
        sh.addProperty("detail", q.need("detail", "请输入商品介绍"));
        sh.addProperty("serviceType", q.opt("serviceType"));
        int fare = Db.integer(q.s("fare"), -1);
        if (fare < 0) throw new Fail("请输入正确的运费");
        sh.addProperty("fare", String.valueOf(fare));
        sh.addProperty("businessTime", q.need("businessTime", "请设置营业时间"));
        sh.addProperty("businessStatus", "rest".equals(q.s("businessStatus")) ? "rest" : "open");
        sh.addProperty("merchantAddr", q.need("merchantAddr", "请选择店铺地址"));
        sh.addProperty("merchantPhone", q.need("merchantPhone", "请输入联系电话"));
        if (!q.opt("distanceId").isEmpty()) sh.addProperty("distanceId", q.s("distanceId"));
        sh.addProperty("feeArea", q.opt("feeArea"));
        sh.addProperty("videoPath", q.opt("videoPath"));
        sh.addProperty("remark", q.opt("remark"));
    }

    /** An order line as CustomerOrderBean / OrderDetailBean read it. */
    private static JsonObject line(JsonObject o, JsonObject it) {
        JsonObject r = Db.pick(it, "orderItemId", "status");
        r.addProperty("orderNo", s(o, "orderNo"));
        r.addProperty("createTime", s(o, "createTime"));
        r.add("mallAddress", o.get("address"));
        r.add("specification", Db.pick(it, "imagePath", "commodityDetail", "commoditySize"));
        return r;
    }

    /** {order, line} of a paid order line received by the current merchant. */
    private static JsonObject[] myLine(AppServer.Req q) {
        String me = q.myId();
        for (JsonObject o : q.db.orders.values()) {
            for (JsonObject it : Db.list(o, "items")) {
                if (q.s("orderItemId").equals(s(it, "orderItemId")) && me.equals(s(o, "merchantId")) && !"10A".equals(s(it, "status"))) {
                    return new JsonObject[]{o, it};
                }
            }
        }
        throw new Fail("订单不存在");
    }

    private static JsonObject myShop(AppServer.Req q, String shopId) {
        JsonObject sh = q.db.shops.get(shopId);
        if (sh == null || !q.myId().equals(s(sh, "userId"))) throw new Fail("店铺不存在");
        return sh;
    }

    private static JsonObject mySpec(AppServer.Req q, String commodityId) {
        JsonObject sp = q.db.specs.get(commodityId);
        if (sp == null || !q.myId().equals(s(sp, "userId"))) throw new Fail("规格不存在");
        return sp;
    }

    /** Back-office review; see AppServer.review. */
    static boolean review(Db db, String kind, String id, boolean approve) {
        switch (kind) {
            case "merchant":
            case "artist": {
                JsonObject a = ("merchant".equals(kind) ? db.merchantApps : db.artistApps).get(id);
                if (a == null || !"10A".equals(s(a, "status"))) return false;
                a.addProperty("status", approve ? "10B" : "10C");
                JsonObject u = db.users.get(id);
                String t = s(u, "userType");
                if (approve && "merchant".equals(kind)) u.addProperty("userType", "1".equals(t) ? "3" : "2".equals(t) ? "4" : t);
                if (approve && "artist".equals(kind)) u.addProperty("userType", "1".equals(t) ? "2" : "3".equals(t) ? "4" : t);
                return true;
            }
            case "realName": {
                JsonObject u = db.users.get(id);
                if (u == null || !"10C".equals(s(u, "userStatus"))) return false;
                u.addProperty("userStatus", approve ? "10B" : "10D");
                return true;
            }
            case "video": {
                JsonObject v = db.videos.get(id);
                if (v == null || !"10A".equals(s(v, "status"))) return false;
                v.addProperty("status", approve ? "10B" : "10C");
                return true;
            }
            case "listing":
            case "advert": {
                JsonObject x = ("listing".equals(kind) ? db.shops : db.adverts).get(id);
                if (x == null || !"10B".equals(s(x, "status"))) return false;
                x.addProperty("status", approve ? "10C" : "listing".equals(kind) ? "10D" : "10E");
                x.addProperty("approved", approve);
                return true;
            }
            default:
                return false;
        }
    }
}
