package elbevik.transfer;

import app.eos.repository.ElbeVikService;
import app.price.repository.WalletRepository;

public final class EosPriceDependenciesProvider implements p0.a.a {
    public final p0.a.a<ElbeVikService> elbeVikGateway;
    public final p0.a.a<WalletRepository> priceGateway;

    public EosPriceDependenciesProvider(p0.a.a<ElbeVikService> elbeVikProvider, p0.a.a<WalletRepository> priceProvider) {
        this.elbeVikGateway = elbeVikProvider;
        this.priceGateway = priceProvider;
    }

    @Override // p0.a.a
    public Object get() {
        ElbeVikService elbeVikService = this.elbeVikGateway.get();
        WalletRepository walletRepository = this.priceGateway.get();
        return new EosPriceDependenciesB(elbeVikService, walletRepository);
    }
}
