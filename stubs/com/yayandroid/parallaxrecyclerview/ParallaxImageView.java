// Stand-in for the parallax RecyclerView library (not served here): an image scaled to cover the view
// with some spare height, shifted up or down by where its row sits in the list.
package com.yayandroid.parallaxrecyclerview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

public class ParallaxImageView extends ImageView {
    private static final float EXTRA = 1.3f;
    private final ViewTreeObserver.OnScrollChangedListener onScroll = this::reuse;

    public ParallaxImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(onScroll);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(onScroll);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        reuse();
    }

    /** Shifts the image by the row's position: top of the list shows the image's top, bottom its bottom. */
    public void reuse() {
        Drawable d = getDrawable();
        int w = getWidth(), h = getHeight();
        if (d == null || w == 0 || h == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        float scale = Math.max((float) w / d.getIntrinsicWidth(), EXTRA * h / d.getIntrinsicHeight());
        float spare = d.getIntrinsicHeight() * scale - h;
        // Top of this image within the list (the first RecyclerView above it), if there is one.
        int top = getTop();
        ViewParent parent = getParent();
        while (parent instanceof View && !(parent instanceof RecyclerView)) {
            top += ((View) parent).getTop();
            parent = parent.getParent();
        }
        float fraction = 0.5f;
        if (parent instanceof RecyclerView && ((View) parent).getHeight() > 0) {
            fraction = Math.max(0f, Math.min(1f, (top + h / 2f) / ((View) parent).getHeight()));
        }
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((w - d.getIntrinsicWidth() * scale) / 2f, -spare * fraction);
        setImageMatrix(matrix);
    }
}
