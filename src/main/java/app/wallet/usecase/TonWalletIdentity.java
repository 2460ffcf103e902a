package app.wallet.usecase;

import app.wallet.model3.BtcvWallet;

/**
 * Returns its BtcvWallet argument unchanged. The Object overload casts first.
 */
public final class TonWalletIdentity<T, R> implements o0.b.d0.j {
    public static final TonWalletIdentity INSTANCE = new TonWalletIdentity<>();

    public final BtcvWallet apply(BtcvWallet e) {
        return e;
    }

    public Object apply(Object value) {
        return this.apply((BtcvWallet)value);
    }

}
