package com.zallador.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * BaseCompoundView element is a custom View that serves as a base layout for UI elements.
 */

abstract public class BaseCompoundView extends LinearLayout {

    // Debug
    @SuppressWarnings("unused")
    private static final String TAG = BaseCompoundView.class.getSimpleName();

    // Layout orientation
    public static final int ORIENTATION = LinearLayout.HORIZONTAL;

    /**
     * Every constructor chains to the three-argument one, so setParams() runs whether the view is
     * built in code or inflated from XML.
     */
    public BaseCompoundView(Context context) {
        this(context, null);
    }

    public BaseCompoundView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseCompoundView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // This runs after super has read the XML attributes, so any orientation given in layout
        // XML is replaced by ORIENTATION.
        setParams();
    }

    /**
     * Must be overridden.
     * onLayoutInflated() is called immediately after super.onFinishInflate();
     */
    abstract protected void onLayoutInflated();

    /**
     * Method is called after all other calls in onFinishInflate().
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // This runs after super.onFinishInflate(), so children declared in XML already exist. It
        // is only reached when the view is inflated from XML, never when it is created in code.
        onLayoutInflated();
    }

    /**
     * Public method for defining layout with specified layoutResourceId to be
     * inflated and added to this CompoundView
     *
     * @param context the context in which layout is being inflated, e.g. this
     * @param layoutResourceId e.g. R.layout.your_layout
     * @return returns inflated view to be used
     */
    public View addView(@NonNull Context context, @LayoutRes int layoutResourceId) {
        LayoutInflater inflater = getLayoutInflater(context);

        View view = inflateLayout(inflater, layoutResourceId);
        // The view is inflated with no parent and attached here, so the caller receives a view
        // that is already a child of this layout.
        addView(view);

        return view;
    }

    /**
     * Returns the LayoutInflater which can inflate layout with provided layoutResourceId
     *
     * @param context context for service
     * @return the LayoutInflater
     */
    private static LayoutInflater getLayoutInflater(@NonNull Context context) {
        return (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Inflates layout into view.
     *
     * @param inflater the LayoutInflater which is used for inflating layout with layoutResourceId
     * @param layoutResourceId layout resource which needs to be inflated
     * @return inflated view
     */
    private View inflateLayout(@NonNull LayoutInflater inflater, @LayoutRes int layoutResourceId) {
        return inflater.inflate(layoutResourceId, null);
    }

    /**
     * Sets view's orientation
     */
    private void setParams() {
        setOrientation(ORIENTATION);
    }
}
