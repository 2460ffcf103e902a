package app.ui.coin.drawable;

import android.content.Context;

public final class ResourceProviderFactory implements p0.a.a {
  public final p0.a.a<Context> contextProvider;

  public ResourceProviderFactory(p0.a.a<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Builds a new CoinGradientProvider on every call, using the Context the provider returns at
   * that moment.
   */
  @Override public Object get() {
    return new CoinGradientProvider(contextProvider.get());
  }
}
