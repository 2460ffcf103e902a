package app.fee.list.dialog;

import app.di2.f;
import app.di2.j;
import b.c.a.l.a;

public class FeeScreenFactory extends j {
  @Override
  public a<? extends f> a() {
    return new FeeSelectViewProxy();
  }
}
