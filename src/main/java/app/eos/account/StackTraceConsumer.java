package app.eos.account;

/**
 * Shared error handler; it only prints the throwable's stack trace.
 */
public final class StackTraceConsumer<T> implements o0.b.d0.d {
  public static final StackTraceConsumer INSTANCE = new StackTraceConsumer<>();

  @Override
  public void c(Object o) {
    ((Throwable) o).printStackTrace();
  }
}
