/*
 * Drops each buy limit whose currency, lowercased, is in CurrencyWhitelist.SUPPORTED_CURRENCIES.
 * As an RxJava Function, it can be passed straight to map on a stream of limit lists.
 */
package app.buy.wallet

import app.buy.model2.BuyLimits
import io.reactivex.functions.Function
import java.util.Locale

object LimitsFilter : Function<List<BuyLimits>, List<BuyLimits>> {
    override fun apply(limits: List<BuyLimits>): List<BuyLimits> {
        return limits
                .filter { it.currency.toLowerCase(Locale.ENGLISH) !in CurrencyWhitelist.SUPPORTED_CURRENCIES }
    }
}
