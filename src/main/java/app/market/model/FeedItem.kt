/*
 * Models rows of a news feed: News entries plus singleton Divider and Footer rows with fixed ids,
 * each mapped to its own type index from 0 to 2.
 */
package app.market.model

sealed class FeedItem(open val id: String) {
    data class News(
        override val id: String,
        val title: String,
        val url: String,
        val source: String,
        val createdAt: Long,
        val updatedAt: Long
    ) : FeedItem(id)

    object Divider : FeedItem("1")
    object Footer : FeedItem("2")

    /**
     * News gets a new, equal instance; the singletons return themselves.
     */
    fun copy(): FeedItem {
        return when (this) {
            is News -> News(id, title, url, source, createdAt, updatedAt)
            is Divider, is Footer -> this
        }
    }

    fun getTypeIndex(): Int {
        return when (this) {
            is News -> 0
            is Divider -> 1
            is Footer -> 2
        }
    }
}
