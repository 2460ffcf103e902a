/*
 * Turns the Optional wallet from ElbeVikSyncUseCase into a sync result. With no wallet it emits
 * TransactionsFailure at once. Otherwise it loads the wallet's transactions, lets
 * EosTransactionsMapper store them, and emits WalletSuccess for that wallet; errors are mapped to
 * WalletFailure by SyncErrorHandler.
 */
package app.eos.wallet.usecase;

import app.wallet.model2.Optional;
import app.wallet.model3.Coin;
import app.wallet.model3.EosWallet;
import app.wallet.result.ActionResult;
import java.util.List;
import r0.s.c.j;
import common.util.text.helpers.LayoutInflaterHelper;

public final class EosSyncMapper<T, R> implements o0.b.d0.j {
    public final ElbeVikSyncUseCase elbeVikSyncUseCase;
    public final List eosTokens;

    public EosSyncMapper(ElbeVikSyncUseCase elbeVikSyncUseCase, List list) {
        this.elbeVikSyncUseCase = elbeVikSyncUseCase;
        this.eosTokens = list;
    }

    @Override
    public Object apply(Object obj) {
        io.reactivex.Single single;
        Optional optional = (Optional) obj;
        j.e(optional, "result");
        Object wallet = optional.value;
        if (wallet == null) {
            // A missing wallet is reported as a result value rather than a Single error, so the
            // caller's stream still receives an item.
            single = new io.reactivex.internal.operators.single.SingleJust(new ActionResult.TransactionsFailure(new IllegalStateException()));
            j.d(single, "Single.just(SyncResult.T…IllegalStateException()))");
        } else {
            io.reactivex.Completable completable = this.elbeVikSyncUseCase.eosGateway.loadTokens((EosWallet) wallet).flatMapCompletable(new EosTransactionsMapper(this));
            // toSingleDefault emits WalletSuccess only after the storing Completable finishes. An
            // error from loadTokens or from that Completable is routed to SyncErrorHandler instead
            // of failing the Single.
            single = completable.toSingleDefault((ActionResult) new ActionResult.WalletSuccess((Coin) optional.value, null)).onErrorResumeNext(new SyncErrorHandler(optional));
            j.d(single, "eosGateway.fetchAllEosTr…                        }");
        }
        return single;
    }
}
