/*
 * Returns the id of the first credential; an empty list makes first() throw
 * NoSuchElementException.
 */
package app.exchange.history

import app.wallet.keys.CredentialEntity
import io.reactivex.functions.Function

object FirstCredentialIdMapper : Function<List<CredentialEntity>, Int> {
    override fun apply(t: List<CredentialEntity>): Int = t.first().id
}
