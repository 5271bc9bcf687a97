// Stand-in for the ViewAnimator library (not served here): animate(view).pulse().start() plays a short
// scale pulse (1 -> 1.1 -> 1 over 500 ms).
package com.github.florent37.viewanimator;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class ViewAnimator {
    private final View view;
    private final AnimatorSet animatorSet = new AnimatorSet();

    private ViewAnimator(View view) {
        this.view = view;
    }

    public static ViewAnimator animate(View view) {
        return new ViewAnimator(view);
    }

    public ViewAnimator pulse() {
        animatorSet.playTogether(ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, 1.1f, 1f),
                ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, 1.1f, 1f));
        animatorSet.setDuration(500);
        return this;
    }

    public ViewAnimator start() {
        animatorSet.start();
        return this;
    }
}
