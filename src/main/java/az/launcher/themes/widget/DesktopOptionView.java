/*
 * Builds a horizontal row of four equal-width white text buttons. Each button hides the row first
 * and then starts its activity with an explicit Intent from this view's context.
 */
package az.launcher.themes.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import az.launcher.themes.R;
import az.launcher.themes.view.SettingsActivity;
import az.launcher.themes.view.background.BackgroundActivity;
import az.launcher.themes.view.document.DocumentActivity;
import az.launcher.themes.view.wallpager.AvailableWallpagerActivity;

/**
 * The desktop edit options, shown on a long press of an empty desktop area: each button opens the
 * screen that its word names.
 */
public class DesktopOptionView extends LinearLayout {

    public DesktopOptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // The order of these calls sets the left-to-right order of the buttons.
        addButton(R.string.home_option_wallpaper, AvailableWallpagerActivity.class);
        addButton(R.string.home_option_background, BackgroundActivity.class);
        addButton(R.string.home_option_lock_text, DocumentActivity.class);
        addButton(R.string.home_option_settings, SettingsActivity.class);
    }

    private void addButton(int text, final Class<?> activity) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setGravity(Gravity.CENTER);
        button.setOnClickListener(v -> {
            // The row is hidden before the activity starts, so it is gone on the way back to the
            // home.
            setVisibility(GONE);
            getContext().startActivity(new Intent(getContext(), activity));
        });
        // A width of 0 with weight 1 splits the row evenly: at 1080 px each of the four buttons
        // gets 270.
        addView(button, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }
}
