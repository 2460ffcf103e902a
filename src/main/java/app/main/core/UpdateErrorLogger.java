package app.main.core;

import o0.b.d0.d;

/**
 * Error callback that only prints the stack trace. Nothing reaches the view.
 */
public final class UpdateErrorLogger<T> implements d<Throwable> {
  public final static UpdateErrorLogger INSTANCE = new UpdateErrorLogger<>();

  @Override public void c(Throwable value) {
    value.printStackTrace();
  }
}
