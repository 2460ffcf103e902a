package app.bch.storage.entity

import java.math.BigInteger

/**
 * Defaults describe a new wallet: eight decimals, BCH names, zero balance and block height. All
 * parameters have defaults, so a no-argument constructor exists.
 */
class BchWalletEntity(
	var credentialId: Int = 0,
	var addressType: String = "",
	var decimals: Int = 8,
	var name: String = "Bitcoin Cash",
	var shortName: String = "BCH",
	var alias: String = "",
	var blockHeight: BigInteger = BigInteger.ZERO,
	var balance: BigInteger = BigInteger.ZERO,
	var colorIndex: Int = -2,
	var sorting: Int = 999,
	var lastSyncTime: Long = 0,
	var isHidden: Boolean = false,
) {

	companion object {
		const val TABLE_NAME = "bch_wallets"

		const val FIELD_CREDENTIAL_ID = "id_credential"
		const val FIELD_ADDRESS_TYPE = "address_type"
		const val FIELD_NAME = "name"
		const val FIELD_SHORT_NAME = "short_name"
		const val FIELD_ALIAS = "alias"
		const val FIELD_DECIMALS = "decimals"
		const val FIELD_BLOCK_HEIGHT = "block_height"
		const val FIELD_BALANCE = "balance"
		const val FIELD_COLOR_INDEX = "color_index"
		const val FIELD_SORTING = "sorting"
		const val FIELD_LAST_SYNC_TIME = "last_sync_time"
		const val FIELD_IS_HIDDEN = "is_hidden"
	}

}
