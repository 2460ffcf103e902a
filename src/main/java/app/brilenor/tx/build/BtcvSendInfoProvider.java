/*
 * Injection provider that builds a new BtcvWalletSyncService on every get(). Each call asks its
 * three providers, in order, for a gateway, fee settings and wallet repository. Nothing is cached
 * here, so two get() calls return two services. Whether those services share dependencies depends
 * on the wrapped providers.
 */
package app.brilenor.tx.build;

import app.price.repository.WalletRepository;
import app.ton.api.TonWalletApi;
import app.wallet.btcv.data.WalletDataSource;

public final class BtcvSendInfoProvider implements javax.inject.Provider {
    public final javax.inject.Provider<WalletDataSource> btcvGatewayProvider;
    public final javax.inject.Provider<WalletRepository> feeSettingsProvider;
    public final javax.inject.Provider<TonWalletApi> walletsRepositoryProvider;

    public BtcvSendInfoProvider(javax.inject.Provider<WalletDataSource> btcvGatewayProvider,
                                javax.inject.Provider<WalletRepository> feeSettingsProvider,
                                javax.inject.Provider<TonWalletApi> walletsRepositoryProvider) {
        this.btcvGatewayProvider = btcvGatewayProvider;
        this.feeSettingsProvider = feeSettingsProvider;
        this.walletsRepositoryProvider = walletsRepositoryProvider;
    }

    @Override
    public Object get() {
        final WalletDataSource btcvGateway = btcvGatewayProvider.get();
        final WalletRepository feeSettings = feeSettingsProvider.get();
        final TonWalletApi walletsRepository = walletsRepositoryProvider.get();
        return new BtcvWalletSyncService(btcvGateway, feeSettings, walletsRepository);
    }
}
