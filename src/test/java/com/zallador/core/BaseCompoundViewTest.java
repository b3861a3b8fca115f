/*
 * Checks the base compound view through ExampleView, built once in code and once from XML. Both
 * paths must give a horizontal layout, and the icon added through addView(Context, int) must come
 * after every other child.
 */
package com.zallador.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallador.example.ExampleView;
import com.zallador.example.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseCompoundViewTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void builtInCodeIsHorizontalAndAddViewAttachesTheInflatedLayoutLast() {
        ExampleView view = new ExampleView(context, null);
        view.addView(new TextView(context));

        // Inflates the icon layout and attaches it; the returned view is the inflated root, which
        // is compared by identity below.
        View added = view.addView(context, R.layout.example_icon);

        assertEquals(LinearLayout.HORIZONTAL, view.getOrientation());
        assertTrue(added instanceof ImageView);
        // A count of two means a view built in code with null attributes starts empty, so it holds
        // only the TextView and the icon.
        assertEquals(2, view.getChildCount());
        assertSame(added, view.getChildAt(1));
    }

    @Test
    public void inflatedFromXmlIsHorizontalAndAddsItsIconOnceAfterTheXmlChildren() {
        ExampleView view = (ExampleView) LayoutInflater.from(context)
                .inflate(R.layout.example_view, null);

        assertEquals(LinearLayout.HORIZONTAL, view.getOrientation());
        // A count of two shows the icon is added only once, after the XML children are already in
        // place.
        assertEquals(2, view.getChildCount());
        assertTrue(view.getChildAt(0) instanceof TextView);
        assertTrue(view.getChildAt(1) instanceof ImageView);
    }
}
