package app.send.amount3;

public class SendPresenterFactory extends b.c.a.j {
  /**
   * Returns a new instance on every call; nothing is cached here.
   */
  @Override public b.c.a.l.a<? extends b.c.a.f> a() {
    return new FeePresenter();
  }
}
