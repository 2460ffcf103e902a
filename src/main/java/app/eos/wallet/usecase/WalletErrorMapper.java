/*
 * Wraps any Throwable in an ActionResult.WalletFailure tied to the wallet given at construction.
 * ResultToMaybeMapper can later turn that value back into a Completable error.
 */
package app.eos.wallet.usecase;

import app.wallet.model3.EosWallet;
import app.wallet.result.ActionResult;

public final class WalletErrorMapper<T, R> implements o0.b.d0.j {
    public final EosWallet wallet;

    public WalletErrorMapper(EosWallet eosWallet) {
        this.wallet = eosWallet;
    }

    @Override // o0.b.d0.j
    public Object apply(Object obj) {
        Throwable th = (Throwable) obj;
        r0.s.c.j.e(th, "it");
        return new ActionResult.WalletFailure(this.wallet, th);
    }
}
