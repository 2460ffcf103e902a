/*
 * Holds one Bitcoin wallet entry: its raw balance in the smallest unit, its address type, and the
 * naming, price, sorting and sync fields it also passes to Coin. The balance is scaled by decimals
 * into whole coins, and that figure times fiatPrice gives the fiat volume. matches pairs this
 * wallet with an Asset through the address type, and the AddressType enum maps text identifiers to
 * its constants. writeToParcel and CREATOR must handle the fields in one shared order, or restored
 * wallets get shifted values.
 */
package app.wallet.model3

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import app.model.tx.option.AccountType
import app.model.tx.option.CoinType
import app.wallet.model2.Asset
import java.math.BigDecimal
import java.math.BigInteger
import java.util.HashMap
import java.util.Locale

/**
 * The lint check is silenced because CREATOR is declared by hand in the companion object. In the
 * mask constructor below, bit value 8 is never tested, since addressType has no default.
 */
@SuppressLint("ParcelCreator")
data class BtcWallet(
        override var name: String = "Bitcoin"
        , override var shortName: String = "BTC"
        , override var fiatName: String = ""
        , var addressType: AddressType
        , var isHidden: Boolean = false
        , override var fiatPrice: BigDecimal = BigDecimal.ZERO
        , override var growth: BigDecimal = BigDecimal.ZERO
        , override var colorIndex: Int = 0
        , override var decimals: Int = 8
        , override var sorting: Int = 999
        , override var itemSorting: Int = 999
        , override var lastSyncTime: Long = 0
        , var blockHeight: BigInteger = BigInteger.ZERO
        , var balance:BigInteger = BigInteger.ZERO
        , val inIndex: Int = 0
        , val outIndex: Int = 0
        , override var description: String = ""
) : Parcelable, app.wallet.core.domain.model.wallet.Tag2Wallet, Coin(name, shortName, fiatName, fiatPrice, growth, colorIndex, decimals, sorting, lastSyncTime, description, itemSorting) {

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
        if (mask and 1 != 0) "Bitcoin" else name!!,
        if (mask and 2 != 0) "BTC" else shortName!!,
        if (mask and 4 != 0) "" else fiatName!!,
        addressType,
        if (mask and 16 != 0) false else isHidden,
        if (mask and 32 != 0) BigDecimal.ZERO else fiatPrice!!,
        if (mask and 64 != 0) BigDecimal.ZERO else growth!!,
        if (mask and 128 != 0) 0 else colorIndex,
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

    // Balance in whole coins: the raw balance scaled down by the coin's decimals.
    override fun getCoinBalance(): BigDecimal {
        // The divisor is a power of ten, so the quotient always terminates and divide needs no
        // rounding mode. For example, a balance of 150000000 with 8 decimals gives 1.5. A negative
        // decimals value makes pow throw.
        return balance.toBigDecimal().divide(BigDecimal.TEN.pow(decimals))
    }

    /**
     * Whole coins times the fiat price: 1.5 coins at a price of 20000 gives 30000. It stays zero
     * while fiatPrice keeps its default.
     */
    override val volume: BigDecimal
        get() = getCoinBalance().multiply(fiatPrice)

    enum class AddressType(val identifier: String){
        P2PKH("P2PKH"), P2WPKH("P2WPKH");

        companion object {
            /**
             * This lookup table is filled in the initializer of an anonymous HashMap subclass,
             * keyed by each constant's upper-case identifier.
             */
            private val types = object : HashMap<String, AddressType>() {

                init {
                    put(P2PKH.identifier, P2PKH)
                    put(P2WPKH.identifier, P2WPKH)
                }
            }

            fun fromIdentifier(identifier: String): AddressType {
                // The input is upper-cased with the English locale, so "p2wpkh" still finds P2WPKH
                // and the device's locale cannot change the letters. Any other text throws instead
                // of returning null.
                return types[identifier.toUpperCase(Locale.ENGLISH)] ?: throw IllegalArgumentException("Unsupported address type")
            }
        }
    }

    override fun matches(asset: Asset?): Boolean {
        if (asset == null) return false
        // Only WALLET assets can match. The BTC family pairs with P2PKH and BTC_SEGWIT with
        // P2WPKH, and every other combination is false.
        return asset.category == AccountType.WALLET &&
                ((asset.family == CoinType.BTC && addressType == AddressType.P2PKH) || (asset.family == CoinType.BTC_SEGWIT && addressType == AddressType.P2WPKH))
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the read order in createFromParcel. The address type is
     * stored by its enum name, isHidden as 1 or 0, and the big numbers as serialized objects.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(shortName)
        parcel.writeString(fiatName)
        parcel.writeString(addressType.name)
        parcel.writeInt(if(isHidden)1 else 0)
        parcel.writeSerializable(fiatPrice)
        parcel.writeSerializable(growth)
        parcel.writeInt(colorIndex)
        parcel.writeInt(decimals)
        parcel.writeInt(sorting)
        parcel.writeInt(itemSorting)
        parcel.writeLong(lastSyncTime)
        parcel.writeSerializable(blockHeight)
        parcel.writeSerializable(balance)

        parcel.writeInt(inIndex)
        parcel.writeInt(outIndex)
        parcel.writeString(description)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BtcWallet> {
            override fun createFromParcel(`in`: Parcel): BtcWallet {
                // Each value is read in the order it was written. The !! throws if a stored string
                // is null, and each cast fails if the serialized object has a different type.
                return BtcWallet(`in`.readString()!!
                        , `in`.readString()!!
                        , `in`.readString()!!
                        , AddressType.valueOf(`in`.readString()!!)
                        , `in`.readInt()!=0
                        , `in`.readSerializable() as BigDecimal
                        , `in`.readSerializable() as BigDecimal
                        , `in`.readInt()
                        , `in`.readInt()
                        , `in`.readInt()
                        , `in`.readInt()
                        , `in`.readLong()
                        , `in`.readSerializable() as BigInteger
                        , `in`.readSerializable() as BigInteger

                        , `in`.readInt()
                        , `in`.readInt()
                        , `in`.readString()!!
                )
            }

            override fun newArray(size: Int): Array<BtcWallet?> {
                // The array is only allocated here, so every slot starts as null.
                return arrayOfNulls(size)
            }
        }
    }

}
