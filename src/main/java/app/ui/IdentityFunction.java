package app.ui;

import io.reactivex.functions.Function;

public final class IdentityFunction implements Function<Object, Object> {
    public static final IdentityFunction INSTANCE = new IdentityFunction();


    @Override
    public final Object apply(Object v) {
        return v;
    }
}
