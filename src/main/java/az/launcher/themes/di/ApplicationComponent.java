package az.launcher.themes.di;

import az.launcher.themes.config.DataReference;
import az.launcher.themes.view.home.WeatherApi;

import javax.inject.Singleton;

import dagger.Component;

/**
 * Application-wide bindings that the activity components depend on.
 */
@Singleton
@Component(modules = ApplicationModule.class)
public interface ApplicationComponent {

    DataReference dataReference();

    WeatherApi weatherApi();
}
