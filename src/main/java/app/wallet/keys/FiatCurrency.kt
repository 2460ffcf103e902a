package app.wallet.keys

import java.math.BigDecimal

/** Row of fiat_currencies: a fiat currency of a profile, its USD rate and whether it is the selected one. */
data class FiatCurrency(
    val name: String,
    val profileEmail: String,
    val shortName: String,
    val usdRate: BigDecimal,
    val isSelected: Boolean
)
