/*
 * Shared error callback that prints the stack trace of each Throwable it receives; SendPresenter
 * uses it for the sync-state stream.
 */
package app.send.amount3;

import io.reactivex.functions.Consumer;

public final class ErrorLogConsumer<T> implements Consumer {
  public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer<>();

  @Override public void accept(Object it) {
    ((Throwable) it).printStackTrace();
  }
}
