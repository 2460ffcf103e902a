/*
 * Picks the first BnbTransaction in a converted list whose txHash passes the r0.s.c.j.a check
 * against the stored hash and wraps it in an Optional. The Optional holds null when the list is
 * empty or nothing matches.
 */
package app.bnb.wallet.repository;

import app.wallet.model2.BnbTransaction;
import app.wallet.model2.Optional;

import java.util.Iterator;
import java.util.List;

import o0.b.d0.j;

public final class HashFilter<T, R> implements j {
	public final String hash;

	@Override
	public Object apply(Object o) {
		List transactions = (List) o;
		Iterator iterator = transactions.iterator();

		Object element;
		do {
			if (!iterator.hasNext()) {
				element = null;
				break;
			}

			element = iterator.next();
		} while (!r0.s.c.j.a(((BnbTransaction) element).txHash, this.hash));

		BnbTransaction found = (BnbTransaction) element;
		return new Optional(found);
	}

	public HashFilter(String hash) {
		this.hash = hash;
	}
}
