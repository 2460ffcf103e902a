/*
 * Binds a BuyPresenter into a BuyFragment's presenter field. a() returns a single binding: its b()
 * builds the presenter from the fragment's arguments, and its a() stores that presenter on the
 * fragment.
 */
package app.buy.paycard;

import android.os.Bundle;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

import app.analytics.AppExtensionsKt;
import app.wallet.model3.Coin;

public class BuyPaycardPresenterBinder extends b.c.a.g<BuyFragment> {

  @Override
  public List<b.c.a.k.a<BuyFragment>> a() {
    ArrayList<b.c.a.k.a<BuyFragment>> bindings = new ArrayList<>(1);
    bindings.add(new PresenterBinding());
    return bindings;
  }

  public class PresenterBinding extends b.c.a.k.a {
    public PresenterBinding() {
      super("presenter", PresenterType.LOCAL, null, BuyPresenter.class);
    }

    @Override
    public void a(Object buyFragment, b.c.a.d paycardPresenter) {
      ((BuyFragment) buyFragment).presenter = (BuyPresenter) paycardPresenter;
    }

    @Override
    public b.c.a.d b(Object buyFragment) {
      Bundle arguments = ((BuyFragment) buyFragment).getArguments();
      // When the fragment has no arguments, the bundle is not read and the presenter starts with a
      // null initial wallet.
      Coin initialWallet = arguments != null ? AppExtensionsKt.getWalletFromBundle(arguments, "initial_wallet") : null;
      return new BuyPresenter(initialWallet);
    }
  }
}
