// Stand-in for the wave drawable library (not served here): draws the icon faded, then the icon in
// full up to a wave line. The level of the line (0 = empty, 1 = full) follows the animator's value
// while the drawable is indeterminate; the wave's phase moves with it.
package com.race604.drawable.wave;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

public class WaveDrawable extends Drawable {
    private final Drawable icon;
    private final Path wave = new Path();
    private ValueAnimator animator;
    private boolean indeterminate;
    private int amplitude = 20;
    /**
     * In this stub, only the indeterminate animator's value moves the wave. In the superslim-era
     * wave drawable library, setLevel (0 to 10000) sets the progress, but this class does not
     * override onLevelChange, so setLevel leaves the wave where it is.
     */
    private float level;
    private final ValueAnimator.AnimatorUpdateListener onUpdate = animation -> {
        level = (float) animation.getAnimatedValue();
        invalidateSelf();
    };

    public WaveDrawable(Context context, int imgRes) {
        this(ContextCompat.getDrawable(context, imgRes));
    }

    public WaveDrawable(Drawable drawable) {
        icon = drawable.mutate();
    }

    public void setWaveAmplitude(int amplitude) {
        this.amplitude = amplitude;
    }

    public void setIndeterminateAnimator(ValueAnimator animator) {
        if (this.animator != null) {
            this.animator.removeUpdateListener(onUpdate);
            this.animator.cancel();
        }
        this.animator = animator;
        if (animator != null) {
            animator.addUpdateListener(onUpdate);
            if (indeterminate) {
                animator.start();
            }
        }
    }

    public void setIndeterminate(boolean indeterminate) {
        if (this.indeterminate == indeterminate) {
            return;
        }
        this.indeterminate = indeterminate;
        if (animator != null) {
            if (indeterminate) {
                animator.start();
            } else {
                animator.cancel();
            }
        }
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        icon.setAlpha(70);
        icon.draw(canvas);
        // The wave: a sine line at the current level, closed along the bottom edge.
        float y = b.bottom - level * b.height();
        float amp = Math.min(amplitude, b.height() / 4f) * (1f - level);
        double phase = level * 2 * Math.PI;
        wave.reset();
        wave.moveTo(b.left, b.bottom);
        for (int x = 0; x <= b.width(); x += 4) {
            wave.lineTo(b.left + x, y + amp * (float) Math.sin(phase + 2 * Math.PI * x / b.width()));
        }
        wave.lineTo(b.right, b.bottom);
        wave.close();
        canvas.save();
        canvas.clipPath(wave);
        icon.setAlpha(255);
        icon.draw(canvas);
        canvas.restore();
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        icon.setBounds(bounds);
    }

    @Override
    public int getIntrinsicWidth() {
        return icon.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return icon.getIntrinsicHeight();
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        icon.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
