package az.launcher.themes.widget;

import android.appwidget.AppWidgetHostView;
import android.content.Context;

/**
 * The view that WidgetHost creates for each hosted app widget.
 */
public class WidgetView extends AppWidgetHostView {

    public WidgetView(Context context) {
        super(context);
    }
}
