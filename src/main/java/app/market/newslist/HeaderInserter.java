package app.market.newslist;

import app.market.model.NewsListItem;

import l0.r.c1;
import l0.r.c2;
import l0.r.e2;
import l0.r.j1;
import l0.r.r1;
import l0.r.s1;
import l0.r.t1;

import o0.b.d0.j;

public final class HeaderInserter<T, R> implements j {
    public static final HeaderInserter instance = new HeaderInserter<>();

    // Prepends NewsListItem.Header to the paging data.
    @Override
    public Object apply(Object obj) {
        c1 pagingData = (c1) obj;
        r0.s.c.j.e(pagingData, "it");
        NewsListItem.Header header = NewsListItem.Header.INSTANCE;
        // With FULLY_COMPLETE, the header is added only once loading at the start of the list has
        // fully finished, so it never sits above pages still to come.
        c2 separatorType = c2.FULLY_COMPLETE;
        r0.s.c.j.e(pagingData, "$this$insertHeaderItem");
        r0.s.c.j.e(separatorType, "terminalSeparatorType");
        r0.s.c.j.e(header, "item");
        j1 generator = new j1(header, null);
        r0.s.c.j.e(pagingData, "$this$insertSeparators");
        r0.s.c.j.e(separatorType, "terminalSeparatorType");
        r0.s.c.j.e(generator, "generator");
        Object companion = c1.c;
        s0.a.a2.c events = pagingData.a;
        r0.s.c.j.e(events, "$this$insertEventSeparators");
        r0.s.c.j.e(separatorType, "terminalSeparatorType");
        r0.s.c.j.e(generator, "generator");
        t1 separatorGenerator = new t1(generator, null);
        r1 transform = new r1<>(separatorType, separatorGenerator);
        s1 separatedEvents = new s1(events, transform);
        e2 receiver = pagingData.b;
        // Only the event stream is replaced; pagingData.b is passed on unchanged.
        return new c1<>(separatedEvents, receiver);
    }
}
