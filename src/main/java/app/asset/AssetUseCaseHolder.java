/*
 * Keeps one GetAssetsUseCase in a final field so that callers can reach it through this object.
 */
package app.asset;

import r0.s.c.j;

public final class AssetUseCaseHolder {

  public final GetAssetsUseCase getAssetsUseCase;

  public AssetUseCaseHolder(GetAssetsUseCase getAssetsUseCase) {
    j.e(getAssetsUseCase, "getAssetsUseCase");
    this.getAssetsUseCase = getAssetsUseCase;
  }
}
