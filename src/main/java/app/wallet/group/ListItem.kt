/*
 * Defines the kinds of rows a wallet list can hold, as one sealed hierarchy where every concrete
 * row is Android Parcelable. Rows are simple markers (add button, footer, skeleton), standalone
 * cards (inactive EOS entry, promo), single wallets (regular or stake), or coin groups that carry
 * a list of wallets. viewType maps each concrete kind to a fixed int, while editMode and order
 * stay mutable after construction. Each parcelable row pairs a write method with a reader that
 * must consume the same fields in the same order. Group rows parcel their wallets by nesting each
 * wallet's own parcel form.
 */
package app.wallet.group

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

/**
 * itemId is stored directly, while editMode and order only seed the open properties below. Data
 * subclasses redeclare those properties with their own backing fields, so reads of editMode, order
 * or id on such rows return the subclass values, not the ones kept here.
 */
sealed class ListItem(
	val itemId: String,
	editMode: Boolean,
	order: Int
) : Parcelable {

	/**
	 * Only rows that do not override it (AddButton, ListFooter, Skeleton) use this backing field,
	 * and all three pass false here.
	 */
	open var editMode: Boolean = editMode

	/**
	 * Defaults to itemId; subclasses that override id pass the same value up as itemId, so both
	 * match when the row is built.
	 */
	open val id: String
		get() = itemId

	/**
	 * The when is exhaustive because ListItem is sealed, so adding a concrete subtype fails to
	 * compile until it gets a branch here. The numbers are unique per kind but not contiguous (3
	 * and 6 are skipped), and Stake (11) sorts below RegularWallet (12) even though it is listed
	 * after it.
	 */
	val viewType: Int
		get() = when (this) {
			is WalletGroup.BtcGroup -> 0
			is WalletGroup.EthWalletGroup -> 1
			is WalletGroup.EthTokenGroup -> 2
			is WalletGroup.TonGroup -> 10
			is Wallet.RegularWallet -> 12
			is Wallet.Stake -> 11
			is InactiveEos -> 4
			is Promo -> 5
			is ListFooter -> 8
			is Skeleton -> 9
			is AddButton -> 7
		}

	/**
	 * AddButton and ListFooter read order from this field; Skeleton passes 999 here but overrides
	 * order with its constructor value, so a Skeleton built with order 5 reports 5.
	 */
	open var order: Int = order


	/**
	 * Takes a constant id, no edit mode and the largest Int order, so no other row can have a
	 * greater order value.
	 */
	class AddButton : ListItem("add_button_default_id", false, Int.MAX_VALUE) {

		override fun describeContents(): Int = 0

		// Writes only a non-null marker; the item has no state of its own
		override fun writeToParcel(dest: Parcel, flags: Int) {
			dest.writeInt(1)
		}

		companion object CREATOR : Parcelable.Creator<AddButton> {
			override fun createFromParcel(parcel: Parcel): AddButton? {
				// Any non-zero marker yields a fresh AddButton, so changes to editMode or order
				// made before parceling are not kept. A zero marker yields null.
				return if (parcel.readInt() != 0) {
					AddButton()
				} else {
					null
				}
			}

			override fun newArray(size: Int): Array<AddButton?> = arrayOfNulls(size)
		}
	}

	/**
	 * Constant id with a fixed order of 999; like AddButton it carries no other state.
	 */
	class ListFooter : ListItem("list_footer", false, 999) {

		override fun describeContents(): Int = 0

		// Writes only a non-null marker; the item has no state of its own
		override fun writeToParcel(dest: Parcel, flags: Int) {
			dest.writeInt(1)
		}

		companion object CREATOR : Parcelable.Creator<ListFooter> {
			override fun createFromParcel(parcel: Parcel): ListFooter? {
				// Same marker scheme as AddButton: non-zero rebuilds a default ListFooter, and
				// zero returns null.
				return if (parcel.readInt() != 0) {
					ListFooter()
				} else {
					null
				}
			}

			override fun newArray(size: Int): Array<ListFooter?> = arrayOfNulls(size)
		}
	}

	/**
	 * A standalone card for an EOS entry, holding a short name and a colour index alongside the
	 * shared id, edit mode and order.
	 */
	data class InactiveEos(
		override val id: String,
		override var editMode: Boolean,
		val shortName: String,
		val colorIndex: Int,
		override var order: Int
	) : ListItem(id, editMode, order) {

		/**
		 * Reads fields in exactly the order writeToParcel writes them. The !! on each string
		 * throws if the parcel holds a null there, and editMode is true for any non-zero int.
		 */
		constructor(parcel: Parcel) : this(
			id = parcel.readString()!!,
			editMode = parcel.readInt() != 0,
			shortName = parcel.readString()!!,
			colorIndex = parcel.readInt(),
			order = parcel.readInt()
		)

		override fun describeContents(): Int = 0

		/**
		 * The sequence of writes is the wire layout that the Parcel constructor above depends on;
		 * reordering or inserting a field here needs the same change there.
		 */
		override fun writeToParcel(dest: Parcel, flags: Int) {
			dest.writeString(id)
			dest.writeInt(if (editMode) 1 else 0)
			dest.writeString(shortName)
			dest.writeInt(colorIndex)
			dest.writeInt(order)
		}

		companion object CREATOR : Parcelable.Creator<InactiveEos> {
			override fun createFromParcel(parcel: Parcel): InactiveEos? {
				return InactiveEos(parcel)
			}

			override fun newArray(size: Int): Array<InactiveEos?> = arrayOfNulls(size)
		}
	}

	/**
	 * A promotional card carrying preview texts, a logo string and two colour ints, plus a flag
	 * for dark text.
	 */
	data class Promo(
		override val id: String,
		override var editMode: Boolean,
		val blackText: Boolean,
		val previewFooter: String,
		val previewLogo: String,
		val previewTitle: String,
		val color: Int,
		val backgroundColor: Int,
		override var order: Int
	) : ListItem(id, editMode, order) {

		/**
		 * Mirrors writeToParcel: id, editMode, blackText, the three preview strings in footer,
		 * logo, title order, then color, backgroundColor and order.
		 */
		constructor(parcel: Parcel) : this(
			id = parcel.readString()!!,
			editMode = parcel.readInt() != 0,
			blackText = parcel.readInt() != 0,
			previewFooter = parcel.readString()!!,
			previewLogo = parcel.readString()!!,
			previewTitle = parcel.readString()!!,
			color = parcel.readInt(),
			backgroundColor = parcel.readInt(),
			order = parcel.readInt()
		)

		override fun describeContents(): Int = 0

		override fun writeToParcel(dest: Parcel, flags: Int) {
			dest.writeString(id)
			dest.writeInt(if (editMode) 1 else 0)
			// Booleans travel as 1 or 0 ints and are read back as "not zero".
			dest.writeInt(if (blackText) 1 else 0)
			dest.writeString(previewFooter)
			dest.writeString(previewLogo)
			dest.writeString(previewTitle)
			dest.writeInt(color)
			dest.writeInt(backgroundColor)
			dest.writeInt(order)
		}

		companion object CREATOR : Parcelable.Creator<Promo> {
			override fun createFromParcel(parcel: Parcel): Promo? {
				return Promo(parcel)
			}

			override fun newArray(size: Int): Array<Promo?> = arrayOfNulls(size)
		}
	}

	/**
	 * A placeholder row whose edit mode is always false and whose order comes from its own
	 * property, not from the 999 given to the base.
	 */
	data class Skeleton(override val id: String, override var order: Int) :
		ListItem(id, false, 999) {

		constructor(parcel: Parcel) : this(
			parcel.readString()!!,
			parcel.readInt()
		)

		override fun describeContents(): Int = 0

		/**
		 * Only id and order are written, which is all the Parcel constructor reads back.
		 */
		override fun writeToParcel(parcel: Parcel, flags: Int) {
			parcel.writeString(id)
			parcel.writeInt(order)
		}

		companion object CREATOR : Parcelable.Creator<Skeleton> {
			override fun createFromParcel(parcel: Parcel): Skeleton {
				return Skeleton(parcel)
			}

			override fun newArray(size: Int): Array<Skeleton?> = arrayOfNulls(size)
		}
	}

	/**
	 * Common shape of a single wallet row. Every field is open so the two data subclasses can
	 * redeclare it as a constructor property and get equals, hashCode and copy over all of them.
	 */
	sealed class Wallet(
		override val id: String,
		open val groupId: String,
		override var editMode: Boolean,
		open val name: String,
		open val shortName: String,
		open val balance: BigDecimal,
		open val fiatBalance: BigDecimal,
		open val fiatName: String,
		open val colorIndex: Int,
		open val accountIndex: Int,
		open val isSyncing: Boolean,
		open val hasError: Boolean,
		override var order: Int,
		open val postfix: String,
		open val growth: BigDecimal,
		open val price: BigDecimal,
	) : ListItem(id, editMode, order) {

		data class RegularWallet(
			override val id: String,
			override val groupId: String,
			override var editMode: Boolean,
			override val name: String,
			override val shortName: String,
			override val balance: BigDecimal,
			override val fiatBalance: BigDecimal,
			override val fiatName: String,
			override val colorIndex: Int,
			override val accountIndex: Int,
			override val isSyncing: Boolean,
			override val hasError: Boolean,
			override var order: Int,
			override val postfix: String,
			override val growth: BigDecimal,
			override val price: BigDecimal,
		) : Wallet(
			id = id,
			groupId = groupId,
			editMode = editMode,
			name = name,
			shortName = shortName,
			balance = balance,
			fiatBalance = fiatBalance,
			fiatName = fiatName,
			colorIndex = colorIndex,
			accountIndex = accountIndex,
			isSyncing = isSyncing,
			hasError = hasError,
			order = order,
			postfix = postfix,
			growth = growth,
			price = price
		) {
			/**
			 * Rebuilds a RegularWallet from the 16 values written by writeToParcel, in the same
			 * order. The four BigDecimal amounts come back through Java serialization, and each
			 * cast throws if the slot held null or another type.
			 */
			companion object CREATOR : Parcelable.Creator<RegularWallet> {
				override fun createFromParcel(parcel: Parcel): RegularWallet {
					return RegularWallet(
						id = parcel.readString()!!,
						groupId = parcel.readString()!!,
						editMode = parcel.readInt() != 0,
						name = parcel.readString()!!,
						shortName = parcel.readString()!!,
						balance = parcel.readSerializable() as BigDecimal,
						fiatBalance = parcel.readSerializable() as BigDecimal,
						fiatName = parcel.readString()!!,
						colorIndex = parcel.readInt(),
						accountIndex = parcel.readInt(),
						isSyncing = parcel.readInt() != 0,
						hasError = parcel.readInt() != 0,
						order = parcel.readInt(),
						postfix = parcel.readString()!!,
						growth = parcel.readSerializable() as BigDecimal,
						price = parcel.readSerializable() as BigDecimal
					)
				}

				override fun newArray(size: Int): Array<RegularWallet?> {
					return arrayOfNulls(size)
				}
			}

			override fun describeContents(): Int {
				return 0
			}

			/**
			 * Strings, 1/0 booleans and ints go in directly, while balance, fiatBalance, growth
			 * and price are written as Serializable so the BigDecimal values keep their scale.
			 */
			override fun writeToParcel(parcel: Parcel, flags: Int) {
				parcel.writeString(id)
				parcel.writeString(groupId)
				parcel.writeInt(if (editMode) 1 else 0)
				parcel.writeString(name)
				parcel.writeString(shortName)
				parcel.writeSerializable(balance)
				parcel.writeSerializable(fiatBalance)
				parcel.writeString(fiatName)
				parcel.writeInt(colorIndex)
				parcel.writeInt(accountIndex)
				parcel.writeInt(if (isSyncing) 1 else 0)
				parcel.writeInt(if (hasError) 1 else 0)
				parcel.writeInt(order)
				parcel.writeString(postfix)
				parcel.writeSerializable(growth)
				parcel.writeSerializable(price)
			}
		}

		/**
		 * Same fields as RegularWallet plus parentWalletId, which is the only field not shared
		 * with the Wallet base.
		 */
		data class Stake(
			override val id: String,
			override val groupId: String,
			override var editMode: Boolean,
			override val name: String,
			override val shortName: String,
			override val balance: BigDecimal,
			override val fiatBalance: BigDecimal,
			override val fiatName: String,
			override val colorIndex: Int,
			override val accountIndex: Int,
			override val isSyncing: Boolean,
			override val hasError: Boolean,
			override var order: Int,
			override val postfix: String,
			override val growth: BigDecimal,
			override val price: BigDecimal,
			val parentWalletId: String
		) : Wallet(
			id = id,
			groupId = groupId,
			editMode = editMode,
			name = name,
			shortName = shortName,
			balance = balance,
			fiatBalance = fiatBalance,
			fiatName = fiatName,
			colorIndex = colorIndex,
			accountIndex = accountIndex,
			isSyncing = isSyncing,
			hasError = hasError,
			order = order,
			postfix = postfix,
			growth = growth,
			price = price
		) {
			companion object CREATOR : Parcelable.Creator<Stake> {
				override fun createFromParcel(parcel: Parcel): Stake {
					// Reads the RegularWallet layout first and parentWalletId last, matching
					// writeToParcel below.
					return Stake(
						id = parcel.readString()!!,
						groupId = parcel.readString()!!,
						editMode = parcel.readInt() != 0,
						name = parcel.readString()!!,
						shortName = parcel.readString()!!,
						balance = parcel.readSerializable() as BigDecimal,
						fiatBalance = parcel.readSerializable() as BigDecimal,
						fiatName = parcel.readString()!!,
						colorIndex = parcel.readInt(),
						accountIndex = parcel.readInt(),
						isSyncing = parcel.readInt() != 0,
						hasError = parcel.readInt() != 0,
						order = parcel.readInt(),
						postfix = parcel.readString()!!,
						growth = parcel.readSerializable() as BigDecimal,
						price = parcel.readSerializable() as BigDecimal,
						parentWalletId = parcel.readString()!!,
					)
				}

				override fun newArray(size: Int): Array<Stake?> {
					return arrayOfNulls(size)
				}
			}

			override fun describeContents(): Int {
				return 0
			}

			override fun writeToParcel(parcel: Parcel, flags: Int) {
				parcel.writeString(id)
				parcel.writeString(groupId)
				parcel.writeInt(if (editMode) 1 else 0)
				parcel.writeString(name)
				parcel.writeString(shortName)
				parcel.writeSerializable(balance)
				parcel.writeSerializable(fiatBalance)
				parcel.writeString(fiatName)
				parcel.writeInt(colorIndex)
				parcel.writeInt(accountIndex)
				parcel.writeInt(if (isSyncing) 1 else 0)
				parcel.writeInt(if (hasError) 1 else 0)
				parcel.writeInt(order)
				parcel.writeString(postfix)
				parcel.writeSerializable(growth)
				parcel.writeSerializable(price)
				// Written last, so a Stake parcel is the RegularWallet layout followed by one
				// extra string.
				parcel.writeString(parentWalletId)
			}
		}
	}

	/**
	 * A coin group row holding its wallets in groupItems. All four concrete groups parcel the
	 * shared fields the same way and write the wallet list as a count followed by each wallet.
	 */
	sealed class WalletGroup(
		override val id: String,
		override var editMode: Boolean,
		open val name: String,
		open val shortName: String,
		open val fiatName: String,
		open val colorIndex: Int,
		open val groupItems: List<Wallet>,
		override var order: Int,
		open val growth: BigDecimal,
		open val price: BigDecimal,
	) : ListItem(
		id, editMode, order
	) {

		data class BtcGroup(
			override val id: String,
			override var editMode: Boolean,
			override val name: String,
			override val shortName: String,
			override val fiatName: String,
			override val colorIndex: Int,
			override val groupItems: List<Wallet>,
			override var order: Int,
			override val growth: BigDecimal,
			override val price: BigDecimal,
		) : WalletGroup(
			id = id,
			editMode = editMode,
			name = name,
			shortName = shortName,
			fiatName = fiatName,
			colorIndex = colorIndex,
			groupItems = groupItems,
			order = order,
			growth = growth,
			price = price,
		) {

			companion object CREATOR : Parcelable.Creator<BtcGroup> {
				override fun createFromParcel(parcel: Parcel): BtcGroup {
					return BtcGroup(
						id = parcel.readString()!!,
						editMode = parcel.readInt() != 0,
						name = parcel.readString()!!,
						shortName = parcel.readString()!!,
						fiatName = parcel.readString()!!,
						colorIndex = parcel.readInt(),
						groupItems = parcel.readInt().let { size ->
							ArrayList<Wallet>(size).apply {
								// Reads exactly the count written before the items; for two
								// wallets the parcel holds 2 and then two nested parcelables.
								repeat(size) {
									// readParcelable looks up the concrete class name stored by
									// writeParcelable, so each item comes back as a RegularWallet
									// or a Stake using that class's CREATOR. The cast on the next
									// line widens the list so the nullable result can be added.
									val item: Wallet? = parcel.readParcelable(BtcGroup::class.java.classLoader)
									(this as MutableList<Wallet?>).add(item)
								}
							}
						},
						order = parcel.readInt(),
						growth = parcel.readSerializable() as BigDecimal,
						price = parcel.readSerializable() as BigDecimal,
					)
				}

				override fun newArray(size: Int): Array<BtcGroup?> {
					return arrayOfNulls(size)
				}
			}

			override fun describeContents(): Int {
				return 0
			}

			override fun writeToParcel(parcel: Parcel, flags: Int) {
				parcel.writeString(id)
				parcel.writeInt(if (editMode) 1 else 0)
				parcel.writeString(name)
				parcel.writeString(shortName)
				parcel.writeString(fiatName)
				parcel.writeInt(colorIndex)
				// The size must come before the items because the reader uses it as its loop
				// bound.
				parcel.writeInt(groupItems.size)
				// writeParcelable records each wallet's class name before its fields, which is
				// what lets the reader pick the right subtype.
				groupItems.forEach { parcel.writeParcelable(it, flags) }
				parcel.writeInt(order)
				parcel.writeSerializable(growth)
				parcel.writeSerializable(price)
			}
		}

		data class EthWalletGroup(
			override val id: String,
			override var editMode: Boolean,
			override val name: String,
			override val shortName: String,
			override val fiatName: String,
			override val colorIndex: Int,
			override val groupItems: List<Wallet>,
			override var order: Int,
			override val growth: BigDecimal,
			override val price: BigDecimal,
		) : WalletGroup(
			id = id,
			editMode = editMode,
			name = name,
			shortName = shortName,
			fiatName = fiatName,
			colorIndex = colorIndex,
			groupItems = groupItems,
			order = order,
			growth = growth,
			price = price,
		) {
			companion object CREATOR : Parcelable.Creator<EthWalletGroup> {
				override fun createFromParcel(parcel: Parcel): EthWalletGroup {
					// Same layout and read order as BtcGroup; only the class used for the class
					// loader differs.
					return EthWalletGroup(
						id = parcel.readString()!!,
						editMode = parcel.readInt() != 0,
						name = parcel.readString()!!,
						shortName = parcel.readString()!!,
						fiatName = parcel.readString()!!,
						colorIndex = parcel.readInt(),
						groupItems = parcel.readInt().let { size ->
							ArrayList<Wallet>(size).apply {
								repeat(size) {
									// Each nested wallet is resolved by the class name stored with
									// it, exactly as in BtcGroup.
									val item: Wallet? = parcel.readParcelable(EthWalletGroup::class.java.classLoader)
									(this as MutableList<Wallet?>).add(item)
								}
							}
						},
						order = parcel.readInt(),
						growth = parcel.readSerializable() as BigDecimal,
						price = parcel.readSerializable() as BigDecimal,
					)
				}

				override fun newArray(size: Int): Array<EthWalletGroup?> {
					return arrayOfNulls(size)
				}
			}

			override fun describeContents(): Int {
				return 0
			}

			override fun writeToParcel(parcel: Parcel, flags: Int) {
				parcel.writeString(id)
				parcel.writeInt(if (editMode) 1 else 0)
				parcel.writeString(name)
				parcel.writeString(shortName)
				parcel.writeString(fiatName)
				parcel.writeInt(colorIndex)
				parcel.writeInt(groupItems.size)
				groupItems.forEach { parcel.writeParcelable(it, flags) }
				parcel.writeInt(order)
				parcel.writeSerializable(growth)
				parcel.writeSerializable(price)
			}
		}

		/**
		 * Like the other groups but also carries contractAddress, which sits between the wallet
		 * list and order in the parcel layout.
		 */
		data class EthTokenGroup(
			override val id: String,
			override var editMode: Boolean,
			override val name: String,
			override val shortName: String,
			override val fiatName: String,
			override val colorIndex: Int,
			override val groupItems: List<Wallet>,
			val contractAddress: String,
			override var order: Int,
			override val growth: BigDecimal,
			override val price: BigDecimal,
		) : WalletGroup(
			id = id,
			editMode = editMode,
			name = name,
			shortName = shortName,
			fiatName = fiatName,
			colorIndex = colorIndex,
			groupItems = groupItems,
			order = order,
			growth = growth,
			price = price,
		) {
			companion object CREATOR : Parcelable.Creator<EthTokenGroup> {
				override fun createFromParcel(parcel: Parcel): EthTokenGroup {
					return EthTokenGroup(
						id = parcel.readString()!!,
						editMode = parcel.readInt() != 0,
						name = parcel.readString()!!,
						shortName = parcel.readString()!!,
						fiatName = parcel.readString()!!,
						colorIndex = parcel.readInt(),
						groupItems = parcel.readInt().let { size ->
							ArrayList<Wallet>(size).apply {
								repeat(size) {
									val item: Wallet? = parcel.readParcelable(EthTokenGroup::class.java.classLoader)
									(this as MutableList<Wallet?>).add(item)
								}
							}
						},
						contractAddress = parcel.readString()!!,
						order = parcel.readInt(),
						growth = parcel.readSerializable() as BigDecimal,
						price = parcel.readSerializable() as BigDecimal,
					)
				}

				override fun newArray(size: Int): Array<EthTokenGroup?> {
					return arrayOfNulls(size)
				}
			}

			override fun describeContents(): Int {
				return 0
			}

			override fun writeToParcel(parcel: Parcel, flags: Int) {
				parcel.writeString(id)
				parcel.writeInt(if (editMode) 1 else 0)
				parcel.writeString(name)
				parcel.writeString(shortName)
				parcel.writeString(fiatName)
				parcel.writeInt(colorIndex)
				parcel.writeInt(groupItems.size)
				groupItems.forEach { parcel.writeParcelable(it, flags) }
				// Must stay after the items and before order; moving it would shift every later
				// read in createFromParcel.
				parcel.writeString(contractAddress)
				parcel.writeInt(order)
				parcel.writeSerializable(growth)
				parcel.writeSerializable(price)

			}
		}

		/**
		 * Parcels exactly like BtcGroup: shared fields, wallet count, wallets, then order, growth
		 * and price.
		 */
		data class TonGroup(
			override val id: String,
			override var editMode: Boolean,
			override val name: String,
			override val shortName: String,
			override val fiatName: String,
			override val colorIndex: Int,
			override val groupItems: List<Wallet>,
			override var order: Int,
			override val growth: BigDecimal,
			override val price: BigDecimal,
		) : WalletGroup(
			id = id,
			editMode = editMode,
			name = name,
			shortName = shortName,
			fiatName = fiatName,
			colorIndex = colorIndex,
			groupItems = groupItems,
			order = order,
			growth = growth,
			price = price,
		) {
			companion object CREATOR : Parcelable.Creator<TonGroup> {
				override fun createFromParcel(parcel: Parcel): TonGroup {
					return TonGroup(
						id = parcel.readString()!!,
						editMode = parcel.readInt() != 0,
						name = parcel.readString()!!,
						shortName = parcel.readString()!!,
						fiatName = parcel.readString()!!,
						colorIndex = parcel.readInt(),
						groupItems = parcel.readInt().let { size ->
							ArrayList<Wallet>(size).apply {
								repeat(size) {
									// Wallet subtypes are resolved from the stored class name, as
									// in the other group readers.
									val item: Wallet? = parcel.readParcelable(TonGroup::class.java.classLoader)
									(this as MutableList<Wallet?>).add(item)
								}
							}
						},
						order = parcel.readInt(),
						growth = parcel.readSerializable() as BigDecimal,
						price = parcel.readSerializable() as BigDecimal,
					)
				}

				override fun newArray(size: Int): Array<TonGroup?> {
					return arrayOfNulls(size)
				}
			}

			override fun describeContents(): Int {
				return 0
			}

			override fun writeToParcel(parcel: Parcel, flags: Int) {
				parcel.writeString(id)
				parcel.writeInt(if (editMode) 1 else 0)
				parcel.writeString(name)
				parcel.writeString(shortName)
				parcel.writeString(fiatName)
				parcel.writeInt(colorIndex)
				// The count written here bounds the read loop in createFromParcel; an empty list
				// writes 0 and reads back as an empty list.
				parcel.writeInt(groupItems.size)
				groupItems.forEach { parcel.writeParcelable(it, flags) }
				parcel.writeInt(order)
				parcel.writeSerializable(growth)
				parcel.writeSerializable(price)
			}
		}
	}
}
