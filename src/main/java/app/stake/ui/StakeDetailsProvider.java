/*
 * Supplies StakeTransactionPresenter to StakeTransactionDetailsActivity. a() lists one factory.
 * b() builds the presenter from the transaction in the activity's launching intent, and
 * a(instance, presenter) stores the result in the activity's presenter field.
 */
package app.stake.ui;

import android.content.Intent;
import com.arellomobile.mvp.presenter.PresenterType;

import com.dordeza.android.presentation.screens.transaction.StakeTransactionDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import app.analytics.AppExtensionsKt;
import app.wallet.model2.Transaction;
import r0.s.c.j;

public class StakeDetailsProvider extends b.c.a.g<StakeTransactionDetailsActivity> {
    @Override
    public List<b.c.a.k.a<StakeTransactionDetailsActivity>> a() {
        ArrayList<b.c.a.k.a<StakeTransactionDetailsActivity>> arrayList = new ArrayList<>(1);
        arrayList.add(new StakePresenterFactory());

        return arrayList;
    }

    public class StakePresenterFactory extends b.c.a.k.a<StakeTransactionDetailsActivity> {
        public StakePresenterFactory() {
            // LOCAL ties the presenter to this activity instance under the tag "presenter".
            super("presenter", PresenterType.LOCAL, null, StakeTransactionPresenter.class);
        }

        @Override
        public void a(StakeTransactionDetailsActivity instance, b.c.a.d mvpPresenter) {
            instance.presenter = (StakeTransactionPresenter) mvpPresenter;
        }

        @Override
        public b.c.a.d b(StakeTransactionDetailsActivity activity) {
            Intent intent = activity.getIntent();
            j.d(intent, "intent");
            // The transaction is read from the intent extra keyed "transaction";
            // StakeTransactionPresenter renders nothing for a null transaction.
            Transaction transaction = AppExtensionsKt.getBaseTransaction(intent, "transaction");
            return new StakeTransactionPresenter(transaction);
        }
    }
}
