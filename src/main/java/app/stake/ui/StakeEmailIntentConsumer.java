package app.stake.ui;

import android.content.Intent;

import app.transaction.ui.TransactionView;
import r0.s.c.j;

public final class StakeEmailIntentConsumer<T> implements io.reactivex.functions.Consumer<Intent> {
    public final TransactionDetailLoader presenter;

    public StakeEmailIntentConsumer(TransactionDetailLoader transactionDetailLoader) {
        this.presenter = transactionDetailLoader;
    }

    @Override
    public void accept(Intent intent) {
        TransactionView view = (TransactionView) this.presenter.view;
        j.d(intent, "emailIntent");
        view.sendEmail(intent);
    }
}
