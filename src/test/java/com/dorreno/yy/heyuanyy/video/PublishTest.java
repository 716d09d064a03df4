/*
 * Walks the publishing flow against the test server. It covers the my-videos list and its publish
 * button, the publish form's checks in order, size limits on picked videos, the refusal for a
 * non-artist, the artist application through its review states, and the login prompt when logged
 * out. video wraps a cache file of a given size that has a frame, so a test picks the size branch
 * by size alone. Most checks read a toast right after a click, and server.review moves published
 * videos and applications between review states.
 */
package com.dorreno.yy.heyuanyy.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.bilibili.boxing.model.entity.impl.VideoMedia;
import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.ScreenTest;
import com.dorreno.yy.heyuanyy.activity.login.LoginActivity;
import com.dorreno.yy.heyuanyy.activity.my.ShowApplyActivity;
import com.dorreno.yy.heyuanyy.activity.video.MyPublishVideoActivity;
import com.dorreno.yy.heyuanyy.activity.video.PublishVideoActivity;
import com.dorreno.yy.heyuanyy.activity.video.VideoDeatilActivity;
import com.google.gson.JsonObject;

import java.io.File;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

public class PublishTest extends ScreenTest {

    /**
     * The size is part of the file name, so files of different sizes don't overwrite each other,
     * and the same size reuses one file.
     */
    private static VideoMedia video(long size) {
        return new VideoMedia(Kit.file("clip" + size + ".mp4", size, true).getAbsolutePath());
    }

    @Test
    public void publishedVideoAppearsInMyVideosUnderReview() {
        loginAs("13800000001");   // artist with v1, v2
        MyPublishVideoActivity mine = launch(MyPublishVideoActivity.class);
        RecyclerView list = mine.findViewById(R.id.recycler);
        // The artist starts with two videos, and row 0 must show as approved.
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("已通过", text(Kit.row(list, 0), R.id.tv_status));

        click(mine.findViewById(R.id.titlebar_iv_right));
        ShadowActivity.IntentForResult publishStart = shadowOf(mine).getNextStartedActivityForResult();
        // 123 is the request code the publish button must use. The same intent is fed back later
        // with RESULT_OK through receiveResult, so the list reloads.
        assertEquals(123, publishStart.requestCode);
        PublishVideoActivity pub = launch(PublishVideoActivity.class, publishStart.intent);
        // Submitting before each missing piece checks the order of the form's rules: video, then
        // title, then category. Each fix moves the toast on to the next rule.
        click(pub.findViewById(R.id.titlebar_iv_right));
        assertEquals("还未上传视频", toast());

        click(pub.findViewById(R.id.img_selecter));
        pick(pub, video(4096));
        idleUntil(() -> "上传成功".equals(toast()));
        click(pub.findViewById(R.id.titlebar_iv_right));
        assertEquals("还未填写标题", toast());
        ((EditText) pub.findViewById(R.id.edt_title)).setText("客家山歌");
        // The counter shows 4/25 for the four-character title "客家山歌".
        assertEquals("4/25", text(pub.getWindow().getDecorView(), R.id.tv_title_num));
        click(pub.findViewById(R.id.titlebar_iv_right));
        assertEquals("还未选择分类", toast());
        click(pub.findViewById(R.id.ll_type));
        pickWheels(1);    // 音乐 (category 3)
        assertEquals("音乐", text(pub.getWindow().getDecorView(), R.id.tv_type));
        click(pub.findViewById(R.id.titlebar_iv_right));
        idleUntil(pub::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(pub).getResultCode());

        shadowOf(mine).receiveResult(publishStart.intent, Activity.RESULT_OK, null);
        idleUntil(() -> list.getAdapter().getItemCount() == 3);
        // The new video comes first with the in-review status, and clicking it starts nothing.
        View row = Kit.row(list, 0);
        assertEquals("客家山歌", text(row, R.id.tv_content));
        assertEquals("审核中", text(row, R.id.tv_status));
        row.performClick();   // not open while under review
        ShadowActivity.IntentForResult none = shadowOf(mine).getNextStartedActivityForResult();
        assertEquals(null, none);

        JsonObject v = call("myPublishVideo", "page", "1").getAsJsonObject("result").getAsJsonArray("videoList")
                .get(0).getAsJsonObject();
        // After approval the stored file path must end in .mp4. Row 1, one of the earlier approved
        // videos, opens the detail screen.
        assertTrue(server.review("video", v.get("id").getAsString(), true));
        JsonObject d = call("videoDetail", "videoId", v.get("id").getAsString(), "authorId", "u1").getAsJsonObject("result");
        assertTrue(d.getAsJsonObject("fileDetail").get("filesPath").getAsString().endsWith(".mp4"));
        Kit.row(list, 1).performClick();
        assertEquals(VideoDeatilActivity.class.getName(), nextStarted(mine).getComponent().getClassName());
    }

