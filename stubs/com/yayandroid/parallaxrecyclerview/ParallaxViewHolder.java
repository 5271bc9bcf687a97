// Stand-in for the parallax RecyclerView library (not served here): a row holding a ParallaxImageView.
package com.yayandroid.parallaxrecyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class ParallaxViewHolder extends RecyclerView.ViewHolder {
    private final ParallaxImageView backgroundImage;

    public ParallaxViewHolder(View itemView) {
        super(itemView);
        backgroundImage = (ParallaxImageView) itemView.findViewById(getParallaxImageId());
    }

    public abstract int getParallaxImageId();

    public ParallaxImageView getBackgroundImage() {
        return backgroundImage;
    }
}
