package app.ton.transfer

import app.price.repository.WalletRepository
import app.ton.briverix.repository.EverStore
import app.wallet.model3.TonWallet
import app.wallet.result.ActionResult
import io.reactivex.Completable
import io.reactivex.Single
import java.math.BigInteger

/**
 * The TON wallet's sync, which the sync manager runs for the TON wallet: the pool's terms and the
 * wallet's stake in the app's pool, from the TON proxy, stored (a stake the pool no longer holds is
 * dropped); then the account's balance, its type (1 once deployed) and its transfers up to its last
 * transaction; then the fiat rate that the TON wallet is priced from (EVER's), stored as the other
 * coins' syncs store theirs.
 */
class TonWalletInteractor(@JvmField val tonGateway: EverStore, @JvmField val priceGateway: WalletRepository) {

    fun syncWallet(wallet: TonWallet): Single<ActionResult> =
        tonGateway.findBalance(wallet.address, TonWithdrawParams.POOL_ADDRESS)
            .flatMapCompletable { tonGateway.saveBalance(it, wallet) }
            .andThen(tonGateway.getTransfers(wallet.address))
            .flatMapCompletable { account ->
                val found = account.value ?: return@flatMapCompletable Completable.complete()
                tonGateway.saveStakeValue(BigInteger(found.balance.removePrefix("0x"), 16))
                    .andThen(tonGateway.deleteOlderThan(found.accType ?: 0))
                    .andThen(tonGateway.findStakes(found.lastTransLt, wallet.address))
                    .flatMapCompletable { tonGateway.saveStakes(it) }
            }
            .andThen(priceGateway.getFiatRate("EVER").flatMapCompletable { priceGateway.saveFiatRate(it).onErrorComplete() })
            .toSingleDefault(ActionResult.WalletSuccess(wallet, null))
}
