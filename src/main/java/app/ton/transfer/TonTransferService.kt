/*
 * Builds, signs and sends a TON wallet transfer through tonclient and returns the resulting
 * transaction id. sendTransfer can ABI-encode a memo into a transfer body and embeds it as the
 * payload of a sendTransaction call on the wallet contract. It then processes that call, signed
 * with the repository key pair, and TransactionIdMapper pulls the id out of the processed result.
 */
package app.ton.transfer

import app.ton.api.TonWalletApi
import app.ton.briverix.repository.EverStore
import app.wallet.model3.TonWallet
import com.radiance.tonclient.Abi
import com.radiance.tonclient.Processing
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode
import java.nio.charset.StandardCharsets

class TonTransferService(
    private val tonGateway: EverStore,
    private val walletsRepository: TonWalletApi
) {

    fun sendTransfer(
        wallet: TonWallet,
        amount: BigDecimal,
        receiver: String,
        memo: String
    ): Single<String> {
        // Nothing runs until subscription; the blocking get() calls execute on the io scheduler,
        // and any exception they throw fails the Single.
        return Single.fromCallable {
            val tonContext = walletsRepository.tonContext
            val tonAbi = Abi(tonContext)

            var bodyMessage: Abi.ResultOfEncodeMessageBody? = null

            if (memo.isNotEmpty()) {
                val abi = walletsRepository.serializedAbi
                val bytes = memo.toByteArray(StandardCharsets.UTF_8)
                // Signum 1 reads the UTF-8 bytes as an unsigned number, so "Hi" (0x48 0x69)
                // becomes hex "4869".
                val bigInt = BigInteger(1, bytes)
                val hexString = bigInt.toString(16)
                val commentHex = StringBuilder().run {
                    append("{\"comment\":\"")
                    append(hexString)
                    append("\"}")
                    toString()
                }

                val message = Abi.CallSet("transfer", null, commentHex)
                bodyMessage = tonAbi.encodeMessageBody(abi, message, true, Abi.Signer.None, null).get()
            }

            val tonContext1 = walletsRepository.tonContext
            val tonProcessor = Processing(tonContext1)
            val contractAbi = walletsRepository.serializedContract
            val from = wallet.address

            val transactionPayload = StringBuilder().run {
                append("{\"dest\":\"")
                append(receiver)
                append("\", ")
                // The amount is scaled from TON to nanotons and truncated, e.g. 1.5 becomes
                // 1500000000 and 0.0000000019 becomes 1.
                append("\"value\":\"")
                // convert value nanograms
                append(amount.scaleByPowerOfTen(9).setScale(0, RoundingMode.DOWN).toPlainString())
                append("\", ")
                append("\"bounce\":false, ")
                append("\"flags\":3, ")
                append("\"payload\":\"")
                // With an empty memo no body was encoded, so the payload is an empty string.
                append(bodyMessage?.body ?: "")
                append("\"}")
                toString()
            }
            // encode and send external message

            val callSet = Abi.CallSet("sendTransaction", null, transactionPayload)
            val keyPair = walletsRepository.keyPair
            tonProcessor.processMessage(contractAbi, from, null, callSet, Abi.Signer.Keys(keyPair), null, false, null).get()
        }.map(TransactionIdMapper).subscribeOn(Schedulers.io())
    }

    /**
     * Extracts the transaction id from the processed message.
     */
    object TransactionIdMapper : Function<Processing.ResultOfProcessMessage, String> {
        override fun apply(t: Processing.ResultOfProcessMessage): String {
            @Suppress("UNCHECKED_CAST")
            val transaction = t.transaction as LinkedHashMap<String, Any>
            // Throws ClassCastException, which fails the Single, if the transaction is not such a
            // map or its id is not a String.
            return transaction["id"] as String
        }

    }
}
