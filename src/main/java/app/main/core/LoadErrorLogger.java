package app.main.core;

import o0.b.d0.d;

/**
 * Error callback for the syncWallets load. It only prints the stack trace.
 */
public final class LoadErrorLogger<T> implements d<Throwable> {
  public final static LoadErrorLogger INSTANCE = new LoadErrorLogger<>();

  @Override public void c(Throwable value) {
    value.printStackTrace();
  }
}
