/*
 * Stateless SingleTransformer singleton for Single<PushTransactionModel> streams; the whole
 * transform is delegated to AppExtensionsKt.observeOnMainSingle, so its threading is whatever that
 * helper applies.
 */
package app.torvafen.confirm;

import app.eos.model2.PushTransactionModel;
import app.analytics.AppExtensionsKt;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

import r0.s.c.j;

public final class AccountStateTransformer<Upstream, Downstream> implements SingleTransformer<PushTransactionModel, PushTransactionModel> {
    /**
     * One shared INSTANCE is enough because the transformer keeps no state.
     */
    public static final AccountStateTransformer INSTANCE = new AccountStateTransformer<>();

    @Override
    public final SingleSource<PushTransactionModel> apply(Single<PushTransactionModel> wVar) {
        j.e(wVar, "it");
        return AppExtensionsKt.observeOnMainSingle(wVar);
    }
}
