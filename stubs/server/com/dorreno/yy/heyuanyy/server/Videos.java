/*
 * Stand-in for the app's server, which cannot be had: home banners and categories, videos (publish,
 * review state, likes once per user, plays), comments, follows of authors, tips received, reports,
 * the artist application, live-show scenes and their admission QR codes.
 */
package com.dorreno.yy.heyuanyy.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import static com.dorreno.yy.heyuanyy.server.AppServer.Fail;
import static com.dorreno.yy.heyuanyy.server.AppServer.ok;
import static com.dorreno.yy.heyuanyy.server.Db.s;

final class Videos {

    private Videos() {
    }

    static void register(AppServer srv) {
        srv.on("getBanner", q -> {
            JsonObject r = new JsonObject();
            r.add("banners", q.db.data.get("banners"));
            r.add("categories", q.db.data.get("categories"));
            return ok("获取成功", r);
        });
        // Home feed: most liked first; video tab: newest first.
        srv.on("getHomeVideo", q -> {
            List<JsonObject> l = approved(q.db, null, null);
            Collections.sort(l, Comparator.comparingInt((JsonObject v) -> likes(q.db, v).size()).reversed());
            return ok("获取成功", homeItems(q.db, Db.page(l, q.s("page"))));
        });
        srv.on("getVideoList", q -> ok("获取成功", homeItems(q.db, Db.page(approved(q.db, null, null), q.s("page")))));
        srv.on("getTypeVideo", q ->
                ok("获取成功", homeItems(q.db, Db.page(approved(q.db, q.s("categoryId"), null), q.s("page")))));
        srv.on("getFollowVideo", q -> {
            JsonArray a = new JsonArray();
            for (JsonObject v : Db.page(approved(q.db, null, q.s("authorId")), q.s("page"))) {
                JsonObject o = Db.pick(v, "id", "authorId", "title", "videoAddress", "uploadTime");
                o.addProperty("likeAmount", String.valueOf(likes(q.db, v).size()));
                o.addProperty("commentAmount", String.valueOf(commentCount(q.db, s(v, "id"))));
                a.add(o);
            }
            return ok("获取成功", a);
        });
        srv.on("myPublishVideo", q -> {
            String me = q.myId();
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject v : q.db.videos.values()) if (me.equals(s(v, "authorId"))) mine.add(0, v);
            JsonArray a = new JsonArray();
            for (JsonObject v : Db.page(mine, q.s("page"))) {
                a.add(Db.pick(v, "id", "authorId", "title", "videoAddress", "uploadTime", "status"));
            }
            JsonObject r = new JsonObject();
            r.add("videoList", a);
            return ok("获取成功", r);
        });
        srv.on("publishVideo", q -> {
            JsonObject u = q.me();
            if (!Db.in(s(u, "userType"), "2", "4", "5")) throw new Fail("请先完成艺人合作申请");
            String category = q.s("categoryId");
            if (!isVideoCategory(q.db, category)) throw new Fail("请选择视频分类");
            JsonObject v = new JsonObject();
            v.addProperty("id", q.db.id());
            v.addProperty("authorId", s(u, "id"));
            v.addProperty("categoryId", category);
            v.addProperty("title", q.need("title", "请输入视频标题"));
            v.addProperty("filesType", "video");
            v.addProperty("filesPath", q.need("filesPath", "请上传视频"));
            v.addProperty("filesName", q.opt("filesName"));
            v.addProperty("videoAddress", q.need("videoAddress", "请上传视频封面"));
            v.addProperty("description", "");
            v.addProperty("uploadTime", Db.now());
            v.addProperty("playAmount", "0");
            v.addProperty("status", "10A");   // 10A in review, 10B approved, 10C rejected
            q.db.videos.put(s(v, "id"), v);
            return ok("发布成功，请等待审核");
        });
        srv.on("videoDetail", q -> {
            JsonObject v = visible(q, q.s("videoId"));
            JsonObject author = q.db.users.get(s(v, "authorId"));
            JsonObject me = q.user();
            v.addProperty("playAmount", String.valueOf(Db.integer(s(v, "playAmount"), 0) + 1));
            JsonObject r = new JsonObject();
            r.addProperty("authorId", s(author, "id"));
            r.addProperty("authorName", s(author, "nickName"));
            r.addProperty("headUrl", s(author, "headpUrl"));
            r.addProperty("attentionStatus", me != null && q.db.set(q.db.follows, s(me, "id")).contains(s(author, "id")) ? "1" : "0");
            r.addProperty("likeStatus", me != null && likes(q.db, v).contains(s(me, "id")) ? "1" : "0");
            r.addProperty("attentionNum", String.valueOf(q.db.followers(s(author, "id"))));
            JsonObject f = Db.pick(v, "id", "filesPath", "title");
            f.addProperty("vedioAddress", s(v, "videoAddress"));
            f.addProperty("likeAmount", String.valueOf(likes(q.db, v).size()));
            r.add("fileDetail", f);
            return ok("获取成功", r);
        });
        srv.on("videoZan", q -> {
            String me = q.myId();
            JsonObject v = visible(q, q.s("videoId"));
            if (!likes(q.db, v).add(me)) throw new Fail("您已经点过赞了");
            return ok("点赞成功");
        });
        srv.on("addAttention", q -> {
            String me = q.myId(), who = q.s("userId");
            if (!q.db.users.containsKey(who)) throw new Fail("用户不存在");
            if (me.equals(who)) throw new Fail("不能关注自己");
            if (!q.db.set(q.db.follows, me).add(who)) throw new Fail("您已关注该用户");
            return ok("关注成功");
        });
        srv.on("cancelAttention", q -> {
            if (!q.db.set(q.db.follows, q.myId()).remove(q.s("userId"))) throw new Fail("您未关注该用户");
            return ok("已取消关注");
        });
        srv.on("getFollowList", q -> {
            JsonArray a = new JsonArray();
            for (String id : q.db.set(q.db.follows, q.myId())) {
                JsonObject u = q.db.users.get(id);
                if (u != null) a.add(Db.pick(u, "id", "nickName", "headpUrl", "frontCover"));
            }
            return ok("获取成功", a);
        });
        srv.on("addcomment", q -> {
            String me = q.myId();
            JsonObject v = visible(q, q.s("videoId"));
            JsonObject c = new JsonObject();
            c.addProperty("id", q.db.id());
            c.addProperty("videoId", s(v, "id"));
            c.addProperty("userId", me);
            c.addProperty("text", q.need("text", "请输入评论内容"));
            c.addProperty("createTime", Db.now());
            q.db.comments.put(s(c, "id"), c);
            return ok("评论成功");
        });
        srv.on("commentList", q -> {
            JsonArray a = new JsonArray();
            for (JsonObject c : Db.page(commentsWhere(q.db, "videoId", q.s("videoId")), q.s("page"))) {
                JsonObject u = q.db.users.get(s(c, "userId"));
                JsonObject o = Db.pick(c, "id", "userId", "text", "createTime");
                o.addProperty("userName", s(u, "nickName"));
                o.addProperty("headUrl", s(u, "headpUrl"));
                a.add(o);
            }
            JsonObject r = new JsonObject();
            r.add("comment", a);
            return ok("获取成功", r);
        });
        srv.on("getMyComment", q -> {
            JsonObject u = q.me();
            JsonArray a = new JsonArray();
            for (JsonObject c : Db.page(commentsWhere(q.db, "userId", s(u, "id")), q.s("page"))) {
                // A row names the video's author under userId/userName: the app opens the video
                // with getUserId() as its AUTHOR_ID.
                JsonObject o = Db.pick(c, "id", "videoId", "text", "createTime");
                JsonObject author = q.db.users.get(s(q.db.videos.get(s(c, "videoId")), "authorId"));
                o.addProperty("userId", s(author, "id"));
                o.addProperty("userName", s(author, "nickName"));
                a.add(o);
            }
            return ok("获取成功", a);
        });
        srv.on("deleteComment", q -> {
            JsonObject c = q.db.comments.get(q.s("commentId"));
            if (c == null) throw new Fail("评论不存在");
            if (!q.myId().equals(s(c, "userId"))) throw new Fail("只能删除自己的评论");
            q.db.comments.remove(s(c, "id"));
            return ok("删除成功");
        });
        srv.on("changeMoneyList", q -> {
            JsonArray a = new JsonArray();
            for (JsonObject t : q.db.rewards) {
                if (!t.get("paid").getAsBoolean() || !q.s("videoId").equals(s(t, "videoId"))) continue;
                JsonObject u = q.db.users.get(s(t, "userId"));
                JsonObject o = Db.pick(t, "money", "completeTime");
                o.addProperty("yiName", s(u, "nickName"));
                o.addProperty("headpUrl", s(u, "headpUrl"));
                a.add(o);
            }
            return ok("获取成功", a);
        });
        srv.on("jubaoVideo", q -> {
            JsonObject r = new JsonObject();
            r.addProperty("userId", q.myId());
            r.addProperty("videoId", s(visible(q, q.s("videoId")), "id"));
            r.addProperty("content", q.need("content", "请选择举报内容"));
            r.addProperty("imgUrl", q.opt("imgUrl"));
            r.addProperty("contact", q.opt("contact"));
            r.addProperty("createTime", Db.now());
            q.db.reports.add(r);
            return ok("举报成功，我们会尽快处理");
        });
        srv.on("getShowApplyStatus", q -> ok("获取成功", q.db.artistApps.get(q.myId())));
        srv.on("showApply", q -> {
            String me = q.myId();
            JsonObject old = q.db.artistApps.get(me);
            if (old != null && "10A".equals(s(old, "status"))) throw new Fail("申请审核中，请耐心等待");
            if (old != null && "10B".equals(s(old, "status"))) throw new Fail("您的申请已通过");
            if (!isVideoCategory(q.db, q.s("categoryId"))) throw new Fail("请选择表演类型");
            JsonObject a = new JsonObject();
            a.addProperty("userId", me);
            a.addProperty("teamName", q.need("teamName", "请输入团队介绍"));
            a.addProperty("size", q.need("size", "请输入团队人数"));
            a.addProperty("address", q.need("address", "请输入所在地址"));
            a.addProperty("categoryId", q.s("categoryId"));
            a.addProperty("description", q.need("description", "请输入表演节目"));
            if (!q.s("phone").matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
            a.addProperty("phone", q.s("phone"));
            a.addProperty("videoAddress", q.need("videoAddress", "请上传表演视频"));
            a.addProperty("imageAddress", q.need("imageAddress", "请上传封面图片"));
            a.addProperty("mail", q.opt("mail"));
            a.addProperty("weChat", q.opt("weChat"));
            a.addProperty("status", "10A");
            q.db.artistApps.put(me, a);
            return ok("提交成功，请等待审核");
        });
        srv.on("getEntertainmentList", q -> {
            JsonArray a = new JsonArray();
            for (JsonObject sc : Db.page(new ArrayList<>(q.db.scenes.values()), q.s("page"))) {
                a.add(Db.pick(sc, "id", "title", "imageUrl", "siteAddr", "startTime", "personSum", "personTotal"));
            }
            return ok("获取成功", a);
        });
        srv.on("getEntertainDetail", q -> {
            JsonObject sc = q.db.scenes.get(q.s("sceneId"));
            if (sc == null) throw new Fail("场次不存在");
            JsonObject r = new JsonObject();
            r.add("site", Db.pick(sc, "title", "imageUrl", "admissionTime", "startTime", "personSum", "personTotal", "siteAddr"));
            r.add("showList", sc.get("showList"));
            return ok("获取成功", r);
        });
        srv.on("qrCode", q -> {
            JsonObject u = q.me();
            JsonObject sc = null;
            for (JsonObject x : q.db.scenes.values()) if (q.s("qrCode").equals(s(x, "qrCode"))) sc = x;
            if (sc == null) throw new Fail("无效的入场二维码");
            if (!"10B".equals(s(u, "userStatus"))) throw new Fail("请先完成实名认证");
            Set<String> in = q.db.set(q.db.checkins, s(sc, "id"));
            if (in.contains(s(u, "id"))) throw new Fail("您已入场，请勿重复扫码");
            int sum = Db.integer(s(sc, "personSum"), 0);
            if (sum >= Db.integer(s(sc, "personTotal"), 0)) throw new Fail("本场人数已满");
            in.add(s(u, "id"));
            sc.addProperty("personSum", String.valueOf(sum + 1));
            return ok("入场成功：" + s(sc, "title"));
        });
    }

