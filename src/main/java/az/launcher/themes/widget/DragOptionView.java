/*
 * Gives a drag of a desktop or dock item a Remove label to drop onto. The label is shown when a
 * home item's drag starts, turns red while the drag is over it, and goes back to white and hidden
 * when the drag ends. A drop here calls Desktop.removeLastItem, which removes the view and the
 * database entry that setLastItem recorded.
 */
package az.launcher.themes.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.DragEvent;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import az.launcher.themes.R;
import az.launcher.themes.util.DragAction;
import az.launcher.themes.view.home.HomeActivity;

/**
 * The panel over the top of the home while a desktop or dock item is dragged: dropping the item on
 * its Remove target takes it away.
 */
public class DragOptionView extends FrameLayout {
    public TextView removeView;

    public DragOptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        removeView = new TextView(context);
        removeView.setText(R.string.home_remove);
        removeView.setTextColor(Color.WHITE);
        removeView.setGravity(Gravity.CENTER);
        // INVISIBLE rather than GONE keeps the label's space in the layout while it is hidden.
        removeView.setVisibility(INVISIBLE);
        addView(removeView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnDragListener((v, event) -> {
            switch (event.getAction()) {
                case DragEvent.ACTION_DRAG_STARTED:
                    // Drawer apps are not on the home yet: nothing to remove.
                    if (((DragAction) event.getLocalState()).action == DragAction.Action.APP_DRAWER) return false;
                    removeView.setVisibility(VISIBLE);
                    return true;
                case DragEvent.ACTION_DRAG_ENTERED:
                    removeView.setTextColor(Color.RED);
                    return true;
                case DragEvent.ACTION_DRAG_EXITED:
                    removeView.setTextColor(Color.WHITE);
                    return true;
                case DragEvent.ACTION_DROP:
                    // Nothing is removed unless a view was recorded through setLastItem for this
                    // drag.
                    HomeActivity.sHomeActivity.desktop.removeLastItem();
                    return true;
                case DragEvent.ACTION_DRAG_ENDED:
                    // Both the colour and the visibility are reset, so the next drag starts from a
                    // white, hidden label.
                    removeView.setTextColor(Color.WHITE);
                    removeView.setVisibility(INVISIBLE);
                    return true;
            }
            return true;
        });
    }
}
