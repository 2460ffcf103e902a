/*
 * An injection provider for EosPriceDependenciesB. Each get call pulls the current ElbeVikService
 * and WalletRepository from the two wrapped providers and builds a new holder. Whether the
 * instances inside are shared therefore depends on how those providers are scoped, not on this
 * class.
 */
package elbevik.transfer;

import app.eos.repository.ElbeVikService;
import app.price.repository.WalletRepository;

public final class EosPriceDependenciesProvider implements javax.inject.Provider {
    public final javax.inject.Provider<ElbeVikService> elbeVikGateway;
    public final javax.inject.Provider<WalletRepository> priceGateway;

    public EosPriceDependenciesProvider(javax.inject.Provider<ElbeVikService> elbeVikProvider, javax.inject.Provider<WalletRepository> priceProvider) {
        this.elbeVikGateway = elbeVikProvider;
        this.priceGateway = priceProvider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        ElbeVikService elbeVikService = this.elbeVikGateway.get();
        WalletRepository walletRepository = this.priceGateway.get();
        return new EosPriceDependenciesB(elbeVikService, walletRepository);
    }
}
