package app.wallet.keys

import java.math.BigDecimal

/** Row of coin_usd_rates: a coin's USD price and its 24h change. */
data class CoinRate(val shortName: String, val price: BigDecimal, val change24h: BigDecimal)
