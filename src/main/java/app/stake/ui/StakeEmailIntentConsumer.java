/*
 * Counterpart of EmailIntentConsumer for TxPresenter: passes each emitted email Intent to
 * sendEmail on the TransactionView taken from the presenter's C field.
 */
package app.stake.ui;

import android.content.Intent;

import app.transactiondetails.TransactionView;
import r0.s.c.j;

public final class StakeEmailIntentConsumer<T> implements io.reactivex.functions.Consumer<Intent> {
    public final TxPresenter presenter;

    public StakeEmailIntentConsumer(TxPresenter transactionDetailLoader) {
        this.presenter = transactionDetailLoader;
    }

    @Override
    public void accept(Intent intent) {
        TransactionView view = (TransactionView) this.presenter.C;
        j.d(intent, "emailIntent");
        view.sendEmail(intent);
    }
}
