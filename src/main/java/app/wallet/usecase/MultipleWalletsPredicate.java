/*
 * Answers whether the given list holds more than one element: a list of size 2 gives true, while
 * an empty or single-element list gives false.
 */
package app.wallet.usecase;

import java.util.List;

public final class MultipleWalletsPredicate<T, R> implements o0.b.d0.j {
    public static final MultipleWalletsPredicate INSTANCE = new MultipleWalletsPredicate();

    @Override // o0.b.d0.j
    public final Object apply(Object obj) {
        List list = (List) obj;
        r0.s.c.j.e(list, "it");
        return Boolean.valueOf(list.size() > 1);
    }
}
