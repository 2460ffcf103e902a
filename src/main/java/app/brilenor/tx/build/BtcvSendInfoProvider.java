package app.brilenor.tx.build;

import app.price.repository.WalletRepository;
import app.ton.api.TonWalletApi;
import app.wallet.btcv.data.WalletDataSource;
import javax.inject.Provider;

/**
 * Each get() resolves all three providers again and builds a new BtcvWalletSyncService. The
 * arguments are passed as gateway, repository, then api.
 */
public final class BtcvSendInfoProvider implements Provider {
    public final Provider<WalletDataSource> btcvGatewayProvider;
    public final Provider<WalletRepository> feeSettingsProvider;
    public final Provider<TonWalletApi> walletsRepositoryProvider;

    public BtcvSendInfoProvider(Provider<WalletDataSource> btcvGatewayProvider,
                                Provider<WalletRepository> feeSettingsProvider,
                                Provider<TonWalletApi> walletsRepositoryProvider) {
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
