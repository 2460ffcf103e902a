/*
 * Saves a whole list of promo cards through the store's repository and returns whatever savePromos
 * returns.
 */
package app.promo.card;

import java.util.List;

import o0.b.d0.j;

public final class CardSaver<T, R> implements j {
    public final PromoCardStore store;

    public CardSaver(PromoCardStore store) {
        this.store = store;
    }

    @Override
    public Object apply(Object o) {
        List it = (List) o;
        r0.s.c.j.e(it, "it");
        return this.store.promoGateway.savePromos(it);
    }
}
