package app.ton.briverix;

import app.wallet.model2.Optional;
import app.analytics.AppExtensionsKt;

import o0.b.d0.j;

import kotlin.collections.EmptyList;

/**
 * Turns an optional stake into a list holding it, or an empty list when there is none
 */
public final class StakeListMapper<T, R> implements j {
    public static final StakeListMapper INSTANCE = new StakeListMapper<>();

    @Override
    public final Object apply(Object obj) {
        Object result;
        Optional optional = (Optional) obj;
        r0.s.c.j.e(optional, "it");
        Object value = optional.value;
        // A null value is never passed to toSingletonList, so no returned list holds a null stake.
        if (value != null) {
            result = AppExtensionsKt.toSingletonList(value);
        } else {
            result = EmptyList.INSTANCE;
        }
        return result;
    }
}
