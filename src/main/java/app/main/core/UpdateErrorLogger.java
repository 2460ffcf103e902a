/*
 * Stateless shared error handler that prints the stack trace of each Throwable it receives.
 */
package app.main.core;

import io.reactivex.functions.Consumer;

public final class UpdateErrorLogger<T> implements Consumer<Throwable> {
  public final static UpdateErrorLogger INSTANCE = new UpdateErrorLogger<>();

  @Override public void accept(Throwable value) {
    value.printStackTrace();
  }
}
