package app.sell.flow;

import android.os.Parcelable;

import app.wallet.model.WithdrawTransactionInfo;

import java.util.ArrayList;
import java.util.List;

import r0.s.c.j;

/**
 * Supplies the single presenter binding for WithdrawConfirmFragment.
 */
public class SellPresenterBinder extends com.arellomobile.mvp.PresenterBinder<WithdrawConfirmFragment> {

    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<WithdrawConfirmFragment>> getPresenterFields() {
        List<com.arellomobile.mvp.presenter.PresenterField<WithdrawConfirmFragment>> result = new ArrayList<>(1);
        result.add(new SellPresenterBinding());
        return result;
    }

    public class SellPresenterBinding extends com.arellomobile.mvp.presenter.PresenterField {
        public SellPresenterBinding() {
            super("presenter", com.arellomobile.mvp.presenter.PresenterType.LOCAL, null, SellOrderPresenter.class);
        }

        @Override
        public com.arellomobile.mvp.MvpPresenter providePresenter(Object objectTarget) {
            // The fragment's arguments must hold a WithdrawTransactionInfo under
            // "sell_transaction". A Parcelable of any other type fails at the cast below.
            Parcelable parcelable = ((WithdrawConfirmFragment) objectTarget).requireArguments().getParcelable("sell_transaction");
            j.c(parcelable);
            WithdrawTransactionInfo transactionInfo = (WithdrawTransactionInfo) parcelable;
            return new SellOrderPresenter(transactionInfo);
        }

        @Override
        public void bind(Object obj, com.arellomobile.mvp.MvpPresenter mvpPresenter) {
            ((WithdrawConfirmFragment) obj).presenter = (SellOrderPresenter) mvpPresenter;
        }

    }
}
