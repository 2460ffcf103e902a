package app.send;

import io.reactivex.functions.Consumer;

public final class ErrorLogger<T> implements o0.b.d0.d {
  public static final ErrorLogger INSTANCE = new ErrorLogger();

  /**
   * Only logs. An argument that is not a Throwable fails the cast with ClassCastException.
   */
  @Override public void c(Object obj) {
    ((Throwable) obj).printStackTrace();
  }
}
