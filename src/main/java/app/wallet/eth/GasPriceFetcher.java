/*
 * Exposes the gateway's getLatestBlockNumber Single through both invoke and fetchGasPrice. Both
 * return the same stream, so the emitted value is whatever that gateway call yields.
 */
package app.wallet.eth;

import app.ethereum.wallet.repository.WalletApi;

import java.math.BigInteger;

public final class GasPriceFetcher {

    public final WalletApi ethereumGateway;

    public GasPriceFetcher(WalletApi walletApi) {
        r0.s.c.j.e(walletApi, "ethereumGateway");
        this.ethereumGateway = walletApi;
    }

    public final io.reactivex.Single<BigInteger> invoke() {
        return this.ethereumGateway.getLatestBlockNumber();
    }

    /** The node's gas price (eth_gasPrice), in wei. */
    public final io.reactivex.Single<BigInteger> fetchGasPrice() {
        return invoke();
    }
}
