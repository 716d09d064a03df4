/*
 * Groups small message classes that carry a flag, an id or a code; the empty ones convey meaning
 * by their class alone. Final fields are fixed at construction, while RewardEvent, CommentEvent
 * and ViewPagerEvent expose plain public fields that any holder can change.
 */
package com.dorreno.yy.heyuanyy.bean;

public class EventBean {

    public static class OutLoginEvent {

        public final boolean isOutLogin;

        public OutLoginEvent(boolean isOutLogin) {
            this.isOutLogin = isOutLogin;
        }
    }

    public static class LoginEvent {

    }

    public static class RechargeEvent {
        public final boolean isSuccess;

        public RechargeEvent(boolean isSuccess) {
            this.isSuccess = isSuccess;
        }
    }

    public static class ShopEvent {

    }

    /**
     * Carries a video id and whether to refresh; both fields stay mutable after construction.
     */
    public static class RewardEvent {//打赏效果


        public RewardEvent(String videoId, boolean isRefresh) {
            this.videoId = videoId;
            this.isRefresh = isRefresh;
        }

        public String videoId;
        public boolean isRefresh;
    }

    public static class CommentEvent {//评论

        public CommentEvent(String videoId, boolean isRefresh) {
            this.videoId = videoId;
            this.isRefresh = isRefresh;
        }

        public String videoId;
        public boolean isRefresh;
    }

    public static class ViewPagerEvent {
        public ViewPagerEvent(boolean isStart) {
            this.isStart = isStart;
        }

        public boolean isStart;
    }

    public static class RedPointEvent {

    }

    public static class  FollowEvent{

    }

    public static class WxAuthorizeEvent {
        /**
         * Immutable once built; holds whatever code string was passed, including null.
         */
        public final String code;

        public WxAuthorizeEvent(String code) {
            this.code = code;
        }
    }
}
