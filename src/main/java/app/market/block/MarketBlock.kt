/*
 * Names the kinds of market block, maps text identifiers back to them, and holds the table and
 * column names for storing a block with a credential id.
 */
package app.market.block

import java.util.Locale

class MarketBlock(
    var blockName: BlockName = BlockName.RATES,
    var credentialId: Int = 0
) {
    enum class BlockName(val identifier: String) {
        RATES("rates"),
        NEWS("news"),
        MORE_TO_EXPLORE("more_to_explore"),
        UNKNOWN("");

        companion object {
            private val types = HashMap<String, BlockName>().apply {
                for (t in values()) {
                    this[t.identifier] = t
                }
            }

            /**
             * Lookup is case-insensitive, so "News" gives NEWS; any unmatched text gives UNKNOWN.
             */
            fun fromIdentifier(identifier: String): BlockName = types[identifier.lowercase(Locale.ENGLISH)] ?: UNKNOWN
        }
    }

    companion object {
        const val TABLE_NAME = "market_blocks"
        const val FIELD_BLOCK_NAME = "block_name"
        const val FIELD_CREDENTIAL_ID = "id_credential"
    }
}
