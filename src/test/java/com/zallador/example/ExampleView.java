package com.zallador.example;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.zallador.core.BaseCompoundView;
import com.zallador.core.utils.AttrHelper;
import com.zallador.core.utils.DrawableHelper;

/**
 * Example compound view, as an app writes one: the children declared in its layout, then an
 * icon tinted in app:iconColor and sized by app:iconSize.
 */
public class ExampleView extends BaseCompoundView {

    // Package-private, so that Example can print what was resolved.
    @ColorInt
    final int iconColor;
    final int iconSize;

    public ExampleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        iconColor = AttrHelper.resolveColor(context, attrs, R.styleable.ExampleView,
                R.styleable.ExampleView_iconColor, R.color.example_icon_color);
        iconSize = AttrHelper.resolveDimension(context, attrs, R.styleable.ExampleView,
                R.styleable.ExampleView_iconSize, R.dimen.example_icon_size);
    }

    @Override
    protected void onLayoutInflated() {
        ImageView icon = (ImageView) addView(getContext(), R.layout.example_icon);
        icon.setLayoutParams(new LayoutParams(iconSize, iconSize));
        DrawableHelper.newInstance(getContext())
                .setDrawable(R.drawable.ic_placeholder)
                .setColor(iconColor)
                .tint()
                .applyTo(icon);
    }
}
