/*
 * Binds a TransactionPresenter to BuyTransactionActivity. a() returns a list holding one
 * PresenterProvider, registered under the tag "presenter" with PresenterType.LOCAL. b builds the
 * presenter from the activity intent's "transaction" parcelable extra, and a writes the presenter
 * into the activity's presenter field.
 */
package app.simplex.transaction;

import app.buy.model2.BuyTransaction;
import com.arellomobile.mvp.presenter.PresenterType;

import com.dordeza.android.presentation.screens.main.trade.buy.transaction.BuyTransactionActivity;

import java.util.ArrayList;
import java.util.List;

public class TransactionPresenterBinding extends b.c.a.g<BuyTransactionActivity> {

    @Override
    public List<b.c.a.k.a<BuyTransactionActivity>> a() {
        List<b.c.a.k.a<BuyTransactionActivity>> list = new ArrayList<>(1);
        list.add(new PresenterProvider());
        return list;
    }

    public class PresenterProvider extends b.c.a.k.a<BuyTransactionActivity> {

        public PresenterProvider() {
            super("presenter", PresenterType.LOCAL, null,
                    TransactionPresenter.class);
        }

        @Override
        public void a(BuyTransactionActivity parent, b.c.a.d mvpPresenter) {
            // The cast fails with ClassCastException if anything other than a TransactionPresenter
            // is supplied.
            parent.presenter = (TransactionPresenter) mvpPresenter;
        }

        @Override
        public b.c.a.d b(BuyTransactionActivity parent) {
            // A missing extra yields a null transaction, which the presenter renders as the empty
            // state.
            return new TransactionPresenter((BuyTransaction) parent.getIntent().getParcelableExtra("transaction"));
        }
    }
}
