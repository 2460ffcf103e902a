/*
 * Maps status strings to enum constants without regard to case, and falls back to UNKNOWN for any
 * unrecognised code.
 */
package app.wallet.sell2

import java.util.Locale

enum class TransactionStatus(val code: String) {
    NEW("new"),
    PENDING("pending"),
    DELIVERY("delivery"),
    PAID("paid"),
    COMPLETED("completed"),
    APPROVED("approved"),
    DECLINED("declined"),
    FAILED("failed"),
    REFUND("refund"),
    REFUNDED("refunded"),
    UNKNOWN("unknown");

    companion object {
        private val byCode = values().associateBy { it.code }

        fun fromIdentifier(identifier: String): TransactionStatus {
            // All codes are lowercase, so the input is lowercased with ENGLISH locale: "PAID"
            // gives PAID, and "void" gives UNKNOWN.
            return byCode[identifier.toLowerCase(Locale.ENGLISH)] ?: UNKNOWN
        }
    }
}
