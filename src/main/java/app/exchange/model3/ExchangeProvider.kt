/*
 * Turns a provider identifier string into its enum constant through a map keyed by each constant's
 * identifier.
 */
package app.exchange.model3

import java.util.Locale

enum class ExchangeProvider(val identifier: String) {
    CHANGELLY("changelly"),
    COINSWITCH("coinswitch"),
    UNKNOWN("");

    companion object {
        private val byIdentifier: Map<String, ExchangeProvider> =
            values().associateBy { it.identifier }

        /**
         * Lowercases with a fixed English locale so matching ignores case, and any unmatched input
         * yields UNKNOWN.
         */
        fun fromIdentifier(identifier: String): ExchangeProvider =
            byIdentifier[identifier.lowercase(Locale.ENGLISH)] ?: UNKNOWN
    }
}
