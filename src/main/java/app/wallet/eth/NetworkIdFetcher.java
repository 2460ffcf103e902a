/*
 * fetchNetworkId returns the gateway's countWallets stream unchanged, so each emitted Integer is
 * that count, not a value computed here.
 */
package app.wallet.eth;

import app.ethereum.wallet.repository.WalletApi;

public final class NetworkIdFetcher {

    public final WalletApi ethereumGateway;

    public NetworkIdFetcher(WalletApi walletApi) {
        r0.s.c.j.e(walletApi, "ethereumGateway");
        this.ethereumGateway = walletApi;
    }

    public final io.reactivex.Flowable<Integer> fetchNetworkId() {
        return this.ethereumGateway.countWallets();
    }
}
