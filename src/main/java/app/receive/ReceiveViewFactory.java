package app.receive;

public class ReceiveViewFactory extends b.c.a.j {

  /**
   * Every call returns a new ReceiveViewProxy; nothing is cached here.
   */
  @Override public b.c.a.l.a<? extends b.c.a.f> a() {
    return new ReceiveViewProxy();
  }
}
