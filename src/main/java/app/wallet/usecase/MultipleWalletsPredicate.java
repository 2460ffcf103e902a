package app.wallet.usecase;

import java.util.List;

/**
 * True only for lists of two or more items; an empty or one-item list gives false.
 */
public final class MultipleWalletsPredicate<T, R> implements io.reactivex.functions.Function {
    public static final MultipleWalletsPredicate INSTANCE = new MultipleWalletsPredicate();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        List list = (List) obj;
        r0.s.c.j.e(list, "it");
        return Boolean.valueOf(list.size() > 1);
    }
}
