package app.wallet.usecase;

import app.wallet.model3.EthWallet;

/**
 * Returns each EthWallet unchanged; any other input fails at the cast.
 */
public final class WalletIdentityMapper<T, R> implements io.reactivex.functions.Function {
    public static final WalletIdentityMapper INSTANCE = new WalletIdentityMapper();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        EthWallet ethWallet = (EthWallet) obj;
        r0.s.c.j.e(ethWallet, "it");
        return ethWallet;
    }
}
