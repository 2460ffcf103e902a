/*
 * Takes a Long that is used only as an argument to r0.s.c.j.e. Returns a Single emitting a
 * WalletSuccess for the wallet fixed at construction, with null as the second argument.
 */
package app.eos.wallet.usecase;

import app.wallet.model3.EosWallet;
import app.wallet.result.ActionResult;

public final class WalletSuccessMapper<T, R> implements o0.b.d0.j {
    public final EosWallet wallet;

    public WalletSuccessMapper(EosWallet eosWallet) {
        this.wallet = eosWallet;
    }

    @Override // o0.b.d0.j
    public Object apply(Object obj) {
        Long l = (Long) obj;
        r0.s.c.j.e(l, "it");
        return new io.reactivex.internal.operators.single.SingleJust(new ActionResult.WalletSuccess(wallet, null));
    }
}
