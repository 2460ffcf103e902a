/*
 * Holds a credential id, contract and family, plus the table and column names used to store them.
 */
package app.wallet.keys

class SuggestedToken(
        var credentialId: Int = 0,
        var contract: String = "",
        var family: String = ""

) {
    companion object {
        const val TABLE_NAME = "suggested_tokens"
        const val FIELD_CREDENTIAL_ID = "id_credential"
        const val FIELD_CONTRACT = "contract"
        const val FIELD_FAMILY = "family"
    }
}
