/*
 * Holds the same market figures as MarketRates for one watched asset, field for field and with the
 * same defaults. The companion supplies its own table name and the column names used to store each
 * field.
 */
package app.market.block

import java.math.BigDecimal

/**
 * BlockName has no watchlist entry, so blockName defaults to RATES, as in MarketRates.
 */
class MarketWatchlist(
    var name: String = "",
    var blockName: MarketBlock.BlockName = MarketBlock.BlockName.RATES,
    var ticker: String = "",
    var logoUrl: String? = null,
    var totalSupply: BigDecimal? = null,
    var maxSupply: BigDecimal? = null,
    var marketRank: Int? = null,
    var price: BigDecimal? = null,
    var volume24h: BigDecimal? = null,
    var change1h: BigDecimal? = null,
    var change24h: BigDecimal? = null,
    var change7d: BigDecimal? = null,
    var marketCap: BigDecimal? = null,
    var chartData: List<BigDecimal>? = null,
) {

    companion object {
        /**
         * This is the only constant that differs from MarketRates, so a change to either set of
         * columns must be made in both classes.
         */
        const val TABLE_NAME = "market_watchlist"
        const val FIELD_NAME = "name"
        const val FIELD_BLOCK_NAME = "block_name"
        const val FIELD_TICKER = "ticker"
        const val FIELD_LOGO_URL = "logo_url"
        const val FIELD_TOTAL_SUPPLY = "total_supply"
        const val FIELD_MAX_SUPPLY = "max_supply"
        const val FIELD_MARKET_RANK = "market_rank"
        const val FIELD_PRICE = "price"
        const val FIELD_VOLUME_24 = "volume_24h"
        const val FIELD_CHANGE_1H = "change_1h"
        const val FIELD_CHANGE_24H = "change_24h"
        const val FIELD_CHANGE_7D = "change_7d"
        const val FIELD_MARKET_CAP = "market_cap"
        const val FIELD_CHART_DATA = "chart_data"
    }
}
