/*
 * Applies observeOnMainFlowable to every Completable chain composed with it.
 */
package app.dapp.sign

import app.analytics.observeOnMainFlowable
import io.reactivex.Completable
import io.reactivex.CompletableTransformer

object ActionMapper : CompletableTransformer {

    override fun apply(upstream: Completable) = upstream.observeOnMainFlowable()

}
