/*
 * Holds the wallet API and the history data source in final fields that are set once at
 * construction, so one reference can carry both.
 */
package app.doge.history;

import app.doge.wallet.repository.HistoryDataSource;
import app.ton.api.TonWalletApi;
import r0.s.c.j;

public final class WalletDependencies2 {
    public final TonWalletApi walletsRepository;
    public final HistoryDataSource dogeGateway;

    public WalletDependencies2(TonWalletApi tonWalletApi, HistoryDataSource dogeGateway) {
        j.e(tonWalletApi, "walletsRepository");
        j.e(dogeGateway, "dogeGateway");
        this.walletsRepository = tonWalletApi;
        this.dogeGateway = dogeGateway;
    }
}
