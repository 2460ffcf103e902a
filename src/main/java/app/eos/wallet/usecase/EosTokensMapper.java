/*
 * A stateless mapper shared through INSTANCE. It wraps a value taken from the wallets list in an
 * Optional, and EosSyncMapper's null check on that value then chooses between failure and sync.
 */
package app.eos.wallet.usecase;

import app.wallet.model2.Optional;
import java.util.List;
import r0.n.g;
import r0.s.c.j;

public final class EosTokensMapper<T, R> implements o0.b.d0.j {
    public static final EosTokensMapper INSTANCE = new EosTokensMapper();

    @Override
    public Object apply(Object obj) {
        List list = (List) obj;
        j.e(list, "it");
        return new Optional(g.k(list));
    }
}
