/*
 * Turns any Throwable into an empty Optional of ExchangeLimits and drops the error without logging
 * it.
 */
package app.exchange

import app.wallet.model2.Optional
import app.exchange2.ExchangeLimits
import io.reactivex.functions.Function

object EmptyOnErrorMapper : Function<Throwable, Optional<ExchangeLimits>> {
    override fun apply(it: Throwable): Optional<ExchangeLimits> {
        return Optional()
    }

}
