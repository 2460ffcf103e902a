/*
 * Prints each received Throwable's stack trace; INSTANCE is one shared stateless instance.
 */
package app.receive;

import io.reactivex.functions.Consumer;

public final class ErrorLogger<T> implements Consumer {
  @Override
  public void accept(Object o) {
    ((Throwable) o).printStackTrace();
  }

  public static final ErrorLogger INSTANCE = new ErrorLogger<>();
}
