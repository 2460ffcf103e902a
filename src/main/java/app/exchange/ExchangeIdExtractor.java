/*
 * Stateless shared mapper: it casts each value to PushTransactionModel and returns its
 * transactionId field, so the one INSTANCE can serve every caller.
 */
package app.exchange;

import app.eos.model2.PushTransactionModel;
import io.reactivex.functions.Function;

public final class ExchangeIdExtractor<T, R> implements o0.b.d0.j {
	public static final ExchangeIdExtractor INSTANCE = new ExchangeIdExtractor<>();

	@Override
	public Object apply(Object value) {
		final PushTransactionModel pushTransactionModel = (PushTransactionModel) value;
		return pushTransactionModel.transactionId;
	}
}
