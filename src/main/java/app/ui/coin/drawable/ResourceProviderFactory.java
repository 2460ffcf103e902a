/*
 * Builds a new CoinGradientProvider from the injected Context on every get() call, and as a raw
 * Provider it returns the result typed as Object.
 */
package app.ui.coin.drawable;

import android.content.Context;

public final class ResourceProviderFactory implements javax.inject.Provider {
  public final javax.inject.Provider<Context> contextProvider;

  public ResourceProviderFactory(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override public Object get() {
    return new CoinGradientProvider(contextProvider.get());
  }
}
