/*
 * Registers one presenter binding for MainWalletFragment, returned by a as a single-element list.
 */
package app.wallet.home;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;


import com.dordeza.android.presentation.screens.main.wallet.MainWalletFragment;

import java.util.ArrayList;
import java.util.List;

public class MainWalletPresenterProviders extends b.c.a.g<MainWalletFragment> {
  @Override
  public List<b.c.a.k.a<MainWalletFragment>> a() {
    List<b.c.a.k.a<MainWalletFragment>> presenters = new ArrayList<>(1);
    presenters.add(new PresenterBinding());
    return presenters;
  }

  public class PresenterBinding extends b.c.a.k.a {
    public PresenterBinding() {
      // The binding is keyed by the field name presenter and is LOCAL, with MainWalletPresenter as
      // its class.
      super("presenter", PresenterType.LOCAL, null, MainWalletPresenter.class);
    }

    /**
     * Stores the given presenter into the fragment's presenter field, casting both arguments.
     */
    @Override
    public void a(Object delegate, b.c.a.d presenter) {
      ((MainWalletFragment) delegate).presenter = (MainWalletPresenter) presenter;
    }

    @Override
    public b.c.a.d b(Object delegate) {
      // The fragment is cast but not used; every call builds a new presenter that gathers its own
      // dependencies.
      MainWalletFragment mvpDelegate = (MainWalletFragment) delegate;
      return new MainWalletPresenter();
    }
  }
}
