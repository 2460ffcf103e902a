package app.stake.ui;

import android.content.Intent;

import r0.s.c.j;

public final class EmailIntentConsumer<T> implements o0.b.d0.d<Intent> {
    public final StakeTransactionPresenter presenter;

    public EmailIntentConsumer(StakeTransactionPresenter stakeTransactionPresenter) {
        this.presenter = stakeTransactionPresenter;
    }

    @Override
    public void c(Intent intent) {
        TransactionView view = (TransactionView) this.presenter.C;
        j.d(intent, "emailIntent");
        view.sendEmail(intent);
    }
}
