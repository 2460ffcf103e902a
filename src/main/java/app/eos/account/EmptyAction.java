/*
 * An Rx Action that does nothing when run, shared as a single INSTANCE.
 */
package app.eos.account;

public final class EmptyAction implements io.reactivex.functions.Action {
  public static final EmptyAction INSTANCE = new EmptyAction();

  @Override
  public final void run() {
  }
}
