/*
 * Mapper the presenter applies to the fetchNetworkId value, turning each Integer into the Boolean
 * used as the eth description flag.
 */
package app.send.amount;

import o0.b.d0.j;

public final class MultipleWalletsPredicate<T, R> implements j {
    public static final MultipleWalletsPredicate instance = new MultipleWalletsPredicate<>();

    @Override
    public Object apply(Object obj) {
        Integer num = (Integer) obj;
        r0.s.c.j.e(num, "it");
        return r0.s.c.j.g(num, 1) > 0;
    }
}
