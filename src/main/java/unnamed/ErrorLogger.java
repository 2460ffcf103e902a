/*
 * RxJava Consumer that casts each value it accepts to Throwable and prints its stack trace; its
 * two kinds run the same code.
 */
package unnamed;

public final class ErrorLogger<T> implements io.reactivex.functions.Consumer {
  public static final ErrorLogger PRINT_ERROR_ACTION = new ErrorLogger(0);
  public static final ErrorLogger PRINT_ERROR_ACTION_ALT = new ErrorLogger(1);
  public final int kind;

  @Override // io.reactivex.functions.Consumer
  public final void accept(Object error) {
    switch (this.kind) {
      case 0:
        ((Throwable) error).printStackTrace();
        return;
      case 1:
        ((Throwable) error).printStackTrace();
        return;
      // Any other kind throws a NullPointerException through throw null.
      default:
        throw null;
    }
  }

  public ErrorLogger(int kind) {
    this.kind = kind;
  }
}
