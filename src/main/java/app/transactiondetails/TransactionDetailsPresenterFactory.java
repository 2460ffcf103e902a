/*
 * Binds a TxPresenter to TransactionDetailsActivity with the same provider pattern. a() returns
 * one provider. Its b() reads a transaction from the activity's intent and constructs the
 * presenter, and its a() assigns the presenter to the activity's presenter field.
 */
package app.transactiondetails;

import android.content.Intent;

import app.analytics.AppExtensionsKt;
import app.stake.ui.TxPresenter;
import app.wallet.model2.Transaction;
import b.c.a.d;
import b.c.a.g;
import b.c.a.k.a;
import com.arellomobile.mvp.presenter.PresenterType;

import com.dordeza.android.presentation.screens.main.transaction.TransactionDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import r0.s.c.j;

public class TransactionDetailsPresenterFactory extends g<TransactionDetailsActivity> {

    @Override
    public List<a<TransactionDetailsActivity>> a() {
        List<a<TransactionDetailsActivity>> providers = new ArrayList<>(1);
        providers.add(new PresenterProvider());
        return providers;
    }

    public class PresenterProvider extends a<TransactionDetailsActivity> {

        public PresenterProvider() {
            // Registered under the tag "presenter" as a LOCAL presenter of class TxPresenter.
            super("presenter", PresenterType.LOCAL, null, TxPresenter.class);
        }

        @Override
        public void a(TransactionDetailsActivity target, d presenter) {
            target.presenter = (TxPresenter) presenter;
        }

        @Override
        public d b(TransactionDetailsActivity target) {
            Intent intent = target.getIntent();
            j.d(intent, "intent");
            // The transaction is read from the "transaction" extra through an extension helper and
            // passed unchanged to the TxPresenter constructor.
            Transaction transaction = AppExtensionsKt.getBaseTransaction(intent, "transaction");
            return new TxPresenter(transaction);
        }
    }
}
