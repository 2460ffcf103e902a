/*
 * Stateless shared consumer that prints any received Throwable's stack trace to standard error.
 */
package app.send;

import io.reactivex.functions.Consumer;

public final class ErrorLogger<T> implements Consumer {
  public static final ErrorLogger INSTANCE = new ErrorLogger();

  @Override public void accept(Object obj) {
    ((Throwable) obj).printStackTrace();
  }
}
