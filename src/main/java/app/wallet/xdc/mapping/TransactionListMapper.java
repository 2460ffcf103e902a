/*
 * Turns a scan-API list response into a Single of its transaction list. When the message equals
 * "NOTOK", it substitutes Kotlin's EmptyList instead; any other message, including null, passes
 * the transactions through unchanged.
 */
package app.wallet.xdc.mapping;

import app.wallet.core.data.source.network.xdc.response.TransactionListResponse;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.single.SingleJust;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class TransactionListMapper<T, R> implements Function {
	public static final TransactionListMapper INSTANCE = new TransactionListMapper();

	@Override
	public Object apply(Object obj) {
		Object single;
		TransactionListResponse response = (TransactionListResponse) obj;
		if (!Intrinsics.areEqual(response.getMessage(), "NOTOK")) {
			single = Single.just(response.getTransactions());
		} else {
			EmptyList emptyList = EmptyList.INSTANCE;
			single = new SingleJust<>(emptyList);
		}
		return single;
	}
}
