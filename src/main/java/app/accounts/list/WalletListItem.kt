/*
 * Models the rows of a wallet account list as a sealed hierarchy: groups holding child rows,
 * groups without children, single account items, and buttons tied to a group by id. Each kind is a
 * data class that writes itself to an Android Parcel field by field and rebuilds from that same
 * sequence through its CREATOR, so write order and read order must match. A Group writes its
 * children as parcelables, so a whole group and its rows travel in one parcel.
 */
package app.accounts.list

import android.os.Parcel
import android.os.Parcelable
import app.wallet.model2.Asset

sealed class WalletListItem(open val id: String) : Parcelable {

    // Returns a new instance of this item; the items of a group are copied as well.
    fun copy(): WalletListItem = when {
        // Smart casts make each branch call the data class copy, so mutable flags such as checked
        // can change on the result without touching the receiver.
        this is EmptyGroup -> copy(checked = checked)
        // Item and Button children become new instances, while nested Group or EmptyGroup children
        // keep the same references.
        this is Group -> copy(
            groupItems = this.groupItems.map { listItem ->
                when (listItem) {
                    is Item -> listItem.copy(id = listItem.id)
                    is Button -> listItem.copy(groupId = listItem.groupId)
                    else -> listItem
                }
            }.toList(),
            checked = this.checked
        )
        this is Item -> copy(id = id)
        this is Button -> copy(groupId = groupId)
        else -> throw NoWhenBranchMatchedException()
    }

    data class Group(
        override val id: String,
        @JvmField val title: String,
        @JvmField val groupItems: List<WalletListItem>,
        @JvmField var checked: Boolean,
        @JvmField val family: Family,
        @JvmField var expanded: Boolean,
        val clickable: Boolean
    ) : WalletListItem(id), Parcelable {

        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            ArrayList<WalletListItem>().apply {
                // The count is read once, when the range is built, before any child. A count of 0
                // gives an empty list.
                for (i in 0 until parcel.readInt()) {
                    // The class loader lets readParcelable rebuild the right subclass from the
                    // class name that writeParcelable stored.
                    add(parcel.readParcelable<WalletListItem>(Group::class.java.classLoader)!!)
                }
            },
            parcel.readInt() != 0,
            Family.valueOf(parcel.readString()!!),
            parcel.readInt() != 0,
            parcel.readInt() != 0
        )

        /**
         * A group with two items writes, in order: id, title, 2, both items, checked as 1 or 0, a
         * name such as "BTC", expanded, then clickable.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(title)
            parcel.writeInt(groupItems.size)
            groupItems.forEach { parcel.writeParcelable(it, flags) }
            parcel.writeInt(if (checked) 1 else 0)
            // Stored by name, so the read side's valueOf throws on a name that Family does not
            // declare.
            parcel.writeString(family.name)
            parcel.writeInt(if (expanded) 1 else 0)
            parcel.writeInt(if (clickable) 1 else 0)
        }

        override fun describeContents(): Int = 0

        enum class Family {
            BTC, ETH, ETH_TOKEN, UNKNOWN
        }

        /**
         * Android finds a Parcelable's creator through the static field named CREATOR, which this
         * named companion object provides.
         */
        companion object CREATOR : Parcelable.Creator<Group> {
            override fun createFromParcel(parcel: Parcel): Group = Group(parcel)
            override fun newArray(size: Int): Array<Group?> = arrayOfNulls(size)
        }
    }

    data class EmptyGroup(
        override val id: String,
        @JvmField val title: String,
        @JvmField var checked: Boolean,
        @JvmField val asset: Asset,
        val clickable: Boolean
    ) : WalletListItem(id), Parcelable {
        /**
         * Asset is read inline through its own creator with no class name before it, so its fields
         * must sit exactly where writeToParcel put them.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            Asset.CREATOR.createFromParcel(parcel),
            parcel.readInt() != 0
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(title)
            parcel.writeInt(if (checked) 1 else 0)
            // Asset is written inline with flags 0 and no type tag, matching the inline read in
            // the parcel constructor.
            asset.writeToParcel(parcel, 0)
            parcel.writeInt(if (clickable) 1 else 0)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<EmptyGroup> {
            override fun createFromParcel(parcel: Parcel): EmptyGroup = EmptyGroup(parcel)
            override fun newArray(size: Int): Array<EmptyGroup?> = arrayOfNulls(size)
        }
    }

    data class Item(
        override val id: String,
        @JvmField var title: String,
        @JvmField val asset: Asset,
        @JvmField val accountIndex: Int,
        @JvmField val groupId: String,
        @JvmField var checked: Boolean
    ) : WalletListItem(id), Parcelable {

        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            Asset.CREATOR.createFromParcel(parcel),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt() != 0
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(title)
            asset.writeToParcel(parcel, 0)
            parcel.writeInt(accountIndex)
            parcel.writeString(groupId)
            parcel.writeInt(if (checked) 1 else 0)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Item> {
            override fun createFromParcel(parcel: Parcel): Item = Item(parcel)
            override fun newArray(size: Int): Array<Item?> = arrayOfNulls(size)
        }
    }

    /**
     * The parcel holds groupId before id, the same order as the constructor parameters.
     */
    data class Button(@JvmField val groupId: String, override val id: String) : WalletListItem(id), Parcelable {
        constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!)

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(groupId)
            parcel.writeString(id)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Button> {
            override fun createFromParcel(parcel: Parcel): Button = Button(parcel)
            override fun newArray(size: Int): Array<Button?> = arrayOfNulls(size)
        }
    }
}
