/*
 * Holds an email and password, with the table and column names for storing them.
 */
package app.wallet.keys

class Profile(
        var email: String = "",
        var password: String = ""
) {
    companion object {
        const val TABLE_NAME = "profiles"
        const val FIELD_EMAIL = "email"
        const val FIELD_PASSWORD = "password"
    }
}
