/*
 * An EOS account record with its name, key strings and balance, which default to empty or zero.
 */
package app.eos.model

import java.math.BigDecimal

data class EosAccountModel(
    val accountName: String = "",
    val privateKey: String = "",
    val publickKey: String = "",
    val balance: BigDecimal = BigDecimal.ZERO
)
