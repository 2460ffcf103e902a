/*
 * Stateless shared transformer that applies the app's standard Single schedulers to the
 * withdrawal-info stream. The presenter plugs it in through compose.
 */
package app.trade.fee;

import app.analytics.AppExtensionsKt;
import app.wallet.model.WithdrawTransactionInfo;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

public final class WithdrawInfoTransformer<Upstream, Downstream> implements SingleTransformer<WithdrawTransactionInfo, WithdrawTransactionInfo> {
    public static final WithdrawInfoTransformer INSTANCE = new WithdrawInfoTransformer<>();

    @Override
    public final SingleSource<WithdrawTransactionInfo> apply(Single<WithdrawTransactionInfo> it) {
        // A null upstream fails at once with NullPointerException.
        java.util.Objects.requireNonNull(it);
        return AppExtensionsKt.applySingleSchedulers(it);
    }
}
