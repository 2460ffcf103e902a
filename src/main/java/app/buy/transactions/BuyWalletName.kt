/*
 * Mutable row pairing a ticker with a credential id; the companion names its table and columns.
 */
package app.buy.transactions

class BuyWalletName(
    var ticker: String = "",
    var credentialId: Int = 0
) {

    companion object {
        const val TABLE_NAME = "buy_wallet_names"
        const val FIELD_TICKER = "ticker"
        const val FIELD_CREDENTIAL_ID = "id_credential"
    }
}
