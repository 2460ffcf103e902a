/*
 * Parses rate type strings such as "FIXED" or "dynamic" into enum constants, ignoring case, with
 * UNKNOWN for unmatched text.
 */
package app.exchange.model3

import java.util.Locale

enum class RateType(val identifier: String) {
    DYNAMIC("dynamic"),
    FIXED("fixed"),
    UNKNOWN("");

    companion object {
        private val byIdentifier: Map<String, RateType> =
            values().associateBy { it.identifier }

        fun fromIdentifier(identifier: String): RateType =
            byIdentifier[identifier.lowercase(Locale.ENGLISH)] ?: UNKNOWN
    }
}
