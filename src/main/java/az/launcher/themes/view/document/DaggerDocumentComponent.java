/*
 * Wires a DocumentActivity to the DataReference held by an ApplicationComponent. Callers go
 * builder(), applicationComponent(...), build(), then inject(activity), and build() refuses to run
 * before the application component is set. initialize() turns that component into a provider, and
 * the members injector uses the provider to fill the activity's field each time inject is called.
 */
package az.launcher.themes.view.document;

import az.launcher.themes.config.DataReference;
import az.launcher.themes.di.ApplicationComponent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDocumentComponent implements DocumentComponent {
  private Provider<DataReference> dataReferenceProvider;

  private MembersInjector<DocumentActivity> documentActivityMembersInjector;

  private DaggerDocumentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The provider keeps no value of its own: each get() asks the application component again, so
    // any reuse of one DataReference is decided there.
    this.dataReferenceProvider =
        new Factory<DataReference>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public DataReference get() {
            return Preconditions.checkNotNull(
                applicationComponent.dataReference(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.documentActivityMembersInjector =
        DocumentActivity_MembersInjector.create(dataReferenceProvider);
  }

  @Override
  public void inject(DocumentActivity activity) {
    documentActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {}

    public DocumentComponent build() {
      // Fails fast at build time rather than on the first injection.
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDocumentComponent(this);
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
