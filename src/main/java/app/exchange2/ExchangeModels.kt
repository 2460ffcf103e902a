package app.exchange2

import app.exchange.model3.ExchangeProvider
import app.exchange.model3.RateType
import app.wallet.model2.Asset
import java.math.BigDecimal

/** An order the exchange service has created: where to pay in, and what comes out. */
data class ExchangeOrder(
    @JvmField val id: String,
    @JvmField val hashId: String?,
    @JvmField val amountTo: BigDecimal,
    @JvmField val payInAddress: String,
    @JvmField val payInExtraId: String?,
    @JvmField val rateType: RateType,
    @JvmField val type: ExchangeProvider
) {
    /** The exchange form's mappers read the id and pay-in under these names. */
    @JvmField val orderId: String = id
    @JvmField val depositAddress: String = payInAddress
    @JvmField val depositExtraId: String? = payInExtraId
}

/** A promo code's state; dateEnd in milliseconds. The promo dialog takes it as a Parcelable argument. */
data class ExchangePromo(
    @JvmField val available: Boolean,
    @JvmField val name: String,
    @JvmField val dateEnd: Long
) : android.os.Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.writeInt(if (available) 1 else 0)
        parcel.writeString(name)
        parcel.writeLong(dateEnd)
    }

    companion object {
        @JvmField
        val CREATOR = object : android.os.Parcelable.Creator<ExchangePromo> {
            override fun createFromParcel(parcel: android.os.Parcel) = ExchangePromo(parcel.readInt() == 1, parcel.readString()!!, parcel.readLong())

            override fun newArray(size: Int) = arrayOfNulls<ExchangePromo>(size)
        }
    }
}

/** The amount range of a pair at one provider and rate type. */
data class ExchangeLimits(
    @JvmField val minAmount: BigDecimal,
    @JvmField val maxAmount: BigDecimal?,
    @JvmField val minAmountTo: BigDecimal?,
    @JvmField val maxAmountTo: BigDecimal?,
    @JvmField val rateType: RateType,
    @JvmField val processor: ExchangeProvider
) {
    /** The exchange form reads the minimum under this name. */
    @JvmField val minAmountFrom: BigDecimal = minAmount
}

/** The amount the service offers for an amount sent; expireTime is when it was asked for. */
data class ExchangeQuote(
    @JvmField val amount: BigDecimal,
    @JvmField val rateType: RateType,
    @JvmField val processor: ExchangeProvider,
    @JvmField val offerId: String?,
    @JvmField val expireTime: Long
) {
    /** When the quote was received: the validator reads expireTime under this name. */
    @JvmField val timeStamp: Long = expireTime
}

/** A currency the service exchanges, with the providers that take it. */
data class ExchangeCurrency(
    @JvmField val shortName: String,
    @JvmField val processors: List<ExchangeProvider>
)

/** An exchange currency joined with the app's asset of that code. */
data class ExchangeCurrWithAsset(
    @JvmField val asset: Asset,
    @JvmField val processors: List<ExchangeProvider>
)

/** The fixed-rate limits of one currency at one provider. */
data class ExchangePair(
    @JvmField val shortName: String,
    @JvmField val minFrom: BigDecimal,
    @JvmField val maxFrom: BigDecimal,
    @JvmField val minTo: BigDecimal,
    @JvmField val maxTo: BigDecimal,
    @JvmField val type: ExchangeProvider
)
