package app.ton.transfer

import app.wallet.model3.TonWallet
import com.radiance.tonclient.Abi
import com.radiance.tonclient.Processing
import java.util.concurrent.Callable

/**
 * Withdraws the wallet's whole stake: the wallet sends the pool its withdrawAll call (encoded with
 * the pool's interface), signed with the wallet's keys; gives the transaction's id.
 */
class TonWithdrawAllCallable(private val params: TonWithdrawParams, private val wallet: TonWallet) : Callable<String> {

    override fun call(): String {
        val keys = params.walletsRepository
        val body = Abi(keys.tonContext).encodeMessageBody(keys.serializedMethod,
            Abi.CallSet("withdrawAll", null, "{}"), true, Abi.Signer.None, null).get()
        val payload = "{\"dest\":\"${TonWithdrawParams.POOL_ADDRESS}\", \"value\":\"${TonWithdrawParams.FEE_NANOTONS}\", " +
            "\"bounce\":true, \"flags\":3, \"payload\":\"${body.body}\"}"
        val result = Processing(keys.tonContext).processMessage(keys.serializedContract, wallet.address, null,
            Abi.CallSet("sendTransaction", null, payload), Abi.Signer.Keys(keys.keyPair), null, false, null).get()
        @Suppress("UNCHECKED_CAST")
        return (result.transaction as Map<String, Any>)["id"] as String
    }
}
