/*
 * Builds the background injector from an application component, which must be given to the builder
 * before build or build throws. initialize creates a provider that asks the application component
 * for its DataReference on each get. It passes that provider to the activity's members injector,
 * and inject simply delegates to that injector.
 */
package az.launcher.themes.view.background;

import az.launcher.themes.config.DataReference;
import az.launcher.themes.di.ApplicationComponent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBackgroundComponent implements BackgroundComponent {
  private Provider<DataReference> dataReferenceProvider;

  private MembersInjector<BackgroundActivity> backgroundActivityMembersInjector;

  private DaggerBackgroundComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.dataReferenceProvider =
        new Factory<DataReference>() {
          // Read from the builder when the provider is created, so later setter calls on the
          // builder do not affect this component.
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public DataReference get() {
            // A null from the application component fails here with this message instead of being
            // stored into the activity.
            return Preconditions.checkNotNull(
                applicationComponent.dataReference(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.backgroundActivityMembersInjector =
        BackgroundActivity_MembersInjector.create(dataReferenceProvider);
  }

  @Override
  public void inject(BackgroundActivity backgroundActivity) {
    backgroundActivityMembersInjector.injectMembers(backgroundActivity);
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {}

    public BackgroundComponent build() {
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBackgroundComponent(this);
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Null is rejected at once, so build's own check only catches the case where this setter was
      // never called.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
