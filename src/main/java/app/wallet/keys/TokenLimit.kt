/*
 * Holds a USD limit of a given type for a credential id, with its table and column names.
 */
package app.wallet.keys

import java.math.BigDecimal

class TokenLimit(
        var type: String = "",
        var credentialId: Int = 0,
        var limitUsd: BigDecimal = BigDecimal.ZERO
) {
    companion object {
        const val TABLE_NAME = "limits"
        const val FIELD_TYPE = "type"
        const val FIELD_CREDENTIAL_ID = "id_credential"
        const val FIELD_LIMIT_USD = "limit_usd"
    }
}
