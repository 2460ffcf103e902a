package app.market.model

/**
 * A row of the news lists: a news item, the list's header, or the divider between the rate
 * details and their news. Written from its callers (the news mappers, holders and presenters).
 */
sealed class NewsListItem {

    data class News(
        val id: String,
        val title: String,
        val url: String,
        val source: String,
        val createdAt: Long,
        val updatedAt: Long
    ) : NewsListItem()

    object Header : NewsListItem()

    object Divider : NewsListItem()
}
