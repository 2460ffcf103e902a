/*
 * Merges the fixed pairs, the dynamic limits and the optional fixed limits into one ExchangeData,
 * as an RxJava three-source combiner.
 */
package app.exchange

import app.exchange.model.ExchangeData
import app.wallet.model2.Optional
import app.exchange2.ExchangeLimits
import app.exchange2.ExchangePair
import io.reactivex.functions.Function3

object ExchangeParamsCombiner : Function3<List<ExchangePair>, ExchangeLimits, Optional<ExchangeLimits>, ExchangeData> {
    override fun apply(fixedPairs: List<ExchangePair>, dynamic: ExchangeLimits, fixed: Optional<ExchangeLimits>): ExchangeData {
        // The argument order differs from the ExchangeData constructor's order, which takes the
        // dynamic limits, then the fixed limits, then the pairs.
        return ExchangeData(dynamic, fixed.value, fixedPairs)
    }
}
