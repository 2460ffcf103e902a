package app.buy.paycard;

/**
 * Each call returns a new ExchangePresenter.
 */
public class BuyPaycardPresenterFactory extends b.c.a.j {

  @Override
  public b.c.a.l.a<? extends b.c.a.f> a() {
    return new ExchangePresenter();
  }
}
