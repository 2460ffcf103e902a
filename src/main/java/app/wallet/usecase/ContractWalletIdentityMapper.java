/*
 * Casts the incoming object to XdcWallet and hands back the same instance unchanged; an object of
 * any other type fails the cast with ClassCastException.
 */
package app.wallet.usecase;

import app.wallet.model3.XdcWallet;

public final class ContractWalletIdentityMapper<T, R> implements o0.b.d0.j {
    public static final ContractWalletIdentityMapper INSTANCE = new ContractWalletIdentityMapper();

    @Override // o0.b.d0.j
    public final Object apply(Object obj) {
        XdcWallet xdcWallet = (XdcWallet) obj;
        r0.s.c.j.e(xdcWallet, "it");
        return xdcWallet;
    }
}
