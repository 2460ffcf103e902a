/*
 * Suspending mapper that turns one News into a NewsListItem.News by copying id, title, url,
 * source, createdAt and updatedAt; PagingDataMapper creates it for the news feed. It works as a
 * Kotlin SuspendLambda of two arguments: create makes a fresh instance holding the News in item,
 * and invokeSuspend maps that item. invoke does the same mapping straight from its argument
 * without going through create. Neither path suspends.
 */
package app.market.newslist;

import app.market.model.NewsListItem;
import app.market.model2.News;
import app.analytics.AppExtensionsKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import r0.s.c.j;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.dordeza.android.presentation.screens.main.market.news.MarketNewsListPresenter$loadNews$1$1", f = "MarketNewsListPresenter.kt", l = {}, m = "invokeSuspend")
public final class MapNewsItemCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<News, kotlin.coroutines.Continuation<? super NewsListItem>, Object> {
    public Object item;

    public MapNewsItemCoroutine(kotlin.coroutines.Continuation completion) {
        super(2, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed Result passed in is rethrown here, before item is read.
        kotlin.ResultKt.throwOnFailure(obj);
        News news = (News) this.item;
        j.e(news, "from");
        return new NewsListItem.News(news.id, news.title, news.url, news.source, news.createdAt, news.updatedAt);
    }

    @Override
    public final Object invoke(News news, kotlin.coroutines.Continuation<? super NewsListItem> completion) {
        News news2 = news;
        kotlin.coroutines.Continuation<? super NewsListItem> completion2 = completion;
        j.e(completion2, "completion");
        completion2.getContext();
        kotlin.ResultKt.throwOnFailure(Unit.INSTANCE);
        j.e(news2, "from");
        return new NewsListItem.News(news2.id, news2.title, news2.url, news2.source, news2.createdAt, news2.updatedAt);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> completion) {
        j.e(completion, "completion");
        MapNewsItemCoroutine coroutine = new MapNewsItemCoroutine(completion);
        // Each call gets its own instance, so item is never shared between two News.
        coroutine.item = obj;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) coroutine;
    }
}
