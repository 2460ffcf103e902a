package app.stake.ui;

import android.content.Intent;

import com.dordeza.android.presentation.screens.transaction.StakeTransactionDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import app.analytics.AppExtensionsKt;
import app.wallet.model2.Transaction;
import r0.s.c.j;

/**
 * Supplies a single factory that builds a StakeTransactionPresenter for
 * StakeTransactionDetailsActivity.
 */
public class StakeDetailsProvider extends com.arellomobile.mvp.PresenterBinder<StakeTransactionDetailsActivity> {
    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<StakeTransactionDetailsActivity>> getPresenterFields() {
        ArrayList<com.arellomobile.mvp.presenter.PresenterField<StakeTransactionDetailsActivity>> arrayList = new ArrayList<>(1);
        arrayList.add(new StakePresenterFactory());

        return arrayList;
    }

    public class StakePresenterFactory extends com.arellomobile.mvp.presenter.PresenterField<StakeTransactionDetailsActivity> {
        public StakePresenterFactory() {
            super("presenter", com.arellomobile.mvp.presenter.PresenterType.LOCAL, null, StakeTransactionPresenter.class);
        }

        @Override
        public void a(StakeTransactionDetailsActivity instance, com.arellomobile.mvp.MvpPresenter mvpPresenter) {
            // Stores the created presenter in the activity's presenter field.
            instance.presenter = (StakeTransactionPresenter) mvpPresenter;
        }

        @Override
        public com.arellomobile.mvp.MvpPresenter b(StakeTransactionDetailsActivity activity) {
            Intent intent = activity.getIntent();
            j.d(intent, "intent");
            // The presenter accepts a null transaction here. It then renders nothing and starts no
            // reload.
            Transaction transaction = AppExtensionsKt.getBaseTransaction(intent, "transaction");
            return new StakeTransactionPresenter(transaction);
        }
    }
}
