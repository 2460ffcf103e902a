/*
 * Exposes the wallet stream for P2PKH addresses from the history data source. The send checks and
 * the transaction preparation steps take only its first emission.
 */
package app.doge.history;

import app.doge.wallet.repository.HistoryDataSource;
import app.wallet.model2.Optional;
import app.wallet.model3.DogeWallet;
import r0.s.c.j;

public final class GetDogeWalletUseCase {
    public final HistoryDataSource dogeGateway;

    public GetDogeWalletUseCase(HistoryDataSource dogeGateway2) {
        j.e(dogeGateway2, "dogeGateway");
        this.dogeGateway = dogeGateway2;
    }

    public final io.reactivex.Flowable<Optional<DogeWallet>> getWallet() {
        return this.dogeGateway.observeAccountTransactions(DogeWallet.AddressType.P2PKH);
    }
}
