/*
 * Registers the single presenter for ExchangeWalletsFragment under the tag "presenter" as a local
 * WalletSelectPresenter. It builds the presenter from the wallet list stored in the fragment's
 * arguments and writes it back into the fragment's presenter field.
 */
package app.buycrypto.wallets;

import android.os.Bundle;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class WalletPresenterBinder extends b.c.a.g<ExchangeWalletsFragment> {

    @Override
    public List<b.c.a.k.a<ExchangeWalletsFragment>> a() {
        ArrayList<b.c.a.k.a<ExchangeWalletsFragment>> presenters = new ArrayList<>(1);
        presenters.add(new WalletPresenterFactory());
        return presenters;
    }

    public class WalletPresenterFactory extends b.c.a.k.a<ExchangeWalletsFragment> {

        public WalletPresenterFactory() {
            super("presenter", PresenterType.LOCAL, null, WalletSelectPresenter.class);
        }

        @Override
        public void a(ExchangeWalletsFragment target, b.c.a.d presenter) {
            target.presenter = (WalletSelectPresenter) presenter;
        }

        /**
         * requireArguments throws when the fragment has no arguments, and a missing "arg_wallets"
         * list throws IllegalArgumentException; this is the key WalletsArgumentsWriter fills.
         */
        @Override
        public b.c.a.d b(ExchangeWalletsFragment args) {
            Bundle arguments = args.requireArguments();
            ArrayList wallets = arguments.getParcelableArrayList("arg_wallets");
            if (wallets == null) {
                throw new IllegalArgumentException();
            }
            return new WalletSelectPresenter(wallets);
        }
    }
}
