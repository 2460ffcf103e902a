/*
 * Holds a dao and a list so that an RxJava Action can later replace the stored exchange wallet
 * names; run only forwards to replaceAll, so atomicity depends on the dao.
 */
package app.db.exchange;

import java.util.List;

import app.exchange.model4.ExchangeWalletName;

public final class ExchangeWalletNameReplaceTask implements io.reactivex.functions.Action {
    public final ExchangeWalletNameDao dao;
    public final List<ExchangeWalletName> names;

    public ExchangeWalletNameReplaceTask(ExchangeWalletNameDao dao,
                                         List<ExchangeWalletName> names) {
        this.dao = dao;
        this.names = names;
    }

    @Override
    public final void run() {
        dao.replaceAll(names);
    }
}
