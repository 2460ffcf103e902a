/*
 * Stateless function returning its argument unchanged, shared through the single INSTANCE.
 */
package app.ui;

import o0.b.d0.j;

public final class IdentityFunction implements j<Object, Object> {
    public static final IdentityFunction INSTANCE = new IdentityFunction();


    @Override
    public final Object apply(Object v) {
        return v;
    }
}
