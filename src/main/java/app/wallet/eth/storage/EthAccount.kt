/*
 * A mutable record for one account row, keyed by credential id and account index, with an alias
 * and an archived flag; the companion holds the table and column names for that row.
 */
package app.wallet.eth.storage

class EthAccount(
    var credentialId         : Int = 0,
    var accountIndex         : Int = 0,
    var alias                : String = "",
    var archived             : Boolean = false
) {
    /** Kotlin's default-argument form, as the Java callers write it: bit 3 of mask takes archived's default. */
    constructor(credentialId: Int, accountIndex: Int, alias: String, archived: Boolean, mask: Int, marker: Any?) :
            this(credentialId, accountIndex, alias, if (mask and 8 != 0) false else archived)

    /**
     * Editing any of these strings changes the table or column name addressed by queries built
     * from them.
     */
    companion object {
        const val TABLE_NAME        = "eth_accounts"
        const val FIELD_CREDENTIAL_ID       = "id_credential"
        const val FIELD_ACCOUNT_INDEX       = "account_index"
        const val FIELD_ALIAS               = "alias"
        const val FIELD_ARCHIVED               = "archived"
    }

}
