/*
 * Holds a dao and a list so that replacing the stored wallet names can run later as an RxJava
 * Action.
 */
package app.db.buy;

import java.util.List;

import app.buy.transactions.BuyWalletName;

public final class BuyWalletNameReplaceTask implements io.reactivex.functions.Action {
    public final BuyWalletNameDao dao;
    public final List<BuyWalletName> rates;

    public BuyWalletNameReplaceTask(BuyWalletNameDao dao, List<BuyWalletName> rates) {
        this.dao = dao;
        this.rates = rates;
    }

    @Override
    public final void run() {
        // Atomicity depends on the dao passed in: the Room subclass runs this as one transaction.
        dao.replaceAll(rates);
    }
}
