package app.wallet.usecase;

import app.wallet.model3.BnbWallet;

/**
 * Returns its BnbWallet argument unchanged. The Object overload casts first.
 */
public final class BnbWalletIdentity<T, R> implements o0.b.d0.j {
    public static final BnbWalletIdentity INSTANCE = new BnbWalletIdentity<>();

    public final BnbWallet apply(BnbWallet e) {

        return e;
    }

    public Object apply(Object value) {
        return this.apply((BnbWallet)value);
    }
}
