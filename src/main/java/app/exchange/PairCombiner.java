package app.exchange;

import kotlin.Pair;

public final class PairCombiner<T1, T2, R> implements o0.b.d0.c {
	public static final PairCombiner INSTANCE = new PairCombiner<>();

	@Override
	public Object a(Object first, Object second) {
		// Both inputs must be Strings. The pair keeps them in from, to order.
		final String from = (String) first;
		final String to = (String) second;
		return new Pair<>(from, to);
	}
}
