/*
 * Maps a user id string to the result of the gateway's updateOrderStatus call, passing along the
 * fresh flag fixed at construction.
 */
package app.exchange.transactions;

import r0.s.c.j;

public final class UserBalanceMapper<T, R> implements o0.b.d0.j {

    public final UserIdDeps deps;
    public final boolean fresh;

    public UserBalanceMapper(UserIdDeps deps, boolean fresh) {
        this.deps = deps;
        this.fresh = fresh;
    }

    @Override
    public final Object apply(Object str) {
        // A non-String input fails here with ClassCastException.
        String id = (String) str;
        j.e(id, "it");
        return this.deps.exchangeGateway.updateOrderStatus(id, this.fresh);
    }
}
