package app.limits;

import app.di2.f;
import app.di2.j;
import b.c.a.l.a;

/**
 * Every call returns a new LimitsViewState, so no state is shared.
 */
public class LimitsViewFactory extends j {

  @Override
  public a<? extends f> a() {
    return new LimitsViewState();
  }
}
