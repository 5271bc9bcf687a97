/*
 * A plain holder whose public fields are set by the constructor and can be changed by anyone; the
 * two getters return the label and icon fields.
 */
package az.launcher.themes.model;

import android.graphics.drawable.Drawable;

import az.launcher.themes.util.AppManager;

/**
 * One row of the drawer's sectioned grid (a header or an app), also used for the icon-pack list.
 */
public class modelApp {
    public Drawable icon;
    public String packageName;
    public String label;
    public int color;
    public int sectionFirstPosition;
    public boolean isHeader;
    public String text;
    public AppManager.App app;

    /**
     * Each argument is stored as given, with no null checks.
     */
    public modelApp(Drawable icon, String packageName, String label, int color, int sectionFirstPosition, boolean isHeader, String text, AppManager.App app) {
        this.icon = icon;
        this.packageName = packageName;
        this.label = label;
        this.color = color;
        this.sectionFirstPosition = sectionFirstPosition;
        this.isHeader = isHeader;
        this.text = text;
        this.app = app;
    }

    public String getLabel() {
        return label;
    }

    public Drawable getIcon() {
        return icon;
    }
}
