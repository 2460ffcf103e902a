/*
 * Holds one exchange order with its two currencies' assets and passes it between screens as a
 * Parcelable. The constructor copies each argument into a public field, and some arguments into a
 * second, alias field as well. writeToParcel writes only the primary fields, in one fixed order,
 * and CREATOR reads them back in that same order into the constructor, which rebuilds the aliases.
 */
package app.exchange2

import android.os.Parcel
import android.os.Parcelable
import app.exchange.model3.ExchangeProvider
import app.exchange.model3.ExchangeStatus
import app.exchange.model3.RateType
import app.wallet.model2.Asset
import java.math.BigDecimal

/**
 * An exchange order as the app lists it: the stored record (ExchangeRecord) joined with the assets
 * of its two currencies. It travels between screens as the "exchange" extra.
 */
class ExchangeTransaction(
    id: String,
    status: ExchangeStatus,
    fromCurrency: String,
    toCurrency: String,
    payoutAddress: String,
    depositAddress: String?,
    memoId: String?,
    hash: String?,
    receivedAmount: BigDecimal,
    hashOut: String?,
    sentAmount: BigDecimal,
    uuid: String,
    createdAt: Long,
    exchangeProvider: ExchangeProvider,
    fromAsset: Asset?,
    toAsset: Asset?,
    rateType: RateType
) : Parcelable {
    // the mappers build it under these argument names; its readers take the fields below
    @JvmField val id = id
    @JvmField val status = status
    @JvmField val currencyFrom = fromCurrency
    @JvmField val currencyTo = toCurrency
    @JvmField val destinationAddress = payoutAddress
    @JvmField val payInAddress = depositAddress
    @JvmField val payInExtraId = memoId
    @JvmField val payInHash = hash
    @JvmField val amountExpectedTo = receivedAmount
    @JvmField val payOutHash = hashOut
    @JvmField val amountFrom = sentAmount
    @JvmField val transactionId = uuid
    @JvmField val createdAt = createdAt
    @JvmField val processor = exchangeProvider
    @JvmField val assetFrom = fromAsset
    @JvmField val assetTo = toAsset
    @JvmField val rateType = rateType
    // the progress page's names: what leaves the wallet (outcome, the pay-in's asset) and what comes in
    @JvmField val outcomeAmount = sentAmount
    @JvmField val incomeAmount = receivedAmount
    @JvmField val outcomeCurrency = fromCurrency
    @JvmField val incomeCurrency = toCurrency
    /**
     * titleStatus carries the uuid, the same value as transactionId.
     */
    @JvmField val titleStatus = uuid
    /**
     * asset and payInNetwork both hold the pay-in side's asset, fromAsset, which may be null.
     */
    @JvmField val asset = fromAsset
    @JvmField val payInNetwork = fromAsset

    override fun describeContents(): Int = 0

    /**
     * The write order must match the read order in createFromParcel exactly; a field added or
     * moved on one side shifts every value read after it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // Enums travel by constant name, so a name with no matching constant makes valueOf throw
        // IllegalArgumentException on read.
        parcel.writeString(status.name)
        parcel.writeString(currencyFrom)
        parcel.writeString(currencyTo)
        parcel.writeString(destinationAddress)
        // The pay-in address, extra id and hashes may be null; writeString accepts null and the
        // reader takes them without a null check.
        parcel.writeString(payInAddress)
        parcel.writeString(payInExtraId)
        parcel.writeString(payInHash)
        // Amounts go through writeSerializable, so the exact value and its scale survive, e.g.
        // 0.50 comes back as 0.50, not 0.5.
        parcel.writeSerializable(amountExpectedTo)
        parcel.writeString(payOutHash)
        parcel.writeSerializable(amountFrom)
        parcel.writeString(transactionId)
        parcel.writeLong(createdAt)
        parcel.writeString(processor.name)
        // A null asset is written as a null marker and readParcelable returns null for it.
        parcel.writeParcelable(assetFrom, flags)
        parcel.writeParcelable(assetTo, flags)
        parcel.writeString(rateType.name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ExchangeTransaction> {
            // Each !! read throws NullPointerException if the parcel holds null where the
            // constructor requires a value.
            override fun createFromParcel(parcel: Parcel) = ExchangeTransaction(
                parcel.readString()!!,
                ExchangeStatus.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as BigDecimal,
                parcel.readString(),
                parcel.readSerializable() as BigDecimal,
                parcel.readString()!!,
                parcel.readLong(),
                ExchangeProvider.valueOf(parcel.readString()!!),
                parcel.readParcelable(Asset::class.java.classLoader),
                parcel.readParcelable(Asset::class.java.classLoader),
                RateType.valueOf(parcel.readString()!!)
            )

            override fun newArray(size: Int) = arrayOfNulls<ExchangeTransaction>(size)
        }
    }
}
