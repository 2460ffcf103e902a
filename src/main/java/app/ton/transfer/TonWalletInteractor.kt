package app.ton.transfer

import app.ton.briverix.repository.EverStore
import app.wallet.model3.TonWallet
import app.wallet.result.ActionResult
import io.reactivex.Single

/**
 * The TON wallet's sync, which the sync manager runs for the TON wallet: the pool's terms and the
 * wallet's stake in the app's pool, from the TON proxy, stored (a stake the pool no longer holds is
 * dropped).
 */
class TonWalletInteractor(@JvmField val tonGateway: EverStore) {

    fun syncWallet(wallet: TonWallet): Single<ActionResult> =
        tonGateway.findBalance(wallet.address, TonWithdrawParams.POOL_ADDRESS)
            .flatMapCompletable { tonGateway.saveBalance(it, wallet) }
            .toSingleDefault(ActionResult.WalletSuccess(wallet, null))
}
