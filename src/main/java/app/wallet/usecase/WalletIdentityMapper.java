/*
 * Casts the input to EthWallet and returns that same instance; an object of another type fails the
 * cast with ClassCastException.
 */
package app.wallet.usecase;

import app.wallet.model3.EthWallet;

public final class WalletIdentityMapper<T, R> implements o0.b.d0.j {
    public static final WalletIdentityMapper INSTANCE = new WalletIdentityMapper();

    @Override // o0.b.d0.j
    public final Object apply(Object obj) {
        EthWallet ethWallet = (EthWallet) obj;
        r0.s.c.j.e(ethWallet, "it");
        return ethWallet;
    }
}
