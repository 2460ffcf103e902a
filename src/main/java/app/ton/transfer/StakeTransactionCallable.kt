package app.ton.transfer

import app.wallet.model3.Coin
import app.wallet.model3.TonWallet
import java.math.BigDecimal
import java.util.concurrent.Callable

/**
 * One deposit in the staking pool (no file held it: written from its caller, the stake presenter):
 * an amount under the pool's minimum (or not above zero) or, with the fee, above the balance is
 * refused with TonTransferValidator's errors; else the stake is sent and its transaction id given.
 */
class StakeTransactionCallable(
    private val stakeTon: StakeTon,
    private val amount: BigDecimal,
    private val wallet: Coin,
    private val minAmount: BigDecimal
) : Callable<String> {

    override fun call(): String {
        if (amount.signum() <= 0 || amount < minAmount) throw TonTransferValidator.NegativeAmountError()
        if (amount.add(StakeTon.STAKE_STATIC_FEE) > wallet.marketPrice) throw TonTransferValidator.InsufficientBalanceError()
        return stakeTon.stake(wallet as TonWallet, amount)
    }
}
