/*
 * Provides a new WalletsAssetsUseCase on each get() call, while one shared factory is kept in the
 * nested holder.
 */
package app.asset;

import javax.inject.Provider;

public final class WalletsAssetsUseCaseFactory implements Provider {
  public static final class WalletsAssetsUseCaseFactoryHolder {
    public static final WalletsAssetsUseCaseFactory instance = new WalletsAssetsUseCaseFactory();
  }

  @Override public Object get() {
    return new WalletsAssetsUseCase();
  }

}
