package app.wallet.eth;

import app.ethereum.wallet.repository.WalletApi;
import app.wallet.model3.EthWallet;

import java.util.List;

/**
 * Streams all stored Ethereum wallets from the gateway.
 */
public final class EthWalletsLoader {

    public final WalletApi ethereumGateway;

    public EthWalletsLoader(WalletApi walletApi) {
        r0.s.c.j.e(walletApi, "ethereumGateway");
        this.ethereumGateway = walletApi;
    }

    /** The same stream under the name that the wallet lists and the browser call. */
    public final io.reactivex.Flowable<List<EthWallet>> fetchWallets() {
        return invoke();
    }

    public final io.reactivex.Flowable<List<EthWallet>> invoke() {
        return this.ethereumGateway.getEthWallets();
    }
}
