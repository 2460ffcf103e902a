package app.ton.transfer

import app.ton.api.TonWalletApi
import app.wallet.model3.TonWallet
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal

/**
 * A TON transfer's fee: TransferFeeTask runs the wallet's signed message locally against its
 * account state, on the io scheduler.
 */
class CalculateTonFeeUseCase(val walletsRepository: TonWalletApi) {

    fun calculateTonFee(amount: BigDecimal, wallet: TonWallet, comment: String): Single<CalculateTonFeeResult> =
        Single.fromCallable(TransferFeeTask(this, wallet, comment, amount)).subscribeOn(Schedulers.io())

    /** The fee with its margin, and what the receiver gets once the fee is taken from the balance. */
    class CalculateTonFeeResult(feeAmount: BigDecimal, @JvmField val receiveAmount: BigDecimal) {
        @JvmField
        val fee: BigDecimal = feeAmount
        /** The receive amount under the name that the confirmation's fee consumer reads. */
        @JvmField
        val amount: BigDecimal = receiveAmount
    }
}
