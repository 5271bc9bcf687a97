/*
 * Dagger factory that builds a DataReference from the Context its provider supplies; every get()
 * call constructs a new instance, and create() simply wraps the provider.
 */
package az.launcher.themes.config;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataReference_Factory implements Factory<DataReference> {
  private final Provider<Context> contextProvider;

  public DataReference_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DataReference get() {
    return new DataReference(contextProvider.get());
  }

  public static Factory<DataReference> create(Provider<Context> contextProvider) {
    return new DataReference_Factory(contextProvider);
  }
}
