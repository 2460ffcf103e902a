/*
 * Holds one wallet, named Bitcoin Cash by default, as mutable display, price and chain properties
 * over the Coin and Tag0Wallet supertypes, and moves it across Android parcels. Values enter
 * through the primary constructor, through the mask constructor whose set bits pick defaults, or
 * through BchWalletCreator, which reads a parcel in the exact field order writeToParcel writes it.
 * marketPrice scales the raw balance by decimals, and volume prices that amount in fiat. equals
 * and hashCode cover the same thirteen fields, and matches ties only P2PKH wallets to a BCH wallet
 * asset.
 */
package app.wallet.model3

import android.os.Parcel
import android.os.Parcelable
import app.model.tx.option.AccountType
import app.model.tx.option.CoinType
import app.wallet.model2.Asset
import java.math.BigDecimal
import java.math.BigInteger
import java.util.HashMap

class BchWallet(
	name: String = "Bitcoin Cash",
	shortName: String = "BCH",
	fiatName: String = "",
	fiatPrice: BigDecimal = BigDecimal.ZERO,
	growth: BigDecimal = BigDecimal.ZERO,
	colorIndex: Int = -2,
	decimals: Int = 8,
	sorting: Int = 999,
	lastSyncTime: Long = 0,
	blockHeight: BigInteger = BigInteger.ZERO,
	balance: BigInteger = BigInteger.ZERO,
	addressType: AddressType,
	isHidden: Boolean = false
): app.wallet.core.domain.model.wallet.Tag0Wallet, Coin(
	name,
	shortName,
	fiatName,
	fiatPrice,
	growth,
	colorIndex,
	decimals,
	sorting,
	lastSyncTime
),
	Parcelable {

	/**
	 * Kotlin's default-argument form of the constructor, as the Java callers write it: each set bit
	 * of mask (bit 0 for the first parameter) takes that parameter's default instead.
	 */
	constructor(
		name: String?, shortName: String?, fiatName: String?, fiatPrice: BigDecimal?, growth: BigDecimal?, colorIndex: Int,
		decimals: Int, sorting: Int, lastSyncTime: Long, blockHeight: BigInteger?, balance: BigInteger?,
		addressType: AddressType, isHidden: Boolean, mask: Int
	) : this(
		if (mask and 1 != 0) "Bitcoin Cash" else name!!,
		if (mask and 2 != 0) "BCH" else shortName!!,
		if (mask and 4 != 0) "" else fiatName!!,
		if (mask and 8 != 0) BigDecimal.ZERO else fiatPrice!!,
		if (mask and 16 != 0) BigDecimal.ZERO else growth!!,
		if (mask and 32 != 0) -2 else colorIndex,
		if (mask and 64 != 0) 8 else decimals,
		if (mask and 128 != 0) 999 else sorting,
		if (mask and 256 != 0) 0L else lastSyncTime,
		if (mask and 512 != 0) BigInteger.ZERO else blockHeight!!,
		if (mask and 1024 != 0) BigInteger.ZERO else balance!!,
		addressType,
		if (mask and 4096 != 0) false else isHidden
	)

	/**
	 * Bitcoin address type
	 */
	enum class AddressType(val identifier: String) {
		// Each identifier here equals the constant's name, so identifier lookup and valueOf agree
		// for both entries.
		P2PKH("P2PKH"),

		CASH("CASH");

		companion object {
			/**
			 * A lookup to access an [AddressType] by its [identifier]
			 */
			val byIdentifier: HashMap<String, AddressType> = object : HashMap<String, AddressType>() {
				// Fills the map once, when the companion is first used; a repeated identifier
				// would keep the later constant.
				init {
					for (key in AddressType.values()) put(key.identifier, key)
				}
			}

			/**
			 * The lookup is exact and case-sensitive, so "p2pkh" throws IllegalArgumentException
			 * rather than returning null.
			 */
			fun fromIdentifier(identifier: String) =
				byIdentifier[identifier]
					?: throw IllegalArgumentException("Unsupported address type")
		}
	}

	/**
	 * These properties copy the constructor arguments and back the supertype's overrides, so later
	 * changes go here and not into the values given to Coin.
	 */
	override var name: String = name
	override var shortName: String = shortName
	override var fiatName: String = fiatName
	override var fiatPrice: BigDecimal = fiatPrice
	override var growth: BigDecimal = growth
	override var colorIndex: Int = colorIndex
	override var decimals: Int = decimals
	override var sorting: Int = sorting
	override var lastSyncTime: Long = lastSyncTime
	var blockHeight: BigInteger = blockHeight
	var balance: BigInteger = balance
	/**
	 * The only immutable field: it is fixed at construction and still counts in equals and
	 * hashCode.
	 */
	val addressType: AddressType = addressType
	var hidden: Boolean = isHidden

	/**
	 * A CASH wallet never matches, even for a non-null BCH asset in the WALLET category.
	 */
	override fun matches(asset: Asset?) =
		asset != null && asset.category == AccountType.WALLET && asset.family == CoinType.BCH && addressType == AddressType.P2PKH

	/**
	 * Balance in whole coins: [balance] divided by ten to the power of [decimals]
	 */
	override val marketPrice get() = BigDecimal(balance).divide(BigDecimal.TEN.pow(decimals))
	/**
	 * With a marketPrice of 1.5 coins and a fiatPrice of 200, volume is 300.
	 */
	override val volume get() = marketPrice.multiply(fiatPrice)

	override fun describeContents() = 0

	/**
	 * The write order must stay in step with createFromParcel, because the parcel holds values
	 * without field names.
	 */
	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(name)
		out.writeString(shortName)
		out.writeString(fiatName)
		out.writeSerializable(fiatPrice)
		out.writeSerializable(growth)
		out.writeInt(colorIndex)
		out.writeInt(decimals)
		out.writeInt(sorting)
		out.writeLong(lastSyncTime)
		out.writeSerializable(blockHeight)
		out.writeSerializable(balance)
		// The constant's name is written, not its identifier, because the creator reads it back
		// with valueOf.
		out.writeString(addressType.name)
		out.writeInt(if (hidden) 1 else 0)
	}

	override fun toString(): String {
		return """BchWallet(name=$name, shortName=$shortName, fiatName=$fiatName, fiatPrice=$fiatPrice, growth=$growth, colorIndex=$colorIndex, decimals=$decimals, sorting=$sorting, lastSyncTime=$lastSyncTime, blockHeight=$blockHeight, balance=$balance, addressType=$addressType, isHidden=$hidden)"""
	}

	/**
	 * BigDecimal equality counts scale, so a fiatPrice of 1.0 does not equal one of 1.00.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		return other is BchWallet &&
			name == other.name && shortName == other.shortName && fiatName == other.fiatName &&
			fiatPrice == other.fiatPrice && growth == other.growth && colorIndex == other.colorIndex &&
			decimals == other.decimals && sorting == other.sorting && lastSyncTime == other.lastSyncTime &&
			blockHeight == other.blockHeight && balance == other.balance && addressType == other.addressType &&
			hidden == other.hidden
	}

	/**
	 * Folds the same fields in the same order as equals with the factor 31; Int overflow simply
	 * wraps.
	 */
	override fun hashCode(): Int {
		val result = name.hashCode()
		val result2 = 31 * result + shortName.hashCode()
		val result3 = 31 * result2 + fiatName.hashCode()
		val result4 = 31 * result3 + fiatPrice.hashCode()
		val result5 = 31 * result4 + growth.hashCode()
		val result6 = 31 * result5 + colorIndex
		val result7 = 31 * result6 + decimals
		val result8 = 31 * result7 + sorting
		val result9 = 31 * result8 + lastSyncTime.hashCode()
		val result10 = 31 * result9 + blockHeight.hashCode()
		val result11 = 31 * result10 + balance.hashCode()
		val result12 = 31 * result11 + addressType.hashCode()
		return 31 * result12 + (if (hidden) 1 else 0)
	}

	companion object {
		@JvmField val CREATOR = BchWalletCreator()
	}

	class BchWalletCreator : Parcelable.Creator<BchWallet> {
		/**
		 * A null string throws NullPointerException, and an unknown address type name throws
		 * IllegalArgumentException.
		 */
		override fun createFromParcel(parcel: Parcel): BchWallet {
			return BchWallet(
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readSerializable() as BigDecimal,
				parcel.readSerializable() as BigDecimal,
				parcel.readInt(),
				parcel.readInt(),
				parcel.readInt(),
				parcel.readLong(),
				parcel.readSerializable() as BigInteger,
				parcel.readSerializable() as BigInteger,
				AddressType.valueOf(parcel.readString()!!),
				parcel.readInt() != 0
			)
		}

		/**
		 * Returns an array of nulls for the framework to fill.
		 */
		override fun newArray(size: Int) = arrayOfNulls<BchWallet>(size)
	}
}
