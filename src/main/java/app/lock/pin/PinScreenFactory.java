package app.lock.pin;

import app.di2.j;
import b.c.a.l.a;

/**
 * Provides a new {@link LockViewState}.
 */
public class PinScreenFactory extends j {

  /**
   * Every call builds a fresh LockViewState, so no instance is shared between calls.
   */
  @Override
  public a<? extends b.c.a.f> a() {
    return new LockViewState();
  }
}
