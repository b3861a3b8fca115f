package com.zallador.core.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleableRes;
import androidx.core.content.ContextCompat;

/**
 * Helper for various attrs resolving. Each method needs to be called with a TypedArray attrs
 * array marked with @StyleableRes annotation.
 */
public class AttrHelper {

    // Debug
    private static final String TAG = AttrHelper.class.getSimpleName();

    // Default value
    public static final int VALUE_NOT_SET = 0;

    /**
     * Resolves int from attributes
     *
     * @param context the context
     * @param attrs array with resources of type StyleableRes
     * @param index the index of a StyleableRes attr
     * @return already resolved int value
     */
    public static int resolveInt(@NonNull Context context, @Nullable AttributeSet set,
            @StyleableRes int[] attrs, @StyleableRes int index) {
        // With a default of 0, an absent attribute cannot be told apart from one explicitly set to
        // 0. Index is a position within attrs, not an attribute id.
        return resolveInt(context, set, attrs, index, VALUE_NOT_SET);
    }

    /**
     * Resolves int from attributes
     *
     * @param context the context
     * @param attrs array with resources
     * @param index the index of a StyleableRes attr
     * @param defaultValue value to be used instead when StyleableRes attr 'index'
     *                     is not found in &lt;attrs&gt;
     * @return already resolved int value
     */
    public static int resolveInt(@NonNull Context context, @Nullable AttributeSet set,
            @StyleableRes int[] attrs, @StyleableRes int index, int defaultValue) {
        // With defStyleAttr and defStyleRes both 0, values come only from the attribute set and
        // the theme. Each call obtains its own TypedArray, so resolving several attributes reads
        // the set once per attribute.
        TypedArray typedArray = context.obtainStyledAttributes(set, attrs, 0, 0);
        try {
            return typedArray.getInt(index, defaultValue);
        } finally {
            // Recycling happens in finally so the TypedArray is released even if the getter
            // throws.
            typedArray.recycle();
        }
    }

    /**
     * Resolves float from attributes
     *
     * @param context the context
     * @param attrs array with resources
     * @param index the index of a StyleableRes attr
     * @return already resolved float value
     */
    public static float resolveFloat(@NonNull Context context, @Nullable AttributeSet set,
            @StyleableRes int[] attrs, @StyleableRes int index) {
        // The default is 1f here, unlike the other resolvers, which default to 0.
        return resolveFloat(context, set, attrs, index, 1f);
    }

    /**
     * Resolves float from attributes
     *
     * @param context the context
     * @param attrs array with resources
     * @param index the index of a StyleableRes attr
     * @param defaultValue value to be used instead when StyleableRes attr 'index'
     *                     is not found in &lt;attrs&gt;
     * @return already resolved float value
     */
    public static float resolveFloat(@NonNull Context context, @Nullable AttributeSet set,
            @StyleableRes int[] attrs, @StyleableRes int index, float defaultValue) {
        TypedArray typedArray = context.obtainStyledAttributes(set, attrs, 0, 0);
        try {
            return typedArray.getFloat(index, defaultValue);
        } finally {
            typedArray.recycle();
        }
    }

    /**
     * Resolves color from attributes
     *
     * @param context the context
     * @param attrs array with resources
     * @param index the index of a StyleableRes attr
     * @return already resolved color value
     */
    public static int resolveColor(
            @NonNull Context context,
            @Nullable AttributeSet set,
            @StyleableRes int[] attrs,
            @StyleableRes int index
    ) {
        TypedArray typedArray = context.obtainStyledAttributes(set, attrs, 0, 0);
        try {
            // An absent attribute yields 0, which is fully transparent black.
            return typedArray.getColor(index, VALUE_NOT_SET);
        } finally {
            typedArray.recycle();
        }
    }

    /**
     * Resolves color from attributes
     *
     * @param context the context
     * @param attrs array with resources
     * @param index the index of a StyleableRes attr
     * @param defaultValue value to be used instead when StyleableRes attr 'index'
     *                     is not found in &lt;attrs&gt;
     * @return already resolved color value
     */
    public static int resolveColor(
            @NonNull Context context, @Nullable AttributeSet set, @StyleableRes int[] attrs,
            @StyleableRes int index,
            @ColorRes int defaultValue
    ) {
        TypedArray typedArray = context.obtainStyledAttributes(set, attrs, 0, 0);
        try {
            // The default colour resource is resolved before the lookup, even when the attribute
            // is present. An invalid defaultValue therefore throws even if the attribute is set.
            return typedArray.getColor(index, ContextCompat.getColor(context, defaultValue));
        } finally {
            typedArray.recycle();
        }
    }

    /**
     * Resolves pixel size attr from layout
     *
     * @param context the context
     * @param attrs array with resources
     * @param index the index of a StyleableRes attr
     * @return resolved pixel size
     */
    public static int resolveDimension(
            @NonNull Context context,
            @Nullable AttributeSet set,
            @StyleableRes int[] attrs,
            @StyleableRes int index
    ) {
        TypedArray typedArray = context.obtainStyledAttributes(set, attrs, 0, 0);
        try {
            // The getter rounds the value to whole pixels and makes any non-zero size at least 1
            // px. For example, 0.3dp at density 1.0 gives 1 px, not 0.
            return typedArray.getDimensionPixelSize(index, VALUE_NOT_SET);
        } finally {
            typedArray.recycle();
        }
    }

    /**
     * Resolves pixel size attr from layout
     *
     * @param context the context
     * @param attrs array with resources
     * @param index the index of a StyleableRes attr
     * @param defaultValue value to be used instead when StyleableRes attr 'index'
     *                     is not found in &lt;attrs&gt;
     * @return resolved pixel size
     */
    public static int resolveDimension(@NonNull Context context, @Nullable AttributeSet set,
            @StyleableRes int[] attrs, @StyleableRes int index,
            @DimenRes int defaultValue) {
        TypedArray typedArray = context.obtainStyledAttributes(set, attrs, 0, 0);
        try {
            // As with colours, the default dimension resource is looked up eagerly, whether or not
            // the attribute is present.
            return typedArray.getDimensionPixelSize(index,
                    context.getResources().getDimensionPixelSize(defaultValue));
        } finally {
            typedArray.recycle();
        }
    }
}
