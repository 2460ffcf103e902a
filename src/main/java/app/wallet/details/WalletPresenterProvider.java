/*
 * Moxy binder that gives WalletDetailsActivity its presenter. It exposes one local presenter
 * field, builds the presenter from the coin carried in the activity's launch intent, and writes
 * the result back into the activity's presenter field.
 */
package app.wallet.details;

import android.content.Intent;

import app.analytics.AppExtensionsKt;
import app.wallet.model3.Coin;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.dordeza.android.presentation.screens.wallet.WalletDetailsActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public class WalletPresenterProvider extends PresenterBinder<WalletDetailsActivity> {
    @Override
    public List<PresenterField<WalletDetailsActivity>> getPresenterFields() {
        List<PresenterField<WalletDetailsActivity>> list = new ArrayList<>(1);
        list.add(new PresenterFactory());
        return list;
    }

    public class PresenterFactory extends PresenterField<WalletDetailsActivity> {
        public PresenterFactory() {
            // Tag presenter, local scope, no presenter id, and WalletDetailsPresenter as the class
            // to create.
            super("presenter", PresenterType.LOCAL, null, WalletDetailsPresenter.class);
        }

        @Override
        public WalletDetailsPresenter providePresenter(WalletDetailsActivity object) {
            Intent intent = object.getIntent();
            Coin wallet = AppExtensionsKt.getWalletFromIntent(intent, "wallet");
            // If getWalletFromIntent returns null, Kotlin throws a NullPointerException here, so
            // the presenter is never built with a null Coin.
            Intrinsics.checkNotNull(wallet);
            return new WalletDetailsPresenter(wallet);
        }

        @Override
        public void bind(WalletDetailsActivity object, MvpPresenter presenter) {
            // Moxy hands back the created or retained presenter, which is cast and stored on the
            // activity.
            object.presenter = (WalletDetailsPresenter) presenter;
        }
    }
}
