/*
 * Holds one EOS wallet as a row for the eos_wallets table, and the companion object names the
 * table and each column. A row carries a public and private key pair, a profile email, and CPU,
 * RAM and NET amounts as exact BigDecimal values. It also records whether the wallet was imported.
 */
package app.eos.db.model

import java.math.BigDecimal

class EosWallet(
        var publicKey: String = "",

        var privateKey: EosPrivateKey = EosPrivateKey(""),

        var profileEmail: String = "",

        var cpu: BigDecimal = BigDecimal.ZERO,

        var ram: BigDecimal = BigDecimal.ZERO,

        var net: BigDecimal = BigDecimal.ZERO,

        var imported: Boolean = false
) {
    companion object {
        const val TABLE_NAME = "eos_wallets"

        const val FIELD_PUBLIC_KEY = "public_key"

        const val FIELD_PRIVATE_KEY = "private_key"

        const val FIELD_PROFILE_EMAIL = "profile_email"

        const val FIELD_CPU = "cpu"

        const val FIELD_RAM = "ram"

        const val FIELD_NET = "net"

        const val FIELD_IMPORTED = "imported"
    }
}
