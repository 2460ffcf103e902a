/*
 * Binds one ExchangePresenter to TradeFragment. a() lists a single ExchangePresenterProvider,
 * whose b creates the presenter from the fragment's arguments and whose a writes the given
 * presenter into the fragment's presenter field.
 */
package app.exchange.trade;

import android.os.Bundle;

import app.analytics.AppExtensionsKt;
import app.wallet.model3.Coin;

import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class ExchangeController extends b.c.a.g<TradeFragment> {
    @Override
    public List<b.c.a.k.a<TradeFragment>> a() {
        List<b.c.a.k.a<TradeFragment>> providers = new ArrayList<>(1);
        providers.add(new ExchangePresenterProvider());
        return providers;
    }

    public class ExchangePresenterProvider extends b.c.a.k.a {
        public ExchangePresenterProvider() {
            super("presenter", PresenterType.LOCAL, null, ExchangePresenter.class);
        }

        @Override
        public void a(Object target, b.c.a.d value) {
            ((TradeFragment) target).presenter = (ExchangePresenter) value;
        }

        @Override
        public b.c.a.d b(Object component) {
            final Bundle args = ((TradeFragment) component).getArguments();
            // The wallet comes from the wallet_from argument; a fragment without arguments yields
            // a null wallet instead of failing.
            final Coin from = args != null ? AppExtensionsKt.getWalletFromBundle(args, "wallet_from") : null;
            return new ExchangePresenter(from);
        }
    }
}
