package app.fee.list;

import b.c.a.l.a;

/**
 * Each call to a() builds a new FeeViewDispatcher.
 */
public class FeeAdapterFactory extends b.c.a.j {

  @Override public a<? extends b.c.a.f> a() {
    return new FeeViewDispatcher();
  }
}
