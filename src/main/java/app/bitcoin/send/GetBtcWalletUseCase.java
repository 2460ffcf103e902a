/*
 * Exposes the WalletService stream of Optional BtcWallet values for one address type; execute
 * passes the type straight to observeWallets.
 */
package app.bitcoin.send;

import app.wallet.model2.Optional;
import app.wallet.model3.BtcWallet;
import app.wallet.btc.repository.WalletService;
import r0.s.c.j;

public final class GetBtcWalletUseCase {
    public final WalletService bitcoinGateway;

    public GetBtcWalletUseCase(WalletService walletService) {
        j.e(walletService, "bitcoinGateway");
        this.bitcoinGateway = walletService;
    }

    /**
     * SendValidator and TransactionSyncer take firstOrError of this Flowable, so an empty stream
     * reaches them as a NoSuchElementException error.
     */
    public final io.reactivex.Flowable<Optional<BtcWallet>> execute(BtcWallet.AddressType addressType) {
        j.e(addressType, "addressType");
        return this.bitcoinGateway.observeWallets(addressType);
    }
}
