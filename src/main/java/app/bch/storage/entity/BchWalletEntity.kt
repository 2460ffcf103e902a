/*
 * Holds one wallet row, keyed by credential and address type. It carries a BigInteger balance and
 * block height, display settings and the last sync time, and the companion names the bch_wallets
 * table and its columns. A second constructor takes a bitmask in place of default arguments and
 * passes the resolved values to the primary constructor.
 */
package app.bch.storage.entity

import java.math.BigInteger

/**
 * In the mask constructor, bits 1 through 2048 map to the parameters in declaration order. For
 * example, mask 130 (2 + 128) resets addressType to "" and balance to zero and keeps the other
 * arguments. A reference parameter whose bit is clear must be non-null, because !! throws
 * NullPointerException on null.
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

	/** Kotlin's default-argument form, as the Java callers write it: each set bit of mask takes that parameter's default. */
	constructor(
		credentialId: Int, addressType: String?, decimals: Int, name: String?, shortName: String?, alias: String?, blockHeight: BigInteger?,
		balance: BigInteger?, colorIndex: Int, sorting: Int, lastSyncTime: Long, isHidden: Boolean, mask: Int, marker: Any?
	) : this(
		if (mask and 1 != 0) 0 else credentialId, if (mask and 2 != 0) "" else addressType!!, if (mask and 4 != 0) 8 else decimals,
		if (mask and 8 != 0) "Bitcoin Cash" else name!!, if (mask and 16 != 0) "BCH" else shortName!!, if (mask and 32 != 0) "" else alias!!,
		if (mask and 64 != 0) BigInteger.ZERO else blockHeight!!, if (mask and 128 != 0) BigInteger.ZERO else balance!!,
		if (mask and 256 != 0) -2 else colorIndex, if (mask and 512 != 0) 999 else sorting, if (mask and 1024 != 0) 0L else lastSyncTime,
		if (mask and 2048 != 0) false else isHidden
	)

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
