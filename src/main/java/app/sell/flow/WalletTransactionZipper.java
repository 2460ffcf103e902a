/*
 * Stateless combiner that unwraps a wallet Optional and a transaction Optional into a kotlin Pair
 * of their values; either value may be null, which the pair consumers in this package check.
 */
package app.sell.flow;

import app.wallet.model2.Optional;

public final class WalletTransactionZipper<T1, T2, R> implements io.reactivex.functions.BiFunction {
    public static final WalletTransactionZipper INSTANCE = new WalletTransactionZipper<>();

    @Override // io.reactivex.functions.BiFunction
    public Object apply(Object first, Object second) {
        Optional optional = (Optional) first;
        Optional optional2 = (Optional) second;
        r0.s.c.j.e(optional, "wallet");
        r0.s.c.j.e(optional2, "transaction");
        return new kotlin.Pair<>(optional.value, optional2.value);
    }
}
