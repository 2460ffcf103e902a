/*
 * Defines the entries of a wallet list as a sealed hierarchy that can be passed through Android
 * Parcels. There is a group holding wallet entries, plus two kinds of wallet entry: one backed by
 * an existing Coin and one describing an account with an asset, name and index. Each concrete
 * class writes its fields in a fixed order in writeToParcel, and its CREATOR reads them back in
 * that same order, so the two must always change together. Selection is a mutable flag on every
 * entry and travels through the parcel as an int.
 */
package app.buy.model

import android.os.Parcel
import android.os.Parcelable
import app.ui.WalletParcelCodec
import app.wallet.model2.Asset
import app.wallet.model3.Coin

/**
 * ListItem holds no state of its own. Only the nested data classes write and read parcel data.
 */
sealed class ListItem : Parcelable {

    data class WalletGroup(
            val name: String,
            val shortName: String,
            val groupItems: List<WalletItem>
    ) : ListItem() {

        /**
         * Reads in the same order writeToParcel writes: name, shortName, entry count, then the
         * entries.
         */
        companion object CREATOR : Parcelable.Creator<WalletGroup> {
            override fun createFromParcel(parcel: Parcel): WalletGroup {
                val name = parcel.readString()!!
                val shortName = parcel.readString()!!
                // The count sets both the list capacity and the loop length. For example, a group
                // written with 3 entries reads exactly 3 back, and a count of 0 yields an empty
                // list.
                val size = parcel.readInt()
                val groupItems = ArrayList<WalletItem>(size)
                repeat(size) {
                    // readParcelable reads the class name that writeParcelable recorded and
                    // dispatches to that class's CREATOR. This lets AddedWallet and NotAddedWallet
                    // entries be mixed in one group.
                    groupItems.add(parcel.readParcelable<WalletItem>(WalletGroup::class.java.classLoader) as WalletItem)
                }
                return WalletGroup(
                        name,
                        shortName,
                        groupItems
                )
            }

            override fun newArray(size: Int): Array<WalletGroup?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun toString(): String {
            return "Group(name=$name, shortName=$shortName, groupItems=$groupItems)"
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeString(shortName)
            parcel.writeInt(groupItems.size)
            groupItems.forEach { parcel.writeParcelable(it, flags) }
        }
    }

    /**
     * Both subclasses override selected with their own constructor property, so reads and writes
     * of selected go to the subclass field.
     */
    sealed class WalletItem(
            open var selected: Boolean
    ) : ListItem() {

        /**
         * Each subclass takes this from a different source: the coin's description, or the account
         * name.
         */
        abstract val displayName: String

        data class AddedWallet(
                val wallet: Coin,
                val asset: Asset,
                override var selected: Boolean
        ) : WalletItem(selected) {

            override val displayName: String
                get() = wallet.description

            companion object CREATOR : Parcelable.Creator<AddedWallet> {
                override fun createFromParcel(parcel: Parcel): AddedWallet {
                    // Mirrors writeToParcel: the wallet through WalletParcelCodec, then the
                    // asset's fields, then the selection flag.
                    return AddedWallet(
                            wallet = WalletParcelCodec.readBaseWallet(parcel) as Coin,
                            asset = Asset.CREATOR.createFromParcel(parcel),
                            selected = parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<AddedWallet?> {
                    return arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                WalletParcelCodec.writeBaseWallet(wallet, parcel, flags)
                // The asset is written inline rather than through writeParcelable, so no class
                // name precedes it. The reader must therefore call Asset.CREATOR directly at this
                // exact position.
                asset.writeToParcel(parcel, 0)
                // Stored as 1 or 0; the reader treats any non-zero value as true.
                parcel.writeInt(if (selected) 1 else 0)
            }
        }

        data class NotAddedWallet(
                val asset: Asset,
                val accountName: String,
                val accountIndex: Int,
                override var selected: Boolean
        ) : WalletItem(selected) {
            override val displayName: String
                get() = accountName

            companion object CREATOR : Parcelable.Creator<NotAddedWallet> {
                override fun createFromParcel(parcel: Parcel): NotAddedWallet {
                    // Order must match writeToParcel below: asset, accountName, accountIndex,
                    // selection flag.
                    return NotAddedWallet(
                            asset = Asset.CREATOR.createFromParcel(parcel),
                            accountName = parcel.readString()!!,
                            accountIndex = parcel.readInt(),
                            selected = parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<NotAddedWallet?> {
                    return arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                asset.writeToParcel(parcel, 0)
                parcel.writeString(accountName)
                parcel.writeInt(accountIndex)
                parcel.writeInt(if (selected) 1 else 0)
            }
        }
    }
}
