/*
 * Turns an Integer count into true only when it is above zero, e.g. 3 gives true while 0 or -1
 * give false.
 */
package app.wallet.eth;

import io.reactivex.functions.Function;

public final class PositiveCountMapper<T, R> implements Function {
    public static final PositiveCountMapper INSTANCE = new PositiveCountMapper<>();

    @Override
    public Object apply(Object o) {
        Integer it = (Integer) o;
        return Boolean.valueOf(it.compareTo(0) > 0);
    }
}