    /** Approved videos, newest first, optionally of one category or one author. */
    private static List<JsonObject> approved(Db db, String category, String author) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject v : db.videos.values()) {
            if (!"10B".equals(s(v, "status"))) continue;
            if (category != null && !category.equals(s(v, "categoryId"))) continue;
            if (author != null && !author.equals(s(v, "authorId"))) continue;
            l.add(0, v);
        }
        return l;
    }

    /** HomeVideoBean items, each with its author. */
    private static JsonArray homeItems(Db db, List<JsonObject> l) {
        JsonArray a = new JsonArray();
        for (JsonObject v : l) {
            JsonObject o = Db.pick(v, "id", "authorId", "categoryId", "title", "filesType", "filesPath", "filesName",
                    "videoAddress", "description", "uploadTime", "playAmount", "status");
            JsonObject author = db.users.get(s(v, "authorId"));
            o.addProperty("likeAmount", String.valueOf(likes(db, v).size()));
            o.addProperty("commentAmount", String.valueOf(commentCount(db, s(v, "id"))));
            o.addProperty("attentionAmount", String.valueOf(db.followers(s(v, "authorId"))));
            o.add("appUser", Db.pick(Accounts.myInfo(db, author), "id", "nickName", "headpUrl", "attentionTotal",
                    "likeTotal", "commentTotal"));
            a.add(o);
        }
        return a;
    }

    /** The video if approved or the caller's own; refused otherwise. */
    private static JsonObject visible(AppServer.Req q, String id) {
        JsonObject v = q.db.videos.get(id);
        JsonObject me = q.user();
        if (v == null || !"10B".equals(s(v, "status")) && (me == null || !s(me, "id").equals(s(v, "authorId")))) {
            throw new Fail("视频不存在或未通过审核");
        }
        return v;
    }

    static Set<String> likes(Db db, JsonObject v) {
        return db.set(db.likes, s(v, "id"));
    }

    private static int commentCount(Db db, String videoId) {
        return commentsWhere(db, "videoId", videoId).size();
    }

    /** Comments whose key equals value, newest first. */
    private static List<JsonObject> commentsWhere(Db db, String key, String value) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : db.comments.values()) if (value.equals(s(c, key))) l.add(0, c);
        return l;
    }

    /** A category of videos (every category but the first, which is the entertainment entry). */
    static boolean isVideoCategory(Db db, String id) {
        JsonArray cats = db.data.getAsJsonArray("categories");
        for (int i = 1; i < cats.size(); i++) if (id.equals(s(cats.get(i).getAsJsonObject(), "id"))) return true;
        return false;
    }
}
