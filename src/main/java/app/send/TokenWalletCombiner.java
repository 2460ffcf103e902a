/*
 * Stateless BiFunction shared through INSTANCE that pairs two Optionals into a kotlin Pair, token
 * first and wallet second. Arguments of another type throw ClassCastException.
 */
package app.send;

import app.wallet.model2.Optional;
import kotlin.Pair;

public final class TokenWalletCombiner<T1, T2, R> implements io.reactivex.functions.BiFunction {

    public static final TokenWalletCombiner INSTANCE = new TokenWalletCombiner();

    @Override
    public Object apply(Object first, Object second) {
        Optional token = (Optional) first;
        Optional wallet = (Optional) second;
        r0.s.c.j.e(token, "token");
        r0.s.c.j.e(wallet, "wallet");
        return new Pair<>(token, wallet);
    }
}
