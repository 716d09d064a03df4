/*
 * Each static helper starts a Glide request from the context, loads the given model, and may add a
 * placeholder/error drawable or a scaling step. The circle and round helpers chain CenterCrop
 * before one of the two private BitmapTransformation classes. Each transformation paints its input
 * through a BitmapShader onto a bitmap from Glide's pool, or onto a new ARGB_8888 bitmap when the
 * pool has none. Their getId values are the cache keys Glide uses to tell transformed results
 * apart.
 */
package com.dorreno.yy.heyuanyy.utils.glideUtils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.io.File;

/**
 * Image loading (Glide 3). The model is a url/path String, a drawable resource id or a File;
 * the optional last int of loadImages/loadCircleImage is the placeholder, also shown on error.
 * Round corners are given in dp.
 */
public class GlideUtils {

    /** Corner radius of loadRoundImage, in dp. */
    private static final int ROUND_RADIUS = 5;

    public static void loadImages(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadImages(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId).into(imageView);
    }

    public static void loadImages(Context context, String url, ImageView imageView, int placeholder) {
        // The same resource fills the view while loading and stays there when the load fails.
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }

    /**
     * Full picture of the large-image viewer: scaled to fit, never cropped.
     */
    public static void loadBaokunImages(Context context, String url, ImageView imageView) {
        // No transform is added, so the picture keeps its whole content and aspect ratio inside
        // the view bounds.
        Glide.with(context).load(url).fitCenter().into(imageView);
    }

    public static void loadCircleImage(Context context, String url, ImageView imageView) {
        // CenterCrop runs first, so the image already fills the target size; CircleTransform then
        // cuts its circle from that cropped bitmap.
        Glide.with(context).load(url).transform(new CenterCrop(context), new CircleTransform(context)).into(imageView);
    }

    public static void loadCircleImage(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId).transform(new CenterCrop(context), new CircleTransform(context)).into(imageView);
    }

    public static void loadCircleImage(Context context, String url, ImageView imageView, int placeholder) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder)
                .transform(new CenterCrop(context), new CircleTransform(context)).into(imageView);
    }

    public static void loadRoundImage(Context context, String url, ImageView imageView) {
        // Uses the fixed ROUND_RADIUS of 5 dp and rounds all four corners.
        Glide.with(context).load(url)
                .transform(new CenterCrop(context), new RoundTransform(context, ROUND_RADIUS, false)).into(imageView);
    }

    public static void loadRoundImage(Context context, File file, ImageView imageView) {
        Glide.with(context).load(file)
                .transform(new CenterCrop(context), new RoundTransform(context, ROUND_RADIUS, false)).into(imageView);
    }

    /**
     * Only the two top corners are rounded (cards whose text sits below the picture).
     */
    public static void loadTopRoundImage(Context context, String url, ImageView imageView, int radius) {
        // Here the radius comes from the caller, in dp, and only the top corners are rounded.
        Glide.with(context).load(url)
                .transform(new CenterCrop(context), new RoundTransform(context, radius, true)).into(imageView);
    }

    public static void loadTopRoundImage(Context context, int resId, ImageView imageView, int radius) {
        Glide.with(context).load(resId)
                .transform(new CenterCrop(context), new RoundTransform(context, radius, true)).into(imageView);
    }

    /**
     * Crops to the largest centred circle.
     */
    private static class CircleTransform extends BitmapTransformation {

        CircleTransform(Context context) {
            super(context);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // The side of the square is the shorter edge, centred on the longer one. For example,
            // a 300x200 input gives size 200, x 50 and y 0, so columns 50-249 are kept.
            int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
            int x = (toTransform.getWidth() - size) / 2;
            int y = (toTransform.getHeight() - size) / 2;
            Bitmap squared = Bitmap.createBitmap(toTransform, x, y, size, size);
            // The output is size by size and ignores outWidth/outHeight, so the result is always
            // square.
            Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            // With size 200, the circle has radius 100 and centre (100, 100), so it touches all
            // four edges of the square.
            float r = size / 2f;
            canvas.drawCircle(r, r, r, paint);
            return result;
        }

        @Override
        public String getId() {
            // The key is a constant because every CircleTransform gives the same output for the
            // same input.
            return "GlideUtils.CircleTransform";
        }
    }

    /**
     * Rounds all corners, or only the top ones, by radius dp.
     */
    private static class RoundTransform extends BitmapTransformation {

        private final float radius;
        private final boolean topOnly;

        RoundTransform(Context context, int radiusDp, boolean topOnly) {
            super(context);
            // Converts dp to pixels with the system display density rather than the context's. For
            // example, 5 dp at density 3.0 gives a radius of 15 px.
            this.radius = Resources.getSystem().getDisplayMetrics().density * radiusDp;
            this.topOnly = topOnly;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            int width = toTransform.getWidth();
            int height = toTransform.getHeight();
            Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
            // A plain rectangle, painted with the same shader, covers the bottom strip one radius
            // high. This refills the two lower corners. For example, with a 15 px radius on a 100
            // px tall bitmap, rows 85-100 are repainted square.
            if (topOnly) {
                // square off the bottom corners again
                canvas.drawRect(0, height - radius, width, height, paint);
            }
            return result;
        }

        @Override
        public String getId() {
            // The key includes the pixel radius and the top-only flag. So a 5 dp all-corner result
            // and a 5 dp top-only result are cached separately, and so are equal dp values on
            // screens of different density.
            return "GlideUtils.RoundTransform" + radius + topOnly;
        }
    }
}
