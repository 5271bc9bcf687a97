/*
 * Declares an activity-scoped injector that takes its bindings from the application component and
 * fills the fields of a BackgroundActivity.
 */
package az.launcher.themes.view.background;

import az.launcher.themes.di.ApplicationComponent;
import az.launcher.themes.di.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class)
public interface BackgroundComponent {

    void inject(BackgroundActivity backgroundActivity);
}
