package app.send.success;

/**
 * Each call to a() builds a new presenter; none is cached here.
 */
public class TxInfoActivity extends b.c.a.j {

    @Override
    public b.c.a.l.a<? extends b.c.a.f> a() {
      return new SendPresenter();
    }
}
