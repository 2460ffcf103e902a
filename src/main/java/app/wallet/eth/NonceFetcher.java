package app.wallet.eth;

import app.ethereum.wallet.repository.WalletApi;

/**
 * Only holds the gateway. EthTransactionSender reads an address's next nonce through it.
 */
public final class NonceFetcher {
    public final WalletApi ethereumGateway;

    public NonceFetcher(WalletApi walletApi) {
        this.ethereumGateway = walletApi;
    }
}
