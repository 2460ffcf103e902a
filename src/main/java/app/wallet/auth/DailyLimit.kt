/*
 * Holds a parcelable daily limit: a limit type with an amount in USD. Types are looked up by their
 * string code. Parceling stores the enum name and the amount as a Serializable, and
 * createFromParcel reads them back in the same order.
 */
package app.wallet.auth

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class DailyLimit(val type: LimitType, val limitInUsd: BigDecimal) : Parcelable {
    enum class LimitType(val code: String) {
        SEND("send");

        companion object {
            val typesByCode = values().associateBy { it.code }

            /**
             * Unknown codes throw NoSuchElementException from getValue: "send" gives SEND, and
             * anything else fails.
             */
            fun fromIdentifier(code: String): LimitType = typesByCode.getValue(code)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes the enum name, not its code, because createFromParcel restores it with valueOf.
        // Swapping either side to the code would break unparceling.
        parcel.writeString(type.name)
        parcel.writeSerializable(limitInUsd)
    }

    companion object CREATOR : Parcelable.Creator<DailyLimit> {
        override fun createFromParcel(parcel: Parcel): DailyLimit {
            return DailyLimit(
                    type = LimitType.valueOf(parcel.readString()!!),
                    limitInUsd = parcel.readSerializable() as BigDecimal
            )
        }

        override fun newArray(size: Int): Array<DailyLimit?> {
            return arrayOfNulls(size)
        }
    }
}
