/*
 * Casts each incoming object to Fee and returns that same instance, so an input of another type
 * fails with ClassCastException.
 */
package app.wallet.usecase;

import app.wallet.fee.Fee;

public final class ChainWalletIdentityMapper<T, R> implements o0.b.d0.j {
    public static final ChainWalletIdentityMapper INSTANCE = new ChainWalletIdentityMapper();

    @Override // o0.b.d0.j
    public final Object apply(Object obj) {
        Fee fee = (Fee) obj;
        r0.s.c.j.e(fee, "it");
        return fee;
    }
}
