/*
 * Supplies the presenter for ReceiveEthFragment. a() lists one factory, whose b() builds a
 * ReceivePresenter from the Coin stored in the fragment's arguments under "wallet", the same key
 * WalletArgumentsWriter writes.
 */
package app.receive.ui;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.analytics.AppExtensionsKt;
import app.wallet.model3.Coin;
import r0.s.c.j;

public class ReceivePresenterProvider extends b.c.a.g<ReceiveEthFragment> {
    @Override
    public List<b.c.a.k.a<ReceiveEthFragment>> a() {
        ArrayList<b.c.a.k.a<ReceiveEthFragment>> arrayList = new ArrayList<>(1);
        arrayList.add(new ReceivePresenterFactory());

        return arrayList;
    }

    public class ReceivePresenterFactory extends b.c.a.k.a<ReceiveEthFragment> {
        public ReceivePresenterFactory() {
            // The tag "presenter" and PresenterType.LOCAL tie the presenter to this fragment
            // instance rather than sharing it globally.
            super("presenter", PresenterType.LOCAL, null, ReceivePresenter.class);
        }

        @Override
        public void a(ReceiveEthFragment fragment, b.c.a.d mvpPresenter) {
            ReceiveEthFragment instance = fragment;
            ReceivePresenter presenter = (ReceivePresenter) mvpPresenter;
            Objects.requireNonNull(instance);
        }

        @Override
        public b.c.a.d b(ReceiveEthFragment fragment) {
            // requireArguments throws IllegalStateException when the fragment has no arguments, so
            // the fragment must be given its arguments bundle before this runs.
            Bundle requireArguments = fragment.requireArguments();
            j.d(requireArguments, "requireArguments()");
            Coin wallet = AppExtensionsKt.getWalletFromBundle(requireArguments, "wallet");
            j.c(wallet);
            return new ReceivePresenter(wallet);
        }
    }
}
