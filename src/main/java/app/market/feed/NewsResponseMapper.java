/*
 * Converts a promo news response into News items for fetchNews, replacing missing text fields with
 * empty strings and scaling timestamps to milliseconds. A failed status or missing data ends the
 * stream with an AppException built from the response's error. Otherwise each item yields exactly
 * one News, in order.
 */
package app.market.feed;

import app.error.AppException;
import app.market.model2.News;
import app.promo.response.PromoNewsResponse;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class NewsResponseMapper implements Function {
    @Override
    public Object apply(Object value) {
        return invoke((PromoNewsResponse) value);
    }

    public final List<News> invoke(PromoNewsResponse response) {
        if (!Intrinsics.areEqual(response.getStatus(), "success")
            || response.getData() == null) {
            throw sneakyThrow(new AppException(response.getError()));
        } else {
            List<PromoNewsResponse.PromoNewsData.NewsItem> from = response.getData().getNews();
            List<News> tmp = new ArrayList<>(from.size());

            for (PromoNewsResponse.PromoNewsData.NewsItem n : from) {
                String recordId = n.getRecordId();
                // Because of the empty-string defaults, no item is dropped. An item with no id
                // still appears with "" as its id, so several such items share that id.
                if (recordId == null) {
                    recordId = "";
                }

                String title = n.getTitle();
                if (title == null) {
                    title = "";
                }

                String url = n.getUrl();
                if (url == null) {
                    url = "";
                }

                String source = n.getSource();
                if (source == null) {
                    source = "";
                }

                // Timestamps come in seconds
                Long createdAt = n.getCreatedAt();
                // Example: a createdAt of 90 becomes 90000, and a missing createdAt becomes 0.
                // updatedAt follows the same rule below.
                long created = (createdAt != null ? createdAt : 0L) * 1000L;
                Long updatedAt = n.getUpdatedAt();

                tmp.add(new News(recordId, title, url, source, created,
                    (updatedAt != null ? updatedAt : 0L) * 1000L));
            }

            return tmp;
        }
    }

    // Throws the exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
