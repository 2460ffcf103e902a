package app.rateus;

/**
 * Each call to a builds a new RateUsPresenter2.
 */
public class RateUsPresenterBinder extends b.c.a.j {

  @Override public b.c.a.l.a<? extends b.c.a.f> a() {
    return new RateUsPresenter2();
  }
}
