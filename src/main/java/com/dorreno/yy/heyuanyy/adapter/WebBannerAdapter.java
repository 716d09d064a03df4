/*
 * Adapts a list of banner beans to RecyclerView rows. onCreateViewHolder inflates item_web_banner,
 * the holder caches its img_banner ImageView, and onBindViewHolder loads the bean's url into that
 * image through GlideUtils and sets a click handler. The handler reads the listener field only
 * when tapped, so the listener may be set at any time, and taps before it is set do nothing.
 */
package com.dorreno.yy.heyuanyy.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.bean.BannerBean;
import com.example.library.banner.BannerLayout;
import com.dorreno.yy.heyuanyy.utils.glideUtils.GlideUtils;

import java.util.List;

/**
 * Pages of the home banner (BannerLayout): one image per banner url. A tap reports the page's
 * position to the listener set by HeaderView.
 */
public class WebBannerAdapter extends RecyclerView.Adapter<WebBannerAdapter.BannerViewHolder> {

    private Context context;
    /**
     * The list HeaderView owns and refills, so notifyDataSetChanged is enough after a refresh.
     */
    private List<BannerBean.ResultBean.BannersBean> urlList;
    private BannerLayout.OnBannerItemClickListener onBannerItemClickListener;

    public WebBannerAdapter(Context context, List<BannerBean.ResultBean.BannersBean> urlList) {
        this.context = context;
        this.urlList = urlList;
    }

    public void setOnBannerItemClickListener(BannerLayout.OnBannerItemClickListener onBannerItemClickListener) {
        this.onBannerItemClickListener = onBannerItemClickListener;
    }

    @NonNull
    @Override
    public BannerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_web_banner, parent, false);
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BannerViewHolder holder, final int position) {
        // Holders are reused, so the image and the click handler are both reset on every bind.
        GlideUtils.loadImages(context, urlList.get(position).getUrl(), holder.imageView);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBannerItemClickListener != null) {
                    // Reports the position captured at bind time. Example: a tap on the third
                    // banner reports 2.
                    onBannerItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives no pages instead of failing.
        return urlList == null ? 0 : urlList.size();
    }

    static class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        BannerViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder and reused on each later bind.
            imageView = itemView.findViewById(R.id.img_banner);
        }
    }
}
