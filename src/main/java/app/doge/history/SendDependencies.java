/*
 * Holds the wallet API, the history data source and the wallet use case together, so transaction
 * preparation steps can reach all three through one reference. TransactionPreparer and
 * TransactionRefresher read its fields directly.
 */
package app.doge.history;

import app.doge.wallet.repository.HistoryDataSource;
import app.ton.api.TonWalletApi;
import r0.s.c.j;

public final class SendDependencies {
    public final HistoryDataSource dogeGateway;
    public final GetDogeWalletUseCase getDogeWalletUseCase;
    public final TonWalletApi walletsRepository;

    public SendDependencies(TonWalletApi tonWalletApi, HistoryDataSource dogeGateway2, GetDogeWalletUseCase getDogeWalletUseCase2) {
        j.e(tonWalletApi, "walletsRepository");
        j.e(dogeGateway2, "dogeGateway");
        j.e(getDogeWalletUseCase2, "getDogeWalletUseCase");
        this.walletsRepository = tonWalletApi;
        this.dogeGateway = dogeGateway2;
        this.getDogeWalletUseCase = getDogeWalletUseCase2;
    }
}
