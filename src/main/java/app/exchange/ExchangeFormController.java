/*
 * Supplies the single presenter binding for ExchangeAmountFragment. a() returns a one-element list
 * that holds an ExchangeFormPresenterProvider. That provider's b builds an ExchangeFormPresenter
 * from the fragment's arguments, and its a stores the given presenter into the fragment's
 * presenter field.
 */
package app.exchange;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.analytics.AppExtensionsKt;

import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class ExchangeFormController extends b.c.a.g<ExchangeAmountFragment> {
    @Override
    public List<b.c.a.k.a<ExchangeAmountFragment>> a() {
        List<b.c.a.k.a<ExchangeAmountFragment>> providers = new ArrayList<>(1);
        providers.add(new ExchangeFormPresenterProvider());
        return providers;
    }

    public class ExchangeFormPresenterProvider extends b.c.a.k.a {
        public ExchangeFormPresenterProvider() {
            super("presenter", PresenterType.LOCAL, null, ExchangeFormPresenter.class);
        }

        @Override
        public void a(Object target, b.c.a.d value) {
            ((ExchangeAmountFragment) target).presenter = (ExchangeFormPresenter) value;
        }

        @Override
        public b.c.a.d b(Object component) {
            final Fragment fragment = (ExchangeAmountFragment) component;
            Bundle arguments;
            Bundle arguments1;
            // Both wallets are read from the fragment arguments, and each one is null when there
            // are no arguments. ExchangePagerAdapter puts only initial_wallet_from into the
            // bundle, so a form page created there starts with a null to-wallet.
            ExchangeFormPresenter presenter = new ExchangeFormPresenter(
                    (arguments = fragment.getArguments()) != null
                            ? AppExtensionsKt.getWalletFromBundle(arguments, "initial_wallet_from") : null,
                    (arguments1 = fragment.getArguments()) != null
                            ? AppExtensionsKt.getWalletFromBundle(arguments1, "initial_wallet_TO") : null);
            return presenter;
        }
    }
}
