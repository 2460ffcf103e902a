/*
 * Applies a fetched sell transaction, wrapped in an Optional, to SellTransactionPresenter.
 */
package app.trade.sell;

import app.wallet.model2.Optional;
import app.wallet.sell2.SellTransaction;

public final class TransactionLoadedConsumer<T> implements io.reactivex.functions.Consumer {
    public final SellTransactionPresenter presenter;

    public TransactionLoadedConsumer(SellTransactionPresenter sellTransactionPresenter) {
        this.presenter = sellTransactionPresenter;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        SellTransaction sellTransaction = (SellTransaction) ((Optional) obj).value;
        // An Optional with a null value is ignored, so the earlier transaction and the view stay
        // as they were.
        if (sellTransaction != null) {
            SellTransactionPresenter sellTransactionPresenter = this.presenter;
            // Storing before showing lets a view passed later to the presenter's a(...) get the
            // refreshed transaction too.
            sellTransactionPresenter.sellTransaction = sellTransaction;
            ((SellTransactionView) sellTransactionPresenter.view).showFiatTransaction(sellTransaction);
        }
    }
}
