/*
 * Controller of the player on VideoDeatilActivity: cover image (imageView(), filled by the
 * activity with Glide), title, a play/pause button, the video length, the author's name with the
 * follow count and follow state, and the like count with the like state. VideoDeatilActivity keeps
 * its own copies of the two states and pushes every change here with setStatus; a state that turns
 * from "0" to "1" also adds one to the count shown beside it.
 */
package com.dorreno.yy.heyuanyy.utils.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.interfaces.HttpErrorInterfaces;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerController;

import java.util.Locale;

public class MyVideoPlayerController extends NiceVideoPlayerController {

    /**
     * The host screen (VideoDeatilActivity), which takes the error codes of server answers; the
     * controller itself makes no call.
     */
    private HttpErrorInterfaces httpErrorInterfaces;
    private String videoId;
    private String authorId;
    /**
     * "0" not followed, "1" followed.
     */
    private String attentionStatus;
    /**
     * "0" not liked, "1" liked.
     */
    private String likeStatus;
    /**
     * Counts as the server sent them (text); shown as they are.
     */
    private String attentionNum;
    private String likeAmount;
    private String authorName;
    /**
     * Where the video was opened from ("category", "artist", "video", "home").
     */
    private String videoType;

    private ImageView ivCover;
    private TextView tvTitle;
    private TextView tvPlay;
    private TextView tvAuthor;
    private TextView tvFollow;
    private ImageView ivLike;
    private TextView tvLike;
    private TextView tvLength;

    public MyVideoPlayerController(HttpErrorInterfaces httpErrorInterfaces, Context context, String videoId, String authorId,
                                   String attentionStatus, String likeStatus, String attentionNum, String likeAmount,
                                   String authorName, String videoType) {
        super(context);
        this.httpErrorInterfaces = httpErrorInterfaces;
        this.videoId = videoId;
        this.authorId = authorId;
        this.attentionStatus = attentionStatus;
        this.likeStatus = likeStatus;
        this.attentionNum = attentionNum;
        this.likeAmount = likeAmount;
        this.authorName = authorName;
        this.videoType = videoType;
        LayoutInflater.from(context).inflate(R.layout.my_video_player_controller, this, true);
        ivCover = findViewById(R.id.iv_cover);
        tvTitle = findViewById(R.id.tv_title);
        tvPlay = findViewById(R.id.tv_play);
        tvAuthor = findViewById(R.id.tv_author);
        tvFollow = findViewById(R.id.tv_follow);
        ivLike = findViewById(R.id.iv_like);
        tvLike = findViewById(R.id.tv_like);
        tvLength = findViewById(R.id.tv_length);

        tvAuthor.setText(authorName);
        showStatus();

        // Idle, paused, completed or failed: play; playing: pause.
        tvPlay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mNiceVideoPlayer == null) {
                    return;
                }
                if (mNiceVideoPlayer.isPlaying()) {
                    mNiceVideoPlayer.pause();
                } else {
                    mNiceVideoPlayer.start();
                }
            }
        });
    }

    /**
     * Takes the host's follow and like states ("0"/"1"). A state that turns from "0" to "1" adds
     * one to its count, as the follow or like just made counts too.
     */
    public void setStatus(String attentionStatus, String likeStatus) {
        if ("0".equals(this.attentionStatus) && "1".equals(attentionStatus)) {
            attentionNum = plusOne(attentionNum);
        }
        if ("0".equals(this.likeStatus) && "1".equals(likeStatus)) {
            likeAmount = plusOne(likeAmount);
        }
        this.attentionStatus = attentionStatus;
        this.likeStatus = likeStatus;
        showStatus();
    }

    private void showStatus() {
        tvFollow.setText(("1".equals(attentionStatus) ? "已关注 " : "关注 ") + textOf(attentionNum));
        // Only an exact "0" shows the unliked icon, as on VideoDeatilActivity's own like button.
        ivLike.setImageResource("0".equals(likeStatus) ? R.drawable.ic_zan_false : R.drawable.ic_zan_true);
        tvLike.setText(textOf(likeAmount));
    }

    /**
     * count + 1 for a whole number; any other text stays as it is.
     */
    private String plusOne(String count) {
        try {
            return String.valueOf(Integer.parseInt(count) + 1);
        } catch (NumberFormatException e) {
            return count;
        }
    }

    private String textOf(String count) {
        return count == null ? "0" : count;
    }

    @Override
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * Shown as mm:ss (e.g. 98000 → 01:38) until playback starts.
     */
    @Override
    public void setLenght(long length) {
        long seconds = length / 1000;
        tvLength.setText(String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60));
    }

    @Override
    public ImageView imageView() {
        return ivCover;
    }

    @Override
    protected void onPlayStateChanged(int playState) {
        switch (playState) {
            case NiceVideoPlayer.STATE_PREPARING:
                tvPlay.setVisibility(GONE);
                break;
            case NiceVideoPlayer.STATE_PLAYING:
            case NiceVideoPlayer.STATE_BUFFERING_PLAYING:
                ivCover.setVisibility(GONE);
                tvLength.setVisibility(GONE);
                tvPlay.setVisibility(VISIBLE);
                tvPlay.setText("❚❚");
                break;
            case NiceVideoPlayer.STATE_PAUSED:
            case NiceVideoPlayer.STATE_BUFFERING_PAUSED:
                tvPlay.setVisibility(VISIBLE);
                tvPlay.setText("▶");
                break;
            case NiceVideoPlayer.STATE_COMPLETED:
            case NiceVideoPlayer.STATE_ERROR:
            case NiceVideoPlayer.STATE_IDLE:
                ivCover.setVisibility(VISIBLE);
                tvPlay.setVisibility(VISIBLE);
                tvPlay.setText("▶");
                break;
            default:
                break;
        }
    }

    /**
     * Full screen keeps the same look.
     */
    @Override
    protected void onPlayModeChanged(int playMode) {
    }

    @Override
    protected void reset() {
        ivCover.setVisibility(VISIBLE);
        tvLength.setVisibility(VISIBLE);
        tvPlay.setVisibility(VISIBLE);
        tvPlay.setText("▶");
    }
}
