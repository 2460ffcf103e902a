/*
 * Parses exchange status strings into enum constants through an identifier map built once in the
 * companion object.
 */
package app.exchange.model3

import java.util.Locale

enum class ExchangeStatus(val identifier: String) {
    WAITING("waiting"),
    NEW("new"),
    CONFIRMING("confirming"),
    EXCHANGING("exchanging"),
    SENDING("sending"),
    FINISHED("finished"),
    FAILED("failed"),
    REFUNDED("refunded"),
    OVERDUE("overdue"),
    HOLD("hold"),
    EXPIRED("expired"),
    UNKNOWN("");

    companion object {
        private val byIdentifier: Map<String, ExchangeStatus> =
            values().associateBy { it.identifier }

        /**
         * Null or unmatched input gives UNKNOWN; for example "Finished" lowercases to "finished"
         * and maps to FINISHED.
         */
        fun fromIdentifier(identifier: String?): ExchangeStatus =
            identifier?.lowercase(Locale.ENGLISH)?.let { byIdentifier[it] } ?: UNKNOWN
    }
}
