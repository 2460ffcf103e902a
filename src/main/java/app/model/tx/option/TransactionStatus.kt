/*
 * Transaction states with string codes, and a lookup that turns any code, even null, into a state.
 */
package app.model.tx.option

enum class TransactionStatus(val code: String) {
    SUBMITTED("submitted"),
    APPROVED("approved"),
    DECLINED("declined"),
    PENDING("pending"),
    UNKNOWN("");

    companion object {
        val byCode = object : HashMap<String, TransactionStatus>() {
            init {
                TransactionStatus.values().forEach {
                    put(it.code, it)
                }
            }
        }

        /**
         * A null or unlisted code falls back to UNKNOWN: fromCode("pending") gives PENDING, and
         * fromCode("x") gives UNKNOWN.
         */
        fun fromCode(code: String?): TransactionStatus {
            return byCode[code] ?: UNKNOWN
        }
    }
}
