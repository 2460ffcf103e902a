/*
 * Wraps a fetched ExchangeLimits value in a non-empty Optional, for use as an RxJava mapping
 * function.
 */
package app.exchange

import app.wallet.model2.Optional
import app.exchange2.ExchangeLimits
import io.reactivex.functions.Function

object ClientResultWrapper : Function<ExchangeLimits, Optional<ExchangeLimits>> {
    override fun apply(it: ExchangeLimits): Optional<ExchangeLimits> {
        return Optional(it)
    }
}
