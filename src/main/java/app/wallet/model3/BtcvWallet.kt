/*
 * Models one Bitcoin Vault wallet as a Coin, keeping its balance as a raw BigInteger in the
 * smallest unit. getCoinBalance scales that raw balance down by decimals, and volume multiplies
 * the result by fiatPrice. matches decides whether an Asset record belongs to this wallet.
 * writeToParcel and createFromParcel share one field order, so a wallet can cross Android Parcels
 * and be rebuilt intact.
 */
package app.wallet.model3

import android.os.Parcel
import android.os.Parcelable
import app.model.tx.option.AccountType
import app.model.tx.option.CoinType
import app.wallet.model2.Asset
import java.math.BigDecimal
import java.math.BigInteger
import java.util.Locale

/**
 * Arguments reach Coin by position, with itemSorting after description, so any reordering here
 * shifts values into the wrong base fields. addressType is the only parameter with no default. In
 * the mask constructor below, its bit (value 8) is therefore never tested.
 */
data class BtcvWallet(
    override var name: String = "Bitcoin Vault",
    override var shortName: String = "BTCV",
    override var fiatName: String = "",
    var addressType: AddressType,
    var isHidden: Boolean = false,
    override var fiatPrice: BigDecimal = BigDecimal.ZERO,
    override var growth: BigDecimal = BigDecimal.ZERO,
    override var colorIndex: Int = -4,
    override var decimals: Int = 8,
    override var sorting: Int = 999,
    override var itemSorting: Int = 999,
    override var lastSyncTime: Long = 0,
    var blockHeight: BigInteger = BigInteger.ZERO,
    var balance: BigInteger = BigInteger.ZERO,
    val inIndex: Int = 0,
    val outIndex: Int = 0,
    override var description: String = ""
) : Coin(
    name,
    shortName,
    fiatName,
    fiatPrice,
    growth,
    colorIndex,
    decimals,
    sorting,
    lastSyncTime,
    description,
    itemSorting
), Parcelable, app.wallet.core.domain.model.wallet.Tag3Wallet {

    /**
     * Kotlin's default-argument form of the constructor, as the Java callers write it: each set bit
     * of mask (bit 0 for the first parameter) takes that parameter's default instead.
     */
    constructor(
        name: String?, shortName: String?, fiatName: String?, addressType: AddressType, isHidden: Boolean,
        fiatPrice: BigDecimal?, growth: BigDecimal?, colorIndex: Int, decimals: Int, sorting: Int, itemSorting: Int,
        lastSyncTime: Long, blockHeight: BigInteger?, balance: BigInteger?, inIndex: Int, outIndex: Int,
        description: String?, mask: Int
    ) : this(
        if (mask and 1 != 0) "Bitcoin Vault" else name!!,
        if (mask and 2 != 0) "BTCV" else shortName!!,
        if (mask and 4 != 0) "" else fiatName!!,
        addressType,
        if (mask and 16 != 0) false else isHidden,
        if (mask and 32 != 0) BigDecimal.ZERO else fiatPrice!!,
        if (mask and 64 != 0) BigDecimal.ZERO else growth!!,
        if (mask and 128 != 0) -4 else colorIndex,
        if (mask and 256 != 0) 8 else decimals,
        if (mask and 512 != 0) 999 else sorting,
        if (mask and 1024 != 0) 999 else itemSorting,
        if (mask and 2048 != 0) 0L else lastSyncTime,
        if (mask and 4096 != 0) BigInteger.ZERO else blockHeight!!,
        if (mask and 8192 != 0) BigInteger.ZERO else balance!!,
        if (mask and 16384 != 0) 0 else inIndex,
        if (mask and 32768 != 0) 0 else outIndex,
        if (mask and 65536 != 0) "" else description!!
    )

    // Balance converted from the smallest unit to whole coins
    override fun getCoinBalance(): BigDecimal =
        balance.toBigDecimal().divide(BigDecimal.TEN.pow(decimals))

    /**
     * Computed on every read from the current balance, decimals and fiatPrice. For example,
     * balance 150000000 with decimals 8 gives 1.5 coins, and at fiatPrice 2 this yields 3.0.
     */
    override val volume: BigDecimal
        get() = getCoinBalance() * fiatPrice

    /**
     * A null asset is rejected. So is any wallet whose address type is not P2WPKH, even when the
     * category and family agree.
     */
    override fun matches(coinData: Asset?): Boolean =
        coinData != null &&
                coinData.category == AccountType.WALLET && coinData.family == CoinType.BTCV &&
                addressType == AddressType.P2WPKH

    /**
     * Zero declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * identifier is the lookup key for fromIdentifier, while parcels store the enum constant name
     * instead.
     */
    enum class AddressType(val identifier: String) {
        P2WPKH("P2WPKH");

        companion object {
            /**
             * Built once, when the companion object loads, mapping each constant's identifier to
             * the constant itself.
             */
            private val types = HashMap<String, AddressType>().apply {
                for (type in values()) {
                    put(type.identifier, type)
                }
            }

            /**
             * Uppercasing with Locale.ENGLISH makes input such as "p2wpkh" resolve regardless of
             * the device locale. Any unknown identifier throws IllegalArgumentException rather
             * than returning null.
             */
            fun fromIdentifier(identifier: String): AddressType =
                types[identifier.uppercase(Locale.ENGLISH)] ?: throw IllegalArgumentException(
                    "Unsupported address type"
                )
        }
    }

    /**
     * Fields are written in exactly the order createFromParcel reads them. Adding, removing or
     * reordering a write without the matching read corrupts every field after it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(shortName)
        dest.writeString(fiatName)
        // Stored by enum name, which createFromParcel turns back with valueOf rather than
        // fromIdentifier.
        dest.writeString(addressType.name)
        // Parcel writes the Boolean as 1 or 0, and the reader treats any nonzero value as true.
        dest.writeInt(if (isHidden) 1 else 0)
        dest.writeSerializable(fiatPrice)
        dest.writeSerializable(growth)
        dest.writeInt(colorIndex)
        dest.writeInt(decimals)
        dest.writeInt(sorting)
        dest.writeInt(itemSorting)
        dest.writeLong(lastSyncTime)
        dest.writeSerializable(blockHeight)
        dest.writeSerializable(balance)
        dest.writeInt(inIndex)
        dest.writeInt(outIndex)
        dest.writeString(description)
    }

    companion object CREATOR : Parcelable.Creator<BtcvWallet> {
        /**
         * Each read casts or asserts non-null. A parcel written by anything other than
         * writeToParcel can therefore throw instead of yielding a wallet.
         */
        override fun createFromParcel(parcel: Parcel): BtcvWallet =
            BtcvWallet(
                name = parcel.readString()!!,
                shortName = parcel.readString()!!,
                fiatName = parcel.readString()!!,
                addressType = AddressType.valueOf(parcel.readString()!!),
                isHidden = parcel.readInt() != 0,
                fiatPrice = parcel.readSerializable() as BigDecimal,
                growth = parcel.readSerializable() as BigDecimal,
                colorIndex = parcel.readInt(),
                decimals = parcel.readInt(),
                sorting = parcel.readInt(),
                itemSorting = parcel.readInt(),
                lastSyncTime = parcel.readLong(),
                blockHeight = parcel.readSerializable() as BigInteger,
                balance = parcel.readSerializable() as BigInteger,
                inIndex = parcel.readInt(),
                outIndex = parcel.readInt(),
                description = parcel.readString()!!
            )

        /**
         * Supplies the typed array the Parcelable framework needs, with every slot starting as
         * null.
         */
        override fun newArray(size: Int): Array<BtcvWallet?> {
            return arrayOfNulls(size)
        }
    }
}
