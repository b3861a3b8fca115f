/*
 * Checks AttrHelper's resolvers against a Robolectric attribute set and against null attributes.
 * Each resolver takes an attribute array plus an index into it. The overloads with a trailing
 * argument use it as the fallback: a plain value for int and float, and a resource id for colour
 * and dimension.
 */
package com.zallador.core.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.zallador.example.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AttrHelperTest {

    /**
     * One-element arrays, so index 0 picks the single framework attribute.
     */
    private static final int[] ORIENTATION = {android.R.attr.orientation};
    private static final int[] ALPHA = {android.R.attr.alpha};
    private static final int[] EXAMPLE = R.styleable.ExampleView;
    private static final int COLOR = R.styleable.ExampleView_iconColor;
    private static final int SIZE = R.styleable.ExampleView_iconSize;

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void resolversReturnTheValueThatTheXmlGives() {
        // The values are XML strings, so the resolvers must parse them: "vertical" becomes
        // LinearLayout.VERTICAL and "12px" becomes 12 pixels with no density scaling.
        AttributeSet set = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.orientation, "vertical")
                .addAttribute(android.R.attr.alpha, "0.5")
                .addAttribute(R.attr.iconColor, "#FF2E7D32")
                .addAttribute(R.attr.iconSize, "12px")
                .build();

        assertEquals(LinearLayout.VERTICAL, AttrHelper.resolveInt(context, set, ORIENTATION, 0));
        assertEquals(0.5f, AttrHelper.resolveFloat(context, set, ALPHA, 0), 0f);
        assertEquals(0xFF2E7D32, AttrHelper.resolveColor(context, set, EXAMPLE, COLOR));
        assertEquals(0xFF2E7D32, AttrHelper.resolveColor(context, set, EXAMPLE, COLOR,
                R.color.example_icon_color));
        assertEquals(12, AttrHelper.resolveDimension(context, set, EXAMPLE, SIZE));
        assertEquals(12, AttrHelper.resolveDimension(context, set, EXAMPLE, SIZE,
                R.dimen.example_icon_size));
    }

    @Test
    public void resolversReturnTheirOwnOrTheGivenDefaultWhereTheAttributeIsAbsent() {
        // With null attributes the short overloads return their built-in defaults: 0 for int,
        // colour and dimension, and 1f for float.
        assertEquals(0, AttrHelper.resolveInt(context, null, ORIENTATION, 0));
        assertEquals(7, AttrHelper.resolveInt(context, null, ORIENTATION, 0, 7));
        assertEquals(1f, AttrHelper.resolveFloat(context, null, ALPHA, 0), 0f);
        assertEquals(0.25f, AttrHelper.resolveFloat(context, null, ALPHA, 0, 0.25f), 0f);
        assertEquals(0, AttrHelper.resolveColor(context, null, EXAMPLE, COLOR));
        // The fallback is the value of R.color.example_icon_color, which differs from the green
        // given in the XML test. A resolver that ignored the attribute set would therefore fail
        // one of the two tests.
        assertEquals(0xFF1565C0, AttrHelper.resolveColor(context, null, EXAMPLE, COLOR,
                R.color.example_icon_color));
        assertEquals(0, AttrHelper.resolveDimension(context, null, EXAMPLE, SIZE));
        // 24dp at Robolectric's default mdpi density
        assertEquals(24, AttrHelper.resolveDimension(context, null, EXAMPLE, SIZE,
                R.dimen.example_icon_size));
    }
}
