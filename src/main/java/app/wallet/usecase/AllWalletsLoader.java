/*
 * Loads the wallet list from the injected WalletsUseCase and passes each emitted list through
 * WalletDeduplicator. Callers get one entry per BTC or ETH short name and one per token contract.
 */
package app.wallet.usecase;

import kotlin.jvm.internal.Intrinsics;

public final class AllWalletsLoader {
  public final WalletsUseCase getAllWalletsUseCase;

  public AllWalletsLoader(WalletsUseCase getAllWalletsUseCase) {
    Intrinsics.checkNotNullParameter(getAllWalletsUseCase, "getAllWalletsUseCase");
    this.getAllWalletsUseCase = getAllWalletsUseCase;
  }

  /**
   * This default helper reads two bits of mask. Bit 1 forces onlyActive to true and bit 2 forces
   * forceRefresh to false. For example, mask 3 calls getWallets(true, false) whatever flags were
   * passed, and mask 0 uses both arguments as given.
   */
  public static io.reactivex.Flowable getAllWallets$default(AllWalletsLoader allWalletsLoader, boolean onlyActive, boolean forceRefresh, int mask) {
    if ((mask & 1) != 0) {
      onlyActive = true;
    }
    if ((mask & 2) != 0) {
      forceRefresh = false;
    }
    io.reactivex.Flowable wallets = allWalletsLoader.getAllWalletsUseCase.getWallets(onlyActive, forceRefresh).map(WalletDeduplicator.INSTANCE);
    Intrinsics.checkNotNullExpressionValue(wallets, "getAllWalletsUseCase(onl\u2026@map result\n            }");
    return wallets;
  }
}
