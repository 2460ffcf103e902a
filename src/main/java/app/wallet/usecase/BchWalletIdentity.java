package app.wallet.usecase;

import app.wallet.model3.BchWallet;

/**
 * Returns its BchWallet argument unchanged. The Object overload casts first.
 */
public final class BchWalletIdentity<T, R> implements o0.b.d0.j {
    public static final BchWalletIdentity INSTANCE = new BchWalletIdentity<>();

    public final BchWallet apply(BchWallet e) {
        return e;
    }

    public Object apply(Object value) {
        return this.apply((BchWallet) value);
    }
}
