/*
 * An error consumer that prints the throwable's stack trace, shared as a single stateless
 * INSTANCE.
 */
package app.eos.account;

public final class StackTraceConsumer<T> implements io.reactivex.functions.Consumer {
  public static final StackTraceConsumer INSTANCE = new StackTraceConsumer<>();

  @Override
  public void accept(Object o) {
    ((Throwable) o).printStackTrace();
  }
}
