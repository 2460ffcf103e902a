/*
 * Tells the MVP framework how to fill WalletGraphFragment's presenterWallet field with a
 * ChartPresenter. a() lists the single binding, b(Object) builds the presenter from the fragment's
 * arguments, and a(Object, d) stores it on the fragment.
 */
package app.wallet.chart;

import b.c.a.k.a;
import b.c.a.d;
import b.c.a.g;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;


import java.util.ArrayList;
import java.util.List;

import r0.s.c.j;

public class ChartPresenterBinder extends g<WalletGraphFragment> {
  @Override
  public List<a<WalletGraphFragment>> a() {
    ArrayList<a<WalletGraphFragment>> arrayList = new ArrayList<>(1);
    arrayList.add(new PresenterWalletBinding());
    return arrayList;
  }

  public class PresenterWalletBinding extends a {
    public PresenterWalletBinding() {
      // The field name, the local presenter type and the presenter class identify this binding.
      super("presenterWallet", PresenterType.LOCAL, null, ChartPresenter.class);
    }

    @Override
    public void a(Object obj, d dVar) {
      ((WalletGraphFragment) obj).presenterWallet = (ChartPresenter) dVar;
    }

    @Override
    public d b(Object obj) {
      // Reads the coin key from the fragment arguments and falls back to "BTC" when it is absent.
      // requireArguments throws if the fragment has no arguments bundle at all.
      String string = ((WalletGraphFragment) obj).requireArguments().getString("wallet_short_name", "BTC");
      j.d(string, "requireArguments().getSt\u2026ME, BtcWallet.SHORT_NAME)");
      return new ChartPresenter(string);
    }
  }
}
