package app.wallet.usecase

import app.wallet.fee.Fee
import io.reactivex.functions.Function

/** The fee estimate as it came, typed as the fee that WalletFeeCalculator hands out (no file held it). */
object ChainWalletIdentityMapper : Function<Any, Fee> {
    override fun apply(fee: Any): Fee = fee as Fee
}
