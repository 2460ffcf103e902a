/*
 * Casts its input to PagingData and returns what l0.i.b.e.w gives for that data and a new
 * MapNewsItemCoroutine.
 */
package app.market.newslist;

import androidx.paging.PagingData;

import o0.b.d0.j;

public final class PagingDataMapper<T, R> implements j {
    public static final PagingDataMapper instance = new PagingDataMapper<>();

    @Override
    public Object apply(Object obj) {
        PagingData data = (PagingData) obj;
        r0.s.c.j.e(data, "data");
        return l0.i.b.e.w(data, new MapNewsItemCoroutine(null));
    }
}
