package app.wallet.usecase;

import app.wallet.model3.BtcWallet;

/**
 * Returns its BtcWallet argument unchanged. The Object overload casts first.
 */
public final class BtcWalletIdentity<T, R> implements o0.b.d0.j {
    public static final BtcWalletIdentity INSTANCE = new BtcWalletIdentity<>();

    public final BtcWallet apply(BtcWallet e) {
        return e;
    }

    public Object apply(Object value) {
        return this.apply((BtcWallet)value);
    }

}
