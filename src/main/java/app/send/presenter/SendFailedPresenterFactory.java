/*
 * Registers a SendFailedPresenterState for SendFailedScreen. The list from a() holds a single
 * SendFailedBinding. Its b(...) builds the state from the wallet stored in the screen's launching
 * intent, and its a(...) receives a screen and presenter and casts the presenter back to
 * SendFailedPresenterState.
 */
package app.send.presenter;

import android.content.Intent;
import com.arellomobile.mvp.presenter.PresenterType;

import app.analytics.AppExtensionsKt;
import app.wallet.model3.Coin;

import b.c.a.g;

import com.dordeza.android.presentation.screens.send.failed.SendFailedScreen;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import r0.s.c.j;

public class SendFailedPresenterFactory extends g<SendFailedScreen> {
    @Override // b.c.a.g
    public List<b.c.a.k.a<SendFailedScreen>> a() {
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new SendFailedBinding());
        return arrayList;
    }

    public class SendFailedBinding extends b.c.a.k.a<SendFailedScreen> {
        public SendFailedBinding() {
            // Registered under the tag "presenter" with PresenterType.LOCAL, and the state class
            // given here must match the cast in a(...) and the type b(...) returns.
            super("presenter", PresenterType.LOCAL, null, SendFailedPresenterState.class);
        }

        @Override // b.c.a.k.a
        public void a(SendFailedScreen sendFailedScreen, b.c.a.d presenter) {
            // Fails if the bound presenter is of another type
            SendFailedPresenterState presenterState = (SendFailedPresenterState) presenter;
            Objects.requireNonNull(sendFailedScreen);
        }

        @Override // b.c.a.k.a
        public b.c.a.d b(SendFailedScreen view) {
            Intent intent = view.getIntent();
            j.d(intent, "intent");
            // The screen must be launched with the wallet stored under the exact key "args
            // wallet"; j.c is applied to the result before the state is built.
            Coin wallet = AppExtensionsKt.getWalletFromIntent(intent, "args wallet");
            j.c(wallet);
            return new SendFailedPresenterState(wallet);
        }
    }
}
