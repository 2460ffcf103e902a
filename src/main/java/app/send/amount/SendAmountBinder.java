/*
 * Supplies the send activity with its single presenter: it builds a SendAmountPresenter from the
 * activity's launch intent and writes it back into the activity's presenter field.
 */
package app.send.amount;

import android.content.Intent;

import app.analytics.AnalyticsTracker;
import app.send.model.InitialSendData;
import app.wallet.model3.Coin;

import b.c.a.d;
import b.c.a.g;
import com.arellomobile.mvp.presenter.PresenterType;

import com.dordeza.android.presentation.screens.send.amount.SendActivity;

import java.util.ArrayList;
import java.util.List;

import r0.s.c.j;
import com.arellomobile.mvp.presenter.PresenterField;

public class SendAmountBinder extends g<SendActivity> {
    @Override
    public List<b.c.a.k.a<SendActivity>> a() {
        ArrayList<b.c.a.k.a<SendActivity>> list = new ArrayList<>(1);
        list.add(new PresenterProvider());
        return list;
    }

    public class PresenterProvider extends b.c.a.k.a<SendActivity> {
        public PresenterProvider() {
            // Tagged "presenter" with PresenterType.LOCAL, so the presenter is scoped to this
            // activity rather than shared through a global tag.
            super("presenter", PresenterType.LOCAL, null, SendAmountPresenter.class);
        }

        @Override
        public d b(SendActivity instance) {
            Intent intent = instance.getIntent();
            j.d(intent, "intent");
            // The wallet comes from the "wallet" extra and is required. "initial_data" is
            // optional: getParcelableExtra returns null when the extra is absent, and the
            // presenter accepts a null value.
            Coin coin = app.analytics.AppExtensionsKt.getWalletFromIntent(intent, "wallet");
            j.c(coin);
            InitialSendData initialData = instance.getIntent().getParcelableExtra("initial_data");
            return new SendAmountPresenter(coin, initialData);
        }

        @Override
        public void a(SendActivity instance, d presenter) {
            instance.presenter = (SendAmountPresenter) presenter;
        }
    }
}
