/*
 * Assigns a DataReference from its provider to a DocumentActivity's mDataReference field, calling
 * the provider once per injection.
 */
package az.launcher.themes.view.document;

import az.launcher.themes.config.DataReference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DocumentActivity_MembersInjector implements MembersInjector<DocumentActivity> {
  private final Provider<DataReference> mDataReferenceProvider;

  public DocumentActivity_MembersInjector(Provider<DataReference> mDataReferenceProvider) {
    this.mDataReferenceProvider = mDataReferenceProvider;
  }

  /**
   * Factory the component uses to build this injector from its provider.
   */
  public static MembersInjector<DocumentActivity> create(
      Provider<DataReference> mDataReferenceProvider) {
    return new DocumentActivity_MembersInjector(mDataReferenceProvider);
  }

  @Override
  public void injectMembers(DocumentActivity instance) {
    // A null activity is rejected with a NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mDataReference = mDataReferenceProvider.get();
  }

  public static void injectMDataReference(
      DocumentActivity instance, Provider<DataReference> mDataReferenceProvider) {
    // Unlike injectMembers, this static variant does no null check on the instance.
    instance.mDataReference = mDataReferenceProvider.get();
  }
}
