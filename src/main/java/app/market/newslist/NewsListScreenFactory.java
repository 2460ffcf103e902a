package app.market.newslist;

public class NewsListScreenFactory extends b.c.a.j {

    @Override
    public b.c.a.l.a<? extends b.c.a.f> a() {
        // Returns a new NewsListViewDispatcher on every call.
        return new NewsListViewDispatcher();
    }
}
