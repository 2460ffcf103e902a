package app.ton.transfer

import app.wallet.core.data.repository.WalletsRepository

/**
 * What a withdrawal from the app's staking pool needs: the wallet's keys, TON context and the
 * wallet's and pool's contract interfaces (the key chain).
 */
class TonWithdrawParams(val walletsRepository: WalletsRepository) {

    companion object {
        /** The pool that the app stakes in: the address its stores read the stake and pool info by. */
        const val POOL_ADDRESS = "0:d27fb3d77cd121b9cdbcc904aac685ba7b65df1952873b6b353bb11579dcf6e8"

        /** Sent along with the request, in nanotons: the pool keeps it for its fees. */
        const val FEE_NANOTONS = "500000000"
    }
}
