/*
 * Estimates the fee for a TON transfer by building the same sendTransaction message used for
 * sending, signing it, and running it locally against the wallet's stored account state instead of
 * broadcasting it. The resulting account fees get a 10% margin and are converted to TON. The
 * amount the receiver would get is reduced when amount plus fee exceeds the wallet's market price.
 */
package app.ton.transfer

import app.wallet.model3.TonWallet
import com.radiance.tonclient.Abi
import com.radiance.tonclient.Tvm
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode
import java.nio.charset.StandardCharsets
import java.util.concurrent.Callable

class TransferFeeTask(
    val gateway: CalculateTonFeeUseCase,
    val wallet: TonWallet,
    val comment: String,
    val amount: BigDecimal
) : Callable<CalculateTonFeeUseCase.CalculateTonFeeResult> {

    override fun call(): CalculateTonFeeUseCase.CalculateTonFeeResult {
        val bocData = wallet.boc
        val address = wallet.address

        // With no stored account state there is nothing to execute, so a fixed fee of 0.014 and a
        // zero receive amount are returned.
        return if (bocData.isEmpty()) {
            CalculateTonFeeUseCase.CalculateTonFeeResult(feeAmount = BigDecimal.valueOf(0.014), receiveAmount = BigDecimal.ZERO)
        } else {
            val tonContext = gateway.walletsRepository.tonContext
            val tonVm = Tvm(tonContext)
            val tonContext1 = gateway.walletsRepository.tonContext
            val tonAbi = Abi(tonContext1)

            var bodyMessage: Abi.ResultOfEncodeMessageBody? = null
            val memo = comment

            if (memo.isNotEmpty()) {
                val abi = gateway.walletsRepository.serializedAbi
                val commentHex = if (memo.isNotEmpty()) {
                    val bytes = memo.toByteArray(StandardCharsets.UTF_8)
                    val bigInt = BigInteger(1, bytes)
                    val hexString = bigInt.toString(16)
                    StringBuilder().apply {
                        append("{\"comment\":\"")
                        append(hexString)
                        append("\"}")
                    }.toString()
                } else null

                val message = Abi.CallSet("transfer", null, commentHex)
                bodyMessage = tonAbi.encodeMessageBody(abi, message, true, Abi.Signer.None, null).get()
            }
            
            val transactionPayload = StringBuilder().run {
                append("{\"dest\":\"")
                // The destination here is the wallet's own address, not a separate receiver.
                append(address)
                append("\", ")
                append("\"value\":\"")
                // convert value nanograms
                append(amount.scaleByPowerOfTen(9).setScale(0, RoundingMode.DOWN).toPlainString())
                append("\", ")
                append("\"bounce\":false, ")
                append("\"flags\":3, ")
                append("\"payload\":\"")
                append(bodyMessage?.body ?: "")
                append("\"}")
                toString()
            }

            // encode external message
            val callSet = Abi.CallSet("sendTransaction", null, transactionPayload)
            // encodeMessage only builds and signs the external message; nothing is sent here.
            val message = gateway.walletsRepository.let {
                val abi = it.serializedContract
                val keyPair = it.keyPair
                tonAbi.encodeMessage(abi, address, null, callSet, Abi.Signer.Keys(keyPair), null).get()
            }

            // execute message locally
            val shardStateAccount = Tvm.AccountForExecutor.Account(bocData, true)
            // runExecutor is given the encoded message and the account built from the stored
            // state; its fees feed the estimate below.
            val transactionResult= tonVm.runExecutor(message.message, shardStateAccount, null,
                gateway.walletsRepository.serializedContract, true, null, null).get()

            // For example, 10000000 nanotons of account fees become 11000000.0 after the margin
            // and 0.011 after dividing by 10^9; dividing by a power of ten always terminates, so
            // no scale is needed.
            val fee = transactionResult.fees

            // total account fees plus a 10% margin, converted from nanotons
            val totalFeeAmount = BigDecimal.valueOf(fee.totalAccountFees)
                .multiply(BigDecimal.valueOf(1.1))
                .divide(BigDecimal.TEN.pow(9))

            // get remaining amount
            val amount1 = amount
            val feeAmount = totalFeeAmount

            val receiveAmount = run {
                // If amount plus fee exceeds the market price, the fee is taken out of the market
                // price: price 2, amount 2 and fee 0.011 give 1.989. Otherwise the full amount is
                // received.
                if ((amount1.add(feeAmount)) > wallet.marketPrice) {
                    wallet.marketPrice.subtract(feeAmount)
                } else {
                    amount
                }
            }

            CalculateTonFeeUseCase.CalculateTonFeeResult(feeAmount, receiveAmount)
        }
    }
}
