/*
 * Turns a BNB account response into its BNB balance as a BigInteger count of 10^-8 units. It takes
 * the first balance whose symbol matches "BNB" ignoring case, and
 * BnbWalletRepository.getFeeEstimate applies it.
 */
package app.bnb.wallet.repository;

import app.bnb.api.response.BnbAccountResponse;

import java.math.BigDecimal;
import java.util.Iterator;

import kotlin.text.StringsKt;

import o0.b.d0.j;

public final class BalanceMapper<T, R> implements j {
	public static final BalanceMapper INSTANCE = new BalanceMapper<>();

	@Override
	public Object apply(Object responseBody) {
		BnbAccountResponse response = (BnbAccountResponse) responseBody;
		Iterable balances = response.getData().getBalances();
		BigDecimal free;
		if (balances != null) {
			Iterator iterator = balances.iterator();

			Object element;
			do {
				if (!iterator.hasNext()) {
					element = null;
					break;
				}
				element = iterator.next();
			} while (!StringsKt.equals(((BnbAccountResponse.Balance) element).getSymbol(), "BNB", true));

			BnbAccountResponse.Balance balance = (BnbAccountResponse.Balance) element;
			if (balance != null) {
				free = balance.getFree();
				if (free == null) {
					free = BigDecimal.ZERO;
				}
			} else {
				free = BigDecimal.ZERO;
			}
		} else {
			free = BigDecimal.ZERO;
		}

		// A missing list, a missing entry or a missing free amount gives zero. For example, free
		// 1.5 becomes 150000000, and toBigInteger drops any digits beyond the eighth decimal.
		return free.scaleByPowerOfTen(8).toBigInteger();
	}
}
