package az.launcher.themes.util;

/**
 * The local state of every drag: what is dragged, and from where.
 */
public class DragAction {

    public enum Action {APP, SHORTCUT, GROUP, APP_DRAWER, WIDGET}

    public Action action;

    public DragAction(Action action) {
        this.action = action;
    }
}
