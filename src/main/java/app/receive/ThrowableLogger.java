/*
 * Prints each received Throwable's stack trace; INSTANCE lets callers share one stateless logger.
 */
package app.receive;

import io.reactivex.functions.Consumer;

public final class ThrowableLogger<T> implements Consumer {
  @Override
  public void accept(Object o) {
    ((Throwable) o).printStackTrace();
  }

  public static final ThrowableLogger INSTANCE = new ThrowableLogger<>();
}
