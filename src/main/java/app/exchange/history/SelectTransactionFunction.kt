/*
 * Finds one sell transaction by id and converts it with ExchangeMapper.toTransactionDetails, using
 * the same four inputs as the history combiner; it serves as the combineLatest combiner for a
 * single-transaction stream.
 */
package app.exchange.history

import app.wallet.keys.CoinRate as CoinUsdRate
import app.wallet.keys.FiatCurrency as Currency
import app.wallet.keys.FiatCurrency
import app.sell.model.SellTransaction as SellTransactionEntity
import app.exchange.history.ExchangeMapper.toTransactionDetails
import app.wallet.model2.Optional
import app.wallet.sell2.SellTransaction
import io.reactivex.functions.Function4

class SelectTransactionFunction(
    private val id: String
) : Function4<List<Currency>, FiatCurrency, List<CoinUsdRate>, List<SellTransactionEntity>, Optional<SellTransaction>> {
    override fun apply(
        currencies: List<Currency>,
        selectedFiat: FiatCurrency,
        coinRates: List<CoinUsdRate>,
        transactions: List<SellTransactionEntity>
    ): Optional<SellTransaction> {
        // Every element is converted before filtering, so the id match runs on converted ids. No
        // match gives an Optional holding null rather than an error, and with duplicate ids the
        // first in list order wins.
        return transactions
            .map {
                toTransactionDetails(it,
                    currencies,
                    selectedFiat,
                    coinRates
                )
            }
            .firstOrNull { it.id == id }
            .let { Optional(it) }
    }
}
