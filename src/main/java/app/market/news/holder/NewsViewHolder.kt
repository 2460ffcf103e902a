/*
 * Fills one news row with the item's title, source, relative age and a click handler, and is
 * called again whenever the view is reused for another item.
 */
package app.market.news.holder

import android.view.View
import android.widget.TextView
import app.analytics.setSafeOnClickListener
import com.dordeza.android.R
import app.market.model.NewsListItem
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.abs

internal class NewsViewHolder(
    view: View,
    private val onNewsItemClick: (NewsListItem.News) -> Unit
) : app.market.holder.NewsViewHolder(view) {

    override fun bind(item: NewsListItem) {
        // Casts to News, so any other NewsListItem subtype makes bind throw.
        item as NewsListItem.News

        // Заголовок
        itemView.findViewById<TextView>(R.id.text_news_title).text = item.title

        itemView.findViewById<TextView>(R.id.text_news_source).text = item.source

        // Дата
        val date = itemView.findViewById<TextView>(R.id.text_news_date)
        // The absolute difference makes a future timestamp read the same as a past one.
        val diffMillis = abs(System.currentTimeMillis() - item.updatedAt)
        val diffTime = when {
            // convert truncates, so anything under one full hour shows as just now.
            TimeUnit.HOURS.convert(diffMillis, TimeUnit.MILLISECONDS) == 0L -> {
                itemView.context.getString(R.string.market_news_date_just_now)
            }
            // For example, 90 minutes gives 1 hour ago, and 24h59m still reads 24 hours.
            TimeUnit.HOURS.convert(diffMillis, TimeUnit.MILLISECONDS) in 1..24 -> {
                itemView.context.getString(
                    R.string.market_news_date_hour_ago,
                    TimeUnit.HOURS.convert(diffMillis, TimeUnit.MILLISECONDS).toString()
                )
            }
            // From 25 hours on this gives whole days, and 96 hours or more falls through to the
            // calendar date.
            TimeUnit.DAYS.convert(diffMillis, TimeUnit.MILLISECONDS) in 1..3 -> {
                itemView.context.getString(
                    R.string.market_news_date_day_ago,
                    TimeUnit.DAYS.convert(diffMillis, TimeUnit.MILLISECONDS).toString()
                )
            }
            else -> {
                SimpleDateFormat("d MMM, yyyy", Locale.getDefault()).format(Date(item.updatedAt))
            }
        }
        date.text = diffTime

        // Клик
        itemView.setSafeOnClickListener {
            // The listener is replaced on each bind, so a reused view reports its current item.
            onNewsItemClick(item)
        }
    }
}
