/*
 * Forwards each email Intent from an RxJava stream to the presenter's view by calling sendEmail.
 */
package app.trade.sell;

import android.content.Intent;

import r0.s.c.j;

public final class EmailIntentConsumer<T> implements io.reactivex.functions.Consumer {
    public final SellTransactionPresenter presenter;

    public EmailIntentConsumer(SellTransactionPresenter sellTransactionPresenter) {
        this.presenter = sellTransactionPresenter;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        Intent intent = (Intent) obj;
        // The view is read from the presenter on each accept, not at construction; the cast
        // assumes it is a SellTransactionView.
        SellTransactionView sellTransactionView = (SellTransactionView) this.presenter.view;
        j.d(intent, "emailIntent");
        sellTransactionView.sendEmail(intent);
    }
}
