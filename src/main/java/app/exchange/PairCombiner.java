/*
 * Stateless BiFunction that casts both inputs to String and returns them as a kotlin Pair in
 * first, second order.
 */
package app.exchange;

import kotlin.Pair;

public final class PairCombiner<T1, T2, R> implements io.reactivex.functions.BiFunction {
	public static final PairCombiner INSTANCE = new PairCombiner<>();

	@Override
	public Object apply(Object first, Object second) {
		final String from = (String) first;
		final String to = (String) second;
		return new Pair<>(from, to);
	}
}
