/*
 * Either Flat, or a Subgroup carrying one ListItem.WalletGroup; no other cases exist.
 */
package app.wallet.group

import app.wallet.group.ListItem

sealed class Grouping {
    object Flat : Grouping()
    data class Subgroup(val group: ListItem.WalletGroup) : Grouping()
}
