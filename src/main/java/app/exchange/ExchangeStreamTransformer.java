package app.exchange;

import app.analytics.AnalyticsTracker.AppExtensionsKt;
import app.exchange2.ExchangeTransaction;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

public final class ExchangeStreamTransformer<Upstream, Downstream> implements SingleTransformer<ExchangeTransaction, ExchangeTransaction> {
	public static final ExchangeStreamTransformer INSTANCE = new ExchangeStreamTransformer<>();

	@Override
	public final SingleSource<ExchangeTransaction> apply(Single<ExchangeTransaction> it) {
		// Applies observeOnMainSingle. One instance is shared, since it holds no state.
		return AppExtensionsKt.observeOnMainSingle(it);
	}
}
