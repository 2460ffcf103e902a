/*
 * Consumer that forwards a support email Intent to the presenter's view through sendEmail.
 */
package app.simplex.transaction;

import android.content.Intent;

public final class EmailIntentConsumer<T> implements io.reactivex.functions.Consumer<Intent> {
    public final TransactionPresenter presenter;

    public EmailIntentConsumer(TransactionPresenter transactionPresenter) {
        this.presenter = transactionPresenter;
    }

    @Override
    public void accept(Intent intent) {
        // The view is read from the presenter each time an Intent arrives, not captured at
        // construction.
        TransactionView view = this.presenter.view;
        r0.s.c.j.d(intent, "emailIntent");
        view.sendEmail(intent);
    }
}
