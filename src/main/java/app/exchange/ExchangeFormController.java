package app.exchange;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.analytics.AnalyticsTracker.AppExtensionsKt;

import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

public class ExchangeFormController extends PresenterBinder<ExchangeAmountFragment> {
    @Override
    public List<PresenterField<ExchangeAmountFragment>> getPresenterFields() {
        List<PresenterField<ExchangeAmountFragment>> providers = new ArrayList<>(1);
        providers.add(new ExchangeFormPresenterProvider());
        return providers;
    }

    public class ExchangeFormPresenterProvider extends PresenterField {
        public ExchangeFormPresenterProvider() {
            super("presenter", PresenterType.LOCAL, null, ExchangeFormPresenter.class);
        }

        @Override
        public void bind(Object target, MvpPresenter value) {
            ((ExchangeAmountFragment) target).presenter = (ExchangeFormPresenter) value;
        }

        @Override
        public MvpPresenter providePresenter(Object component) {
            final Fragment fragment = (ExchangeAmountFragment) component;
            Bundle arguments;
            Bundle arguments1;
            // Keys are case-sensitive. Of these two, ExchangePagerAdapter writes only
            // initial_wallet_from. Each getArguments() result is null-checked on its own, and a
            // null gives a null wallet.
            ExchangeFormPresenter presenter = new ExchangeFormPresenter(
                    (arguments = fragment.getArguments()) != null
                            ? AppExtensionsKt.getWalletFromBundle(arguments, "initial_wallet_from") : null,
                    (arguments1 = fragment.getArguments()) != null
                            ? AppExtensionsKt.getWalletFromBundle(arguments1, "initial_wallet_TO") : null);
            return presenter;
        }
    }
}
