/*
 * Implements ApplicationComponent with one provider per binding: the application Context from
 * ApplicationModule, a DataReference built from that Context, and the Retrofit WeatherApi. The
 * Builder must receive an ApplicationModule before build(). Each object is created on the first
 * get() of its provider and is then reused for the life of the component.
 */
package az.launcher.themes.di;

import android.content.Context;

import az.launcher.themes.config.DataReference;
import az.launcher.themes.config.DataReference_Factory;
import az.launcher.themes.view.home.WeatherApi;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<Context> provideContextProvider;

  private Provider<DataReference> dataReferenceProvider;

  private Provider<WeatherApi> provideWeatherApiProvider;

  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Each @Singleton binding is wrapped in DoubleCheck, so it is made once per component.
    this.provideContextProvider =
        DoubleCheck.provider(
            new Factory<Context>() {
              // The module reference is read once, when initialize runs.
              private final ApplicationModule applicationModule = builder.applicationModule;

              @Override
              public Context get() {
                // A null from provideContext makes checkNotNull throw a NullPointerException with
                // this message, so null never reaches a caller.
                return Preconditions.checkNotNull(
                    applicationModule.provideContext(),
                    "Cannot return null from a non-@Nullable @Provides method");
              }
            });

    // Takes the Context provider, so DataReference gets the same single Context instance.
    this.dataReferenceProvider =
        DoubleCheck.provider(DataReference_Factory.create(provideContextProvider));

    this.provideWeatherApiProvider =
        DoubleCheck.provider(
            new Factory<WeatherApi>() {
              private final ApplicationModule applicationModule = builder.applicationModule;

              @Override
              public WeatherApi get() {
                // Asking for the Context here also creates the Context singleton if nothing has
                // asked for it yet.
                return Preconditions.checkNotNull(
                    applicationModule.provideWeatherApi(provideContextProvider.get()),
                    "Cannot return null from a non-@Nullable @Provides method");
              }
            });
  }

  @Override
  public DataReference dataReference() {
    return dataReferenceProvider.get();
  }

  @Override
  public WeatherApi weatherApi() {
    return provideWeatherApiProvider.get();
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {}

    public ApplicationComponent build() {
      // build() fails at once, because no binding can be made without the module that supplies the
      // Context.
      if (applicationModule == null) {
        throw new IllegalStateException(
            ApplicationModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // A null module is rejected here, so build() sees either a real module or none at all.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }
  }
}
