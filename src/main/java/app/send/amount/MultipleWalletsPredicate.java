package app.send.amount;

import io.reactivex.functions.Function;

/**
 * Stateless, so one shared instance serves every stream.
 */
public final class MultipleWalletsPredicate<T, R> implements Function {
    public static final MultipleWalletsPredicate instance = new MultipleWalletsPredicate<>();

    @Override
    public Object apply(Object obj) {
        Integer num = (Integer) obj;
        r0.s.c.j.e(num, "it");
        return r0.s.c.j.g(num, 1) > 0;
    }
}
