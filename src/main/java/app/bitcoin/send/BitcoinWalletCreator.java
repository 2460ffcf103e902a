/*
 * Creates a new BTC wallet, saves it through bitcoinGateway.saveWallet and, when asked, tells
 * ConfigLoader to trigger an update. WalletCreationCallable builds the wallet lazily when the
 * returned Single is subscribed. The save runs next, then the success hook.
 */
package app.bitcoin.send;

import app.config.sync.ConfigLoader;
import app.wallet.btc.repository.WalletService;
import app.wallet.model3.BtcWallet;

public final class BitcoinWalletCreator {
    public final WalletService bitcoinGateway;
    public final ConfigLoader sendConfigUseCase;

    public BitcoinWalletCreator(WalletService bitcoinGateway, ConfigLoader sendConfigUseCase) {
        this.bitcoinGateway = bitcoinGateway;
        this.sendConfigUseCase = sendConfigUseCase;
    }

    // Bits 2, 4 and 8 of the mask select the default counts and update flag
    public static io.reactivex.Single createWalletWithDefaults(BitcoinWalletCreator bitcoinWalletCreator, BtcWallet.AddressType addressType, int i, int i2, boolean z, int i3) {
        // Example: a mask of 6 replaces both counts with 999 but keeps the caller's z.
        if ((i3 & 2) != 0) {
            i = 999;
        }
        if ((i3 & 4) != 0) {
            i2 = 999;
        }
        if ((i3 & 8) != 0) {
            z = true;
        }
        return bitcoinWalletCreator.createWallet(addressType, i, i2, z);
    }

    public final io.reactivex.Single<BtcWallet> createWallet(BtcWallet.AddressType addressType, int i, int i2, final boolean z) {
        io.reactivex.Single single = io.reactivex.Single.fromCallable(new WalletCreationCallable<>(addressType, i, i2)).flatMap(new o0.b.d0.j() {
            @Override
            public Object apply(Object o) {
                BtcWallet wallet = (BtcWallet) o;
                // toSingleDefault emits the same wallet once the save completes; a save error
                // fails the Single and skips the update hook.
                return BitcoinWalletCreator.this.bitcoinGateway.saveWallet(wallet).toSingleDefault(wallet);
            }
        }).doOnSuccess(new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object o) {
                // The update runs only after a successful save and only when z is true.
                if (z) {
                    BitcoinWalletCreator.this.sendConfigUseCase.triggerUpdate();
                }
            }
        });
        return single;
    }
}
