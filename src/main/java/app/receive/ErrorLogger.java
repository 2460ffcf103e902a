package app.receive;

import io.reactivex.functions.Consumer;

/**
 * Prints the stack trace only. The error is neither rethrown nor shown to the user.
 */
public final class ErrorLogger<T> implements o0.b.d0.d {
  @Override
  public void c(Object o) {
    ((Throwable) o).printStackTrace();
  }

  public static final ErrorLogger INSTANCE = new ErrorLogger<>();
}
