/*
 * Handles success of the account-creation check. It stores the emitted Boolean in promoEnabled and
 * sets the button to state 0, active, not blurred.
 */
package app.eos.account;

public final class PromoFlagConsumer<T> implements io.reactivex.functions.Consumer {
  public final EosAccountPresenter presenter;

  @Override
  public void accept(Object o) {
    Boolean promo = (Boolean) o;
    // Auto-unboxing means a null Boolean would throw a NullPointerException here, before the
    // button is updated.
    presenter.promoEnabled = promo;
    presenter.view.setCreateButtonState(
        new EosAccountView.CreateButtonState(0, true, false)
    );
  }

  public PromoFlagConsumer(EosAccountPresenter presenter) {
    this.presenter = presenter;
  }
}
