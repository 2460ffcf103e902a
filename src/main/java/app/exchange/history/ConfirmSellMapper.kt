/*
 * Turns a server reply into a Completable: a "success" status gives one that completes at once,
 * and any other status gives one that fails with an AppException carrying response.error.
 */
package app.exchange.history

import app.error.AppException
import app.exchange.model5.BaseResponse
import io.reactivex.Completable
import io.reactivex.functions.Function
import io.reactivex.internal.operators.completable.CompletableEmpty
import io.reactivex.internal.operators.completable.CompletableError

object ConfirmSellMapper : Function<BaseResponse, Completable> {
    override fun apply(response: BaseResponse): Completable = when (response.status) {
        "success" -> CompletableEmpty.INSTANCE
        else -> CompletableError(AppException(response.error))
    }
}
