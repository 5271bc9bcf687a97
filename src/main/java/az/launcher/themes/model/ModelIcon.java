package az.launcher.themes.model;

/**
 * A key of IconDefault's list and the drawable it stands for.
 */
public class ModelIcon {
    private String name;
    private int icon;

    public ModelIcon(String name, int icon) {
        this.name = name;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }
}
