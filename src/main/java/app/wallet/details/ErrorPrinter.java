/*
 * Shared error handler that prints each Throwable it receives to standard error and goes no
 * further with it.
 */
package app.wallet.details;

import io.reactivex.functions.Consumer;

public final class ErrorPrinter<T> implements Consumer {
  public static final ErrorPrinter INSTANCE = new ErrorPrinter();

  @Override
  public final void accept(Object obj) {
    ((Throwable) obj).printStackTrace();
  }
}
