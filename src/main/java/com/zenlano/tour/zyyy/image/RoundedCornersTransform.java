package com.zenlano.tour.zyyy.image;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation rounding the picture's corners by a radius in dp; each corner can be left square.
 */
public class RoundedCornersTransform extends BitmapTransformation {
    private static final byte[] ID = "com.zenlano.tour.zyyy.image.RoundedCornersTransform".getBytes(StandardCharsets.UTF_8);
    public final float radius;
    public boolean roundTopLeft = true;
    public boolean roundTopRight = true;
    public boolean roundBottomLeft = true;
    public boolean roundBottomRight = true;

    public RoundedCornersTransform(int radiusDp) {
        radius = radiusDp * Resources.getSystem().getDisplayMetrics().density;
    }

    public RoundedCornersTransform(Context context, float radiusDp) {
        radius = radiusDp * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, roundTopLeft ? radius : 0, roundTopRight ? radius : 0,
                roundBottomRight ? radius : 0, roundBottomLeft ? radius : 0);
    }

    private String key() {
        return radius + ":" + roundTopLeft + roundTopRight + roundBottomRight + roundBottomLeft;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransform && key().equals(((RoundedCornersTransform) o).key());
    }

    @Override
    public int hashCode() {
        return key().hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID);
        messageDigest.update(key().getBytes(StandardCharsets.UTF_8));
    }
}
