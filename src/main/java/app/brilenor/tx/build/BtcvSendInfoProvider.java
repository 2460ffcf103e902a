package app.brilenor.tx.build;

import app.price.repository.WalletRepository;
import app.ton.api.TonWalletApi;
import app.wallet.btcv.data.WalletDataSource;

/**
 * Each get() resolves all three providers again and builds a new BtcvWalletSyncService. The
 * arguments are passed as gateway, repository, then api.
 */
public final class BtcvSendInfoProvider implements p0.a.a {
    public final p0.a.a<WalletDataSource> btcvGatewayProvider;
    public final p0.a.a<WalletRepository> feeSettingsProvider;
    public final p0.a.a<TonWalletApi> walletsRepositoryProvider;

    public BtcvSendInfoProvider(p0.a.a<WalletDataSource> btcvGatewayProvider,
                                p0.a.a<WalletRepository> feeSettingsProvider,
                                p0.a.a<TonWalletApi> walletsRepositoryProvider) {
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
