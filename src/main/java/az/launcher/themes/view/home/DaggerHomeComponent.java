/*
 * Supplies HomeActivity's injected WeatherApi from an ApplicationComponent: the builder demands
 * that component, and inject hands a provider over it to the activity's member injector.
 */
package az.launcher.themes.view.home;

import az.launcher.themes.di.ApplicationComponent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHomeComponent implements HomeComponent {
  private Provider<WeatherApi> weatherApiProvider;

  private MembersInjector<HomeActivity> homeActivityMembersInjector;

  private DaggerHomeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The provider asks the application component anew on each get and fails at once with a
    // NullPointerException if the component returns null.
    this.weatherApiProvider =
        new Factory<WeatherApi>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public WeatherApi get() {
            return Preconditions.checkNotNull(
                applicationComponent.weatherApi(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Built once here; every inject call reuses this injector and its provider.
    this.homeActivityMembersInjector = HomeActivity_MembersInjector.create(weatherApiProvider);
  }

  @Override
  public void inject(HomeActivity homeActivity) {
    homeActivityMembersInjector.injectMembers(homeActivity);
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {}

    public HomeComponent build() {
      // Building without applicationComponent throws IllegalStateException naming the missing
      // class, before any provider exists.
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeComponent(this);
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // A null argument is rejected here rather than at build.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
