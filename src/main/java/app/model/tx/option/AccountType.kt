/*
 * Account kinds, each with a string code, plus a map from each code back to its constant.
 */
package app.model.tx.option

enum class AccountType(var code: String) {
    WALLET("wallet"),
    TOKEN("token"),
    UNKNOWN("");

    companion object {
        val byCode = object : HashMap<String, AccountType>() {
            init {
                val type = AccountType.values()
                // Entries are added by index in declaration order; an unknown code returns null,
                // while "" maps to UNKNOWN.
                put(type[0].code, type[0])
                put(type[1].code, type[1])
                put(type[2].code, type[2])
            }
        }
    }
}
