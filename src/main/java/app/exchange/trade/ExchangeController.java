package app.exchange.trade;

import android.os.Bundle;

import app.analytics.AnalyticsTracker.AppExtensionsKt;
import app.wallet.model3.Coin;

import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

/**
 * Installs a single provider that puts an ExchangePresenter into TradeFragment's presenter field.
 */
public class ExchangeController extends PresenterBinder<TradeFragment> {
    @Override
    public List<PresenterField<TradeFragment>> getPresenterFields() {
        List<PresenterField<TradeFragment>> providers = new ArrayList<>(1);
        providers.add(new ExchangePresenterProvider());
        return providers;
    }

    public class ExchangePresenterProvider extends PresenterField {
        public ExchangePresenterProvider() {
            super("presenter", PresenterType.LOCAL, null, ExchangePresenter.class);
        }

        @Override
        public void bind(Object target, MvpPresenter value) {
            ((TradeFragment) target).presenter = (ExchangePresenter) value;
        }

        @Override
        public MvpPresenter providePresenter(Object component) {
            final Bundle args = ((TradeFragment) component).getArguments();
            // Missing arguments give a null wallet rather than an exception; the key must match
            // whatever wrote the bundle.
            final Coin from = args != null ? AppExtensionsKt.getWalletFromBundle(args, "wallet_from") : null;
            return new ExchangePresenter(from);
        }
    }
}
