/*
 * Fills the DataReference field of a BackgroundActivity from a provider, asking the provider for a
 * value on every injection. injectMembers rejects a null activity with a NullPointerException. The
 * static helper sets the field directly without that check.
 */
package az.launcher.themes.view.background;

import az.launcher.themes.config.DataReference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BackgroundActivity_MembersInjector
    implements MembersInjector<BackgroundActivity> {
  private final Provider<DataReference> mDataReferenceProvider;

  public BackgroundActivity_MembersInjector(Provider<DataReference> mDataReferenceProvider) {
    this.mDataReferenceProvider = mDataReferenceProvider;
  }

  public static MembersInjector<BackgroundActivity> create(
      Provider<DataReference> mDataReferenceProvider) {
    return new BackgroundActivity_MembersInjector(mDataReferenceProvider);
  }

  @Override
  public void injectMembers(BackgroundActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether instances are shared depends on the provider
    // alone.
    instance.mDataReference = mDataReferenceProvider.get();
  }

  public static void injectMDataReference(
      BackgroundActivity instance, Provider<DataReference> mDataReferenceProvider) {
    instance.mDataReference = mDataReferenceProvider.get();
  }
}
