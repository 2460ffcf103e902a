/*
 * Casts the input to a List of wallets, passes it to r0.n.g.j and casts what that returns to Coin.
 */
package app.wallet.usecase;

import app.wallet.model3.Coin;
import java.util.List;

public final class FirstWalletMapper<T, R> implements o0.b.d0.j {
    public static final FirstWalletMapper INSTANCE = new FirstWalletMapper();

    @Override // o0.b.d0.j
    public final Object apply(Object obj) {
        List list = (List) obj;
        r0.s.c.j.e(list, "it");
        return (Coin) r0.n.g.j(list);
    }
}
