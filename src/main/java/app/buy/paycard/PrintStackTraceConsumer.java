/*
 * Shared, stateless error handler that only prints the throwable's stack trace and leaves the view
 * unchanged.
 */
package app.buy.paycard;

import io.reactivex.functions.Consumer;

public final class PrintStackTraceConsumer<T> implements Consumer {
  public static final PrintStackTraceConsumer INSTANCE = new PrintStackTraceConsumer<>();

  @Override
  public void accept(Object throwable) {
    ((Throwable) throwable).printStackTrace();
  }
}
