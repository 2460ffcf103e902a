/*
 * Shared stateless mapper that casts each value to PushTransactionModel and returns only its
 * transactionId field.
 */
package app.exchange;

import app.eos.model2.PushTransactionModel;
import io.reactivex.functions.Function;

public final class PairIdExtractor<T, R> implements o0.b.d0.j {
	public static final PairIdExtractor INSTANCE = new PairIdExtractor<>();

	@Override
	public Object apply(Object value) {
		final PushTransactionModel pushTransactionModel = (PushTransactionModel) value;
		return pushTransactionModel.transactionId;
	}
}
