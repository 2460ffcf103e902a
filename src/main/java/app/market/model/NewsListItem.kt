package app.market.model

/**
 * A row of the news lists: a news item, the list's header, or the divider between the rate
 * details and their news. Written from its callers (the news mappers, holders and presenters);
 * its view types follow FeedItem's (news 0, divider 1, header 2), which the paged adapter reads.
 */
sealed class NewsListItem(open val id: String) {

    data class News(
        override val id: String,
        val title: String,
        val url: String,
        val source: String,
        val createdAt: Long,
        val updatedAt: Long
    ) : NewsListItem(id)

    object Header : NewsListItem("header")

    object Divider : NewsListItem("divider")

    /** News gets a fresh instance; the header and the divider return themselves. */
    fun copy(): NewsListItem = if (this is News) News(id, title, url, source, createdAt, updatedAt) else this

    fun getTypeIndex(): Int = when (this) {
        is News -> 0
        is Divider -> 1
        is Header -> 2
    }
}
