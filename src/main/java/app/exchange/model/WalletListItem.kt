/*
 * Defines the rows of a wallet list as a sealed Parcelable hierarchy. The rows are selectable
 * wallets (an added Coin or a not-yet-added Asset account) with a selection flag and a label, a
 * header and entries for unavailable wallets, and groups that nest selectable wallets. Each
 * concrete class writes its fields in a fixed order, and its CREATOR reads them back in that same
 * order, so the two must change together. Group writes its children with writeParcelable, which
 * lets one parcel carry a mix of both selectable kinds.
 */
package app.exchange.model

import android.os.Parcel
import android.os.Parcelable
import app.ui.WalletParcelCodec
import app.wallet.model2.Asset
import app.wallet.model3.Coin

sealed class WalletListItem : Parcelable {

    /**
     * The selected flag passed here is stored privately and never changed. Both subclasses
     * override isSelected to return their own mutable selected property instead, so selection
     * changes made after construction are visible.
     */
    sealed class SelectableWallet(private var selected: Boolean) : WalletListItem() {
        /**
         * This is the text shown for the row: the account name for a not-added wallet, the wallet
         * description for an added one.
         */
        abstract val label: String
        open fun isSelected(): Boolean {
            return selected
        }

        data class NotAddedWallet(@JvmField val asset: Asset,
                                  @JvmField val accountName: String,
                                  @JvmField val accountIndex: Int,
                                  var selected: Boolean) : SelectableWallet(selected) {

            override fun isSelected(): Boolean {
                return selected
            }

            override val label: String
                get() = accountName

            /**
             * Fields are written in this order (asset, account name, index, selection as 1 or 0),
             * which is the order createFromParcel reads them. The asset is written with flags 0
             * whatever flags are given.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                asset.writeToParcel(dest, 0)
                dest.writeString(accountName)
                dest.writeInt(accountIndex)
                dest.writeInt(if (selected) 1 else 0)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<NotAddedWallet> = object : Parcelable.Creator<NotAddedWallet> {
                    override fun createFromParcel(parcel: Parcel): NotAddedWallet {
                        val asset = Asset.CREATOR.createFromParcel(parcel)
                        // This throws if a null string was written. accountName is non-null, so a
                        // parcel written by writeToParcel holds a string here.
                        val accountName = parcel.readString()!!
                        val accountIndex = parcel.readInt()
                        // Any non-zero int counts as selected, matching the 1 or 0 written above.
                        val selected = parcel.readInt() != 0
                        return NotAddedWallet(asset, accountName, accountIndex, selected)
                    }

                    override fun newArray(size: Int): Array<NotAddedWallet?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        data class AddedWallet(@JvmField val wallet: Coin,
                               var selected: Boolean) : SelectableWallet(selected) {

            override fun isSelected(): Boolean {
                return selected
            }

            override val label: String
                get() = wallet.description

            override fun writeToParcel(dest: Parcel, flags: Int) {
                // The shared codec writes the wallet. The reader casts its result back to Coin, so
                // a parcel holding another wallet type fails with ClassCastException.
                WalletParcelCodec.writeBaseWallet(wallet, dest, flags)
                dest.writeInt(if (selected) 1 else 0)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<AddedWallet> = object : Parcelable.Creator<AddedWallet> {
                    override fun createFromParcel(parcel: Parcel): AddedWallet {
                        val wallet = WalletParcelCodec.readBaseWallet(parcel) as Coin
                        val isSelected = parcel.readInt() != 0
                        return AddedWallet(wallet, isSelected)
                    }

                    override fun newArray(size: Int): Array<AddedWallet?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }
    }

    /**
     * This is a header row. The title defaults to an empty string when none is given.
     */
    data class UnavailableTitle(
        @JvmField val title: String = ""
    ) : WalletListItem() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(title)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<UnavailableTitle> = object : Parcelable.Creator<UnavailableTitle> {
                override fun createFromParcel(parcel: Parcel): UnavailableTitle {
                    return UnavailableTitle(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<UnavailableTitle?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class UnavailableWallet(
        @JvmField val name: String,
        @JvmField val shortName: String
    ) : WalletListItem() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
            dest.writeString(shortName)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<UnavailableWallet> = object : Parcelable.Creator<UnavailableWallet> {
                override fun createFromParcel(parcel: Parcel): UnavailableWallet {
                    val name = parcel.readString()!!
                    val shortName = parcel.readString()!!
                    return UnavailableWallet(name, shortName)
                }

                override fun newArray(size: Int): Array<UnavailableWallet?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * A row that gathers selectable wallets under one name and short name.
     */
    data class Group(@JvmField val name: String,
                     @JvmField val shortName: String,
                     @JvmField val groupItems: List<SelectableWallet>) : WalletListItem() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
            dest.writeString(shortName)
            // The count is written before the items so the reader knows how many to read. For
            // example, two children give name, shortName, 2, then two parcelables.
            dest.writeInt(groupItems.size)
            // writeParcelable records each item's class name, so NotAddedWallet and AddedWallet
            // children can be mixed and each is rebuilt by its own CREATOR.
            groupItems.forEach { item -> dest.writeParcelable(item, flags) }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Group> = object : Parcelable.Creator<Group> {
                override fun createFromParcel(parcel: Parcel): Group {
                    val name = parcel.readString()!!
                    val shortName = parcel.readString()!!
                    val size = parcel.readInt()
                    val items = mutableListOf<SelectableWallet>()
                    for (i in 0 until size) {
                        // Group's class loader resolves the recorded class names. A size of 0
                        // skips the loop and yields an empty list.
                        val item = parcel.readParcelable<SelectableWallet>(Group::class.java.classLoader)!!
                        items.add(item)
                    }
                    return Group(name, shortName, items)
                }

                override fun newArray(size: Int): Array<Group?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
