package app.exchange;

import app.analytics.AnalyticsTracker.AppExtensionsKt;
import app.exchange2.ExchangeTransaction;

public final class ExchangeStreamTransformer<Upstream, Downstream> implements o0.b.z<ExchangeTransaction, ExchangeTransaction> {
	public static final ExchangeStreamTransformer INSTANCE = new ExchangeStreamTransformer<>();

	@Override
	public final o0.b.y<ExchangeTransaction> a(o0.b.w<ExchangeTransaction> it) {
		// Applies observeOnMainSingle. One instance is shared, since it holds no state.
		return AppExtensionsKt.observeOnMainSingle(it);
	}
}
