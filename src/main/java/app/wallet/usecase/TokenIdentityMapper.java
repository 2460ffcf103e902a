package app.wallet.usecase;

import app.wallet.model3.TonWallet;

/**
 * Returns each TonWallet unchanged; any other input fails at the cast.
 */
public final class TokenIdentityMapper<T, R> implements io.reactivex.functions.Function {
    public static final TokenIdentityMapper INSTANCE = new TokenIdentityMapper();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        TonWallet tonWallet = (TonWallet) obj;
        r0.s.c.j.e(tonWallet, "it");
        return tonWallet;
    }
}
