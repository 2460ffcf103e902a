package app.torvafen.confirm;

import app.eos.model2.PushTransactionModel;
import app.analytics.AppExtensionsKt;

import o0.b.w;
import o0.b.y;
import o0.b.z;

import r0.s.c.j;

public final class AccountStateTransformer<Upstream, Downstream> implements z<PushTransactionModel, PushTransactionModel> {
    /**
     * Stateless, so one shared instance serves every PushTransactionModel Single. Its only step is
     * observeOnMainSingle.
     */
    public static final AccountStateTransformer INSTANCE = new AccountStateTransformer<>();

    @Override
    public final y<PushTransactionModel> a(w<PushTransactionModel> wVar) {
        j.e(wVar, "it");
        return AppExtensionsKt.observeOnMainSingle(wVar);
    }
}
