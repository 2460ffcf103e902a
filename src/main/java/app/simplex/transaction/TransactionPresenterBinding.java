package app.simplex.transaction;

import app.buy.model2.BuyTransaction;

import com.dordeza.android.presentation.screens.main.trade.buy.transaction.BuyTransactionActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Attaches a TransactionPresenter to BuyTransactionActivity's "presenter" field. The list always
 * holds exactly one provider.
 */
public class TransactionPresenterBinding extends com.arellomobile.mvp.PresenterBinder<BuyTransactionActivity> {

    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<BuyTransactionActivity>> getPresenterFields() {
        List<com.arellomobile.mvp.presenter.PresenterField<BuyTransactionActivity>> list = new ArrayList<>(1);
        list.add(new PresenterProvider());
        return list;
    }

    public class PresenterProvider extends com.arellomobile.mvp.presenter.PresenterField<BuyTransactionActivity> {

        public PresenterProvider() {
            super("presenter", com.arellomobile.mvp.presenter.PresenterType.LOCAL, null,
                    TransactionPresenter.class);
        }

        @Override
        public void bind(BuyTransactionActivity parent, com.arellomobile.mvp.MvpPresenter mvpPresenter) {
            parent.presenter = (TransactionPresenter) mvpPresenter;
        }

        @Override
        public com.arellomobile.mvp.MvpPresenter providePresenter(BuyTransactionActivity parent) {
            // The presenter is built from the "transaction" parcelable extra. If the extra is
            // missing it gets null, and then it shows an empty transaction.
            return new TransactionPresenter((BuyTransaction) parent.getIntent().getParcelableExtra("transaction"));
        }
    }
}
