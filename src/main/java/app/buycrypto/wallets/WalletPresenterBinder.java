package app.buycrypto.wallets;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class WalletPresenterBinder extends com.arellomobile.mvp.PresenterBinder<ExchangeWalletsFragment> {

    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<ExchangeWalletsFragment>> getPresenterFields() {
        ArrayList<com.arellomobile.mvp.presenter.PresenterField<ExchangeWalletsFragment>> presenters = new ArrayList<>(1);
        presenters.add(new WalletPresenterFactory());
        return presenters;
    }

    public class WalletPresenterFactory extends com.arellomobile.mvp.presenter.PresenterField<ExchangeWalletsFragment> {

        public WalletPresenterFactory() {
            super("presenter", com.arellomobile.mvp.presenter.PresenterType.LOCAL, null, WalletSelectPresenter.class);
        }

        @Override
        public void bind(ExchangeWalletsFragment target, com.arellomobile.mvp.MvpPresenter presenter) {
            // Stores the created presenter in the fragment's presenter field.
            target.presenter = (WalletSelectPresenter) presenter;
        }

        @Override
        public com.arellomobile.mvp.MvpPresenter providePresenter(ExchangeWalletsFragment args) {
            // The "arg_wallets" key must match the one WalletsArgumentsWriter writes. A missing
            // list throws IllegalArgumentException.
            Bundle arguments = args.requireArguments();
            ArrayList wallets = arguments.getParcelableArrayList("arg_wallets");
            if (wallets == null) {
                throw new IllegalArgumentException();
            }
            return new WalletSelectPresenter(wallets);
        }
    }
}
