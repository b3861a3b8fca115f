/*
 * Inflates the example layout, then measures and lays it out. It prints the orientation and each
 * child's class, with the text of any TextView. It also prints the colour and size ExampleView
 * resolved, and the centre pixel of its last child, the icon.
 */
package com.zallador.example;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Inflates the example layout and prints what came out. Run it with: mvn -q test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Example {

    @Test
    public void run() {
        Context context = RuntimeEnvironment.getApplication();
        ExampleView view = (ExampleView) LayoutInflater.from(context)
                .inflate(R.layout.example_view, null);
        // Unspecified specs put no limit from a parent on the view, so it and its children take
        // the sizes they ask for.
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        view.measure(unspecified, unspecified);
        // Layout gives the icon a non-zero width and height; Bitmap.createBitmap rejects a zero
        // size.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        System.out.println("orientation: " + (view.getOrientation() == ExampleView.HORIZONTAL
                ? "horizontal" : "vertical"));
        for (int i = 0; i < view.getChildCount(); i++) {
            View child = view.getChildAt(i);
            System.out.println("child " + i + ": " + child.getClass().getSimpleName()
                    + (child instanceof TextView ? " \"" + ((TextView) child).getText() + "\"" : ""));
        }
        // %08X prints the ARGB colour as eight hex digits, alpha first.
        System.out.printf("resolved icon colour: #%08X, icon size: %d px%n", view.iconColor,
                view.iconSize);
        View icon = view.getChildAt(view.getChildCount() - 1);
        Bitmap bitmap = Bitmap.createBitmap(icon.getWidth(), icon.getHeight(),
                Bitmap.Config.ARGB_8888);
        icon.draw(new Canvas(bitmap));
        System.out.printf("icon pixel at its centre: #%08X%n",
                bitmap.getPixel(icon.getWidth() / 2, icon.getHeight() / 2));
    }
}
