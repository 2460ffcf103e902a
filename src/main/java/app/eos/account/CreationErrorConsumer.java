/*
 * Handles an error from the account-creation check. Whatever the error, it sets the create button
 * to state 0, inactive, not blurred.
 */
package app.eos.account;

public final class CreationErrorConsumer<T> implements io.reactivex.functions.Consumer {
  public final EosAccountPresenter presenter;

  @Override
  public void accept(Object o) {
    // The throwable is cast but not used further.
    Throwable t = (Throwable) o;
    presenter.view.setCreateButtonState(
        new EosAccountView.CreateButtonState(0, false, false)
    );
  }

  public CreationErrorConsumer(EosAccountPresenter presenter) {
    this.presenter = presenter;
  }
}
