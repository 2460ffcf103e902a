/*
 * Holds one account of a credential, given by credential id and account index, as a mutable record
 * of its address, balance, block height and display settings. The companion names the eth_wallets
 * table and its columns.
 */
package app.wallet.eth.storage

import java.math.BigInteger

class EthWallet(

    var credentialId: Int = 0,
    var accountIndex: Int = 0,
    var address: String = "",

    var balance: BigInteger = BigInteger.ZERO,
    var decimals: Int = 18,
    var blockHeight: BigInteger = BigInteger.ZERO,

    var name: String = "Ethereum",
    var shortName: String = "ETH",
    var alias: String = "",
    var colorIndex: Int = 1,
    var sorting: Int = 999,
    var isHidden: Boolean = false,

    var lastSyncTime: Long = 0L,
    var itemSorting: Int = 999
) {

    companion object {
        const val TABLE_NAME = "eth_wallets"
        /**
         * The three tables share only this column name, id_credential.
         */
        const val FIELD_CREDENTIAL_ID = "id_credential"
        const val FIELD_ACCOUNT_INDEX = "account_index"
        const val FIELD_ADDRESS = "address"
        const val FIELD_BALANCE = "balance"
        const val FIELD_DECIMALS = "decimals"
        const val FIELD_BLOCK_HEIGHT = "block_height"
        const val FIELD_NAME = "name"
        const val FIELD_SHORT_NAME = "short_name"
        const val FIELD_ALIAS = "alias"
        const val FIELD_COLOR_INDEX = "color_index"
        const val FIELD_SORTING = "sorting"
        const val FIELD_IS_HIDDEN = "is_hidden"
        const val FIELD_LAST_SYNC_TIME = "last_sync_time"
        const val FIELD_ITEM_SORTING = "item_sorting"
    }
}
