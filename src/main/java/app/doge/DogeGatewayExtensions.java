package app.doge;

import app.doge.wallet.repository.HistoryDataSource;
import app.wallet.model3.DogeWallet;

import io.reactivex.Single;

/** Makes the DOGE wallet (legacy P2PKH addresses, as the app's DOGE wallet uses) and stores it. */
public final class DogeGatewayExtensions {
    private DogeGatewayExtensions() {
    }

    public static Single<DogeWallet> createWallet(HistoryDataSource dogeGateway, int sorting) {
        return dogeGateway.getAccount(sorting, DogeWallet.AddressType.P2PKH);
    }

    /** Kotlin's default-argument form: bit 0 of mask makes sorting 999, the default position. */
    public static Single<DogeWallet> createWalletDefaults(HistoryDataSource dogeGateway, int sorting, Object unused, int mask, Object marker) {
        return createWallet(dogeGateway, (mask & 1) != 0 ? 999 : sorting);
    }
}
