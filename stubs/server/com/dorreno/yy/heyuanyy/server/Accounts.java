/*
 * Stand-in for the app's server, which cannot be had: accounts, SMS codes and sessions, profile,
 * real-name data, WeChat/Alipay binding, app version, push address, feedback and uploads.
 */
package com.dorreno.yy.heyuanyy.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Random;
import java.util.Set;
import java.util.UUID;

import static com.dorreno.yy.heyuanyy.server.AppServer.Fail;
import static com.dorreno.yy.heyuanyy.server.AppServer.ok;
import static com.dorreno.yy.heyuanyy.server.Db.s;

/**
 * Registers handlers for account calls on the AppServer; each reads form arguments through Req (s,
 * opt, need), checks them, then changes the shared Db of the request or throws Fail with a
 * message. getcode keeps a six-digit code per phone in db.sms, which registration, code login,
 * password reset and phone change pass to db.useCode with the sent smsCode. Login puts a random
 * token in db.tokens, mapped to the user id; calls that use q.me() fail with code "01" without it.
 * myInfo adds income and mIncome into total, and counts likes and comments on the user's own
 * videos and the user's followers, all as strings.
 */
final class Accounts {

    private static final Random RANDOM = new Random();

    private Accounts() {
    }

    static void register(AppServer srv) {
        srv.on("getcode", q -> {
            String phone = q.s("phone");
            if (!phone.matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            q.db.sms.put(phone, code);
            System.out.println("SMS " + phone + " " + code);   // the SMS gateway stand-in
            return ok("验证码已发送");
        });
        srv.on("userRegister", q -> {
            String phone = q.s("phone");
            if (!phone.matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
            String pw = q.need("password", "请输入密码");
            if (q.db.userByPhone(phone) != null) throw new Fail("该手机号已注册");
            q.db.useCode(phone, q.s("smsCode"));
            JsonObject u = Db.newUser(q.db.id(), phone, pw);
            q.db.users.put(s(u, "id"), u);
            return ok("注册成功，请登录");
        });
        srv.on("loginbypassword", q -> {
            JsonObject u = q.db.userByPhone(q.s("phone"));
            if (u == null) throw new Fail("该手机号未注册");
            if (!s(u, "password").equals(q.s("password"))) throw new Fail("密码错误");
            return login(q, u);
        });
        srv.on("loginbycode", q -> {
            JsonObject u = q.db.userByPhone(q.s("phone"));
            if (u == null) throw new Fail("该手机号未注册");
            q.db.useCode(q.s("phone"), q.s("smsCode"));
            return login(q, u);
        });
        srv.on("forgetPassword", q -> {
            JsonObject u = q.db.userByPhone(q.s("phone"));
            if (u == null) throw new Fail("该手机号未注册");
            String pw = q.need("password", "请输入新密码");
            q.db.useCode(q.s("phone"), q.s("smsCode"));
            u.addProperty("password", pw);
            return ok("密码已重置，请登录");
        });
        srv.on("updatePassword", q -> {
            JsonObject u = q.me();
            String pw = q.need("newPassword", "请输入新密码");
            if (!s(u, "password").equals(q.s("oldPassword"))) throw new Fail("原密码错误");
            u.addProperty("password", pw);
            return ok("密码修改成功");
        });
        srv.on("updatePhone", q -> {
            JsonObject u = q.me();
            String phone = q.s("phone");
            if (!phone.matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
            if (q.db.userByPhone(phone) != null) throw new Fail("该手机号已被使用");
            q.db.useCode(phone, q.s("smsCode"));
            u.addProperty("phone", phone);
            return ok("手机号修改成功");
        });
        srv.on("getMyInfo", q -> ok("获取成功", myInfo(q.db, q.me())));
        srv.on("saveMyInfo", q -> {
            JsonObject u = q.me();
            u.addProperty("nickName", q.need("nickName", "请输入昵称"));
            // The screen sends the whole form: an emptied field is cleared.
            for (String k : new String[]{"education", "signature", "wechat", "addrDetail", "sex", "headpUrl", "frontCover"}) {
                u.addProperty(k, q.opt(k));
            }
            return ok("保存成功");
        });
        srv.on("realName", q -> {
            JsonObject u = q.me();
            if ("10B".equals(s(u, "userStatus"))) throw new Fail("您已完成实名认证");
            if ("10C".equals(s(u, "userStatus"))) throw new Fail("实名认证审核中，请耐心等待");
            String hand = q.need("handUrl", "请上传手持身份证照片");
            String front = q.need("frontUrl", "请上传身份证正面照片");
            String back = q.need("backUrl", "请上传身份证反面照片");
            String name = q.need("realName", "请输入真实姓名");
            String idCard = q.s("idCard");
            if (!idCard.matches("\\d{17}[\\dXx]")) throw new Fail("请输入正确的身份证号");
            u.addProperty("realName", name);
            u.addProperty("idCard", idCard);
            u.addProperty("idHandUrl", hand);
            u.addProperty("idFrontUrl", front);
            u.addProperty("idBackUrl", back);
            u.addProperty("userStatus", "10C");
            return ok("提交成功，请等待审核");
        });
        srv.on("wxZfbBind", q -> {
            JsonObject u = q.me();
            if ("TXWX".equals(q.s("type"))) {
                // The WeChat code is exchanged for an openid here; any code names one account.
                String code = q.need("code", "微信授权失败");
                u.addProperty("openid", "o" + UUID.nameUUIDFromBytes(code.getBytes()).toString().replace("-", ""));
                return ok("微信绑定成功");
            }
            if ("TXZFB".equals(q.s("type"))) {
                u.addProperty("zfbNumber", q.need("zfbNumber", "请输入支付宝账号"));
                u.addProperty("zfbRealName", q.need("zfbRealName", "请输入真实姓名"));
                return ok("支付宝绑定成功");
            }
            throw new Fail("绑定类型错误");
        });
        srv.on("delBind", q -> {
            JsonObject u = q.me();
            if ("WX".equals(q.s("type"))) {
                u.addProperty("openid", "");
                return ok("已解除微信绑定");
            }
            if ("ZFB".equals(q.s("type"))) {
                u.addProperty("zfbNumber", "");
                u.addProperty("zfbRealName", "");
                return ok("已解除支付宝绑定");
            }
            throw new Fail("解绑类型错误");
        });
        srv.on("appVersion", q -> ok("获取成功", q.db.data.getAsJsonObject("appVersion")));
        srv.on("pushAddress", q -> {
            JsonObject d = new JsonObject();
            d.addProperty("userId", q.opt("userId"));
            d.addProperty("city", q.opt("city"));
            q.db.devices.put(q.s("udid"), d);
            return ok("成功");
        });
        srv.on("feedBackInfo", q -> {
            JsonObject f = new JsonObject();
            f.addProperty("userId", q.myId());
            f.addProperty("content", q.need("content", "请输入反馈内容"));
            f.addProperty("imgUrl", q.opt("imgUrl"));
            f.addProperty("contact", q.need("contact", "请输入联系方式"));
            f.addProperty("createTime", Db.now());
            q.db.feedback.add(f);
            return ok("感谢您的反馈");
        });
        srv.on("uploadImgVideo", q -> {
            q.me();
            String kind = q.s("type");
            if (!"picture".equals(kind) && !"video".equals(kind)) throw new Fail("上传类型错误");
            if (q.file == null || q.file.length == 0) throw new Fail("请选择要上传的文件");
            String url = srv.store(q, kind);
            JsonObject f = new JsonObject();
            f.addProperty("filesPath", url);
            f.addProperty("thumbnail", url);
            f.addProperty("filesName", url.substring(url.lastIndexOf('/') + 1));
            JsonArray a = new JsonArray();
            a.add(f);
            JsonObject r = new JsonObject();
            r.add("uploadFile", a);
            return ok("上传成功", r);
        });
    }

    private static JsonObject login(AppServer.Req q, JsonObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        q.db.tokens.put(token, s(u, "id"));
        JsonObject o = ok("登录成功", Db.pick(u, "id", "phone", "userType", "nickName", "headpUrl", "userStatus"));
        o.addProperty("token", token);
        return o;
    }

    static JsonObject myInfo(Db db, JsonObject u) {
        JsonObject r = Db.pick(u, "id", "phone", "nickName", "headpUrl", "frontCover", "sex", "wechat", "addrDetail",
                "education", "signature", "userType", "userStatus", "realName", "idCard", "income", "mIncome",
                "openid", "zfbNumber", "zfbRealName");
        String id = s(u, "id");
        r.addProperty("total", Db.money(Db.dec(s(u, "income")).add(Db.dec(s(u, "mIncome")))));
        int likes = 0, comments = 0;
        for (JsonObject v : db.videos.values()) {
            if (!id.equals(s(v, "authorId"))) continue;
            Set<String> l = db.likes.get(s(v, "id"));
            likes += l == null ? 0 : l.size();
            for (JsonObject c : db.comments.values()) if (s(v, "id").equals(s(c, "videoId"))) comments++;
        }
        r.addProperty("attentionTotal", String.valueOf(db.followers(id)));
        r.addProperty("likeTotal", String.valueOf(likes));
        r.addProperty("commentTotal", String.valueOf(comments));
        return r;
    }
}
