/*
 * Checks DrawableHelper's chain of setDrawable, a colour setter, tint and applyTo by drawing the
 * tinted ImageView and reading one pixel. It also checks that skipping a step throws. Native
 * graphics mode makes drawing write real pixels into the bitmap.
 */
package com.zallador.core.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.ImageView;

import com.zallador.example.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawableHelperTest {

    private static final int GREEN = 0xFF2E7D32;

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void tintedDrawableAppliedToAnImageViewDrawsInTheColour() {
        ImageView byResourceId = new ImageView(context);
        DrawableHelper.newInstance(context).setDrawable(R.drawable.ic_placeholder)
                .setColor(GREEN).tint().applyTo(byResourceId);
        assertEquals(GREEN, centrePixel(byResourceId));

        ImageView byDrawable = new ImageView(context);
        // This path uses the Drawable and colour-resource overloads, so both setter pairs are
        // covered.
        DrawableHelper.newInstance(context)
                .setDrawable(context.getDrawable(R.drawable.ic_placeholder))
                .setColorRes(R.color.example_icon_color).tint().applyTo(byDrawable);
        assertEquals(0xFF1565C0, centrePixel(byDrawable));
    }

    @Test
    public void eachStepThrowsWhenThePreviousOneWasSkipped() {
        // A colour without a drawable fails at tint with NullPointerException, and a drawable
        // without a colour fails at tint with IllegalStateException. Skipping tint fails at
        // applyTo.
        assertThrows(NullPointerException.class,
                () -> DrawableHelper.newInstance(context).setColor(GREEN).tint());
        assertThrows(IllegalStateException.class, () -> DrawableHelper.newInstance(context)
                .setDrawable(R.drawable.ic_placeholder).tint());
        assertThrows(NullPointerException.class, () -> DrawableHelper.newInstance(context)
                .setDrawable(R.drawable.ic_placeholder).setColor(GREEN)
                .applyTo(new ImageView(context)));
    }

    private static int centrePixel(ImageView view) {
        // Lays the view out at 8 by 8 so it has bounds to draw in, then reads the centre pixel at
        // (4, 4).
        view.layout(0, 0, 8, 8);
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(4, 4);
    }
}
