/*
 * Hosts app widgets for the launcher, overriding onCreateView so every widget view this host
 * creates is a WidgetView instead of the default host view.
 */
package az.launcher.themes.viewutil;

import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;

import az.launcher.themes.widget.WidgetView;

public class WidgetHost extends AppWidgetHost {

    public WidgetHost(Context context, int id) {
        super(context, id);

    }


    @Override
    protected AppWidgetHostView onCreateView(Context context, int appWidgetId, AppWidgetProviderInfo appWidget) {

        return new WidgetView(context);
    }

}
