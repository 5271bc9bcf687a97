/*
 * Injects HomeActivity's mWeatherApi field from a provider. injectMembers throws
 * NullPointerException for a null activity and calls the provider once on each injection. The
 * static injectMWeatherApi makes the same assignment without the null check.
 */
package az.launcher.themes.view.home;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<WeatherApi> mWeatherApiProvider;

  public HomeActivity_MembersInjector(Provider<WeatherApi> mWeatherApiProvider) {
    this.mWeatherApiProvider = mWeatherApiProvider;
  }

  public static MembersInjector<HomeActivity> create(Provider<WeatherApi> mWeatherApiProvider) {
    return new HomeActivity_MembersInjector(mWeatherApiProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mWeatherApi = mWeatherApiProvider.get();
  }

  public static void injectMWeatherApi(
      HomeActivity instance, Provider<WeatherApi> mWeatherApiProvider) {
    instance.mWeatherApi = mWeatherApiProvider.get();
  }
}
