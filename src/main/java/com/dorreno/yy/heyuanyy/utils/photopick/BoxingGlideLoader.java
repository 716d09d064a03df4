package com.dorreno.yy.heyuanyy.utils.photopick;

import android.widget.ImageView;

import com.bilibili.boxing.loader.IBoxingMediaLoader;
import com.bumptech.glide.Glide;

import java.io.File;

/**
 * Draws the picker's thumbnails with Glide (a video file shows its first frame).
 */
public class BoxingGlideLoader implements IBoxingMediaLoader {

    @Override
    public void displayThumbnail(ImageView img, String absPath, int width, int height) {
        Glide.with(img.getContext())
                .load(new File(absPath))
                .centerCrop()
                .override(width, height)
                .into(img);
    }
}
