package app.trade.fee;

import app.analytics.AppExtensionsKt;
import app.wallet.model.WithdrawTransactionInfo;

import o0.b.w;
import o0.b.y;
import o0.b.z;

/**
 * Applies the app's shared Single schedulers. It holds no state, so one INSTANCE is reused.
 */
public final class WithdrawInfoTransformer<Upstream, Downstream> implements z<WithdrawTransactionInfo, WithdrawTransactionInfo> {
    public static final WithdrawInfoTransformer INSTANCE = new WithdrawInfoTransformer<>();

    @Override
    public final y<WithdrawTransactionInfo> a(w<WithdrawTransactionInfo> it) {
        java.util.Objects.requireNonNull(it);
        return AppExtensionsKt.applySingleSchedulers(it);
    }
}
