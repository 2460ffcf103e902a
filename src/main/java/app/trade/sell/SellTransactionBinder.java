package app.trade.sell;

import android.os.Parcelable;

import app.sell.model.SellTransaction;

import com.dordeza.android.presentation.screens.main.trade.withdraw.transaction.WithdrawTransactionActivity;

import java.util.ArrayList;
import java.util.List;

import r0.s.c.j;

/**
 * Puts a SellTransactionPresenter into the activity's presenter field.
 */
public class SellTransactionBinder extends com.arellomobile.mvp.PresenterBinder<WithdrawTransactionActivity> {

    public class PresenterBinding extends com.arellomobile.mvp.presenter.PresenterField {
        public PresenterBinding() {
            super("presenter", com.arellomobile.mvp.presenter.PresenterType.LOCAL, null, SellTransactionPresenter.class);
        }

        @Override
        public void bind(Object obj, com.arellomobile.mvp.MvpPresenter mvpPresenter) {
            ((WithdrawTransactionActivity) obj).presenter = (SellTransactionPresenter) mvpPresenter;
        }

        @Override
        public com.arellomobile.mvp.MvpPresenter providePresenter(Object obj) {
            // The activity must be started with a SellTransaction under the "sell_transaction"
            // extra. The cast fails for any other Parcelable.
            Parcelable parcelableExtra = ((WithdrawTransactionActivity) obj).getIntent().getParcelableExtra("sell_transaction");
            j.c(parcelableExtra);
            return new SellTransactionPresenter((SellTransaction) parcelableExtra);
        }
    }

    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<WithdrawTransactionActivity>> getPresenterFields() {
        // Only one binding exists, so the list is sized for one entry.
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new PresenterBinding());
        return arrayList;
    }
}
