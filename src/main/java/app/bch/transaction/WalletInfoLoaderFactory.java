/*
 * Supplies WalletInfoLoader instances for dependency injection through javax.inject.Provider. Each
 * get() call asks every dependency provider once, in constructor order, and builds a new
 * WalletInfoLoader from the results. Whether those dependencies are shared between loaders depends
 * on how the providers are scoped.
 */
package app.bch.transaction;

import app.auth.prefs.PreferenceStore;
import app.bch.wallet.repository.TransactionRepository;
import app.price.repository.WalletRepository;
import app.ton.api.TonWalletApi;

import javax.inject.Provider;

public final class WalletInfoLoaderFactory implements Provider<WalletInfoLoader> {
    /**
     * Providers are held rather than resolved values, so each dependency is looked up at every
     * get() call, not when the factory is built.
     */
    public final Provider<TransactionRepository> bchGatewayProvider;
    public final Provider<WalletRepository> priceGatewayProvider;
    public final Provider<PreferenceStore> generalGatewayProvider;
    public final Provider<TonWalletApi> walletsRepositoryProvider;

    public WalletInfoLoaderFactory(Provider<TransactionRepository> bchGatewayProvider,
            Provider<WalletRepository> priceGatewayProvider, Provider<PreferenceStore> generalGatewayProvider,
            Provider<TonWalletApi> walletsRepositoryProvider) {
        this.bchGatewayProvider = bchGatewayProvider;
        this.priceGatewayProvider = priceGatewayProvider;
        this.generalGatewayProvider = generalGatewayProvider;
        this.walletsRepositoryProvider = walletsRepositoryProvider;
    }

    @Override
    public WalletInfoLoader get() {
        TransactionRepository bchGateway = bchGatewayProvider.get();
        WalletRepository priceGateway = priceGatewayProvider.get();
        PreferenceStore generalGateway = generalGatewayProvider.get();
        TonWalletApi walletsRepository = walletsRepositoryProvider.get();
        return new WalletInfoLoader(bchGateway, priceGateway, generalGateway, walletsRepository);
    }
}
