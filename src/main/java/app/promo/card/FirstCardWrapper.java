/*
 * Wraps the element g.k picks from the list in an Optional whose value may be null. One shared
 * instance is exposed.
 */
package app.promo.card;

import app.wallet.model2.Optional;

import java.util.List;

import o0.b.d0.j;

public final class FirstCardWrapper<T, R> implements j {
    public static final FirstCardWrapper INSTANCE = new FirstCardWrapper();

    @Override
    public Object apply(Object o) {
        List list = (List) o;
        r0.s.c.j.e(list, "it");
        return new Optional(r0.n.g.k(list));
    }
}
