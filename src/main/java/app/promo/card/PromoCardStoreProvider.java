package app.promo.card;

public final class PromoCardStoreProvider implements p0.a.a {
    public final p0.a.a<app.promo.PromoRepository> promoGatewayProvider;

    public PromoCardStoreProvider(p0.a.a<app.promo.PromoRepository> promoGatewayProvider) {
        this.promoGatewayProvider = promoGatewayProvider;
    }

    @Override
    public Object get() {
        app.promo.PromoRepository promoGateway = this.promoGatewayProvider.get();
        return new PromoCardStore(promoGateway);
    }
}
