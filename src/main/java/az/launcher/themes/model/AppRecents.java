package az.launcher.themes.model;

import android.graphics.drawable.Drawable;

/**
 * An app in a short list (recents, a group's members, the group dialog). A promoted app from the
 * ad layer also has the URL of its icon.
 */
public class AppRecents {
    public String label;
    public String packageName;
    public String className;
    public Drawable icon;
    private boolean choose;
    private String urlicon;

    public AppRecents(String label, String packageName, String className, Drawable icon, boolean choose) {
        this.label = label;
        this.packageName = packageName;
        this.className = className;
        this.icon = icon;
        this.choose = choose;
    }

    public String getLabel() {
        return label;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getClassName() {
        return className;
    }

    public Drawable getIcon() {
        return icon;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public String getUrlicon() {
        return urlicon;
    }

    public void setUrlicon(String urlicon) {
        this.urlicon = urlicon;
    }
}
