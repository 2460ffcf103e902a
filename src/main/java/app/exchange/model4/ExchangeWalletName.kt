/*
 * Pairs a ticker and credential with processor names; companion constants name its table and
 * columns, and every property defaults.
 */
package app.exchange.model4

class ExchangeWalletName(
    var ticker: String = "",
    var credentialId: Int = 0,
    var processors: List<String> = listOf()
) {

    companion object {
        const val TABLE_NAME = "exchange_wallet_names"
        const val FIELD_TICKER = "ticker"
        const val FIELD_CREDENTIAL_ID = "id_credential"
        const val FIELD_PROCESSORS = "processors"
    }
}
