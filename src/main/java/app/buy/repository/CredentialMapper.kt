/*
 * Picks the first credential; an empty list makes first() throw NoSuchElementException, failing
 * the stream.
 */
package app.buy.repository

import app.wallet.keys.CredentialEntity
import io.reactivex.functions.Function

internal object CredentialMapper : Function<List<CredentialEntity>, CredentialEntity> {
    override fun apply(t: List<CredentialEntity>) = t.first()
}
