/*
 * Saves suggested tokens under the first stored credential's id, lowercasing each contract with a
 * fixed English locale and running on the io scheduler.
 */
package app.credentials.suggest

import app.data.dao.RecordDao
import app.data.dao.SuggestedTokenDao
import app.ui.SchedulerProvider
import app.wallet.keys.CredentialEntity
import app.wallet.model2.SuggestedToken
import io.reactivex.Completable
import o0.b.d0.j
import java.util.Locale

class SuggestedTokensRepository(
  private val credentialDao: RecordDao, private val suggestedTokensDao: SuggestedTokenDao, private val scheduler: SchedulerProvider
) : BalanceLoader {

  /**
   * Only the first emission is read; an empty credential list makes first() throw, so the
   * Completable errors and nothing is inserted.
   */
  override fun loadBalances(tokens: List<SuggestedToken>): Completable =
    credentialDao.observeAll()
      .firstOrError()
      .map(FirstCredentialIdExtractor)
      .flatMapCompletable { id -> suggestedTokensDao.insertSuggestedTokens(tokens.map { t -> app.wallet.keys.SuggestedToken(id, t.contract.toLowerCase(Locale.ENGLISH), t.family.code) }) }
      .subscribeOn(scheduler.io())

  private object FirstCredentialIdExtractor : j<List<CredentialEntity>, Int> {
    override fun apply(it: List<CredentialEntity>) = it.first().id
  }
}
