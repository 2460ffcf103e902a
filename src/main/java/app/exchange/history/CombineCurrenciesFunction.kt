/*
 * Converts every stored sell transaction into a display SellTransaction by passing each one, with
 * the full fiat currency list, the selected fiat and the coin rates, to
 * ExchangeMapper.toTransactionDetails. It is used as the combiner for Flowable.combineLatest, so
 * it runs again whenever any of its four inputs emits.
 */
package app.exchange.history

import app.wallet.keys.CoinRate as CoinUsdRate
import app.wallet.keys.FiatCurrency as Currency
import app.wallet.keys.FiatCurrency
import app.sell.model.SellTransaction as SellTransactionEntity
import app.exchange.history.ExchangeMapper.toTransactionDetails
import app.wallet.sell2.SellTransaction
import io.reactivex.functions.Function4

object CombineCurrenciesFunction : Function4<List<Currency>, FiatCurrency, List<CoinUsdRate>, List<SellTransactionEntity>, List<SellTransaction>> {
    override fun apply(
        currencies: List<Currency>,
        selectedFiat: FiatCurrency,
        coinRates: List<CoinUsdRate>,
        transactions: List<SellTransactionEntity>
    ): List<SellTransaction> {
        // The output keeps the input order and size, and an empty transaction list gives an empty
        // result.
        return transactions
            .map {
                toTransactionDetails(it,
                    currencies,
                    selectedFiat,
                    coinRates
                )
            }
    }
}
