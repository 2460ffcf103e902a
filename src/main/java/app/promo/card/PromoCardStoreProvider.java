/*
 * Each get() call takes a PromoRepository from the injected provider and wraps it in a newly built
 * PromoCardStore.
 */
package app.promo.card;

public final class PromoCardStoreProvider implements javax.inject.Provider {
    public final javax.inject.Provider<app.promo.PromoRepository> promoGatewayProvider;

    public PromoCardStoreProvider(javax.inject.Provider<app.promo.PromoRepository> promoGatewayProvider) {
        this.promoGatewayProvider = promoGatewayProvider;
    }

    @Override
    public Object get() {
        app.promo.PromoRepository promoGateway = this.promoGatewayProvider.get();
        return new PromoCardStore(promoGateway);
    }
}
