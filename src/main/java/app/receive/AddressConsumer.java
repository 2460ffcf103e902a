/*
 * Takes the address emitted for one wallet and asks the presenter's view to open the share screen
 * with it.
 */
package app.receive;

import io.reactivex.functions.Consumer;

import app.wallet.model3.Coin;

public final class AddressConsumer<T> implements Consumer {
  @Override
  public void accept(Object o) {
    // Any item that is not a String throws ClassCastException here.
    String address = (String) o;
    ReceiveView view = this.presenter.view;
    String shortName = this.wallet.getShortName();
    view.showShareScreen(shortName, address);
  }

  public AddressConsumer(ReceivePresenter presenter, Coin wallet) {
    this.presenter = presenter;
    this.wallet = wallet;
  }

  public final ReceivePresenter presenter;
  public final Coin wallet;
}
