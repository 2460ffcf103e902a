/*
 * Pairs exchange data with a wallet fee, for RxJava operators that combine two sources.
 */
package app.exchange

import app.exchange.model.ExchangeData
import app.wallet.fee.Fee
import io.reactivex.functions.BiFunction

object WalletFeePairer : BiFunction<ExchangeData, Fee, Pair<ExchangeData, Fee>> {
    override fun apply(data: ExchangeData, fee: Fee): Pair<ExchangeData, Fee> {
        return Pair(data, fee)
    }

}
