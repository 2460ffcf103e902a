package app.wallet.sell2

import android.os.Parcel
import android.os.Parcelable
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
) : Parcelable {

    /** The sell's date, under the name the history's diff callback reads: when it was created. */
    @JvmField
    val date: Long = createdAt

    /** The pay-in transaction's hash, under the name the withdraw screens read. */
    @JvmField
    val transaction: String = tx

    /** Parcelable: the withdraw transaction screen takes the sell as its intent's "sell_transaction". */
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        for (text in listOf(id, mode, paymentId, digitalCurrency, fiatCurrency, refundAddress, status.name, payAddress, tx)) out.writeString(text)
        for (amount in listOf(digitalAmount, fiatAmount, digitalAmountPaid, digitalAmountRefund)) out.writeString(amount.toPlainString())
        out.writeLong(statusTimestamp)
        out.writeLong(createdAt)
        val fiat = selectedFiat
        out.writeString(fiat?.fiatName)
        if (fiat != null) {
            out.writeString(fiat.digitalAmount.toPlainString())
            out.writeString(fiat.fiatAmount.toPlainString())
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SellTransaction> {
            override fun createFromParcel(parcel: Parcel): SellTransaction {
                val texts = List(9) { parcel.readString()!! }
                val amounts = List(4) { BigDecimal(parcel.readString()!!) }
                val statusTimestamp = parcel.readLong()
                val createdAt = parcel.readLong()
                val fiatName = parcel.readString()
                val fiat = fiatName?.let { SelectedFiat(BigDecimal(parcel.readString()!!), BigDecimal(parcel.readString()!!), it) }
                return SellTransaction(texts[0], texts[1], texts[2], texts[3], amounts[0], texts[4], amounts[1], texts[5],
                        TransactionStatus.valueOf(texts[6]), statusTimestamp, createdAt, texts[7], amounts[2], texts[8], amounts[3], fiat)
            }

            override fun newArray(size: Int): Array<SellTransaction?> = arrayOfNulls(size)
        }
    }

    /** The sold and received amounts in the selected fiat, and that fiat's code. */
    data class SelectedFiat(
        @JvmField val digitalAmount: BigDecimal,
        @JvmField val fiatAmount: BigDecimal,
        @JvmField val fiatName: String
    )
}
