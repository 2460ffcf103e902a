package app.doge.history;

import app.wallet.model3.DogeWallet;
import app.wallet.result.ActionResult;

public final class WalletTimerMapper<T, R> implements o0.b.d0.j {
    public final DogeWallet wallet;

    public WalletTimerMapper(DogeWallet dogeWallet) {
        this.wallet = dogeWallet;
    }

    @Override
    public final Object apply(Object obj) {
        r0.s.c.j.e((Long) obj, "it");
        // The timer value is ignored. Only the wallet's success result is produced.
        return new o0.b.e0.e.f.l<>(new ActionResult.WalletSuccess(this.wallet, null, 2));
    }
}
