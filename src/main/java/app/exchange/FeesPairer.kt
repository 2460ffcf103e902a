/*
 * Joins exchange data with its fee into one Pair, for RxJava operators that combine two sources.
 */
package app.exchange

import app.exchange.model.ExchangeData
import app.wallet.fee.Fee
import io.reactivex.functions.BiFunction

object FeesPairer : BiFunction<ExchangeData, Fee, Pair<ExchangeData, Fee>> {
    override fun apply(data: ExchangeData, fees: Fee): Pair<ExchangeData, Fee> {
        return Pair(data, fees)
    }
}
