package app.ton.transfer

import app.wallet.model3.TonWallet
import com.radiance.tonclient.Abi
import com.radiance.tonclient.Processing
import java.math.BigDecimal

/**
 * Deposits in the app's staking pool (no file held it: written from its callers, the stake amount
 * screen and its presenter): the wallet sends the pool the amount and the pool's stake fee with its
 * addOrdinaryStake call, signed with the wallet's keys; gives the transaction's id.
 */
class StakeTon(private val params: TonWithdrawParams) {

    fun stake(wallet: TonWallet, amount: BigDecimal): String {
        val keys = params.walletsRepository
        val value = amount.add(STAKE_STATIC_FEE).movePointRight(9).toBigInteger()
        val body = Abi(keys.tonContext).encodeMessageBody(keys.serializedMethod,
            Abi.CallSet("addOrdinaryStake", null, "{\"stake\":\"${amount.movePointRight(9).toBigInteger()}\"}"),
            true, Abi.Signer.None, null).get()
        val payload = "{\"dest\":\"${TonWithdrawParams.POOL_ADDRESS}\", \"value\":\"$value\", " +
            "\"bounce\":true, \"flags\":3, \"payload\":\"${body.body}\"}"
        val result = Processing(keys.tonContext).processMessage(keys.serializedContract, wallet.address, null,
            Abi.CallSet("sendTransaction", null, payload), Abi.Signer.Keys(keys.keyPair), null, false, null).get()
        @Suppress("UNCHECKED_CAST")
        return (result.transaction as Map<String, Any>)["id"] as String
    }

    companion object {
        /** The pool's fee for taking a stake (its terms' stakeFee), sent on top of the amount. */
        @JvmField
        val STAKE_STATIC_FEE: BigDecimal = BigDecimal(TonWithdrawParams.FEE_NANOTONS).movePointLeft(9)
    }
}
