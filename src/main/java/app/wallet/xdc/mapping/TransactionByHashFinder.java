/*
 * Scans a list of XdcTransaction values in order and wraps the first one whose hash equals the
 * stored hash in an Optional. When nothing matches or the list is empty, the Optional wraps null.
 */
package app.wallet.xdc.mapping;

import app.wallet.model2.Optional;
import app.wallet.model2.XdcTransaction;

import java.util.Iterator;
import java.util.List;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class TransactionByHashFinder<T, R> implements Function {
	public final String hash;

	public TransactionByHashFinder(String str) {
		// The comparison uses Intrinsics.areEqual, so a null hash matches only a transaction whose
		// hash is also null.
		this.hash = str;
	}

	@Override
	public Object apply(Object obj) {
		Iterable iterable = (List) obj;
		Object found = null;
		Iterator iterator = iterable.iterator();
		while (true) {
			if (!iterator.hasNext()) {
				break;
			}
			Object next = iterator.next();
			if (Intrinsics.areEqual(((XdcTransaction) next).hash, this.hash)) {
				found = next;
				break;
			}
		}
		return new Optional(found);
	}
}
