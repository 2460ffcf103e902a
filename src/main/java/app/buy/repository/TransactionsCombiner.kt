/*
 * Joins stored buy orders with fiat rate data to produce display entities. Each order's fiat
 * amount is re-expressed in the currently selected currency through both currencies' usdRate
 * values. It serves as the combiner for combineLatest, so the list is rebuilt whenever orders,
 * rates or the selection change.
 */
package app.buy.repository

import app.buy.model2.BuyTransaction as BuyTransactionEntity
import app.buy.transactions.BuyTransaction
import app.wallet.keys.FiatCurrency
import io.reactivex.functions.Function3
import java.math.BigDecimal.ZERO
import java.math.MathContext
import java.math.RoundingMode

internal object TransactionsCombiner :
        Function3<List<BuyTransaction>, List<FiatCurrency>, FiatCurrency, List<BuyTransactionEntity>> {
    override fun apply(
        orders: List<BuyTransaction>,
        fiatCurrencies: List<FiatCurrency>,
        selectedCurrency: FiatCurrency
    ): List<BuyTransactionEntity> {
        return orders.map { order ->
            val fiatCurrencyValue = fiatCurrencies.firstOrNull { it.shortName == order.fiatCurrency }
            // Despite its name, this holds the selected currency's usdRate.
            val btcRate = selectedCurrency.usdRate
            val fiatRate = fiatCurrencyValue?.usdRate ?: ZERO
            // A zero or negative rate on either side yields ZERO, which also keeps divide from
            // throwing ArithmeticException on a zero divisor.
            val fiatAmount = if (btcRate > ZERO && fiatRate > ZERO) {
                // The quotient keeps 34 significant digits, e.g. rates 2.00 and 4.00 give 0.5, and a
                // fiat amount of 100 gives 50.0.
                btcRate.divide(fiatRate, MathContext.DECIMAL128) * order.fiatAmount
            } else ZERO

            // The entity keeps the original fiat currency and amount alongside the selected
            // currency's name and the converted amount.
            BuyTransactionEntity(
                order.id,
                order.paymentId,
                order.digitalCurrency,
                order.digitalAmount,
                order.fiatCurrency,
                order.fiatAmount,
                selectedCurrency.shortName,
                fiatAmount,
                order.destinationAddress,
                order.status,
                order.createdAt
            )
        }
    }
}
