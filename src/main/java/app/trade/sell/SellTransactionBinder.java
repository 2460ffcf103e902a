/*
 * Gives the MVP framework the one presenter binding that WithdrawTransactionActivity needs. b(...)
 * builds a SellTransactionPresenter from the activity's intent, and a(...) writes a presenter into
 * the activity's presenter field.
 */
package app.trade.sell;

import android.os.Parcelable;
import com.arellomobile.mvp.presenter.PresenterType;

import app.wallet.sell2.SellTransaction;

import com.dordeza.android.presentation.screens.main.trade.withdraw.transaction.WithdrawTransactionActivity;

import java.util.ArrayList;
import java.util.List;

import r0.s.c.j;

public class SellTransactionBinder extends b.c.a.g<WithdrawTransactionActivity> {

    public class PresenterBinding extends b.c.a.k.a {
        public PresenterBinding() {
            super("presenter", PresenterType.LOCAL, null, SellTransactionPresenter.class);
        }

        @Override
        public void a(Object obj, b.c.a.d mvpPresenter) {
            ((WithdrawTransactionActivity) obj).presenter = (SellTransactionPresenter) mvpPresenter;
        }

        @Override
        public b.c.a.d b(Object obj) {
            // The activity must be launched with a SellTransaction parcelable under the key
            // sell_transaction; the cast below fails for any other type.
            Parcelable parcelableExtra = ((WithdrawTransactionActivity) obj).getIntent().getParcelableExtra("sell_transaction");
            j.c(parcelableExtra);
            return new SellTransactionPresenter((SellTransaction) parcelableExtra);
        }
    }

    @Override
    public List<b.c.a.k.a<WithdrawTransactionActivity>> a() {
        // Sized for the single binding it holds.
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new PresenterBinding());
        return arrayList;
    }
}
