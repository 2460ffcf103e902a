/*
 * Stateless SingleTransformer, usable through Single.compose, that hands the ExchangeTransaction
 * stream to AppExtensionsKt.observeOnMainSingle and returns the result; callers share the one
 * INSTANCE.
 */
package app.exchange;

import app.analytics.AppExtensionsKt;
import app.exchange2.ExchangeTransaction;

public final class ExchangeStreamTransformer<Upstream, Downstream> implements io.reactivex.SingleTransformer<ExchangeTransaction, ExchangeTransaction> {
	public static final ExchangeStreamTransformer INSTANCE = new ExchangeStreamTransformer<>();

	@Override
	public final io.reactivex.SingleSource<ExchangeTransaction> apply(io.reactivex.Single<ExchangeTransaction> it) {
		return AppExtensionsKt.observeOnMainSingle(it);
	}
}
