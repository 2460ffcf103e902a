package app.wallet.usecase;

import app.wallet.model3.DogeWallet;

/**
 * Returns its DogeWallet argument unchanged. The Object overload casts first.
 */
public final class BtcOutWalletIdentity<T, R> implements o0.b.d0.j {
    public static final BtcOutWalletIdentity INSTANCE = new BtcOutWalletIdentity<>();

    public final DogeWallet apply(DogeWallet e) {
        return e;
    }

    public Object apply(Object value) {
        return this.apply((DogeWallet)value);
    }

}