    @Test
    public void bigVideoIsCompressedFirstAndTooBigRefused() {
        loginAs("13800000001");
        PublishVideoActivity pub = launch(PublishVideoActivity.class);
        click(pub.findViewById(R.id.img_selecter));
        // 151 MiB (151L << 20 = 158334976 bytes) is refused at once with a toast.
        pick(pub, video(151L << 20));
        assertEquals("视频太大，无法上传", toast());

        // Over 50 MB: a compressed copy is uploaded, then deleted; the picked file stays.
        VideoMedia big = video(51L << 20);
        click(pub.findViewById(R.id.img_selecter));
        pick(pub, big);
        idleUntil(() -> "上传成功".equals(toast()));
        // The picked file must still exist. No VID_ copy may remain in external storage after the
        // upload.
        assertTrue(new File(big.getPath()).exists());
        File[] copies = Environment.getExternalStorageDirectory().listFiles((dir, name) -> name.startsWith("VID_"));
        assertEquals(0, copies == null ? 0 : copies.length);
    }

    @Test
    public void bigVideoWithNoFrameSaysSoAndFreesTheScreen() {
        loginAs("13800000001");
        PublishVideoActivity pub = launch(PublishVideoActivity.class);
        click(pub.findViewById(R.id.img_selecter));
        // The same 51 MiB size, but made with video false, so no frame is registered. The screen
        // must toast, and its latest dialog must no longer be showing.
        pick(pub, new VideoMedia(Kit.file("noframe.mp4", 51L << 20, false).getAbsolutePath()));
        idleUntil(() -> "该视频不存在".equals(toast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void nonArtistsPublishIsRefusedAndStays() {
        loginAs("13800000005");   // plain user
        PublishVideoActivity pub = launch(PublishVideoActivity.class);
        click(pub.findViewById(R.id.img_selecter));
        pick(pub, video(1024));
        idleUntil(() -> "上传成功".equals(toast()));
        ((EditText) pub.findViewById(R.id.edt_title)).setText("试一试");
        click(pub.findViewById(R.id.ll_type));
        pickWheels(0);
        click(pub.findViewById(R.id.titlebar_iv_right));
        // The upload and the form pass, but submitting is refused for a non-artist. The screen
        // stays open and the server holds no video for this account.
        idleUntil(() -> "请先完成艺人合作申请".equals(toast()));
        assertFalse(pub.isFinishing());
        assertEquals(0, call("myPublishVideo", "page", "1").getAsJsonObject("result").getAsJsonArray("videoList").size());
    }

    @Test
    public void artistApplicationIsLockedUntilReviewThenLeadsToPublishing() {
        // The login response's result id is this account's own id, used later as the key for
        // reviewing the application.
        JsonObject login = loginAs("13800000005");
        String me = login.getAsJsonObject("result").get("id").getAsString();
        ShowApplyActivity apply = launch(ShowApplyActivity.class);
        settle();
        View root = apply.getWindow().getDecorView();
        // Submit is pressed after each step to check each missing-field message in turn: stage
        // name, phone format, video, then cover.
        click(apply.findViewById(R.id.tv_input));
        assertEquals("还未输入艺名", toast());
        ((EditText) apply.findViewById(R.id.tv_myinfo)).setText("李家班");

        // After picking the address and entering the street, the shown address must end with "-"
        // and the street.
        pickAddress(apply.findViewById(R.id.ll_address), "文化路1号");
        assertTrue(text(root, R.id.tv_address).endsWith("-文化路1号"));

        ((EditText) apply.findViewById(R.id.tv_num)).setText("3");
        click(apply.findViewById(R.id.ll_show_type));
        pickWheels(0);   // 舞蹈 (category 2)
        ((EditText) apply.findViewById(R.id.tv_perform)).setText("采茶舞");
        ((EditText) apply.findViewById(R.id.tv_phone)).setText("1380000000");
        // A ten-digit number is refused as a phone number; the eleven-digit one set next passes.
        click(apply.findViewById(R.id.tv_input));
        assertEquals("请输入正确手机号", toast());
        ((EditText) apply.findViewById(R.id.tv_phone)).setText("13800000005");
        click(apply.findViewById(R.id.tv_input));
        assertEquals("还未上传影像", toast());
        click(apply.findViewById(R.id.ll_video));
        pick(apply, video(2048));
        idleUntil(() -> "已上传".equals(text(root, R.id.tv_video)));
        click(apply.findViewById(R.id.tv_input));
        assertEquals("还未上传视频封面", toast());
        click(apply.findViewById(R.id.ll_img));
        pick(apply, Kit.image());
        idleUntil(() -> "已上传".equals(text(root, R.id.tv_img)));
        // tv_rule must open a dialog that contains tv_sure.
        click(apply.findViewById(R.id.tv_rule));
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));

        click(apply.findViewById(R.id.tv_input));
        idleUntil(() -> "审核中".equals(text(root, R.id.tv_input)));
        // After submit, the button must read the in-review label and the server must report status
        // 10A.
        assertEquals("10A", call("getShowApplyStatus").getAsJsonObject("result").get("status").getAsString());

        // Rejected: the form comes back filled and editable.
        assertTrue(server.review("artist", me, false));
        ShowApplyActivity again = launch(ShowApplyActivity.class);
        idleUntil(() -> "李家班".equals(text(again.getWindow().getDecorView(), R.id.tv_myinfo)));
        assertEquals("舞蹈", text(again.getWindow().getDecorView(), R.id.tv_show_type));
        assertEquals("提交", text(again.getWindow().getDecorView(), R.id.tv_input));
        click(again.findViewById(R.id.tv_input));
        idleUntil(() -> "审核中".equals(text(again.getWindow().getDecorView(), R.id.tv_input)));

        // Approved: straight on to publishing.
        assertTrue(server.review("artist", me, true));
        ShowApplyActivity approved = launch(ShowApplyActivity.class);
        // An approved applicant opening the form must be sent straight to PublishVideoActivity,
        // and the form must finish.
        idleUntil(approved::isFinishing);
        assertEquals(PublishVideoActivity.class.getName(), nextStarted(approved).getComponent().getClassName());
    }

    @Test
    public void loggedOutUploadAsksToLogIn() {
        // With no login, picking a video for upload must bring up the login prompt, and confirming
        // it must start LoginActivity.
        ShowApplyActivity apply = launch(ShowApplyActivity.class);
        settle();
        click(apply.findViewById(R.id.ll_video));
        pick(apply, video(2048));
        idleUntil(() -> apply.getSupportFragmentManager().findFragmentByTag("RechargeDialog") != null);
        Kit.confirmLoginPrompt(apply);
        assertEquals(LoginActivity.class.getName(), nextStarted(apply).getComponent().getClassName());
    }
}
