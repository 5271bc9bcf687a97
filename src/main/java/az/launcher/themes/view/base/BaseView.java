package az.launcher.themes.view.base;

/**
 * Contract with View and Presenter
 */

public interface BaseView {
}
