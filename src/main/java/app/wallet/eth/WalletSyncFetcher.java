/*
 * Returns the gateway's observeAccount stream for an account index unchanged. Its Optional values
 * are what SyncResultMapper turns into either a sync or a Failure.
 */
package app.wallet.eth;

import app.ethereum.wallet.repository.WalletApi;
import app.wallet.model2.Optional;
import app.wallet.model3.EthWallet;

public final class WalletSyncFetcher {

    public final WalletApi ethereumGateway;

    public WalletSyncFetcher(WalletApi walletApi) {
        r0.s.c.j.e(walletApi, "ethereumGateway");
        this.ethereumGateway = walletApi;
    }

    public final io.reactivex.Flowable<Optional<EthWallet>> syncWalletAt(int i) {
        return this.ethereumGateway.observeAccount(i);
    }
}
