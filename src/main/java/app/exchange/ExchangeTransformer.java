package app.exchange;

public final class ExchangeTransformer<Upstream, Downstream> implements o0.b.z<app.exchange2.ExchangeTransaction, app.exchange2.ExchangeTransaction> {
    public static final app.exchange.ExchangeTransformer INSTANCE = new app.exchange.ExchangeTransformer();

    public ExchangeTransformer() {
    }

    @Override // o0.b.z
    public final o0.b.y<app.exchange2.ExchangeTransaction> a(o0.b.w<app.exchange2.ExchangeTransaction> it) {
        r0.s.c.j.e(it, "it");
        return app.analytics.AppExtensionsKt.observeOnMainSingle(it);
    }
}
