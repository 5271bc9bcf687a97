package az.launcher.themes.view.base;

/**
 * Contract with View and Presenter
 */

public interface BasePresenter {

    /**
     * Called by the view to start the presenter's work; unsubscribe stops it.
     */
    void subscribe();

    void unsubscribe();

    /**
     * Destroy component
     */
    void onDestroy();
}
