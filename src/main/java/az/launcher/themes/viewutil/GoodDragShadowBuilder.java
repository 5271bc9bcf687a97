package az.launcher.themes.viewutil;

import android.view.View;

/**
 * The dragged view itself as the shadow, held at its centre.
 */
public class GoodDragShadowBuilder extends View.DragShadowBuilder {

    public GoodDragShadowBuilder(View view) {
        super(view);
    }
}
