/*
 * Holds one news item in a market block, with its title, link, source, and creation and update
 * times, plus the table and column names used to store it.
 */
package app.market.block

class MarketNews(
    var id: String = "",
    var blockName: MarketBlock.BlockName = MarketBlock.BlockName.NEWS,
    var title: String = "",
    var url: String = "",
    var source: String = "",
    var createdAt: Long = 0L,
    var updatedAt: Long = 0L,
) {

    companion object {
        const val TABLE_NAME = "market_news"
        const val FIELD_ID = "id"
        const val FIELD_BLOCK_NAME = "block_name"
        const val FIELD_TITLE = "title"
        const val FIELD_URL = "url"
        const val FIELD_SOURCE = "source"
        const val FIELD_CREATED_AT = "created_at"
        const val FIELD_UPDATED_AT = "updated_at"
    }
}
