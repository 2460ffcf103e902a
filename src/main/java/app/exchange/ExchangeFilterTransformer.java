package app.exchange;

public final class ExchangeFilterTransformer<Upstream, Downstream> implements o0.b.z<app.exchange2.ExchangeTransaction, app.exchange2.ExchangeTransaction> {
    public static final app.exchange.ExchangeFilterTransformer INSTANCE = new app.exchange.ExchangeFilterTransformer();

    public ExchangeFilterTransformer() {
    }

    @Override // o0.b.z
    public final o0.b.y<app.exchange2.ExchangeTransaction> a(o0.b.w<app.exchange2.ExchangeTransaction> it) {
        r0.s.c.j.e(it, "it");
        // The body matches ExchangeTransformer; it only applies observeOnMainSingle, and the
        // stateless INSTANCE is shared.
        return app.analytics.AppExtensionsKt.observeOnMainSingle(it);
    }
}
