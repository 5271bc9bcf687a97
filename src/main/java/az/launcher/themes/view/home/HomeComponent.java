/*
 * Dagger component with activity scope that injects HomeActivity using bindings taken from
 * ApplicationComponent.
 */
package az.launcher.themes.view.home;

import az.launcher.themes.di.ApplicationComponent;
import az.launcher.themes.di.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class)
public interface HomeComponent {
    void inject (HomeActivity homeActivity);
}
