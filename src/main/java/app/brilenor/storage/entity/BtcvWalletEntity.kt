/*
 * Holds one wallet row, keyed by credential and address type, with BigInteger balance and block
 * height, display settings, sync time and the inIndex, outIndex, description and itemSorting
 * fields. The companion names the btcv_wallets table and lists each column name in alphabetical
 * order.
 */
package app.brilenor.storage.entity

import java.math.BigInteger

/**
 * Defaults give decimals 8, colorIndex 0, description "Segwit", and 999 for both sorting and
 * itemSorting. Any argument left out takes its default.
 */
class BtcvWalletEntity(
	var credentialId: Int = 0,
	var addressType: String = "",
	var decimals: Int = 8,
	var name: String = "Bitcoin Vault",
	var shortName: String = "BTCV",
	var alias: String = "",
	var blockHeight: BigInteger = BigInteger.ZERO,
	var balance: BigInteger = BigInteger.ZERO,
	var colorIndex: Int = 0,
	var sorting: Int = 999,
	var isHidden: Boolean = false,
	var lastSyncTime: Long = 0,
	var inIndex: Int = 0,
	var outIndex: Int = 0,
	var description: String = "Segwit",
	var itemSorting: Int = 999,
) {

	companion object {
		const val TABLE_NAME = "btcv_wallets"

		const val FIELD_ADDRESS_TYPE = "address_type"
		const val FIELD_ALIAS = "alias"
		const val FIELD_BALANCE = "balance"
		const val FIELD_BLOCK_HEIGHT = "block_height"
		const val FIELD_COLOR_INDEX = "color_index"
		const val FIELD_CREDENTIAL_ID = "id_credential"
		const val FIELD_DECIMALS = "decimals"
		const val FIELD_DESCRIPTION = "description"
		const val FIELD_IN_INDEX = "in_index"
		const val FIELD_IS_HIDDEN = "is_hidden"
		const val FIELD_ITEM_SORTING = "item_sorting"
		const val FIELD_LAST_SYNC_TIME = "last_sync_time"
		const val FIELD_NAME = "name"
		const val FIELD_OUT_INDEX = "out_index"
		const val FIELD_SHORT_NAME = "short_name"
		const val FIELD_SORTING = "sorting"
	}

}
