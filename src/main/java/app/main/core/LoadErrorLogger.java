/*
 * Stateless shared error handler that prints a Throwable's stack trace; syncWallets passes it for
 * load failures.
 */
package app.main.core;

import io.reactivex.functions.Consumer;

public final class LoadErrorLogger<T> implements Consumer<Throwable> {
  public final static LoadErrorLogger INSTANCE = new LoadErrorLogger<>();

  @Override public void accept(Throwable value) {
    value.printStackTrace();
  }
}
