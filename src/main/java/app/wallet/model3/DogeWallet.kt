/*
 * Holds one Dogecoin wallet's display data and raw balance, and moves it between Android
 * components as a Parcel. The raw integer balance is scaled by decimals to a coin amount, and that
 * amount times fiatPrice gives the volume. Equality, hashing and the parcel format each walk all
 * fifteen constructor fields in the same order, so a field added to one must be added to the
 * others. AddressType turns a stored identifier string back into its enum value, while the parcel
 * stores the enum name instead.
 */
package app.wallet.model3

import android.os.Parcel
import android.os.Parcelable
import app.model.tx.option.AccountType
import app.model.tx.option.CoinType
import app.wallet.model2.Asset
import java.math.BigDecimal
import java.math.BigInteger

/**
 * addressType has no default, so every caller must supply it; the other fields default to the
 * Dogecoin values shown, with balance and blockHeight kept as raw integers.
 */
class DogeWallet(
	override var name: String = "Dogecoin",
	override var shortName: String = "DOGE",
	override var fiatName: String = "",
	override var fiatPrice: BigDecimal = BigDecimal.ZERO,
	override var growth: BigDecimal = BigDecimal.ZERO,
	override var colorIndex: Int = -2,
	override var decimals: Int = 8,
	override var sorting: Int = 999,
	override var lastSyncTime: Long = 0,
	var blockHeight: BigInteger = BigInteger.ZERO,
	var balance: BigInteger = BigInteger.ZERO,
	val addressType: AddressType,
	var isHidden: Boolean = false,
	val inIndex: Int = 0,
	val outIndex: Int = 0
): Coin(name, shortName, fiatName, fiatPrice, growth, colorIndex, decimals, sorting, lastSyncTime), Parcelable, app.wallet.core.domain.model.wallet.Tag4Wallet {

	/**
	 * Kotlin's default-argument form of the constructor, as the Java callers write it: each set bit
	 * of mask (bit 0 for the first parameter) takes that parameter's default instead.
	 */
	constructor(
		name: String?, shortName: String?, fiatName: String?, fiatPrice: BigDecimal?, growth: BigDecimal?, colorIndex: Int,
		decimals: Int, sorting: Int, lastSyncTime: Long, blockHeight: BigInteger?, balance: BigInteger?,
		addressType: AddressType, isHidden: Boolean, inIndex: Int, outIndex: Int, mask: Int
	) : this(
		if (mask and 1 != 0) "Dogecoin" else name!!,
		if (mask and 2 != 0) "DOGE" else shortName!!,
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
		if (mask and 4096 != 0) false else isHidden,
		if (mask and 8192 != 0) 0 else inIndex,
		if (mask and 16384 != 0) 0 else outIndex
	)
	/**
	 * Shifts the raw balance by decimals places: balance 150000000 with decimals 8 gives 150000000
	 * / 10^8 = 1.5. For decimals of zero or more, dividing by a power of ten always terminates,
	 * while pow throws ArithmeticException on a negative decimals.
	 */
	override fun getCoinBalance(): BigDecimal {
		return BigDecimal(this.balance).divide(BigDecimal.TEN.pow(this.decimals))
	}

	/**
	 * Fiat value of the holding, recomputed on every read: a coin balance of 1.5 at fiatPrice 0.2
	 * gives 0.30.
	 */
	override val volume: BigDecimal
		get() = this.getCoinBalance().multiply(this.fiatPrice)

	/**
	 * Pairs this wallet with an asset only when the asset is a wallet account of the DOGE family
	 * and this wallet uses P2PKH addresses; a null asset never matches.
	 */
	override fun matches(asset: Asset?): Boolean {
		return asset != null && asset.category == AccountType.WALLET && asset.family == CoinType.DOGE && this.addressType == AddressType.P2PKH
	}

	/**
	 * Compares all fifteen constructor fields. The BigDecimal fields use BigDecimal.equals, which
	 * counts scale, so a fiatPrice of 1.0 against 1.00 makes two wallets unequal.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		} else if (other !is DogeWallet) {
			return false
		} else if (this.name != other.name) {
			return false
		} else if (this.shortName != other.shortName) {
			return false
		} else if (this.fiatName != other.fiatName) {
			return false
		} else if (this.fiatPrice != other.fiatPrice) {
			return false
		} else if (this.growth != other.growth) {
			return false
		} else if (this.colorIndex != other.colorIndex) {
			return false
		} else if (this.decimals != other.decimals) {
			return false
		} else if (this.sorting != other.sorting) {
			return false
		} else if (this.lastSyncTime != other.lastSyncTime) {
			return false
		} else if (this.blockHeight != other.blockHeight) {
			return false
		} else if (this.balance != other.balance) {
			return false
		} else if (this.addressType != other.addressType) {
			return false
		} else if (this.isHidden != other.isHidden) {
			return false
		} else if (this.inIndex != other.inIndex) {
			return false
		} else {
			return this.outIndex == other.outIndex
		}
	}

	/**
	 * Folds the same fields as equals, in the same order, with the factor 31, letting Int overflow
	 * wrap; isHidden adds 1 or 0. Keeping this list in step with equals keeps equal wallets
	 * hashing alike.
	 */
	override fun hashCode(): Int {
		var result = this.name.hashCode()
		result = result * 31 + this.shortName.hashCode()
		result = result * 31 + this.fiatName.hashCode()
		result = result * 31 + this.fiatPrice.hashCode()
		result = result * 31 + this.growth.hashCode()
		result = result * 31 + this.colorIndex
		result = result * 31 + this.decimals
		result = result * 31 + this.sorting
		result = result * 31 + this.lastSyncTime.hashCode()
		result = result * 31 + this.blockHeight.hashCode()
		result = result * 31 + this.balance.hashCode()
		result = result * 31 + this.addressType.hashCode()
		result = result * 31 + (if (this.isHidden) 1 else 0)
		result = result * 31 + this.inIndex
		return result * 31 + this.outIndex
	}

	override fun toString(): String {
		return "DogeWallet(name=${this.name}, shortName=${this.shortName}, fiatName=${this.fiatName}, fiatPrice=${this.fiatPrice}, " +
				"growth=${this.growth}, " +
				"colorIndex=${this.colorIndex}, " +
				"decimals=${this.decimals}, " +
				"sorting=${this.sorting}, " +
				"lastSyncTime=${this.lastSyncTime}, " +
				"blockHeight=${this.blockHeight}, " +
				"balance=${this.balance}, " +
				"addressType=${this.addressType}, " +
				"isHidden=${this.isHidden}, " +
				"inIndex=${this.inIndex}, " +
				"outIndex=${this.outIndex}" + ")"
	}

	/**
	 * No file descriptors are written, so no content flags are reported.
	 */
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * The write order here is the parcel layout: createFromParcel reads the same fifteen values in
	 * exactly this order, and any mismatch shifts every later read. BigDecimal and BigInteger go
	 * through Java serialization, and addressType goes as its enum constant name.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(this.name)
		dest.writeString(this.shortName)
		dest.writeString(this.fiatName)
		dest.writeSerializable(this.fiatPrice)
		dest.writeSerializable(this.growth)
		dest.writeInt(this.colorIndex)
		dest.writeInt(this.decimals)
		dest.writeInt(this.sorting)
		dest.writeLong(this.lastSyncTime)
		dest.writeSerializable(this.blockHeight)
		dest.writeSerializable(this.balance)
		dest.writeString(this.addressType.name)
		dest.writeInt(if (this.isHidden) 1 else 0)
		dest.writeInt(this.inIndex)
		dest.writeInt(this.outIndex)
	}


	/**
	 * identifier is the string that fromIdentifier looks up; for P2PKH it equals the constant
	 * name.
	 */
	enum class AddressType(@JvmField val identifier: String) {
		P2PKH("P2PKH");

		companion object Lookup {
			private val types: HashMap<String, AddressType>

			/**
			 * Built once when the companion is first used, mapping each identifier to its
			 * constant; the loop bound of one covers the single constant.
			 */
			init {
				this.types = HashMap()
				val allTypes = values()

				for (index in 0 until 1) {
					val type = allTypes[index]
					this.types[type.identifier] = type
				}
			}

			/**
			 * An identifier not in the map, including a different letter case, throws
			 * IllegalArgumentException rather than returning null.
			 */
			fun fromIdentifier(identifier: String): AddressType {
				return this.types[identifier] ?: throw IllegalArgumentException("Unsupported address type")
			}
		}
	}

	companion object {
		/**
		 * Android calls this creator to rebuild a DogeWallet from a parcel written by
		 * writeToParcel.
		 */
		@JvmField
		val CREATOR: Parcelable.Creator<DogeWallet?> = object : Parcelable.Creator<DogeWallet?> {
			override fun createFromParcel(source: Parcel): DogeWallet {
				// The non-null assertions and casts throw if the parcel does not hold the layout
				// writeToParcel produces.
				val name = source.readString()!!
				val shortName = source.readString()!!
				val fiatName = source.readString()!!
				val fiatPrice = source.readSerializable() as BigDecimal
				val growth = source.readSerializable() as BigDecimal
				val colorIndex = source.readInt()
				val decimals = source.readInt()
				val sorting = source.readInt()
				val lastSyncTime = source.readLong()
				val blockHeight = source.readSerializable() as BigInteger
				val balance = source.readSerializable() as BigInteger
				// valueOf matches the enum constant name, not the identifier, and throws
				// IllegalArgumentException for an unknown name.
				val addressType = AddressType.valueOf(source.readString()!!)
				// Any nonzero int reads as hidden, matching the 1 or 0 written.
				val isHidden = source.readInt() != 0
				val inIndex = source.readInt()
				val outIndex = source.readInt()
				return DogeWallet(name, shortName, fiatName, fiatPrice, growth, colorIndex, decimals, sorting, lastSyncTime, blockHeight, balance, addressType, isHidden, inIndex, outIndex)
			}

			// Entries start as null for the framework to fill.
			override fun newArray(size: Int): Array<DogeWallet?> {
				return arrayOfNulls(size)
			}
		}
	}
}
