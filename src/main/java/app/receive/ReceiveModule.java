/*
 * Registers how ReceiveActivity gets its presenter. a() returns a list holding one provider, which
 * builds a ReceivePresenter from the wallet carried in the activity's intent and writes it into
 * the activity's presenter field.
 */
package app.receive;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import android.content.Intent;

import app.analytics.AnalyticsTracker;
import app.wallet.model3.Coin;
import com.dordeza.android.presentation.screens.receive.ReceiveActivity;

import java.util.ArrayList;
import java.util.List;

public class ReceiveModule extends b.c.a.g<ReceiveActivity> {

  @Override public List<b.c.a.k.a<ReceiveActivity>> a() {
    List<b.c.a.k.a<ReceiveActivity>> presenters = new ArrayList<>(1);

    presenters.add(new ReceivePresenterProvider());

    return presenters;
  }

  public class ReceivePresenterProvider extends b.c.a.k.a {

    public ReceivePresenterProvider() {
      // Passes the tag "presenter", the LOCAL type and the presenter class to the superclass.
      super("presenter", PresenterType.LOCAL, null, ReceivePresenter.class);
    }

    @Override
    public void a(Object view, b.c.a.d presenter) {
      ((ReceiveActivity) view).presenter = ((ReceivePresenter) presenter);
    }

    @Override
    public b.c.a.d b(Object view) {
      Intent intent = ((ReceiveActivity) view).getIntent();
      Coin wallet = app.analytics.AppExtensionsKt.getWalletFromIntent(intent, "wallet");
      // A missing "wallet" extra fails with IllegalArgumentException, so the activity must be
      // started with a wallet in its intent.
      if (wallet == null) {
        throw new IllegalArgumentException();
      } else {
        return new ReceivePresenter(wallet);
      }
    }
  }
}
