@file:JvmName("TonActivation")

package app.wallet

import java.math.BigDecimal

/**
 * The least TON that activating (deploying) a TON wallet takes: the fee that TransferFeeTask gives
 * for an account with no state yet.
 */
@JvmField
val DEFAULT_FEE_RATE: BigDecimal = BigDecimal("0.014")
