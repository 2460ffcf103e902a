/*
 * Declares a generic class that implements o0.b.d0.j and whose only member is holder, a public
 * final field that is always set to null.
 */
package app.exchange;

import java.math.BigDecimal;

import app.exchange.model3.RateType;
import app.exchange.transactions.CreateExchangeTransactionFunction;
import app.exchange.transactions.CreateExchangeTransactionUseCase;
import app.exchange2.ExchangeQuote;
import app.wallet.model3.Coin;

public final class CreateExchangeTransactionMapper<T, R> implements o0.b.d0.j {
	public final ExchangePresenterFields holder = null;
}
