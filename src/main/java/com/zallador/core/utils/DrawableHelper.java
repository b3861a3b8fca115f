package com.zallador.core.utils;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Fluent tinting helper. Set a drawable and a colour, call tint(), then applyTo(). Each step
 * throws if the previous one was skipped.
 */
public class DrawableHelper {

    // Debug
    @SuppressWarnings("unused")
    private static final String TAG = DrawableHelper.class.getSimpleName();

    private Drawable drawable;
    private Drawable wrappedDrawable;
    @ColorInt
    private int color;

    @NonNull
    private Context context;

    private DrawableHelper(@NonNull Context context) {
        this.context = context;
    }

    public static DrawableHelper newInstance(@NonNull Context context) {
        return new DrawableHelper(context);
    }

    /**
     * @param drawableResId resource id of drawable to be set and tinted
     * @return DrawableHelper
     */
    public DrawableHelper setDrawable(@DrawableRes int drawableResId) {
        this.drawable = AppCompatResources.getDrawable(context, drawableResId);
        return this;
    }

    /**
     * @param drawable drawable to be set and tinted
     * @return DrawableHelper
     */
    public DrawableHelper setDrawable(@NonNull Drawable drawable) {
        this.drawable = drawable;
        return this;
    }

    /**
     * @param colorResId resource id of color to be used for tinting
     * @return DrawableHelper
     */
    public DrawableHelper setColorRes(@ColorRes int colorResId) {
        // setColorRes() and setColor() write the same field, so the last call wins.
        this.color = ContextCompat.getColor(context, colorResId);
        return this;
    }

    /**
     * @param color color to be used for tint
     * @return DrawableHelper
     */
    public DrawableHelper setColor(@ColorInt int color) {
        this.color = color;
        return this;
    }

    /**
     * Wraps drawable and tints it.
     */
    public DrawableHelper tint() {
        if (drawable == null) {
            throw new NullPointerException(
                    "You need to set Drawable with a setDrawable() method!");
        }

        // Zero means "not set", so fully transparent black cannot be used as a tint.
        if (color == 0) {
            throw new IllegalStateException(
                    "You need to set color with a setColor() or setColorRes() method!");
        }

        // mutate() keeps the tint from spreading to other drawables that share state loaded from
        // the same resource. A drawable passed to setDrawable(Drawable) is itself changed.
        wrappedDrawable = drawable.mutate();
        wrappedDrawable = DrawableCompat.wrap(wrappedDrawable);
        DrawableCompat.setTint(wrappedDrawable, color);
        // SRC_IN keeps the drawable's alpha and replaces its colour, so every opaque pixel takes
        // the tint colour.
        DrawableCompat.setTintMode(wrappedDrawable, PorterDuff.Mode.SRC_IN);
        return this;
    }

    /**
     * Sets wrapped and tinted drawable to imageView.
     *
     * @param imageView ImageView in which tinted drawable should be set
     */
    public void applyTo(@NonNull ImageView imageView) {
        // This applies the result of the last tint(). Later setDrawable() or setColor() calls have
        // no effect until tint() is called again.
        if (wrappedDrawable == null) {
            throw new NullPointerException("You must call the tint() method!");
        }

        imageView.setImageDrawable(wrappedDrawable);
    }
}
