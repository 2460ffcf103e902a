/*
 * Pairs exchange data with a fee in the same way as WalletFeePairer, as a separate object.
 */
package app.exchange

import app.exchange.model.ExchangeData
import app.wallet.fee.Fee
import io.reactivex.functions.BiFunction

object WalletFeePairerAlt : BiFunction<ExchangeData, Fee, Pair<ExchangeData, Fee>> {
    override fun apply(data: ExchangeData, fee: Fee): Pair<ExchangeData, Fee> {
        return Pair(data, fee)
    }

}
