/*
 * Binds a HistoryPresenter into WalletHistoryFragment.presenter for the MVP framework. It declares
 * one presenter field, builds the presenter from the fragment's "wallet" argument, and assigns it
 * on bind.
 */
package app.history.ui;

import android.os.Bundle;

import app.wallet.model3.Coin;
import app.analytics.AppExtensionsKt;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class WalletHistoryModule extends PresenterBinder<WalletHistoryFragment> {

  @Override public List<PresenterField<WalletHistoryFragment>> getPresenterFields() {
    List<PresenterField<WalletHistoryFragment>> list = new ArrayList<>(1);
    list.add(new PresenterProvider());
    return list;
  }

  public class PresenterProvider
      extends PresenterField<WalletHistoryFragment> {

    public PresenterProvider() {
      // Declares a local presenter field for the HistoryPresenter class.
      super("presenter", PresenterType.LOCAL, null, HistoryPresenter.class);
    }

    @Override
    public void bind(WalletHistoryFragment target, MvpPresenter presenter) {
      // The cast assumes the framework passes back the presenter made by providePresenter.
      target.presenter = (HistoryPresenter) presenter;
    }

    @Override public MvpPresenter providePresenter(WalletHistoryFragment target) {
      // requireArguments throws if the fragment has no arguments; a missing wallet entry passes
      // null to the HistoryPresenter constructor.
      Bundle $args = target.requireArguments();
      Coin wallet = AppExtensionsKt.getWalletFromBundle($args, "wallet");
      return new HistoryPresenter(wallet);
    }
  }
}
