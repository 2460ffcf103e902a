package app.withdraw.success;

import android.os.Parcelable;

import app.wallet.model.WithdrawTransactionInfo;

import com.arellomobile.mvp.PresenterBinder;

import java.util.ArrayList;
import java.util.List;

import r0.s.c.j;

public class WithdrawSuccessPresenterFactory extends PresenterBinder<WithdrawSuccessFragment> {

    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<WithdrawSuccessFragment>> getPresenterFields() {
        List<com.arellomobile.mvp.presenter.PresenterField<WithdrawSuccessFragment>> list = new ArrayList<com.arellomobile.mvp.presenter.PresenterField<WithdrawSuccessFragment>>(1);
        list.add(new WithdrawSuccessPresenterBinding());
        return list;
    }

    public class WithdrawSuccessPresenterBinding extends com.arellomobile.mvp.presenter.PresenterField<WithdrawSuccessFragment> {
        @Override
        public void bind(WithdrawSuccessFragment withdrawSuccessFragment, com.arellomobile.mvp.MvpPresenter mvpPresenter) {
            withdrawSuccessFragment.presenter = (WithdrawSuccessPresenter)mvpPresenter;
        }

        @Override
        public com.arellomobile.mvp.MvpPresenter providePresenter(WithdrawSuccessFragment withdrawSuccessFragment) {
            // requireArguments throws when no arguments are set. The parcelable must be stored
            // under "sell_transaction", or construction fails.
            Parcelable parcelable = withdrawSuccessFragment.requireArguments().getParcelable("sell_transaction");
            j.c(parcelable);
            WithdrawTransactionInfo transactionInfo = (WithdrawTransactionInfo)parcelable;
            // A missing hash becomes an empty string, so the presenter never receives null for it.
            String hash = withdrawSuccessFragment.requireArguments().getString("hash", "");
            j.d(hash, "requireArguments().getString(ARG_SELL_HASH, \"\")");
            return new WithdrawSuccessPresenter(transactionInfo, hash);
        }

        public WithdrawSuccessPresenterBinding() {
            super("presenter", com.arellomobile.mvp.presenter.PresenterType.LOCAL, null, WithdrawSuccessPresenter.class);
        }
    }

}
