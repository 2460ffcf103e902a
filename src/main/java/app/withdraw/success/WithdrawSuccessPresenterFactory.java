/*
 * Connects WithdrawSuccessPresenter to WithdrawSuccessFragment for the MVP library. a() lists the
 * single binding. That binding's b method builds the presenter from the fragment's arguments, and
 * its a method stores the result in the fragment's presenter field.
 */
package app.withdraw.success;

import android.os.Parcelable;
import com.arellomobile.mvp.presenter.PresenterType;

import app.wallet.model.WithdrawTransactionInfo;

import b.c.a.g;

import java.util.ArrayList;
import java.util.List;

import r0.s.c.j;

public class WithdrawSuccessPresenterFactory extends g<WithdrawSuccessFragment> {

    @Override
    public List<b.c.a.k.a<WithdrawSuccessFragment>> a() {
        List<b.c.a.k.a<WithdrawSuccessFragment>> list = new ArrayList<b.c.a.k.a<WithdrawSuccessFragment>>(1);
        list.add(new WithdrawSuccessPresenterBinding());
        return list;
    }

    public class WithdrawSuccessPresenterBinding extends b.c.a.k.a<WithdrawSuccessFragment> {
        @Override
        public void a(WithdrawSuccessFragment withdrawSuccessFragment, b.c.a.d mvpPresenter) {
            withdrawSuccessFragment.presenter = (WithdrawSuccessPresenter)mvpPresenter;
        }

        @Override
        public b.c.a.d b(WithdrawSuccessFragment withdrawSuccessFragment) {
            // The sell_transaction argument must be present; the hash argument falls back to an
            // empty string when it is absent.
            Parcelable parcelable = withdrawSuccessFragment.requireArguments().getParcelable("sell_transaction");
            j.c(parcelable);
            WithdrawTransactionInfo transactionInfo = (WithdrawTransactionInfo)parcelable;
            String hash = withdrawSuccessFragment.requireArguments().getString("hash", "");
            j.d(hash, "requireArguments().getString(ARG_SELL_HASH, \"\")");
            return new WithdrawSuccessPresenter(transactionInfo, hash);
        }

        public WithdrawSuccessPresenterBinding() {
            // Registered under the field name presenter as a LOCAL presenter of type
            // WithdrawSuccessPresenter.
            super("presenter", PresenterType.LOCAL, null, WithdrawSuccessPresenter.class);
        }
    }

}
