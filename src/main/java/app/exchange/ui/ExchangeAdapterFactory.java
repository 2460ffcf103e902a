package app.exchange.ui;

public class ExchangeAdapterFactory extends b.c.a.j {
   @Override
   public b.c.a.l.a<? extends b.c.a.f> a() {
      // A new ExchangeSearchViewState is created on every call, so none is shared.
      return new SearchViewState();
   }
}
