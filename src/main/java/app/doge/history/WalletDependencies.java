/*
 * Pairs a TonWalletApi and a HistoryDataSource; ChangeAddressesLoader reads
 * walletsRepository.getTokenBalance through it to reach its key chain.
 */
package app.doge.history;

import app.doge.wallet.repository.HistoryDataSource;
import app.ton.api.TonWalletApi;

/**
 * Holds the wallets repository and the Doge gateway.
 */
public final class WalletDependencies {
    public final TonWalletApi walletsRepository;
    public final HistoryDataSource dogeGateway;

    public WalletDependencies(TonWalletApi walletsRepository, HistoryDataSource dogeGateway) {
        this.walletsRepository = walletsRepository;
        this.dogeGateway = dogeGateway;
    }
}
