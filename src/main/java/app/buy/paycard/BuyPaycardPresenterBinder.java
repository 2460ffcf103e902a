package app.buy.paycard;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import app.analytics.AppExtensionsKt;
import app.wallet.model3.Coin;

/**
 * Supplies the single binding that injects a BuyPresenter into BuyFragment.presenter.
 */
public class BuyPaycardPresenterBinder extends com.arellomobile.mvp.PresenterBinder<BuyFragment> {

  @Override
  public List<com.arellomobile.mvp.presenter.PresenterField<BuyFragment>> getPresenterFields() {
    ArrayList<com.arellomobile.mvp.presenter.PresenterField<BuyFragment>> bindings = new ArrayList<>(1);
    bindings.add(new PresenterBinding());
    return bindings;
  }

  public class PresenterBinding extends com.arellomobile.mvp.presenter.PresenterField {
    public PresenterBinding() {
      // Binding for the fragment field named "presenter".
      super("presenter", com.arellomobile.mvp.presenter.PresenterType.LOCAL, null, BuyPresenter.class);
    }

    @Override
    public void bind(Object buyFragment, com.arellomobile.mvp.MvpPresenter paycardPresenter) {
      ((BuyFragment) buyFragment).presenter = (BuyPresenter) paycardPresenter;
    }

    /**
     * Builds the presenter from the fragment arguments. With no arguments, the initial wallet is
     * null.
     */
    @Override
    public com.arellomobile.mvp.MvpPresenter providePresenter(Object buyFragment) {
      Bundle arguments = ((BuyFragment) buyFragment).getArguments();
      Coin initialWallet = arguments != null ? AppExtensionsKt.getWalletFromBundle(arguments, "initial_wallet") : null;
      return new BuyPresenter(initialWallet);
    }
  }
}
