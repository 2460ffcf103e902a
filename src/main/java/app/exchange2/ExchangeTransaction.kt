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
data class ExchangeTransaction(
    @JvmField val id: String,
    @JvmField val status: ExchangeStatus,
    @JvmField val currencyFrom: String,
    @JvmField val currencyTo: String,
    @JvmField val destinationAddress: String,
    @JvmField val payInAddress: String?,
    @JvmField val payInExtraId: String?,
    @JvmField val payInHash: String?,
    @JvmField val amountExpectedTo: BigDecimal,
    @JvmField val payOutHash: String?,
    @JvmField val amountFrom: BigDecimal,
    @JvmField val transactionId: String,
    @JvmField val createdAt: Long,
    @JvmField val processor: ExchangeProvider,
    @JvmField val assetFrom: Asset?,
    @JvmField val assetTo: Asset?,
    @JvmField val rateType: RateType
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(status.name)
        parcel.writeString(currencyFrom)
        parcel.writeString(currencyTo)
        parcel.writeString(destinationAddress)
        parcel.writeString(payInAddress)
        parcel.writeString(payInExtraId)
        parcel.writeString(payInHash)
        parcel.writeSerializable(amountExpectedTo)
        parcel.writeString(payOutHash)
        parcel.writeSerializable(amountFrom)
        parcel.writeString(transactionId)
        parcel.writeLong(createdAt)
        parcel.writeString(processor.name)
        parcel.writeParcelable(assetFrom, flags)
        parcel.writeParcelable(assetTo, flags)
        parcel.writeString(rateType.name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ExchangeTransaction> {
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
