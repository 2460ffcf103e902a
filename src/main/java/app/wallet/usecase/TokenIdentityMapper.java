/*
 * Casts the input to TonWallet and returns the same object; an object of any other type fails the
 * cast with ClassCastException.
 */
package app.wallet.usecase;

import app.wallet.model3.TonWallet;

public final class TokenIdentityMapper<T, R> implements o0.b.d0.j {
    public static final TokenIdentityMapper INSTANCE = new TokenIdentityMapper();

    @Override // o0.b.d0.j
    public final Object apply(Object obj) {
        TonWallet tonWallet = (TonWallet) obj;
        r0.s.c.j.e(tonWallet, "it");
        return tonWallet;
    }
}
