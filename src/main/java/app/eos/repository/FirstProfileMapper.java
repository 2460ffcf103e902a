/*
 * Takes the first stored profile for saveFiatRate, throwing NoSuchElementException when none
 * exists.
 */
package app.eos.repository;

import app.wallet.keys.Profile;

import java.util.List;

import io.reactivex.functions.Function;
import kotlin.collections.CollectionsKt;

public final class FirstProfileMapper<T, R> implements Function<List<Profile>, Profile> {
    public static final FirstProfileMapper INSTANCE = new FirstProfileMapper<>();

    @Override
    public Profile apply(List<Profile> list) {
        return CollectionsKt.first(list);
    }
}
