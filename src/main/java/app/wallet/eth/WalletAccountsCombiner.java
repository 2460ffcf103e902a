/*
 * Emits the merged account list built from the wallet list and the stored account items.
 * combineLatest waits until both streams have emitted once. After that it re-merges with
 * WalletAccountsMerger on every new emission from either stream, so the output follows changes to
 * wallets or accounts.
 */
package app.wallet.eth;

import app.ethereum.wallet.repository.WalletApi;
import app.wallet.model3.EthAccount;

import java.util.List;

public final class WalletAccountsCombiner {

    public final EthWalletsLoader getEthWalletsUseCase;
    public final WalletApi ethereumGateway;

    public WalletAccountsCombiner(EthWalletsLoader ethWalletsLoader, WalletApi walletApi) {
        r0.s.c.j.e(ethWalletsLoader, "getEthWalletsUseCase");
        r0.s.c.j.e(walletApi, "ethereumGateway");
        this.getEthWalletsUseCase = ethWalletsLoader;
        this.ethereumGateway = walletApi;
    }

    public final io.reactivex.Flowable<List<EthAccount>> invoke() {
        io.reactivex.Flowable combineLatest = io.reactivex.Flowable.combineLatest(this.getEthWalletsUseCase.invoke(), this.ethereumGateway.observeWalletItems(), WalletAccountsMerger.INSTANCE);
        r0.s.c.j.d(combineLatest, "Flowable.combineLatest(\n…}\n            }\n        )");
        return combineLatest;
    }
}
