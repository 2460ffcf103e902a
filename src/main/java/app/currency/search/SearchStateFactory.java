package app.currency.search;

public class SearchStateFactory extends b.c.a.j {

    @Override
    public b.c.a.l.a<? extends b.c.a.f> a() {
        // Each call creates a new SearchViewState; none is shared.
        return new SearchViewState();
    }
}
