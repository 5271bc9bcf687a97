package az.launcher.themes.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The start drawer of the home's DrawerLayout; it holds the app drawer (AppDrawerVerticalCardView).
 */
public class AppDrawerController extends FrameLayout {

    public AppDrawerController(Context context) {
        super(context);
    }

    public AppDrawerController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
