/*
 * Exposes the UTXO stream of a WalletDataSource for one address type, as a Flowable of optional
 * wallets, by delegating directly to observeUtxos.
 */
package app.brilenor.tx.build;

import app.wallet.btcv.data.WalletDataSource;
import app.wallet.model2.Optional;
import app.wallet.model3.BtcvWallet;
import io.reactivex.Flowable;

public final class VaultFetcher {
    public final WalletDataSource btcvGateway;

    public VaultFetcher(WalletDataSource btcvGateway) {
        this.btcvGateway = btcvGateway;
    }

    public final Flowable<Optional<BtcvWallet>> fetchVaults(BtcvWallet.AddressType addressType) {
        return this.btcvGateway.observeUtxos(addressType);
    }
}
