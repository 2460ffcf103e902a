/*
 * Wraps the value that r0.n.g.k derives from the wallet list in an Optional; one shared stateless
 * INSTANCE is reused for every mapping.
 */
package app.wallet.sell;

import app.wallet.model2.Optional;
import app.wallet.model3.Coin;

import java.util.List;

public final class WalletListMapper<T, R> implements o0.b.d0.j<List<? extends Coin>, Optional<? extends Coin>> {

    public static final WalletListMapper INSTANCE = new WalletListMapper<>();

    @Override
    public Optional<? extends Coin> apply(List<? extends Coin> it) {
        r0.s.c.j.e(it, "it");
        return new Optional<>(r0.n.g.k(it));
    }
}
