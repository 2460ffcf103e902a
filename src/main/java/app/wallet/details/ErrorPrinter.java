package app.wallet.details;

import o0.b.d0.d;

/**
 * Shared error handler that only prints the stack trace, so nothing reaches the view.
 */
public final class ErrorPrinter<T> implements d {
  public static final ErrorPrinter INSTANCE = new ErrorPrinter();

  @Override
  public final void c(Object obj) {
    ((Throwable) obj).printStackTrace();
  }
}
