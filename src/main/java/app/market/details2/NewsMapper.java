/*
 * Takes a List of News and returns a new ArrayList of NewsListItem.News in the same order, copying
 * id, title, url, source, createdAt and updatedAt from each one. An empty list gives an empty
 * list. RateNewsPresenter applies the shared instance to the fetched news before they reach the
 * view.
 */
package app.market.details2;

import app.market.model.NewsListItem;
import app.market.model2.News;
import app.analytics.AppExtensionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import o0.b.d0.j;

public final class NewsMapper<T, R> implements j {
    public static final NewsMapper instance = new NewsMapper<>();

    @Override
    public Object apply(Object obj) {
        List news = (List) obj;
        r0.s.c.j.e(news, "news");
        ArrayList arrayList = new ArrayList(AppExtensionsKt.sizeOrDefault(news, 10));
        Iterator it = news.iterator();
        while (it.hasNext()) {
            News news2 = (News) it.next();
            r0.s.c.j.e(news2, "from");
            arrayList.add(new NewsListItem.News(news2.id, news2.title, news2.url, news2.source, news2.createdAt, news2.updatedAt));
        }
        return arrayList;
    }
}
