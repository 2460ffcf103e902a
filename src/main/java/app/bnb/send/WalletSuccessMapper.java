/*
 * Ignores the emitted Long, which is the tick from Single.timer in WalletSyncService, and emits a
 * WalletSuccess for the wallet captured at construction. This ends a sync that skips network work.
 */
package app.bnb.send;

import app.wallet.model3.BnbWallet;
import app.wallet.result.ActionResult.WalletSuccess;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class WalletSuccessMapper<T, R> implements Function<Long, Single<WalletSuccess>> {
    public final BnbWallet wallet;

    @Override
    public Single<WalletSuccess> apply(Long l) {
        Intrinsics.checkNotNullParameter(l, "it");
        return Single.just(new WalletSuccess(this.wallet, null, 2));
    }

    public WalletSuccessMapper(BnbWallet bnbWallet) {
        this.wallet = bnbWallet;
    }
}
