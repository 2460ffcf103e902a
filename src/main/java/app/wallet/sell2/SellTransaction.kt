package app.wallet.sell2

import java.math.BigDecimal

/**
 * A sell order as the history and the sell screens show it: the sell service's record with its
 * status, and the amounts in the user's selected fiat once the rates are known. Written from its
 * callers (the sell repository and mapper, the history entries, mappers and filters).
 */
data class SellTransaction @JvmOverloads constructor(
    @JvmField val id: String,
    @JvmField val mode: String,
    @JvmField val paymentId: String,
    @JvmField val digitalCurrency: String,
    @JvmField val digitalAmount: BigDecimal,
    @JvmField val fiatCurrency: String,
    @JvmField val fiatAmount: BigDecimal,
    @JvmField val refundAddress: String,
    @JvmField val status: TransactionStatus,
    @JvmField val statusTimestamp: Long,
    @JvmField val createdAt: Long,
    @JvmField val payAddress: String,
    @JvmField val digitalAmountPaid: BigDecimal,
    @JvmField val tx: String,
    @JvmField val digitalAmountRefund: BigDecimal,
    @JvmField var selectedFiat: SelectedFiat? = null
) {

    /** The sell's date, under the name the history's diff callback reads: when it was created. */
    @JvmField
    val date: Long = createdAt

    /** The sold and received amounts in the selected fiat, and that fiat's code. */
    data class SelectedFiat(
        @JvmField val digitalInSelectedFiat: BigDecimal,
        @JvmField val fiatInSelectedFiat: BigDecimal,
        @JvmField val shortName: String
    )
}
