// Replacement for SmartRefreshLayout 1.x (not served by Maven Central here): only the members this app calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.ScrollingView;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Wraps one content view (declared inside it in XML). Pulling the content down while it is at its
 * top calls onRefresh; pulling it up at its end, or scrolling a RecyclerView to its last row, calls
 * onLoadMore when load-more is on. Load-more is on once a load-more listener is set, unless
 * setEnableLoadMore decided otherwise. The content stays shifted until finishRefresh /
 * finishLoadMore.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableLoadMore = false;
    private boolean mManualLoadMore = false;
    private boolean mRefreshing = false;
    private boolean mLoading = false;

    private View mContent;
    private TextView mHeader;
    private TextView mFooter;
    private final int mTouchSlop;
    private final int mTriggerDistance;
    private float mDownY;
    /** 1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int mPullDirection = 0;
    private float mOffset = 0;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
        mHeader = makeHint(context, Gravity.TOP);
        mFooter = makeHint(context, Gravity.BOTTOM);
    }

    private TextView makeHint(Context context, int gravity) {
        TextView hint = new TextView(context);
        hint.setGravity(Gravity.CENTER);
        hint.setTextColor(0xff999999);
        hint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        hint.setVisibility(INVISIBLE);
        hint.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mTriggerDistance, gravity));
        return hint;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findContent();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        findContent();
    }

    /** Takes the first child as the content and puts the two hints behind it. */
    private void findContent() {
        if (mContent != null || getChildCount() == 0) {
            return;
        }
        mContent = getChildAt(0);
        addView(mHeader, 0);
        addView(mFooter, 0);
        View target = scrollTarget();
        if (target instanceof RecyclerView) {
            ((RecyclerView) target).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1) && canLoadMore()) {
                        // The automatic load starts without moving the content, so the footer hint
                        // stays hidden, unlike the library, which shows its footer while a load
                        // started by scrolling to the end runs.
                        startLoadMore(false);
                    }
                }
            });
        }
    }

    /** The view that scrolls: the content itself, or the first scrolling view inside it. */
    private View scrollTarget() {
        View found = findScrolling(mContent);
        return found != null ? found : mContent;
    }

    private static View findScrolling(View view) {
        if (view instanceof ScrollingView || view instanceof AbsListView || view instanceof ScrollView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrolling(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private boolean canLoadMore() {
        return mEnableLoadMore && mLoadMoreListener != null && !mLoading && !mRefreshing;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
        if (!mManualLoadMore) {
            mEnableLoadMore = listener != null;
        }
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        mRefreshing = false;
        settle();
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        mLoading = false;
        settle();
        return this;
    }

    private void startRefresh() {
        mRefreshing = true;
        mHeader.setText("正在刷新...");
        moveContent(mTriggerDistance, true);
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void startLoadMore(boolean pulled) {
        mLoading = true;
        mFooter.setText("正在加载...");
        if (pulled) {
            moveContent(-mTriggerDistance, true);
        }
        mLoadMoreListener.onLoadMore(this);
    }

    /** Brings the content back to rest unless a refresh or load is still running. */
    private void settle() {
        if (mRefreshing) {
            moveContent(mTriggerDistance, true);
        } else if (mLoading && mOffset < 0) {
            moveContent(-mTriggerDistance, true);
        } else {
            moveContent(0, true);
        }
    }

    private void moveContent(float offset, boolean animate) {
        mOffset = offset;
        mHeader.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
        mFooter.setVisibility(offset < 0 ? VISIBLE : INVISIBLE);
        if (mContent == null) {
            return;
        }
        if (animate) {
            mContent.animate().translationY(offset).setDuration(200).start();
        } else {
            mContent.animate().cancel();
            mContent.setTranslationY(offset);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mContent == null || mRefreshing || mLoading || !isEnabled()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPullDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                View target = scrollTarget();
                if (dy > mTouchSlop && mRefreshListener != null && !target.canScrollVertically(-1)) {
                    mPullDirection = 1;
                } else if (dy < -mTouchSlop && canLoadMore() && !target.canScrollVertically(1)) {
                    mPullDirection = -1;
                }
                break;
            default:
                break;
        }
        return mPullDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mContent == null || mRefreshing || mLoading) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPullDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                View target = scrollTarget();
                if (mPullDirection == 0) {
                    if (dy > mTouchSlop && mRefreshListener != null && !target.canScrollVertically(-1)) {
                        mPullDirection = 1;
                    } else if (dy < -mTouchSlop && canLoadMore() && !target.canScrollVertically(1)) {
                        mPullDirection = -1;
                    }
                }
                if (mPullDirection != 0) {
                    // Half the finger's travel, never past the start point.
                    float offset = mPullDirection > 0 ? Math.max(0, dy / 2) : Math.min(0, dy / 2);
                    mHeader.setText(offset >= mTriggerDistance ? "释放立即刷新" : "下拉刷新");
                    mFooter.setText(-offset >= mTriggerDistance ? "释放立即加载" : "上拉加载更多");
                    moveContent(offset, false);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mPullDirection > 0 && mOffset >= mTriggerDistance && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    startRefresh();
                } else if (mPullDirection < 0 && -mOffset >= mTriggerDistance && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    startLoadMore(true);
                } else {
                    moveContent(0, true);
                }
                mPullDirection = 0;
                return true;
            default:
                return true;
        }
    }
}
